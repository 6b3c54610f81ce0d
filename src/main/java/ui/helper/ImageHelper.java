package ui.helper;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;

/**
 * Static helpers of the collage fragments' options dialog, empty-slot test and drag swap, and of
 * MainActivity's dialogs. Each role goes by several names in the callers; the names of one role
 * share one body. Everything is static: some callers reach it through a null ImageHelper.
 */
public class ImageHelper {

    // Dialog set-up: no title bar (feature 1), the given layout as content, and one view of it.
    public static View setUpDialog(Dialog dialog, int feature, int layoutRes, int viewId) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layoutRes);
        return dialog.findViewById(viewId);
    }

    public static View setupDialog(Dialog d, int f, int l, int id) { return setUpDialog(d, f, l, id); }
    public static View inflateView(Dialog d, int f, int l, int id) { return setUpDialog(d, f, l, id); }
    public static View inflateDialogView(Dialog d, int f, int l, int id) { return setUpDialog(d, f, l, id); }
    public static View inflateDialog(Dialog d, int f, int l, int id) { return setUpDialog(d, f, l, id); }
    public static View initDialog(Dialog d, int f, int l, int id) { return setUpDialog(d, f, l, id); }
    public static View initDialogContent(Dialog d, int f, int l, int id) { return setUpDialog(d, f, l, id); }
    public static View prepareDialog(Dialog d, int f, int l, int id) { return setUpDialog(d, f, l, id); }
    public static View findDialogView(Dialog d, int f, int l, int id) { return setUpDialog(d, f, l, id); }

    // Copies the dialog window's current attributes into lp, so the caller can change some.
    public static int copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams lp) {
        return lp.copyFrom(dialog.getWindow().getAttributes());
    }

    public static int copyAttributes(Dialog d, WindowManager.LayoutParams lp) { return copyWindowAttributes(d, lp); }
    public static int copyDialogAttributes(Dialog d, WindowManager.LayoutParams lp) { return copyWindowAttributes(d, lp); }
    public static int prepareDialogParams(Dialog d, WindowManager.LayoutParams lp) { return copyWindowAttributes(d, lp); }
    public static int prepareLayoutParams(Dialog d, WindowManager.LayoutParams lp) { return copyWindowAttributes(d, lp); }
    public static int applyDialogParams(Dialog d, WindowManager.LayoutParams lp) { return copyWindowAttributes(d, lp); }
    public static int readWindowAttributes(Dialog d, WindowManager.LayoutParams lp) { return copyWindowAttributes(d, lp); }
    public static int bindLayoutParams(Dialog d, WindowManager.LayoutParams lp) { return copyWindowAttributes(d, lp); }
    public static int applyDialogLayout(Dialog d, WindowManager.LayoutParams lp) { return copyWindowAttributes(d, lp); }
    public static int setDialogParams(Dialog d, WindowManager.LayoutParams lp) { return copyWindowAttributes(d, lp); }

    // Puts lp on the dialog's window and returns that window.
    public static Window applyWindowAttributes(Dialog dialog, WindowManager.LayoutParams lp) {
        dialog.getWindow().setAttributes(lp);
        return dialog.getWindow();
    }

    public static Window applyAttributes(Dialog d, WindowManager.LayoutParams lp) { return applyWindowAttributes(d, lp); }
    public static Window applyDialogAttributes(Dialog d, WindowManager.LayoutParams lp) { return applyWindowAttributes(d, lp); }
    public static Window applyLayoutParams(Dialog d, WindowManager.LayoutParams lp) { return applyWindowAttributes(d, lp); }
    public static Window applyWindowParams(Dialog d, WindowManager.LayoutParams lp) { return applyWindowAttributes(d, lp); }
    public static Window finishDialogParams(Dialog d, WindowManager.LayoutParams lp) { return applyWindowAttributes(d, lp); }
    public static Window getDialogWindow(Dialog d, WindowManager.LayoutParams lp) { return applyWindowAttributes(d, lp); }
    public static int calculateDialogHeight(Dialog d, WindowManager.LayoutParams lp) { return applyWindowAttributes(d, lp).getAttributes().height; }
    public static int resolveGravity(Dialog d, WindowManager.LayoutParams lp) { return applyWindowAttributes(d, lp).getAttributes().gravity; }
    public static int dialogFlags(Dialog d, WindowManager.LayoutParams lp) { return applyWindowAttributes(d, lp).getAttributes().flags; }
    public static WindowManager.LayoutParams measureDialog(Dialog d, WindowManager.LayoutParams lp) { return applyWindowAttributes(d, lp).getAttributes(); }

    // Gives the window a background of the given colour (0: transparent) and returns one view of
    // the dialog. The second argument is only the result of the attribute step before it.
    public static View findDialogView(int color, Object applied, Dialog dialog, int viewId) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        return dialog.findViewById(viewId);
    }

    public static View findViewInDialog(int c, Object a, Dialog d, int id) { return findDialogView(c, a, d, id); }
    public static View findDialogButton(int c, Object a, Dialog d, int id) { return findDialogView(c, a, d, id); }
    public static View findDialogViewAfterLayout(int c, Object a, Dialog d, int id) { return findDialogView(c, a, d, id); }

    // True when the slot's tag equals text; the fragments tag an empty slot with "".
    public static boolean tagEquals(View view, String text) {
        return text.equals(view.getTag().toString());
    }

    public static boolean isPlaceholder(View v, String s) { return tagEquals(v, s); }
    public static boolean hasNoImage(View v, String s) { return tagEquals(v, s); }
    public static boolean hasTag(View v, String s) { return tagEquals(v, s); }
    public static boolean isTagEmpty(View v, String s) { return tagEquals(v, s); }
    public static boolean isEmptySlot(View v, String s) { return tagEquals(v, s); }
    public static boolean isImageEmpty(View v, String s) { return tagEquals(v, s); }

    // First half of a drop: the dragged image and its tag go on the target, the target's tag on
    // the dragged view, and each slot's stored path follows its tag, so a rebuilt view and the
    // save check see the swap; the target's previous image is returned for the second half.
    public static Drawable exchangeDrawables(ImageView target, ImageView source, Drawable sourceImage, View targetView) {
        Drawable previous = target.getDrawable();
        target.setImageDrawable(sourceImage);
        Object targetTag = target.getTag();
        target.setTag(source.getTag());
        source.setTag(targetTag);
        storePath(target.getId(), target.getTag().toString());
        storePath(source.getId(), source.getTag().toString());
        return previous;
    }

    // The slot views image1 to image8 keep their paths in firstPath to eighthPath.
    private static void storePath(int slotId, String path) {
        switch (slotId) {
            case R.id.image1: ImageEditingActivity.firstPath = path; break;
            case R.id.image2: ImageEditingActivity.secondPath = path; break;
            case R.id.image3: ImageEditingActivity.thirdPath = path; break;
            case R.id.image4: ImageEditingActivity.fourthPath = path; break;
            case R.id.image5: ImageEditingActivity.fifthPath = path; break;
            case R.id.image6: ImageEditingActivity.sixthPath = path; break;
            case R.id.image7: ImageEditingActivity.seventhPath = path; break;
            case R.id.image8: ImageEditingActivity.eighthPath = path; break;
        }
    }

    public static Drawable exchangeDrawable(ImageView t, ImageView s, Drawable d, View v) { return exchangeDrawables(t, s, d, v); }
    public static Drawable exchangeImages(ImageView t, ImageView s, Drawable d, View v) { return exchangeDrawables(t, s, d, v); }
    public static Drawable swapDrawables(ImageView t, ImageView s, Drawable d, View v) { return exchangeDrawables(t, s, d, v); }
    public static Drawable swapImages(ImageView t, ImageView s, Drawable d, View v) { return exchangeDrawables(t, s, d, v); }
    public static Drawable prepareSwap(ImageView t, ImageView s, Drawable d, View v) { return exchangeDrawables(t, s, d, v); }
    public static Drawable beginSwap(ImageView t, ImageView s, Drawable d, View v) { return exchangeDrawables(t, s, d, v); }
    public static Drawable resolveDrop(ImageView t, ImageView s, Drawable d, View v) { return exchangeDrawables(t, s, d, v); }
    public static Drawable resolveDropTarget(ImageView t, ImageView s, Drawable d, View v) { return exchangeDrawables(t, s, d, v); }
    public static Drawable computeDropTarget(ImageView t, ImageView s, Drawable d, View v) { return exchangeDrawables(t, s, d, v); }
    public static Drawable computeDragResult(ImageView t, ImageView s, Drawable d, View v) { return exchangeDrawables(t, s, d, v); }
    public static Drawable swapDrawable(ImageView t, ImageView s, Drawable d, View v) { return exchangeDrawables(t, s, d, v); }
    public static Drawable computeSwap(ImageView t, ImageView s, Drawable d, View v) { return exchangeDrawables(t, s, d, v); }

    // Second half of a drop: the target's previous image goes on the dragged view.
    public static void applyDrawable(ImageView source, View target, Object previous) {
        source.setImageDrawable((Drawable) previous);
    }

    public static void finishSwap(ImageView s, View t, Object p) { applyDrawable(s, t, p); }
    public static void completeSwap(ImageView s, View t, Object p) { applyDrawable(s, t, p); }
    public static void completeExchange(ImageView s, View t, Object p) { applyDrawable(s, t, p); }
    public static void applySwap(ImageView s, View t, Object p) { applyDrawable(s, t, p); }
    public static void applySwappedDrawable(ImageView s, View t, Object p) { applyDrawable(s, t, p); }
    public static void applyExchangedDrawable(ImageView s, View t, Object p) { applyDrawable(s, t, p); }
    public static void applyDrop(ImageView s, View t, Object p) { applyDrawable(s, t, p); }
    public static void swapDragged(ImageView s, View t, Object p) { applyDrawable(s, t, p); }
    public static void swapViews(ImageView s, View t, Object p) { applyDrawable(s, t, p); }
    public static void swapSlots(ImageView s, View t, Object p) { applyDrawable(s, t, p); }
    public static void finishDrop(ImageView s, View t, Object p) { applyDrawable(s, t, p); }
    public static void swapImages(ImageView s, View t, Object p) { applyDrawable(s, t, p); }
}
