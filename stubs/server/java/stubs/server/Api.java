/* Part of the stand-in server: one public method per ApiInterface path, each doing the work from what it
 * is sent and the store. */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Api {
    private final Store store;

    Api(Store store) {
        this.store = store;
    }

    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Arguments alternate key and value, so map("a", 1, "b", 2) gives {a=1, b=2}; an odd count
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static String s(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** The provider as SigninDetails, the shape of SigninResponse.data. */
    private Map<String, Object> details(JsonObject p) {
        // service_id must be present, or getAsInt on the null from get() throws; category_id and
        // vehicle_id fall back to 0.
        return map("status", "true", "message", "ok", "provider_id", s(p, "provider_id"),
                "currency", store.str("currency"), "order_prefix", store.str("order_prefix"),
                "service_id", p.get("service_id").getAsInt(), "category_id", p.has("category_id") ? p.get("category_id").getAsInt() : 0,
                "vehicle_id", p.has("vehicle_id") ? p.get("vehicle_id").getAsInt() : 0);
    }

    private static Map<String, Object> failed(String message) {
        return map("data", map("status", "failed", "message", message));
    }

    private JsonObject provider(StubServer.Req req) {
        return req.authId == null ? null : store.find("providers", "provider_id", req.authId);
    }

    public Object checkForceUpdation(StubServer.Req req) {
        int version = Integer.parseInt(req.get("version_code"));
        // A missing or non-numeric version_code throws NumberFormatException; with
        // min_version_code 5, version 4 answers "false".
        boolean current = version >= store.data.get("min_version_code").getAsInt();
        return map("status", current ? "true" : "false",
                "message", current ? "Up to date" : "Please update the app to go on");
    }

    public Object getSignin(StubServer.Req req) {
        JsonObject p = store.find("providers", "phone", req.get("phone"));
        if (p == null || !s(p, "password").equals(req.get("password"))) return failed("Invalid phone number or password");
        if (!s(p, "service_id").equals(req.get("service_type"))) return failed("This account is not registered for this service");
        // The token is written on the stored row itself, and a missing token is kept as "".
        p.addProperty("device_token", req.get("device_token") == null ? "" : req.get("device_token"));
        return map("data", details(p));
    }

    public Object checkDriverExit(StubServer.Req req) {
        JsonObject p = provider(req);
        if (p == null || !s(p, "service_id").equals(req.get("service_id"))) return map("status", "false", "message", "Provider not found");
        String token = req.get("device_token") == null ? "" : req.get("device_token");
        // "yes" whenever the tokens differ, e.g. stored "abc" but sent "xyz".
        return map("status", "true", "duplicate_login", s(p, "device_token").equals(token) ? "no" : "yes",
                "is_approve", p.get("is_approve").getAsInt());
    }

    public Object directions(StubServer.Req req) {
        return Directions.route(req.get("origin"), req.get("destination"));
    }
}
