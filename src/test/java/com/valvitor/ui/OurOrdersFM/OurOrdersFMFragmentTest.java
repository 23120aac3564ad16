/*
 * Robolectric tests of the food and mart orders screen that MainActivity hosts for provider types
 * 1 and 2, run against the FoodOrders stub server. They cover the availability switch, publishing
 * the position under on_demand_providers/<id> in Firebase, the permission and location-settings
 * results, stopping on destroy, refusing an unapproved provider, and reopening an ongoing or
 * unrated order. The tests expect the static Config.FOOD_DRIVER to be true after the screen
 * handles an offline answer and false once it is online, and they wait on it to know which answer
 * has arrived.
 */
package com.valvitor.ui.OurOrdersFM;

import static com.valvitor.ui.foodOrdersActivity.FoodOrders.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.database.DataSnapshot;
import com.valvitor.Config;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.ui.Common.OnClearFromRecentService;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.foodOrdersActivity.FoodOrders;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OurOrdersFMFragmentTest {
    /**
     * Kept so tests can pass permission and activity results to the screen that hosts the
     * fragment.
     */
    private MainActivity main;
    /**
     * Kept so a test can drive the screen through pause, stop and destroy.
     */
    private ActivityController<MainActivity> screen;

    @After
    public void noAlarmLeft() {
        // Stops any alarm that a reopened order started, so it does not run on into the next test.
        FoodOrders.stopAlarm();
    }

    /** The main screen of the signed-in provider, which hosts OurOrdersFMFragment for types 1 and 2. */
    private OurOrdersFMFragment open() {
        // setup() runs create, start and resume, so the fragment is in the frame when looked up.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        return (OurOrdersFMFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static String available(String providerId) {
        return FoodOrders.server.store.find("providers", "provider_id", providerId).get("available_status").getAsString();
    }

    private static void online(String providerId) {
        FoodOrders.server.store.find("providers", "provider_id", providerId).addProperty("available_status", "1");
    }

    /** Waits until the switch shows the provider online and the screen has its answer on an ongoing order (its progress closed). */
    private static void untilOnline(OurOrdersFMFragment f) {
        // Also waits for the progress dialog to close, so the screen has handled any ongoing order
        // before the test goes on.
        TestSupport.idleUntil(() -> !Config.FOOD_DRIVER && f.switchBtn.isChecked() && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String publishedLat(String providerId) {
        return TestSupport.firebaseSnapshot("on_demand_providers/" + providerId).child("lat").getValue(String.class);
    }

    @Test
    public void foodProviderGoesOnlinePublishesItsPositionAndGoesOffline() {
        FoodOrders.signIn("2", "1");
        LocationServices.setLocation(TestSupport.location(-6.2, 106.8));
        OurOrdersFMFragment f = open();
        // The first status answer is an offline one, so the switch stays off and nothing is
        // published.
        TestSupport.idleUntil(() -> Config.FOOD_DRIVER);
        assertFalse(f.switchBtn.isChecked());
        assertFalse(TestSupport.firebaseSnapshot("on_demand_providers/2").exists());
        f.switchBtn.performClick();
        untilOnline(f);
        assertEquals("1", available("2"));
        // Going online starts OnClearFromRecentService.
        assertEquals(OnClearFromRecentService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // Only positions that arrive after going online are published.
        LocationServices.setLocation(TestSupport.location(-6.21, 106.81));
        TestSupport.idleUntil(() -> TestSupport.firebaseSnapshot("on_demand_providers/2").exists());
        DataSnapshot me = TestSupport.firebaseSnapshot("on_demand_providers/2");
        assertEquals("-6.21", me.child("lat").getValue(String.class));
        // The node carries the provider's service type, 1 for this sign-in.
        assertEquals("1", me.child("service_type").getValue(String.class));
        LocationServices.setLocation(TestSupport.location(-6.23, 106.81));
        TestSupport.idleUntil(() -> "-6.23".equals(publishedLat("2")));
        // The array lets the callback hand the map out; the assertion reads it at once, so the
        // callback is expected to run before getMapAsync returns.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) f.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Two moves have been published by now, yet the map should still hold a single marker.
        assertEquals("one marker for the provider, however often it moves", 1, map[0].getMarkers().size());
        f.switchBtn.performClick();
        TestSupport.idleUntil(() -> Config.FOOD_DRIVER && !f.switchBtn.isChecked());
        assertEquals("0", available("2"));
        assertFalse(TestSupport.firebaseSnapshot("on_demand_providers/2").exists());
    }

    @Test
    public void martProviderGrantingLocationOnFirstStartPublishesItsPosition() {
        FoodOrders.signIn("21", "2");
        // Permission is denied at start, so the first launch has to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OurOrdersFMFragment f = open();
        TestSupport.idleUntil(() -> Config.FOOD_DRIVER);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is delivered through the activity, as a real permission answer would arrive.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        f.switchBtn.performClick();
        untilOnline(f);
        LocationServices.setLocation(TestSupport.location(-6.22, 106.82));
        TestSupport.idleUntil(() -> TestSupport.firebaseSnapshot("on_demand_providers/21").exists());
        assertEquals("-6.22", TestSupport.firebaseSnapshot("on_demand_providers/21").child("lat").getValue(String.class));
    }

    @Test
    public void acceptingTheLocationSettingsDialogStartsPublishing() {
        FoodOrders.signIn("2", "1");
        online("2");
        OurOrdersFMFragment f = open();
        untilOnline(f);
        LocationServices.setLocation(TestSupport.location(-6.2, 106.8));
        TestSupport.idleUntil(() -> "-6.2".equals(publishedLat("2")));
        // Position is lost, then an accepted location-settings result should restart updates so
        // the next position is published.
        LocationServices.setLocation(null);
        shadowOf(main).callOnActivityResult(OurOrdersFMFragment.REQUEST_CHECK_SETTINGS, Activity.RESULT_OK, null);
        LocationServices.setLocation(TestSupport.location(-6.24, 106.8));
        TestSupport.idleUntil(() -> "-6.24".equals(publishedLat("2")));
    }

    @Test
    public void closedMainScreenStopsPublishing() {
        FoodOrders.signIn("21", "2");
        online("21");
        OurOrdersFMFragment f = open();
        untilOnline(f);
        LocationServices.setLocation(TestSupport.location(-6.2, 106.8));
        TestSupport.idleUntil(() -> "-6.2".equals(publishedLat("21")));
        // Once the screen is destroyed, a later position must not reach Firebase, so the node
        // keeps -6.2.
        screen.pause().stop().destroy();
        LocationServices.setLocation(TestSupport.location(-6.3, 106.8));
        TestSupport.idleUntil(() -> true);
        assertEquals("-6.2", publishedLat("21"));
    }

    @Test
    public void unapprovedMartProviderIsRefused() {
        FoodOrders.signIn("21", "2");
        // The provider record is marked unapproved.
        FoodOrders.server.store.find("providers", "provider_id", "21").addProperty("is_approve", 0);
        // Reset so the wait can see this launch's status of 0.
        MainActivity.status = -1;
        OurOrdersFMFragment f = open();
        TestSupport.idleUntil(() -> MainActivity.status == 0 && Config.FOOD_DRIVER);
        Config.FOOD_DRIVER = false; // set again by the answer to the switch-off that the refusal sends
        f.switchBtn.performClick();
        // Switching on is refused with a message, and the switch and server flag both stay off.
        TestSupport.idleUntil(() -> TestSupport.texts(main).contains("Please Contact Admin !!!") && Config.FOOD_DRIVER);
        assertFalse(f.switchBtn.isChecked());
        assertEquals("0", available("21"));
    }

    @Test
    public void ongoingMartOrderReopensAtItsStep() {
        FoodOrders.signIn("21", "2");
        online("21");
        // Creates a mart order for provider 21 and customer 1, then moves it through steps 11 and
        // 4 before the screen opens.
        String id = orders().createOrder("21", "1", "Milk", 1);
        FoodOrders.step(id, "11", "4");
        FoodOrders.drain();
        open();
        Intent resume = TestSupport.started(main);
        // The screen reopens the order at its step, passing FROM_TYPE "2" and the order id.
        assertEquals("2", resume.getStringExtra("FROM_TYPE"));
        assertEquals(id, resume.getStringExtra("REQ_ID_SERVICE"));
        TextView step = TestSupport.open(resume).findViewById(R.id.btn_end_job);
        // The reopened screen's end-job button reads "Items Collected".
        TestSupport.idleUntil(() -> step.isShown() && step.getText().toString().equals("Items Collected"));
    }

    @Test
    public void completedUnratedFoodOrderReopensItsRating() {
        FoodOrders.signIn("2", "1");
        online("2");
        String id = orders().createOrder("2", "1", "Fries", 1);
        // The order is moved on through step 7 but never rated.
        FoodOrders.step(id, "11", "4", "5", "6", "7");
        FoodOrders.drain();
        open();
        Intent resume = TestSupport.started(main);
        // A completed, unrated order reopens with FROM_TYPE "3", and its screen shows the rating
        // dialog.
        assertEquals("3", resume.getStringExtra("FROM_TYPE"));
        TestSupport.open(resume);
        TextView booking = ShadowDialog.getLatestDialog().findViewById(R.id.tv_booking_id);
        // The booking text is "VAL" followed by the order id, with no space after the colon.
        assertEquals("Booking id :VAL" + id, booking.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
