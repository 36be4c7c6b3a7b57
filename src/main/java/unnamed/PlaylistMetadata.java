/*
 * Wraps a playlist locator and reports that locator's playlist id as the playlist number; a null
 * locator fails on read.
 */
package unnamed;

import org.bluray.net.BDLocator;

public class PlaylistMetadata {
    private final BDLocator playList;

    public PlaylistMetadata(BDLocator playList) {
        this.playList = playList;
    }

    public int getPlaylistNumber() {
        return playList.getPlayListId();
    }
}
