/* Part of the stand-in server: the endpoints of earnings, payouts and transactions. A provider earns the bill of each
 * finished request (HistoryApi.finished); "payouts" (id, provider_id, transaction_id, transaction_date, amount) is
 * what has been paid out to it, and the rest is still owed. */
package stubs.server;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MoneyApi {
    private final Store store;

    MoneyApi(Store store) {
        this.store = store;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private double earned(StubServer.Req req) {
        double sum = 0;
        for (JsonObject r : HistoryApi.finished(store, req.authId, String.valueOf(req.get("service_type")))) {
            sum += Double.parseDouble(Api.s(r, "bill_amount"));
        }
        return sum;
    }

    private List<JsonObject> payouts(String providerId) {
        List<JsonObject> rows = store.where("payouts", "provider_id", String.valueOf(providerId));
        rows.sort(Comparator.comparing((JsonObject r) -> Api.s(r, "transaction_date")).reversed());
        return rows;
    }

    /** Total and today's earnings, today's count and one total per day of this week, Monday first (EarningsResponse). */
    public Object getEarnings(StubServer.Req req) {
        JsonObject p = req.authId == null ? null : store.find("providers", "provider_id", req.authId);
        String type = String.valueOf(req.get("service_type"));
        if (p == null || !Api.s(p, "service_id").equals(type)) return Api.map("success", "false", "message", "Provider not found");
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        double todays = 0;
        int count = 0;
        double[] week = new double[7];
        for (JsonObject r : HistoryApi.finished(store, req.authId, type)) {
            double bill = Double.parseDouble(Api.s(r, "bill_amount"));
            LocalDate day = LocalDate.parse(Api.s(r, "created_at").substring(0, 10));
            if (day.equals(today)) {
                todays += bill;
                count++;
            }
            long i = ChronoUnit.DAYS.between(monday, day);
            if (i >= 0 && i < 7) week[(int) i] += bill;
        }
        List<Object> earnings = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            earnings.add(Api.map("total", money(week[i]), "day", monday.plusDays(i).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US)));
        }
        return Api.map("success", "true", "total_earnings", money(earned(req)), "today_earnings", money(todays),
                "today_trips", String.valueOf(count), "earnings", earnings);
    }

    /** What the provider earned in all, what was paid out and what is still owed (PayoutResponse). */
    public Object getPayoutDetails(StubServer.Req req) {
        double earning = earned(req);
        double paid = 0;
        for (JsonObject r : payouts(req.authId)) paid += Double.parseDouble(Api.s(r, "amount"));
        return Api.map("currency", store.str("currency"), "total_earning", cents(earning), "total_earned", cents(paid),
                "pending_owe", cents(earning - paid));
    }

    /** The provider's payouts, newest first (TransactionHistoryResponse). */
    public Object getTransactionHistory(StubServer.Req req) {
        if (req.authId == null || store.find("providers", "provider_id", req.authId) == null) {
            return Api.map("success", "false", "message", "Provider not found");
        }
        List<Object> details = new ArrayList<>();
        for (JsonObject r : payouts(req.authId)) {
            details.add(Api.map("transaction_id", Api.s(r, "transaction_id"), "transaction_date", Api.s(r, "transaction_date"),
                    "amount", Api.s(r, "amount")));
        }
        return Api.map("success", "true", "currency", store.str("currency"), "details", details);
    }
}
