/*
 * Tests the trip screen a provider reaches after accepting a ride. accepted() signs the provider
 * in, has rider 1 request a ride, marks the trip accepted with status "1", and opens the home
 * screen, which goes on to StartRideActivity. The tests tap the start/complete button and check
 * the status written both to Firebase under cargo_current_request and to the server's trip, then
 * the invoice on the cash screen. They also cover the fallback to coordinates when the
 * StreetGeocoder shadow fails, partial tracking positions, and the rider cancelling.
 */
package com.valvitor.ui.StartRide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.database.FirebaseDatabase;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.TaxiCashActivity.TaxiCashActivity;
import com.valvitor.ui.TaxiFragment.Rides;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StreetGeocoder.class)
public class StartRideActivityTest {
    /**
     * Set by accepted() so the tests can read the same trip back from the server and from
     * Firebase.
     */
    private String requestId;

    /** providerId has accepted a rider's request; its home screen reopens the trip. */
    private StartRideActivity accepted(String providerId) throws Exception {
        // failing is static and outlives a test, so it is cleared here; otherwise a failing
        // geocoder left by an earlier test would change this one's addresses.
        StreetGeocoder.failing = false;
        Rides.signIn(providerId);
        requestId = Rides.ride(providerId);
        // Status "1" is the accepted state, so the home screen moves on to the trip screen that
        // TestSupport.next opens.
        Rides.trip(requestId).addProperty("status", "1");
        return (StartRideActivity) TestSupport.next(Rides.home());
    }

    @Test
    public void startThenCompleteShowsTheFare() throws Exception {
        StartRideActivity ride = accepted("42");
        TextView button = ride.findViewById(R.id.btnStart);
        // Before the start the button offers "Start Trip"; one tap turns it into "Complete Trip"
        // and writes status "2" to both stores.
        assertEquals("Start Trip", button.getText().toString());
        button.performClick();
        assertEquals("Complete Trip", button.getText().toString());
        assertEquals("2", TestSupport.firebaseSnapshot("cargo_current_request/" + requestId + "/status").getValue());
        assertEquals("2", Rides.trip(requestId).get("status").getAsString());

        LocationServices.setLocation(TestSupport.location(-6.182, 106.8166)); // where the trip ends: 2 km from the pickup
        // Lets the new position reach the screen before the trip is completed, so the fare uses
        // the end point and not the pickup.
        Rides.settle();
        button.performClick();
        TaxiCashActivity cash = (TaxiCashActivity) TestSupport.next(ride);
        assertEquals("3", TestSupport.firebaseSnapshot("cargo_current_request/" + requestId + "/status").getValue());
        List<String> invoice = TestSupport.texts(cash);
        // The total is the $15.00 fare plus $1.50, which is 10% of 15.00. The pickup comes from
        // Rides.ride and the drop-off from the StreetGeocoder shadow.
        assertTrue(invoice.toString(), invoice.containsAll(java.util.Arrays.asList(
                "$ 16.50", "2.00 Km", "1 Station Road", "5 Ring Road", "$ 15.00", "$ 1.50")));
    }

    @Test
    public void withoutAnAddressTheTripCompletesAtItsPosition() throws Exception {
        StartRideActivity ride = accepted("42");
        TextView button = ride.findViewById(R.id.btnStart);
        button.performClick();
        LocationServices.setLocation(TestSupport.location(-6.182, 106.8166));
        Rides.settle();
        StreetGeocoder.failing = true; // no network for the geocoder
        button.performClick();
        TaxiCashActivity cash = (TaxiCashActivity) TestSupport.next(ride);
        // Without an address the drop-off is shown as "lat,lng": a comma and no space.
        assertTrue(TestSupport.texts(cash).contains("-6.182,106.8166"));
    }

    @Test
    public void anIncompletePositionOrAnUnknownServiceTypeIsPassedOver() throws Exception {
        StartRideActivity ride = accepted("42");
        // Latitude and longitude are written with a settle between them, so the screen first sees
        // a position with only one half and must wait for the second.
        FirebaseDatabase.getInstance().getReference("tracking_providers_cargo/42/lat").setValue("-6.19");
        Rides.settle();
        FirebaseDatabase.getInstance().getReference("tracking_providers_cargo/42/lng").setValue("106.82");
        Rides.settle();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ride.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        assertTrue(map[0].getMarkers().stream().anyMatch(m -> m.getPosition().latitude == -6.19)); // the car, once whole
        // Calls the presenter directly with service type "1" for this provider's trip; afterwards
        // no dialog may be left showing.
        ride.presenter.fareDetails(requestId, "1", "-6.19", "106.82", "5 Ring Road");
        Rides.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void riderCancelSendsTheProviderHome() throws Exception {
        StartRideActivity ride = accepted("43");
        // cancelRide returns true once the server has cancelled the ride, which starts the
        // screen's cancel handling.
        assertTrue(Rides.trips.cancelRide(requestId));
        TestSupport.idleUntil(() -> TestSupport.texts(ride).contains("The customer cancelled this ride"));
        // The trip is left for home only after a delay, so five seconds of main-looper time are
        // run before looking for the started MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent home = shadowOf(ride).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra("END_TRIP"));
    }
}
