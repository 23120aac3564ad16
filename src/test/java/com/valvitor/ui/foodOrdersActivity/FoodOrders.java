package com.valvitor.ui.foodOrdersActivity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationServices;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.valvitor.Config;
import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.Common.OnClearFromRecentService;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.Signin.Model.SigninDetails;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.server.OrderApi;
import stubs.server.StubServer;

/** A signed-in food (provider 2) or mart (provider 21) provider, and the customer's side of its orders. */
public final class FoodOrders {
    public static StubServer server;


    private FoodOrders() {
    }

    public static void signIn(String providerId, String type) {
        server = TestSupport.server();
        App.getInstance().signinDetailsDao.deleteAll();
        SigninDetails me = new SigninDetails();
        me.setProvider_id(providerId);
        App.getInstance().signinDetailsDao.insert(me);
        PrefConnect.writeString(App.getInstance(), "PROVIDER_TYPE", type);
        PrefConnect.writeString(App.getInstance(), "CURRENCY", "$");
        PrefConnect.writeString(App.getInstance(), "ORDER_PREFIX", "VAL");
        MainActivity.status = 1;
        Config.FOOD_DRIVER = false;
        Config.FOOD_DRIVER_TRACKING = false;
        stopAlarm();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        LocationServices.setLocation(null);
        try { // a test that ended right after a click leaves ButterKnife's clicks switched off (the re-enable was dropped)
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** No countdown or alarm left from an earlier offer. */
    public static void stopAlarm() {
        if (OnClearFromRecentService.countDownTimer != null) OnClearFromRecentService.countDownTimer.cancel();
        OnClearFromRecentService.countDownTimer = null;
        OnClearFromRecentService.isRunning = false;
        OnClearFromRecentService.stopPlaying();
    }

    public static Location at(double lat, double lng) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    public static OrderApi orders() {
        for (Object group : server.endpoints) if (group instanceof OrderApi) return (OrderApi) group;
        throw new IllegalStateException("no OrderApi");
    }

    public static JsonObject order(String id) {
        return server.store.find("orders", "id", id);
    }

    /** The provider's app sends the step, as getUpdateRequest does. */
    public static void step(String id, String... statuses) {
        for (String status : statuses) {
            StubServer.Req req = new StubServer.Req();
            JsonObject o = order(id);
            req.authId = o.get("provider_id").getAsString();
            req.fields.put("request_id", id);
            req.fields.put("provider_type", o.get("service_type").getAsString());
            req.fields.put("status", status);
            orders().getUpdateRequest(req);
        }
    }

    /** FoodOrdersActivity as the service or the main screen starts it, once its order is shown. */
    public static FoodOrdersActivity open(String id, String fromType) {
        drain();
        Intent intent = new Intent(App.getInstance(), FoodOrdersActivity.class).putExtra("REQ_ID_SERVICE", id)
                .putExtra("FROM_TYPE", fromType).putExtra("REQ_ID_SERVICE_TYPE", order(id).get("service_type").getAsString());
        FoodOrdersActivity a = (FoodOrdersActivity) TestSupport.open(intent);
        if (!fromType.equals("3")) TestSupport.idleUntil(() -> a.foodLayout.isShown());
        return a;
    }

    /** The next activity the screen starts. */
    public static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Forgets the screens started so far (listeners of earlier tests' services start some too). */
    public static void drain() {
        TestSupport.idleUntil(() -> true);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    public static DataSnapshot firebase(String path) {
        DataSnapshot[] got = new DataSnapshot[1];
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference(path);
        ValueEventListener l = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot s) {
                got[0] = s;
            }

            @Override
            public void onCancelled(DatabaseError e) {
            }
        };
        ref.addValueEventListener(l);
        TestSupport.idleUntil(() -> got[0] != null);
        ref.removeEventListener(l);
        return got[0];
    }
}
