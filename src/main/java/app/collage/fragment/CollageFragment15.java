/*
 * A five-slot collage screen: each slot is an image view that can be filled from an earlier
 * multi-image selection, from the system image picker, or from the edit screen, and pictures can
 * be swapped between slots by dragging. Slot contents and the active slot are kept in static
 * fields of ImageEditingActivity (the five path fields, initialIndex, imagePaths, emptyText,
 * cachedPath, shareReady), so they outlive this fragment's view. onCreateView restores saved paths
 * and then fills still-empty slots from GalleryActivity.imageList. onClick uses a per-slot wait
 * flag, URI and tag to either launch the picker or open a source dialog. The dialog either starts
 * a replacement pick that is routed back by the isChange flags, or opens NewEditActivity under
 * request code 20; onActivityResult writes each result into the matching slot and its static path.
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

import b.f.a.t;
import b.f.a.x;
import ui.helper.ImageHelper;

/**
 * One instance is registered as both click and drag listener on all five slots, so each handler
 * tells slots apart by view id or by the view it receives.
 */
public class CollageFragment15 extends Fragment implements View.OnDragListener, View.OnClickListener {
    /**
     * Request code for a direct pick into the first slot; each slot has its own code so
     * onActivityResult can tell which slot a picker result belongs to.
     */
    private static final int RESULT_LOAD_IMG = 1;

    /**
     * Shared request code for the dialog's change option for any slot; the target slot comes from
     * the isChange flags, not from this code.
     */
    public int PICK_IMAGE_REQUEST = 200;
    /**
     * Direct-pick request codes for slots two to five; they must stay distinct from each other,
     * from 1, from 200 and from 20, or onActivityResult would route results to the wrong branch.
     */
    public int RESULT_LOAD_IMG_2 = 512;
    public int RESULT_LOAD_IMG_3 = 111;
    public int RESULT_LOAD_IMG_4 = 112;
    public int RESULT_LOAD_IMG_5 = 113;

    /**
     * Last URI returned by a picker for each slot; null until a pick succeeds, and onClick treats
     * a non-null value as a filled slot and opens the dialog instead of the picker.
     */
    public Uri imageUri1;
    public Uri imageUri2;
    public Uri imageUri3;
    public Uri imageUri4;
    public Uri imageUri5;
    public View view;

    /**
     * Wait flag for the first slot: when true, the next tap marks the slot for change, opens the
     * source dialog and clears the flag; it is set after a gallery fill or an else-branch tap, and
     * cleared when the picker is cancelled.
     */
    public boolean isFirstImageSelectWait = false;
    public LinearLayout mainLayout;
    public ImageView bgImg;
    /**
     * Declared as ImageView, but onCreateView assigns TouchImageView instances from the layout.
     */
    public ImageView imgFirst;
    public ImageView imgSecond;
    public ImageView imgThird;
    public ImageView imgFour;
    public ImageView imgFive;

    public boolean isSecondImageSelectWait = false;

    public boolean isThirdImageSelectWait = false;
    public boolean isFourImageSelectWait = false;
    public boolean isFiveImageSelectWait = false;

    /**
     * Change flags say which slot receives a PICK_IMAGE_REQUEST result; onActivityResult checks
     * them from first to fifth and clears the one it uses.
     */
    public boolean isChangeFirst = false;

    public boolean isChangeSec = false;

    public boolean isChangeThird = false;

    public boolean isChangefour = false;

    public boolean isChangeFive = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        view = inflater.inflate(R.layout.collage_5_5, container, false);
        mainLayout = view.findViewById(R.id.fl_Container_Fragment);
        bgImg = view.findViewById(R.id.imgbg);

        // Each slot gets a long-click listener that starts a drag, this fragment as click and drop
        // handler, and clipping to its outline so the picture does not draw past the view's
        // outline shape.
        imgFirst = (TouchImageView) view.findViewById(R.id.image1);
        imgFirst.setOnLongClickListener(new MyOnLongClickListener());
        imgFirst.setOnClickListener(this);
        imgFirst.setOnDragListener(this);
        imgFirst.setClipToOutline(true);

        imgSecond = (TouchImageView) view.findViewById(R.id.image2);
        imgSecond.setOnLongClickListener(new MyOnLongClickListener());
        imgSecond.setOnClickListener(this);
        imgSecond.setOnDragListener(this);
        imgSecond.setClipToOutline(true);

        imgThird = (TouchImageView) view.findViewById(R.id.image3);
        imgThird.setOnLongClickListener(new MyOnLongClickListener());
        imgThird.setOnClickListener(this);
        imgThird.setOnDragListener(this);
        imgThird.setClipToOutline(true);

        imgFour = (TouchImageView) view.findViewById(R.id.image4);
        imgFour.setOnLongClickListener(new MyOnLongClickListener());
        imgFour.setOnClickListener(this);
        imgFour.setOnDragListener(this);
        imgFour.setClipToOutline(true);

        imgFive = (TouchImageView) view.findViewById(R.id.image5);
        imgFive.setOnLongClickListener(new MyOnLongClickListener());
        imgFive.setOnClickListener(this);
        imgFive.setOnDragListener(this);
        imgFive.setClipToOutline(true);

        // Every tag starts as an empty string, which onClick reads through ImageHelper.tagEquals
        // as an empty slot; it also means the edit option's getTag().toString() never meets a null
        // tag.
        imgFirst.setTag("");
        imgSecond.setTag("");
        imgThird.setTag("");
        imgFour.setTag("");
        imgFive.setTag("");

        // A non-empty static path means the slot was filled on an earlier pass, so its picture and
        // tag are put back before the gallery list is considered.
        if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
            imgFirst.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), imgFirst);
        }
        if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.secondPath.toString(), imgSecond);
            imgSecond.setTag(ImageEditingActivity.secondPath);
        }
        if (!ImageEditingActivity.thirdPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), imgThird);
            imgThird.setTag(ImageEditingActivity.thirdPath);
        }

        if (!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {
            imgFour.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fourthPath.toString(), imgFour);
        }

        if (!ImageEditingActivity.fifthPath.equalsIgnoreCase("")) {
            imgFive.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fifthPath.toString(), imgFive);
        }

        // Fills slots in order from images picked in GalleryActivity. Index 0 goes to the first
        // slot and index 4 to the fifth. Entries past the fifth are not placed. A slot whose path
        // was restored above keeps it, so an edit or a swap survives the view being recreated.
        if (GalleryActivity.imageList.size() != 0) {
            // An exception from any step ends the placement loop silently; slots filled before it
            // keep their images, tags and static paths.
            try {

                // Iteration i can only fill slot i + 1, and only while that slot's path is still
                // empty. Example: a list of two paths with secondPath already set fills just the
                // first slot from index 0.
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {


                    // Fills the first slot from list index 0: records it as the active slot,
                    // stores the path, appends it to imagePaths, loads it and tags the view with
                    // the path string.
                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(0).toString());
                        // initialIndex ends up as the number of the last slot filled here.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(0).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(0).toString());
                        // The request is built from the File, given 700, 700 and the launcher icon
                        // resource, then bound to the slot view; the same sequence is repeated for
                        // every slot here and in onActivityResult.
                        x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(imgFirst, null);
                        // A String tag is what the edit option later copies into cachedPath.
                        imgFirst.setTag(GalleryActivity.imageList.get(0).toString());
                        // Set after filling the slot, so the slot's next tap opens the source
                        // dialog instead of the picker.
                        isFirstImageSelectWait = true;
                    }
                    // Same steps as the first slot, for slot two and list index 1.
                    if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(1).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(1).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(1).toString());
                        x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(imgSecond, null);
                        imgSecond.setTag(GalleryActivity.imageList.get(1).toString());
                        isSecondImageSelectWait = true;
                    }
                    // Same steps for slot three and list index 2.
                    if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(2).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(2).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(2).toString());
                        x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(imgThird, null);
                        imgThird.setTag(GalleryActivity.imageList.get(2).toString());
                        isThirdImageSelectWait = true;
                    }
                    // Same steps for slot four and list index 3.
                    if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(3).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(3).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(3).toString());
                        x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(imgFour, null);
                        imgFour.setTag(GalleryActivity.imageList.get(3).toString());
                        isFourImageSelectWait = true;
                    }
                    // Same steps for slot five and list index 4.
                    if (i == 4 && ImageEditingActivity.fifthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(4).toString());
                        ImageEditingActivity.initialIndex = 5;
                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(4).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(4).toString());
                        x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(imgFive, null);
                        imgFive.setTag(GalleryActivity.imageList.get(4).toString());
                        isFiveImageSelectWait = true;
                    }


                }

            } catch (Exception ex) {

            }
        }

        return view;
    }

    /**
     * Each case first stores its slot number in initialIndex, because the dialog's handlers read
     * that field when tapped, not the view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image1:
                ImageEditingActivity.initialIndex = 1;
                // Wait branch: mark this slot for change, open the dialog and clear the wait flag,
                // so the following tap goes through the else branch.
                if (isFirstImageSelectWait) {
                    isChangeFirst = true;
                    // Only the second flag is cleared here; the dialog's change option resets all
                    // five flags from initialIndex before launching its picker anyway.
                    isChangeSec = false;

                    showImageSourceDialog();
                    isFirstImageSelectWait = false;
                } else {
                    // No picker URI yet and an empty tag means nothing came from the gallery list,
                    // a restore or an edit, so the picker opens directly; any other tag opens the
                    // dialog.
                    if (imageUri1 == null) {
                        if (ImageHelper.tagEquals(imgFirst, "")) {
                            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, RESULT_LOAD_IMG);
                        } else {
                            showImageSourceDialog();
                        }
                        // Set whether the picker or the dialog was used. Example: first tap on an
                        // empty slot launches the picker and sets this; a cancel clears it again
                        // in onActivityResult, so the next tap reopens the picker.
                        isFirstImageSelectWait = true;
                    } else {
                        // With a URI already picked, the dialog opens and the wait flag is left as
                        // it is.
                        showImageSourceDialog();
                    }
                }
                break;

            case R.id.image2:
                ImageEditingActivity.initialIndex = 2;
                // Slot two follows the same three-way choice as slot one, with its own URI, tag,
                // wait flag and request code.
                if (isSecondImageSelectWait) {
                    isChangeSec = true;
                    isChangeFirst = false;

                    showImageSourceDialog();
                    isSecondImageSelectWait = false;
                } else {
                    if (imageUri2 == null) {
                        if (ImageHelper.tagEquals(imgSecond, "")) {
                            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, RESULT_LOAD_IMG_2);
                        } else {
                            showImageSourceDialog();
                        }
                        isSecondImageSelectWait = true;
                    } else {
                        showImageSourceDialog();
                    }
                }
                break;

            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                // Slot three clears the first two change flags and sets its own before opening the
                // dialog; the fourth and fifth cases clear every earlier flag the same way.
                if (isThirdImageSelectWait) {
                    isChangeSec = false;
                    isChangeFirst = false;
                    isChangeThird = true;

                    showImageSourceDialog();
                    isThirdImageSelectWait = false;
                } else {
                    // Same choice between picker and dialog as slot one, for the third slot and
                    // RESULT_LOAD_IMG_3.
                    if (imageUri3 == null) {
                        if (ImageHelper.tagEquals(imgThird, "")) {
                            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, RESULT_LOAD_IMG_3);
                        } else {
                            showImageSourceDialog();
                        }
                        isThirdImageSelectWait = true;
                    } else {
                        showImageSourceDialog();
                    }
                }
                break;


            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (isFourImageSelectWait) {
                    isChangeSec = false;
                    isChangeFirst = false;
                    isChangeThird = false;
                    isChangefour = true;

                    showImageSourceDialog();
                    isFourImageSelectWait = false;
                } else {
                    // Same choice for the fourth slot, launching RESULT_LOAD_IMG_4 when the slot
                    // is empty.
                    if (imageUri4 == null) {
                        if (ImageHelper.tagEquals(imgFour, "")) {
                            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, RESULT_LOAD_IMG_4);
                        } else {
                            showImageSourceDialog();
                        }

                        isFourImageSelectWait = true;
                    } else {
                        showImageSourceDialog();
                    }
                }


                break;

            case R.id.image5:
                ImageEditingActivity.initialIndex = 5;
                if (isFiveImageSelectWait) {
                    isChangeSec = false;
                    isChangeFirst = false;
                    isChangeThird = false;
                    isChangefour = false;
                    isChangeFive = true;

                    showImageSourceDialog();
                    isFiveImageSelectWait = false;
                } else {
                    // Same choice for the fifth slot, launching RESULT_LOAD_IMG_5 when the slot is
                    // empty.
                    if (imageUri5 == null) {
                        if (ImageHelper.tagEquals(imgFive, "")) {
                            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, RESULT_LOAD_IMG_5);
                        } else {
                            showImageSourceDialog();
                        }

                        isFiveImageSelectWait = true;
                    } else {
                        showImageSourceDialog();
                    }
                }


                break;

            default:
                break;
        }
    }

    /**
     * showing the selected photo dialog
     **/
    public final void showImageSourceDialog() {
        // A new dialog is built on every call; its three listeners close over it and over the slot
        // chosen through initialIndex.
        Dialog dialog = new Dialog(getActivity());
        // ImageHelper sets up the dialog from custom_dialog; the returned txtedit view is cast to
        // TextView and used as the edit option.
        TextView editText = (TextView) ImageHelper.setUpDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.custom_dialog, R.id.txtedit);
        ImageView btnCancel = (ImageView) dialog.findViewById(R.id.txtcancel);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, layoutParams);
        // -1 is the value of MATCH_PARENT, so the dialog window spans the screen width.
        layoutParams.width = -1;
        ((TextView) ImageHelper.findDialogView(Color.TRANSPARENT, ImageHelper.applyWindowAttributes(dialog, layoutParams), dialog, R.id.txtchangeimage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The replacement pick reports under PICK_IMAGE_REQUEST. onActivityResult routes
                // it by the isChange flags, which are set here from initialIndex.
                isChangeFirst = ImageEditingActivity.initialIndex == 1;
                // Exactly one flag ends true when initialIndex is 1 to 5; for example initialIndex
                // 3 leaves only isChangeThird set.
                isChangeSec = ImageEditingActivity.initialIndex == 2;
                isChangeThird = ImageEditingActivity.initialIndex == 3;
                isChangefour = ImageEditingActivity.initialIndex == 4;
                isChangeFive = ImageEditingActivity.initialIndex == 5;
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
                // Dismissed after the picker is launched; the flags set above stay in place until
                // the result arrives.
                dialog.dismiss();
            }
        });

        final Dialog finalDialog = dialog;
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit option records the slot label in emptyText and the slot's current tag
                // as cachedPath, then opens NewEditActivity under code 20; onActivityResult
                // matches emptyText to find the slot to refresh. getTag().toString() yields the
                // path for String tags and the URI string for Uri tags.
                if (ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    ImageEditingActivity.cachedPath = imgFirst.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = imgSecond.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = imgThird.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = imgFour.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 5) {
                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = imgFive.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }

                // Cleared even when initialIndex is outside 1 to 5 and nothing is started; because
                // code 20 results apply only when shareReady is true, a true value seen there has
                // to have been set after this point.
                ImageEditingActivity.shareReady = false;
                finalDialog.dismiss();
            }
        });

        // Cancel only closes the dialog; wait and change flags keep the values onClick already
        // gave them.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });

        dialog.show();
        // which is used to set the size of the dialog as per our requirement.

        WindowManager.LayoutParams layoutParams1 = new WindowManager.LayoutParams();
        // Run after show() so these width and height values are the last ones applied to the
        // dialog window.
        Window window1 = dialog.getWindow();
        layoutParams1.copyFrom(window1.getAttributes());
        layoutParams1.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window1.setAttributes(layoutParams1);
    }


    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, is needed for this view to
     * keep receiving the later events of the drag, the drop among them.
     */
    @Override
    public boolean onDrag(View layoutview, DragEvent dragevent) {
        switch (dragevent.getAction()) {
            case DragEvent.ACTION_DROP:
                // The receiving view is the drop target; the cast holds because this listener is
                // only registered on the five slot views.
                final ImageView img2 = (ImageView) layoutview;
                // The source view comes from the DragData passed as local state by
                // MyOnLongClickListener. This method itself updates no tag, static path or URI
                // field, so those stay with their slots after a swap.
                final ImageView img1 = (ImageView) ((DragData) dragevent.getLocalState()).dragView;

                // swap the dragged image with the one it was dropped on
                ImageHelper.applyDrawable(img1, layoutview, ImageHelper.exchangeDrawables(img2, img1, img1.getDrawable(), layoutview));
                break;

            default:

                break;

        }
        return true;
    }

    /**
     * Only defers to the framework; nothing is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched on request code and result code together; a code with any other
        // result code, or an unknown code, changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // Direct pick for slot one: keeps the URI, makes it the active slot and stored path,
        // appends it to imagePaths, loads it and tags the view with the Uri object.
        if (requestCode == RESULT_LOAD_IMG && resultCode == Activity.RESULT_OK && null != data) {
            this.imageUri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            final Uri uri = this.imageUri1;
            ImageEditingActivity.firstPath = uri.toString();
            ImageEditingActivity.imagePaths.add(this.imageUri1.toString());
            x imageRequest = t.a(getActivity()).a(this.imageUri1.toString());
            imageRequest.b_4.a(700, 700);
            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);
            imageRequest.a(imgFirst, null);
            imgFirst.setTag(this.imageUri1);
        } else if (requestCode == RESULT_LOAD_IMG && resultCode == Activity.RESULT_CANCELED) {
            isFirstImageSelectWait = false;
        } else if ((requestCode == RESULT_LOAD_IMG_2 && resultCode == Activity.RESULT_OK)) {
            this.imageUri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            final Uri uri = this.imageUri2;
            ImageEditingActivity.secondPath = uri.toString();
            x imageRequest2 = t.a(getActivity()).a(this.imageUri2.toString());
            imageRequest2.b_4.a(700, 700);
            imageRequest2.b(R.mipmap.ic_launcher);
            imageRequest2.a(R.mipmap.ic_launcher);
            imageRequest2.a(imgSecond, null);
            imgSecond.setTag(this.imageUri2);
            ImageEditingActivity.imagePaths.add(this.imageUri2.toString());
        } else if (requestCode == RESULT_LOAD_IMG_2 && resultCode == Activity.RESULT_CANCELED) {
            isSecondImageSelectWait = false;
        }

        else if (requestCode == RESULT_LOAD_IMG_3 && resultCode == Activity.RESULT_OK) {
            this.imageUri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            final Uri uri = this.imageUri3;
            ImageEditingActivity.thirdPath = uri.toString();
            x imageRequest2 = t.a(getActivity()).a(this.imageUri3.toString());
            imageRequest2.b_4.a(700, 700);
            imageRequest2.b(R.mipmap.ic_launcher);
            imageRequest2.a(R.mipmap.ic_launcher);
            imageRequest2.a(imgThird, null);
            imgThird.setTag(this.imageUri3);
            ImageEditingActivity.imagePaths.add(this.imageUri3.toString());
        } else if (requestCode == RESULT_LOAD_IMG_3 && resultCode == Activity.RESULT_CANCELED) {
            isThirdImageSelectWait = false;
        }

        else if (requestCode == RESULT_LOAD_IMG_4 && resultCode == Activity.RESULT_OK) {
            this.imageUri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            final Uri uri = this.imageUri4;
            ImageEditingActivity.fourthPath = uri.toString();
            x imageRequest2 = t.a(getActivity()).a(this.imageUri4.toString());
            imageRequest2.b_4.a(700, 700);
            imageRequest2.b(R.mipmap.ic_launcher);
            imageRequest2.a(R.mipmap.ic_launcher);
            imageRequest2.a(imgFour, null);
            imgFour.setTag(this.imageUri4);
            ImageEditingActivity.imagePaths.add(this.imageUri4.toString());
        } else if (requestCode == RESULT_LOAD_IMG_4 && resultCode == Activity.RESULT_CANCELED) {
            isFourImageSelectWait = false;
        }
        else if (requestCode == RESULT_LOAD_IMG_5 && resultCode == Activity.RESULT_OK) {
            this.imageUri5 = data.getData();
            ImageEditingActivity.initialIndex = 5;
            final Uri uri = this.imageUri5;
            ImageEditingActivity.fifthPath = uri.toString();
            x imageRequest2 = t.a(getActivity()).a(this.imageUri5.toString());
            imageRequest2.b_4.a(700, 700);
            imageRequest2.b(R.mipmap.ic_launcher);
            imageRequest2.a(R.mipmap.ic_launcher);
            imageRequest2.a(imgFive, null);
            imgFive.setTag(this.imageUri5);
            ImageEditingActivity.imagePaths.add(this.imageUri5.toString());
        } else if (requestCode == RESULT_LOAD_IMG_5 && resultCode == Activity.RESULT_CANCELED) {
            isFiveImageSelectWait = false;
        }

        else if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            // Replacement picks go to the first slot whose change flag is set; unlike direct
            // picks, these branches do not append to imagePaths.
            if (isChangeFirst) {
                this.imageUri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                final Uri uri = this.imageUri1;
                ImageEditingActivity.firstPath = uri.toString();
                x imageRequest1 = t.a(getActivity()).a(this.imageUri1.toString());
                imageRequest1.b_4.a(700, 700);
                imageRequest1.b(R.mipmap.ic_launcher);
                imageRequest1.a(R.mipmap.ic_launcher);
                imageRequest1.a(imgFirst, null);
                imgFirst.setTag(this.imageUri1);
                // Clearing the flag stops a later PICK_IMAGE_REQUEST result from landing in this
                // slot again.
                isChangeFirst = false;
            } else if (isChangeSec) {
                this.imageUri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                final Uri uri = this.imageUri2;
                ImageEditingActivity.secondPath = uri.toString();
                x imageRequest2 = t.a(getActivity()).a(this.imageUri2.toString());
                imageRequest2.b_4.a(700, 700);
                imageRequest2.b(R.mipmap.ic_launcher);
                imageRequest2.a(R.mipmap.ic_launcher);
                imageRequest2.a(imgSecond, null);
                imgSecond.setTag(this.imageUri2);
                isChangeSec = false;
            } else if (isChangeThird) {
                this.imageUri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                final Uri uri = this.imageUri3;
                ImageEditingActivity.thirdPath = uri.toString();
                x imageRequest2 = t.a(getActivity()).a(this.imageUri3.toString());
                imageRequest2.b_4.a(700, 700);
                imageRequest2.b(R.mipmap.ic_launcher);
                imageRequest2.a(R.mipmap.ic_launcher);
                imageRequest2.a(imgThird, null);
                imgThird.setTag(this.imageUri3);
                isChangeThird = false;
            }
            else if (isChangefour) {
                this.imageUri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                final Uri uri = this.imageUri4;
                ImageEditingActivity.fourthPath = uri.toString();
                x imageRequest2 = t.a(getActivity()).a(this.imageUri4.toString());
                imageRequest2.b_4.a(700, 700);
                imageRequest2.b(R.mipmap.ic_launcher);
                imageRequest2.a(R.mipmap.ic_launcher);
                imageRequest2.a(imgFour, null);
                imgFour.setTag(this.imageUri4);
                isChangefour = false;
            }
            else if (isChangeFive) {
                this.imageUri5 = data.getData();
                ImageEditingActivity.initialIndex = 5;
                final Uri uri = this.imageUri5;
                ImageEditingActivity.fifthPath = uri.toString();
                x imageRequest2 = t.a(getActivity()).a(this.imageUri5.toString());
                imageRequest2.b_4.a(700, 700);
                imageRequest2.b(R.mipmap.ic_launcher);
                imageRequest2.a(R.mipmap.ic_launcher);
                imageRequest2.a(imgFive, null);
                imgFive.setTag(this.imageUri5);
                isChangeFive = false;
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // An edit result applies only when shareReady is true; emptyText selects the slot.
            // Example: editing slot three gives emptyText "img3", so imgThird loads cachedPath,
            // takes it as tag and thirdPath becomes cachedPath.
            if (ImageEditingActivity.shareReady) {
                if (ImageEditingActivity.emptyText.equals("img1")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(),imgFirst);
                    imgFirst.setTag(ImageEditingActivity.cachedPath);
                    // Resetting emptyText to "" keeps a repeated code 20 result from matching any
                    // slot.
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img2")) {

                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imgSecond);
                    imgSecond.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                    ImageEditingActivity.emptyText = "";
                } else if (ImageEditingActivity.emptyText.equals("img3")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(),imgThird);
                    imgThird.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img4")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imgFour);
                    imgFour.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img5")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imgFive);
                    imgFive.setTag(ImageEditingActivity.cachedPath.toString());
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath;
                }

                // Cleared after applying so the same edit is not applied twice.
                ImageEditingActivity.shareReady = false;
            }
        }
    }

    /**
     * Long-press handler that starts a drag from the pressed slot; each slot gets its own
     * instance.
     */
    public final class MyOnLongClickListener implements View.OnLongClickListener {
        public MyOnLongClickListener() {
        }



        @Override
        public boolean onLongClick(View view) {
            // The empty plain-text ClipData satisfies startDrag; the real payload is the local
            // DragData, which only listeners in this app can read. Returning true consumes the
            // long press, so the click handler does not also run.
            view.startDrag(ClipData.newPlainText("", ""),new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }

    /**
     * Carries the drag's source view to onDrag through DragEvent.getLocalState().
     */
    public class DragData {
        public View dragView;

        public DragData(View dragView) {
            this.dragView = dragView;
        }
    }
}
