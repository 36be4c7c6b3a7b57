/*
 * A global on/off for logging, on by default and volatile so changes show across threads.
 */
package unnamed;

public class LoggingSwitch {
    private volatile boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
