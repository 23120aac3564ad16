/* Part of the stand-in server: the endpoints of trip, order and job histories. */
package stubs.server;

public class HistoryApi {
    private final Store store;

    HistoryApi(Store store) {
        this.store = store;
    }
}
