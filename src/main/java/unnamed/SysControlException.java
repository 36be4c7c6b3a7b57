package unnamed;

import java.io.IOException;

/**
 * A system control failed in a way of its own.
 */
public class SysControlException extends IOException {
}
