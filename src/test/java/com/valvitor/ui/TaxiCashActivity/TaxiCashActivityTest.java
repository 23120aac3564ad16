/*
 * Tests the invoice screen a provider lands on after a trip. invoice() builds a trip through the
 * stub server's accept and fare endpoints, keeps the trip's record, and opens the home screen,
 * which goes on to TaxiCashActivity. The tests collect cash, rate the rider and check the server
 * record and the return home. They also check that a failing rating endpoint is reported for each
 * of three services, and that a zero rating or an already-rated trip is refused.
 */
package com.valvitor.ui.TaxiCashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.TaxiFragment.Rides;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TaxiCashActivityTest {
    /**
     * The trip's record on the stub server. Assertions read what the screen's calls wrote into it,
     * and tests edit it to change what the server answers.
     */
    private JsonObject trip;

    /** providerId has driven rider 1 to 9 Harbour Way (fare by the server); its home screen reopens the invoice. */
    private TaxiCashActivity invoice(String providerId) throws Exception {
        Rides.signIn(providerId);
        String id = Rides.ride(providerId);
        // The endpoints are called with the provider's own seeded service type.
        String type = Rides.server.store.find("providers", "provider_id", providerId).get("service_id").getAsString();
        TestSupport.callEndpoint(Rides.trips::acceptRequest, providerId, "request_id", id, "service_type", type);
        // Provider 1 gets its fare from getProviderFare and every other provider from
        // getMotoProviderFare, each with the same destination.
        TestSupport.callEndpoint(providerId.equals("1") ? Rides.trips::getProviderFare : Rides.trips::getMotoProviderFare, providerId,
                "request_id", id, "service_type", type, "dest_lat", "-6.1750", "dest_long", "106.8270", "dest_address", "9 Harbour Way");
        trip = Rides.trip(id);
        return (TaxiCashActivity) TestSupport.next(Rides.home());
    }

    @Test
    public void collectCashThenRateTheRider() throws Exception {
        TaxiCashActivity cash = invoice("43");
        // Worked: 1.50 + 0.80 × 3.01 = 3.908, plus 10% gives 4.2988, shown as $ 4.30.
        assertTrue(TestSupport.texts(cash).contains("$ 4.30")); // (1.50 + 0.80 * 3.01 km) + 10% tax
        cash.findViewById(R.id.btnCollectCash).performClick();
        // Lets the collect-cash answer arrive before the review layout is expected to be visible.
        Rides.settle();
        assertEquals(View.VISIBLE, cash.findViewById(R.id.reviewLayout).getVisibility());
        ((RatingBar) cash.findViewById(R.id.userRating)).setRating(4);
        ((EditText) cash.findViewById(R.id.et_comments)).setText("On time");
        cash.findViewById(R.id.btnSubmit).performClick();
        TestSupport.idleUntil(() -> TestSupport.texts(cash).contains("Thank you for rating the rider"));
        // The rating and the payment both end up on the server's trip.
        assertEquals("4", trip.get("user_rating").getAsString());
        assertEquals("1", trip.get("is_paid").getAsString());
        // The return home is delayed, so five seconds of looper time are run before checking the
        // started screen and that the cash screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent home = shadowOf(cash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(cash.isFinishing());
    }

    @Test
    public void aRatingTheServerFailsIsReported() throws Exception {
        // Each provider is paired with the rating endpoint its service uses, and only that
        // endpoint is made to fail.
        for (String[] provider : new String[][]{{"1", "getRating"}, {"41", "getRatingCourier"}, {"42", "getRatingCaRGO"}}) {
            Rides.signIn(provider[0]);
            trip = Rides.trip(Rides.ride(provider[0]));
            // A completed, paid, unrated trip, so the home screen opens the invoice straight at
            // the rating step.
            trip.addProperty("status", "3");
            trip.addProperty("is_paid", "1");
            trip.addProperty("rate_user", "0");
            trip.addProperty("bill_amount", "4.30");
            TaxiCashActivity cash = (TaxiCashActivity) TestSupport.next(Rides.home());
            // The failure is set after the screen has opened, so only the rating call fails.
            Rides.server.failing.add(provider[1]);
            ((RatingBar) cash.findViewById(R.id.userRating)).setRating(4);
            cash.findViewById(R.id.btnSubmit).performClick();
            TestSupport.idleUntil(() -> TestSupport.texts(cash).contains("Api Failure"));
            // After the failure the progress dialog is gone and the trip stays unrated.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("0", trip.get("rate_user").getAsString());
        }
    }

    @Test
    public void ratingZeroOrAnAlreadyRatedTripIsRefused() throws Exception {
        TaxiCashActivity cash = invoice("1");
        cash.findViewById(R.id.btnCollectCash).performClick();
        Rides.settle();
        // Submitting with no stars set is refused with a prompt, and nothing is stored.
        cash.findViewById(R.id.btnSubmit).performClick();
        TestSupport.idleUntil(() -> TestSupport.texts(cash).contains("Please rate the customer"));
        assertEquals("0", trip.get("rate_user").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The rating is set to 5 after this change, so the refusal that follows can only come from
        // the server's view of the trip.
        trip.addProperty("rate_user", "1"); // rated meanwhile
        ((RatingBar) cash.findViewById(R.id.userRating)).setRating(5);
        cash.findViewById(R.id.btnSubmit).performClick();
        TestSupport.idleUntil(() -> TestSupport.texts(cash).contains("This trip is already rated"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A refused rating must not lead to the home screen.
        assertEquals(null, shadowOf(cash).getNextStartedActivity());
    }
}
