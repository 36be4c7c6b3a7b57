/*
 * Base for system controls: it stores the declared return type and parameter types, derives the
 * parameter count from them and passes results through unchanged, leaving execute to subclasses.
 */
package unnamed;

public abstract class SysControl implements SysControlSpec {
    public static final int[] NO_PARAMS = new int[0];

    private final int returnType;
    private final int[] paramTypes;

    protected SysControl(int returnType, int[] paramTypes) {
        this.returnType = returnType;
        this.paramTypes = paramTypes;
    }

    public int getReturnType() {
        return returnType;
    }

    /**
     * The count is the type array's length, so NO_PARAMS gives zero and SINGLE_INT gives one.
     */
    public int getParamCount() {
        return paramTypes.length;
    }

    public int[] getParamTypes() {
        return paramTypes;
    }

    /**
     * Identity hook; subclasses can override it to change the result before the caller sees it.
     */
    public SysControlResult processResult(SysControlResult result) {
        return result;
    }
}
