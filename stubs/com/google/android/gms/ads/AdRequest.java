/* Stand-in for the Google Mobile Ads request (the SDK is not served here): it carries nothing. */
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code a load answers with when no ad is there to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * The ID is ignored here; the SDK serves test ads to that device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
