/* Part of the stand-in server: the endpoints of trip, order and job histories, read from the finished rows that
 * the flows leave in the store: "trips" of TripApi (status 3), "orders" of OrderApi (7) and "jobs" of HandyApi (3). */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class HistoryApi {
    private final Store store;

    HistoryApi(Store store) {
        this.store = store;
    }

    /** The provider's finished requests of a service type, newest first: orders (1, 2), handyman jobs (3) or trips. */
    static List<JsonObject> finished(Store store, String providerId, String type) {
        String list = type.equals("3") ? "jobs" : type.equals("1") || type.equals("2") ? "orders" : "trips";
        String done = list.equals("orders") ? "7" : "3";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where(list, "provider_id", String.valueOf(providerId))) {
            if (Api.s(r, "status").equals(done) && (list.equals("jobs") || Api.s(r, "service_type").equals(type))) rows.add(r);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Api.s(r, "created_at")).thenComparing(r -> Integer.parseInt(Api.s(r, "id"))).reversed());
        return rows;
    }

    private static Object failed(String message) {
        return Api.map("data", Api.map("status", "failed", "message", message));
    }

    /** One of the asking provider's finished requests of that type, or null. */
    private JsonObject own(StubServer.Req req, String providerId, String type) {
        for (JsonObject r : finished(store, providerId, type)) if (Api.s(r, "id").equals(req.get("request_id"))) return r;
        return null;
    }

    /** The provider's finished requests of its service type, with customer, addresses and amounts (HistoryResponse). */
    public Object getDriverHistory(StubServer.Req req) {
        JsonObject p = req.authId == null ? null : store.find("providers", "provider_id", req.authId);
        String type = String.valueOf(req.get("service_type"));
        if (p == null) return failed("Provider not found");
        if (!Api.s(p, "service_id").equals(type)) return failed("This account is not registered for this service");
        List<Object> result = new ArrayList<>();
        for (JsonObject r : finished(store, req.authId, type)) {
            JsonObject user = store.find("customers", "id", Api.s(r, "user_id"));
            JsonObject shop = store.find("stores", "provider_admin_id", Api.s(r, "store_id"));
            boolean trip = r.has("dest_address");
            result.add(Api.map("request_id", Api.s(r, "id"), "user_name", Api.s(user, "name"), "currency", store.str("currency"),
                    "pickup_address", trip ? Api.s(r, "pickup_address") : shop == null ? "" : Api.s(shop, "address"),
                    "dest_address", Api.s(r, trip ? "dest_address" : "address"), "bill_amount", Api.s(r, "bill_amount"),
                    "created_at", Api.s(r, "created_at"), "id_proof", Api.s(user, "profile_pic"),
                    "distance_km", Api.s(r, "distance_km"), "price", Api.s(r, "price"), "tax", Api.s(r, "tax")));
        }
        return Api.map("data", Api.map("status", "true", "message", "ok", "result", result));
    }

    /** One finished trip's distance, addresses and amounts (HistoryDetailsResponse); none (null) if it isn't the provider's. */
    public Object getHistoryDetails(StubServer.Req req) {
        JsonObject p = store.find("providers", "provider_id", String.valueOf(req.get("provider_id")));
        JsonObject t = p == null ? null : own(req, Api.s(p, "provider_id"), Api.s(p, "service_id"));
        if (t == null) return null;
        return Api.map("data", Api.map("distance_km", Api.s(t, "distance_km"), "pickup_address", Api.s(t, "pickup_address"),
                "dest_address", Api.s(t, "dest_address"), "price", Api.s(t, "price"), "tax", Api.s(t, "tax"),
                "bill_amount", Api.s(t, "bill_amount")));
    }

    /** A finished food or mart order: its store, date and bill, and its items at the menu's prices (OrderTrackingResponse). */
    public Object getHistoryDetail(StubServer.Req req) {
        JsonObject o = own(req, req.authId, String.valueOf(req.get("service_type")));
        if (o == null) return failed("Order not found");
        JsonObject shop = store.find("stores", "provider_admin_id", Api.s(o, "store_id"));
        List<Object> items = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject dish = null;
            for (JsonElement m : shop.getAsJsonArray("menu")) {
                if (Api.s(m.getAsJsonObject(), "item_name").equals(Api.s(item, "item_name"))) dish = m.getAsJsonObject();
            }
            items.add(Api.map("image", dish == null ? "" : Api.s(dish, "image"), "item_name", Api.s(item, "item_name"),
                    "price", dish == null ? "" : String.format("%.2f", dish.get("price").getAsDouble()), "quantity", Api.s(item, "quantity")));
        }
        // "3" is how the history screens read a completed request
        return Api.map("data", Api.map("status", "3", "message", "ok", "admin_name", Api.s(shop, "name"),
                "created_at", Api.s(o, "created_at"), "bill_amount", Api.s(o, "bill_amount")), "data1", items);
    }

    /** A finished handyman job: its service, provider, hours and end picture (HandyManResponse); empty if not the provider's. */
    public Object getHistoryDetailsHandy(StubServer.Req req) {
        JsonObject job = own(req, req.authId, "3");
        if (job == null) return Api.map();
        JsonObject p = store.find("providers", "provider_id", req.authId);
        JsonObject item = job.getAsJsonArray("items").get(0).getAsJsonObject();
        Map<String, Object> work = Api.map("admin_name", Api.s(item, "product_name"), "provider_name", Api.s(p, "name"),
                "admin_phone", Api.s(p, "phone"), "price", Api.s(job, "price"), "working_type", "1",
                "working_hour", Api.s(item, "product_quantity"), "profile_pic", Api.s(job, "end_job_pic"));
        return Api.map("data", Api.map("admin_name", Api.s(item, "product_name"), "created_at", Api.s(job, "created_at"),
                "bill_amount", Api.s(job, "bill_amount"), "status", "3"), "data1", new Object[]{work});
    }
}
