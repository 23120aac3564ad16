/*
 * Robolectric tests for the finished-request list and the screens its rows open. Each test first
 * calls Finished.signIn for a fresh stub server, then adds requests through Finished (food orders
 * or handyman jobs run to completion). It then opens BeforeOrderHistory and waits until the
 * RecyclerView holds the expected number of rows. A tap on a row must start OrderHistoryActivity
 * for an order and HandyTrackActivity for a job, and the test checks their texts. Error cases use
 * a provider id and type the server rejects, or an endpoint name put in server.failing, and then
 * wait for the message to appear.
 */
package com.valvitor.ui.beforeorderhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.valvitor.Config;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.ui.handordertrack.HandyTrackActivity;
import com.valvitor.ui.history.Finished;
import com.valvitor.ui.orderhistory.OrderHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeforeOrderHistoryTest {

    /**
     * Waits for both an adapter and an exact child count: open(0) returns once an empty adapter is
     * set, and open(2) only once both rows are laid out.
     */
    private static BeforeOrderHistory open(int rows) {
        BeforeOrderHistory screen = (BeforeOrderHistory) TestSupport.open(Finished.intent(BeforeOrderHistory.class));
        TestSupport.idleUntil(() -> screen.recyclerview.getAdapter() != null && screen.recyclerview.getChildCount() == rows);
        return screen;
    }

    @Test
    public void foodOrderRowOpensItsItems() throws Exception {
        Finished.signIn("2", "1");
        Finished.order("2", "Fries", 1);
        // The first order is there only to make a second row. Tapping row 0 later shows this
        // second order's items, so the newer order is listed first.
        JsonObject order = Finished.order("2", "Veggie Burger", 2, "Fries", 1);
        BeforeOrderHistory screen = open(2);
        // The list prints the bill as "$" with no space, while the items screen uses "$ " with a
        // space.
        assertTrue(TestSupport.texts(screen).containsAll(Arrays.asList("Cara Customer", "7 Garden Lane", "$" + order.get("bill_amount").getAsString())));
        screen.recyclerview.getChildAt(0).performClick();
        OrderHistoryActivity items = (OrderHistoryActivity) TestSupport.next(screen);
        // The items arrive in a separate answer after the screen starts, so the test waits for one
        // of them before reading all the texts.
        TestSupport.idleUntil(() -> TestSupport.texts(items).contains("Fries"));
        List<String> texts = TestSupport.texts(items);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Green Kitchen", "Completed", order.get("created_at").getAsString(),
                "$ " + order.get("bill_amount").getAsString(), "Veggie Burger", "$ 6.00", "2 Qty", "$ 2.50", "1 Qty")));
    }

    @Test
    public void handymanRowOpensTheJob() throws Exception {
        Finished.signIn("3", "3");
        Finished.job(1);
        // The jobs have 1 and 3 hours. The tapped row 0 shows "3 Hrs", so the newer job comes
        // first here too.
        JsonObject job = Finished.job(3);
        BeforeOrderHistory screen = open(2);
        screen.recyclerview.getChildAt(0).performClick();
        HandyTrackActivity track = (HandyTrackActivity) TestSupport.next(screen);
        TestSupport.idleUntil(() -> TestSupport.texts(track).contains("Hal Handy"));
        assertTrue(TestSupport.texts(track).containsAll(Arrays.asList("Leak repair", "5550003", "30.00", "3 Hrs", "Completed",
                "$ 33.00", job.get("created_at").getAsString())));
    }

    @Test
    public void closingTheHandymanJobStopsItsTimer() throws Exception {
        Finished.signIn("3", "3");
        Finished.job(3);
        BeforeOrderHistory screen = open(1);
        screen.recyclerview.getChildAt(0).performClick();
        // The track screen is built from the intent the tap started and is destroyed at once. Then
        // its private handler and runnable are read by reflection, and the assertion holds only if
        // destroying the screen removed the pending runnable.
        HandyTrackActivity track = Robolectric.buildActivity(HandyTrackActivity.class, TestSupport.started(screen)).setup().destroy().get();
        java.lang.reflect.Field handler = HandyTrackActivity.class.getDeclaredField("handler");
        java.lang.reflect.Field runnable = HandyTrackActivity.class.getDeclaredField("runnable");
        handler.setAccessible(true);
        runnable.setAccessible(true);
        assertFalse(((Handler) handler.get(track)).hasCallbacks((Runnable) runnable.get(track)));
    }

    @Test
    public void failedAnswerIsTold() throws Exception {
        Finished.signIn("2", "2");
        // Opened without open() because no rows ever arrive; the wait is on the message text
        // instead.
        BeforeOrderHistory screen = (BeforeOrderHistory) TestSupport.open(Finished.intent(BeforeOrderHistory.class));
        TestSupport.idleUntil(() -> TestSupport.texts(screen).contains("This account is not registered for this service"));
    }

    @Test
    public void orderItemsErrorStatusIsTold() throws Exception {
        Finished.signIn("2", "1");
        // Opened directly with TYPE and REQUESTID extras, so only the failing details call is
        // exercised, not the list.
        Finished.server.failing.add("getHistoryDetail");
        OrderHistoryActivity items = (OrderHistoryActivity) TestSupport.open(
                Finished.intent(OrderHistoryActivity.class).putExtra("TYPE", "1").putExtra("REQUESTID", "1"));
        TestSupport.idleUntil(() -> TestSupport.texts(items).contains("Api failure"));
    }

    @Test
    public void noFinishedOrderListsNothing() throws Exception {
        // Provider 21 has no finished orders, so the adapter is set but holds 0 items.
        Finished.signIn("21", "2");
        assertEquals(0, open(0).recyclerview.getAdapter().getItemCount());
    }

    @Test
    public void backReturnsHomeWithHomeChecked() throws Exception {
        Finished.signIn("2", "1");
        // Cleared first, so the wait at the end proves the food screen's status answer has arrived
        // and set it again.
        Config.FOOD_DRIVER = false;
        BeforeOrderHistory screen = (BeforeOrderHistory) Finished.fromDrawer(R.id.nav_history);
        assertTrue(Finished.backChecksHome(screen));
        // the food screen's status answer (offline) sets FOOD_DRIVER and takes on_demand_providers/2 down: not in a later test
        TestSupport.idleUntil(() -> Config.FOOD_DRIVER);
    }
}
