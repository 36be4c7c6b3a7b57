/*
 * An immutable pair of a numeric result code and a description, as system controls return from
 * execute and processResult.
 */
package unnamed;

public class SysControlResult {
    private final int code;
    private final String description;

    public SysControlResult(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
