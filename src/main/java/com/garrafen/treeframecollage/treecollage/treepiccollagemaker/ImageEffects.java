/*
 * Applies colour effects to an image view through Android colour-matrix filters. An effect either
 * builds a ColorMatrix with setSaturation or hands a 4 by 5 array to apply, which wraps it in a
 * ColorMatrixColorFilter. Setting a filter replaces the previous one, and original clears it.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The editor's 23 image effects. {@link #original} brings back the original look; each of the
 * others sets one fixed colour matrix as the view's colour filter (replacing any earlier one, so
 * effects do not stack).
 */
public class ImageEffects {

    /**
     * The array is read row by row as the new R, G, B and A; in each row the first four entries
     * weigh the old R, G, B and A, the fifth adds an offset on the 0 to 255 scale, and results are
     * clamped to 0 to 255.
     */
    private static void apply(ImageView view, float[] matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(matrix)));
    }

    /** Grey. */
    public static void grey(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 sets every channel to the same luminance sum of R, G and B, which leaves
        // only greys.
        matrix.setSaturation(0f);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Sepia. */
    public static void sepia(ImageView view) {
        // Each output mixes all three inputs, and the red and green rows sum past 1, so white
        // (255, 255, 255) clamps to about (255, 255, 239).
        apply(view, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Negative. */
    public static void negative(ImageView view) {
        // Each colour channel becomes 255 minus itself, so red 200 turns into 55, while alpha is
        // kept.
        apply(view, new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }

    /** Brighter. */
    public static void brighter(ImageView view) {
        // Adds 60 to each colour channel: 100 becomes 160 and 220 clamps at 255, so light areas
        // flatten to white.
        apply(view, new float[]{
                1, 0, 0, 0, 60,
                0, 1, 0, 0, 60,
                0, 0, 1, 0, 60,
                0, 0, 0, 1, 0});
    }

    /** Darker. */
    public static void darker(ImageView view) {
        // Scales each channel by 0.6: 200 becomes 120, and black stays black.
        apply(view, new float[]{
                0.6f, 0, 0, 0, 0,
                0, 0.6f, 0, 0, 0,
                0, 0, 0.6f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** More contrast. */
    public static void moreContrast(ImageView view) {
        // Scales by 1.5 and subtracts 64, which keeps 128 fixed (192 - 64); 200 becomes 236 and 50
        // becomes 11.
        apply(view, new float[]{
                1.5f, 0, 0, 0, -64,
                0, 1.5f, 0, 0, -64,
                0, 0, 1.5f, 0, -64,
                0, 0, 0, 1, 0});
    }

    /** Less contrast. */
    public static void lessContrast(ImageView view) {
        // Scales by 0.6 and adds 51, which keeps 128 about fixed while pulling 255 down to 204 and
        // lifting 0 to 51.
        apply(view, new float[]{
                0.6f, 0, 0, 0, 51,
                0, 0.6f, 0, 0, 51,
                0, 0, 0.6f, 0, 51,
                0, 0, 0, 1, 0});
    }

    /** Strong colours. */
    public static void strongColours(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 2 moves each channel twice its distance from the pixel's grey value, clamped
        // to 0 to 255.
        matrix.setSaturation(2f);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Faded colours. */
    public static void fadedColours(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0.4 keeps 40 percent of each channel's distance from grey: with grey 100, red
        // 200 becomes 140.
        matrix.setSaturation(0.4f);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Warm. */
    public static void warm(ImageView view) {
        // Grey (150, 150, 150) becomes about (180, 158, 120).
        apply(view, new float[]{
                1.2f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Cool. */
    public static void cool(ImageView view) {
        // The mirror of warm: blue rises 20 percent and red falls 20, so a neutral grey leans
        // blue.
        apply(view, new float[]{
                0.8f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 0,
                0, 0, 1.2f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Red tint. */
    public static void redTint(ImageView view) {
        // Grey (100, 100, 100) becomes (140, 80, 80).
        apply(view, new float[]{
                1.4f, 0, 0, 0, 0,
                0, 0.8f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Green tint. */
    public static void greenTint(ImageView view) {
        apply(view, new float[]{
                0.8f, 0, 0, 0, 0,
                0, 1.4f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Blue tint. */
    public static void blueTint(ImageView view) {
        apply(view, new float[]{
                0.8f, 0, 0, 0, 0,
                0, 0.8f, 0, 0, 0,
                0, 0, 1.4f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Red and blue swapped. */
    public static void swapRedAndBlue(ImageView view) {
        // The new red reads the old blue and the new blue the old red, so pure red (255, 0, 0)
        // turns into pure blue.
        apply(view, new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Channels turned round (red to green, green to blue, blue to red). */
    public static void turnChannels(ImageView view) {
        // The new red reads the old blue, green the old red and blue the old green, so pure red
        // (255, 0, 0) shows as pure green.
        apply(view, new float[]{
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Black and white, no greys. */
    public static void blackAndWhite(ImageView view) {
        // Every channel becomes 85 times (R + G + B) minus 32640, so the three agree: a sum of 384
        // gives 0, 387 gives 255, and only sums 385 and 386 land between.
        apply(view, new float[]{
                85, 85, 85, 0, -128 * 255,
                85, 85, 85, 0, -128 * 255,
                85, 85, 85, 0, -128 * 255,
                0, 0, 0, 1, 0});
    }

    /** Grey with a blue cast. */
    public static void blueGrey(ImageView view) {
        // Green weighs most in every row, and the offsets grow toward blue, so white becomes about
        // (179, 227, 255).
        apply(view, new float[]{
                0.2f, 0.4f, 0.1f, 0, 0,
                0.25f, 0.5f, 0.1f, 0, 10,
                0.3f, 0.6f, 0.1f, 0, 40,
                0, 0, 0, 1, 0});
    }

    /** Washed out, as an old print. */
    public static void oldPrint(ImageView view) {
        // Black lifts to (60, 60, 60) and white falls to about (239, 239, 213), so no pixel
        // reaches full black or white.
        apply(view, new float[]{
                0.7f, 0, 0, 0, 60,
                0, 0.7f, 0, 0, 60,
                0, 0, 0.6f, 0, 60,
                0, 0, 0, 1, 0});
    }

    /** Only the red channel. */
    public static void redOnly(ImageView view) {
        // The green and blue rows are all zero, so those channels become 0 and only red remains.
        apply(view, new float[]{
                1, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Magenta tint. */
    public static void magentaTint(ImageView view) {
        apply(view, new float[]{
                1.3f, 0, 0, 0, 0,
                0, 0.8f, 0, 0, 0,
                0, 0, 1.3f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Yellow tint. */
    public static void yellowTint(ImageView view) {
        apply(view, new float[]{
                1.3f, 0, 0, 0, 0,
                0, 1.3f, 0, 0, 0,
                0, 0, 0.7f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** The original: no effect. */
    public static void original(ImageView view) {
        // Clearing the filter, rather than setting an identity matrix, removes whatever effect was
        // set before.
        view.clearColorFilter();
    }
}
