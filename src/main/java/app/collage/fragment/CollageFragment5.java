/*
 * Shows a four-slot photo collage and keeps each slot's image source in shared static fields of
 * ImageEditingActivity (firstPath to fourthPath, imagePaths, initialIndex, cachedPath, emptyText,
 * shareReady). onCreateView restores slots from those paths, then fills any still-empty slot from
 * GalleryActivity.imageList. A tap either opens the system image picker with a per-slot request
 * code or shows a dialog; the dialog's change action uses one shared request code, and its edit
 * action opens NewEditActivity with code 20. onActivityResult writes each result back into the
 * slot's view, its tag and its static path. A long-press starts a drag, and a drop on another slot
 * exchanges the two images through ImageHelper.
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

import java.io.File;

import ui.helper.ImageHelper;

public class CollageFragment5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * The four slot views. Each view's tag holds the slot's current source: an empty string when
     * nothing is loaded, a path string, or a Uri object after a pick. onClick reads the tag to
     * choose between the picker and the dialog, and the edit action reads it to hand a path to the
     * editor.
     */
    public ImageView imageView1, imageView2, imageView3, imageView4;
    public ImageView backgroundImage;
    /**
     * Assigned in onCreateView only as a reference to the layout's container view.
     */
    public LinearLayout container;
    public View rootView;

    /**
     * Shared by every slot's change-image action, so this code alone does not say which slot the
     * result is for.
     */
    public int changeImageRequestCode = 0x00c8;  // 200
    /**
     * Last picker result per slot, null until the picker returns for that slot. While it is
     * non-null, a tap on the slot shows the dialog rather than the picker.
     */
    public Uri selectedUri1, selectedUri2, selectedUri3, selectedUri4;
    /**
     * The slot request codes are 1 for slot 1 (written as a literal in onClick and
     * onActivityResult) and these three fields for slots 2 to 4. They must stay different from
     * each other, from changeImageRequestCode and from 20, because onActivityResult tells slots
     * apart only by the code.
     */
    public int imageRequestCode2 = 0x0200;   //512
    public int imageRequestCode3 = 0x6F;   //111
    public int imageRequestCode4 = 0x70;   //112
    /**
     * Set when a tap sends the slot to the picker or the dialog, or when the gallery fill loads
     * the slot. While set, the next tap opens the dialog in replace mode and clears the flag. A
     * cancelled picker clears it too.
     */
    public boolean pickImage1Pending = false;
    public boolean pickImage2Pending = false;
    public boolean pickImage3Pending = false;
    public boolean pickImage4Pending = false;
    /**
     * Marks which slot the shared change-image result (code 200) belongs to. onActivityResult
     * checks them in order 1 to 4; the dialog's change-image action sets them from initialIndex,
     * so only the tapped slot's flag is true.
     */
    public boolean replaceImage1Pending = false;
    public boolean replaceImage2Pending = false;
    public boolean replaceImage3Pending = false;
    public boolean replaceImage4Pending = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Order matters here: listeners are wired first, tags are reset to empty, slots are restored
     * from the static paths, and only then does the gallery loop run, so its emptiness checks see
     * the restored paths.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView =  inflater.inflate(R.layout.collage_4_2, container, false);

         // The this. prefix is required because the parameter named container shadows the field.
         this.container = (LinearLayout)rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundImage = rootView.findViewById(R.id.imgbg);


        // The cast requires the layout to declare image1 to image4 as TouchImageView; any other
        // view type throws ClassCastException here.
        imageView1 = (TouchImageView) rootView.findViewById(R.id.image1);
        // Every slot gets its own DragStartListener for long-press, and the fragment handles
        // clicks and drops for all four. setClipToOutline clips the drawn image to the view's
        // outline.
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setClipToOutline(true);

        imageView2 = (TouchImageView) rootView.findViewById(R.id.image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = (TouchImageView) rootView.findViewById(R.id.image3);
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = (TouchImageView) rootView.findViewById(R.id.image4);
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        // An empty tag marks a slot with no image, and ImageHelper.tagEquals(view, "") checks for
        // it in onClick. Only slots whose path is restored below overwrite it.
        imageView1.setTag("");
        imageView2.setTag("");
        imageView3.setTag("");
        imageView4.setTag("");

        // Calling a method on firstPath requires it to be non-null, so these static fields must be
        // initialised, with an empty string when unset.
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

        // Fills slots in order from images picked in GalleryActivity. Index 0 goes to slot 1,
        // index 1 to slot 2, and so on. Entries past the fourth are not given a slot. A slot whose
        // path was restored above keeps it, so an edit or a swap survives the view being recreated.
        if (GalleryActivity.imageList.size() != 0) {
            // Any exception thrown in the loop is caught and ignored, so slots filled before it
            // keep their images and the view is still returned.
            try {
                // Each index is matched against the fixed checks i == 0 to i == 3. Higher indices
                // match none of them. Example: with four entries and no restored paths, slots 1 to
                // 4 are filled, initialIndex ends at 4 and imagePaths gains four entries.
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++)
                {
                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                        // Gallery entries are treated as file-system paths here, while picker
                        // results later are content URI strings. Both forms end up in the
                        // firstPath..fourthPath fields and tags.
                        File imgFile = new  File(GalleryActivity.imageList.get(i).toString());
                        // Each pass overwrites initialIndex, so after the loop it points at
                        // the last slot filled.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        // imagePaths only grows here and in the pick results. Reopening with
                        // the same gallery list skips the restored slots, so their paths are not
                        // added again.
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        // Uses the same request chain as the picker results, but built from a File
                        // instead of a URI string, and delivered into imageView1.
                        b.f.a.x request = b.f.a.t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView1, null);
                        imageView1.setTag(GalleryActivity.imageList.get(i).toString());

                        // Lets the first tap on a gallery-filled slot go straight to the dialog in
                        // replace mode, not to the picker.
                        pickImage1Pending = true;
                    }
                    if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File imgFile = new  File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        b.f.a.x request = b.f.a.t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView2, null);
                        imageView2.setTag(GalleryActivity.imageList.get(i).toString());

                        pickImage2Pending = true;
                    }

                    if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File imgFile = new  File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        b.f.a.x request = b.f.a.t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView3, null);
                        imageView3.setTag(GalleryActivity.imageList.get(i).toString());

                        pickImage3Pending = true;
                    }

                    if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File imgFile = new  File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        b.f.a.x request = b.f.a.t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView4, null);
                        imageView4.setTag(GalleryActivity.imageList.get(i).toString());

                        pickImage4Pending = true;
                    }
                }

            } catch (Exception e) {

            }
        }

        return rootView;
    }

    /**
     * initialIndex is set before any branch runs, because showImageSourceDialog and its actions
     * read it to know which slot they act on. Trace for slot 1: the first tap on an empty slot
     * opens the picker with code 1 and sets pickImage1Pending. After a successful pick, the next
     * tap sees the pending flag, opens the dialog in replace mode and clears the flag. Later taps
     * find selectedUri1 set and open the dialog. If the picker is cancelled, the flag is cleared
     * and the next tap opens the picker again.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.image1:
                ImageEditingActivity.initialIndex = 1;

                // A second tap on a filled slot offers change, edit or cancel.
                // Clearing the pending flag makes the tap after that fall through to the normal
                // checks below.
                if (pickImage1Pending) {
                    replaceImage1Pending = true;
                    replaceImage2Pending = false;
                    showImageSourceDialog();
                    pickImage1Pending = false;
                    return;
                }

                // selectedUri1 is set only by a picker or change result for slot 1.
                if (selectedUri1 == null)
                {
                    // A non-empty tag means the slot got an image from a restored path or the
                    // gallery fill without a pick, so the dialog is shown instead of the picker.
                    if (ImageHelper.tagEquals(imageView1, ""))
                    {
                        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 1 must match the literal checked for slot 1 in
                        // onActivityResult.
                        startActivityForResult(choosePictureIntent, 1);
                    }
                    else {
                        showImageSourceDialog();
                    }

                    // Set on both branches, so the next tap takes the replace-mode path above.
                    pickImage1Pending = true;
                }
                else
                {
                    showImageSourceDialog();
                }

                break;

            case R.id.image2:
                ImageEditingActivity.initialIndex = 2;
                // Same flow as slot 1.
                if (pickImage2Pending) {
                    replaceImage2Pending = true;
                    replaceImage1Pending = false;
                    showImageSourceDialog();
                    pickImage2Pending = false;
                    return;
                }

                if (selectedUri2 == null)
                {
                    if (ImageHelper.tagEquals(imageView2, ""))
                    {
                        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Its result is handled in the imageRequestCode2 branches of
                        // onActivityResult.
                        startActivityForResult(choosePictureIntent, imageRequestCode2);
                    }
                    else {
                        showImageSourceDialog();
                    }

                    pickImage2Pending = true;
                }
                else
                {
                    showImageSourceDialog();
                }

                break;

            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;

                // Clears the replace flags for slots 1 and 2 before setting its own.
                if (pickImage3Pending) {
                    replaceImage1Pending = false;
                    replaceImage2Pending = false;
                    replaceImage3Pending = true;
                    showImageSourceDialog();
                    pickImage3Pending = false;
                    return;
                }

                if (selectedUri3 == null)
                {
                    if (ImageHelper.tagEquals(imageView3, ""))
                    {
                        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Its result is handled in the imageRequestCode3 branches of
                        // onActivityResult.
                        startActivityForResult(choosePictureIntent, imageRequestCode3);
                    }
                    else {
                        showImageSourceDialog();
                    }

                    pickImage3Pending = true;
                }
                else
                {
                    showImageSourceDialog();
                }

                break;

            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;


                // Clears all the lower replace flags.
                if (pickImage4Pending)
                {
                    replaceImage1Pending = false;
                    replaceImage2Pending = false;
                    replaceImage3Pending = false;
                    replaceImage4Pending = true;
                    showImageSourceDialog();
                    pickImage4Pending = false;

                    return;
                }

                if (selectedUri4 == null)
                {
                    if (ImageHelper.tagEquals(imageView4, "")) {
                        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Its result is handled in the imageRequestCode4 branches of
                        // onActivityResult.
                        startActivityForResult(choosePictureIntent, imageRequestCode4);

                    }
                    else {
                        showImageSourceDialog();
                    }

                    pickImage4Pending = true;
                }
                else
                {
                    showImageSourceDialog();
                }

                break;
        }
    }


    // Dialog to change, edit or keep the tapped image
    public final void showImageSourceDialog() {
        // Shows the change, edit and cancel actions for the slot named by
        // ImageEditingActivity.initialIndex. That number must be set before this method is
        // called.
        final Dialog dialog = new Dialog(getActivity());
        // The view returned by ImageHelper.setUpDialog becomes the edit action below, so the
        // layout's txtedit view must be a TextView.
        TextView lblEdit = (TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog, R.id.txtedit);
        ImageView selectionCancel = (ImageView) dialog.findViewById(R.id.txtcancel);

        WindowManager.LayoutParams layoutparams = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, layoutparams);
        // -1 is the value of MATCH_PARENT, so the dialog window is asked to span the full width.
        int width = -1;
        layoutparams.width = width;
        // The view returned by ImageHelper.findDialogView becomes the change-image action, so
        // txtchangeimage must be a TextView in the dialog layout.
        TextView changeImage = (TextView) ImageHelper.findDialogView(Color.TRANSPARENT, ImageHelper.applyWindowAttributes(dialog, layoutparams), dialog, R.id.txtchangeimage);
        changeImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                replaceImage1Pending = ImageEditingActivity.initialIndex == 1;
                replaceImage2Pending = ImageEditingActivity.initialIndex == 2;
                replaceImage3Pending = ImageEditingActivity.initialIndex == 3;
                replaceImage4Pending = ImageEditingActivity.initialIndex == 4;
                Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // A single request code serves every slot. The target slot is recovered from the
                // replaceImageNPending flags, set above from initialIndex, when the result arrives.
                startActivityForResult(choosePictureIntent, changeImageRequestCode);
                // The dialog is dismissed at once; the result is matched later through the replace
                // flags, not through the dialog.
                dialog.dismiss();
            }
        });

        lblEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The edit action stores the slot name ("img1" to "img4") in emptyText and the
                // slot's tag as a string in cachedPath. The code 20 result reads both back.
                // getTag() must be non-null, which holds because onCreateView sets a tag on every
                // slot. A Uri tag gives its URI string through toString.
                if(ImageEditingActivity.initialIndex == 1)
                {
                    ImageEditingActivity.emptyText = "img1";
                    ImageEditingActivity.cachedPath = imageView1.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if(ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = imageView2.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if(ImageEditingActivity.initialIndex == 3)
                {
                    ImageEditingActivity.emptyText = "img3";  ImageEditingActivity.cachedPath = imageView3.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if(ImageEditingActivity.initialIndex == 4)
                {
                    ImageEditingActivity.emptyText = "img4"; ImageEditingActivity.cachedPath = imageView4.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }

                // Cleared before the editor returns, so the code 20 handler applies an edit only
                // if shareReady has been set true again since this point, and a true value left
                // from earlier does not count.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });
        selectionCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // After show(), the window's current attributes are copied and set again with full width
        // and content height.
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    /**
     * The first matching branch wins. Successful per-slot picks come first, then per-slot cancels,
     * then the shared change code, and the final else handles only a successful code 20. Cancelled
     * results for code 200 or 20 reach the else and change nothing. Example: code 200 with
     * RESULT_OK and only replaceImage2Pending true updates slot 2 and clears that flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker result for slot 1 replaces the slot's URI, its static path and its view, and is
        // also added to imagePaths.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            selectedUri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = data.getData().toString();
            // Each successful per-slot pick adds an entry to imagePaths. The change-code branches
            // below update the path and view without adding to it.
            ImageEditingActivity.imagePaths.add(selectedUri1.toString());


            b.f.a.x request = b.f.a.t.a(getActivity()).a(selectedUri1.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView1, null);
            // The tag becomes the Uri object, not a string, so tagEquals(imageView1, "") no longer
            // matches and the edit action gets the URI string from toString.
            imageView1.setTag(selectedUri1);

        }
        else if (requestCode == imageRequestCode2 && resultCode == Activity.RESULT_OK)
        {
            // Same handling as slot 1, except that imagePaths is updated after the tag is set.
            selectedUri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = data.getData().toString();

            b.f.a.x request = b.f.a.t.a(getActivity()).a(selectedUri2.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView2, null);

            imageView2.setTag(selectedUri2);

            ImageEditingActivity.imagePaths.add(selectedUri2.toString());
        }
        else if (requestCode == imageRequestCode3 && resultCode == Activity.RESULT_OK)
        {
            selectedUri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = data.getData().toString();

            b.f.a.x request = b.f.a.t.a(getActivity()).a(selectedUri3.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView3, null);

            imageView3.setTag(selectedUri3);

            ImageEditingActivity.imagePaths.add(selectedUri3.toString());
        }
        else if (requestCode == imageRequestCode4 && resultCode == Activity.RESULT_OK)
        {
            selectedUri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = data.getData().toString();

            b.f.a.x request = b.f.a.t.a(getActivity()).a(selectedUri4.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView4, null);

            imageView4.setTag(selectedUri4);

            ImageEditingActivity.imagePaths.add(selectedUri4.toString());
        }

        else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            // The slot's URI is left as it was. Clearing the pending flag sends the next tap back
            // through the picker checks in onClick.
            pickImage1Pending = false;
        }
        else if (requestCode == imageRequestCode2 && resultCode == Activity.RESULT_CANCELED) {
            pickImage2Pending = false;
        }
        else if (requestCode == imageRequestCode3 && resultCode == Activity.RESULT_CANCELED) {
            pickImage3Pending = false;
        }
        else if (requestCode == imageRequestCode4 && resultCode == Activity.RESULT_CANCELED) {
            pickImage4Pending = false;
        }
        else if (requestCode == changeImageRequestCode && resultCode == Activity.RESULT_OK) {
            // Only the first true flag is served, and its flag is then cleared. If no flag is
            // true, the picked image is ignored.
            if(replaceImage1Pending) {
                selectedUri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = data.getData().toString();

                b.f.a.x request = b.f.a.t.a(getActivity()).a(selectedUri1.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView1, null);
                imageView1.setTag(selectedUri1);

                // Clearing the flag means a later code 200 result starts with no slot selected
                // unless the dialog sets a flag again.
                replaceImage1Pending = false;
            }
            else if (replaceImage2Pending)
            {
                selectedUri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = data.getData().toString();

                b.f.a.x request = b.f.a.t.a(getActivity()).a(selectedUri2.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView2, null);
                imageView2.setTag(selectedUri2);
                replaceImage2Pending = false;
            }
            else if (replaceImage3Pending)
            {
                selectedUri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = data.getData().toString();

                b.f.a.x request = b.f.a.t.a(getActivity()).a(selectedUri3.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView3, null);
                imageView3.setTag(selectedUri3);

                replaceImage3Pending = false;
            }
            else if (replaceImage4Pending)
            {
                selectedUri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = data.getData().toString();

                b.f.a.x request = b.f.a.t.a(getActivity()).a(selectedUri4.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView4, null);
                imageView4.setTag(selectedUri4);

                replaceImage4Pending = false;
            }
        }
        else {

            // Among the remaining successful results, only the editor's code 20 is acted on; any
            // other code is ignored.
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {


                    case 20:
                        // emptyText picks the slot, and whatever cachedPath holds when the result
                        // arrives becomes that slot's image, tag and static path. Example: an edit
                        // started on slot 3 sets emptyText to "img3"; if shareReady is true on
                        // return, imageView3 reloads from cachedPath and thirdPath is set to it.
                        if (ImageEditingActivity.shareReady) {
                            if (ImageEditingActivity.emptyText.equals("img1")) {
                                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView1);
                                imageView1.setTag(ImageEditingActivity.cachedPath);
                                // Resetting emptyText means a repeated code 20 result with no new
                                // edit started matches no slot.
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

                            // Consumed here, so the same edit is not applied twice.
                            ImageEditingActivity.shareReady = false;
                        }


                        break;


                }
            }
        }

    }


    /**
     * Only ACTION_DROP does any work. Returning true for every event, including
     * ACTION_DRAG_STARTED, keeps each slot receiving the drag's later events, among them the drop.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) v;
            // The cast assumes the drag was started by DragStartListener, which passes a DragData
            // as the drag's local state.
            ImageView source = (ImageView) ((DragData) event.getLocalState()).view;

            // exchange the dragged image with the one at the drop target
            Drawable drawable = source.getDrawable();
            // The drawable is taken from the source before the exchange, and ImageHelper uses it
            // together with the target and the drop view to swap the two images.
            ImageHelper.applyDrawable(source, v, ImageHelper.exchangeDrawables(target, source, drawable, v));
        }
        return true;
    }

    /**
     * Long-press starts a drag with an empty plain-text ClipData. The source view travels only
     * through the DragData local state, which is visible to drop targets in the same activity.
     * Returning true consumes the long-click, so no click follows it.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
            DragData dragData = new DragData(v);
            v.startDrag(ClipData.newPlainText("", ""), dragShadowBuilder, dragData, 0);
            return true;
        }
    }

    //this class is used to transfer data values b/w source and target views.
    public class DragData {

        /**
         * Holds a reference to the view where the drag started, and onDrag reads it back as the
         * source.
         */
        public View view;

        public DragData(View v) {
            view = v;
        }

    }
}
