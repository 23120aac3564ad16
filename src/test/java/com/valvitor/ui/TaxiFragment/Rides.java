package com.valvitor.ui.TaxiFragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;
import com.valvitor.Config;
import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.Common.OnClearFromRecentService;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.Signin.Model.SigninDetails;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import stubs.server.StubServer;
import stubs.server.TripApi;

/** For the ride tests: a signed-in provider on its home screen, and rides the riders ask for through the server. */
public final class Rides {
    public static StubServer server;
    public static TripApi trips;


    private Rides() {
    }

    /** A fresh server and Firebase, and providerId signed in as SiginImpl and SigninActivity leave it. */
    public static void signIn(String providerId) {
        server = TestSupport.server();
        trips = TripApi.of(server);
        JsonObject p = server.store.find("providers", "provider_id", providerId);
        SigninDetails d = TestSupport.signIn(providerId, p.get("service_id").getAsString());
        d.setCurrency(server.store.str("currency"));
        d.setService_id(p.get("service_id").getAsInt());
        d.setVehicle_id(p.get("vehicle_id").getAsInt());
        App.getInstance().signinDetailsDao.insertOrReplace(d);
        Application app = RuntimeEnvironment.getApplication();
        PrefConnect.writeString(app, "CURRENCY", d.getCurrency());
        PrefConnect.writeInteger(app, "VECHICLEID", d.getVehicle_id());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Config.TAXI_DRIVER = Config.COURIER_DRIVER = Config.CARGO_DRIVER = Config.MOTO_DRIVER = false;
        LocationServices.setLocation(null);
        OnClearFromRecentService.countDownTimer = null;
        OnClearFromRecentService.isRunning = false;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** The home screen (TaxiFragment), once the server has told whether the provider is approved, and its own answers are in. */
    public static MainActivity home() {
        return (MainActivity) home(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The home screen the intent opens, once it has all its answers: the approval, the unfinished trip (a trip screen
     * started, or the availability asked again) and the availability ones. */
    public static Activity home(Intent intent) {
        MainActivity.status = -1;
        long answers = statusAnswers();
        Activity main = TestSupport.open(intent);
        TestSupport.idleUntil(() -> MainActivity.status != -1
                && statusAnswers() - answers >= (shadowOf(main).peekNextStartedActivity() == null ? 2 : 1));
        settle();
        return main;
    }

    /** The availability answers the home screens have had: each logs its timeout first, whatever else it changes. */
    public static long statusAnswers() {
        return ShadowLog.getLogsForTag(ContentValues.TAG).stream().filter(log -> log.msg.startsWith("getStatus:getTimeout")).count();
    }

    /** Taps the home screen's on/off switch and waits for the screen's answer on its availability. */
    public static void tap(View onOff) {
        long answers = statusAnswers();
        onOff.performClick();
        TestSupport.idleUntil(() -> statusAnswers() > answers);
    }

    /** Idles the main looper for a while, so answers that change nothing visible have arrived. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Rider 1 asks providerId for a ride from 1 Station Road to 9 Harbour Way; answers the request id. */
    public static String ride(String providerId) {
        return trips.requestRide(providerId, "1", "-6.2000", "106.8166", "1 Station Road", "-6.1750", "106.8270", "9 Harbour Way");
    }

    public static JsonObject trip(String id) {
        return server.store.find("trips", "id", id);
    }

    /** The request service TaxiFragment started, running. */
    public static OnClearFromRecentService service() {
        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return Robolectric.buildService(OnClearFromRecentService.class, started).create().startCommand(0, 1).get();
    }
}
