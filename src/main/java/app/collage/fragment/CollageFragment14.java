/*
 * Shows a five-slot collage in which each slot is filled from the system image picker, reopened
 * through an options dialog to replace or edit its image, or swapped with another slot by
 * long-press drag and drop. Slot state is shared through static fields of ImageEditingActivity:
 * initialIndex holds the slot last acted on, firstPath to fifthPath keep each slot's image so a
 * recreated view can restore it, and emptyText, cachedPath and shareReady carry an edit to
 * NewEditActivity and back. A click goes through onClick, which either starts the picker or opens
 * the dialog, and the result comes back to onActivityResult, which routes it by request code and,
 * for the shared replace code, by the pendingReplace flags. onCreateView must run before any of
 * this, since it binds the slot views and their listeners and also fills empty slots from
 * GalleryActivity.imageList.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.NewEditActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;
import com.ortiz.touchview.TouchImageView;

import java.io.File;

import ui.helper.ImageHelper;

/**
 * The fragment is itself the click and drag listener for all five slots, so onClick tells the
 * slots apart by view id, and onDrag treats whichever slot receives the drop as the destination.
 */
public class CollageFragment14 extends Fragment implements View.OnDragListener, View.OnClickListener {

    /**
     * The five slots are bound as TouchImageView in onCreateView. Each slot's tag holds its
     * current image, either a String path or a picker Uri; "" marks an empty slot.
     */
    public ImageView image1, image2, image3, image4, image5, backgroundImage;
    /**
     * Set only by picker results in onActivityResult. A null value is what onClick uses to treat a
     * slot as never picked in this instance, so restored or gallery-filled slots keep these null.
     */
    public Uri image1Uri, image2Uri, image3Uri, image4Uri, image5Uri;
    /**
     * Kept from onCreateView; the same view is returned to the framework.
     */
    public View rootView;
    public LinearLayout container;

    /**
     * Used only by the dialog's change option, so one result branch serves all five slots and the
     * pendingReplace flags pick the slot.
     */
    public int genericPickRequestCode = 200;
    /**
     * These are first-pick codes for slots 2 to 5; slot 1 uses the literal 1 and the editor uses
     * 20. All seven codes (1, 20, 111, 112, 113, 200, 512) are distinct, which lets the else-if
     * chain in onActivityResult match each result to one branch.
     */
    public int image2RequestCode = 512, image3RequestCode = 111, image4RequestCode = 112, image5RequestCode = 113;


    // --- PERSISTENT FLAGS ---
    // Set once a slot has been picked; the next click on that slot opens the options dialog
    public boolean awaitingPick1 = false;
    /**
     * Same meaning for slots 2 to 5. onClick sets these after a first click, onCreateView sets
     * them for gallery-filled slots, and a cancelled pick clears them.
     */
    public boolean awaitingPick2 = false, awaitingPick3 = false, awaitingPick4 = false, awaitingPick5 = false;

    // Marks which slot the result of the generic pick request should replace
    public boolean pendingReplace1 = false, pendingReplace2 = false, pendingReplace3, pendingReplace4, pendingReplace5;

    /**
     * Starts a drag whose real payload travels as local state rather than clip data, so only
     * onDrag in this same app can read which view was dragged.
     */
    public final class LongPressDragListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip is empty because the drop handler never reads it; startDrag still takes a
            // ClipData argument.
            ClipData dragData = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
            // The DragPayload passed here is what onDrag casts getLocalState() to, so every slot
            // drag has to start through this listener.
            view.startDrag(
                    dragData,   // data
                    myShadow,   // drag shadow builder
                    new DragPayload(view),   // local data (to be used in swap)
                    0           // flags
            );
            // Returning true consumes the long press, so the slot's click listener does not also
            // run when a drag starts.
            return true;
        }
    }

    /**
     * Only defers to the framework; slot images are restored in onCreateView, not here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Shows the dialog to edit or change the image of the currently selected slot.
     */
    public final void showImageOptionsDialog() {
        // Built on the hosting activity, so the fragment must be attached when this runs.
        // setUpDialog's result is used as the edit option; the cancel view is looked up on the
        // same dialog.
        final Dialog myDialog = new Dialog(getActivity());
        TextView txtEdit = (TextView) ImageHelper.setUpDialog(myDialog, Window.FEATURE_NO_TITLE, R.layout.custom_dialog, R.id.txtedit);
        ImageView txtcancel = (ImageView) myDialog.findViewById(R.id.txtcancel);
        android.view.WindowManager.LayoutParams dialogParams = new android.view.WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(myDialog, dialogParams);
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the measured dialog spans the full
        // window width.
        dialogParams.width = -1;
        TextView txtChange = (TextView) ImageHelper.findDialogView(Color.TRANSPARENT, ImageHelper.measureDialog(myDialog, dialogParams), myDialog, R.id.txtchangeimage);
        // Every handler in the dialog reads ImageEditingActivity.initialIndex, which onClick sets
        // before it opens the dialog, so the dialog always acts on the slot last clicked.
        txtChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the shared generic request code; onActivityResult picks the target slot
                // from the pendingReplace flags, set here from initialIndex.
                pendingReplace1 = ImageEditingActivity.initialIndex == 1;
                // All five flags are recomputed, not just one, so at most one is true. For
                // example, initialIndex 3 leaves only pendingReplace3 set, and onActivityResult's
                // generic branch then replaces image3. If initialIndex is outside 1 to 5, no flag
                // is set and the pick result changes nothing.
                pendingReplace2 = ImageEditingActivity.initialIndex == 2;
                pendingReplace3 = ImageEditingActivity.initialIndex == 3;
                pendingReplace4 = ImageEditingActivity.initialIndex == 4;
                pendingReplace5 = ImageEditingActivity.initialIndex == 5;
                // The dialog is dismissed after the picker starts; the result arrives later
                // through onActivityResult with code 200.
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), genericPickRequestCode);
                myDialog.dismiss();
            }
        });

        // Sends the slot's current image to NewEditActivity, naming the slot in emptyText so the
        // code-20 result knows where the edited image belongs.
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initialIndex was set by onClick for the tapped slot; a value outside 1 to 5
                // starts no editor but still resets shareReady and dismisses.
                int i = ImageEditingActivity.initialIndex;
                if (i == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    // getTag().toString() works for both tag forms: a picker Uri gives its string
                    // form and a restored path is already a String. On an empty slot the tag is
                    // "", so cachedPath becomes "".
                    ImageEditingActivity.cachedPath = image1.getTag().toString();
                    // Code 20 is handled only by the last branch of onActivityResult, which also
                    // needs shareReady to be true when the result arrives.
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (i == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = image2.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (i == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = image3.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (i == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = image4.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (i == 5) {
                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = image5.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }
                // Cleared on every tap of edit, so a stale true from an earlier edit cannot make
                // the next code-20 result apply; this fragment never sets it back to true.
                ImageEditingActivity.shareReady = false;
                myDialog.dismiss();
            }
        });

        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        // The window attributes are applied again after show(): width -1 (MATCH_PARENT) spans the
        // screen and height -2 (WRAP_CONTENT) fits the content.
        myDialog.show();
        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
        Window window = myDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = -1;
        lp.height = -2;
        window.setAttributes(lp);
    }

    /**
     * Branch order matters: first-pick successes, then first-pick cancels, then the shared replace
     * code, then the edit result. A cancel with code 200 or 20, or any unknown code, falls through
     * and changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first slot checks data for null; the other slot branches call data.getData()
        // without that check.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns the chosen image as a content Uri in the result intent.
            image1Uri = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = image1Uri.toString();
            // Only first picks and gallery fills append to imagePaths; replacements and edits
            // leave it as it is.
            ImageEditingActivity.imagePaths.add(image1Uri.toString());
            b.f.a.x request = b.f.a.t.a(getActivity()).a(image1Uri.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image1, null);
            // The tag becomes the Uri object itself, so the slot no longer reads as empty in
            // onClick, and the edit option can read it back through toString().
            image1.setTag(image1Uri);

        } else if (requestCode == image2RequestCode && resultCode == Activity.RESULT_OK) {
            image2Uri = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = image2Uri.toString();
            b.f.a.x request = b.f.a.t.a(getActivity()).a(image2Uri.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image2, null);
            image2.setTag(image2Uri);
            ImageEditingActivity.imagePaths.add(image2Uri.toString());
            // If user cancelled (RESULT_CANCELED), clear the persistent flag so alternate behaviour can occur
        } else if (requestCode == image3RequestCode && resultCode == Activity.RESULT_OK) {
            image3Uri = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = image3Uri.toString();
            b.f.a.x request = b.f.a.t.a(getActivity()).a(image3Uri.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image3, null);
            image3.setTag(image3Uri);
            ImageEditingActivity.imagePaths.add(image3Uri.toString());
        } else if (requestCode == image4RequestCode && resultCode == Activity.RESULT_OK) {
            image4Uri = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = image4Uri.toString();
            b.f.a.x request = b.f.a.t.a(getActivity()).a(image4Uri.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image4, null);
            image4.setTag(image4Uri);
            ImageEditingActivity.imagePaths.add(image4Uri.toString());
        } else if (requestCode == image5RequestCode && resultCode == Activity.RESULT_OK) {
            image5Uri = data.getData();
            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = image5Uri.toString();
            b.f.a.x request = b.f.a.t.a(getActivity()).a(image5Uri.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image5, null);
            image5.setTag(image5Uri);
            ImageEditingActivity.imagePaths.add(image5Uri.toString());

        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            awaitingPick1 = false;
        } else if (requestCode == image2RequestCode && resultCode == Activity.RESULT_CANCELED) {
            awaitingPick2 = false;
        } else if (requestCode == image3RequestCode && resultCode == Activity.RESULT_CANCELED) {
            awaitingPick3 = false;
        } else if (requestCode == image4RequestCode && resultCode == Activity.RESULT_CANCELED) {
            awaitingPick4 = false;
        } else if (requestCode == image5RequestCode && resultCode == Activity.RESULT_CANCELED) {
            awaitingPick5 = false;


        } else if (requestCode == genericPickRequestCode && resultCode == Activity.RESULT_OK) {
            // Check which flag is set to decide target ImageView; its tag follows the new image
            if (pendingReplace1) {
                // The replacement overwrites the stored path, so a recreated view restores the new
                // image instead of the old one.
                image1Uri = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = image1Uri.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(image1Uri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image1, null);
                image1.setTag(image1Uri);
                // Cleared after use, so a later code-200 result reaches this slot only if the
                // dialog sets the flag again.
                pendingReplace1 = false;
            } else if (pendingReplace2) {
                image2Uri = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = image2Uri.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(image2Uri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image2, null);
                image2.setTag(image2Uri);
                pendingReplace2 = false;
            } else if (pendingReplace3) {
                image3Uri = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = image3Uri.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(image3Uri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image3, null);
                image3.setTag(image3Uri);
                pendingReplace3 = false;
            } else if (pendingReplace4) {
                image4Uri = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = image4Uri.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(image4Uri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image4, null);
                image4.setTag(image4Uri);
                pendingReplace4 = false;
            } else if (pendingReplace5) {
                image5Uri = data.getData();
                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = image5Uri.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(image5Uri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image5, null);
                image5.setTag(image5Uri);
                pendingReplace5 = false;
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 20 && ImageEditingActivity.shareReady) {
            if (ImageEditingActivity.emptyText.equals("img1")) {
                // Whatever cachedPath holds when the result arrives is loaded into the slot and
                // becomes its stored path; before the editor starts it holds that slot's tag.
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image1);
                image1.setTag(ImageEditingActivity.cachedPath);
                // emptyText is cleared so a later result with code 20 cannot be applied to this
                // slot again.
                ImageEditingActivity.emptyText = "";
                ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
            } else if (ImageEditingActivity.emptyText.equals("img2")) {
                // Same handling for slot 2, writing secondPath.
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image2);
                image2.setTag(ImageEditingActivity.cachedPath);
                ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                ImageEditingActivity.emptyText = "";
            } else if (ImageEditingActivity.emptyText.equals("img3")) {
                // Same handling for slot 3, writing thirdPath.
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image3);
                image3.setTag(ImageEditingActivity.cachedPath);
                ImageEditingActivity.emptyText = "";
                ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
            } else if (ImageEditingActivity.emptyText.equals("img4")) {
                // Same handling for slot 4, writing fourthPath.
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image4);
                image4.setTag(ImageEditingActivity.cachedPath);
                ImageEditingActivity.emptyText = "";
                ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
            } else if (ImageEditingActivity.emptyText.equals("img5")) {
                // The fifth slot writes fifthPath like the others, so onCreateView restores the
                // edited path for it.
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image5);
                image5.setTag(ImageEditingActivity.cachedPath.toString());
                ImageEditingActivity.emptyText = "";
                ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath;
            }
            // Cleared even when emptyText matched no slot, so a later code-20 result applies only
            // if shareReady becomes true again.
            ImageEditingActivity.shareReady = false;
        }
    }

    /**
     * Each case handles one slot in three states: already picked and awaiting (open the dialog and
     * arm replacement), no picker Uri yet (pick if the tag is empty, otherwise open the dialog),
     * or picked before (open the dialog only).
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image1: {
                // Set before any branch because both the change and edit options in
                // showImageOptionsDialog read it.
                ImageEditingActivity.initialIndex = 1;
                // If the slot was already picked, the next generic pick result replaces image1
                if (awaitingPick1) {
                    // The dialog's change option recomputes every pendingReplace flag from
                    // initialIndex, so these assignments only last until change is tapped.
                    pendingReplace1 = true; // next generic result -> image1
                    pendingReplace2 = false;
                    showImageOptionsDialog();
                    awaitingPick1 = false;

                } else if (image1Uri == null) {
                    // A slot restored from a stored path or filled from the gallery has a
                    // non-empty tag, so it opens the options dialog instead of the picker.
                    if (ImageHelper.tagEquals(image1, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    } else {
                        showImageOptionsDialog();
                    }
                    // Set whether the picker or the dialog opened; a cancelled pick clears it
                    // again in onActivityResult.
                    awaitingPick1 = true;
                } else {
                    showImageOptionsDialog();
                }
                break;
            }
            case R.id.image2: {
                ImageEditingActivity.initialIndex = 2;
                // Slot 2 follows slot 1's pattern with request code 512; apart from its own flag,
                // it clears only pendingReplace1.
                if (awaitingPick2) {
                    pendingReplace2 = true; // next generic result -> image2
                    pendingReplace1 = false;
                    showImageOptionsDialog();
                    awaitingPick2 = false;
                } else if (image2Uri == null) {
                    if (ImageHelper.tagEquals(image2, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), image2RequestCode);
                    } else {
                        showImageOptionsDialog();
                    }
                    awaitingPick2 = true;
                } else {
                    showImageOptionsDialog();
                }
                break;

            }
            case R.id.image3: {
                ImageEditingActivity.initialIndex = 3;
                // Slot 3 follows the same pattern with request code 111 and clears pendingReplace1
                // and 2.
                if (awaitingPick3) {
                    pendingReplace2 = false; // next generic result -> image3
                    pendingReplace1 = false;
                    pendingReplace3 = true;
                    showImageOptionsDialog();
                    awaitingPick3 = false;
                } else if (image3Uri == null) {
                    if (ImageHelper.tagEquals(image3, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), image3RequestCode);
                    } else {
                        showImageOptionsDialog();
                    }
                    awaitingPick3 = true;
                } else {
                    showImageOptionsDialog();
                }
                break;
            }
            case R.id.image4: {
                ImageEditingActivity.initialIndex = 4;
                // Slot 4 follows the same pattern with request code 112 and clears pendingReplace1
                // to 3.
                if (awaitingPick4) {
                    pendingReplace2 = false; // next generic result -> image4
                    pendingReplace1 = false;
                    pendingReplace3 = false;
                    pendingReplace4 = true;
                    showImageOptionsDialog();
                    awaitingPick4 = false;
                } else if (image4Uri == null) {
                    if (ImageHelper.tagEquals(image4, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), image4RequestCode);
                    } else {
                        showImageOptionsDialog();
                    }
                    awaitingPick4 = true;
                } else {
                    showImageOptionsDialog();
                }
                break;

            }
            case R.id.image5: {
                ImageEditingActivity.initialIndex = 5;
                // Slot 5 follows the same pattern with request code 113 and clears every other
                // pendingReplace flag.
                if (awaitingPick5) {
                    pendingReplace2 = false; // next generic result -> image5
                    pendingReplace1 = false;
                    pendingReplace3 = false;
                    pendingReplace4 = false;
                    pendingReplace5 = true;
                    showImageOptionsDialog();
                    awaitingPick5 = false;
                } else if (image5Uri == null) {
                    if (ImageHelper.tagEquals(image5, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), image5RequestCode);
                    } else {
                        showImageOptionsDialog();
                    }
                    awaitingPick5 = true;
                } else {
                    showImageOptionsDialog();
                }
                break;

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.collage_5_3, container, false);
        // this. is needed because the container parameter hides the field of the same name.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundImage = rootView.findViewById(R.id.imgbg);

        // The casts need the layout to declare these ids as TouchImageView; otherwise they throw
        // ClassCastException.
        image1 = (TouchImageView) rootView.findViewById(R.id.image1);
        // Each slot gets its own long-click listener, while the fragment handles clicks and drops
        // for all of them.
        image1.setOnLongClickListener(new LongPressDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips the slot's drawing to its outline, so the images keep the shape of the view's
        // background.
        image1.setClipToOutline(true);
        image2 = (TouchImageView) rootView.findViewById(R.id.image2);
        image2.setOnLongClickListener(new LongPressDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);
        image3 = (TouchImageView) rootView.findViewById(R.id.image3);
        image3.setOnLongClickListener(new LongPressDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);
        image4 = (TouchImageView) rootView.findViewById(R.id.image4);
        image4.setOnLongClickListener(new LongPressDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);
        image5 = (TouchImageView) rootView.findViewById(R.id.image5);
        image5.setOnLongClickListener(new LongPressDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);
        // Empty tags come first so tagEquals in onClick sees an empty slot unless a stored or
        // picked path replaces the tag below.
        image1.setTag("");
        image2.setTag("");
        image3.setTag("");
        image4.setTag("");
        image5.setTag("");
        // The static paths outlive this view, so recreating the fragment shows the same images. A
        // slot with a non-empty path gets that path as its tag and its image reloaded.
        if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
            image1.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), image1);
        }
        if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.secondPath.toString(), image2);
            image2.setTag(ImageEditingActivity.secondPath);
        }
        if (!ImageEditingActivity.thirdPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), image3);
            image3.setTag(ImageEditingActivity.thirdPath);
        }
        if (!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {
            image4.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fourthPath.toString(), image4);
        }
        if (!ImageEditingActivity.fifthPath.equalsIgnoreCase("")) {
            image5.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fifthPath.toString(), image5);
        }

        // Runs after the stored paths are applied; a slot whose path was restored just above keeps
        // it, so an edit or a swap survives the view being recreated.
        if (GalleryActivity.imageList.size() != 0) {
            // Any exception thrown while filling ends the loop quietly; slots filled before it
            // keep their images and flags.
            try {
                for (int p = 0; p <= GalleryActivity.imageList.size(); p++) {
                    if (p == 0 && ImageEditingActivity.firstPath.equals("")) {
                        // Gallery entries are turned into files through toString(), so they must
                        // be file system paths and not content Uris.
                        File f = new File(GalleryActivity.imageList.get(p).toString());
                        // initialIndex ends up pointing at the last slot filled here.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(p).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(p).toString());

                        b.f.a.x request = b.f.a.t.a(getActivity()).a(f);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image1, null);
                        image1.setTag(GalleryActivity.imageList.get(p).toString());
                        // Every slot filled here sets its own awaitingPick flag, so its next
                        // click goes to the options dialog through this flag.
                        awaitingPick1 = true;
                    }

                    // Same fill for slot 2, from the second gallery entry.
                    if (p == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File f = new File(GalleryActivity.imageList.get(p).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(p).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(p).toString());


                        b.f.a.x request = b.f.a.t.a(getActivity()).a(f);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image2, null);
                        image2.setTag(GalleryActivity.imageList.get(p).toString());
                        awaitingPick2 = true;
                    }

                    // Same fill for slot 3, from the third gallery entry.
                    if (p == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File f = new File(GalleryActivity.imageList.get(p).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(p).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(p).toString());


                        b.f.a.x request = b.f.a.t.a(getActivity()).a(f);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image3, null);
                        image3.setTag(GalleryActivity.imageList.get(p).toString());
                        awaitingPick3 = true;
                    }
                    // Same fill for slot 4, from the fourth gallery entry.
                    if (p == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File f = new File(GalleryActivity.imageList.get(p).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(p).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(p).toString());
                        b.f.a.x request = b.f.a.t.a(getActivity()).a(f);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image4, null);
                        image4.setTag(GalleryActivity.imageList.get(p).toString());
                        awaitingPick4 = true;
                    }
                    // Same fill for slot 5, from the fifth gallery entry.
                    if (p == 4 && ImageEditingActivity.fifthPath.equals("")) {
                        File f = new File(GalleryActivity.imageList.get(p).toString());
                        ImageEditingActivity.initialIndex = 5;
                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(p).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(p).toString());

                        b.f.a.x request = b.f.a.t.a(getActivity()).a(f);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image5, null);
                        image5.setTag(GalleryActivity.imageList.get(p).toString());
                        awaitingPick5 = true;
                    }
                }
            } catch (Exception unused) {
            }
        }
        return rootView;
    }

    @Override
    public boolean onDrag(View destinationView, DragEvent event) {
        // Only the drop is acted on, but true is returned for every event. Android sends a view
        // the rest of a drag, including the drop, only if it returned true to ACTION_DRAG_STARTED.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView destView = (ImageView) destinationView;
            // Assumes the drag was started by LongPressDragListener, whose DragPayload is the
            // local state. Dropping a slot onto itself makes the source and destination the same
            // view.
            ImageView sourceView = (ImageView) ((DragPayload) event.getLocalState()).draggedView;
            // The source drawable is read before the exchange so that it is not lost when the
            // views' contents change.
            android.graphics.drawable.Drawable sourceImage = sourceView.getDrawable();
            ImageHelper.applyDrawable(sourceView, destinationView, ImageHelper.exchangeDrawables(destView, sourceView, sourceImage, destinationView));
        }
        return true;
    }

    /**
     * Carries the dragged view from onLongClick to onDrag as the drag's local state.
     */
    public class DragPayload {
        public View draggedView;

        public DragPayload(View dragView) {
            draggedView = dragView;
        }
    }
}
