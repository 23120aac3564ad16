/*
 * Tests the provider home screen's on/off switch and its restart behaviour through Rides. Each
 * case signs in a seeded provider, opens MainActivity, waits for its status answers, then drives
 * the switch or the location. It checks the server's available_status and the Firebase nodes where
 * positions are published. The cases cover an approved taxi going online and offline, an
 * unapproved provider being refused or taken off the list, granting location at first start, and
 * an unfinished trip reopening the trip or cash screen.
 */
package com.valvitor.ui.TaxiFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.SwitchCompat;

import com.google.android.gms.location.LocationServices;
import com.valvitor.Config;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.StartRide.StartRideActivity;
import com.valvitor.ui.TaxiCashActivity.TaxiCashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TaxiFragmentTest {

    @Test
    public void switchGoesOnlinePublishingThePositionAndOffline() throws Exception {
        Rides.signIn("1");
        MainActivity main = Rides.home();
        SwitchCompat onOff = main.findViewById(R.id.switchBtn);
        // tap waits only for the availability answer; settle lets the remaining answers arrive
        // before the server is checked.
        Rides.tap(onOff);
        Rides.settle();
        assertEquals("1", Rides.server.store.find("providers", "provider_id", "1").get("available_status").getAsString());
        LocationServices.setLocation(TestSupport.location(-6.21, 106.82));
        Rides.settle();
        // The position is published under available_drivers: lat as the string "-6.21" and
        // vehicle_id as 1L, since Firebase gives whole numbers back as Long.
        Map<?, ?> published = (Map<?, ?>) TestSupport.firebaseSnapshot("available_drivers/1").getValue();
        assertEquals("-6.21", published.get("lat"));
        assertEquals(1L, published.get("vehicle_id"));
        assertFalse(TestSupport.firebaseSnapshot("tracking_providers_moto/1").exists()); // a taxi, and no other type

        Rides.tap(onOff);
        Rides.settle();
        // Switching off clears the published node and stores "0" on the server.
        assertFalse(onOff.isChecked());
        assertNull(TestSupport.firebaseSnapshot("available_drivers/1").getValue());
        assertEquals("0", Rides.server.store.find("providers", "provider_id", "1").get("available_status").getAsString());
    }

    @Test
    public void unapprovedProviderIsRefused() throws Exception {
        Rides.signIn("4");
        MainActivity main = Rides.home();
        // Provider 4 is not approved, so the home screen records status 0.
        assertEquals(0, MainActivity.status);
        SwitchCompat onOff = main.findViewById(R.id.switchBtn);
        Rides.tap(onOff);
        Rides.settle();
        assertFalse(onOff.isChecked());
        assertTrue(TestSupport.texts(main).contains("Please Contact Admin !!!"));
        assertEquals("0", Rides.server.store.find("providers", "provider_id", "4").get("available_status").getAsString());
    }

    @Test
    public void unapprovedProviderStillOnlineIsTakenOffTheAvailableList() throws Exception {
        Rides.signIn("4");
        // The server's record and Config.MOTO_DRIVER both say online, so the screen publishes to
        // moto_available_drivers before the refusal.
        Rides.server.store.find("providers", "provider_id", "4").addProperty("available_status", "1");
        Config.MOTO_DRIVER = true; // online since before its approval was withdrawn
        MainActivity main = Rides.home();
        LocationServices.setLocation(TestSupport.location(-6.21, 106.82));
        Rides.settle();
        assertTrue(TestSupport.firebaseSnapshot("moto_available_drivers/4").exists());
        long answers = Rides.statusAnswers();
        ((SwitchCompat) main.findViewById(R.id.switchBtn)).performClick();
        assertFalse(Config.MOTO_DRIVER);
        TestSupport.idleUntil(() -> Rides.statusAnswers() > answers); // the answer to the switch-off the refusal sends
        assertFalse(TestSupport.firebaseSnapshot("moto_available_drivers/4").exists());
    }

    @Test
    public void grantingLocationOnFirstStartPublishesThePosition() throws Exception {
        Rides.signIn("1");
        // Fine location is denied before the screen opens, so the screen asks for it and the
        // request can be answered by hand.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Rides.home();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The shadow grants the permission first, so that later permission checks pass once the
        // result is delivered.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Rides.tap(main.findViewById(R.id.switchBtn));
        Rides.settle();
        LocationServices.setLocation(TestSupport.location(-6.22, 106.82));
        Rides.settle();
        assertEquals("-6.22", ((Map<?, ?>) TestSupport.firebaseSnapshot("available_drivers/1").getValue()).get("lat"));
    }

    @Test
    public void unfinishedTripReopensItsScreen() throws Exception {
        Rides.signIn("41");
        String started = Rides.ride("41");
        // Status "2" is a started trip: the home screen reopens the trip screen, whose button then
        // reads complete trip.
        Rides.trip(started).addProperty("status", "2");
        Intent next = TestSupport.started(Rides.home());
        assertEquals(StartRideActivity.class.getName(), next.getComponent().getClassName());
        StartRideActivity ride = (StartRideActivity) TestSupport.open(next);
        assertEquals(ride.getString(R.string.complete_trip), ((android.widget.TextView) ride.findViewById(R.id.btnStart)).getText().toString());

        // A new sign-in gives a fresh server, so provider 41's trip does not exist for this part.
        Rides.signIn("42");
        String unpaid = Rides.ride("42");
        // Completed and unpaid: the cash screen opens with CHECKSTATUS "2" and shows the bill.
        Rides.trip(unpaid).addProperty("status", "3");
        Rides.trip(unpaid).addProperty("is_paid", "0");
        Rides.trip(unpaid).addProperty("bill_amount", "12.10");
        next = TestSupport.started(Rides.home());
        assertEquals(TaxiCashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("CHECKSTATUS"));
        assertTrue(TestSupport.texts(TestSupport.open(next)).contains("$ 12.10"));

        Rides.trip(unpaid).addProperty("is_paid", "1");
        Rides.trip(unpaid).addProperty("rate_user", "0");
        // Once paid but not rated, the same trip opens the cash screen with CHECKSTATUS "3".
        assertEquals("3", TestSupport.started(Rides.home()).getStringExtra("CHECKSTATUS"));
    }
}
