package com.valvitor.ui.foodOrdersActivity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;
import com.valvitor.Config;
import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.ui.Common.OnClearFromRecentService;
import com.valvitor.ui.MainActivity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.server.OrderApi;
import stubs.server.StubServer;

/** A signed-in food (provider 2) or mart (provider 21) provider, and the customer's side of its orders. */
public final class FoodOrders {
    public static StubServer server;
    /** The screen open() opened last, to drive its life. */
    public static ActivityController<FoodOrdersActivity> screen;


    private FoodOrders() {
    }

    public static void signIn(String providerId, String type) {
        server = TestSupport.server();
        TestSupport.signIn(providerId, type);
        MainActivity.status = 1;
        Config.FOOD_DRIVER = false;
        Config.FOOD_DRIVER_TRACKING = false;
        stopAlarm();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        LocationServices.setLocation(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** No countdown or alarm left from an earlier offer. */
    public static void stopAlarm() {
        if (OnClearFromRecentService.countDownTimer != null) OnClearFromRecentService.countDownTimer.cancel();
        OnClearFromRecentService.countDownTimer = null;
        OnClearFromRecentService.isRunning = false;
        OnClearFromRecentService.stopPlaying();
    }

    public static OrderApi orders() {
        return TestSupport.endpointGroup(OrderApi.class);
    }

    public static JsonObject order(String id) {
        return server.store.find("orders", "id", id);
    }

    /** The provider's app sends the step, as getUpdateRequest does. */
    public static void step(String id, String... statuses) {
        for (String status : statuses) {
            JsonObject o = order(id);
            TestSupport.callEndpoint(orders()::getUpdateRequest, o.get("provider_id").getAsString(),
                    "request_id", id, "provider_type", o.get("service_type").getAsString(), "status", status);
        }
    }

    /** FoodOrdersActivity as the service or the main screen starts it, once its order is shown. */
    public static FoodOrdersActivity open(String id, String fromType) {
        drain();
        Intent intent = new Intent(App.getInstance(), FoodOrdersActivity.class).putExtra("REQ_ID_SERVICE", id)
                .putExtra("FROM_TYPE", fromType).putExtra("REQ_ID_SERVICE_TYPE", order(id).get("service_type").getAsString());
        screen = Robolectric.buildActivity(FoodOrdersActivity.class, intent).setup();
        FoodOrdersActivity a = screen.get();
        if (!fromType.equals("3")) TestSupport.idleUntil(() -> a.foodLayout.isShown());
        return a;
    }

    /** Forgets the screens started so far (listeners of earlier tests' services start some too). */
    public static void drain() {
        TestSupport.idleUntil(() -> true);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }
}
