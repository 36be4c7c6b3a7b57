package unnamed;

import java.util.Hashtable;

/**
 * Maps a key, with its modifier, to a button.
 */
public class ButtonMap implements ContextObject {
  private final Hashtable buttons = new Hashtable();

  public void map(final int modifier, final int keyCode, final int buttonId) {
    buttons.put(key(modifier, keyCode), new Integer(buttonId));
  }

  /**
   * The button the key is mapped to, or -1.
   */
  public int getButtonId(final int modifier, final int keyCode) {
    final Integer id = (Integer) buttons.get(key(modifier, keyCode));
    return id == null ? -1 : id.intValue();
  }

  private static Long key(final int modifier, final int keyCode) {
    return new Long(((long) modifier << 32) | (keyCode & 0xffffffffL));
  }
}
