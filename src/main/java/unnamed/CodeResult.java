package unnamed;

/**
 * A result that is only a code; its description is the code as text.
 */
public class CodeResult extends SysControlResult {
    public CodeResult(int code) {
        super(code, String.valueOf(code));
    }
}
