package unnamed;

/**
 * The handle of an xlet, holding its context.
 */
public class XletHandle implements ContextObject {
  private final Object context;

  public XletHandle(final Object context) {
    this.context = context;
  }

  public Object getContext() {
    return context;
  }
}
