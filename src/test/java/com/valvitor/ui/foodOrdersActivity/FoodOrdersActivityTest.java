/*
 * Robolectric tests of FoodOrdersActivity, the provider's screen for one food or mart order, from
 * the offer through the delivery steps, rating and cancellation. Orders are created on the stub
 * server with OrderApi. The screen is either started by OnClearFromRecentService when the order
 * arrives (receive) or built straight from an intent by FoodOrders.open. Tests tap buttons, then
 * wait until the screen's private status and the button label both match the expected answer.
 * After that they check the stored order, the Firebase nodes, the started intents and the
 * service's static alarm fields. FoodOrders.signIn runs first in every test.
 */
package com.valvitor.ui.foodOrdersActivity;

import static com.valvitor.ui.foodOrdersActivity.FoodOrders.order;
import static com.valvitor.ui.foodOrdersActivity.FoodOrders.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.database.FirebaseDatabase;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.ui.Common.OnClearFromRecentService;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.OurOrdersFM.NewOrderDetails.NewOrderDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FoodOrdersActivityTest {

    /**
     * The service keeps its MediaPlayer and countdown in static fields, so without this they would
     * carry over into the next test.
     */
    @After
    public void noAlarmLeft() {
        FoodOrders.stopAlarm();
    }

    /** The service is listening when the customer orders; the screen it starts, once the order shows. */
    private static FoodOrdersActivity receive(String providerId, Object... items) {
        // The service is created and started before the order exists, so it is listening when
        // createOrder writes the offer. Its 30-second timeout is what the countdown tests count
        // against.
        Robolectric.buildService(OnClearFromRecentService.class, new Intent().putExtra("timeout", 30)).create().startCommand(0, 1);
        orders().createOrder(providerId, "1", items);
        // The screen comes from the intent the service started on the application, not from the
        // test.
        FoodOrdersActivity a = (FoodOrdersActivity) TestSupport.open(TestSupport.started(RuntimeEnvironment.getApplication()));
        TestSupport.idleUntil(() -> a.foodLayout.isShown());
        return a;
    }

    /** The order status of the screen's last answer from the server. */
    private static String answered(FoodOrdersActivity a) {
        // Reads the private status field by reflection. It holds the last answer's status,
        // including "failed" when the server refuses a step.
        try {
            java.lang.reflect.Field f = FoodOrdersActivity.class.getDeclaredField("status");
            f.setAccessible(true);
            return (String) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps and waits for the server's answer (the Firebase status relabels the button too). */
    private static void tap(FoodOrdersActivity a, View button, String status, String label) {
        button.performClick();
        // Both conditions are required, because the answer and the relabelling can arrive in
        // either order. Checking only one could let the next tap go out before the screen has
        // settled.
        TestSupport.idleUntil(() -> status.equals(answered(a)) && a.btnEndJob.getText().toString().equals(label));
    }

    @Test
    public void newFoodOrderShowsCustomerStoreAmountsRouteCountdownAndAlarm() {
        FoodOrders.signIn("2", "1");
        FoodOrdersActivity a = receive("2", "Veggie Burger", 2, "Fries", 1);
        // The service marks its offers with FROM_TYPE "1", the same value the directly opened
        // tests pass. "3" opens the rating case instead.
        assertEquals("1", a.getIntent().getStringExtra("FROM_TYPE"));
        List<String> texts = TestSupport.texts(a);
        for (String t : new String[]{"Cara Customer", "VAL1", "Total: $ 14.50", "12 Market Street", "7 Garden Lane"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        assertTrue(a.acceptLayout.isShown());
        // getMapAsync hands the map to a callback, so a one-element array carries it out of the
        // lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The wait lasts until exactly one route polyline is drawn. Only then are the two markers
        // counted.
        TestSupport.idleUntil(() -> map[0] != null && map[0].getPolylines().size() == 1);
        assertEquals(2, map[0].getMarkers().size());
        assertTrue(OnClearFromRecentService.mp.isPlaying());
        // Advancing the main looper by 3 s runs the countdown, so the number shown must have
        // dropped below the 30-second start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Integer.parseInt(a.tvCounts.getText().toString()) < 30);
    }

    @Test
    public void acceptingAMartOrderStopsTheAlarmAndAsksForTheShop() {
        FoodOrders.signIn("21", "2");
        FoodOrdersActivity a = receive("21", "Milk", 2);
        // For a mart order the accepted button reads "Reached Shop", against "Reached Restaurant"
        // for food. Accepting also clears the alarm statics and removes both Firebase nodes for
        // provider 21.
        tap(a, a.btnAccept, "11", "Reached Shop");
        assertEquals("11", order("1").get("status").getAsString());
        assertNull(OnClearFromRecentService.mp);
        assertNull(OnClearFromRecentService.countDownTimer);
        assertFalse(TestSupport.firebaseSnapshot("on_demand_new_request/21").exists());
        assertFalse(TestSupport.firebaseSnapshot("on_demand_providers/21").exists());
    }

    @Test
    public void rejectingGoesBackToTheMainScreen() {
        FoodOrders.signIn("2", "1");
        // Built without the service, so there is no alarm and only the reject path is exercised.
        String id = orders().createOrder("2", "1", "Fries", 1);
        FoodOrdersActivity a = FoodOrders.open(id, "1");
        a.btnReject.performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
        // A rejected offer is stored with status "8". The timeout test below ends the same way.
        assertEquals("8", order(id).get("status").getAsString());
        assertFalse(TestSupport.firebaseSnapshot("on_demand_new_request/2").exists());
    }

    @Test
    public void countdownRunningOutRejects() {
        FoodOrders.signIn("2", "1");
        FoodOrdersActivity a = receive("2", "Fries", 1);
        // 31 s passes the 30-second timeout by one second, which must act like a reject:
        // MainActivity is started, the status becomes "8" and the player is released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
        assertEquals("8", order("1").get("status").getAsString());
        assertNull(OnClearFromRecentService.mp);
    }

    @Test
    public void acceptAfterTheCustomerCancelledIsRefused() {
        FoodOrders.signIn("2", "1");
        String id = orders().createOrder("2", "1", "Fries", 1);
        FoodOrdersActivity a = FoodOrders.open(id, "1");
        // The customer cancels between the offer and the tap. The accept answer then leaves status
        // "failed", the stored order keeps the cancel's "9", and the accept buttons stay on
        // screen.
        orders().cancelOrder(id);
        a.btnAccept.performClick();
        TestSupport.idleUntil(() -> "failed".equals(answered(a)));
        assertEquals("9", order(id).get("status").getAsString());
        assertTrue(a.acceptLayout.isShown());
        assertFalse(a.completedStatus.isShown());
    }

    @Test
    public void deliveryStepsRelabelTheButtonAndCompletionAsksForARating() {
        FoodOrders.signIn("2", "1");
        String id = orders().createOrder("2", "1", "Veggie Burger", 1);
        FoodOrdersActivity a = FoodOrders.open(id, "1");
        tap(a, a.btnAccept, "11", "Reached Restaurant");
        // Each pair is the label the button must show after the tap, and the status the tap
        // stores. Starting from "Reached Restaurant", a tap stores "4" and shows "Food Collected",
        // then "5" with "Food Delivered", then "6" with "Order Completed".
        String[][] steps = {{"Food Collected", "4"}, {"Food Delivered", "5"}, {"Order Completed", "6"}};
        for (String[] step : steps) {
            tap(a, a.btnEndJob, step[1], step[0]);
            assertEquals(step[1], order(id).get("status").getAsString());
        }
        // The tap after "Order Completed" stores "7" and opens the rating dialog, titled with
        // "VAL" followed by the order id.
        a.btnEndJob.performClick();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("7", order(id).get("status").getAsString());
        assertEquals("Order Completed", ((TextView) a.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertEquals("Booking id :VAL" + id, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_booking_id)).getText().toString());
    }

    @Test
    public void martOrderDetailsShowItemsAmountsAndCallTheRightParties() {
        FoodOrders.signIn("21", "2");
        String id = orders().createOrder("21", "1", "Milk", 2, "Bread", 1);
        FoodOrdersActivity a = FoodOrders.open(id, "1");
        // Before the order is accepted, tapping the items card must start nothing; idling first
        // lets any start take place before the check.
        a.cdItem.performClick();
        TestSupport.idleUntil(() -> true);
        assertNull("no details before accepting", shadowOf(a).getNextStartedActivity());
        tap(a, a.btnAccept, "11", "Reached Shop");
        a.cdItem.performClick();
        NewOrderDetailsActivity d = (NewOrderDetailsActivity) TestSupport.open(TestSupport.started(a));
        RecyclerView items = d.findViewById(R.id.itemRecyclerView);
        // The items list is measured and laid out by hand at 480×800 so that its rows are bound
        // and their texts can be read.
        items.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 480, 800);
        List<String> texts = TestSupport.texts(d);
        // The last amount is the sum of the three before it: 5.00 + 2.00 + 0.25 = 7.25.
        for (String t : new String[]{"Cara Customer", "VAL" + id, "3 Corner Road", "7 Garden Lane", "Milk", "2", "Bread", "1",
                "$ 5.00", "$ 2.00", "$ 0.25", "$ 7.25"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        d.findViewById(R.id.iv_pic_call).performClick();
        assertEquals("tel:5557002", shadowOf(d).getNextStartedActivity().getData().toString());
        // Lets the first call's pending work finish, so the next started intent read is the drop
        // call's.
        TestSupport.idleUntil(() -> true);
        d.findViewById(R.id.iv_drop_call).performClick();
        assertEquals("tel:5558001", shadowOf(d).getNextStartedActivity().getData().toString());
    }

    @Test
    public void ratingTheCustomerRefusesNoStarsAndNoCommentReportsAServerErrorThenGoesHome() {
        FoodOrders.signIn("2", "1");
        String id = orders().createOrder("2", "1", "Fries", 2);
        // Sends every step as the provider app would, ending at "7", so opening with FROM_TYPE "3"
        // lands straight on the rating sheet. FoodOrders.open skips its foodLayout wait for that
        // type.
        FoodOrders.step(id, "11", "4", "5", "6", "7");
        FoodOrdersActivity a = FoodOrders.open(id, "3");
        Dialog sheet = ShadowDialog.getLatestDialog();
        View submit = sheet.findViewById(R.id.btn_submit);
        // The checks run in order: first a missing rating, then a missing comment. Each shows a
        // toast and leaves the sheet open.
        submit.performClick();
        assertEquals("Please Give Rating!!!", ShadowToast.getTextOfLatestToast());
        ((RatingBar) sheet.findViewById(R.id.rating)).setRating(4);
        submit.performClick();
        assertEquals("Please Add Comments!!!", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.et_description)).setText("Friendly");
        // With sendRating failing, the sheet must stay open so that the same submit can be retried
        // once failing is cleared.
        FoodOrders.server.failing.add("sendRating");
        submit.performClick();
        TestSupport.idleUntil(() -> "Api Failure".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sheet.isShowing());
        FoodOrders.server.failing.clear();
        submit.performClick();
        Intent home = TestSupport.started(a);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // A successful rating goes home with FOOD_COMPLETE "1" and stores rate_user "1" and the 4
        // stars on the order.
        assertEquals("1", home.getStringExtra("FOOD_COMPLETE"));
        assertEquals("1", order(id).get("rate_user").getAsString());
        assertEquals(4, order(id).get("user_rating").getAsInt());
    }

    @Test
    public void customerCancellingAnOfferedFoodOrderStopsTheAlarmAndSendsTheProviderHome() {
        FoodOrders.signIn("2", "1");
        FoodOrdersActivity a = receive("2", "Fries", 1);
        // Cancelling an offer that is still ringing must finish the screen, start MainActivity and
        // clear both alarm statics, all without idling.
        assertTrue(orders().cancelOrder("1"));
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertNull(OnClearFromRecentService.mp);
        assertNull(OnClearFromRecentService.countDownTimer);
    }

    @Test
    public void customerCancellingAnAcceptedMartOrderSendsTheProviderHome() {
        FoodOrders.signIn("21", "2");
        String id = orders().createOrder("21", "1", "Bread", 1);
        FoodOrdersActivity a = FoodOrders.open(id, "1");
        tap(a, a.btnAccept, "11", "Reached Shop");
        assertTrue(orders().cancelOrder(id));
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Cancelling after acceptance stores "10", against "9" when the cancel comes before
        // acceptance.
        assertEquals("10", order(id).get("status").getAsString());
    }

    @Test
    public void stoppedOrderScreenTakesNoPositionsUntilStartedAgain() {
        FoodOrders.signIn("2", "1");
        FoodOrdersActivity a = FoodOrders.open(orders().createOrder("2", "1", "Fries", 1), "1");
        // The position reaches the screen's private lat field, which is read by reflection to see
        // whether an update was taken.
        LocationServices.setLocation(TestSupport.location(-6.2, 106.8));
        TestSupport.idleUntil(() -> ReflectionHelpers.<Double>getField(a, "lat") == -6.2);
        // While the screen is stopped, the -6.3 update must be ignored; after start the screen
        // must pick it up.
        FoodOrders.screen.pause().stop();
        LocationServices.setLocation(TestSupport.location(-6.3, 106.8));
        TestSupport.idleUntil(() -> true);
        assertEquals(-6.2, ReflectionHelpers.<Double>getField(a, "lat"), 0);
        FoodOrders.screen.start();
        TestSupport.idleUntil(() -> ReflectionHelpers.<Double>getField(a, "lat") == -6.3);
    }

    @Test
    public void closedOrderScreenFollowsNeitherPositionNorCancellation() {
        FoodOrders.signIn("21", "2");
        String id = orders().createOrder("21", "1", "Bread", 1);
        FoodOrdersActivity a = FoodOrders.open(id, "1");
        tap(a, a.btnAccept, "11", "Reached Shop");
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The marker count is taken before destroy, so a tracking position written afterwards can
        // be shown to add or move none.
        int markers = map[0].getMarkers().size();
        FoodOrders.screen.pause().stop().destroy();
        Map<String, Object> position = new HashMap<>();
        position.put("lat", "-6.3");
        position.put("lng", "106.8");
        // Writes a provider position into Firebase, and then a cancel follows. After destroy,
        // neither may touch the map or start MainActivity.
        FirebaseDatabase.getInstance().getReference("on_demand_tracking_providers").child("21").setValue(position);
        assertTrue(orders().cancelOrder(id));
        TestSupport.idleUntil(() -> true);
        assertEquals(markers, map[0].getMarkers().size());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
