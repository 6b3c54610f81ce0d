/*
 * Lays out an eight-slot picture collage and lets the user fill, replace, edit and swap the
 * picture in each slot. onCreateView wires every slot to this fragment's click and drop handlers
 * and to a long-press drag starter. It then fills the slots from per-slot path fields kept as
 * statics on ImageEditingActivity and from GalleryActivity.imageList. A tap either launches the
 * system image picker with a per-slot request code or opens a change/edit/cancel dialog.
 * onActivityResult routes each returned picture back to its slot by request code, replace flag or
 * ImageEditingActivity.emptyText. ImageEditingActivity.initialIndex must name the tapped slot
 * before the dialog's actions run, and onClick sets it first for that reason.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * One instance serves as the click and drag listener for all eight slots. onClick tells the slots
 * apart by view id, and onDrag by the receiving view passed in, so the slots need no separate
 * listener objects.
 */
public class CollageFragment3 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Kept as a field because onCreateView both searches it for the slot views and returns it as
     * the fragment's view.
     */
    public View rootView;
    public LinearLayout containerLayout;
    /**
     * Slots one to eight are found as TouchImageView instances but stored as plain ImageView. The
     * layout must therefore declare image1 to image8 with that type, or the casts in onCreateView
     * throw.
     */
    public ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, backgroundImage;
    /**
     * Request code for the dialog's change-image action. 200 differs from every per-slot pick code
     * (1, 512 and 111 to 116) and from the edit code 20, so onActivityResult can tell the three
     * kinds of result apart.
     */
    public int changeImageRequestCode = 200;
    /**
     * Each field is set only from a picker result in onActivityResult. onClick treats null as
     * "never picked from the picker here" and then decides between launching the picker and
     * showing the dialog by looking at the slot's tag.
     */
    public Uri selectedImageUri1, selectedImageUri2, selectedImageUri3, selectedImageUri4, selectedImageUri5, selectedImageUri6, selectedImageUri7, selectedImageUri8;
    /**
     * Slot one uses the literal request code 1, and slots two to eight use these fields. Every
     * code must stay unique, because onActivityResult picks the target slot from the code alone.
     */
    public int GALLERY_INTENT2 = 512;
    public int GALLERY_INTENT3 = 111;
    public int GALLERY_INTENT4 = 112;
    public int GALLERY_INTENT5 = 113;
    public int GALLERY_INTENT6 = 114;
    public int GALLERY_INTENT7 = 115;
    public int GALLERY_INTENT8 = 116;
    /**
     * isImageReplaceN marks the slot that the next changeImageRequestCode result goes to.
     * onActivityResult checks these flags in order from 1 to 8; the dialog's change-image action
     * sets them from initialIndex, so only the tapped slot's flag is true.
     */
    public boolean isImageReplace1 = false;
    /**
     * isImageClickN is set to true when a tap on an empty slot launches the picker, and when the
     * gallery list fills the slot. It is reset to false on a cancelled pick or once a second tap
     * has opened the dialog. While it is true, the next tap goes straight to the
     * replace-and-dialog branch of onClick.
     */
    public boolean isImageClick1 = false;
    public boolean isImageReplace2 = false;
    public boolean isImageClick2 = false;
    public boolean isImageReplace3 = false;
    public boolean isImageClick3 = false;
    public boolean isImageReplace4 = false;
    public boolean isImageClick4 = false;
    public boolean isImageReplace5 = false;
    public boolean isImageClick5 = false;
    public boolean isImageReplace6 = false;
    public boolean isImageClick6 = false;
    public boolean isImageReplace7 = false;
    public boolean isImageClick7 = false;
    public boolean isImageReplace8 = false;
    public boolean isImageClick8 = false;

    /**
     * Runs in a fixed order: inflate, find and wire the slots, clear their tags, restore saved
     * paths, then apply the gallery selection. A path restored first is not empty, so the gallery
     * step skips that slot and an existing choice is not overwritten.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.collage_8_1, container, false);
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.imgbg);
        imageView1 = (TouchImageView) rootView.findViewById(R.id.image1);
        // Each slot gets its own LongPressDragListener. The listener keeps no state, so sharing
        // one would behave the same.
        imageView1.setOnLongClickListener(new LongPressDragListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Makes each slot draw only inside its view outline, so a picture cannot spill past the
        // slot's shape.
        imageView1.setClipToOutline(true);
        imageView2 = (TouchImageView) rootView.findViewById(R.id.image2);
        imageView2.setOnLongClickListener(new LongPressDragListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);
        imageView3 = (TouchImageView) rootView.findViewById(R.id.image3);
        imageView3.setOnLongClickListener(new LongPressDragListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);
        imageView4 = (TouchImageView) rootView.findViewById(R.id.image4);
        imageView4.setOnLongClickListener(new LongPressDragListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);
        imageView5 = (TouchImageView) rootView.findViewById(R.id.image5);
        imageView5.setOnLongClickListener(new LongPressDragListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setClipToOutline(true);
        imageView6 = (TouchImageView) rootView.findViewById(R.id.image6);
        imageView6.setOnLongClickListener(new LongPressDragListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setClipToOutline(true);
        imageView7 = (TouchImageView) rootView.findViewById(R.id.image7);
        imageView7.setOnLongClickListener(new LongPressDragListener());
        imageView7.setOnClickListener(this);
        imageView7.setOnDragListener(this);
        imageView7.setClipToOutline(true);
        imageView8 = (TouchImageView) rootView.findViewById(R.id.image8);
        imageView8.setOnLongClickListener(new LongPressDragListener());
        imageView8.setOnClickListener(this);
        imageView8.setOnDragListener(this);
        imageView8.setClipToOutline(true);

        // Every tag starts as the empty string. onClick compares against this value to tell an
        // empty slot from a filled one, and the edit action calls getTag().toString(), which needs
        // a non-null tag.
        imageView1.setTag("");
        imageView2.setTag("");
        imageView3.setTag("");
        imageView4.setTag("");
        imageView5.setTag("");
        imageView6.setTag("");
        imageView7.setTag("");
        imageView8.setTag("");
        // A non-empty static path means slot one was filled earlier by a pick, an edit or the
        // gallery list. Reloading it here shows the same picture after the view is recreated, and
        // the tag is set to the same path so later taps see the slot as filled.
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
        if (!ImageEditingActivity.fifthPath.equalsIgnoreCase("")) {
            imageView5.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fifthPath.toString(), imageView5);
        }
        if (!ImageEditingActivity.sixthPath.equalsIgnoreCase("")) {
            imageView6.setTag(ImageEditingActivity.sixthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.sixthPath.toString(), imageView6);
        }
        if (!ImageEditingActivity.seventhPath.equalsIgnoreCase("")) {
            imageView7.setTag(ImageEditingActivity.seventhPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.seventhPath.toString(), imageView7);
        }
        if (!ImageEditingActivity.eighthPath.equalsIgnoreCase("")) {
            imageView8.setTag(ImageEditingActivity.eighthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.eighthPath.toString(), imageView8);
        }
        // Fills the slots in order from the gallery multi-select list. Item 0 goes to slot 1, item
        // 1 to slot 2, and so on up to item 7. Any items past the eighth are never used. With
        // three items, slots 1 to 3 are filled and initialIndex ends at 3. A slot whose path was
        // restored above keeps it, so an edit or a swap survives the view being rebuilt.
        if (GalleryActivity.imageList.size() != 0) {
            // any failure, including reading past the end of the list, stops the loop
            try {
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {
                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                        File imgFile1 = new File(GalleryActivity.imageList.get(i).toString());
                        // Each filled slot overwrites initialIndex, so after the loop it holds the
                        // number of the last slot the gallery list filled.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        // Only slots filled here are added to imagePaths. Restored slots were
                        // added when they were first filled, so they are not added again on a
                        // rebuild.
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        // Slots filled from the gallery list are requested from a File built on
                        // the list item's string. Picker results below pass the URI string
                        // instead.
                        b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(imgFile1);
                        b.f.a.x request = imageRequest;
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView1, null);
                        // Stores the path string as the tag. This makes tagEquals(imageView1, "")
                        // false, and the dialog's edit action can read the path back through
                        // getTag().
                        imageView1.setTag(GalleryActivity.imageList.get(i).toString());
                        // Primes the toggle, so the first tap on a gallery-filled slot marks it
                        // for replacement and opens the dialog rather than launching the picker.
                        isImageClick1 = true;
                    }
                    if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File imgFile2 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(imgFile2);
                        b.f.a.x request = imageRequest;
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView2, null);
                        imageView2.setTag(GalleryActivity.imageList.get(i).toString());
                        isImageClick2 = true;
                    }
                    // Slots three to eight repeat the slot-one steps with their own index, path
                    // field, view and toggle. Changing one branch means changing all eight to keep
                    // the slots consistent.
                    if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File imgFile3 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(imgFile3);
                        b.f.a.x request = imageRequest;
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a((ImageView) imageView3, null);
                        imageView3.setTag(GalleryActivity.imageList.get(i).toString());
                        isImageClick3 = true;
                    }
                    if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File imgFile4 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(imgFile4);
                        b.f.a.x request = imageRequest;
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a((ImageView) imageView4, null);
                        imageView4.setTag(GalleryActivity.imageList.get(i).toString());
                        isImageClick4 = true;
                    }
                    if (i == 4 && ImageEditingActivity.fifthPath.equals("")) {
                        File imgFile5 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 5;
                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(imgFile5);
                        b.f.a.x request = imageRequest;
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a((ImageView) imageView5, null);
                        imageView5.setTag(GalleryActivity.imageList.get(i).toString());
                        isImageClick5 = true;
                    }
                    if (i == 5 && ImageEditingActivity.sixthPath.equals("")) {
                        File imgFile6 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 6;
                        ImageEditingActivity.sixthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(imgFile6);
                        b.f.a.x request = imageRequest;
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a((ImageView) imageView6, null);
                        imageView6.setTag(GalleryActivity.imageList.get(i).toString());
                        isImageClick6 = true;
                    }
                    if (i == 6 && ImageEditingActivity.seventhPath.equals("")) {
                        File imgFile7 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 7;
                        ImageEditingActivity.seventhPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(imgFile7);
                        b.f.a.x request = imageRequest;
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a((ImageView) imageView7, null);
                        imageView7.setTag(GalleryActivity.imageList.get(i).toString());
                        isImageClick7 = true;
                    }
                    // The highest branch handles list index 7. No branch uses any index from 8
                    // upward, so a longer selection leaves the extra items unused.
                    if (i == 7 && ImageEditingActivity.eighthPath.equals("")) {
                        File imgFile8 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 8;
                        ImageEditingActivity.eighthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(imgFile8);
                        b.f.a.x request = imageRequest;
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a((ImageView) imageView8, null);
                        imageView8.setTag(GalleryActivity.imageList.get(i).toString());
                        isImageClick8 = true;
                    }
                }
            } catch (Exception e) {

            }
        }
        // Returns the same view stored in rootView, the one every slot was found in.
        return this.rootView;
    }

    /**
     * Returns true for every drag event. A true answer to ACTION_DRAG_STARTED is what makes the
     * platform keep sending this view the later events of that drag, including the drop.
     */
    @Override
    public boolean onDrag(View receiverView, DragEvent dragEvent) {
        // Every event except the drop is accepted without action. Nothing is highlighted while a
        // picture is dragged over a slot.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // This cast holds because onCreateView registers the drag listener only on the eight
            // slot ImageViews.
            ImageView receiverImage = (ImageView) receiverView;
            // The local state is the DragData built in LongPressDragListener.onLongClick. The
            // platform delivers it only to views in the activity that started the drag, so drops
            // always come from this screen.
            DragData dragData = (DragData) dragEvent.getLocalState();
            ImageView droppedImage = (ImageView) dragData.view;

            // Swaps the pictures shown in the receiving slot and the slot that was dragged. The
            // tags and the stored paths go with them; the selectedImageUri fields are not changed here.
            Drawable receiverDrawable = ImageHelper.exchangeDrawables(receiverImage, droppedImage, droppedImage.getDrawable(), receiverView);
            // The drawable returned by exchangeDrawables is then passed to applyDrawable together
            // with the dragged view. The receiver is handled before the dragged slot.
            ImageHelper.applyDrawable(droppedImage, receiverView, receiverDrawable);
        }
        return Boolean.valueOf(true);
    }


    /**
     * Checks results in this order: first-time picks with RESULT_OK, cancelled first-time picks,
     * dialog replacements with code 200, then the edit result with code 20. Each branch updates
     * both the slot view and the matching static path in ImageEditingActivity, so the picture
     * survives a rebuild in onCreateView.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The slot-one branch also requires a non-null data Intent before reading the picked URI.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // getData() on a pick result is the content URI of the chosen image. The URI object is
            // kept so onClick sees this slot as filled from the picker.
            selectedImageUri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            // Stored as the URI string, which onCreateView later passes to loadImage to restore
            // the slot.
            ImageEditingActivity.firstPath = selectedImageUri1.toString();
            // Only first-time picks append to imagePaths. The replacement and edit branches below
            // change the slot's path field but not this list.
            ImageEditingActivity.imagePaths.add(selectedImageUri1.toString());

            b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(selectedImageUri1.toString());
            b.f.a.x request = imageRequest;
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a((ImageView) imageView1, null);
            // The tag here is the Uri object rather than a string. The edit action converts it
            // with toString(), so both forms produce the same cachedPath.
            imageView1.setTag(selectedImageUri1);
        } else if (requestCode == GALLERY_INTENT2 && resultCode == Activity.RESULT_OK) {
            selectedImageUri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = selectedImageUri2.toString();
            b.f.a.x imageRequest = b.f.a.t.a(this.getActivity()).a(selectedImageUri2.toString());
            b.f.a.x request = imageRequest;
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a((ImageView) imageView2, null);
            imageView2.setTag(selectedImageUri2);
            ImageEditingActivity.imagePaths.add(selectedImageUri2.toString());
        } else if (requestCode == GALLERY_INTENT3 && resultCode == Activity.RESULT_OK) {
            selectedImageUri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = selectedImageUri3.toString();
            b.f.a.x imageRequest = b.f.a.t.a(this.getActivity()).a(selectedImageUri3.toString());
            b.f.a.x request = imageRequest;
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a((ImageView) imageView3, null);
            imageView3.setTag(selectedImageUri3);
            ImageEditingActivity.imagePaths.add(selectedImageUri3.toString());
        } else if (requestCode == GALLERY_INTENT4 && resultCode == Activity.RESULT_OK) {
            selectedImageUri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = selectedImageUri4.toString();
            b.f.a.x imageRequest = b.f.a.t.a(this.getActivity()).a(selectedImageUri4.toString());
            b.f.a.x request = imageRequest;
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a((ImageView) imageView4, null);
            imageView4.setTag(selectedImageUri4);
            ImageEditingActivity.imagePaths.add(selectedImageUri4.toString());
        } else if (requestCode == GALLERY_INTENT5 && resultCode == Activity.RESULT_OK) {
            selectedImageUri5 = data.getData();
            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = selectedImageUri5.toString();
            b.f.a.x imageRequest = b.f.a.t.a(this.getActivity()).a(selectedImageUri5.toString());
            b.f.a.x request = imageRequest;
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a((ImageView) imageView5, null);
            imageView5.setTag(selectedImageUri5);
            ImageEditingActivity.imagePaths.add(selectedImageUri5.toString());
        } else if (requestCode == GALLERY_INTENT6 && resultCode == Activity.RESULT_OK) {
            selectedImageUri6 = data.getData();
            ImageEditingActivity.initialIndex = 6;
            ImageEditingActivity.sixthPath = selectedImageUri6.toString();
            b.f.a.x imageRequest = b.f.a.t.a(this.getActivity()).a(selectedImageUri6.toString());
            b.f.a.x request = imageRequest;
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a((ImageView) imageView6, null);
            imageView6.setTag(selectedImageUri6);
            ImageEditingActivity.imagePaths.add(selectedImageUri6.toString());
        } else if (requestCode == GALLERY_INTENT7 && resultCode == Activity.RESULT_OK) {
            selectedImageUri7 = data.getData();
            ImageEditingActivity.initialIndex = 7;
            ImageEditingActivity.seventhPath = selectedImageUri7.toString();
            b.f.a.x imageRequest = b.f.a.t.a(this.getActivity()).a(selectedImageUri7.toString());
            b.f.a.x request = imageRequest;
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a((ImageView) imageView7, null);
            imageView7.setTag(selectedImageUri7);
            ImageEditingActivity.imagePaths.add(selectedImageUri7.toString());
        } else if (requestCode == GALLERY_INTENT8 && resultCode == Activity.RESULT_OK) {
            selectedImageUri8 = data.getData();
            ImageEditingActivity.initialIndex = 8;
            ImageEditingActivity.eighthPath = selectedImageUri8.toString();
            b.f.a.x imageRequest = b.f.a.t.a(this.getActivity()).a(selectedImageUri8.toString());
            b.f.a.x request = imageRequest;
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a((ImageView) imageView8, null);
            imageView8.setTag(selectedImageUri8);
            ImageEditingActivity.imagePaths.add(selectedImageUri8.toString());
        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            isImageClick1 = false;
        } else if (requestCode == GALLERY_INTENT2 && resultCode == Activity.RESULT_CANCELED) {
            isImageClick2 = false;
        } else if (requestCode == GALLERY_INTENT3 && resultCode == Activity.RESULT_CANCELED) {
            isImageClick3 = false;
        } else if (requestCode == GALLERY_INTENT4 && resultCode == Activity.RESULT_CANCELED) {
            isImageClick4 = false;
        } else if (requestCode == GALLERY_INTENT5 && resultCode == Activity.RESULT_CANCELED) {
            isImageClick5 = false;
        } else if (requestCode == GALLERY_INTENT6 && resultCode == Activity.RESULT_CANCELED) {
            isImageClick6 = false;
        } else if (requestCode == GALLERY_INTENT7 && resultCode == Activity.RESULT_CANCELED) {
            isImageClick7 = false;
        } else if (requestCode == GALLERY_INTENT8 && resultCode == Activity.RESULT_CANCELED) {
            isImageClick8 = false;
        } else if (requestCode == this.changeImageRequestCode && resultCode == Activity.RESULT_OK) {
            if (isImageReplace1) {
                selectedImageUri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = selectedImageUri1.toString();

                b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(selectedImageUri1.toString());
                b.f.a.x request = imageRequest;
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a((ImageView) imageView1, null);
                imageView1.setTag(selectedImageUri1);
                // Clearing the flag means a later code-200 result cannot land in this slot unless
                // the dialog marks it again.
                isImageReplace1 = false;
            } else if (isImageReplace2) {
                selectedImageUri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = selectedImageUri2.toString();
                b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(selectedImageUri2.toString());
                b.f.a.x request = imageRequest;
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a((ImageView) imageView2, null);
                imageView2.setTag(selectedImageUri2);
                isImageReplace2 = false;
            } else if (isImageReplace3) {
                selectedImageUri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = selectedImageUri3.toString();
                b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(selectedImageUri3.toString());
                b.f.a.x request = imageRequest;
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a((ImageView) imageView3, null);
                imageView3.setTag(selectedImageUri3);
                isImageReplace3 = false;
            } else if (isImageReplace4) {
                selectedImageUri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = selectedImageUri4.toString();
                b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(selectedImageUri4.toString());
                b.f.a.x request = imageRequest;
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a((ImageView) imageView4, null);
                imageView4.setTag(selectedImageUri4);
                isImageReplace4 = false;
            } else if (isImageReplace5) {
                selectedImageUri5 = data.getData();
                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = selectedImageUri5.toString();
                b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(selectedImageUri5.toString());
                b.f.a.x request = imageRequest;
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a((ImageView) imageView5, null);
                imageView5.setTag(selectedImageUri5);
                isImageReplace5 = false;
            } else if (isImageReplace6) {
                selectedImageUri6 = data.getData();
                ImageEditingActivity.initialIndex = 6;
                ImageEditingActivity.sixthPath = selectedImageUri6.toString();
                b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(selectedImageUri6.toString());
                b.f.a.x request = imageRequest;
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a((ImageView) imageView6, null);
                imageView6.setTag(selectedImageUri6);
                isImageReplace6 = false;
            } else if (isImageReplace7) {
                selectedImageUri7 = data.getData();
                ImageEditingActivity.initialIndex = 7;
                ImageEditingActivity.seventhPath = selectedImageUri7.toString();
                b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(selectedImageUri7.toString());
                b.f.a.x request = imageRequest;
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a((ImageView) imageView7, null);
                imageView7.setTag(selectedImageUri7);
                isImageReplace7 = false;
            } else if (isImageReplace8) {
                selectedImageUri8 = data.getData();
                ImageEditingActivity.initialIndex = 8;
                ImageEditingActivity.eighthPath = selectedImageUri8.toString();
                b.f.a.x imageRequest = b.f.a.t.a(getActivity()).a(selectedImageUri8.toString());
                b.f.a.x request = imageRequest;
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a((ImageView) imageView8, null);
                imageView8.setTag(selectedImageUri8);
                isImageReplace8 = false;
            }
        } else if (resultCode == Activity.RESULT_OK) {

                if (requestCode == 20) {
                    // The dialog's edit action sets shareReady to false before starting
                    // NewEditActivity. An edited picture is therefore applied only if shareReady
                    // is true again when the result arrives; otherwise the slot keeps its old
                    // picture.
                    if (ImageEditingActivity.shareReady) {
                        // emptyText holds the slot name the edit action stored (img1 to img8), and
                        // cachedPath holds the picture to load. If emptyText matches none of the
                        // names, nothing is loaded and shareReady is still reset below.
                        if (ImageEditingActivity.emptyText.equals("img1")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView1);
                            imageView1.setTag(ImageEditingActivity.cachedPath);
                            // Clearing the slot name means a later edit result with no new name
                            // cannot overwrite this slot again.
                            ImageEditingActivity.emptyText = "";
                            // Saving the edited path in the slot's static field lets onCreateView
                            // restore the edited picture, not the original, after a rebuild.
                            ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath.toString();
                        } else if (ImageEditingActivity.emptyText.equals("img2")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView2);
                            imageView2.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath.toString();
                        } else if (ImageEditingActivity.emptyText.equals("img3")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView3);
                            imageView3.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath.toString();
                        } else if (ImageEditingActivity.emptyText.equals("img4")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView4);
                            imageView4.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath.toString();
                        } else if (ImageEditingActivity.emptyText.equals("img5")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView5);
                            imageView5.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath.toString();
                        } else if (ImageEditingActivity.emptyText.equals("img6")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView6);
                            imageView6.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.sixthPath = ImageEditingActivity.cachedPath.toString();
                        } else if (ImageEditingActivity.emptyText.equals("img7")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView7);
                            imageView7.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.seventhPath = ImageEditingActivity.cachedPath.toString();
                        } else if (ImageEditingActivity.emptyText.equals("img8")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView8);
                            imageView8.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.eighthPath = ImageEditingActivity.cachedPath.toString();
                        }
                        // Reset after any matched or unmatched slot name, so each edit result is
                        // applied at most once.
                        ImageEditingActivity.shareReady = false;
                    }
                }

        }
    }

    /**
     * Starts a drag from a slot on long press. The drag's local state is a DragData naming the
     * source view, which onDrag reads at the drop.
     */
    public final class LongPressDragListener implements View.OnLongClickListener {
        public LongPressDragListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The clip carries empty text. The drop handler reads only the local state and never
            // looks at the clip data.
            ClipData data = ClipData.newPlainText("", "");
            DragData dragData = new DragData(view);
            // The shadow is drawn from the pressed slot itself, so the user drags a copy of that
            // slot's current picture.
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, dragShadowBuilder, dragData, 0);
            // Returning true consumes the long press, so the platform does not also deliver a
            // click to onClick when the press ends.
            return Boolean.valueOf(true);
        }
    }

    /**
     * Sets initialIndex before anything else, because the dialog's change and edit actions read it
     * to know which slot they act on. Worked trace for a gallery-filled slot two: the first tap
     * takes the toggle branch and opens the dialog. The second tap finds selectedImageUri2 null
     * and a non-empty tag, so it opens the dialog and sets the toggle again. The dialog therefore
     * opens on every tap.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image1:
                ImageEditingActivity.initialIndex = 1;
                // A second tap after a pick (while the toggle is still true) marks this slot for
                // replacement and opens the dialog.
                if (isImageClick1) {
                    isImageReplace1 = true;
                    isImageReplace2 = false;
                    showChangeImageDialog();
                    isImageClick1 = false;
                } else if (selectedImageUri1 == null) {
                    // An empty tag means the slot has no picture yet, so the picker opens with
                    // slot one's request code 1. Any other tag means the slot was filled by the
                    // gallery list, a restore or an edit, so the dialog opens instead.
                    if (ImageHelper.tagEquals(imageView1, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    } else {
                        showChangeImageDialog();
                    }
                    // Set even when the picker was launched, so the toggle is true while the
                    // picker is open. A cancelled pick clears it again in onActivityResult.
                    isImageClick1 = true;
                } else {
                    // The slot already holds a picture chosen through the picker, so every tap
                    // goes to the dialog.
                    showChangeImageDialog();
                }
                break;
            case R.id.image2:
                ImageEditingActivity.initialIndex = 2;
                // In the toggle branch, slot k clears only the replace flags below k. This does
                // not matter for routing, because the dialog's change action reassigns all eight
                // flags from initialIndex before the picker opens.
                if (isImageClick2) {
                    isImageReplace2 = true;
                    isImageReplace1 = false;
                    showChangeImageDialog();
                    isImageClick2 = false;
                } else if (selectedImageUri2 == null) {
                    if (ImageHelper.tagEquals(imageView2, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_INTENT2);
                    } else {
                        showChangeImageDialog();
                    }
                    isImageClick2 = true;
                } else {
                    showChangeImageDialog();
                }
                break;
            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                if (isImageClick3) {
                    isImageReplace2 = false;
                    isImageReplace1 = false;
                    isImageReplace3 = true;
                    showChangeImageDialog();
                    isImageClick3 = false;
                } else if (selectedImageUri3 == null) {
                    if (ImageHelper.tagEquals(imageView3, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_INTENT3);
                    } else {
                        showChangeImageDialog();
                    }
                    isImageClick3 = true;
                } else {
                    showChangeImageDialog();
                }
                break;
            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (isImageClick4) {
                    isImageReplace2 = false;
                    isImageReplace1 = false;
                    isImageReplace3 = false;
                    isImageReplace4 = true;
                    showChangeImageDialog();
                    isImageClick4 = false;
                } else if (selectedImageUri4 == null) {
                    if (ImageHelper.tagEquals(imageView4, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_INTENT4);
                    } else {
                        showChangeImageDialog();
                    }
                    isImageClick4 = true;
                } else {
                    showChangeImageDialog();
                }
                break;
            case R.id.image5:
                ImageEditingActivity.initialIndex = 5;
                if (isImageClick5) {
                    isImageReplace2 = false;
                    isImageReplace1 = false;
                    isImageReplace3 = false;
                    isImageReplace4 = false;
                    isImageReplace5 = true;
                    showChangeImageDialog();
                    isImageClick5 = false;
                } else if (selectedImageUri5 == null) {
                    if (ImageHelper.tagEquals(imageView5, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_INTENT5);
                    } else {
                        showChangeImageDialog();
                    }
                    isImageClick5 = true;
                } else {
                    showChangeImageDialog();
                }
                break;
            case R.id.image6:
                ImageEditingActivity.initialIndex = 6;
                if (isImageClick6) {
                    isImageReplace2 = false;
                    isImageReplace1 = false;
                    isImageReplace3 = false;
                    isImageReplace4 = false;
                    isImageReplace5 = false;
                    isImageReplace6 = true;
                    showChangeImageDialog();
                    isImageClick6 = false;
                } else if (selectedImageUri6 == null) {
                    if (ImageHelper.tagEquals(imageView6, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_INTENT6);
                    } else {
                        showChangeImageDialog();
                    }
                    isImageClick6 = true;
                } else {
                    showChangeImageDialog();
                }
                break;
            case R.id.image7:
                ImageEditingActivity.initialIndex = 7;
                if (isImageClick7) {
                    isImageReplace2 = false;
                    isImageReplace1 = false;
                    isImageReplace3 = false;
                    isImageReplace4 = false;
                    isImageReplace5 = false;
                    isImageReplace6 = false;
                    isImageReplace7 = true;
                    showChangeImageDialog();
                    isImageClick7 = false;
                } else if (selectedImageUri7 == null) {
                    if (ImageHelper.tagEquals(imageView7, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_INTENT7);
                    } else {
                        showChangeImageDialog();
                    }
                    isImageClick7 = true;
                } else {
                    showChangeImageDialog();
                }
                break;
            case R.id.image8:
                ImageEditingActivity.initialIndex = 8;
                if (isImageClick8) {
                    isImageReplace2 = false;
                    isImageReplace1 = false;
                    isImageReplace3 = false;
                    isImageReplace4 = false;
                    isImageReplace5 = false;
                    isImageReplace6 = false;
                    isImageReplace7 = false;
                    // The last slot clears flags one to seven and sets its own. Like the other
                    // slots, the dialog's change action reassigns these flags anyway before any
                    // result arrives.
                    isImageReplace8 = true;
                    showChangeImageDialog();
                    isImageClick8 = false;
                } else if (selectedImageUri8 == null) {
                    if (ImageHelper.tagEquals(imageView8, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_INTENT8);
                    } else {
                        showChangeImageDialog();
                    }
                    isImageClick8 = true;
                } else {
                    showChangeImageDialog();
                }
                break;

            // Only the eight slot views register this listener, so no other id is expected here.
            default:
                break;

        }
    }

    /**
     * Carries the dragged slot from onLongClick to onDrag as the drag's local state.
     */
    public class DragData {
        /**
         * The slot view whose long press started the drag; onDrag casts it back to ImageView.
         */
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows a dialog with three actions: change image, edit and cancel. Change image opens the
     * picker with changeImageRequestCode, and the result goes to the slot whose replace flag it
     * sets from initialIndex. Edit opens NewEditActivity with code 20 for the slot in initialIndex.
     */
    public final void showChangeImageDialog() {
        // Built on the host activity. The dialog is not kept in a field, so each call builds and
        // shows a new one.
        final Dialog changeImageDialog = new Dialog(getActivity());
        // ImageHelper.setUpDialog is given the dialog and the custom_dialog layout and returns the
        // txtedit view, which is cast to TextView and becomes the edit action.
        final TextView edit = (TextView) ImageHelper.setUpDialog(changeImageDialog, 1, R.layout.custom_dialog, R.id.txtedit);
        // The cancel control is an ImageView in the dialog layout, found after setUpDialog has
        // prepared the dialog.
        ImageView cancel = changeImageDialog.findViewById(R.id.txtcancel);
        WindowManager.LayoutParams changeImageDialogLayoutParams = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(changeImageDialog, changeImageDialogLayoutParams);
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog window spans the full
        // screen width.
        changeImageDialogLayoutParams.width = -1;
        ((TextView) ImageHelper.findDialogView(
                0,
                ImageHelper.applyWindowAttributes(changeImageDialog, changeImageDialogLayoutParams),
                changeImageDialog, R.id.txtchangeimage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All eight flags are reassigned, so exactly one is true when initialIndex is
                // between 1 and 8. Any other value leaves all eight false, and the code-200 result
                // is then applied to no slot.
                isImageReplace1 = ImageEditingActivity.initialIndex == 1;
                isImageReplace2 = ImageEditingActivity.initialIndex == 2;
                isImageReplace3 = ImageEditingActivity.initialIndex == 3;
                isImageReplace4 = ImageEditingActivity.initialIndex == 4;
                isImageReplace5 = ImageEditingActivity.initialIndex == 5;
                isImageReplace6 = ImageEditingActivity.initialIndex == 6;
                isImageReplace7 = ImageEditingActivity.initialIndex == 7;
                isImageReplace8 = ImageEditingActivity.initialIndex == 8;
                // The picker is launched before the dialog is dismissed. Its result comes back
                // through onActivityResult with changeImageRequestCode.
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), changeImageRequestCode);
                changeImageDialog.dismiss();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read once, so each branch compares against the same value for the whole action.
                int initialIndex = ImageEditingActivity.initialIndex;
                if (initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    // The tag may be a path String or a picker Uri. toString() gives the same path
                    // text in both cases, and onActivityResult loads it from cachedPath when the
                    // edit returns.
                    ImageEditingActivity.cachedPath = imageView1.getTag().toString();
                    // Request code 20 is the one the edit branch of onActivityResult checks.
                    // emptyText and cachedPath must already be set here, because that branch reads
                    // them on return.
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = imageView2.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = imageView3.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = imageView4.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (initialIndex == 5) {
                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = imageView5.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (initialIndex == 6) {
                    ImageEditingActivity.emptyText = "img6";
                    ImageEditingActivity.cachedPath = imageView6.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (initialIndex == 7) {
                    ImageEditingActivity.emptyText = "img7";
                    ImageEditingActivity.cachedPath = imageView7.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (initialIndex == 8) {
                    ImageEditingActivity.emptyText = "img8";
                    ImageEditingActivity.cachedPath = imageView8.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }
                // Cleared before returning to the dialog flow, so a true value left over from an
                // earlier edit cannot cause this edit's result to be applied.
                ImageEditingActivity.shareReady = false;
                changeImageDialog.dismiss();
            }
        });
        // Cancel only dismisses the dialog. A replace flag set by onClick's toggle branch stays
        // set, but the next change action reassigns every flag anyway.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeImageDialog.dismiss();
            }
        });
        // The window attributes are applied again after show(). This pass sets width to
        // MATCH_PARENT (-1) and height to WRAP_CONTENT (-2) on the dialog's live window.
        changeImageDialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(changeImageDialog.getWindow().getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -2;
        changeImageDialog.getWindow().setAttributes(layoutParams);
    }
}
