/*
 * Looks up the object registered under the integer context id and, if it is an XletHandle, returns
 * the id of its player's current playlist; -2 means the object is missing or not a handle, and -1
 * means some step threw.
 */
package unnamed;

public class CurrentPlayListFunction extends NativeFunction {

  public CurrentPlayListFunction() {
    super(21, ParamTypes.SINGLE_INT);
  }

  public FunctionResult execute(final FunctionContext ctx, Object[] params) {
    try {
      Integer contextId = (Integer) params[0];

      ContextObject xlet = ctx.getObject(contextId.intValue());
      if (xlet != null && xlet instanceof XletHandle) {
        XletHandle xletContext = (XletHandle) xlet;
        BdContext bdCtx = (BdContext) xletContext.getContext();
        int playListId = bdCtx.getPlayer().getPlayListControl().getCurrentPlayList().getPlayListId();
        return new IntResult(playListId);
      }
    } catch (Throwable err) {
      return new IntResult(-1);
    }
    return new IntResult(-2);
  }
}
