/* Part of the stand-in server: the endpoints of chat history. */
package stubs.server;

public class ChatApi {
    private final Store store;

    ChatApi(Store store) {
        this.store = store;
    }
}
