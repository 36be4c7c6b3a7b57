package unnamed;

import org.bluray.net.BDLocator;

/**
 * Selects the playlist being played and tells which one it is.
 */
public class PlayListControl {
    private volatile BDLocator current;

    public void selectPlayList(BDLocator playList) {
        current = playList;
    }

    /**
     * The locator of the current playlist, or null before one is selected.
     */
    public BDLocator getCurrentPlayList() {
        return current;
    }
}
