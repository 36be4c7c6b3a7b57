/*
 * Holds the Player given at construction and hands it back unchanged.
 */
package unnamed;

public class PlaybackController {
    private final Player player;

    public PlaybackController(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
