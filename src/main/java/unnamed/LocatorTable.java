package unnamed;

import java.util.Hashtable;

/**
 * The locator string of the playlist behind each button.
 */
public class LocatorTable {
  private final Hashtable locators = new Hashtable();

  public void put(final ButtonKey button, final String locator) {
    locators.put(button, locator);
  }

  /**
   * The button's locator string, or null.
   */
  public String getLocator(final ButtonKey button) {
    return (String) locators.get(button);
  }
}
