/*
 * Shows a four-slot image collage and fills each slot from the system image picker, from
 * GalleryActivity.imageList, or from paths kept in static fields of ImageEditingActivity. A tap on
 * an empty slot launches the picker with that slot's own request code. A tap on a filled slot
 * opens a dialog that either re-picks under the shared PICK_IMAGE_REQUEST, with an imageFlagN
 * naming the target slot, or starts NewEditActivity under request code 20. onActivityResult routes
 * every result back to a slot, loads it, sets the view's tag and records the path in
 * ImageEditingActivity, which onCreateView reads back to restore slots. A long press drags one
 * slot onto another, where onDrag exchanges their drawables through ImageHelper.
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

import b.f.a.t;
import b.f.a.x;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.NewEditActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;
import com.ortiz.touchview.TouchImageView;
import ui.helper.ImageHelper;

import java.io.File;

/**
 * Acts as the click and drag listener for all four slot views; onCreateView registers it on each,
 * so both handlers tell slots apart by view id or by the view passed in.
 */
public class CollageFragment6 extends Fragment implements View.OnDragListener, View.OnClickListener {


    public ImageView imageView1, imageView2, imageView3, imageView4, img_bg;
    /**
     * Kept apart from the first-pick codes 1, 512, 111 and 112, so onActivityResult can tell a
     * re-pick from the dialog apart from a slot's first pick.
     */
    public int PICK_IMAGE_REQUEST = 200;
    public LinearLayout rectLayout;
    /**
     * Set only by OK picker results in onActivityResult, so a slot filled from the gallery list or
     * restored from a stored path keeps a null URI here, and onClick then falls back to the view's
     * tag.
     */
    public Uri imageUri1, imageUri2, imageUri3, imageUri4;
    /**
     * Root of the inflated layout, set in onCreateView and returned from it.
     */
    public View view;
    /**
     * First-pick request codes for slots 2 to 4; slot 1 uses the literal 1 in onClick and
     * onActivityResult.
     */
    public int slotRequestCode2 = 512;
    public int slotRequestCode3 = 111;
    public int slotRequestCode4 = 112;
    /**
     * imageFlagN marks which slot should receive the result of the shared PICK_IMAGE_REQUEST pick.
     * pickingImageN records that slot N has just been filled, so the next tap opens the edit dialog
     * instead of the picker.
     */
    public boolean imageFlag1 = false, imageFlag2 = false, imageFlag3 = false, imageFlag4 = false, pickingImage1 = false, pickingImage2 = false, pickingImage3 = false, pickingImage4 = false;

    /**
     * Returns true for every drag event, so each slot keeps receiving the drag through to the
     * drop, but only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {

        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DROP:

                if (event.getAction() == DragEvent.ACTION_DROP) {

                    // Both casts rely on drags starting only from DragStarter on the four slot
                    // views, whose local state is a DragState holding the pressed ImageView.
                    ImageView img_drop = (ImageView) view;
                    DragState state = (DragState) event.getLocalState();
                    ImageView img_drag = (ImageView) state.view;
                    // Only drawables change here; this method leaves each view's tag, imageUriN
                    // and the stored path fields as they were.
                    ImageHelper.applyDrawable(img_drag, view, ImageHelper.exchangeDrawables(img_drop, img_drag, img_drag.getDrawable(), view));
                }


                break;

            default:
                break;
        }
        return true;
    }


    /**
     * Works on the slot given by ImageEditingActivity.initialIndex, which onClick sets before
     * calling this, so a caller must set that index first.
     */
    public final void showEditDialog() {
        final Dialog dialog = new Dialog(getActivity());
        // setUpDialog's return value is cast to TextView and used as the edit action, so the
        // custom_dialog layout must have a TextView with id txtedit.
        TextView imageEdit = (TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog, R.id.txtedit);
        ImageView imageCancel = dialog.findViewById(R.id.txtcancel);
        // The dialog window's attributes are copied, widened to MATCH_PARENT and applied back
        // before the change-image view is looked up.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, params);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        TextView changeImage = (TextView) ImageHelper.findDialogView(0, ImageHelper.applyWindowAttributes(dialog, params), dialog, R.id.txtchangeimage);
        changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK,

                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // The result comes back under PICK_IMAGE_REQUEST and goes to whichever slot has
                // imageFlagN set; the flags are set here from initialIndex.
                imageFlag1 = ImageEditingActivity.initialIndex == 1;
                imageFlag2 = ImageEditingActivity.initialIndex == 2;
                imageFlag3 = ImageEditingActivity.initialIndex == 3;
                imageFlag4 = ImageEditingActivity.initialIndex == 4;
                // The flags are set before the picker starts because the result arrives later in
                // onActivityResult, which reads them to choose the slot.
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
                dialog.dismiss();
            }
        });

        // Hands the slot to the edit activity through static fields: emptyText names the slot and
        // cachedPath holds the slot's current tag. The case 20 branch of onActivityResult reads
        // both back. getTag() is never null here because onCreateView sets every tag to at least
        // an empty string, and toString() gives the URI text whether the tag is a Uri or a String.
        imageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    ImageEditingActivity.cachedPath = imageView1.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = imageView2.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = imageView3.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = imageView4.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }

                // Cleared before the edit activity runs, so case 20 reloads the slot only if
                // shareReady is true again when that result arrives.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });

        // Only closes the dialog; the imageFlagN values and initialIndex keep whatever they held.
        imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();

        // The window attributes are set a second time after show(), now with WRAP_CONTENT height
        // as well as full width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();

        wlp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);


    }
    /**
     * Order of the branches matters: the four first-pick codes, then their cancels, then the
     * shared re-pick code, and only then the catch-all RESULT_OK switch. A result that fits none
     * of them, such as a canceled re-pick, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When an Image is picked
        if (requestCode == 1 && resultCode == Activity.RESULT_OK
                && null != data) {
            // A first pick stores the URI, makes this slot the current one, records its path and
            // appends it to imagePaths. Re-picks further down do not append to imagePaths.
            imageUri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = imageUri1.toString();
            ImageEditingActivity.imagePaths.add(imageUri1.toString());
            // The loader chain from t.a(...) ends by targeting imageView1, and the tag is then set
            // to the Uri object itself rather than its string.
            x x1 = t.a(getActivity()).a(imageUri1.toString());
            x1.b_4.a(700, 700);
            x1.b(R.mipmap.ic_launcher);
            x1.a(R.mipmap.ic_launcher);
            x1.a(imageView1, null);
            imageView1.setTag(imageUri1);
        } else if (requestCode == slotRequestCode2 && resultCode == Activity.RESULT_OK) {
            imageUri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = imageUri2.toString();
            x x1 = t.a(getActivity()).a(imageUri2.toString());
            x1.b_4.a(700, 700);
            x1.b(R.mipmap.ic_launcher);
            x1.a(R.mipmap.ic_launcher);
            x1.a(imageView2, null);
            imageView2.setTag(imageUri2);
            ImageEditingActivity.imagePaths.add(imageUri2.toString());
        } else if (requestCode == slotRequestCode3 && resultCode == Activity.RESULT_OK) {
            imageUri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = imageUri3.toString();
            x x1 = t.a(getActivity()).a(imageUri3.toString());
            x1.b_4.a(700, 700);
            x1.b(R.mipmap.ic_launcher);
            x1.a(R.mipmap.ic_launcher);
            x1.a(imageView3, null);
            imageView3.setTag(imageUri3);
            ImageEditingActivity.imagePaths.add(imageUri3.toString());
        } else if (requestCode == slotRequestCode4 && resultCode == Activity.RESULT_OK) {
            imageUri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = imageUri4.toString();
            x x1 = t.a(getActivity()).a(imageUri4.toString());
            x1.b_4.a(700, 700);
            x1.b(R.mipmap.ic_launcher);
            x1.a(R.mipmap.ic_launcher);
            x1.a(imageView4, null);
            imageView4.setTag(imageUri4);
            ImageEditingActivity.imagePaths.add(imageUri4.toString());
        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            pickingImage1 = false;
        } else if (requestCode == slotRequestCode2 && resultCode == Activity.RESULT_CANCELED) {
            pickingImage2 = false;
        } else if (requestCode == slotRequestCode3 && resultCode == Activity.RESULT_CANCELED) {
            pickingImage3 = false;
        } else if (requestCode == slotRequestCode4 && resultCode == Activity.RESULT_CANCELED) {
            pickingImage4 = false;
        } else if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {

            // Only the first set flag wins. The dialog's change action sets every flag from
            // initialIndex, so only the tapped slot's flag is set.
            if (imageFlag1 == true) {
                // Updates initialIndex and firstPath for the new image but leaves imagePaths
                // alone.
                imageUri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = imageUri1.toString();
                x x1 = t.a(getActivity()).a(imageUri1.toString());
                x1.b_4.a(700, 700);
                x1.b(R.mipmap.ic_launcher);
                x1.a(R.mipmap.ic_launcher);
                x1.a(imageView1, null);
                // As with the first pick, the view's tag follows the new image.
                imageView1.setTag(imageUri1);
                imageFlag1 = false;
            } else if (imageFlag2 == true) {
                imageUri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = imageUri2.toString();
                x x1 = t.a(getActivity()).a(imageUri2.toString());
                x1.b_4.a(700, 700);
                x1.b(R.mipmap.ic_launcher);
                x1.a(R.mipmap.ic_launcher);
                x1.a(imageView2, null);
                imageView2.setTag(imageUri2);
                imageFlag2 = false;
            } else if (imageFlag3 == true) {
                imageUri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = imageUri3.toString();
                x x1 = t.a(getActivity()).a(imageUri3.toString());
                x1.b_4.a(700, 700);
                x1.b(R.mipmap.ic_launcher);
                x1.a(R.mipmap.ic_launcher);
                x1.a(imageView3, null);
                imageView3.setTag(imageUri3);
                imageFlag3 = false;
            } else if (imageFlag4 == true) {
                imageUri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = imageUri4.toString();
                x x1 = t.a(getActivity()).a(imageUri4.toString());
                x1.b_4.a(700, 700);
                x1.b(R.mipmap.ic_launcher);
                x1.a(R.mipmap.ic_launcher);
                x1.a(imageView4, null);
                imageView4.setTag(imageUri4);
                imageFlag4 = false;
            }


        } else if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 20: {

                    // The slot comes from emptyText as set by the edit action. Example: a tap on
                    // slot 3, then Edit, sets emptyText to img3; if shareReady is true on return,
                    // cachedPath is loaded into imageView3 and stored as its tag and as thirdPath.
                    if (ImageEditingActivity.shareReady) {

                        if (ImageEditingActivity.emptyText.equals("img1")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView1);
                            imageView1.setTag(ImageEditingActivity.cachedPath);
                            // Clearing emptyText means a later code 20 result cannot refresh this
                            // slot again unless the edit action sets it anew.
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
                        } else if (ImageEditingActivity.emptyText.equals("img2")) {


                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView2);
                            imageView2.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                            ImageEditingActivity.emptyText = "";
                        } else if (ImageEditingActivity.emptyText.equals("img3")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView3);
                            imageView3.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
                        } else if (ImageEditingActivity.emptyText.equals("img4")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView4);
                            imageView4.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
                        }

                        ImageEditingActivity.shareReady = false;

                    }
                }
                break;

            }


        }

    }

    /**
     * Each slot first sets initialIndex so the dialog and later results know which slot is meant,
     * then chooses between dialog and picker. Trace for an empty slot 1: imageUri1 is null and the
     * tag is empty, so the picker opens and pickingImage1 becomes true. After an OK pick, the next
     * tap sees pickingImage1, opens the dialog and clears it. Later taps find imageUri1 set and
     * keep opening the dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image1:
                ImageEditingActivity.initialIndex = 1;
                // Set right after this slot was filled, either by a first pick or from the gallery
                // list; this tap opens the dialog and clears the flag.
                if (pickingImage1) {
                    imageFlag1 = true;
                    imageFlag2 = false;
                    showEditDialog();
                    pickingImage1 = false;
                } else {
                    // A null URI with an empty tag means the slot was never filled. A non-empty
                    // tag means it was filled from a stored path or the gallery list, so the
                    // dialog opens instead of the picker.
                    if (imageUri1 == null) {



                        if (ImageHelper.tagEquals(imageView1, "")) {


                            Intent intent = new Intent(Intent.ACTION_PICK,

                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                            startActivityForResult(intent, 1);
                        } else {
                            showEditDialog();
                        }


                        // Set in both inner branches, so for a slot filled from the gallery list
                        // the taps switch this flag on and off but always reach the dialog.
                        pickingImage1 = true;
                    } else {
                        showEditDialog();

                    }
                }
                break;
            // Same flow as slot 1, using slotRequestCode2 for the first pick.
            case R.id.image2:
                ImageEditingActivity.initialIndex = 2;

                if (pickingImage2) {
                    imageFlag2 = true;
                    imageFlag1 = false;
                    showEditDialog();
                    pickingImage2 = false;
                } else {
                    if (imageUri2 == null) {



                        if (ImageHelper.tagEquals(imageView2, "")) {


                            Intent intent = new Intent(Intent.ACTION_PICK,

                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                            startActivityForResult(intent, slotRequestCode2);
                        } else {
                            showEditDialog();
                        }


                        pickingImage2 = true;
                    } else {
                        showEditDialog();

                    }
                }
                break;
            // Same flow as slot 1, using slotRequestCode3. The flags set here are set again by the
            // dialog's change action from initialIndex anyway.
            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;

                if (pickingImage3) {
                    imageFlag2 = false;
                    imageFlag1 = false;
                    imageFlag3 = true;
                    showEditDialog();
                    pickingImage3 = false;
                } else {
                    if (imageUri3 == null) {



                        if (ImageHelper.tagEquals(imageView3, "")) {


                            Intent intent = new Intent(Intent.ACTION_PICK,

                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                            startActivityForResult(intent, slotRequestCode3);
                        } else {
                            showEditDialog();
                        }


                        pickingImage3 = true;
                    } else {
                        showEditDialog();

                    }
                }
                break;
            // Same flow as slot 1, using slotRequestCode4.
            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;


                if (pickingImage4) {
                    imageFlag2 = false;
                    imageFlag1 = false;
                    imageFlag4 = true;
                    imageFlag3 = false;
                    showEditDialog();
                    pickingImage4 = false;
                } else {
                    if (imageUri4 == null) {


                        if (ImageHelper.tagEquals(imageView4, "")) {

                            Intent intent = new Intent(Intent.ACTION_PICK,

                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                            startActivityForResult(intent, slotRequestCode4);
                        } else {
                            showEditDialog();
                        }


                        pickingImage4 = true;

                    } else {
                        showEditDialog();

                    }

                }
                break;
        }
    }

    /**
     * Wires the four slots, restores each slot from its stored path, then fills any still-empty
     * slot from GalleryActivity.imageList. Every step that touches the slot views runs after the
     * inflate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.collage_4_3, container, false);
        rectLayout = (LinearLayout) view.findViewById(R.id.fl_Container_Fragment);
        img_bg = (ImageView) view.findViewById(R.id.imgbg);

        // The cast to TouchImageView requires the layout to declare image1 to image4 as that view
        // type. The clip keeps each image drawn inside its view's outline.
        imageView1 = (TouchImageView) view.findViewById(R.id.image1);
        imageView1.setOnLongClickListener(new DragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setClipToOutline(true);

        imageView2 = (TouchImageView) view.findViewById(R.id.image2);
        imageView2.setOnLongClickListener(new DragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = (TouchImageView) view.findViewById(R.id.image3);
        imageView3.setOnLongClickListener(new DragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = (TouchImageView) view.findViewById(R.id.image4);
        imageView4.setOnLongClickListener(new DragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        // Resetting every tag first gives each slot a non-null tag, which onClick's tag check and
        // the dialog's getTag().toString() depend on.
        imageView1.setTag("");
        imageView2.setTag("");
        imageView3.setTag("");
        imageView4.setTag("");
        // A non-empty stored path restores the image and tag but not imageUriN or pickingImageN,
        // so a tap on a restored slot reaches the dialog through the tag check.
        if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
            imageView1.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), imageView1);
        }
        if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.secondPath.toString(), imageView2);
            imageView2.setTag(ImageEditingActivity.secondPath);
        }
        if (!ImageEditingActivity.thirdPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), imageView3);
            imageView3.setTag(ImageEditingActivity.thirdPath);
        }
        if (!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {
            imageView4.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fourthPath.toString(), imageView4);
        }
        // Images chosen in GalleryActivity fill the slots in order: index 0 to slot 1, up to index
        // 3 to slot 4. Extra entries are ignored. A slot whose path was restored above keeps it, so
        // an edit or a swap survives the view being recreated.
        if (GalleryActivity.imageList.size() == 0) {

        } else {
            // Any exception thrown in this loop is caught and dropped; slots filled before it stay
            // filled.
            try {
                {
                    // Each filled slot also becomes initialIndex, so after the loop the index
                    // names the last slot filled. Example: two gallery entries and no stored paths
                    // fill slots 1 and 2 and leave initialIndex at 2.
                    for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {
                        if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                            // The gallery entry is loaded as a File built from its string, while
                            // the tag and stored path keep the string itself.
                            File file = new File(GalleryActivity.imageList.get(i).toString());
                            ImageEditingActivity.initialIndex = 1;

                            ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                            x x1 = t.a(getActivity()).a(file);
                            x1.b_4.a(700, 700);
                            x1.b(R.mipmap.ic_launcher);
                            x1.a(R.mipmap.ic_launcher);
                            x1.a(imageView1, null);
                            imageView1.setTag(GalleryActivity.imageList.get(i).toString());
                            // Every gallery-filled slot sets its own pickingImage flag.
                            pickingImage1 = true;
                        }
                        if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                            File file = new File(GalleryActivity.imageList.get(i).toString());
                            ImageEditingActivity.initialIndex = 2;
                            ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                            x x1 = t.a(getActivity()).a(file);
                            x1.b_4.a(700, 700);
                            x1.b(R.mipmap.ic_launcher);
                            x1.a(R.mipmap.ic_launcher);
                            x1.a(imageView2, null);
                            imageView2.setTag(GalleryActivity.imageList.get(i).toString());
                            pickingImage2 = true;
                        }
                        if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                            File file = new File(GalleryActivity.imageList.get(i).toString());
                            ImageEditingActivity.initialIndex = 3;
                            ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                            x x1 = t.a(getActivity()).a(file);
                            x1.b_4.a(700, 700);
                            x1.b(R.mipmap.ic_launcher);
                            x1.a(R.mipmap.ic_launcher);
                            x1.a(imageView3, null);
                            imageView3.setTag(GalleryActivity.imageList.get(i).toString());
                            pickingImage3 = true;
                        }
                        if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                            File file = new File(GalleryActivity.imageList.get(i).toString());
                            ImageEditingActivity.initialIndex = 4;
                            ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                            x x1 = t.a(getActivity()).a(file);
                            x1.b_4.a(700, 700);
                            x1.b(R.mipmap.ic_launcher);
                            x1.a(R.mipmap.ic_launcher);
                            x1.a(imageView4, null);
                            imageView4.setTag(GalleryActivity.imageList.get(i).toString());
                            pickingImage4 = true;
                        }
                    }
                }
            } catch (Exception e) {

            }


        }


        return view;
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Starts a drag on long press. The clip data is empty because onDrag reads only the local
     * state, a DragState wrapping the pressed view. Returning true marks the long press as
     * handled.
     */
    public final class DragStarter implements View.OnLongClickListener {

        public DragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
            DragState dragState = new DragState(view);
            view.startDrag(data, dragShadowBuilder, dragState, 0);

            return true;
        }
    }

    /**
     * Carries the dragged view from DragStarter to onDrag through the drag event's local state.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }








    }
