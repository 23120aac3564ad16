/*
 * Opens the payout history screen through the intent that Finished builds, after Finished.signIn,
 * and checks what the list shows. The first test expects two rows, with the second payout's texts
 * found before the first payout's, while the second test expects the no-data label.
 */
package com.valvitor.ui.transactionhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvitor.TestSupport;
import com.valvitor.ui.history.Finished;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryActivityTest {

    private static TransactionHistoryActivity open() {
        TransactionHistoryActivity screen = (TransactionHistoryActivity) TestSupport.open(Finished.intent(TransactionHistoryActivity.class));
        // The list fills asynchronously, so the wait ends on either outcome: rows laid out, or the
        // empty label shown.
        TestSupport.idleUntil(() -> screen.rvPayoutHistory.getChildCount() > 0 || screen.tvNoData.isShown());
        return screen;
    }

    @Test
    public void listsThePayoutsNewestFirst() throws Exception {
        Finished.signIn("1", "4");
        TransactionHistoryActivity screen = open();
        assertEquals(2, screen.rvPayoutHistory.getChildCount());
        assertTrue(TestSupport.texts(screen).containsAll(Arrays.asList("Transaction id: TXN1002", "Date: 2024-01-22", "$ 2.00",
                "Transaction id: TXN1001", "Date: 2024-01-15", "$ 5.00")));
        // texts lists the screen's strings in view order, so a smaller index means the row is
        // drawn higher.
        assertTrue(TestSupport.texts(screen).indexOf("$ 2.00") < TestSupport.texts(screen).indexOf("$ 5.00"));
    }

    @Test
    public void noPayoutShowsNoData() throws Exception {
        Finished.signIn("2", "1");
        assertTrue(open().tvNoData.isShown());
    }
}
