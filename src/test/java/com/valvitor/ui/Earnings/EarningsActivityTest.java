/*
 * Checks EarningsActivity against the stub server. It covers the all-time total, today's total and
 * trip count, and the week chart's bars, plus the texts shown when the earnings call goes
 * unanswered or the network drops. Each test first signs provider "1" in as type "4" through
 * Finished.
 */
package com.valvitor.ui.Earnings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.ui.history.Finished;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class EarningsActivityTest {

    private static EarningsActivity open() {
        EarningsActivity screen = (EarningsActivity) TestSupport.open(Finished.intent(EarningsActivity.class));
        // Waits, for at most ten seconds, until the chart has data, which marks the earnings
        // answer as handled.
        TestSupport.idleUntil(() -> screen.chart.getData() != null);
        return screen;
    }

    @Test
    public void totalsAndTheWeeksBars() throws Exception {
        Finished.signIn("1", "4");
        // Two finished rides are recorded, and their bill amounts summed give today's expected
        // earnings. For example, 10.00 + 5.50 = 15.50.
        double today = Finished.ride(true).get("bill_amount").getAsDouble() + Finished.ride(true).get("bill_amount").getAsDouble();
        EarningsActivity screen = open();
        // The expected all-time total adds 8.27 of earlier earnings to today's sum. With today at
        // 15.50, the label must read "$ 23.77".
        assertEquals(String.format(Locale.US, "$ %.2f", 8.27 + today), screen.earning_total.getText().toString());
        assertEquals(String.format(Locale.US, "$ %.2f", today), screen.earningsToday.getText().toString());
        assertEquals("2 Trips", screen.tripsToday.getText().toString());
        assertEquals(Arrays.asList("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), screen.chart.getData().getXVals());
        // getDayOfWeek().getValue() runs from Monday 1 to Sunday 7, so subtracting 1 gives the bar
        // index. A Wednesday gives 3 - 1 = 2, the "Wed" bar.
        int day = LocalDate.now().getDayOfWeek().getValue() - 1;
        for (int i = 0; i < 7; i++) {
            // Only today's bar holds the rides' sum, and every other bar must be 0, within 0.01.
            assertEquals(i == day ? today : 0, screen.chart.getData().getDataSet().getEntries().get(i).getVal(), 0.01);
        }
    }

    @Test
    public void aFailedRequestIsTold() throws Exception {
        Finished.signIn("1", "4");
        // getEarnings goes into the server's dropping set, and the screen is then expected to show
        // "Api Failure".
        Finished.server.dropping.add("getEarnings");
        EarningsActivity screen = (EarningsActivity) TestSupport.open(Finished.intent(EarningsActivity.class));
        TestSupport.idleUntil(() -> TestSupport.texts(screen).contains("Api Failure"));
    }

    @Test
    public void aLostConnectionIsTold() throws Exception {
        Finished.signIn("1", "4");
        EarningsActivity screen = open();
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and then sending the connectivity broadcast is the change
        // the screen must answer with its not-connected text.
        shadowOf(cm).setActiveNetworkInfo(null);
        App.getInstance().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idleUntil(() -> TestSupport.texts(screen).contains("Not Connected to  Internet Connection!!!"));
    }
}
