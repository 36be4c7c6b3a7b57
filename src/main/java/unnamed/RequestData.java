package unnamed;

/**
 * The int values a request carries.
 */
public class RequestData {
    private final int[] values;

    public RequestData(int[] values) {
        this.values = values;
    }

    public int getInt(int index) {
        return values[index];
    }
}
