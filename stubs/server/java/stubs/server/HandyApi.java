/* Part of the stand-in server: the endpoints of handyman jobs, and the customers' side. */
package stubs.server;

public class HandyApi {
    private final Store store;

    HandyApi(Store store) {
        this.store = store;
    }
}
