/*
 * Robolectric tests for the provider's trip history list and the trip details screen.
 * Finished.signIn creates the stub server and signs in a provider for a service type, and
 * Finished.ride adds trips. The list is checked against those trips and a trip the server already
 * holds (the "9 Harbour Way" one, which no test creates). Failures come from a provider/type pair
 * the server rejects or from an endpoint named in server.failing, and the test waits for the
 * message text. The details screen is opened from a list row or directly with a HistoryModelList
 * extra.
 */
package com.valvitor.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.ui.historydetails.HistoryDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * Waits for either an adapter or the empty text, so open() covers both the filled and the
     * empty list.
     */
    private static HistoryActivity open() {
        HistoryActivity screen = (HistoryActivity) TestSupport.open(Finished.intent(HistoryActivity.class));
        TestSupport.idleUntil(() -> screen.recyclerView.getAdapter() != null || screen.tvEmpty.isShown());
        return screen;
    }

    @Test
    public void listsFinishedTripsNewestFirst() throws Exception {
        Finished.signIn("1", "4");
        JsonObject today = Finished.ride(true);
        Finished.ride(false); // not ended: not history
        HistoryActivity screen = open();
        // 2 is the ended ride plus the server's existing trip; the unended ride is left out.
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(screen).containsAll(Arrays.asList("Cara Customer", "$ " + today.get("bill_amount").getAsString(),
                today.get("created_at").getAsString(), "1 Station Road", "4 Park Lane", "$ 8.27", "2024-01-10 09:30:00", "9 Harbour Way")));
        // Newest first: today's drop "4 Park Lane" must come before the older trip's "9 Harbour
        // Way" in the screen's text order.
        assertTrue(TestSupport.texts(screen).indexOf("4 Park Lane") < TestSupport.texts(screen).indexOf("9 Harbour Way"));
    }

    @Test
    public void noFinishedTripShowsTheEmptyText() throws Exception {
        // Provider 41 with type 5 has no trips, so the empty text with R.string.no_history is
        // shown instead of a list.
        Finished.signIn("41", "5");
        HistoryActivity screen = open();
        assertTrue(screen.tvEmpty.isShown());
        assertTrue(TestSupport.texts(screen).contains(screen.getString(R.string.no_history)));
    }

    @Test
    public void failedAnswerIsTold() throws Exception {
        // Provider 1 works as type 4 elsewhere in this class, so asking as type 5 gets the
        // not-registered message.
        Finished.signIn("1", "5");
        HistoryActivity screen = (HistoryActivity) TestSupport.open(Finished.intent(HistoryActivity.class));
        TestSupport.idleUntil(() -> TestSupport.texts(screen).contains("This account is not registered for this service"));
    }

    @Test
    public void anErrorStatusIsTold() throws Exception {
        Finished.signIn("1", "4");
        Finished.server.failing.add("getDriverHistory");
        HistoryActivity screen = (HistoryActivity) TestSupport.open(Finished.intent(HistoryActivity.class));
        TestSupport.idleUntil(() -> TestSupport.texts(screen).contains("Api Failure"));
    }

    @Test
    public void detailsShowTheBillAsTotalBeforeAnyRefresh() throws Exception {
        Finished.signIn("1", "4");
        // With the details call failing, only the values from the extra can appear on screen.
        Finished.server.failing.add("getHistoryDetails");
        com.valvitor.ui.history.model.HistoryModelList trip = new com.valvitor.ui.history.model.HistoryModelList();
        trip.setRequest_id("1");
        trip.setCurrency("$");
        trip.setBill_amount("8.27");
        trip.setTax("0.75");
        HistoryDetailsActivity details = (HistoryDetailsActivity) TestSupport.open(
                Finished.intent(HistoryDetailsActivity.class).putExtra("FROMHISTORY", trip));
        // Adding the tax would show $ 9.02 (8.27 + 0.75); the screen must show the bill itself.
        assertTrue(TestSupport.texts(details).toString(), TestSupport.texts(details).contains("$ 8.27"));
    }

    @Test
    public void aRowOpensItsDetailsWithTheServersTotal() throws Exception {
        Finished.signIn("1", "4");
        HistoryActivity screen = open();
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        HistoryDetailsActivity details = (HistoryDetailsActivity) TestSupport.next(screen);
        // These first values come from the tapped row's model, before the server's details answer
        // arrives.
        assertTrue(TestSupport.texts(details).containsAll(Arrays.asList("2024-01-10 09:30:00", "Cara Customer", "VAL1",
                "1 Station Road", "9 Harbour Way", "$ 7.51", "$ 0.75")));
        // the refresh: the total is the bill itself (fare and tax are its parts), not bill + tax
        TestSupport.idleUntil(() -> TestSupport.texts(details).containsAll(Arrays.asList("$ 8.27", "3.01Km")));
        // The distance appears only once the details answer has arrived.
        assertTrue(TestSupport.texts(details).contains("3.01Km"));
    }

    @Test
    public void detailsOfAnotherProvidersTripAreNotFound() throws Exception {
        // Provider 41 asks for trip 1, which belongs to provider 1, so the server answers that the
        // history is not found.
        Finished.signIn("41", "5");
        com.valvitor.ui.history.model.HistoryModelList trip = new com.valvitor.ui.history.model.HistoryModelList();
        trip.setRequest_id("1");
        trip.setBill_amount("8.27");
        trip.setTax("0.75");
        HistoryDetailsActivity details = (HistoryDetailsActivity) TestSupport.open(
                Finished.intent(HistoryDetailsActivity.class).putExtra("FROMHISTORY", trip));
        TestSupport.idleUntil(() -> TestSupport.texts(details).contains("History Not Found!!!"));
    }

    @Test
    public void backReturnsHomeWithHomeChecked() throws Exception {
        Finished.signIn("1", "4");
        // fromDrawer checks the history item and starts its screen from the main screen, as a tap
        // in the drawer would.
        HistoryActivity screen = (HistoryActivity) Finished.fromDrawer(R.id.nav_history);
        assertTrue(Finished.backChecksHome(screen));
    }
}
