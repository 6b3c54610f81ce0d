/*
 * Shows a three-slot photo collage and lets the user fill, replace, edit and swap its images.
 * onCreateView inflates the layout and wires each slot for tap, long-press and drop. It then
 * restores slots from the static paths held on ImageEditingActivity and fills the rest from
 * GalleryActivity.imageList. A tap either launches the system image picker or shows a dialog
 * offering change, edit or cancel. onActivityResult routes each result by its request code, and
 * for replacements by the isEditingImageN flags, to the right slot. Each new image also updates
 * the slot's view tag and the matching shared static path, so the collage state outlives this
 * view.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

/**
 * Acts as its own click and drag listener for all three slots, so onClick tells slots apart by
 * view id and onDrag by the view passed in.
 */
public class CollageFragment21 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;

    public ImageView backgroundImage;
    public ImageView image1, image2, image3;

    /**
     * Request codes for the picker launched from an empty slot 2 or 3; slot 1 uses the literal 1.
     * onActivityResult matches them with literal case labels, so a changed value here must be
     * changed there too.
     */
    public int slotRequestCode2 = 512;
    public int slotRequestCode3 = 111;
    /**
     * Request code for the replace-image picker started from the dialog; its result goes to
     * whichever slot has its isEditingImageN flag set.
     */
    public int changeImageRequestCode = 200;

    /**
     * Each stays null until a picker result arrives for its slot; onClick treats a non-null value
     * as a filled slot and opens the dialog directly.
     */
    public Uri imageUri1, imageUri2, imageUri3;

    /**
     * A set isPickingImageN means the slot holds an image and the next tap should open the dialog;
     * a set isEditingImageN marks the slot that a replace-image result belongs to.
     */
    public boolean isEditingImage1 = false;
    public boolean isPickingImage1 = false;
    public boolean isEditingImage2 = false;
    public boolean isPickingImage2 = false;
    public boolean isEditingImage3 = false;
    public boolean isPickingImage3 = false;

    /**
     * Starts a drag of the long-pressed slot; returning true consumes the press so it does not
     * also fire a click.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The clip data carries nothing; the dragged view travels as local state instead,
            // which onDrag reads back.
            ClipData dragData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Local state is only handed to drag listeners in this same activity, which is where
            // every slot's drop listener lives.
            v.startDrag(dragData, shadowBuilder, new DragData(v), 0);
            return true;
        }
    }

    /**
     * Wraps the source view so the drop handler can find which slot was dragged.
     */
    public class DragData {
        public View view;
        public DragData(View v) {
            view = v;
        }
    }

    public CollageFragment21() {
    }

    /** The layout this fragment inflates; the three-slot subclasses give their own. */
    protected int getLayoutId() {
        return R.layout.collage_3_2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.imgbg);
        // Each slot is looked up as a TouchImageView, so the layout must declare all three ids
        // with that type or the cast fails.
        image1 = (TouchImageView) rootView.findViewById(R.id.image1);
        image1.setOnLongClickListener(new ImageLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips drawing to the view's outline, so an image cannot paint outside its slot's shape.
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.image2);
        image2.setOnLongClickListener(new ImageLongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.image3);
        image3.setOnLongClickListener(new ImageLongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        // An empty tag marks an empty slot; onClick checks for it, and the edit dialog reads the
        // tag as the path to edit.
        image1.setTag("");
        image2.setTag("");
        image3.setTag("");

        // An empty string in a shared static path means that slot has no image yet, so only
        // non-empty paths are loaded and tagged.
        if(!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
            image1.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), image1);
        }

        if(!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.secondPath.toString(), image2);
            image2.setTag(ImageEditingActivity.secondPath);
        }

        if(!ImageEditingActivity.thirdPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), image3);
            image3.setTag(ImageEditingActivity.thirdPath);
        }

        // Gallery selections fill the slots not restored above (a restored slot keeps its path, so
        // an edit or a swap survives the view being recreated): index 0, 1 and 2 fill slots 1, 2
        // and 3, and later entries are ignored. Any exception leaves the slots already filled as
        // they are.
        if (GalleryActivity.imageList.size() != 0)
        {

            try{
                // Example: imageList holds three entries and firstPath is already set. i = 0 is
                // skipped, i = 1 fills slot 2, i = 2 fills slot 3, and i = 3 matches no branch,
                // leaving initialIndex at 3, the last slot filled.
                for (int i=0;i<=GalleryActivity.imageList.size();i++) {

                    if(i == 0 && ImageEditingActivity.firstPath.equals("")) {

                        File fil=new File(GalleryActivity.imageList.get(i).toString());
                        // Writes the same shared fields a picker result writes: the active slot,
                        // its path and a new imagePaths entry.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
						RequestCreator imageRequest1 = Picasso.with(getActivity()).load(fil);
                        // Picasso decodes the file at 700 by 700 pixels and shows the launcher
                        // icon while loading and on failure.
                        imageRequest1.resize(700, 700);
                        imageRequest1.placeholder(R.mipmap.ic_launcher);
                        imageRequest1.error(R.mipmap.ic_launcher);
                        imageRequest1.into(image1, null);
                        image1.setTag(GalleryActivity.imageList.get(i).toString());

                        // Marks the slot as filled, so its first tap opens the edit dialog rather
                        // than the picker.
                        isPickingImage1 = true;

                    }

                    if(i == 1 && ImageEditingActivity.secondPath.equals("")) {

                        File fil=new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
						RequestCreator imageRequest1 = Picasso.with(getActivity()).load(fil);
                        imageRequest1.resize(700, 700);
                        imageRequest1.placeholder(R.mipmap.ic_launcher);
                        imageRequest1.error(R.mipmap.ic_launcher);
                        imageRequest1.into(image2, null);
                        image2.setTag(GalleryActivity.imageList.get(i).toString());

                        isPickingImage2 = true;

                    }

                    if(i == 2 && ImageEditingActivity.thirdPath.equals("")) {


                        File fil=new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

						RequestCreator imageRequest1 = Picasso.with(getActivity()).load(fil);
                        imageRequest1.resize(700, 700);
                        imageRequest1.placeholder(R.mipmap.ic_launcher);
                        imageRequest1.error(R.mipmap.ic_launcher);
                        imageRequest1.into(image3, null);
                        image3.setTag(GalleryActivity.imageList.get(i).toString());

                        isPickingImage3 = true;

                    }
                }
            }catch(Exception e){



            }

        }


        return rootView;
    }

    /**
     * Each slot sets initialIndex first so the dialog and later results know which slot is active.
     * Example for slot 1: the first tap on an empty slot launches the picker with code 1 and sets
     * isPickingImage1. A cancel clears it again in onActivityResult, while a success leaves it
     * set, so the next tap opens the dialog and clears it. From then on imageUri1 is non-null and
     * every tap opens the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image1:

                ImageEditingActivity.initialIndex = 1;

                if (isPickingImage1) {
                    isEditingImage1 = true;
                    isEditingImage2 = false;
                    showEditDialog();
                    isPickingImage1 = false;
                } else {
                    if (imageUri1 == null) {
                        // A slot filled by a restore or from the gallery has a non-empty tag but a
                        // null imageUri1, so it gets the dialog instead of the picker.
                        if(ImageHelper.tagEquals(image1, "")){
                            startActivityForResult(
                                    new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                    1);
                        }
                        else {
                            showEditDialog();
                        }
                        // Set on both branches; for a slot with a non-empty tag, taps then
                        // alternate between this path and the first branch, and both open the
                        // dialog.
                        isPickingImage1 = true;
                    } else {
                        showEditDialog();
                    }
                }
                break;
            case R.id.image2:

                ImageEditingActivity.initialIndex = 2;

                if (isPickingImage2) {
                    isEditingImage2 = true;
                    isEditingImage1 = false;
                    showEditDialog();
                    isPickingImage2 = false;
                } else {
                    if (imageUri2 == null) {

                        if(ImageHelper.tagEquals(image2, "")){
                            startActivityForResult(
                                    new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                    slotRequestCode2);
                        }
                        else {
                            showEditDialog();
                        }
                        isPickingImage2 = true;
                    } else {
                        showEditDialog();
                    }
                }
                break;

            case R.id.image3:

                ImageEditingActivity.initialIndex = 3;

                if (isPickingImage3) {
                    isEditingImage2 = false;
                    isEditingImage1 = false;
                    isEditingImage3 = true;
                    showEditDialog();
                    isPickingImage3 = false;
                } else {
                    if (imageUri3 == null) {

                        if(ImageHelper.tagEquals(image3, "")){
                            startActivityForResult(
                                    new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                    slotRequestCode3);
                        }
                        else {
                            showEditDialog();
                        }
                        isPickingImage3 = true;
                    } else {
                        showEditDialog();
                    }
                }
                break;
        }
    }

    /**
     * Builds and shows a full-width dialog for the active slot. The three listeners read
     * initialIndex when tapped, not when the dialog is built, so they act on whichever slot was
     * set last.
     */
    public final void showEditDialog(){
        final Dialog dialog = new Dialog(getActivity());

        // The view returned here, found under R.id.txtedit, serves as the dialog's edit action
        // below.
        TextView txtedit = (TextView) ImageHelper.setUpDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.custom_dialog, R.id.txtedit);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        ImageView txtcancel = (ImageView) ImageHelper.findDialogView(Color.TRANSPARENT, ImageHelper.applyWindowAttributes(dialog, layoutParams), dialog, R.id.txtcancel);

        TextView txtchangeimage = dialog.findViewById(R.id.txtchangeimage);

        txtchangeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The result is routed by the isEditingImageN flags, set here from initialIndex.
                isEditingImage1 = ImageEditingActivity.initialIndex == 1;
                isEditingImage2 = ImageEditingActivity.initialIndex == 2;
                isEditingImage3 = ImageEditingActivity.initialIndex == 3;
                // The picker result comes back with changeImageRequestCode and is placed by those
                // flags; if initialIndex is outside 1 to 3, all flags are false and the result is
                // dropped.
                startActivityForResult(
                        new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        changeImageRequestCode);
                dialog.dismiss();
            }
        });

        txtedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // emptyText names the slot for case 20 in onActivityResult, and cachedPath hands
                // the slot's current tag to the edit screen; the tag is a String path or a Uri,
                // and toString gives the text form of either.
                if(ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    ImageEditingActivity.cachedPath = image1.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }

                else if(ImageEditingActivity.initialIndex == 2) {

                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = image2.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }

                else if(ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = image3.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }

                // Cleared before the edit screen returns, so case 20 reloads the slot only if
                // shareReady has been set true again by then. With initialIndex outside 1 to 3, no
                // screen is started and the flag is still cleared.
                ImageEditingActivity.shareReady = false;

                dialog.dismiss();
            }
        });

        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // The width and height are set again after show(), so the shown window ends up full width
        // and only as tall as its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {

            // Only picker results for an empty slot append to imagePaths; replacements under code
            // 200 and edits under code 20 rewrite the slot's path without adding an entry.
            case 1:
                if (resultCode == Activity.RESULT_OK && imageReturnedIntent != null) {
                    imageUri1 = imageReturnedIntent.getData();
                    ImageEditingActivity.initialIndex = 1;
                    ImageEditingActivity.firstPath = imageUri1.toString();
                    ImageEditingActivity.imagePaths.add(imageUri1.toString());
                    RequestCreator imageRequest = Picasso.with(getActivity()).load(imageUri1.toString());
                    imageRequest.resize(700, 700);
                    imageRequest.placeholder(R.mipmap.ic_launcher);
                    imageRequest.error(R.mipmap.ic_launcher);
                    imageRequest.into(image1, null);
                    image1.setTag(imageUri1);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancel clears the flag set in onClick, so the next tap on the still empty
                    // slot opens the picker again.
                    isPickingImage1 = false;
                }
                break;

            // Slot 2 picker result, request slotRequestCode2.
            case 512:
                // Any result code other than OK or cancel leaves the slot and its flags unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    imageUri2 = imageReturnedIntent.getData();
                    ImageEditingActivity.initialIndex = 2;
                    ImageEditingActivity.secondPath = imageUri2.toString();

                    RequestCreator imageRequest = Picasso.with(getActivity()).load(imageUri2.toString());
                    imageRequest.resize(700, 700);
                    imageRequest.placeholder(R.mipmap.ic_launcher);
                    imageRequest.error(R.mipmap.ic_launcher);
                    imageRequest.into(image2, null);
                    image2.setTag(imageUri2);
                    ImageEditingActivity.imagePaths.add(imageUri2.toString());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    isPickingImage2 = false;
                }
                break;

            // Slot 3 picker result, request slotRequestCode3.
            case 111:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri3 = imageReturnedIntent.getData();
                    ImageEditingActivity.initialIndex = 3;
                    ImageEditingActivity.thirdPath = imageUri3.toString();

                    RequestCreator imageRequest = Picasso.with(getActivity()).load(imageUri3.toString());
                    imageRequest.resize(700, 700);
                    imageRequest.placeholder(R.mipmap.ic_launcher);
                    imageRequest.error(R.mipmap.ic_launcher);
                    imageRequest.into(image3, null);
                    image3.setTag(imageUri3);
                    ImageEditingActivity.imagePaths.add(imageUri3.toString());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    isPickingImage3 = false;
                }
                break;

            // Flags are checked in the order 1, 2, 3, and the matching one is cleared after use;
            // the dialog sets exactly one of them from initialIndex, so only one slot takes the
            // result.
            case 200:
                if (resultCode == Activity.RESULT_OK) {
                    if (isEditingImage1) {
                        imageUri1 = imageReturnedIntent.getData();
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = imageUri1.toString();
                        RequestCreator imageRequest = Picasso.with(getActivity()).load(imageUri1.toString());
                        imageRequest.resize(700, 700);
                        imageRequest.placeholder(R.mipmap.ic_launcher);
                        imageRequest.error(R.mipmap.ic_launcher);
                        imageRequest.into(image1, null);
                        image1.setTag(imageUri1);
                        isEditingImage1 = false;
                    } else if (isEditingImage2) {
                        imageUri2 = imageReturnedIntent.getData();
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = imageUri2.toString();
                        RequestCreator imageRequest = Picasso.with(getActivity()).load(imageUri2.toString());
                        imageRequest.resize(700, 700);
                        imageRequest.placeholder(R.mipmap.ic_launcher);
                        imageRequest.error(R.mipmap.ic_launcher);
                        imageRequest.into(image2, null);
                        image2.setTag(imageUri2);
                        isEditingImage2 = false;
                    }
                    else if (isEditingImage3) {
                        imageUri3 = imageReturnedIntent.getData();
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = imageUri3.toString();
                        RequestCreator imageRequest = Picasso.with(getActivity()).load(imageUri3.toString());
                        imageRequest.resize(700, 700);
                        imageRequest.placeholder(R.mipmap.ic_launcher);
                        imageRequest.error(R.mipmap.ic_launcher);
                        imageRequest.into(image3, null);
                        image3.setTag(imageUri3);
                        isEditingImage3 = false;
                    }
                }
                break;

            case 20:
                if (resultCode == Activity.RESULT_OK) {

                    // emptyText picks the slot, and cachedPath becomes both its tag and its stored
                    // path. emptyText and shareReady are then reset, so a later result with code
                    // 20 does nothing until a new edit starts.
                    if(ImageEditingActivity.shareReady){

                        if(ImageEditingActivity.emptyText.equals("img1")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image1);
                            image1.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
                        }

                        else if(ImageEditingActivity.emptyText.equals("img2")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image2);
                            image2.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                            ImageEditingActivity.emptyText = "";
                        }

                        else if(ImageEditingActivity.emptyText.equals("img3")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image3);
                            image3.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
                        }

                        ImageEditingActivity.shareReady = false;

                    }

                }
                break;
        }
    }

    // Handles an image dropped onto another image.
    @Override
    public boolean onDrag(View v, DragEvent e) {

        if(e.getAction() == DragEvent.ACTION_DROP)
        {
            // v is the drop target and the local state gives the dragged slot; both are ImageViews
            // because only the three slots start drags and listen for drops.
            ImageView view2 = (ImageView) v;
            DragData dragData = (DragData)e.getLocalState();
            ImageView view1 = (ImageView)dragData.view;
            // The dragged slot's drawable is read before any change and passed along with both
            // views to ImageHelper.
            Drawable drwble = view1.getDrawable();
            ImageHelper.applyDrawable(view1, v, ImageHelper.exchangeDrawables(view2, view1, drwble, v));


        }

        return true;
    }

    @Override
    public void onResume() {

        // Only defers to the framework; slot contents are restored in onCreateView, not here.
        super.onResume();

    }

}
