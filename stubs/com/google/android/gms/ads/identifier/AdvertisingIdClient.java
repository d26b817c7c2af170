// Stand-in for Play services' AdvertisingIdClient: one advertising id for the device, made on first use.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    private static String advertisingId;

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static synchronized Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException {
        if (advertisingId == null) {
            // Random per process here; Play services keeps the device's id.
            advertisingId = UUID.randomUUID().toString();
        }
        return new Info(advertisingId);
    }
}
