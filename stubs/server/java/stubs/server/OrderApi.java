/* Part of the stand-in server: the endpoints of food and mart orders, and the customers' side. */
package stubs.server;

public class OrderApi {
    private final Store store;

    OrderApi(Store store) {
        this.store = store;
    }
}
