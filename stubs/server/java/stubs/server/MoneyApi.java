/* Part of the stand-in server: the endpoints of earnings, payouts and transactions. */
package stubs.server;

public class MoneyApi {
    private final Store store;

    MoneyApi(Store store) {
        this.store = store;
    }
}
