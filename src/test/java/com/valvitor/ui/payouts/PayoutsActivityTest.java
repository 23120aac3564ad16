/*
 * Checks the payouts screen's three totals (earnings, paid out, pending) for provider 1 after one
 * finished ride is added to the seeded data.
 */
package com.valvitor.ui.payouts;

import static org.junit.Assert.assertEquals;

import com.valvitor.TestSupport;
import com.valvitor.ui.history.Finished;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayoutsActivityTest {

    @Test
    public void earnedPaidOutAndPending() throws Exception {
        Finished.signIn("1", "4");
        // Expected earnings are 8.27 plus the bill of the ride Finished.ride adds.
        double earned = 8.27 + Finished.ride(true).get("bill_amount").getAsDouble();
        PayoutsActivity screen = (PayoutsActivity) TestSupport.open(Finished.intent(PayoutsActivity.class));
        TestSupport.idleUntil(() -> screen.tvTotalEarnings.getText().length() > 0);
        // the seed's payouts to provider 1: 5.00 and 2.00
        assertEquals("$ " + Math.round(earned * 100) / 100.0, screen.tvTotalEarnings.getText().toString());
        assertEquals("$ 7.0", screen.tvTotalEarned.getText().toString());
        // Pending is earnings less the 7.00 paid out; for a bill of 4.00, earnings are 12.27 and
        // pending is "$ 5.27".
        assertEquals("$ " + Math.round((earned - 7) * 100) / 100.0, screen.tvTotalPending.getText().toString());
    }
}
