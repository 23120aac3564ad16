package com.valvitor.ui.TaxiFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;

import com.google.android.gms.location.LocationServices;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.StartRide.StartRideActivity;
import com.valvitor.ui.TaxiCashActivity.TaxiCashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TaxiFragmentTest {

    @Test
    public void switchGoesOnlinePublishingThePositionAndOffline() throws Exception {
        Rides.signIn("1");
        MainActivity main = Rides.home();
        SwitchCompat onOff = main.findViewById(R.id.switchBtn);
        onOff.performClick();
        Rides.settle();
        assertEquals("1", Rides.server.store.find("providers", "provider_id", "1").get("available_status").getAsString());
        LocationServices.setLocation(TestSupport.location(-6.21, 106.82));
        Rides.settle();
        Map<?, ?> published = (Map<?, ?>) TestSupport.firebaseSnapshot("available_drivers/1").getValue();
        assertEquals("-6.21", published.get("lat"));
        assertEquals(1L, published.get("vehicle_id"));

        onOff.performClick();
        Rides.settle();
        assertFalse(onOff.isChecked());
        assertNull(TestSupport.firebaseSnapshot("available_drivers/1").getValue());
        assertEquals("0", Rides.server.store.find("providers", "provider_id", "1").get("available_status").getAsString());
    }

    @Test
    public void unapprovedProviderIsRefused() throws Exception {
        Rides.signIn("4");
        MainActivity main = Rides.home();
        assertEquals(0, MainActivity.status);
        SwitchCompat onOff = main.findViewById(R.id.switchBtn);
        onOff.performClick();
        Rides.settle();
        assertFalse(onOff.isChecked());
        assertTrue(TestSupport.texts(main).contains("Please Contact Admin !!!"));
        assertEquals("0", Rides.server.store.find("providers", "provider_id", "4").get("available_status").getAsString());
    }

    @Test
    public void unfinishedTripReopensItsScreen() throws Exception {
        Rides.signIn("41");
        String started = Rides.ride("41");
        Rides.trip(started).addProperty("status", "2");
        Intent next = TestSupport.started(Rides.home());
        assertEquals(StartRideActivity.class.getName(), next.getComponent().getClassName());
        StartRideActivity ride = (StartRideActivity) TestSupport.open(next);
        assertEquals(ride.getString(R.string.complete_trip), ((android.widget.TextView) ride.findViewById(R.id.btnStart)).getText().toString());

        Rides.signIn("42");
        String unpaid = Rides.ride("42");
        Rides.trip(unpaid).addProperty("status", "3");
        Rides.trip(unpaid).addProperty("is_paid", "0");
        Rides.trip(unpaid).addProperty("bill_amount", "12.10");
        next = TestSupport.started(Rides.home());
        assertEquals(TaxiCashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("CHECKSTATUS"));
        assertTrue(TestSupport.texts(TestSupport.open(next)).contains("$ 12.10"));

        Rides.trip(unpaid).addProperty("is_paid", "1");
        Rides.trip(unpaid).addProperty("rate_user", "0");
        assertEquals("3", TestSupport.started(Rides.home()).getStringExtra("CHECKSTATUS"));
    }
}
