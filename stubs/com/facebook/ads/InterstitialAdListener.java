/* Stand-in for the Audience Network SDK's full-screen ad listener (the SDK is not served here). */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
