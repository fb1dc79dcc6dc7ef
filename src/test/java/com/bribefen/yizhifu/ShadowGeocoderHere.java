package com.bribefen.yizhifu;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Collections;
import java.util.List;

/** The device's geocoder: every Geocoder the app makes names the place set with {@link #at} (Robolectric's keeps it per instance). */
@Implements(Geocoder.class)
public class ShadowGeocoderHere {
    private static List<Address> here = Collections.emptyList();

    static void at(Address address) {
        here = Collections.singletonList(address);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return here;
    }

    @Resetter
    public static void reset() {
        here = Collections.emptyList();
    }
}
