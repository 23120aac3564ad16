/* Part of the stand-in server: the endpoints of food and mart orders, and the customers' side. An order ("orders")
 * has id, service_type (1/2), provider_id, user_id (a "customers" row), store_id (its "stores" provider_admin_id),
 * created_at, address/lat/lng (the drop), items [{item_name, quantity}], price, delivery_fare, tax, bill_amount,
 * is_paid, rate_user, user_rating, user_comments, and status: 2 offered, 11 accepted, 8 rejected, 4 reached the store,
 * 5 collected, 6 delivered, 7 completed (paid), 9/10 cancelled by the customer before/after it was accepted. */
package stubs.server;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OrderApi {
    /** Each step of an order ("orders".status) and the status it must follow: 2 offered to the provider. */
    private static final Map<String, Object> AFTER = Api.map("11", "2", "8", "2", "4", "11", "5", "4", "6", "5", "7", "6");
    private final Store store;

    OrderApi(Store store) {
        this.store = store;
    }

    private static Object failed(String message) {
        return Api.map("status", "false", "message", message, "data", Api.map("status", "failed"));
    }

    /** The order, if it is one of the asking provider's orders of that service type. */
    private JsonObject own(StubServer.Req req, String typeKey) {
        JsonObject o = store.find("orders", "id", String.valueOf(req.get("request_id")));
        return o == null || !Api.s(o, "provider_id").equals(req.authId)
                || !Api.s(o, "service_type").equals(req.get(typeKey)) ? null : o;
    }

    private static DatabaseReference current(JsonObject order) {
        return FirebaseDatabase.getInstance().getReference("on_demand_current_request")
                .child(Api.s(order, "service_type").equals("1") ? "food" : "mart").child(Api.s(order, "id"));
    }

    /** The order with its customer, store, addresses, items and amounts (ProviderResponse). */
    public Object getProviderRequest(StubServer.Req req) {
        JsonObject o = own(req, "service_type");
        if (o == null) return failed("Order not found");
        JsonObject user = store.find("customers", "id", Api.s(o, "user_id"));
        JsonObject shop = store.find("stores", "provider_admin_id", Api.s(o, "store_id"));
        List<Object> items = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            items.add(Api.map(Api.s(o, "service_type").equals("1") ? "food_item" : "mart_item",
                    Api.map("item_name", Api.s(item, "item_name")), "quantity", Api.s(item, "quantity")));
        }
        Map<String, Object> result = Api.map("id", Api.s(o, "id"), "status", Api.s(o, "status"),
                "created_at", Api.s(o, "created_at"), "address", Api.s(o, "address"), "lat", Api.s(o, "lat"),
                "lng", Api.s(o, "lng"), "price", Api.s(o, "price"), "bill_amount", Api.s(o, "bill_amount"),
                "tax", Api.s(o, "tax"), "delivery_fare", Api.s(o, "delivery_fare"),
                "users", Api.map("phone", Api.s(user, "phone"), "user_profile", Api.map("id", Api.s(user, "id"),
                        "name", Api.s(user, "name"), "profile_pic", Api.s(user, "profile_pic"))),
                "restaurant", Api.map("phone", Api.s(shop, "phone"), "provider_admin_profile", Api.map(
                        "lat", Api.s(shop, "lat"), "lng", Api.s(shop, "lng"), "address", Api.s(shop, "address"))),
                "request_detail", items);
        return Api.map("status", "true", "data", Api.map("result", result));
    }

    /** Moves the order one step (11 accepted, 8 rejected, 4 reached, 5 collected, 6 delivered, 7 completed). */
    public Object getUpdateRequest(StubServer.Req req) {
        JsonObject o = own(req, "provider_type");
        String step = String.valueOf(req.get("status"));
        if (o == null) return failed("Order not found");
        if (!AFTER.containsKey(step) || !AFTER.get(step).equals(Api.s(o, "status"))) {
            return failed("The order can't go from status " + Api.s(o, "status") + " to " + step);
        }
        o.addProperty("status", step);
        if (step.equals("7")) {
            o.addProperty("is_paid", "1");
            o.addProperty("rate_user", "0");
        }
        current(o).child("status").setValue(step);
        return Api.map("status", "true", "message", "ok", "data", Api.map("status", step));
    }

    /** The provider rates the customer of a completed order (HandyManRating). */
    public Object sendRating(StubServer.Req req) {
        if ("3".equals(req.get("service_type"))) return new HandyApi(store).rateCustomer(req); // handyman jobs
        JsonObject o = own(req, "service_type");
        if (o == null || !Api.s(o, "status").equals("7")) return Api.map("status", "false", "message", "Order not found");
        int rating = (int) Double.parseDouble(req.get("rating"));
        if (rating < 1 || rating > 5) return Api.map("status", "false", "message", "Rating must be 1 to 5");
        o.addProperty("rate_user", "1");
        o.addProperty("user_rating", rating);
        o.addProperty("user_comments", req.get("comments"));
        return Api.map("status", "true", "message", "Rating submitted");
    }

    /** The provider's ongoing order, in the shape of CheckResponse (getStatus for types 1 and 2). */
    public Object ongoing(String providerId, String serviceType) {
        for (JsonObject o : store.where("orders", "provider_id", providerId)) {
            String st = Api.s(o, "status");
            if (Api.s(o, "service_type").equals(serviceType) && (Arrays.asList("11", "4", "5", "6").contains(st)
                    || st.equals("7") && Api.s(o, "rate_user").equals("0"))) {
                return Api.map("status", "true", "data", Api.map("status", st, "is_paid", Api.s(o, "is_paid"),
                        "rate_user", Api.s(o, "rate_user"), "request_details",
                        new Object[]{Api.map("request_id", Api.s(o, "id"))}));
            }
        }
        return Api.map("status", "false", "message", "No ongoing order");
    }

    /**
     * The customer's side: customer userId orders from the store of provider providerId (its
     * provider_admin_id), items as name/quantity pairs from the store's menu. The amounts are computed from
     * the menu prices and the store's delivery fare and tax percent; the order is offered to the provider
     * through on_demand_new_request/<providerId>/request_id. Answers the order id.
     */
    public String createOrder(String providerId, String userId, Object... items) {
        JsonObject provider = store.find("providers", "provider_id", providerId);
        String type = Api.s(provider, "service_id");
        JsonObject shop = null;
        for (JsonObject s : store.where("stores", "provider_admin_id", Api.s(provider, "provider_admin_id"))) {
            if (Api.s(s, "service_type").equals(type)) shop = s;
        }
        JsonObject user = store.find("customers", "id", userId);
        JsonArray lines = new JsonArray();
        double price = 0;
        for (int i = 0; i < items.length; i += 2) {
            for (JsonElement e : shop.getAsJsonArray("menu")) {
                if (Api.s(e.getAsJsonObject(), "item_name").equals(items[i])) {
                    price += e.getAsJsonObject().get("price").getAsDouble() * (Integer) items[i + 1];
                }
            }
            JsonObject line = new JsonObject();
            line.addProperty("item_name", (String) items[i]);
            line.addProperty("quantity", String.valueOf(items[i + 1]));
            lines.add(line);
        }
        double fare = shop.get("delivery_fare").getAsDouble();
        double tax = Math.round(price * shop.get("tax_percent").getAsDouble()) / 100.0;
        JsonObject o = new JsonObject();
        o.addProperty("service_type", type);
        o.addProperty("provider_id", providerId);
        o.addProperty("user_id", userId);
        o.addProperty("store_id", Api.s(shop, "provider_admin_id"));
        o.addProperty("status", "2");
        o.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("address", Api.s(user, "address"));
        o.addProperty("lat", Api.s(user, "lat"));
        o.addProperty("lng", Api.s(user, "lng"));
        o.add("items", lines);
        o.addProperty("price", String.format("%.2f", price));
        o.addProperty("delivery_fare", String.format("%.2f", fare));
        o.addProperty("tax", String.format("%.2f", tax));
        o.addProperty("bill_amount", String.format("%.2f", price + fare + tax));
        o.addProperty("is_paid", "0");
        o.addProperty("rate_user", "0");
        String id = store.add("orders", "id", o).get("id").getAsString();
        current(o).setValue(Api.map("status", "2", "driver_id", providerId));
        FirebaseDatabase.getInstance().getReference("on_demand_new_request").child(providerId)
                .setValue(Api.map("request_id", id));
        return id;
    }

    /** The customer cancels: "9" while it is still offered, "10" once accepted; a finished order stays. */
    public boolean cancelOrder(String id) {
        JsonObject o = store.find("orders", "id", id);
        String st = Api.s(o, "status");
        if (!Arrays.asList("2", "11", "4", "5").contains(st)) return false;
        o.addProperty("status", st.equals("2") ? "9" : "10");
        if (st.equals("2")) FirebaseDatabase.getInstance().getReference("on_demand_new_request")
                .child(Api.s(o, "provider_id")).removeValue();
        current(o).child("status").setValue(Api.s(o, "status"));
        return true;
    }
}
