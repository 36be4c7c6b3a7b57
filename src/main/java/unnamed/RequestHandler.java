/*
 * A single-method callback that receives a request's int values wrapped in RequestData.
 */
package unnamed;

public interface RequestHandler {
    void handleRequest(RequestData data);
}
