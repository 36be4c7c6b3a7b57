package unnamed;

/**
 * A system control as the dispatcher sees it: its declared types, the call and the hook that sees
 * each result.
 */
public interface SysControlSpec {
    int getReturnType();

    int getParamCount();

    int[] getParamTypes();

    SysControlResult execute(ExecutionContext context, Object[] args);

    SysControlResult processResult(SysControlResult result);
}
