package com.valvitor.ui.history;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.ui.MainActivity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.HandyApi;
import stubs.server.OrderApi;
import stubs.server.StubServer;
import stubs.server.TripApi;

/** For the history and money tests: a signed-in provider, and its requests finished through the server's own flows. */
public final class Finished {
    public static StubServer server;


    private Finished() {
    }

    /** A fresh server with providerId signed in; type is the PROVIDER_TYPE it works as. */
    public static void signIn(String providerId, String type) {
        server = TestSupport.server();
        TestSupport.signIn(providerId, type);
    }

    /** Rider 1's ride with provider 1 (taxi), accepted and, if ended, ended at its drop; answers the trip. */
    public static JsonObject ride(boolean ended) {
        TripApi trips = TestSupport.endpointGroup(TripApi.class);
        String id = trips.requestRide("1", "1", "-6.2000", "106.8166", "1 Station Road", "-6.1840", "106.8230", "4 Park Lane");
        TestSupport.callEndpoint(trips::acceptRequest, "1", "request_id", id, "service_type", "4");
        if (ended) {
            TestSupport.callEndpoint(trips::getProviderFare, "1", "request_id", id, "dest_lat", "-6.1840", "dest_long", "106.8230",
                    "dest_address", "4 Park Lane");
        }
        return server.store.find("trips", "id", id);
    }

    /** Customer 1's order with food provider 2 or mart provider 21, taken through to completed; answers the order. */
    public static JsonObject order(String providerId, Object... items) {
        OrderApi orders = TestSupport.endpointGroup(OrderApi.class);
        String id = orders.createOrder(providerId, "1", items);
        JsonObject o = server.store.find("orders", "id", id);
        for (String step : new String[]{"11", "4", "5", "6", "7"}) {
            TestSupport.callEndpoint(orders::getUpdateRequest, providerId, "request_id", id, "provider_type", o.get("service_type").getAsString(),
                    "status", step);
        }
        return o;
    }

    /** Customer 1's job of some hours with handyman 3: accepted, started and ended with pictures, completed. */
    public static JsonObject job(int hours) {
        HandyApi jobs = TestSupport.endpointGroup(HandyApi.class);
        String id = jobs.createJob("3", "1", hours);
        TestSupport.callEndpoint(jobs::getUpdateRequestHandy, "3", "request_id", id, "status", "2");
        for (String step : new String[]{"5", "3"}) {
            StubServer.Req req = new StubServer.Req();
            req.authId = "3";
            req.fields.put("request_id", id);
            req.fields.put("status", step);
            req.files.put("job_picture", new byte[]{1, 2, 3});
            jobs.updateJobPictures(req);
        }
        TestSupport.callEndpoint(jobs::getUpdateRequestHandy, "3", "request_id", id, "status", "3");
        return server.store.find("jobs", "id", id);
    }

    /** The main screen, and the screen its drawer item starts (checked, as the drawer's tap leaves it). */
    public static Activity fromDrawer(int item) {
        MainActivity.status = -1;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // driverExit sets MainActivity.status, TaxiFragment's getStatus closes its progress: neither left for a later test
        TestSupport.idleUntil(() -> MainActivity.status != -1 && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        MenuItem menuItem = MainActivity.navigationView.getMenu().findItem(item);
        menuItem.setChecked(true);
        main.onNavigationItemSelected(menuItem);
        return TestSupport.next(main);
    }

    /** Leaves the screen with the back key; answers whether Home is checked in the drawer again. */
    public static boolean backChecksHome(Activity screen) {
        screen.onBackPressed();
        return screen.isFinishing() && MainActivity.navigationView.getMenu().findItem(R.id.nav_home).isChecked();
    }

    public static Intent intent(Class<? extends Activity> screen) {
        return new Intent(App.getInstance(), screen);
    }
}
