/*
 * Displays a four-slot collage and lets the user fill, replace, edit and swap the slot images,
 * keeping each slot's path in static fields of ImageEditingActivity. When the view is created,
 * each slot is first restored from those paths, and the gallery's selection then fills the slots
 * that are still empty. A tap either starts the system image picker or opens an options dialog,
 * and the outcome comes back through onActivityResult, which tells the cases apart by request
 * code. The dialog relies on ImageEditingActivity.initialIndex having been set by the tap just
 * before it, and the edit round trip shares emptyText, cachedPath and shareReady with the editing
 * screen. A long press starts a drag, and dropping on another slot exchanges the two drawables.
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

public class CollageFragment9 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Inflated view, kept so the slot views can be looked up from it.
     */
    public View rootView;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;
    /**
     * Set only from picker results in onActivityResult; a non-null value makes every later tap on
     * that slot open the options dialog.
     */
    public Uri uri1, uri2, uri3, uri4;
    /**
     * Each request code is distinct (200, 512, 111, 112, plus the literal 1 for slot 1 and 20 for
     * editing), so onActivityResult can tell which action a result belongs to.
     */
    public int requestPick = 200;
    public int requestImage2 = 512;
    public int requestImage3 = 111;
    public int requestImage4 = 112;

    // replaceImageN: the next pick from the options dialog goes to slot N.
    // pickingImageN: slot N already went through a pick, so the next click opens the options dialog.
    public boolean replaceImage1 = false;
    public boolean pickingImage1 = false;
    public boolean replaceImage2 = false;
    public boolean pickingImage2 = false;
    public boolean replaceImage3 = false;
    public boolean pickingImage3 = false;
    public boolean replaceImage4 = false;
    public boolean pickingImage4 = false;
    public LinearLayout container;
    public ImageView background;

    /**
     * Builds the four slots, then restores their images from the static paths and, for slots still
     * empty, from the gallery selection.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.collage_4_7, container, false);
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.imgbg);

        // The cast requires the layout to declare these ids as TouchImageView, otherwise it throws
        // ClassCastException; the rest of the file only uses ImageView methods.
        image1 = (TouchImageView) rootView.findViewById(R.id.image1);
        // Each slot gets its own long-press listener, so a drag can start from any slot and,
        // through onDrag, end on any slot.
        image1.setOnLongClickListener(new LongPressListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips drawing to the view's outline, so a zoomed or panned image stays inside the slot's
        // shape.
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.image2);
        image2.setOnLongClickListener(new LongPressListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.image3);
        image3.setOnLongClickListener(new LongPressListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.image4);
        image4.setOnLongClickListener(new LongPressListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        // The tag holds the slot's current image path, and "" marks an empty slot; onClick
        // compares it with "" to decide between the picker and the dialog.
        image1.setTag("");
        image2.setTag("");
        image3.setTag("");
        image4.setTag("");

        // The paths are static, so they outlive this view; a recreated fragment shows the same
        // images without picking again.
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


        // Fill the slots with the images chosen in the gallery; any failure stops the loop. A slot
        // whose path was restored above keeps it, so an edit or a swap survives the view being
        // recreated.
        if (GalleryActivity.imageList.size() != 0) {
            // Only indexes 0 to 3 reach a slot, so any further gallery items are ignored.
            try {
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {
                    // A slot is filled only when its path is still empty; e.g. with three gallery
                    // items and firstPath already set, slot 1 keeps its image and slots 2 and 3
                    // are filled.
                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        // initialIndex ends at the last slot filled in this loop; three gallery
                        // items leave it at 3.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        // Gallery and direct picks are appended to imagePaths.
                        // Replacements through the options dialog are not appended.
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        // The same call chain on t and x, with 700, 700 and the launcher icon, is
                        // used for every slot here and in onActivityResult, with only the file or
                        // URI and the target view changing.
                        x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(image1, null);
                        // The tag is stored as a String, which the edit button later reads back
                        // through toString.
                        image1.setTag(GalleryActivity.imageList.get(i).toString());
                        // Marks the slot as already picked, so the first tap opens the options
                        // dialog rather than the picker.
                        pickingImage1 = true;
                    }
                    if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(image2, null);
                        image2.setTag(GalleryActivity.imageList.get(i).toString());
                        pickingImage2 = true;
                    }
                    if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(image3, null);
                        image3.setTag(GalleryActivity.imageList.get(i).toString());
                        pickingImage3 = true;
                    }

                    if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(image4, null);
                        image4.setTag(GalleryActivity.imageList.get(i).toString());
                        pickingImage4 = true;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return rootView;
    }


    /**
     * Routes a tap on one of the four slots; each case has the same three-way structure and
     * differs only in its slot fields and request code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image1:
                // Set before anything else because the dialog's edit button decides which slot to
                // edit from initialIndex.
                ImageEditingActivity.initialIndex = 1;
                // Trace for an empty slot 1: the first tap launches the picker and sets
                // pickingImage1. A cancel clears the flag again, but after a successful pick the
                // next tap takes this branch, and from then on uri1 is non-null, so every tap
                // opens the dialog.
                if (pickingImage1) {
                    replaceImage1 = true;
                    replaceImage2 = false;
                    showImageOptionsDialog();
                    pickingImage1 = false;
                } else if (uri1 == null) {
                    // The tag is non-empty when the slot was restored or filled without the picker
                    // setting uri1, so the dialog is shown instead of starting a new pick.
                    if (ImageHelper.tagEquals(image1, "")) {
                        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 1 is matched by the first branch of onActivityResult.
                        startActivityForResult(choosePictureIntent, 1);
                    } else {
                        showImageOptionsDialog();
                    }
                    // Set before any result comes back; a cancelled pick clears it in
                    // onActivityResult.
                    pickingImage1 = true;
                } else {
                    // A slot filled through the picker always gets the dialog.
                    showImageOptionsDialog();
                }
                break;
            case R.id.image2:
                // Slot 2 follows the slot 1 flow with request code requestImage2 (512).
                ImageEditingActivity.initialIndex = 2;
                if (pickingImage2) {
                    replaceImage2 = true;
                    replaceImage1 = false;
                    showImageOptionsDialog();
                    pickingImage2 = false;
                } else if (uri2 == null) {
                    if (ImageHelper.tagEquals(image2, "")) {
                        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(choosePictureIntent, requestImage2);
                    } else {
                        showImageOptionsDialog();
                    }
                    pickingImage2 = true;
                } else {
                    showImageOptionsDialog();
                }
                break;
            case R.id.image3:
                // Slot 3 follows the same flow with request code requestImage3 (111).
                ImageEditingActivity.initialIndex = 3;
                if (pickingImage3) {
                    replaceImage2 = false;
                    replaceImage1 = false;
                    replaceImage3 = true;
                    showImageOptionsDialog();
                    pickingImage3 = false;
                } else if (uri3 == null) {
                    if (ImageHelper.tagEquals(image3, "")) {
                        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(choosePictureIntent, requestImage3);
                    } else {
                        showImageOptionsDialog();
                    }
                    pickingImage3 = true;
                } else {
                    showImageOptionsDialog();
                }
                break;
            case R.id.image4:
                // Slot 4 follows the same flow with request code requestImage4 (112).
                ImageEditingActivity.initialIndex = 4;
                if (pickingImage4) {
                    replaceImage2 = false;
                    replaceImage1 = false;
                    replaceImage3 = false;
                    replaceImage4 = true;
                    showImageOptionsDialog();
                    pickingImage4 = false;
                } else if (uri4 == null) {
                    if (ImageHelper.tagEquals(image4, "")) {
                        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(choosePictureIntent, requestImage4);
                    } else {
                        showImageOptionsDialog();
                    }
                    pickingImage4 = true;
                } else {
                    showImageOptionsDialog();
                }
                break;
        }
    }

    /**
     * Every slot is both a drag source and a drop target; the view this listener is attached to is
     * the drop target.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Only the drop performs the exchange, while the other drag events pass through unchanged.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) view;
            // The local state is the DragData created in LongPressListener, which carries the view
            // the drag started from.
            DragData state = (DragData) event.getLocalState();
            ImageView source = (ImageView) state.view;
            Drawable sourceDrawable = source.getDrawable();
            // Exchange the images of the dragged view and the drop target.
            Drawable previousDrawable = ImageHelper.exchangeDrawables(target, source, sourceDrawable, view);
            ImageHelper.applyDrawable(source, view, previousDrawable);
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps the view receiving
        // later drag events; without it the drop would never arrive.
        return true;
    }

    /**
     * Starts a drag from the long-pressed slot; the drop handler reads only the local state, so
     * the clip data carries nothing.
     */
    public final class LongPressListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // Create a plain-text ClipData with an empty label and text.
            ClipData data = ClipData.newPlainText("", "");

            // Instantiate the drag shadow builder.
            View.DragShadowBuilder dragShadow = new View.DragShadowBuilder(view);

            // Start the drag.
            view.startDrag(
                    data,           // The data to be dragged.
                    dragShadow,     // The drag shadow builder.
                    new DragData(view),      // The dragged view, read back on drop.
                    0               // No flags.
            );
            // Returning true consumes the long press, so the same touch does not also fire
            // onClick.
            return true;
        }
    }

    /**
     * Holder for the dragged view; the local state is handed back by DragEvent.getLocalState only
     * within the same activity.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    /**
     * Options dialog for the slot in initialIndex. "Change image" launches the picker with
     * requestPick, so the result lands in the slot whose replace flag it sets from
     * initialIndex. "Edit" launches NewEditActivity with code 20.
     */
    public final void showImageOptionsDialog() {
        // A new dialog is built on each call, so its listeners always act on the current
        // initialIndex.
        final Dialog dialog = new Dialog(getActivity());
        // The helper's result is cast to TextView and used as the edit button.
        final TextView txtedit = (TextView) ImageHelper.setUpDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.custom_dialog, R.id.txtedit);
        final ImageView txtcancel = (ImageView) dialog.findViewById(R.id.txtcancel);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        // The width is set to MATCH_PARENT on a copy of the window's current attributes, so the
        // other attributes stay as they were.
        ImageHelper.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;


        TextView txtchangeimage = (TextView) ImageHelper.findDialogView(0, ImageHelper.applyWindowAttributes(dialog, layoutParams), dialog, R.id.txtchangeimage);
        txtchangeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exactly one flag becomes true when initialIndex is 1 to 4; e.g. initialIndex 3
                // leaves only replaceImage3 set, and the requestPick branch of onActivityResult
                // picks the slot from that flag.
                replaceImage1 = ImageEditingActivity.initialIndex == 1;
                replaceImage2 = ImageEditingActivity.initialIndex == 2;
                replaceImage3 = ImageEditingActivity.initialIndex == 3;
                replaceImage4 = ImageEditingActivity.initialIndex == 4;
                Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Uses requestPick rather than the per-slot codes, so the result replaces the
                // slot's image without appending to imagePaths.
                startActivityForResult(choosePictureIntent, requestPick);
                dialog.dismiss();
            }
        });
        txtedit.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // emptyText names the slot being edited and cachedPath carries its current path to
                // the edit screen; both are read back under request code 20.
                if (ImageEditingActivity.initialIndex == 1) {


                    ImageEditingActivity.emptyText = "img1";
                    // toString works both for the String tags from restore and gallery fill and
                    // for the Uri tags set after a pick; an empty slot passes "".
                    ImageEditingActivity.cachedPath = image1.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                } else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = image2.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                } else if (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = image3.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                } else if (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = image4.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                }
                // Cleared when the edit screen is launched, so the request-code-20 result updates
                // the slot only if shareReady is true again on return.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();

            }
        });

        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the dialog changes no state; the replace flags keep their values.
                dialog.dismiss();
            }
        });

        // The size is applied again after show() so that the full-width, content-height layout
        // takes effect on the window being shown.
        dialog.show();
        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams2.copyFrom(window.getAttributes());
        layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams2.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams2);
    }


    /**
     * Only defers to the superclass; no slot state is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles, in order, a direct pick for a slot, a cancelled direct pick, a replacement through
     * the dialog, and the return from the edit screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When an Image is picked
        if (requestCode == 1 && resultCode == Activity.RESULT_OK
                && null != data) {

            // Only this branch checks that data is non-null; the direct-pick branches for slots 2
            // to 4 call data.getData() without that check.
            uri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = uri1.toString();
            // The direct pick records the slot's path, makes it the current slot, appends the URI
            // to imagePaths and shows the image.
            ImageEditingActivity.imagePaths.add(uri1.toString());
            x imageRequest = t.a(getActivity()).a(uri1.toString());
            imageRequest.b_4.a(700, 700);
            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);
            imageRequest.a(image1, null);
            // The tag becomes the Uri object itself, not a String; readers call toString on it.
            image1.setTag(uri1);
        } else if (requestCode == requestImage2 && resultCode == Activity.RESULT_OK) {

            // Slot 2's direct pick, which stores the same state as slot 1.
            uri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = uri2.toString();

            x imageRequest = t.a(getActivity()).a(uri2.toString());
            imageRequest.b_4.a(700, 700);
            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);
            imageRequest.a(image2, null);
            image2.setTag(uri2);
            ImageEditingActivity.imagePaths.add(uri2.toString());
        } else if (requestCode == requestImage3 && resultCode == Activity.RESULT_OK) {

            uri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = uri3.toString();

            x imageRequest = t.a(getActivity()).a(uri3.toString());
            imageRequest.b_4.a(700, 700);
            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);

            imageRequest.a(image3, null);
            image3.setTag(uri3);
            ImageEditingActivity.imagePaths.add(uri3.toString());
        } else if (requestCode == requestImage4 && resultCode == Activity.RESULT_OK) {

            uri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = uri4.toString();

            x imageRequest = t.a(getActivity()).a(uri4.toString());
            imageRequest.b_4.a(700, 700);
            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);

            imageRequest.a(image4, null);
            image4.setTag(uri4);
            ImageEditingActivity.imagePaths.add(uri4.toString());
        } else if (requestCode == 1 && resultCode == 0) {
            // A resultCode of 0 is Activity.RESULT_CANCELED; clearing the flag makes the next tap
            // launch the picker again instead of opening the dialog.
            pickingImage1 = false;
        } else if (requestCode == requestImage2 && resultCode == 0) {
            pickingImage2 = false;
        } else if (requestCode == requestImage3 && resultCode == 0) {
            pickingImage3 = false;
        } else if (requestCode == requestImage4 && resultCode == 0) {
            pickingImage4 = false;
        } else if (requestCode == requestPick && resultCode == Activity.RESULT_OK) {

            // The replace flags are checked in order 1 to 4 and the first true one wins. The
            // dialog's change-image click sets them from initialIndex, so only the chosen slot's
            // flag is true.
            if (replaceImage1) {
                // Replacement updates the slot's path, URI and tag but does not append to
                // imagePaths.
                uri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = uri1.toString();
                x imageRequest = t.a(getActivity()).a(uri1.toString());
                imageRequest.b_4.a(700, 700);
                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);
                imageRequest.a(image1, null);
                image1.setTag(uri1);
                // Cleared so a later requestPick result is not routed to this slot unless the
                // dialog sets the flag again.
                replaceImage1 = false;
            } else if (replaceImage2) {
                uri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = uri2.toString();

                x imageRequest = t.a(getActivity()).a(uri2.toString());
                imageRequest.b_4.a(700, 700);
                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);

                imageRequest.a(image2, null);
                image2.setTag(uri2);
                replaceImage2 = false;
            } else if (replaceImage3) {
                uri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = uri3.toString();

                x imageRequest = t.a(getActivity()).a(uri3.toString());
                imageRequest.b_4.a(700, 700);
                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);

                imageRequest.a(image3, null);
                image3.setTag(uri3);
                replaceImage3 = false;
            } else if (replaceImage4) {
                uri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = uri4.toString();
                x imageRequest = t.a(getActivity()).a(uri4.toString());
                imageRequest.b_4.a(700, 700);
                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);
                imageRequest.a(image4, null);
                image4.setTag(uri4);
                replaceImage4 = false;
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Of the remaining successful results, only request code 20 from the edit screen is
            // handled; any other code changes nothing.
            switch (requestCode) {
                case 20:
                    // emptyText selects the slot named when editing started, and cachedPath
                    // supplies the path to show there, which also becomes the slot's stored path.
                    if (ImageEditingActivity.shareReady) {
                        if (ImageEditingActivity.emptyText.equals("img1")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image1);
                            image1.setTag(ImageEditingActivity.cachedPath);
                            // Clearing emptyText means a repeated code-20 result with shareReady
                            // still true cannot match any slot.
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
                        } else if (ImageEditingActivity.emptyText.equals("img2")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image2);
                            image2.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                            ImageEditingActivity.emptyText = "";
                        } else if (ImageEditingActivity.emptyText.equals("img3")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image3);
                            image3.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
                        } else if (ImageEditingActivity.emptyText.equals("img4")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image4);
                            image4.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
                        }
                        // Reset so that only a new edit round trip can apply another result.
                        ImageEditingActivity.shareReady = false;
                    }
            }

        }
    }
}
