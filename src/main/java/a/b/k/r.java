package a.b.k;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The editor's 23 image effects. {@code w} brings back the original look; each of the others sets
 * one fixed colour matrix as the view's colour filter (replacing any earlier one, so effects do
 * not stack).
 */
public class r {

    private static void apply(ImageView view, float[] matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(matrix)));
    }

    /** Grey. */
    public static void a(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Sepia. */
    public static void b(ImageView view) {
        apply(view, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Negative. */
    public static void c(ImageView view) {
        apply(view, new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }

    /** Brighter. */
    public static void d(ImageView view) {
        apply(view, new float[]{
                1, 0, 0, 0, 60,
                0, 1, 0, 0, 60,
                0, 0, 1, 0, 60,
                0, 0, 0, 1, 0});
    }

    /** Darker. */
    public static void e(ImageView view) {
        apply(view, new float[]{
                0.6f, 0, 0, 0, 0,
                0, 0.6f, 0, 0, 0,
                0, 0, 0.6f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** More contrast. */
    public static void f(ImageView view) {
        apply(view, new float[]{
                1.5f, 0, 0, 0, -64,
                0, 1.5f, 0, 0, -64,
                0, 0, 1.5f, 0, -64,
                0, 0, 0, 1, 0});
    }

    /** Less contrast. */
    public static void g(ImageView view) {
        apply(view, new float[]{
                0.6f, 0, 0, 0, 51,
                0, 0.6f, 0, 0, 51,
                0, 0, 0.6f, 0, 51,
                0, 0, 0, 1, 0});
    }

    /** Strong colours. */
    public static void h(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(2f);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Faded colours. */
    public static void i(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.4f);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Warm. */
    public static void j(ImageView view) {
        apply(view, new float[]{
                1.2f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Cool. */
    public static void k(ImageView view) {
        apply(view, new float[]{
                0.8f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 0,
                0, 0, 1.2f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Red tint. */
    public static void l(ImageView view) {
        apply(view, new float[]{
                1.4f, 0, 0, 0, 0,
                0, 0.8f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Green tint. */
    public static void m(ImageView view) {
        apply(view, new float[]{
                0.8f, 0, 0, 0, 0,
                0, 1.4f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Blue tint. */
    public static void n(ImageView view) {
        apply(view, new float[]{
                0.8f, 0, 0, 0, 0,
                0, 0.8f, 0, 0, 0,
                0, 0, 1.4f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Red and blue swapped. */
    public static void o(ImageView view) {
        apply(view, new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Channels turned round (red to green, green to blue, blue to red). */
    public static void p(ImageView view) {
        apply(view, new float[]{
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Black and white, no greys. */
    public static void q(ImageView view) {
        apply(view, new float[]{
                85, 85, 85, 0, -128 * 255,
                85, 85, 85, 0, -128 * 255,
                85, 85, 85, 0, -128 * 255,
                0, 0, 0, 1, 0});
    }

    /** Grey with a blue cast. */
    public static void r(ImageView view) {
        apply(view, new float[]{
                0.2f, 0.4f, 0.1f, 0, 0,
                0.25f, 0.5f, 0.1f, 0, 10,
                0.3f, 0.6f, 0.1f, 0, 40,
                0, 0, 0, 1, 0});
    }

    /** Washed out, as an old print. */
    public static void s(ImageView view) {
        apply(view, new float[]{
                0.7f, 0, 0, 0, 60,
                0, 0.7f, 0, 0, 60,
                0, 0, 0.6f, 0, 60,
                0, 0, 0, 1, 0});
    }

    /** Only the red channel. */
    public static void t(ImageView view) {
        apply(view, new float[]{
                1, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Magenta tint. */
    public static void u(ImageView view) {
        apply(view, new float[]{
                1.3f, 0, 0, 0, 0,
                0, 0.8f, 0, 0, 0,
                0, 0, 1.3f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Yellow tint. */
    public static void v(ImageView view) {
        apply(view, new float[]{
                1.3f, 0, 0, 0, 0,
                0, 1.3f, 0, 0, 0,
                0, 0, 0.7f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** The original: no effect. */
    public static void w(ImageView view) {
        view.clearColorFilter();
    }
}
