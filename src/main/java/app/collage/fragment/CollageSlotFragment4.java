/*
 * Runs a six-slot collage screen inside a Fragment, keeping each slot's image in step with the
 * static paths in ImageEditingActivity. onCreateView fills the slots first from those saved paths,
 * then from GalleryActivity.imageList. Tapping a slot opens the system image picker or an options
 * dialog, depending on the slot's Armed flag, its pickedUri and its tag. The dialog's Change and
 * Edit actions read ImageEditingActivity.initialIndex to know which slot to act on.
 * onActivityResult routes each returned picker or editor result back to its slot by request code
 * and by the ChangeRequested or emptyText markers, while long-press drag and drop hands a slot's
 * drawable to another slot through ImageHelper.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import ui.helper.ImageHelper;

public class CollageSlotFragment4 extends Fragment implements View.OnClickListener,View.OnDragListener {
    /**
     * Root of the inflated collage_6_3 layout; onCreateView returns it and every slot is looked up
     * inside it.
     */
    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    /**
     * Content URIs last returned by the picker for each slot, null until a pick succeeds. Once a
     * slot's URI is non-null, a tap that is not armed opens the options dialog instead of the
     * picker.
     */
    public Uri pickedUri1, pickedUri2,pickedUri3,pickedUri4,pickedUri5,pickedUri6;
    /**
     * pickRequestCode serves the dialog's Change action for all slots, and the others serve a
     * slot's first pick; slot 1 uses the literal 1 instead. onActivityResult dispatches on these
     * values and on 20 for the editor, so they must all stay distinct.
     */
    public int pickRequestCode = 200,requestCodeSlot2 = 512, requestCodeSlot3 = 111,requestCodeSlot4 = 112,requestCodeSlot5 = 113,
            requestCodeSlot6 =114;
    /**
     * The six slot views, each cast to TouchImageView when looked up. A slot's tag holds its
     * current image as a path string or a Uri, and "" while it is empty.
     */
    public ImageView slot1, slot2, slot3,slot4,slot5,slot6;
    /**
     * Armed makes the next tap treat the slot as already filled: it sets its ChangeRequested flag
     * and opens the dialog. Gallery filling and the first tap set it, and a cancelled first pick
     * clears it. ChangeRequested marks the slot that a pickRequestCode result belongs to.
     */
    public boolean slot1ChangeRequested = false, slot1Armed = false,
                    slot2ChangeRequested = false, slot2Armed = false,
                    slot3ChangeRequested = false, slot3Armed = false,
                   slot4ChangeRequested = false, slot4Armed = false,
                    slot5ChangeRequested = false, slot5Armed = false,
                    slot6ChangeRequested = false, slot6Armed = false;

    /**
     * Builds the view, wires the same three listeners on each slot, clears every tag, restores
     * saved images and then places gallery images. It runs each time the fragment's view is
     * created, so the static paths are what carry slot content across recreations.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.collage_6_3, container, false);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.imgbg);
        // The cast fails with ClassCastException if the layout's image1 is not a TouchImageView;
        // the same holds for the five casts below.
        slot1 = (TouchImageView) rootView.findViewById(R.id.image1);
        slot1.setOnLongClickListener(new SlotLongClickListener());
        slot1.setOnClickListener(this);
        slot1.setOnDragListener(this);
        // Clips the slot's drawing to its outline, so an image cannot paint outside the slot's
        // shape.
        slot1.setClipToOutline(true);

        slot2 = (TouchImageView) rootView.findViewById(R.id.image2);
        slot2.setOnLongClickListener(new SlotLongClickListener());
        slot2.setOnClickListener(this);
        slot2.setOnDragListener(this);
        slot2.setClipToOutline(true);

        slot3 = (TouchImageView) rootView.findViewById(R.id.image3);
        slot3.setOnLongClickListener(new SlotLongClickListener());
        slot3.setOnClickListener(this);
        slot3.setOnDragListener(this);
        slot3.setClipToOutline(true);

        slot4 = (TouchImageView) rootView.findViewById(R.id.image4);
        slot4.setOnLongClickListener(new SlotLongClickListener());
        slot4.setOnClickListener(this);
        slot4.setOnDragListener(this);
        slot4.setClipToOutline(true);

        slot5 = (TouchImageView) rootView.findViewById(R.id.image5);
        slot5.setOnLongClickListener(new SlotLongClickListener());
        slot5.setOnClickListener(this);
        slot5.setOnDragListener(this);
        slot5.setClipToOutline(true);

        slot6 = (TouchImageView) rootView.findViewById(R.id.image6);
        slot6.setOnLongClickListener(new SlotLongClickListener());
        slot6.setOnClickListener(this);
        slot6.setOnDragListener(this);
        slot6.setClipToOutline(true);

        // Every tag starts as "" so that ImageHelper.tagEquals(slot, "") in onClick can tell an
        // empty slot. The restores below replace it wherever a static path is set.
        slot1.setTag("");
        slot2.setTag("");
        slot3.setTag("");
        slot4.setTag("");
        slot5.setTag("");
        slot6.setTag("");


        // A non-empty static path means the slot already held an image. It is loaded through
        // ImageEditingActivity.loadImage, and the tag gets the same string so a later Edit opens
        // this file.
        if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
            slot1.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(),
                    ImageEditingActivity.firstPath.toString(), slot1);
        }

        if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(),
                    ImageEditingActivity.secondPath.toString(), slot2);
            slot2.setTag(ImageEditingActivity.secondPath);
        }

        if (!ImageEditingActivity.thirdPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(),
                    ImageEditingActivity.thirdPath.toString(), slot3);
            slot3.setTag(ImageEditingActivity.thirdPath);
        }

        if (!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {
            slot4.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(),
                    ImageEditingActivity.fourthPath.toString(), slot4);
        }

        if (!ImageEditingActivity.fifthPath.equalsIgnoreCase("")) {
            slot5.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(getActivity(),
                    ImageEditingActivity.fifthPath.toString(), slot5);
        }

        if (!ImageEditingActivity.sixthPath.equalsIgnoreCase("")) {
            slot6.setTag(ImageEditingActivity.sixthPath);
            ImageEditingActivity.loadImage(getActivity(),
                    ImageEditingActivity.sixthPath.toString(), slot6);
        }

        // Images chosen in GalleryActivity are placed in order into slots 1 to 6. Each one also
        // sets the matching static path and is appended to imagePaths. A slot whose path was
        // restored above keeps it, so an edit or a swap survives the view being recreated.
        if (GalleryActivity.imageList.size() != 0) {
            // Any exception thrown while filling is swallowed. Slots filled before it keep their
            // images and paths, and the view is still returned.
            try {

                // Only k from 0 to 5 matches a branch, so list items past the sixth are ignored.
                // For example, with 8 images, items 0 to 5 go to slots 1 to 6 and items 6 and 7
                // are skipped.
                for (int k =0; k <=GalleryActivity.imageList.size(); k++) {

                    // The file path is read from the list's toString and loaded as a File.
                    // imagePaths is appended here, so it grows by one for each slot filled from
                    // the gallery.
                    if (k==0 && ImageEditingActivity.firstPath.equals("")){
                        File file = new File(GalleryActivity.imageList.get(k).toString());
                        // initialIndex is overwritten on every branch, so after the loop it names
                        // the last slot filled here.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(k).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(k).toString());
                        // Picasso loads the file scaled to 700 by 700, shows the launcher icon
                        // while loading and on failure, and is given no callback.
                        RequestCreator request = Picasso.with(getActivity()).load(file);
                        request.resize(700, 700);
                        request.placeholder(R.mipmap.ic_launcher);
                        request.error(R.mipmap.ic_launcher);
                        request.into(slot1, null);
                        slot1.setTag(GalleryActivity.imageList.get(k).toString());
                        // Arming a gallery-filled slot makes its first tap go straight to the
                        // options dialog with its ChangeRequested flag set, instead of opening the
                        // picker.
                        slot1Armed = true;
                    }

                    // Slots 2 to 6 repeat the slot 1 steps with their own static path, index, view
                    // and Armed flag.
                    if (k==1 && ImageEditingActivity.secondPath.equals("")) {
                        File file = new File(GalleryActivity.imageList.get(k).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath= GalleryActivity.imageList.get(k).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(k).toString());
                        RequestCreator request = Picasso.with(getActivity()).load(file);
                        request.resize(700, 700);
                        request.placeholder(R.mipmap.ic_launcher);
                        request.error(R.mipmap.ic_launcher);
                        request.into(slot2, null);
                        slot2.setTag(GalleryActivity.imageList.get(k).toString());
                        slot2Armed = true;
                    }

                    if (k==2 && ImageEditingActivity.thirdPath.equals("")) {
                        File file = new File(GalleryActivity.imageList.get(k).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(k).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(k).toString());
                        RequestCreator request = Picasso.with(getActivity()).load(file);
                        request.resize(700, 700);
                        request.placeholder(R.mipmap.ic_launcher);
                        request.error(R.mipmap.ic_launcher);
                        request.into(slot3, null);
                        slot3.setTag(GalleryActivity.imageList.get(k).toString());
                        slot3Armed = true;
                    }

                    if (k==3 && ImageEditingActivity.fourthPath.equals("")) {
                        File file = new File(GalleryActivity.imageList.get(k).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(k).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(k).toString());
                        RequestCreator request = Picasso.with(getActivity()).load(file);
                        request.resize(700, 700);
                        request.placeholder(R.mipmap.ic_launcher);
                        request.error(R.mipmap.ic_launcher);
                        request.into(slot4, null);
                        slot4.setTag(GalleryActivity.imageList.get(k).toString());
                        slot4Armed = true;
                    }

                    if (k==4 && ImageEditingActivity.fifthPath.equals("")) {
                        File file = new File(GalleryActivity.imageList.get(k).toString());
                        ImageEditingActivity.initialIndex = 5;
                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(k).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(k).toString());
                        RequestCreator request = Picasso.with(getActivity()).load(file);
                        request.resize(700, 700);
                        request.placeholder(R.mipmap.ic_launcher);
                        request.error(R.mipmap.ic_launcher);
                        request.into(slot5, null);
                        slot5.setTag(GalleryActivity.imageList.get(k).toString());
                        slot5Armed = true;
                    }

                    if (k==5 && ImageEditingActivity.sixthPath.equals("")) {
                        File file = new File(GalleryActivity.imageList.get(k).toString());
                        ImageEditingActivity.initialIndex = 6;
                        ImageEditingActivity.sixthPath = GalleryActivity.imageList.get(k).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(k).toString());
                        RequestCreator request = Picasso.with(getActivity()).load(file);
                        request.resize(700, 700);
                        request.placeholder(R.mipmap.ic_launcher);
                        request.error(R.mipmap.ic_launcher);
                        request.into(slot6, null);
                        slot6.setTag(GalleryActivity.imageList.get(k).toString());
                        slot6Armed = true;
                    }
                }

            } catch (Exception e) {
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Starts a drag from a slot on long press. Returning true consumes the long press, so the
     * slot's click handler does not also run for it.
     */
    public final class SlotLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the drop handler reads only the local state, never
            // the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The DragPayload passed as local state is what onDrag casts back to find the source
            // slot. The framework delivers local state only to views in the same activity.
            view.startDrag(data, shadowBuilder, new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Carries the view that started a drag, so the drop target can reach the source slot.
     */
    public class DragPayload {
        public View dragView;

        public DragPayload(View view) {
            this.dragView = view;
        }
    }

    /**
     * Each slot follows three paths. An armed slot sets its change flag, opens the dialog and
     * disarms. An unarmed slot with no pickedUri opens the picker if its tag is "" and the dialog
     * otherwise, and is armed either way. Any other slot just opens the dialog. Trace for an empty
     * slot 3: the first tap opens the picker with requestCodeSlot3 and arms it. After a successful
     * pick, a second tap sets slot3ChangeRequested, opens the dialog and disarms. A third tap sees
     * pickedUri3 set and opens the dialog only.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image1:
                // initialIndex is set before any branch because the dialog's Change and Edit
                // handlers read it to pick their slot.
                ImageEditingActivity.initialIndex = 1;
                if (slot1Armed) {
                    slot1ChangeRequested = true;
                    // Only some change flags are reset here. The dialog's Change handler sets all
                    // six again from initialIndex before picking, so these writes matter only
                    // until that click.
                    slot2ChangeRequested = false;
                    showImageOptionsDialog();
                    slot1Armed = false;
                } else {
                    if (pickedUri1 == null) {
                        if (ImageHelper.tagEquals(slot1, "")) {
                            // Slot 1's first pick uses request code 1, which onActivityResult
                            // matches for both its OK and its cancelled branch.
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                        } else {
                            showImageOptionsDialog();
                        }
                        // The slot is armed even before the picker returns. The RESULT_CANCELED
                        // branch for this code clears the flag, so a cancelled pick leaves the
                        // next tap opening the picker again.
                        slot1Armed = true;
                    } else {
                        showImageOptionsDialog();
                    }
                }
                break;

            case R.id.image2:
                ImageEditingActivity.initialIndex=2;
                if (slot2Armed) {
                    slot2ChangeRequested = true;
                    slot1ChangeRequested = false;
                    showImageOptionsDialog();
                    slot2Armed = false;
                } else {
                    if (pickedUri2 == null) {
                        if (ImageHelper.tagEquals(slot2, "")) {
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCodeSlot2);
                        } else {
                            showImageOptionsDialog();
                        }
                        // As with slot 1, a cancelled first pick for slot 2 disarms it again in
                        // onActivityResult.
                        slot2Armed = true;
                    } else {
                        showImageOptionsDialog();
                    }
                }
                break;


            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                if (slot3Armed) {
                    slot2ChangeRequested = false;
                    slot1ChangeRequested = false;
                    slot3ChangeRequested = true;
                    showImageOptionsDialog();
                    slot3Armed = false;
                } else {
                    if (pickedUri3 == null) {
                        if (ImageHelper.tagEquals(slot3, "")) {
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCodeSlot3);
                        } else {
                            showImageOptionsDialog();
                        }
                        // The remaining slots follow the same rule, with their own request codes
                        // and cancel branches.
                        slot3Armed = true;
                    } else {
                        showImageOptionsDialog();
                    }
                }
                break;

            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (slot4Armed) {
                    slot2ChangeRequested = false;
                    slot1ChangeRequested = false;
                    slot3ChangeRequested = false;
                    slot4ChangeRequested = true;
                    showImageOptionsDialog();
                    slot4Armed = false;
                } else {
                    if (pickedUri4 == null) {
                        if (ImageHelper.tagEquals(slot4, "")) {
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCodeSlot4);
                        } else {
                            showImageOptionsDialog();
                        }
                        slot4Armed = true;
                    } else {
                        showImageOptionsDialog();
                    }
                }
                break;

            case R.id.image5:
                ImageEditingActivity.initialIndex = 5;
                if (slot5Armed) {
                    slot2ChangeRequested = false;
                    slot1ChangeRequested = false;
                    slot3ChangeRequested = false;
                    slot4ChangeRequested = false;
                    slot5ChangeRequested = true;
                    showImageOptionsDialog();
                    slot5Armed = false;
                } else {
                    if (pickedUri5 == null) {
                        if (ImageHelper.tagEquals(slot5, "")) {
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCodeSlot5);
                        } else {
                            showImageOptionsDialog();
                        }
                        slot5Armed = true;
                    } else {
                        showImageOptionsDialog();
                    }
                }
                break;

            case R.id.image6:
                ImageEditingActivity.initialIndex = 6;
                if (slot6Armed) {
                    slot2ChangeRequested = false;
                    slot1ChangeRequested = false;
                    slot3ChangeRequested = false;
                    slot4ChangeRequested = false;
                    slot5ChangeRequested = false;
                    slot6ChangeRequested = true;
                    showImageOptionsDialog();
                    slot6Armed = false;
                } else {
                    if (pickedUri6 == null) {
                        if (ImageHelper.tagEquals(slot6, "")) {
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCodeSlot6);
                        } else {
                            showImageOptionsDialog();
                        }
                        slot6Armed = true;
                    } else {
                        showImageOptionsDialog();
                    }
                }
                break;
        }
    }

    /**
     * Shows the per-slot options dialog with Change, Edit and cancel controls. None of the actions
     * takes a slot argument; each reads ImageEditingActivity.initialIndex, which the last onClick
     * set.
     */
    public final void showImageOptionsDialog() {
        final Dialog dialog = new Dialog(getActivity());
        // ImageHelper.setUpDialog is given the dialog, the no-title feature, the custom_dialog
        // layout and the txtedit id, and its result is cast to the Edit TextView.
        TextView txtedit = (TextView) ImageHelper.setUpDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.custom_dialog, R.id.txtedit);
        ImageView imgcancel = (ImageView) dialog.findViewById(R.id.txtcancel);

        // A params object gets the dialog's window attributes copied in through ImageHelper, then
        // a MATCH_PARENT width. applyWindowAttributes takes it, and its result is passed on to
        // findDialogView to reach the Change control.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, params);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        TextView txtChangeImageView = ((TextView) ImageHelper.findDialogView(0,
                ImageHelper.applyWindowAttributes(dialog, params), dialog, R.id.txtchangeimage));

        txtChangeImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Uses the shared pickRequestCode. The target slot is resolved later from the
                // ChangeRequested flags, which are set here from initialIndex.
                slot1ChangeRequested = ImageEditingActivity.initialIndex == 1;
                slot2ChangeRequested = ImageEditingActivity.initialIndex == 2;
                slot3ChangeRequested = ImageEditingActivity.initialIndex == 3;
                slot4ChangeRequested = ImageEditingActivity.initialIndex == 4;
                slot5ChangeRequested = ImageEditingActivity.initialIndex == 5;
                slot6ChangeRequested = ImageEditingActivity.initialIndex == 6;
                // The picker is started from the Fragment, so its result comes back to this
                // fragment's onActivityResult under pickRequestCode.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickRequestCode);
                dialog.dismiss();
            }
        });

        txtedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Edit records the slot as "img1" to "img6" in emptyText and its current tag in
                 // cachedPath, then starts NewEditActivity with request code 20. The case 20
                 // branch of onActivityResult reads both values back. If initialIndex is outside 1
                 // to 6, no editor starts, but shareReady is still cleared and the dialog closes.
                 if (ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    // The tag may be a path String or a picked Uri, and toString gives its text
                    // form in both cases.
                    ImageEditingActivity.cachedPath = slot1.getTag().toString();
                    startActivityForResult(new Intent(getActivity(),
                            NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = slot2.getTag().toString();
                    startActivityForResult(new Intent(getActivity(),
                            NewEditActivity.class), 20);
                } else if  (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = slot3.getTag().toString();
                    startActivityForResult(new Intent(getActivity(),
                            NewEditActivity.class), 20);
                } else if  (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = slot4.getTag().toString();
                    startActivityForResult(new Intent(getActivity(),
                            NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 5) {
                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = slot5.getTag().toString();
                    startActivityForResult(new Intent(getActivity(),
                            NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 6) {
                    ImageEditingActivity.emptyText = "img6";
                    ImageEditingActivity.cachedPath = slot6.getTag().toString();
                    startActivityForResult(new Intent(getActivity(),
                            NewEditActivity.class), 20);
                }
                // shareReady is cleared before the editor runs. Case 20 applies the result only if
                // shareReady is true again when the result arrives.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });

        imgcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Display the dialog on the screen.
        dialog.show();
        // The dialog's own window attributes are reapplied after show(), so the shown window is
        // full width and as tall as its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Results are matched in order: a first pick with OK for a slot's code, then a cancel for that
     * code, then a change pick with OK under pickRequestCode, then any other OK, where only code
     * 20 (editor) is handled. Results matching none of these are ignored, such as a cancelled
     * change pick or a cancelled edit.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {
            // A first pick stores the URI, makes this slot current in initialIndex and keeps the
            // URI string as the slot's static path. It also appends to imagePaths, which the
            // change-pick branch below does not.
            pickedUri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = pickedUri1.toString();
            ImageEditingActivity.imagePaths.add(pickedUri1.toString());
            RequestCreator request = Picasso.with(getActivity()).load(pickedUri1.toString());
            request.resize(700, 700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(slot1, null);
            // The tag becomes the Uri object, not a string. tagEquals(slot1, "") no longer matches
            // it, and Edit uses its toString.
            slot1.setTag(pickedUri1);

        } else if (requestCode == requestCodeSlot2 && resultCode == Activity.RESULT_OK) {
            // Slots 2 to 6 do the same as slot 1, keyed by their own request codes.
            pickedUri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = pickedUri2.toString();
            RequestCreator request = Picasso.with(getActivity()).load(pickedUri2.toString());
            request.resize(700, 700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(slot2, null);
            slot2.setTag(pickedUri2);
            ImageEditingActivity.imagePaths.add(pickedUri2.toString());

        }   else if (requestCode == requestCodeSlot3 && resultCode == Activity.RESULT_OK) {
            pickedUri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = pickedUri3.toString();
            RequestCreator request = Picasso.with(getActivity()).load(pickedUri3.toString());
            request.resize(700, 700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(slot3, null);
            slot3.setTag(pickedUri3);
            ImageEditingActivity.imagePaths.add(pickedUri3.toString());

        }  else if (requestCode == requestCodeSlot4 && resultCode == Activity.RESULT_OK) {
            pickedUri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = pickedUri4.toString();
            RequestCreator request = Picasso.with(getActivity()).load(pickedUri4.toString());
            request.resize(700, 700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(slot4, null);
            slot4.setTag(pickedUri4);
            ImageEditingActivity.imagePaths.add(pickedUri4.toString());

        }  else if (requestCode == requestCodeSlot5 && resultCode == Activity.RESULT_OK) {
            pickedUri5 = data.getData();
            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = pickedUri5.toString();
            RequestCreator request = Picasso.with(getActivity()).load(pickedUri5.toString());
            request.resize(700, 700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(slot5, null);
            slot5.setTag(pickedUri5);
            ImageEditingActivity.imagePaths.add(pickedUri5.toString());

        }  else if (requestCode == requestCodeSlot6 && resultCode == Activity.RESULT_OK) {
            pickedUri6 = data.getData();
            ImageEditingActivity.initialIndex = 6;
            ImageEditingActivity.sixthPath = pickedUri6.toString();
            RequestCreator request = Picasso.with(getActivity()).load(pickedUri6.toString());
            request.resize(700, 700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(slot6, null);
            slot6.setTag(pickedUri6);
            ImageEditingActivity.imagePaths.add(pickedUri6.toString());

        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            // Disarming undoes the arming done in onClick, so a slot whose pick was cancelled
            // opens the picker again on its next tap.
            slot1Armed = false;

        }  else if (requestCode == requestCodeSlot2 && resultCode == Activity.RESULT_CANCELED) {
            slot2Armed = false;
        } else if (requestCode == requestCodeSlot3 && resultCode == Activity.RESULT_CANCELED) {
            slot3Armed = false;
        } else if (requestCode == requestCodeSlot4 && resultCode == Activity.RESULT_CANCELED) {
            slot4Armed = false;
        } else if (requestCode == requestCodeSlot5 && resultCode == Activity.RESULT_CANCELED) {
            slot5Armed = false;
        } else if (requestCode == requestCodeSlot6 && resultCode == Activity.RESULT_CANCELED) {
            slot6Armed = false;
        } else if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {

            // Only the first set flag is used, and only that flag is cleared. The slot's tag
            // follows the new image, so a later Edit opens the one shown.
            if (slot1ChangeRequested) {
                // Only a change pick reaches this branch: the slot's URI, static path, image and
                // tag are all replaced. imagePaths is not appended.
                pickedUri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = pickedUri1.toString();
                RequestCreator request = Picasso.with(getActivity()).load(pickedUri1.toString());
                request.resize(700, 700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(slot1, null);
                slot1.setTag(pickedUri1);
                slot1ChangeRequested = false;

            } else if (slot2ChangeRequested) {
                pickedUri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = pickedUri2.toString();
                RequestCreator request = Picasso.with(getActivity()).load(pickedUri2.toString());
                request.resize(700, 700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(slot2, null);
                slot2.setTag(pickedUri2);
                slot2ChangeRequested = false;

            }  else if (slot3ChangeRequested) {
                pickedUri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = pickedUri3.toString();
                RequestCreator request = Picasso.with(getActivity()).load(pickedUri3.toString());
                request.resize(700, 700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(slot3, null);
                slot3.setTag(pickedUri3);
                slot3ChangeRequested = false;

            }  else if (slot4ChangeRequested) {
                pickedUri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = pickedUri4.toString();
                RequestCreator request = Picasso.with(getActivity()).load(pickedUri4.toString());
                request.resize(700, 700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(slot4, null);
                slot4.setTag(pickedUri4);
                slot4ChangeRequested = false;

            } else if (slot5ChangeRequested) {
                pickedUri5 = data.getData();
                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = pickedUri5.toString();
                RequestCreator request = Picasso.with(getActivity()).load(pickedUri5.toString());
                request.resize(700, 700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(slot5, null);
                slot5.setTag(pickedUri5);
                slot5ChangeRequested = false;

            } else if (slot6ChangeRequested) {
                pickedUri6 = data.getData();
                ImageEditingActivity.initialIndex = 6;
                ImageEditingActivity.sixthPath = pickedUri6.toString();
                RequestCreator request = Picasso.with(getActivity()).load(pickedUri6.toString());
                request.resize(700, 700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(slot6, null);
                slot6.setTag(pickedUri6);
                slot6ChangeRequested = false;

            }
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                // Applies an edit to the slot named by emptyText, loading whatever cachedPath
                // holds when the result arrives. Example: Edit on slot 4 sets emptyText to "img4"
                // and cachedPath to slot 4's tag. If the editor returns OK with shareReady true,
                // slot 4 reloads cachedPath, takes it as its tag, and fourthPath is set to it.
                case 20:
                    if (ImageEditingActivity.shareReady) {
                        if (ImageEditingActivity.emptyText.equals("img1")) {
                            ImageEditingActivity.loadImage(getActivity(),
                                    ImageEditingActivity.cachedPath.toString(), slot1);
                            slot1.setTag(ImageEditingActivity.cachedPath);
                            // emptyText is reset so a later code 20 result cannot apply the same
                            // edit to this slot again.
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;

                        } else if (ImageEditingActivity.emptyText.equals("img2")) {
                            ImageEditingActivity.loadImage(getActivity(),
                                    ImageEditingActivity.cachedPath.toString(), slot2);
                            slot2.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                            ImageEditingActivity.emptyText = "";

                        } else if (ImageEditingActivity.emptyText.equals("img3")) {
                            ImageEditingActivity.loadImage(getActivity(),
                                    ImageEditingActivity.cachedPath.toString(), slot3);
                            slot3.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;

                        }  else if (ImageEditingActivity.emptyText.equals("img4")) {
                            ImageEditingActivity.loadImage(getActivity(),
                                    ImageEditingActivity.cachedPath.toString(), slot4);
                            slot4.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;

                        }  else if (ImageEditingActivity.emptyText.equals("img5")) {
                            ImageEditingActivity.loadImage(getActivity(),
                                    ImageEditingActivity.cachedPath.toString(), slot5);
                            slot5.setTag(ImageEditingActivity.cachedPath.toString());
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath;

                        }  else if (ImageEditingActivity.emptyText.equals("img6")) {
                            ImageEditingActivity.loadImage(getActivity(),
                                    ImageEditingActivity.cachedPath.toString(), slot6);
                            slot6.setTag(ImageEditingActivity.cachedPath.toString());
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.sixthPath = ImageEditingActivity.cachedPath;

                        }
                        // shareReady is cleared after any applied edit, so the next edit result
                        // needs it set anew.
                        ImageEditingActivity.shareReady = false;
                    }
            }
        }

    }

    /**
     * Returns true for every drag event, which every slot must do from the drag start to keep
     * receiving events up to the drop. Only ACTION_DROP does any work. onDrag itself writes no
     * tags, pickedUri fields or static paths; anything beyond the drawables happens inside
     * ImageHelper.
     */
    @Override
    public boolean onDrag(View destinationView, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView targetView = (ImageView) destinationView;
            // The source slot comes from the DragPayload local state, the only kind of local state
            // this class attaches when it starts a drag.
            ImageView sourceView = (ImageView) ((DragPayload) event.getLocalState()).dragView;
            // exchangeDrawables gets the target, the source, the source's drawable and the
            // destination view. applyDrawable gets the source, the destination and that call's
            // result.
            ImageHelper.applyDrawable(sourceView, destinationView,
                    ImageHelper.exchangeDrawables(targetView, sourceView, sourceView.getDrawable(), destinationView));
        }
        return true;
    }
}
