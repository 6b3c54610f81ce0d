/* Stand-in for the Audience Network SDK's start-up call (the SDK is not served here). */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up: the stand-in loads no ads. */
    public static void initialize(Context context) {
    }
}
