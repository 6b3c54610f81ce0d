/*
 * Runs a five-slot photo collage screen whose slots are TouchImageView instances filled from the
 * system image picker, from GalleryActivity's multi-select list, or from slot paths stored
 * statically on ImageEditingActivity. A tap sets ImageEditingActivity.initialIndex to the tapped
 * slot and then either launches the picker or opens a dialog offering change, edit or cancel.
 * onActivityResult routes each returned image by request code into the matching view, its tag and
 * the static slot path. Long-pressing a slot starts a drag whose local state carries the source
 * view, and a drop on a slot hands both views to ImageHelper to exchange drawables. The static
 * paths, imagePaths, emptyText, cachedPath and shareReady are shared with the editing activities
 * and outlive this fragment's views, which is why onCreateView reads them back.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.NewEditActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;
import com.ortiz.touchview.TouchImageView;
import com.squareup.picasso.Picasso;

import ui.helper.ImageHelper;

import java.io.File;

public class CollageFragment12 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    public LinearLayout photoContainer;
    public ImageView image1View, image2View, image3View, image4View, image5View,backgroundView;
    /**
     * Request codes for the picker and editor launches; onActivityResult tells slots apart by code
     * alone, so these values must stay distinct from each other and from the literal codes 1 (slot
     * 1) and 20 (editor).
     */
    public int replaceImageRequestCode = 200;
    public int image2RequestCode = 512;
    public int image3RequestCode = 111;
    public int image4RequestCode = 112;
    public int image5RequestCode = 113;
    /**
     * Pending-replace flags: the replaceImageRequestCode result fills the first slot, in order 1
     * to 5, whose flag is true and then clears that flag.
     */
    public boolean replaceImage1Pending = false;
    /**
     * Per-slot toggle read by onClick: true after the picker is launched or a gallery image is
     * placed, false after a cancelled pick or after the dialog path in onClick, so a filled slot
     * alternates between onClick's two dialog branches.
     */
    public boolean pickingImage1 = false;
    public boolean replaceImage2Pending = false;
    public boolean pickingImage2 = false;
    public boolean replaceImage3Pending = false;
    public boolean pickingImage3 = false;
    public boolean replaceImage4Pending = false;
    public boolean pickingImage4 = false;
    public boolean replaceImage5Pending = false;
    public boolean pickingImage5 = false;
    /**
     * Set only from a picker result (fill or replace); stays null for slots filled from a restored
     * path or the gallery list, which is why onClick also checks the view tag.
     */
    public Uri image1Uri;
    public Uri image2Uri;
    public Uri image3Uri;
    public Uri image4Uri;
    public Uri image5Uri;


    /**
     * Begins a drag from the pressed slot so another slot's onDrag can receive it as a drop.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip carries no data; the payload travels only as the DragData local state,
            // which onDrag reads back with getLocalState().
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new DragData(v), 0);
            // Returning true consumes the long press, so the slot's click handler is not also run
            // when the finger lifts.
            return true;
        }
    }

    /**
     * Builds the change/edit/cancel dialog; both action buttons read
     * ImageEditingActivity.initialIndex, so callers set it to the tapped slot before calling this.
     */
    public final void showImageSourceDialog() {
        final Dialog dialog = new Dialog(getActivity());
        final TextView editText = (TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog, R.id.txtedit);
        ImageView cancelText = (ImageView) dialog.findViewById(R.id.txtcancel);
        android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, layoutParams);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, making the dialog span the screen width.
        layoutParams.width = -1;
        layoutParams = ImageHelper.measureDialog(dialog, layoutParams);

        TextView changeImage = (TextView) ImageHelper.findDialogView(0, layoutParams, dialog, R.id.txtchangeimage);
        changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the shared replaceImageRequestCode; which slot receives the image is
                // decided later by the replaceImageNPending flags, set here from initialIndex.
                replaceImage1Pending = ImageEditingActivity.initialIndex == 1;
                replaceImage2Pending = ImageEditingActivity.initialIndex == 2;
                replaceImage3Pending = ImageEditingActivity.initialIndex == 3;
                replaceImage4Pending = ImageEditingActivity.initialIndex == 4;
                replaceImage5Pending = ImageEditingActivity.initialIndex == 5;
                // The picker result returns under replaceImageRequestCode and is handled by the
                // replace branch of onActivityResult, not the per-slot fill branches.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), replaceImageRequestCode);
                dialog.dismiss();
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the slot in initialIndex, emptyText records which view the edit result
                // belongs to and cachedPath takes the view's tag as text; the tag may be a String
                // path or a Uri from the picker, and toString() gives the text in both cases.
                if (ImageEditingActivity.initialIndex == 1){
                    ImageEditingActivity.emptyText = "img1";
                    ImageEditingActivity.cachedPath = image1View.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }
                else if (ImageEditingActivity.initialIndex == 2){
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = image2View.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }
                else if (ImageEditingActivity.initialIndex == 3){
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = image3View.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }
                else if (ImageEditingActivity.initialIndex == 4){
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = image4View.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }
                else if (ImageEditingActivity.initialIndex == 5){
                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = image5View.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }
                // Cleared for every edit tap, even when initialIndex matched no slot, so
                // onActivityResult's request-code-20 branch applies an image only if shareReady
                // has become true again after this launch.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });


        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // After show(), the window's current attributes are copied, set to full width (-1) and
        // content height (-2, WRAP_CONTENT), and written back.
        android.view.WindowManager.LayoutParams layoutParams2 = new android.view.WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams2.copyFrom(window.getAttributes());
        layoutParams2.width = -1;
        layoutParams2.height = -2;
        window.setAttributes(layoutParams2);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Order matters here: listeners are attached first, tags are reset to "", then restored
        // static paths and finally gallery entries overwrite the tags of filled slots.
        rootView = layoutInflater.inflate(R.layout.collage_5_1, viewGroup, false);
        photoContainer = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.imgbg);
        image1View = (TouchImageView) rootView.findViewById(R.id.image1);
        // Each slot gets its own long-click listener for dragging and shares this fragment as
        // click and drag listener; onClick and onDrag tell slots apart by view id or by the view
        // passed in.
        image1View.setOnLongClickListener(new ImageLongClickListener());
        image1View.setOnClickListener(this);
        image1View.setOnDragListener(this);
        // Clips each slot's drawing to its outline so a zoomed or panned image does not paint
        // outside the slot's shape.
        image1View.setClipToOutline(true);

        image2View = (TouchImageView) rootView.findViewById(R.id.image2);
        image2View.setOnLongClickListener(new ImageLongClickListener());
        image2View.setOnClickListener(this);
        image2View.setOnDragListener(this);
        image2View.setClipToOutline(true);

        image3View = (TouchImageView) rootView.findViewById(R.id.image3);
        image3View.setOnLongClickListener(new ImageLongClickListener());
        image3View.setOnClickListener(this);
        image3View.setOnDragListener(this);
        image3View.setClipToOutline(true);

        image4View = (TouchImageView) rootView.findViewById(R.id.image4);
        image4View.setOnLongClickListener(new ImageLongClickListener());
        image4View.setOnClickListener(this);
        image4View.setOnDragListener(this);
        image4View.setClipToOutline(true);

        image5View = (TouchImageView) rootView.findViewById(R.id.image5);
        image5View.setOnLongClickListener(new ImageLongClickListener());
        image5View.setOnClickListener(this);
        image5View.setOnDragListener(this);
        image5View.setClipToOutline(true);


        // Tags start as empty strings so tagEquals and getTag().toString() work on slots that
        // never received an image.
        image1View.setTag("");
        image2View.setTag("");
        image3View.setTag("");
        image4View.setTag("");
        image5View.setTag("");


        // A slot whose static path is non-empty gets that path as its tag and is reloaded through
        // ImageEditingActivity.loadImage, so edits and replacements made before the view was
        // recreated reappear.
        if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")){
            image1View.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.firstPath.toString(),image1View);
        }
        if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")){
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.secondPath.toString(),image2View);
            image2View.setTag(ImageEditingActivity.secondPath);

        }
        if (!ImageEditingActivity.thirdPath.equalsIgnoreCase("")){
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.thirdPath.toString(),image3View);
            image3View.setTag(ImageEditingActivity.thirdPath);
        }
        if (!ImageEditingActivity.fourthPath.equalsIgnoreCase("")){
            image4View.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.fourthPath.toString(),image4View);
        }
        if (!ImageEditingActivity.fifthPath.equalsIgnoreCase("")){
            image5View.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.fifthPath.toString(),image5View);
        }

        // Images chosen through GalleryActivity's multi-select list are placed into slots in list
        // order, first entry into image1View, and each path is also recorded in the static slot
        // path and imagePaths. A slot whose path was restored above keeps it, so an edit or a swap
        // survives the view being recreated.
        if (GalleryActivity.imageList.size() != 0) {
            try {
                // Entry i goes into slot i+1; only indexes 0 to 4 are matched, so list entries
                // past the fifth are never placed.
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {
                    // A slot is filled from the list only while its static path is still empty.
                    // Example: a three-image list fills slots 1 to 3 and adds three entries to
                    // imagePaths on the first creation; on a later creation those paths are set,
                    // so nothing is re-added.
                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        // Each filled slot overwrites initialIndex, so after the loop it holds the
                        // number of the last slot filled from the list.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        Picasso.with(getActivity()).load(imgFile).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image1View, null);
                        image1View.setTag(GalleryActivity.imageList.get(i).toString());
                        // Marks the gallery-filled slot so its first tap takes onClick's
                        // pending-replace branch; with the Uri still null and a non-empty tag,
                        // every later tap also reaches the dialog.
                        pickingImage1 = true;
                    }
                    if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        Picasso.with(getActivity()).load(imgFile).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image2View, null);
                        image2View.setTag(GalleryActivity.imageList.get(i).toString());
                        pickingImage2 = true;
                    }
                    if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        Picasso.with(getActivity()).load(imgFile).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image3View, null);
                        image3View.setTag(GalleryActivity.imageList.get(i).toString());
                        pickingImage3 = true;
                    }
                    if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        Picasso.with(getActivity()).load(imgFile).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image4View, null);
                        image4View.setTag(GalleryActivity.imageList.get(i).toString());
                        pickingImage4 = true;
                    }
                    if (i == 4 && ImageEditingActivity.fifthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 5;
                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        Picasso.with(getActivity()).load(imgFile).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image5View, null);
                        image5View.setTag(GalleryActivity.imageList.get(i).toString());
                        pickingImage5 = true;
                    }
                }
            } catch (Exception ex) {

            }
        }
        return rootView;
    }


    @Override
    public void onClick(View v) {
        // Trace for an empty slot 1: the tag is "" and the Uri is null, so the picker opens with
        // code 1 and pickingImage1 becomes true. After an OK result, the next tap sets
        // replaceImage1Pending, shows the dialog and clears pickingImage1. Later taps see a
        // non-null Uri and show the dialog.
        switch (v.getId()) {
            case R.id.image1: {
                ImageEditingActivity.initialIndex = 1;
                if (pickingImage1) {
                    replaceImage1Pending = true;
                    // Each branch clears only some of the other pending flags; this does not
                    // affect routing, because the dialog's change button recomputes all five flags
                    // from initialIndex before any replaceImageRequestCode launch.
                    replaceImage2Pending = false;
                    showImageSourceDialog();
                    pickingImage1 = false;
                } else if (image1Uri == null) {
                    // An empty tag means the slot has no image yet, so the picker opens directly;
                    // a non-empty tag from a restored path or the gallery list leads to the
                    // dialog.
                    if (ImageHelper.tagEquals(image1View, "")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    } else {
                        showImageSourceDialog();
                    }
                    pickingImage1 = true;
                } else {
                    showImageSourceDialog();
                }
                break;
            }
            case R.id.image2: {
                ImageEditingActivity.initialIndex = 2;
                if (this.pickingImage2) {
                    replaceImage2Pending = true;
                    replaceImage1Pending = false;
                    showImageSourceDialog();
                    pickingImage2 = false;
                } else if (image2Uri == null) {
                    if (ImageHelper.tagEquals(image2View, "")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), image2RequestCode);
                    } else {
                        showImageSourceDialog();
                    }
                    this.pickingImage2 = true;
                } else {
                    showImageSourceDialog();
                }
                break;
            }
            case R.id.image3: {
                ImageEditingActivity.initialIndex = 3;
                if (pickingImage3) {
                    replaceImage2Pending = false;
                    replaceImage1Pending = false;
                    replaceImage3Pending = true;
                    showImageSourceDialog();
                    pickingImage3 = false;
                } else if (image3Uri == null) {
                    if (ImageHelper.tagEquals(image3View, "")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), image3RequestCode);
                    } else {
                        showImageSourceDialog();
                    }
                    pickingImage3 = true;
                } else {
                    showImageSourceDialog();
                }
                break;
            }
            case R.id.image4: {
                ImageEditingActivity.initialIndex = 4;
                if (pickingImage4) {
                    replaceImage2Pending = false;
                    replaceImage1Pending = false;
                    replaceImage3Pending = false;
                    replaceImage4Pending = true;
                    showImageSourceDialog();

                    pickingImage4 = false;
                } else if (image4Uri == null) {
                    if (ImageHelper.tagEquals(image4View, "")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), image4RequestCode);
                    } else {
                        showImageSourceDialog();
                    }
                    pickingImage4 = true;
                } else {
                    showImageSourceDialog();
                }
                break;
            }
            case R.id.image5: {
                ImageEditingActivity.initialIndex = 5;
                if (pickingImage5) {
                    replaceImage2Pending = false;
                    replaceImage1Pending = false;
                    replaceImage3Pending = false;
                    replaceImage4Pending = false;
                    replaceImage5Pending = true;
                    showImageSourceDialog();

                    pickingImage5 = false;
                } else if (image5Uri == null) {
                    if (ImageHelper.tagEquals(image5View, "")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), image5RequestCode);
                    } else {
                        showImageSourceDialog();
                    }
                    pickingImage5 = true;
                } else {
                    showImageSourceDialog();
                }
                break;
            }
        }
    }

    /**
     * Returns true for every drag event, including ACTION_DRAG_STARTED, which keeps this view
     * registered to receive the later ACTION_DROP.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // v is one of the five slot views, since only they register this listener, so the cast
            // holds.
            ImageView dropImageView = (ImageView) v;
            // The local state is the DragData created in ImageLongClickListener, holding the view
            // where the drag began.
            ImageView draggedImageView = (ImageView) ((DragData) event.getLocalState()).view;
            // ImageHelper receives both views and the dragged view's current drawable and
            // exchanges the two slots' images.
            ImageHelper.applyDrawable(draggedImageView, v, ImageHelper.exchangeDrawables(dropImageView, draggedImageView, draggedImageView.getDrawable(), v));
        }
        return true;
    }

    /**
     * Request codes route results: 1 and image2RequestCode..image5RequestCode fill an empty slot,
     * replaceImageRequestCode swaps the image in whichever slot has its replaceImageNPending flag
     * set, and 20 returns from NewEditActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On success the picked Uri is stored in the slot field, the static first path, and
        // appended to imagePaths; the tag is set to the Uri so tagEquals reports the slot as
        // filled.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            image1Uri = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = image1Uri.toString();
            ImageEditingActivity.imagePaths.add(image1Uri.toString());
            Picasso.with(getActivity()).load(image1Uri.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image1View, null);
            image1View.setTag(image1Uri);
        } else if (requestCode == image2RequestCode && resultCode == Activity.RESULT_OK) {
            // Same steps as slot 1, with appending to imagePaths done after the tag is set; the
            // order does not change the outcome.
            image2Uri = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = image2Uri.toString();

            Picasso.with(getActivity()).load(image2Uri.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image2View, null);
            image2View.setTag(image2Uri);
            ImageEditingActivity.imagePaths.add(image2Uri.toString());

        } else if (requestCode == image3RequestCode && resultCode == Activity.RESULT_OK) {
            image3Uri = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = image3Uri.toString();

            Picasso.with(getActivity()).load(image3Uri.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image3View, null);
            image3View.setTag(image3Uri);
            ImageEditingActivity.imagePaths.add(image3Uri.toString());

        } else if (requestCode == image4RequestCode && resultCode == Activity.RESULT_OK) {
            image4Uri = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = image4Uri.toString();

            Picasso.with(getActivity()).load(image4Uri.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image4View, null);
            image4View.setTag(image4Uri);
            ImageEditingActivity.imagePaths.add(image4Uri.toString());

        }else if (requestCode == image5RequestCode && resultCode == Activity.RESULT_OK) {
            image5Uri = data.getData();
            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = image5Uri.toString();

            Picasso.with(getActivity()).load(image5Uri.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image5View, null);
            image5View.setTag(image5Uri);
            ImageEditingActivity.imagePaths.add(image5Uri.toString());

        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            // Clearing the flag after a cancelled pick leaves the Uri null and the tag "", so the
            // next tap on slot 1 opens the picker again instead of the dialog.
            pickingImage1 = false;
        } else if (requestCode == image2RequestCode && resultCode == Activity.RESULT_CANCELED) {
            pickingImage2 = false;
        } else if (requestCode == image3RequestCode && resultCode == Activity.RESULT_CANCELED) {
            pickingImage3 = false;
        } else if (requestCode == image4RequestCode && resultCode == Activity.RESULT_CANCELED) {
            pickingImage4 = false;
        }else if (requestCode == image5RequestCode && resultCode == Activity.RESULT_CANCELED) {
            pickingImage5 = false;
        } else if (requestCode == replaceImageRequestCode && resultCode == Activity.RESULT_OK) {
            // This branch updates the view, the stored path and the view tag, so Edit opens the
            // image shown.
            if (replaceImage1Pending) {
                image1Uri = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = image1Uri.toString();
                Picasso.with(getActivity()).load(image1Uri.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image1View, null);
                image1View.setTag(image1Uri);
                replaceImage1Pending = false;
            } else if (replaceImage2Pending) {
                image2Uri = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = image2Uri.toString();

                Picasso.with(getActivity()).load(image2Uri.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image2View, null);
                image2View.setTag(image2Uri);
                replaceImage2Pending = false;
            } else if (replaceImage3Pending) {
                image3Uri = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = image3Uri.toString();

                Picasso.with(getActivity()).load(image3Uri.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image3View, null);
                image3View.setTag(image3Uri);
                replaceImage3Pending = false;
            } else if (replaceImage4Pending) {
                image4Uri = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = image4Uri.toString();

                Picasso.with(getActivity()).load(image4Uri.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image4View, null);
                image4View.setTag(image4Uri);
                replaceImage4Pending = false;
            }else if (replaceImage5Pending) {
                image5Uri = data.getData();
                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = image5Uri.toString();

                Picasso.with(getActivity()).load(image5Uri.toString()).resize(700, 700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image5View, null);
                image5View.setTag(image5Uri);
                replaceImage5Pending = false;
            }
        }else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                // Acts only when shareReady is true; the edit button set it to false before
                // launching, so a cancelled or unchanged edit leaves the slot as it was.
                if (ImageEditingActivity.shareReady){
                    // emptyText names the slot chosen when the editor was opened; cachedPath at
                    // this point holds the image to show, which becomes the slot's tag and static
                    // path.
                    if (ImageEditingActivity.emptyText.equals("img1")) {
                        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image1View);
                        image1View.setTag(ImageEditingActivity.cachedPath);
                        // emptyText is reset once applied, so a later code-20 result with
                        // shareReady true matches no slot unless the edit button sets it again.
                        ImageEditingActivity.emptyText = "";
                        ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
                    } else if (ImageEditingActivity.emptyText.equals("img2")) {
                        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image2View);
                        image2View.setTag(ImageEditingActivity.cachedPath);
                        ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                        ImageEditingActivity.emptyText = "";
                    } else if (ImageEditingActivity.emptyText.equals("img3")) {
                        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image3View);
                        image3View.setTag(ImageEditingActivity.cachedPath);
                        ImageEditingActivity.emptyText = "";
                        ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
                    } else if (ImageEditingActivity.emptyText.equals("img4")) {
                        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image4View);
                        image4View.setTag(ImageEditingActivity.cachedPath);
                        ImageEditingActivity.emptyText = "";
                        ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
                    }
                    else if (ImageEditingActivity.emptyText.equals("img5")) {
                        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image5View);
                        image5View.setTag(ImageEditingActivity.cachedPath.toString());
                        ImageEditingActivity.emptyText = "";
                        ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath;
                    }
                    // Reset after applying so the same edit result is not applied twice.
                    ImageEditingActivity.shareReady = false;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Drag local state wrapping the view the drag began on; onDrag reads view to find the image to
     * exchange.
     */
    public class DragData {
        public View view;

        public DragData(View v) {
            this.view = v;
        }
    }
}
