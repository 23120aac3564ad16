/* Part of the stand-in server: the endpoints of handyman jobs, and the customers' side. A job ("jobs") is
 * 1 new, 2 accepted, 5 started (start picture), 7 finished (end picture), 3 completed (rated), 8 rejected;
 * its pictures are kept, Base64, in the store's "uploads" like RegisterApi's. */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HandyApi {
    /** The statuses each list tab (ProviderRequest.status) shows. */
    private static final Map<String, Object> TABS = Api.map("1", Arrays.asList("1"), "2", Arrays.asList("2", "5", "7"), "3", Arrays.asList("3"));
    /** Each move of getUpdateRequestHandy and the status it must follow. */
    private static final Map<String, Object> AFTER = Api.map("2", "1", "8", "1", "3", "7");
    private final Store store;

    HandyApi(Store store) {
        this.store = store;
    }

    /** The job, if it is one of the asking provider's jobs. */
    private JsonObject own(StubServer.Req req) {
        JsonObject job = store.find("jobs", "id", String.valueOf(req.get("request_id")));
        return job == null || !Api.s(job, "provider_id").equals(req.authId) ? null : job;
    }

    /** The provider's jobs in one tab, each with its customer (HandyManProviderResponse). */
    public Object getHandyManProviderRequest(StubServer.Req req) {
        List<?> statuses = (List<?>) TABS.get(req.get("status"));
        List<Object> result = new ArrayList<>();
        for (JsonObject job : store.where("jobs", "provider_id", String.valueOf(req.authId))) {
            if (statuses == null || !statuses.contains(Api.s(job, "status"))) continue;
            JsonObject user = store.find("customers", "id", Api.s(job, "user_id"));
            result.add(Api.map("id", Api.s(job, "id"), "status", Api.s(job, "status"), "user_id", Api.s(user, "id"),
                    "name", Api.s(user, "name"), "user_mobile", Api.s(user, "phone"), "profile_pic", Api.s(user, "profile_pic"),
                    "address", Api.s(job, "address"), "lat", Api.s(job, "lat"), "lng", Api.s(job, "lng"),
                    "created_at", Api.s(job, "created_at"), "price", Api.s(job, "price"), "tax", Api.s(job, "tax"),
                    "bill_amount", Api.s(job, "bill_amount"), "request_detail", job.get("items")));
        }
        return Api.map("status", "true", "data", Api.map("result", result));
    }

    /** Accepts ("2") or rejects ("8") a new job, or completes ("3") a finished one. */
    public Object getUpdateRequestHandy(StubServer.Req req) {
        JsonObject job = own(req);
        String step = String.valueOf(req.get("status"));
        if (job == null) return Api.map("status", "false", "message", "Job not found");
        if (!Api.s(job, "status").equals(AFTER.get(step))) {
            return Api.map("status", "false", "message", "The job can't go from status " + Api.s(job, "status") + " to " + step);
        }
        job.addProperty("status", step);
        return Api.map("status", "true", "message", "ok");
    }

    /** Starts ("5") an accepted job or ends ("3") a current one with its picture; "7" once the job is finished. */
    public Object updateJobPictures(StubServer.Req req) {
        JsonObject job = own(req);
        String step = String.valueOf(req.get("status"));
        byte[] picture = req.files.get("job_picture");
        boolean start = step.equals("5");
        if (job == null || !Arrays.asList("2", "5").contains(Api.s(job, "status")) || !start && !step.equals("3")) {
            return Api.map("status", "failed", "message", "This job can't be started or ended now");
        }
        if (picture == null || picture.length == 0) return Api.map("status", "failed", "message", "Please Add Image!!!");
        String name = "job_" + Api.s(job, "id") + (start ? "_start" : "_end") + ".jpg";
        if (!store.data.has("uploads")) store.data.add("uploads", new JsonObject());
        store.data.getAsJsonObject("uploads").addProperty(name, Base64.getEncoder().encodeToString(picture));
        job.addProperty(start ? "start_job_pic" : "end_job_pic", name);
        job.addProperty("status", start ? "5" : "7");
        return Api.map("status", start ? "true" : "7", "message", start ? "Job started" : "Job finished");
    }

    /** The job's before and after pictures (JobDetailsResponse). */
    public Object getPictures(StubServer.Req req) {
        JsonObject job = own(req);
        return job == null ? Api.map() : Api.map("start_job_pic", Api.s(job, "start_job_pic"), "end_job_pic", Api.s(job, "end_job_pic"));
    }

    /** The provider rates the customer of a finished job (HandyManRating); OrderApi.sendRating hands type 3 here. */
    public Object rateCustomer(StubServer.Req req) {
        JsonObject job = own(req);
        if (job == null || !Api.s(job, "status").equals("7")) return Api.map("status", "false", "message", "Job not found");
        int rating = (int) Double.parseDouble(req.get("rating"));
        if (rating < 1 || rating > 5) return Api.map("status", "false", "message", "Rating must be 1 to 5");
        job.addProperty("user_rating", rating);
        job.addProperty("user_comments", req.get("comments"));
        return Api.map("status", "true", "message", "Rating submitted");
    }

    /**
     * The customer's side: customer userId books handyman providerId for some hours of the provider's
     * sub-category at the customer's address. Price = hours x the provider's rate per hour, plus the tax
     * percent of the seed. The job waits in the provider's New tab. Answers the job id.
     */
    public String createJob(String providerId, String userId, int hours) {
        JsonObject provider = store.find("providers", "provider_id", providerId);
        JsonObject user = store.find("customers", "id", userId);
        JsonObject service = store.find("sub_categories", "id", Api.s(provider, "sub_category"));
        double price = hours * Double.parseDouble(Api.s(provider, "rateperhour"));
        double tax = Math.round(price * store.data.get("handy_tax_percent").getAsDouble()) / 100.0;
        JsonObject item = new JsonObject();
        item.addProperty("product_name", Api.s(service, "category_name"));
        item.addProperty("product_quantity", String.valueOf(hours));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject job = new JsonObject();
        job.addProperty("provider_id", providerId);
        job.addProperty("user_id", userId);
        job.addProperty("status", "1");
        job.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        job.addProperty("address", Api.s(user, "address"));
        job.addProperty("lat", Api.s(user, "lat"));
        job.addProperty("lng", Api.s(user, "lng"));
        job.add("items", items);
        job.addProperty("price", String.format("%.2f", price));
        job.addProperty("tax", String.format("%.2f", tax));
        job.addProperty("bill_amount", String.format("%.2f", price + tax));
        return store.add("jobs", "id", job).get("id").getAsString();
    }
}
