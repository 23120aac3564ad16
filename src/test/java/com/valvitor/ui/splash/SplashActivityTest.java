/*
 * Runs the app's splash screen under Robolectric against the server that TestSupport.server()
 * provides. The first test launches the app as a launcher would and checks that it reaches
 * WelcomeActivity and stores an FCM token; the second sets the server's min_version_code to 2 and
 * checks that the splash starts no screen. To know when the splash's request has been answered,
 * the second test reaches through the presenter's Retrofit proxy by reflection to its OkHttpClient
 * and waits until the dispatcher has no running call.
 */
package com.valvitor.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.Welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void currentVersionGoesOnToWelcome() {
        TestSupport.server();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // Resolving the launcher intent, rather than starting SplashActivity directly, also checks
        // that the manifest makes it the entry point of the package.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valvitor");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(WelcomeActivity.class, TestSupport.next(TestSupport.open(launch)).getClass());
        // The read falls back to "" when no token is stored, so a non-empty value means the app
        // saved one.
        assertFalse(PrefConnect.readString(App.getInstance(), "FCM_TOKEN", "").isEmpty()); // this device's token, sent on sign-in
    }

    @Test
    public void outdatedVersionStays() throws Exception {
        // The value is set before the activity is created, so the splash's first request already
        // gets the raised minimum.
        TestSupport.server().store.data.addProperty("min_version_code", 2);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        OkHttpClient client = client(splash.presenter);
        TestSupport.idleUntil(() -> client.dispatcher().runningCallsCount() == 0); // answered: the answer shows nothing
        // One more idle pass runs whatever the answer posted to the main looper, so a late
        // navigation would still be caught by the assertion below.
        TestSupport.idleUntil(() -> true);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The client that the presenter's calls go through. */
    private static OkHttpClient client(Object presenter) throws ReflectiveOperationException {
        // The presenter must have a field named apiInterface holding a Retrofit proxy; otherwise
        // this throws NoSuchFieldException.
        Field api = presenter.getClass().getDeclaredField("apiInterface");
        api.setAccessible(true);
        InvocationHandler handler = Proxy.getInvocationHandler(api.get(presenter));
        // The first field of the proxy's handler whose type is exactly Retrofit is taken, and its
        // callFactory is cast to OkHttpClient, which fails if the Retrofit was built with another
        // Call.Factory.
        for (Field f : handler.getClass().getDeclaredFields()) {
            if (f.getType() == Retrofit.class) {
                f.setAccessible(true);
                return (OkHttpClient) ((Retrofit) f.get(handler)).callFactory();
            }
        }
        throw new IllegalStateException("no Retrofit behind " + presenter);
    }
}
