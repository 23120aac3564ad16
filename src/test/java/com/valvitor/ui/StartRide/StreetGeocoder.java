package com.valvitor.ui.StartRide;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The device's geocoder in these tests: it finds every position on "5 Ring Road", or fails while failing is set. */
@Implements(Geocoder.class)
public class StreetGeocoder {
    static boolean failing;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        if (failing) throw new IOException("grpc failed");
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, "5 Ring Road");
        return Collections.singletonList(address);
    }
}
