/*
 * Maps a key press on a button map to a playlist id. The key code and modifier select a button id,
 * the locator table gives that button's locator string, and a BDLocator parsed from that string
 * supplies the playlist id. Integer.MIN_VALUE is returned when the object is not a ButtonMap, no
 * locator exists, parsing fails, or any step throws.
 */
package unnamed;

import org.bluray.net.BDLocator;

public class LocatorPlayListFunction extends NativeFunction {

  private LocatorTable resolver;

  public LocatorPlayListFunction(LocatorTable resolver) {
    super(21, new int[] {
            21, 21, 21
    });
    this.resolver = resolver;
  }

  public FunctionResult execute(final FunctionContext ctx, Object[] params) {
    try {
      Integer contextId = (Integer) params[0];
      Integer keyCode = (Integer) params[1];
      Integer modifier = (Integer) params[2];

      ContextObject xlet = ctx.getObject(contextId.intValue());
      if (xlet instanceof ButtonMap) {
        ButtonMap buttonMap = (ButtonMap) xlet;

        int btnid = buttonMap.getButtonId(modifier.intValue(), keyCode.intValue());
        ButtonKey id = new ButtonKey(btnid);

        String locatorStr = resolver.getLocator(id);
        if (locatorStr == null)
          return new IntResult(Integer.MIN_VALUE);

        BDLocator locator = locate(locatorStr);
        if (locator != null)
          return new IntResult(locator.getPlayListId());
      }
    } catch (Throwable err) {
    }
    return new IntResult(Integer.MIN_VALUE);
  }

  /**
   * Parse failures become null, so execute falls through to the MIN_VALUE result.
   */
  private BDLocator locate(String str) {
    try {
      return new BDLocator(str);
    } catch (Throwable err) {
      return null;
    }
  }
}
