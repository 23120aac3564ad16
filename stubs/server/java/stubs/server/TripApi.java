/* Part of the stand-in server: the endpoints of taxi, courier, cargo and moto: status, requests, trips, fares and ratings, and the riders' side.
 * Availability is the provider row's "available_status" ("1"/"0"). A ride is a row of "trips": id, service_type, provider_id,
 * user_id (a "customers" row, the rider), pickup_*, dest_*, created_at and its status: "0" offered to provider_id,
 * "1" accepted, "2" started (read from the app's Firebase write), "3" completed (fare computed), "4" cancelled by the
 * rider, "5" rejected with no other provider to offer it to. A completed trip has distance_km, price, tax, bill_amount,
 * is_paid and rate_user ("0"/"1": both set by the provider's rating, the step after collecting the cash), user_rating,
 * user_comments. Fares use "trip_rates"[type] {base_fare, per_km} and "trip_tax_percent". */
package stubs.server;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TripApi {
    /** Per type: the node a request is offered on (<node>/<providerId>/request_id) and its current-request node. */
    private static final Map<String, Object> NODES = Api.map(
            "4", new String[]{"driver_request", "taxi_current_request"},
            "5", new String[]{"courier_driver_request", "courier_current_request"},
            "6", new String[]{"cargo_driver_request", "cargo_current_request"},
            "7", new String[]{"moto_driver_request", "moto_current_request"});
    private final Store store;

    TripApi(Store store) {
        this.store = store;
    }

    /** The running server's TripApi, for tests and runs playing the riders' side. */
    public static TripApi of(StubServer server) {
        for (Object group : server.endpoints) if (group instanceof TripApi) return (TripApi) group;
        return null;
    }

    private static String[] nodes(String type) {
        return (String[]) NODES.get(type);
    }

    private JsonObject provider(StubServer.Req req) {
        return req.authId == null ? null : store.find("providers", "provider_id", req.authId);
    }

    /** The trip, if it is one of the asking provider's trips of that service type. */
    private JsonObject own(StubServer.Req req, String requestId, String type) {
        JsonObject t = store.find("trips", "id", String.valueOf(requestId));
        return t == null || !Api.s(t, "provider_id").equals(req.authId) || !Api.s(t, "service_type").equals(type) ? null : t;
    }

    private JsonObject unfinished(String providerId, String type) {
        for (JsonObject t : store.where("trips", "provider_id", providerId)) {
            String st = Api.s(t, "status");
            if (Api.s(t, "service_type").equals(type) && (st.equals("1") || st.equals("2")
                    || st.equals("3") && (Api.s(t, "is_paid").equals("0") || Api.s(t, "rate_user").equals("0")))) return t;
        }
        return null;
    }

    /* Availability (all service types): the provider's choice, and never while a ride is under way. */

    private boolean available(JsonObject p) {
        boolean busy = false;
        for (JsonObject t : store.where("trips", "provider_id", Api.s(p, "provider_id")))
            busy |= Arrays.asList("1", "2").contains(Api.s(t, "status"));
        return Api.s(p, "available_status").equals("1") && !busy;
    }

    private Object availability(JsonObject p) {
        if (p == null) return Api.map("status", "false", "message", "Provider not found");
        boolean available = available(p);
        return Api.map("status", "true", "available_status", available ? "1" : "0",
                "timeout", available ? store.data.get("request_timeout").getAsInt() : 0);
    }

    public Object UpdateStatus(StubServer.Req req) {
        return availability(provider(req));
    }

    /** Going online needs an approved provider of that service type. */
    public Object getUpdateStatus(StubServer.Req req) {
        JsonObject p = provider(req);
        if (p == null || !Api.s(p, "service_id").equals(req.get("service_id"))) return availability(null);
        boolean on = "1".equals(req.get("status")) && Api.s(p, "is_approve").equals("1");
        p.addProperty("available_status", on ? "1" : "0");
        return availability(p);
    }

    /** The provider's unfinished trip (CheckResponse); types 1 and 2 answer their unfinished order (OrderApi). */
    public Object getStatus(StubServer.Req req) {
        String type = String.valueOf(req.get("service_type"));
        if (type.equals("1") || type.equals("2")) return new OrderApi(store).ongoing(req.authId, type);
        JsonObject t = unfinished(req.authId, type);
        if (t == null) return Api.map("status", "false", "message", "No unfinished trip");
        JsonObject u = rider(t);
        Map<String, Object> details = place(t);
        for (String k : new String[]{"request_id", "pickup_address", "dest_address", "is_paid", "rate_user", "price", "tax", "bill_amount", "distance_km"})
            details.put(k, Api.s(t, k.equals("request_id") ? "id" : k));
        return Api.map("status", "true", "data", Api.map("status", Api.s(t, "status"), "request_status", Api.s(t, "status"),
                "name", Api.s(u, "name"), "user_name", Api.s(u, "name"), "rating", rating(Api.s(u, "id")),
                "id_proof", Api.s(u, "profile_pic"), "user_mobile", Api.s(u, "phone"), "user_id", Api.s(u, "id"),
                "is_paid", Api.s(t, "is_paid"), "rate_user", Api.s(t, "rate_user"), "request_details", new Object[]{details}));
    }

    /* The offered request with its rider, pickup and drop (ProviderDetailsResponse). */

    public Object getTaxiDriverDetails(StubServer.Req req) {
        return details(req, "4");
    }

    public Object getDriverDetailsCourier(StubServer.Req req) {
        return details(req, "5");
    }

    public Object getDriverDetailsCargo(StubServer.Req req) {
        return details(req, "6");
    }

    public Object getDriverDetailsMoto(StubServer.Req req) {
        return details(req, "7");
    }

    private Object details(StubServer.Req req, String type) {
        JsonObject t = own(req, req.get("request_id"), type);
        if (t == null) return Api.map("status", "false", "message", "Request not found");
        JsonObject u = rider(t);
        Map<String, Object> data = place(t);
        data.putAll(Api.map("request_id", Api.s(t, "id"), "user_id", Api.s(u, "id"), "name", Api.s(u, "name"),
                "user_mobile", Api.s(u, "phone"), "profile_pic", Api.s(u, "profile_pic"), "profile_image", Api.s(u, "profile_pic"),
                "pickup_address", Api.s(t, "pickup_address"), "dest_address", Api.s(t, "dest_address"), "rate_user", rating(Api.s(u, "id"))));
        return Api.map("status", "true", "reject_driver_id", String.join(",", rejecters(t)), "request_data", data);
    }

    /** Pickup and drop points; taxi and moto name the drop des_lat/des_long, courier and cargo dest_lat/dest_long. */
    private static Map<String, Object> place(JsonObject t) {
        boolean dest = Arrays.asList("5", "6").contains(Api.s(t, "service_type"));
        return Api.map("pickup_lat", Api.s(t, "pickup_lat"), "pickup_long", Api.s(t, "pickup_long"),
                dest ? "dest_lat" : "des_lat", Api.s(t, "dest_lat"), dest ? "dest_long" : "des_long", Api.s(t, "dest_long"));
    }

    private JsonObject rider(JsonObject t) {
        return store.find("customers", "id", Api.s(t, "user_id"));
    }

    /** The rider's rating: the mean of the ratings providers gave them, 0 before the first. */
    private double rating(String userId) {
        double sum = 0;
        int n = 0;
        for (JsonObject t : store.where("trips", "user_id", userId)) {
            if (Api.s(t, "rate_user").equals("1")) {
                sum += t.get("user_rating").getAsDouble();
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 100) / 100.0;
    }

    /** The providers who turned the request down. */
    private static List<String> rejecters(JsonObject t) {
        List<String> ids = new ArrayList<>();
        if (t.has("rejected_by")) t.getAsJsonArray("rejected_by").forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    public Object acceptRequest(StubServer.Req req) {
        JsonObject t = own(req, req.get("request_id"), String.valueOf(req.get("service_type")));
        if (t == null || !Api.s(t, "status").equals("0")) return Api.map("status", "false", "message", "This request is no longer available");
        t.addProperty("status", "1");
        FirebaseDatabase.getInstance().getReference(nodes(Api.s(t, "service_type"))[0]).child(req.authId).removeValue();
        return Api.map("status", "true", "message", "Request accepted");
    }

    /** The provider turns the request down: it is offered to another available provider of the type, if any ("true"). */
    public Object getRejectResponse(StubServer.Req req) {
        JsonObject t = own(req, req.get("request_id"), String.valueOf(req.get("service_type")));
        if (t == null || !Api.s(t, "status").equals("0")) return Api.map("status", "false", "message", "This request is no longer available");
        String[] node = nodes(Api.s(t, "service_type"));
        if (!t.has("rejected_by")) t.add("rejected_by", new JsonArray());
        t.getAsJsonArray("rejected_by").add(req.authId);
        FirebaseDatabase.getInstance().getReference(node[0]).child(req.authId).removeValue();
        for (JsonObject p : store.where("providers", "service_id", Api.s(t, "service_type"))) {
            String id = Api.s(p, "provider_id");
            if (available(p) && !rejecters(t).contains(id)) {
                offer(t, id);
                return Api.map("status", "true", "message", "Request passed on");
            }
        }
        t.addProperty("status", "5");
        FirebaseDatabase.getInstance().getReference(node[1]).child(Api.s(t, "id")).child("status").setValue("5");
        return Api.map("status", "false", "message", "No other provider available");
    }

    /* The fare at the end of the trip: from the pickup to where it ended, at the type's rates, with tax (ProviderGetFareResponse). */

    public Object getProviderFare(StubServer.Req req) {
        return fare(req, "4");
    }

    public Object getCourierProviderFare(StubServer.Req req) {
        return fare(req, "5");
    }

    public Object getCargoProviderFare(StubServer.Req req) {
        return fare(req, "6");
    }

    public Object getMotoProviderFare(StubServer.Req req) {
        return fare(req, "7");
    }

    private Object fare(StubServer.Req req, String type) {
        JsonObject t = own(req, req.get("request_id"), type);
        if (t == null || !Arrays.asList("1", "2").contains(Api.s(t, "status"))) return Api.map("status", "false", "message", "Trip not found");
        t.addProperty("dest_lat", req.get("dest_lat"));
        t.addProperty("dest_long", req.get("dest_long"));
        t.addProperty("dest_address", req.get("dest_address"));
        double km = Math.round(distanceKm(t) * 100) / 100.0;
        JsonObject rates = store.data.getAsJsonObject("trip_rates").getAsJsonObject(type);
        double price = rates.get("base_fare").getAsDouble() + rates.get("per_km").getAsDouble() * km;
        double tax = price * store.data.get("trip_tax_percent").getAsDouble() / 100;
        t.addProperty("status", "3");
        t.addProperty("distance_km", String.format("%.2f", km));
        t.addProperty("price", String.format("%.2f", price));
        t.addProperty("tax", String.format("%.2f", tax));
        t.addProperty("bill_amount", String.format("%.2f", price + tax));
        t.addProperty("is_paid", "0");
        t.addProperty("rate_user", "0");
        return Api.map("data", Api.map("request_id", Api.s(t, "id"), "bill_amount", Api.s(t, "bill_amount"),
                "distance_km", Api.s(t, "distance_km"), "pickup_address", Api.s(t, "pickup_address"),
                "dest_address", Api.s(t, "dest_address"), "price", Api.s(t, "price"), "tax", Api.s(t, "tax")));
    }

    /** Great-circle distance between the trip's pickup and drop. */
    private static double distanceKm(JsonObject t) {
        double la1 = Math.toRadians(Double.parseDouble(Api.s(t, "pickup_lat"))), la2 = Math.toRadians(Double.parseDouble(Api.s(t, "dest_lat")));
        double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(Api.s(t, "dest_long")) - Double.parseDouble(Api.s(t, "pickup_long")));
        double a = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /* The provider rates the rider of a completed trip, after collecting the cash (RatingResponse). */

    public Object getRating(StubServer.Req req) {
        return rate(req, "4");
    }

    public Object getRatingCourier(StubServer.Req req) {
        return rate(req, "5");
    }

    public Object getRatingCaRGO(StubServer.Req req) {
        return rate(req, "6");
    }

    public Object getRatingMoto(StubServer.Req req) {
        return rate(req, "7");
    }

    private Object rate(StubServer.Req req, String type) {
        JsonObject t = own(req, req.get("request_id"), type);
        String rating = String.valueOf(req.get("rating"));
        String failure = t == null || !Api.s(t, "status").equals("3") ? "Trip not found"
                : Api.s(t, "rate_user").equals("1") ? "This trip is already rated"
                : !rating.matches("[1-5]") ? "Rating must be 1 to 5" : null;
        if (failure != null) return Api.map("data", Api.map("status", "false", "message", failure));
        t.addProperty("is_paid", "1");
        t.addProperty("rate_user", "1");
        t.addProperty("user_rating", Integer.parseInt(rating));
        t.addProperty("user_comments", req.get("comments"));
        return Api.map("data", Api.map("status", "true", "message", "Thank you for rating the rider"));
    }

    /* The riders' side. */

    /**
     * Rider userId asks provider providerId (of its service type) for a ride from the pickup to the drop: the trip is
     * stored and offered through <node>/<providerId>/request_id; its current-request node gets status "0". The server
     * follows that node to learn when the provider starts the trip ("2"). Answers the request id.
     */
    public String requestRide(String providerId, String userId, String pickupLat, String pickupLng, String pickupAddress,
                              String destLat, String destLng, String destAddress) {
        JsonObject t = new JsonObject();
        t.addProperty("service_type", Api.s(store.find("providers", "provider_id", providerId), "service_id"));
        t.addProperty("user_id", userId);
        t.addProperty("status", "0");
        t.addProperty("pickup_lat", pickupLat);
        t.addProperty("pickup_long", pickupLng);
        t.addProperty("pickup_address", pickupAddress);
        t.addProperty("dest_lat", destLat);
        t.addProperty("dest_long", destLng);
        t.addProperty("dest_address", destAddress);
        t.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.add("trips", "id", t);
        FirebaseDatabase.getInstance().getReference(nodes(Api.s(t, "service_type"))[1]).child(Api.s(t, "id"))
                .setValue(Api.map("status", "0", "user_id", userId));
        FirebaseDatabase.getInstance().getReference(nodes(Api.s(t, "service_type"))[1]).child(Api.s(t, "id")).child("status")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot s) {
                        if ("2".equals(s.getValue()) && Api.s(t, "status").equals("1")) t.addProperty("status", "2");
                    }

                    @Override
                    public void onCancelled(DatabaseError e) {
                    }
                });
        offer(t, providerId);
        return Api.s(t, "id");
    }

    private void offer(JsonObject t, String providerId) {
        t.addProperty("provider_id", providerId);
        FirebaseDatabase.getInstance().getReference(nodes(Api.s(t, "service_type"))[0]).child(providerId)
                .setValue(Api.map("request_id", Api.s(t, "id")));
    }

    /** The rider cancels a trip that is offered, accepted or under way: status "4" on <type>_current_request/<id>. */
    public boolean cancelRide(String requestId) {
        JsonObject t = store.find("trips", "id", requestId);
        if (t == null || !Arrays.asList("0", "1", "2").contains(Api.s(t, "status"))) return false;
        String[] node = nodes(Api.s(t, "service_type"));
        if (Api.s(t, "status").equals("0")) FirebaseDatabase.getInstance().getReference(node[0]).child(Api.s(t, "provider_id")).removeValue();
        t.addProperty("status", "4");
        FirebaseDatabase.getInstance().getReference(node[1]).child(requestId).child("status").setValue("4");
        return true;
    }
}
