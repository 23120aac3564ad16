/*
 * Robolectric tests of the main screen: which work fragment it hosts for each provider type and
 * the approval status it records, signing out when the server record shows another device or an
 * unknown provider, the drawer's navigation targets, and the back-button flow. Each test first
 * seeds the session and stub server with Start.signedIn or Start.fresh, then launches through
 * home(). home() resets the shared static status, the FOOD_DRIVER flag and the handyman node, so
 * its wait can tell this launch's answers from leftovers. MainActivity.status, drawer and
 * navigationView are static, so every check reads whatever the most recent launch set.
 */
package com.valvitor.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.valvitor.Config;
import com.valvitor.R;
import com.valvitor.TermsAndConditionsActivity;
import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.ui.Earnings.EarningsActivity;
import com.valvitor.ui.OurOrders.OurOrdersFragment;
import com.valvitor.ui.OurOrdersFM.OurOrdersFMFragment;
import com.valvitor.ui.TaxiFragment.Rides;
import com.valvitor.ui.TaxiFragment.TaxiFragment;
import com.valvitor.ui.Welcome.Start;
import com.valvitor.ui.Welcome.WelcomeActivity;
import com.valvitor.ui.beforeorderhistory.BeforeOrderHistory;
import com.valvitor.ui.history.HistoryActivity;
import com.valvitor.ui.payouts.PayoutsActivity;
import com.valvitor.ui.transactionhistory.TransactionHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The main screen, once the server has answered driverExit (or signed the provider out) and the work screen its availability:
     * the food screen's answer sets FOOD_DRIVER, the handyman screen's removes the provider's node, the taxi screen's two (one asked
     * again after the unfinished-trip answer) are counted by Rides; those of a signed-out taxi screen change nothing. */
    private static MainActivity home() {
        // The cases expect 0 or 1 here, so -1 lets the wait below tell whether this launch's
        // answer has arrived yet.
        MainActivity.status = -1;
        // Cleared so that only the food screen's own answer can make it true again.
        Config.FOOD_DRIVER = false;
        // Seeds a placeholder node whose removal marks the handyman screen's answer; without it, a
        // node already missing would end the wait too early.
        FirebaseDatabase.getInstance().getReference("handyman_available_drivers/3").setValue("-");
        // Baseline for the taxi branch, which waits for two answers past it: a count of 3 here
        // means waiting until it reaches 5.
        long answers = Rides.statusAnswers();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Read once, right after setup; its class picks which answer the wait below watches for.
        Fragment work = main.getSupportFragmentManager().findFragmentById(R.id.frame);
        // A finishing (signed-out) screen ends the taxi wait at once, but the food and handyman
        // branches still need their own answers.
        TestSupport.idleUntil(() -> (MainActivity.status != -1 || main.isFinishing()) && (work instanceof OurOrdersFMFragment ? Config.FOOD_DRIVER
                : work instanceof OurOrdersFragment ? !TestSupport.firebaseSnapshot("handyman_available_drivers/3").exists()
                : main.isFinishing() || Rides.statusAnswers() - answers >= 2));
        return main;
    }

    /**
     * Each call takes one intent off the activity's queue of started activities, so repeated calls
     * walk through them in order.
     */
    private static String started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheFragmentOfTheProvidersTypeAndTakesItsApproval() {
        // Each row holds the provider id, the fragment expected in the frame, and the expected
        // status: taxi provider 4 stays at 0, while 2 and 3 reach 1.
        Object[][] cases = {{"4", TaxiFragment.class, 0}, {"2", OurOrdersFMFragment.class, 1}, {"3", OurOrdersFragment.class, 1}};
        for (Object[] c : cases) {
            Start.signedIn((String) c[0]);
            MainActivity main = home();
            assertEquals(c[1], main.getSupportFragmentManager().findFragmentById(R.id.frame).getClass());
            assertEquals(c[2], MainActivity.status);
        }
    }

    /**
     * Checks all four effects of a sign-out: the screen finishes, Welcome starts, the stored
     * sign-in rows are gone, and the sign-out toast shows.
     */
    private static void signedOut(MainActivity main) {
        assertTrue(main.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), started(main));
        assertTrue(App.getInstance().signinDetailsDao.queryBuilder().list().isEmpty());
        assertEquals(main.getString(R.string.main_signed_out), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoginOnAnotherDeviceOrAnUnknownProviderIsSignedOut() {
        // The server record now names a different device token, which should end this session.
        Start.signedIn("2").store.find("providers", "provider_id", "2").addProperty("device_token", "other-phone");
        signedOut(home());
        // Giving the record another id leaves provider 1 unknown to the server.
        Start.signedIn("1").store.find("providers", "provider_id", "1").addProperty("provider_id", "99");
        signedOut(home());
        Start.fresh(); // nobody signed in, e.g. reopened from the request service's notification
        signedOut(home());
    }

    @Test
    public void theDrawerOpensTheScreensNothingElseStarts() {
        // Pairs each menu item with the screen it opens; terms and privacy share one activity and
        // are told apart by the POLICY extra, "0" or "1".
        Object[][] items = {{R.id.nav_history, BeforeOrderHistory.class}, {R.id.nav_earnings, EarningsActivity.class},
                {R.id.nav_payouts, PayoutsActivity.class}, {R.id.nav_transactions, TransactionHistoryActivity.class},
                {R.id.nav_terms, TermsAndConditionsActivity.class}, {R.id.nav_privacy, TermsAndConditionsActivity.class}};
        Start.signedIn("2");
        MainActivity main = home();
        for (Object[] item : items) {
            // Opened before every item so the later assertion proves that choosing the item closes
            // it.
            MainActivity.drawer.openDrawer(GravityCompat.START);
            MainActivity.navigationView.getMenu().performIdentifierAction((int) item[0], 0);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), next.getComponent().getClassName());
            assertFalse(MainActivity.drawer.isDrawerOpen(GravityCompat.START));
            // Only the two policy items carry the POLICY extra, so only they are checked for it.
            if (item[1] == TermsAndConditionsActivity.class) assertEquals(item[0].equals(R.id.nav_privacy) ? "1" : "0", next.getStringExtra("POLICY"));
        }
        // Provider 1's history item opens HistoryActivity rather than the BeforeOrderHistory
        // screen that provider 2 gets.
        Start.signedIn("1");
        main = home();
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_history, 0);
        assertEquals(HistoryActivity.class.getName(), started(main));
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeaving() {
        Start.signedIn("2");
        MainActivity main = home();
        MainActivity.drawer.openDrawer(GravityCompat.START);
        // With the drawer open, the first back only closes it; the second back shows the exit
        // question.
        main.onBackPressed();
        assertFalse(MainActivity.drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(main.getString(R.string.exit_app), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog should finish the screen, which the wait then checks.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(main::isFinishing);
    }
}
