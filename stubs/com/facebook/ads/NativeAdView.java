/*
 * Stand-in for the Audience Network SDK's native ad template view (the SDK is not served here).
 * The stand-in NativeAd never loads, so render() is never reached; it returns an empty view.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
