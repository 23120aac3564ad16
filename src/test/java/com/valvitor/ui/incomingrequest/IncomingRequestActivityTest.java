/*
 * Walks a provider through an incoming ride offer using the Rides helpers. The provider signs in,
 * switches online from the home screen and lets the request service start. A ride is then booked
 * for that provider, and the test catches the IncomingRequestActivity the service opens. The
 * service keeps its countdown and alarm in static fields (countDownTimer, mp), which the tests
 * drive and inspect directly. Each outcome is checked on the trip record: accept, reject by button
 * or timeout, a rider's cancellation, and a destroyed service that must open nothing.
 */
package com.valvitor.ui.incomingrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.valvitor.Config;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.ui.Common.OnClearFromRecentService;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.StartRide.StartRideActivity;
import com.valvitor.ui.TaxiFragment.Rides;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IncomingRequestActivityTest {
    /**
     * main is the home screen the offer is started from; it is set by offered().
     */
    private MainActivity main;
    private OnClearFromRecentService service;
    /**
     * The trip the latest offered() call booked; a second call in the same test replaces it.
     */
    private String requestId;

    /** providerId goes online (the request service started twice); a rider asks it for a ride and the service opens the offer. */
    private IncomingRequestActivity offered(String providerId) throws Exception {
        Rides.signIn(providerId);
        main = Rides.home();
        Rides.tap(main.findViewById(R.id.switchBtn));
        // Lets the online switch's calls finish before the service is fetched.
        Rides.settle();
        service = Rides.service();
        service.onStartCommand(new Intent().putExtra("timeout", 30), 0, 2); // the next status answer starts it again
        // Books a ride aimed at providerId. The offer is the next activity started from the home
        // screen, and its rider name arrives asynchronously, hence the wait.
        requestId = Rides.ride(providerId);
        IncomingRequestActivity offer = (IncomingRequestActivity) TestSupport.next(main);
        TestSupport.idleUntil(() -> TestSupport.texts(offer).contains("Cara Customer"));
        return offer;
    }

    @Test
    public void requestOpensOnceWithRiderPlacesCountdownAndAlarm() throws Exception {
        IncomingRequestActivity offer = offered("43");
        Rides.settle();
        // After settling, no second offer follows: the request opens once even though the service
        // was started twice.
        assertNull(shadowOf(main).getNextStartedActivity());
        List<String> texts = TestSupport.texts(offer);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("4.00", "1 Station Road", "9 Harbour Way")));
        // A tick with 25000 ms remaining shows "25" in the counter.
        shadowOf(OnClearFromRecentService.countDownTimer).invokeTick(25000);
        assertEquals("25", ((TextView) offer.findViewById(R.id.tv_counts)).getText().toString());
        assertTrue(OnClearFromRecentService.mp.isPlaying());
    }

    @Test
    public void acceptOpensTheTripWithItsRoute() throws Exception {
        IncomingRequestActivity offer = offered("1");
        offer.findViewById(R.id.btnAccept).performClick();
        // Accepting nulls the static timer at once, so a later finish can't reject the accepted
        // ride.
        assertNull(OnClearFromRecentService.countDownTimer); // stopped at once: it can't reject the ride any more
        StartRideActivity ride = (StartRideActivity) TestSupport.next(offer);
        // Accepting sets the trip's status to 1.
        assertEquals("1", Rides.trip(requestId).get("status").getAsString());
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ride.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The map loads asynchronously; the route is one polyline of 11 points, the last at
        // latitude -6.175.
        TestSupport.idleUntil(() -> map[0] != null && map[0].getPolylines().size() == 1);
        assertEquals(11, map[0].getPolylines().get(0).getPoints().size());
        assertEquals(-6.175, map[0].getPolylines().get(0).getPoints().get(10).latitude, 1e-5);
        assertTrue(TestSupport.texts(ride).contains("Cara Customer"));
        // off the available list: the home screen now publishes the position the trip follows
        assertFalse(Config.TAXI_DRIVER);
        LocationServices.setLocation(TestSupport.location(-6.19, 106.82));
        Rides.settle();
        assertEquals("-6.19", ((Map<?, ?>) TestSupport.firebaseSnapshot("tracking_providers_taxi/1").getValue()).get("lat"));
    }

    @Test
    public void rejectedByButtonOrCountdownGoesBackHome() throws Exception {
        IncomingRequestActivity offer = offered("43");
        // Reject returns to MainActivity, sets status 5 and records the provider in rejected_by as
        // a one-item JSON array.
        offer.findViewById(R.id.btnReject).performClick();
        assertEquals(MainActivity.class.getName(), Rides.home(TestSupport.started(offer)).getClass().getName());
        assertEquals("5", Rides.trip(requestId).get("status").getAsString());
        assertEquals("[\"43\"]", Rides.trip(requestId).get("rejected_by").toString());

        // A second offered() signs in provider 41 and books a new trip, replacing requestId;
        // letting the countdown finish rejects it the same way.
        IncomingRequestActivity timedOut = offered("41");
        shadowOf(OnClearFromRecentService.countDownTimer).invokeFinish();
        assertEquals(MainActivity.class.getName(), Rides.home(TestSupport.started(timedOut)).getClass().getName());
        assertEquals("5", Rides.trip(requestId).get("status").getAsString());
    }

    @Test
    public void requestTheRiderCancelledCannotBeAccepted() throws Exception {
        IncomingRequestActivity offer = offered("42");
        // The rider cancels first, and cancelRide reports success.
        assertTrue(Rides.trips.cancelRide(requestId));
        offer.findViewById(R.id.btnAccept).performClick();
        // Accepting then asks the server, whose refusal closes the progress dialog; nothing
        // starts, and the status stays at the cancelled value 4.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the refusal's answer closes the progress
        assertNull(shadowOf(offer).getNextStartedActivity());
        assertEquals("4", Rides.trip(requestId).get("status").getAsString());
    }

    @Test
    public void aDestroyedRequestServiceOpensNoRequest() {
        Rides.signIn("43");
        main = Rides.home();
        Rides.tap(main.findViewById(R.id.switchBtn));
        Rides.settle();
        // The service is destroyed before the ride is booked, so the booking must open no offer.
        Rides.service().onDestroy();
        Rides.ride("43");
        Rides.settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
