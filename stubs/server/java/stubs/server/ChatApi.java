/* Part of the stand-in server: the endpoints of chat history. */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ChatApi {
    private final Store store;

    ChatApi(Store store) {
        this.store = store;
    }

    /** The stored messages (ChatPeer keeps them in "chats") of one request of the asking provider, oldest first. */
    public Object getChatList(StubServer.Req req) {
        if (req.authId == null || store.find("providers", "provider_id", req.authId) == null) {
            return Api.map("status", "false", "message", "Provider not found");
        }
        List<JsonObject> chats = new ArrayList<>();
        for (JsonObject c : store.where("chats", "request_id", String.valueOf(req.get("request_id")))) {
            if (Api.s(c, "provider_id").equals(req.authId) && Api.s(c, "service_type").equals(String.valueOf(req.get("service_type")))) {
                chats.add(c);
            }
        }
        return Api.map("status", "true", "message", chats.isEmpty() ? "No messages" : "ok", "data", chats);
    }
}
