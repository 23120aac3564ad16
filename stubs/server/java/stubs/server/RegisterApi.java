/* Part of the stand-in server: the endpoints of registration: getDetails, getDetailsSubCategory, getVehicels, register, registerOnDemand.
 * A new provider is stored in "providers" (signs in through Api.getSignin), not approved yet (is_approve 0);
 * its uploaded images are kept, Base64, in the store's "uploads" under the file names the provider row names.
 * The stand-in serves one country, so the "country" field is not used to filter. */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

public class RegisterApi {
    private final Store store;

    RegisterApi(Store store) {
        this.store = store;
    }

    /** "1"/"2": the stores of food/mart; "3": the handyman super categories. */
    public Object getDetails(StubServer.Req req) {
        List<Object> data = new ArrayList<>();
        String type = String.valueOf(req.get("service_type"));
        if (type.equals("3")) {
            for (JsonObject c : store.list("categories")) data.add(Api.map("id", Api.s(c, "id"), "service_name", Api.s(c, "service_name")));
        } else {
            for (JsonObject s : store.where("stores", "service_type", type))
                data.add(Api.map("provider_admin_profile", Api.map("provider_admin_id", Api.s(s, "provider_admin_id"), "name", Api.s(s, "name"))));
        }
        return Api.map("status", "true", "data", data);
    }

    public Object getDetailsSubCategory(StubServer.Req req) {
        List<Object> data = new ArrayList<>();
        for (JsonObject c : store.where("sub_categories", "category_id", req.get("super_category")))
            data.add(Api.map("id", Api.s(c, "id"), "category_name", Api.s(c, "category_name")));
        return Api.map("status", "true", "data", data);
    }

    public Object getVehicels(StubServer.Req req) {
        List<Object> data = new ArrayList<>();
        for (JsonObject v : store.where("vehicles", "service_type", req.get("service_type")))
            data.add(Api.map("id", Api.s(v, "id"), "vehicle_type", Api.s(v, "vehicle_type"), "vehicle_name", Api.s(v, "vehicle_name")));
        return Api.map("status", "true", "data", data);
    }

    /** Food and mart: the provider works for a store (provider_admin_id). */
    public Object registerOnDemand(StubServer.Req req) {
        String type = String.valueOf(req.get("service_type"));
        JsonObject shop = store.find("stores", "provider_admin_id", req.get("provider_admin_id"));
        if (!type.equals("1") && !type.equals("2")) return failed("Choose food or mart");
        if (shop == null || !Api.s(shop, "service_type").equals(type)) return failed("Choose a store");
        return add(req, "provider_admin_id", req.get("provider_admin_id"));
    }

    /** Taxi, courier, cargo, moto (vehicle type and number) and handyman (categories and price per hour), with an ID proof. */
    public Object register(StubServer.Req req) {
        String type = String.valueOf(req.get("service_type"));
        if (!req.files.containsKey("id_proof")) return failed("Add an ID proof picture");
        if (type.equals("3")) {
            JsonObject sub = store.find("sub_categories", "id", req.get("sub_category"));
            if (sub == null || !Api.s(sub, "category_id").equals(req.get("super_category"))) return failed("Choose a category");
            try {
                Double.parseDouble(req.get("rateperhour"));
            } catch (RuntimeException e) {
                return failed("Enter a valid price per hour");
            }
            return add(req, "category_id", Integer.parseInt(req.get("super_category")), "sub_category", req.get("sub_category"),
                    "rateperhour", req.get("rateperhour"));
        }
        JsonObject vehicle = store.find("vehicles", "id", req.get("vehicle_type"));
        if (vehicle == null || !Api.s(vehicle, "service_type").equals(type)) return failed("Choose a vehicle type");
        if (req.get("vehicle_no") == null || req.get("vehicle_no").trim().isEmpty()) return failed("Enter the vehicle number");
        return add(req, "vehicle_id", Integer.parseInt(req.get("vehicle_type")), "vehicle_no", req.get("vehicle_no").trim());
    }

    /** Checks the fields both forms share, stores the provider with the given extra fields and its images, answers it. */
    private Object add(StubServer.Req req, Object... extra) {
        String phone = req.get("phone") == null ? "" : req.get("phone").trim();
        if (phone.isEmpty() || req.get("password") == null || req.get("password").isEmpty()) return failed("Enter phone number and password");
        if (req.get("fname") == null || req.get("fname").trim().isEmpty()) return failed("Enter your name");
        if (!req.files.containsKey("profile_image")) return failed("Add a profile picture");
        if (store.find("providers", "phone", phone) != null) return failed("This phone number is already registered");
        JsonObject p = new JsonObject();
        p.addProperty("name", (req.get("fname").trim() + " " + String.valueOf(req.get("lname")).trim()).trim());
        p.addProperty("email", req.get("email"));
        p.addProperty("phone", phone);
        p.addProperty("password", req.get("password"));
        p.addProperty("service_id", Integer.parseInt(req.get("service_type")));
        p.addProperty("device_token", req.get("device_token") == null ? "" : req.get("device_token"));
        p.addProperty("device_type", req.get("device_type"));
        p.addProperty("is_approve", 0);
        for (int i = 0; i < extra.length; i += 2) {
            if (extra[i + 1] instanceof Integer) p.addProperty((String) extra[i], (Integer) extra[i + 1]);
            else p.addProperty((String) extra[i], (String) extra[i + 1]);
        }
        store.add("providers", "provider_id", p);
        if (!store.data.has("uploads")) store.data.add("uploads", new JsonObject());
        for (Map.Entry<String, byte[]> file : req.files.entrySet()) {
            String name = "provider_" + Api.s(p, "provider_id") + "_" + file.getKey() + ".jpg";
            p.addProperty(file.getKey(), name);
            store.data.getAsJsonObject("uploads").addProperty(name, Base64.getEncoder().encodeToString(file.getValue()));
        }
        return Api.map("data", Api.map("status", "true", "message", "Registered", "provider_id", Api.s(p, "provider_id"),
                "currency", store.str("currency"), "order_prefix", store.str("order_prefix"), "service_id", p.get("service_id").getAsInt(),
                "category_id", p.has("category_id") ? p.get("category_id").getAsInt() : 0,
                "vehicle_id", p.has("vehicle_id") ? p.get("vehicle_id").getAsInt() : 0));
    }

    private static Map<String, Object> failed(String message) {
        return Api.map("data", Api.map("status", "failed", "message", message));
    }
}
