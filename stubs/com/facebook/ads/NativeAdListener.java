/* Stand-in for the Audience Network SDK's native ad listener (the SDK is not served here). */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}
