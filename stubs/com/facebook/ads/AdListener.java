/* Stand-in for the Audience Network SDK's listener (the SDK is not served here). */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
