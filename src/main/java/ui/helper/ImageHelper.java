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
 * MainActivity's dialogs.
 */
public class ImageHelper {

    // Dialog set-up: no title bar (feature 1), the given layout as content, and one view of it.
    public static View setUpDialog(Dialog dialog, int feature, int layoutRes, int viewId) {
        // The feature must be requested before setContentView; Android throws if content is
        // already set.
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layoutRes);
        return dialog.findViewById(viewId);
    }

    // Copies the dialog window's current attributes into lp, so the caller can change some.
    public static int copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams lp) {
        // Returns copyFrom's bit mask of the fields that changed.
        return lp.copyFrom(dialog.getWindow().getAttributes());
    }

    // Puts lp on the dialog's window and returns that window.
    public static Window applyWindowAttributes(Dialog dialog, WindowManager.LayoutParams lp) {
        dialog.getWindow().setAttributes(lp);
        return dialog.getWindow();
    }

    // The same, returning one of the window's attributes instead.
    public static int calculateDialogHeight(Dialog dialog, WindowManager.LayoutParams lp) { return applyWindowAttributes(dialog, lp).getAttributes().height; }
    public static int resolveGravity(Dialog dialog, WindowManager.LayoutParams lp) { return applyWindowAttributes(dialog, lp).getAttributes().gravity; }
    public static int dialogFlags(Dialog dialog, WindowManager.LayoutParams lp) { return applyWindowAttributes(dialog, lp).getAttributes().flags; }
    public static WindowManager.LayoutParams measureDialog(Dialog dialog, WindowManager.LayoutParams lp) { return applyWindowAttributes(dialog, lp).getAttributes(); }

    // Gives the window a background of the given colour (0: transparent) and returns one view of
    // the dialog. The second argument is only the result of the attribute step before it.
    public static View findDialogView(int color, Object applied, Dialog dialog, int viewId) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        return dialog.findViewById(viewId);
    }

    // True when the slot's tag equals text; the fragments tag an empty slot with "".
    public static boolean tagEquals(View view, String text) {
        // The view must have a tag; a slot with none throws here.
        return text.equals(view.getTag().toString());
    }

    // First half of a drop: the dragged image and its tag go on the target, the target's tag on
    // the dragged view, and each slot's stored path follows its tag, so a rebuilt view and the
    // save check see the swap; the target's previous image is returned for the second half.
    public static Drawable exchangeDrawables(ImageView target, ImageView source, Drawable sourceImage, View targetView) {
        // Read before it is overwritten, for the second half of the swap.
        Drawable previous = target.getDrawable();
        target.setImageDrawable(sourceImage);
        // Held before the target's tag is replaced; otherwise both views would end up with the
        // source tag.
        Object targetTag = target.getTag();
        target.setTag(source.getTag());
        source.setTag(targetTag);
        // Dragging image2 (tag "/a.jpg") onto an empty image5 (tag "") gives image5 "/a.jpg" and
        // image2 "", and fifthPath and secondPath follow their tags.
        storePath(target.getId(), target.getTag().toString());
        storePath(source.getId(), source.getTag().toString());
        return previous;
    }

    // The slot views image1 to image8 keep their paths in firstPath to eighthPath.
    private static void storePath(int slotId, String path) {
        // Views with any other id store nothing.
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

    // Second half of a drop: the target's previous image goes on the dragged view.
    public static void applyDrawable(ImageView source, View target, Object previous) {
        // Null when the target had no image; the dragged view is then cleared.
        source.setImageDrawable((Drawable) previous);
    }
}
