/*
 * Four fixed ordered priorities with values 0 to 3, each added to a static list as it is created;
 * compareTo orders them by value, so FIRST sorts before FOURTH.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ShutdownPriority implements Comparable {
    /**
     * Declared before the constants: static initializers run in order, so the list must exist when
     * createAndRegister adds to it.
     */
    private static final Collection ALL_PRIORITIES = new ArrayList();

    public static final ShutdownPriority FIRST = createAndRegister(0);
    public static final ShutdownPriority SECOND = createAndRegister(1);
    public static final ShutdownPriority THIRD = createAndRegister(2);
    public static final ShutdownPriority FOURTH = createAndRegister(3);

    private final int value;

    private static ShutdownPriority createAndRegister(int value) {
        ShutdownPriority priority = new ShutdownPriority(value);
        ALL_PRIORITIES.add(priority);
        return priority;
    }

    private ShutdownPriority(int value) {
        this.value = value;
    }

    public int compareTo(Object o) {
        if(!(o instanceof ShutdownPriority)) {
            throw new IllegalArgumentException(
                new StringBuffer().append("ShutdownPriority cannot be compared to ").append(o.getClass().getName()).toString());
        }

        ShutdownPriority that = (ShutdownPriority)o;
        // Values lie between 0 and 3, so the difference stays within -3 to 3:
        // FIRST.compareTo(THIRD) is -2.
        return this.value-that.value;
    }

    public String toString() {
        return new StringBuffer().append("ShutdownPriority[").append(value).append("]").toString();
    }
}
