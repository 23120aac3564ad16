/* Part of the stand-in server: the WebSocket peer. "init" names a connection, "message" is stored as chat
 * and handed to the connection named by its to_id. */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatPeer extends WebSocketServer {
    private final Store store;
    public final Map<String, WebSocket> named = new ConcurrentHashMap<>();

    ChatPeer(int port, Store store) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.store = store;
        setReuseAddr(true);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject msg = new JsonParser().parse(text).getAsJsonObject();
        String type = msg.has("type") ? msg.get("type").getAsString() : "";
        if (type.equals("init")) {
            named.put(msg.get("id").getAsString(), conn);
        } else if (type.equals("message")) {
            store.add("chats", "chat_id", msg);
            WebSocket to = msg.has("to_id") ? named.get(msg.get("to_id").getAsString()) : null;
            if (to != null && to.isOpen()) to.send(msg.toString());
        }
    }

    /** The customer's side: customer user_id writes to provider_id about a request; stored and passed on like any message. */
    public void sendFromCustomer(String userId, String providerId, String requestId, String serviceType, String text) {
        JsonObject msg = new JsonObject();
        msg.addProperty("from_id", "User_" + userId);
        msg.addProperty("provider_id", providerId);
        msg.addProperty("type", "message");
        msg.addProperty("to_id", "Provider_" + providerId);
        msg.addProperty("user_id", userId);
        msg.addProperty("request_id", requestId);
        msg.addProperty("service_type", serviceType);
        msg.addProperty("message", text);
        onMessage(null, msg.toString());
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        named.values().remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) System.err.println("ChatPeer: " + ex); // e.g. port 3001 held by another process
    }

    @Override
    public void onStart() {
    }
}
