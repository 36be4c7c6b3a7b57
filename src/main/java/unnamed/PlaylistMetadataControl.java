/*
 * Returns the current playlist number as a result code, read through the context's playback
 * holder, player and playlist metadata; any Throwable along that chain gives -1.
 */
package unnamed;

public class PlaylistMetadataControl extends SysControl {
    public PlaylistMetadataControl() {
        super(21, SysControl.NO_PARAMS);
    }

    public SysControlResult execute(ExecutionContext context, Object[] args) {
        try {
            int playlistNumber = ((PlaybackController) context.getPlaybackHolder().get()).getPlayer().getPlaylistMetadata().getPlaylistNumber();
            return new CodeResult(playlistNumber);
        } catch (Throwable e) {
            return new CodeResult(-1);
        }
    }
}
