/* Part of the stand-in server: the endpoints of registration: getDetails, getDetailsSubCategory, getVehicels, register, registerOnDemand. */
package stubs.server;

public class RegisterApi {
    private final Store store;

    RegisterApi(Store store) {
        this.store = store;
    }
}
