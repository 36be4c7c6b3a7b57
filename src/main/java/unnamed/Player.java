package unnamed;

/**
 * The disc player, as controls and functions see it: its current playlist.
 */
public class Player {
    private final PlayListControl playListControl = new PlayListControl();

    public PlayListControl getPlayListControl() {
        return playListControl;
    }

    /**
     * The metadata of the current playlist.
     */
    public PlaylistMetadata getPlaylistMetadata() {
        return new PlaylistMetadata(playListControl.getCurrentPlayList());
    }
}
