/* Stand-in for the Google Mobile Ads banner size (the SDK is not served here): it keeps the height in dp that the app reads. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int height;

    /**
     * The width is dropped here; the SDK's AdSize keeps it for getWidth().
     */
    public AdSize(int width, int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
