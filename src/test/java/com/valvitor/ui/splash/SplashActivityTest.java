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

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void currentVersionGoesOnToWelcome() {
        TestSupport.server();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valvitor");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(WelcomeActivity.class, TestSupport.next(TestSupport.open(launch)).getClass());
        assertFalse(PrefConnect.readString(App.getInstance(), "FCM_TOKEN", "").isEmpty()); // this device's token, sent on sign-in
    }

    @Test
    public void outdatedVersionStays() throws Exception {
        TestSupport.server().store.data.addProperty("min_version_code", 2);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Thread.sleep(500);
        TestSupport.idleUntil(() -> true);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
