package unnamed;

/**
 * The context of a disc xlet: the player it plays on.
 */
public class BdContext {
  private final Player player;

  public BdContext(final Player player) {
    this.player = player;
  }

  public Player getPlayer() {
    return player;
  }
}
