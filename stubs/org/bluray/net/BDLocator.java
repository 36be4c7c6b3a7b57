/*
 * Stand-in for the BD-J platform's BDLocator, which needs the disc player's native runtime.
 * Only what this library calls: parsing a bd:// locator and reading its playlist number.
 */
package org.bluray.net;

public class BDLocator {
    private static final String PLAYLIST = "PLAYLIST:";

    private final String url;

    public BDLocator(String url) {
        if (url == null || !url.startsWith("bd://")) {
            throw new IllegalArgumentException("Not a bd:// locator: " + url);
        }
        this.url = url;
    }

    /**
     * The number after "PLAYLIST:", or -1 where the locator names no playlist.
     */
    public int getPlayListId() {
        int start = url.indexOf(PLAYLIST);
        if (start < 0) {
            return -1;
        }
        start += PLAYLIST.length();
        int end = start;
        while (end < url.length() && Character.isDigit(url.charAt(end))) {
            end++;
        }
        return end > start ? Integer.parseInt(url.substring(start, end)) : -1;
    }
}
