/*
 * Runs a six-slot photo collage screen. Each slot is filled from path fields kept in
 * ImageEditingActivity or from GalleryActivity.imageList. Tapping a slot picks, replaces or edits
 * its photo, and a long press drags one slot's picture onto another. A tap sets
 * ImageEditingActivity.initialIndex before the options dialog reads it. Each picker or editor is
 * launched with a request code that onActivityResult uses, along with the per-slot replace and
 * awaiting flags, to find the slot to update. Slot state is kept in three places that this class
 * updates together: the view tags, the static path fields and the pickedUri fields.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import ui.helper.ImageHelper;

import java.io.File;

/**
 * The fragment is its own click and drag listener for all six slot views, and onClick dispatches
 * by view id. A new slot must be wired up in onCreateView and also needs its own case in onClick.
 */
public class CollageFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * These hold the last URI the picker returned for each slot, or null until one arrives. Once a
     * slot's value is non-null, onClick opens the options dialog for that slot instead of the
     * picker.
     */
    public Uri pickedUri1, pickedUri2, pickedUri3, pickedUri4, pickedUri5, pickedUri6;

    public LinearLayout photoContainer;
    /**
     * The slot views are bound in onCreateView. Slot view N matches
     * ImageEditingActivity.initialIndex value N, the Nth path field and the Nth pickedUri field.
     */
    public ImageView backgroundImage, slotImage2, slotImage1, slotImage3, slotImage4, slotImage5, slotImage6;

    /**
     * All request codes here, the literal 1 used for slot 1 and the literal 20 used for editing
     * must stay distinct, because onActivityResult tests them in a fixed if-else order. For
     * example, if slotRequestCode3 were changed to 200, a successful change-image result would be
     * taken as a slot 3 pick and the replace branch would never run.
     */
    public int pickRequestCode = 200;                        // Change-image picker
    public int slotRequestCode2 = 512;                       // Slot 2
    public int slotRequestCode3 = 111;                       // Slot 3
    public int slotRequestCode4 = 112;                       // Slot 4
    public int slotRequestCode5 = 113;                       // Slot 5
    public int slotRequestCode6 = 114;                       // Slot 6

    /**
     * The replace flags choose which slot a pickRequestCode result goes to. The change action sets
     * all six from initialIndex, so at most one is true when that picker opens. The awaiting flags
     * flip on each tap of a filled slot (see onClick), are set when the gallery list fills a slot
     * and are cleared when a first-time pick is canceled.
     */
    public boolean replaceSlot1Pending = false;   // replace slot1 with the next change-image pick
    public boolean awaitingSlot1Pick = false;     // slot1 already filled or picker opened
    public boolean replaceSlot2Pending = false;
    public boolean awaitingSlot2Pick = false;
    public boolean replaceSlot3Pending = false;
    public boolean awaitingSlot3Pick = false;
    public boolean replaceSlot4Pending = false;
    public boolean awaitingSlot4Pick = false;
    public boolean replaceSlot5Pending = false;
    public boolean awaitingSlot5Pick = false;
    public boolean replaceSlot6Pending = false;
    public boolean awaitingSlot6Pick = false;
    /**
     * Holds the inflated root assigned in onCreateView; it stays null until that method has run.
     */
    public View rootView;

    /**
     * A long press starts a drag of the pressed slot. The ClipData carries no content; the view
     * itself travels as the drag's local state, wrapped in DragData, which onDrag unwraps on drop.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Create a new ClipData.
            ClipData data = ClipData.newPlainText("", "");

            // Instantiates the drag shadow builder.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

            // Starts the drag
            v.startDrag(data,  // the data to be dragged
                    shadowBuilder,  // the drag shadow builder
                    new DragData(v), // local state: the dragged view
                    0      // no flags
            );

            // Returning true consumes the long press, so Android does not also deliver a click to
            // onClick when the finger lifts.
            return true;
        }
    }

    /**
     * Builds the view and fills the slots in two passes: first from the six static path fields,
     * then from GalleryActivity.imageList for any slot whose path is still empty. Every slot gets
     * its listeners and an empty-string tag before either pass, so later getTag().toString() calls
     * never meet a null tag on these views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would fail when the fragment is added.
        View v =  inflater.inflate(R.layout.collage_6_8, container, false);
        this.rootView = v;

        photoContainer = (LinearLayout) v.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = (ImageView) v.findViewById(R.id.imgbg);
        // The casts need image1 to image6 in collage_6_8 to be TouchImageView instances, or they
        // throw ClassCastException. Each slot gets the same three listeners, with this fragment
        // handling both clicks and drops.
        slotImage1 = (TouchImageView) v.findViewById(R.id.image1);
        slotImage1.setOnLongClickListener(new DragStartListener());
        slotImage1.setOnClickListener(this);
        slotImage1.setOnDragListener(this);
        // Clipping to the outline keeps a zoomed or panned picture drawn inside the slot view's
        // outline instead of spilling past its shape.
        slotImage1.setClipToOutline(true);

        slotImage2 = (TouchImageView) v.findViewById(R.id.image2);
        slotImage2.setOnLongClickListener(new DragStartListener());
        slotImage2.setOnClickListener(this);
        slotImage2.setOnDragListener(this);
        slotImage2.setClipToOutline(true);

        slotImage3 = (TouchImageView) v.findViewById(R.id.image3);
        slotImage3.setOnLongClickListener(new DragStartListener());
        slotImage3.setOnClickListener(this);
        slotImage3.setOnDragListener(this);
        slotImage3.setClipToOutline(true);

        slotImage4 = (TouchImageView) v.findViewById(R.id.image4);
        slotImage4.setOnLongClickListener(new DragStartListener());
        slotImage4.setOnClickListener(this);
        slotImage4.setOnDragListener(this);
        slotImage4.setClipToOutline(true);

        slotImage5 = (TouchImageView) v.findViewById(R.id.image5);
        slotImage5.setOnLongClickListener(new DragStartListener());
        slotImage5.setOnClickListener(this);
        slotImage5.setOnDragListener(this);
        slotImage5.setClipToOutline(true);

        slotImage6 = (TouchImageView) v.findViewById(R.id.image6);
        slotImage6.setOnLongClickListener(new DragStartListener());
        slotImage6.setOnClickListener(this);
        slotImage6.setOnDragListener(this);
        slotImage6.setClipToOutline(true);

        // The empty tag marks a slot with no picture, and onClick tests it to decide between
        // opening the picker and opening the options dialog. Any path-based branch below replaces
        // it.
        slotImage1.setTag("");
        slotImage2.setTag("");
        slotImage3.setTag("");
        slotImage4.setTag("");
        slotImage5.setTag("");
        slotImage6.setTag("");
        // Restores slots from the static path fields, which outlive this view. A path may be a
        // file path from the gallery list or a content URI string from the picker, and both are
        // passed to ImageEditingActivity.loadImage.
        if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
            slotImage1.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), slotImage1);
        }

        // Slots 2 to 6 repeat the same test. The order of setTag and loadImage differs between
        // slots, but each slot ends with the same tag and image either way.
        if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {

            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.secondPath.toString(), slotImage2);
            slotImage2.setTag(ImageEditingActivity.secondPath);
        }

        if (!ImageEditingActivity.thirdPath.equalsIgnoreCase("")) {

            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), slotImage3);
            slotImage3.setTag(ImageEditingActivity.thirdPath);
        }

        if (!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {
            slotImage4.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fourthPath.toString(), slotImage4);
        }

        if (!ImageEditingActivity.fifthPath.equalsIgnoreCase("")) {
            slotImage5.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fifthPath.toString(), slotImage5);
        }

        if (!ImageEditingActivity.sixthPath.equalsIgnoreCase("")) {
            slotImage6.setTag(ImageEditingActivity.sixthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.sixthPath.toString(), slotImage6);
        }
        // Images chosen in GalleryActivity fill the slots in order, with the first selected image
        // going to slot 1. A slot whose path was restored just above keeps it, so an edit or a swap
        // survives the view being recreated; each placed image is also appended to
        // ImageEditingActivity.imagePaths.
        if (GalleryActivity.imageList.size() != 0) {
            // Example: with three paths in imageList and all six path fields empty, k = 0, 1 and 2
            // fill slots 1 to 3. imagePaths gains three entries, awaitingSlot1Pick to
            // awaitingSlot3Pick become true, and initialIndex ends at 3. Any exception raised
            // inside the loop stops it without placing the remaining entries.
            try {
                for (int k = 0; k <= GalleryActivity.imageList.size(); k++) {
                    // Only an empty slot 1 takes entry 0. If firstPath is already set, entry 0 is
                    // skipped rather than moved to a later free slot, and the same holds for each
                    // index below.
                    if (k == 0 && ImageEditingActivity.firstPath.equals("")) {
                        File imgfile = new File(GalleryActivity.imageList.get(k).toString());
                        // initialIndex is overwritten on every fill, so after the loop it names
                        // the last slot placed, which the options dialog acts on until a tap
                        // changes it.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(k).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(k).toString());
                        b.f.a.x request = b.f.a.t.a(getActivity()).a(imgfile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(slotImage1, null);
                        // The tag is the plain path string, which the edit action later copies
                        // into cachedPath for the editor.
                        slotImage1.setTag(GalleryActivity.imageList.get(k).toString());
                        // pickedUri1 stays null for a gallery-filled slot. Setting this flag sends
                        // the first tap on the slot into the awaiting branch of onClick, which
                        // shows the options dialog rather than the picker.
                        awaitingSlot1Pick = true;
                    }
                    if (k == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File imgfile = new File(GalleryActivity.imageList.get(k).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(k).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(k).toString());
                        b.f.a.x request = b.f.a.t.a(getActivity()).a(imgfile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(slotImage2, null);
                        slotImage2.setTag(GalleryActivity.imageList.get(k).toString());

                        // This branch and the ones after it set the awaiting flag of their own
                        // slot.
                        awaitingSlot2Pick = true;
                    }
                    if (k == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File imgfile = new File(GalleryActivity.imageList.get(k).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(k).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(k).toString());
                        b.f.a.x request = b.f.a.t.a(getActivity()).a(imgfile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(slotImage3, null);
                        slotImage3.setTag(GalleryActivity.imageList.get(k).toString());
                        awaitingSlot3Pick = true;
                    }
                    if (k == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File imgfile = new File(GalleryActivity.imageList.get(k).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(k).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(k).toString());
                        b.f.a.x request = b.f.a.t.a(getActivity()).a(imgfile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(slotImage4, null);
                        slotImage4.setTag(GalleryActivity.imageList.get(k).toString());
                        awaitingSlot4Pick = true;
                    }
                    if (k == 4 && ImageEditingActivity.fifthPath.equals("")) {
                        File imgfile = new File(GalleryActivity.imageList.get(k).toString());
                        ImageEditingActivity.initialIndex = 5;
                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(k).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(k).toString());
                        b.f.a.x request = b.f.a.t.a(getActivity()).a(imgfile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(slotImage5, null);
                        slotImage5.setTag(GalleryActivity.imageList.get(k).toString());
                        awaitingSlot5Pick = true;
                    }
                    // Index 5 fills the last slot; entries from the seventh onward match no branch
                    // and are never placed.
                    if (k == 5 && ImageEditingActivity.sixthPath.equals("")) {
                        File imgfile = new File(GalleryActivity.imageList.get(k).toString());
                        ImageEditingActivity.initialIndex = 6;
                        ImageEditingActivity.sixthPath = GalleryActivity.imageList.get(k).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(k).toString());
                        b.f.a.x request = b.f.a.t.a(getActivity()).a(imgfile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(slotImage6, null);
                        slotImage6.setTag(GalleryActivity.imageList.get(k).toString());
                        awaitingSlot6Pick = true;
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return v;

    }

    /**
     * Builds the per-slot options dialog with change, edit and cancel actions. It acts on
     * whichever slot the last tap recorded through initialIndex, not on a
     * slot passed in.
     */
    public final void showOptionsDialog() {
        // Create custom dialog object
        final Dialog dialog = new Dialog(getActivity());
        TextView txtedit = (TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog, R.id.txtedit);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.txtcancel);
        // The window attributes are copied, set to full width and applied before the change label
        // is looked up. The same widening is done again after show() at the end of this method.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, wmlp);
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Change image: pick a new photo from the gallery
        TextView changeimage = (TextView) ImageHelper.findDialogView(0,
                ImageHelper.applyWindowAttributes(dialog, wmlp), dialog, R.id.txtchangeimage);
        // The change action starts a fresh gallery pick whose result goes through the
        // pickRequestCode branch of onActivityResult.
        changeimage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Exactly one flag becomes true when initialIndex is 1 to 6, and none otherwise,
                // overriding whatever onClick left in them. For example, with initialIndex 4 only
                // replaceSlot4Pending is true, so the picked image lands in slot 4.
                replaceSlot1Pending = ImageEditingActivity.initialIndex == 1;
                replaceSlot2Pending = ImageEditingActivity.initialIndex == 2;
                replaceSlot3Pending = ImageEditingActivity.initialIndex == 3;
                replaceSlot4Pending = ImageEditingActivity.initialIndex == 4;
                replaceSlot5Pending = ImageEditingActivity.initialIndex == 5;
                replaceSlot6Pending = ImageEditingActivity.initialIndex == 6;
                Intent pickIntent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The change action always uses pickRequestCode. The replace flags, set just above
                // from initialIndex, route the result to the slot this dialog was opened for.
                startActivityForResult(pickIntent, pickRequestCode);
                // The dialog is dismissed right after launching the picker and plays no part in
                // handling the result.
                dialog.dismiss();
            }

        });
        txtedit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The edit action hands the slot to the editor through static fields: emptyText
                // names the slot as img1 to img6, and cachedPath holds its current tag.
                // onActivityResult reads the same two fields when request code 20 returns.
                if (ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    // The tag may be the empty string, a path string or a Uri object, depending on
                    // how the slot was filled, so toString() gives cachedPath a string in each
                    // case.
                    ImageEditingActivity.cachedPath = slotImage1.getTag().toString();
                    Intent editPhotoIntent = new Intent(getActivity(), NewEditActivity.class);
                    // Every slot launches the editor with request code 20; on return the slot is
                    // identified by emptyText, not by the code.
                    startActivityForResult(editPhotoIntent, 20);
                } else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = slotImage2.getTag().toString();
                    Intent editPhotoIntent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(editPhotoIntent, 20);

                } else if (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = slotImage3.getTag().toString();
                    Intent editPhotoIntent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(editPhotoIntent, 20);

                } else if (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = slotImage4.getTag().toString();
                    Intent editPhotoIntent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(editPhotoIntent, 20);

                } else if (ImageEditingActivity.initialIndex == 5) {
                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = slotImage5.getTag().toString();
                    Intent editPhotoIntent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(editPhotoIntent, 20);

                } else if (ImageEditingActivity.initialIndex == 6) {
                    ImageEditingActivity.emptyText = "img6";
                    ImageEditingActivity.cachedPath = slotImage6.getTag().toString();
                    Intent editPhotoIntent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(editPhotoIntent, 20);

                }

                // Cleared before the editor returns, so the code-20 branch applies cachedPath only
                // if shareReady is set to true while the editor is open. If initialIndex matched
                // no slot above, only this reset and the dismiss run.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }

        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        // After show(), the shown window's current attributes are copied and applied again with
        // full width and a height fitted to the content.
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    /**
     * Dispatches by request code in a fixed order: first-time picks for slots 1 to 6, then their
     * cancels, then the change-image pick routed by the replace flags, then the edit result on
     * code 20. A first-time pick sets the slot's pickedUri, path field, tag and initialIndex and
     * appends to imagePaths; a replacement does all of these except the append.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery pick for an empty slot
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // getData() returns the chosen image's content URI. firstPath stores its string form
            // while the tag holds the Uri object itself, and code that reads either one calls
            // toString().
            pickedUri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = pickedUri1.toString();
            ImageEditingActivity.imagePaths.add(pickedUri1.toString());

            // The picture is requested from the URI string here, whereas the gallery fill in
            // onCreateView passes a File built from a path.
            b.f.a.x request = b.f.a.t.a(getActivity()).a(pickedUri1.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(slotImage1, null);
            slotImage1.setTag(pickedUri1);

        } else if (requestCode == slotRequestCode2 && resultCode == Activity.RESULT_OK) {

            // Slots 2 to 6 repeat the slot 1 steps with their own request code, fields and view.
            // imagePaths is appended after the tag is set rather than before, which leaves its
            // contents the same.
            pickedUri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = pickedUri2.toString();
            b.f.a.x request = b.f.a.t.a(getActivity()).a(pickedUri2.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(slotImage2, null);
            slotImage2.setTag(pickedUri2);
            ImageEditingActivity.imagePaths.add(pickedUri2.toString());

        } else if (requestCode == slotRequestCode3 && resultCode == Activity.RESULT_OK) {

            pickedUri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = pickedUri3.toString();

            b.f.a.x request = b.f.a.t.a(getActivity()).a(pickedUri3.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(slotImage3, null);
            slotImage3.setTag(pickedUri3);
            ImageEditingActivity.imagePaths.add(pickedUri3.toString());

        } else if (requestCode == slotRequestCode4 && resultCode == Activity.RESULT_OK) {

            pickedUri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = pickedUri4.toString();

            b.f.a.x request = b.f.a.t.a(getActivity()).a(pickedUri4.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(slotImage4, null);
            slotImage4.setTag(pickedUri4);
            ImageEditingActivity.imagePaths.add(pickedUri4.toString());

        } else if (requestCode == slotRequestCode5 && resultCode == Activity.RESULT_OK) {

            pickedUri5 = data.getData();
            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = pickedUri5.toString();

            b.f.a.x request = b.f.a.t.a(getActivity()).a(pickedUri5.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(slotImage5, null);
            slotImage5.setTag(pickedUri5);
            ImageEditingActivity.imagePaths.add(pickedUri5.toString());

        } else if (requestCode == slotRequestCode6 && resultCode == Activity.RESULT_OK) {

            pickedUri6 = data.getData();
            ImageEditingActivity.initialIndex = 6;
            ImageEditingActivity.sixthPath = pickedUri6.toString();
            b.f.a.x request = b.f.a.t.a(getActivity()).a(pickedUri6.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(slotImage6, null);
            slotImage6.setTag(pickedUri6);
            ImageEditingActivity.imagePaths.add(pickedUri6.toString());

        }

        // Handle user cancel from the picker
        else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            // Clearing the awaiting flag after a cancel means the next tap on this still-empty
            // slot opens the picker again instead of the dialog. A canceled change-image pick
            // (pickRequestCode) matches none of these branches, so its replace flag stays set
            // until the next change action resets all six.
            awaitingSlot1Pick = false;
        } else if (requestCode == slotRequestCode2 && resultCode == Activity.RESULT_CANCELED) {
            awaitingSlot2Pick = false;
        } else if (requestCode == slotRequestCode3 && resultCode == Activity.RESULT_CANCELED) {
            awaitingSlot3Pick = false;
        } else if (requestCode == slotRequestCode4 && resultCode == Activity.RESULT_CANCELED) {
            awaitingSlot4Pick = false;
        } else if (requestCode == slotRequestCode5 && resultCode == Activity.RESULT_CANCELED) {
            awaitingSlot5Pick = false;
        } else if (requestCode == slotRequestCode6 && resultCode == Activity.RESULT_CANCELED) {
            awaitingSlot6Pick = false;
        }

        // Handle replace-flow selection: use pickRequestCode
        else if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            // Only the first replace flag that is set is used. The change action sets exactly the
            // flag of the dialog's slot from initialIndex. A replace updates the slot tag, so Edit
            // opens the image shown, but not imagePaths.
            if (replaceSlot1Pending) {
                // Example: tapping slot 1 and then choosing Change sets initialIndex 1 and only
                // replaceSlot1Pending. The returned URI then replaces firstPath, pickedUri1, the
                // tag and the picture of slot 1, while imagePaths keeps the entry added when the
                // slot was first filled.
                pickedUri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = pickedUri1.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(pickedUri1.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(slotImage1, null);
                slotImage1.setTag(pickedUri1);
                replaceSlot1Pending = false;

            } else if (replaceSlot2Pending) {
                pickedUri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = pickedUri2.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(pickedUri2.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(slotImage2, null);
                slotImage2.setTag(pickedUri2);
                replaceSlot2Pending = false;

            } else if (replaceSlot3Pending) {
                pickedUri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = pickedUri3.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(pickedUri3.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(slotImage3, null);
                slotImage3.setTag(pickedUri3);
                replaceSlot3Pending = false;

            } else if (replaceSlot4Pending) {
                pickedUri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = pickedUri4.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(pickedUri4.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(slotImage4, null);
                slotImage4.setTag(pickedUri4);
                replaceSlot4Pending = false;

            } else if (replaceSlot5Pending) {
                pickedUri5 = data.getData();
                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = pickedUri5.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(pickedUri5.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(slotImage5, null);
                slotImage5.setTag(pickedUri5);
                replaceSlot5Pending = false;

            } else if (replaceSlot6Pending) {
                pickedUri6 = data.getData();
                ImageEditingActivity.initialIndex = 6;
                ImageEditingActivity.sixthPath = pickedUri6.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(pickedUri6.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(slotImage6, null);
                slotImage6.setTag(pickedUri6);
                replaceSlot6Pending = false;

            }
        }

        // Editing result
        else if (resultCode == Activity.RESULT_OK) {
            // Only request code 20 is handled here; any other successful result that no branch
            // above matched is ignored.
            switch (requestCode) {
                case 20:
                    // The editor's output is applied only when shareReady is true. emptyText picks
                    // the slot, and cachedPath becomes that slot's picture, tag and path field.
                    // emptyText and shareReady are then reset, so a later return with code 20
                    // cannot apply the same path again.
                    if (ImageEditingActivity.shareReady) {
                        if (ImageEditingActivity.emptyText.equals("img1")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), slotImage1);
                            slotImage1.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
                        } else if (ImageEditingActivity.emptyText.equals("img2")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), slotImage2);
                            slotImage2.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                            ImageEditingActivity.emptyText = "";
                        } else if (ImageEditingActivity.emptyText.equals("img3")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), slotImage3);
                            slotImage3.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
                        } else if (ImageEditingActivity.emptyText.equals("img4")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), slotImage4);
                            slotImage4.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
                        } else if (ImageEditingActivity.emptyText.equals("img5")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), slotImage5);
                            // Slots 5 and 6 store cachedPath.toString() as the tag while the other
                            // slots store cachedPath itself. A later getTag().toString() yields
                            // the same text either way.
                            slotImage5.setTag(ImageEditingActivity.cachedPath.toString());
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath;
                        } else if (ImageEditingActivity.emptyText.equals("img6")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), slotImage6);
                            slotImage6.setTag(ImageEditingActivity.cachedPath.toString());
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.sixthPath = ImageEditingActivity.cachedPath;
                        }
                        ImageEditingActivity.shareReady = false;
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * initialIndex is set to the tapped slot before anything else, because showOptionsDialog and
     * all its actions read it. For each slot, the awaiting flag sends alternate taps on a filled
     * slot through two branches that both show the dialog, while a tap on an empty slot opens the
     * picker.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.image1:
                ImageEditingActivity.initialIndex = 1;
                // Slot already picked once: offer the options dialog and remember which slot to replace
                if (awaitingSlot1Pick) {
                    // mark that we want to replace slot1 when picker returns
                    replaceSlot1Pending = true;
                    // clear slot2's pending flag
                    replaceSlot2Pending = false;
                    // The Change action reassigns all six replace flags from initialIndex, so the
                    // flags set in this branch do not decide where a change pick lands.
                    showOptionsDialog();
                    awaitingSlot1Pick = false;

                } else {
                    // Trace for an empty slot 1: the tag is empty, so the picker opens with code 1
                    // and awaiting becomes true. After a successful pick pickedUri1 is set, and
                    // later taps alternate between the awaiting branch and the else branch, each
                    // showing the dialog. After a cancel, awaiting is cleared and the next tap
                    // opens the picker again.
                    if (pickedUri1 == null) {
                        if (ImageHelper.tagEquals(slotImage1, "")) {
                            Intent loadImageIntent1 = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(loadImageIntent1, 1);
                        } else {
                            showOptionsDialog();
                        }
                        // mark that we're waiting for the picker result for this slot
                        awaitingSlot1Pick = true;

                    } else {
                        // slot already has an image, show options
                        showOptionsDialog();
                    }
                }
                break;

            case R.id.image2:
                // Slots 2 to 6 follow slot 1's logic. Their awaiting branches differ in which
                // replace flags they clear: slot 1 clears slot 2's flag, and slot N clears those
                // of slots 1 to N minus 1. The Change action resets all six flags anyway.
                ImageEditingActivity.initialIndex = 2;
                if (awaitingSlot2Pick) {
                    // slot already picked once; prepare replace flag
                    replaceSlot2Pending = true;
                    replaceSlot1Pending = false;
                    showOptionsDialog();
                    awaitingSlot2Pick = false;

                } else {
                    if (pickedUri2 == null) {
                        if (ImageHelper.tagEquals(slotImage2, "")) {
                            Intent loadImageIntent2 = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Slots 2 to 6 use their slotRequestCode fields, while slot 1 alone
                            // uses the literal 1 that onActivityResult also tests.
                            startActivityForResult(loadImageIntent2, slotRequestCode2);
                        } else {
                            showOptionsDialog();
                        }
                        awaitingSlot2Pick = true;

                    } else {
                        showOptionsDialog();
                    }
                }
                break;

            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                if (awaitingSlot3Pick) {
                    // slot already picked once; prepare replace flag
                    replaceSlot2Pending = false;
                    replaceSlot1Pending = false;
                    replaceSlot3Pending = true;
                    showOptionsDialog();
                    awaitingSlot3Pick = false;

                } else {
                    if (pickedUri3 == null) {
                        if (ImageHelper.tagEquals(slotImage3, "")) {
                            Intent loadImageIntent3 = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(loadImageIntent3, slotRequestCode3);
                        } else {
                            showOptionsDialog();
                        }
                        awaitingSlot3Pick = true;

                    } else {
                        showOptionsDialog();
                    }
                }
                break;

            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (awaitingSlot4Pick) {
                    // slot already picked once; prepare replace flag
                    replaceSlot2Pending = false;
                    replaceSlot1Pending = false;
                    replaceSlot3Pending = false;
                    replaceSlot4Pending = true;
                    showOptionsDialog();
                    awaitingSlot4Pick = false;

                } else {
                    if (pickedUri4 == null) {
                        if (ImageHelper.tagEquals(slotImage4, "")) {
                            Intent loadImageIntent4 = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(loadImageIntent4, slotRequestCode4);
                        } else {
                            showOptionsDialog();
                        }
                        awaitingSlot4Pick = true;

                    } else {
                        showOptionsDialog();
                    }
                }
                break;

            case R.id.image5:
                ImageEditingActivity.initialIndex = 5;
                if (awaitingSlot5Pick) {
                    // slot already picked once; prepare replace flag
                    replaceSlot2Pending = false;
                    replaceSlot1Pending = false;
                    replaceSlot3Pending = false;
                    replaceSlot4Pending = false;
                    replaceSlot5Pending = true;
                    showOptionsDialog();
                    awaitingSlot5Pick = false;

                } else {
                    if (pickedUri5 == null) {
                        if (ImageHelper.tagEquals(slotImage5, "")) {
                            Intent loadImageIntent5 = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(loadImageIntent5, slotRequestCode5);
                        } else {
                            showOptionsDialog();
                        }
                        awaitingSlot5Pick = true;

                    } else {
                        showOptionsDialog();
                    }
                }
                break;

            case R.id.image6:
                ImageEditingActivity.initialIndex = 6;
                if (awaitingSlot6Pick) {
                    // slot already picked once; prepare replace flag
                    replaceSlot2Pending = false;
                    replaceSlot1Pending = false;
                    replaceSlot3Pending = false;
                    replaceSlot4Pending = false;
                    replaceSlot5Pending = false;
                    replaceSlot6Pending = true;
                    showOptionsDialog();
                    awaitingSlot6Pick = false;

                } else {
                    if (pickedUri6 == null) {
                        if (ImageHelper.tagEquals(slotImage6, "")) {
                            Intent loadImageIntent6 = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(loadImageIntent6, slotRequestCode6);
                        } else {
                            showOptionsDialog();
                        }
                        awaitingSlot6Pick = true;

                    } else {
                        showOptionsDialog();
                    }
                }
                break;
        }
    }

    /**
     * Returns true for every event. Returning true on ACTION_DRAG_STARTED keeps this slot
     * receiving events for the rest of the drag, so ACTION_DROP reaches it. On a drop, the target
     * is the slot under the finger and the source is the slot that started the drag.
     */
    @Override
    public boolean onDrag(android.view.View v, DragEvent event) {
        // Handles each of the expected events.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // Gets a reference to the dragged view.
                ImageView target, source;

                target = (ImageView) v;
                // getLocalState() is filled only for drags started in this activity, here by
                // DragStartListener. A drag started any other way would not carry a DragData and
                // would fail this cast.
                source = (ImageView) ((DragData) event.getLocalState()).view;

                // Java evaluates source.getDrawable() and then the inner exchangeDrawables call
                // before applyDrawable runs. The source's drawable is therefore captured before
                // either helper runs, and applyDrawable receives the exchange's return value along
                // with both views.
                ImageHelper.applyDrawable(source, v, ImageHelper.exchangeDrawables(target, source, source.getDrawable(), v));

            // ACTION_DROP falls through to default, which only breaks, so no further step runs
            // after the drawables are handled.
            default:
                break;
        }
        return true;
    }

    /**
     * Holds the view that started a drag, so onDrag can find the source slot when the drop arrives
     * on another slot.
     */
    public class DragData {
        public View view;

        public DragData(View v) {
            view = v;
        }
    }

    /**
     * Adds nothing to the Fragment default; the slots are filled in onCreateView, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
