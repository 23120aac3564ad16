/* Part of the stand-in server: the endpoints of taxi, courier, cargo and moto: status, requests, trips, fares and ratings, and the riders' side. */
package stubs.server;

public class TripApi {
    private final Store store;

    TripApi(Store store) {
        this.store = store;
    }
}
