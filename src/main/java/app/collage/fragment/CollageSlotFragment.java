/*
 * Runs an eight-slot photo collage screen. onCreateView wires every slot for click, long-click
 * drag and drop, then fills slots from the static paths kept on ImageEditingActivity and from
 * GalleryActivity.imageList. A click either starts the system image picker with that slot's own
 * request code or opens an options dialog, and the pickImageNPending flags, selectedUriN fields
 * and view tags decide which. The dialog's change and edit actions start activities whose results
 * return to onActivityResult, which finds the slot from the request code, the changeImageNPending
 * flags or the static emptyText key. Each update writes the slot's view, tag and matching static
 * path together, and ImageEditingActivity.initialIndex must name the slot before the dialog opens.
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
import b.f.a.t;
import b.f.a.x;
import ui.helper.ImageHelper;

import java.io.File;

/**
 * Each slot N spreads its state over imageN, selectedUriN, its request code, changeImageNPending,
 * pickImageNPending and the matching static path on ImageEditingActivity. The eight cases in
 * onClick, showImageOptionsDialog and onActivityResult repeat the same steps per slot, so a change
 * to one slot's handling has to be repeated in all eight.
 */
public class CollageSlotFragment extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Holds the inflated layout that onCreateView returns; every slot view is looked up inside it.
     */
    public View rootView;
    public ImageView backgroundImage;
    public ImageView image1;
    /**
     * Slots 2 to 8 follow the same wiring and rules as image1; each is cast to TouchImageView when
     * it is looked up.
     */
    public ImageView image2,image3,image4,image5,image6,image7,image8;
    public LinearLayout fragmentContainer;


    /**
     * Set only when a picker result lands on slot 1, and never reset to null in this class. Once
     * it is set, every click on the slot opens the options dialog instead of the picker, because
     * onClick checks it before the tag.
     */
    public Uri selectedUri1;
    /**
     * Slots 2 to 8 keep their picked Uri under the same rule as selectedUri1.
     */
    public Uri selectedUri2;
    public Uri selectedUri3;
    public Uri selectedUri4;
    public Uri selectedUri5;
    public Uri selectedUri6;
    public Uri selectedUri7;
    public Uri selectedUri8;
    /**
     * The request codes in use are 1 for slot 1, 20 for the editor, 111 to 116, 200 and 512.
     * onActivityResult tests them in a fixed order, so if two ever became equal the result would
     * go to whichever branch comes first.
     */
    public int requestCodePick = 200;
    /**
     * Slot 2 uses 512 and slots 3 to 8 use 111 to 116. Slot 1 has no field and passes the literal
     * 1 in both onClick and onActivityResult.
     */
    public int requestCodeImage2 = 512;
    public int requestCodeImage3 = 111;
    public int requestCodeImage4 = 112;
    public int requestCodeImage5 = 113;
    public int requestCodeImage6 = 114;
    public int requestCodeImage7 = 115;
    public int requestCodeImage8 = 116;


    /**
     * A changeImageNPending flag marks the slot that the next result for requestCodePick belongs
     * to. The branch that consumes it clears it again.
     */
    public boolean changeImage1Pending = false;
    /**
     * A pickImageNPending flag decides what the next click on slot N does: when true, the click
     * opens the dialog and sets it back to false. It is set true by the gallery loop and by a
     * click that started the picker or opened the dialog, and set false when the picker is
     * cancelled.
     */
    public boolean pickImage1Pending = false;
    public boolean changeImage2Pending = false;
    public boolean pickImage2Pending = false;
    public boolean changeImage3Pending = false;
    public boolean pickImage3Pending = false;
    public boolean changeImage4Pending = false;
    public boolean pickImage4Pending = false;
    public boolean changeImage5Pending = false;
    public boolean pickImage5Pending = false;
    public boolean changeImage6Pending = false;
    public boolean pickImage6Pending = false;
    public boolean changeImage7Pending = false;
    public boolean pickImage7Pending = false;
    public boolean changeImage8Pending = false;
    public boolean pickImage8Pending = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.collage_8_2, container, false);
        fragmentContainer = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.imgbg);
        // The cast requires the layout to declare this id as a TouchImageView, or a
        // ClassCastException is thrown here; the field still holds it as a plain ImageView.
        image1 = (TouchImageView) rootView.findViewById(R.id.image1);
        // Each slot gets all three roles: a long click starts a drag from it, a click goes to
        // onClick, and the drag listener makes it a drop target.
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clipping to the outline keeps the drawn image inside the view's outline, so a zoomed or
        // panned image does not paint past the slot.
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById(R.id.image5);
        image5.setOnLongClickListener(new DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = (TouchImageView) rootView.findViewById(R.id.image6);
        image6.setOnLongClickListener(new DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        image7 = (TouchImageView) rootView.findViewById(R.id.image7);
        image7.setOnLongClickListener(new DragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);

        image8 = (TouchImageView) rootView.findViewById(R.id.image8);
        image8.setOnLongClickListener(new DragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setClipToOutline(true);

        // Every tag starts as the empty string, and onClick treats that tag as the mark of an
        // empty slot. The restore and gallery steps below overwrite it for filled slots, so these
        // assignments must run first.
        image1.setTag("");
        image2.setTag("");
        image3.setTag("");
        image4.setTag("");
        image5.setTag("");
        image6.setTag("");
        image7.setTag("");
        image8.setTag("");



        // A non-empty static path means the slot was filled earlier. The tag takes the same string
        // so that Edit can later read it back through getTag().toString().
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

        if (!ImageEditingActivity.sixthPath.equalsIgnoreCase("")) {
            image6.setTag(ImageEditingActivity.sixthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.sixthPath.toString(), image6);
        }

        if (!ImageEditingActivity.seventhPath.equalsIgnoreCase("")) {
            image7.setTag(ImageEditingActivity.seventhPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.seventhPath.toString(), image7);
        }

        if (!ImageEditingActivity.eighthPath.equalsIgnoreCase("")) {
            image8.setTag(ImageEditingActivity.eighthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.eighthPath.toString(), image8);
        }

        // Gallery entries are placed by position: index 0 goes to slot 1, up to index 7 for slot
        // 8. Entries beyond the eighth are not placed. A slot whose path was restored above keeps
        // it, so an edit or a swap survives the view being recreated.
        if(GalleryActivity.imageList.size() !=0){
            // Any exception inside the loop ends it and is discarded by the empty catch. Slots
            // filled before that point keep their images, tags and static paths.
            try {
                // Worked case: with three entries and no restored paths, indexes 0 to 2 fill slots
                // 1 to 3 and leave initialIndex at 3. If secondPath was restored, index 1 is
                // skipped, so only slots 1 and 3 are filled and initialIndex still ends at 3.
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {

                    // Each index can match only one slot test, and the empty-path check stops a
                    // restored or earlier placed image from being replaced. Setting firstPath here
                    // also makes the next onCreateView restore slot 1 instead of placing it again.
                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        // Each filled slot updates the shared initialIndex, so after the loop it
                        // names the last slot filled.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        // Each placement appends to imagePaths. Nothing here removes or
                        // de-duplicates entries, so repeated fills add repeated paths.
                        ImageEditingActivity.imagePaths.add( GalleryActivity.imageList.get(i).toString());
                        // The request is built from the File, then given 700 and 700, the launcher
                        // icon resource twice, and image1 as its target. Every slot and every
                        // picker result uses this same chain, with the picker branches passing the
                        // Uri string instead of a File.
                        x request = t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image1, null);
                        // Here the tag is the plain path string, while picker results store a Uri
                        // object. Both give the path back through toString(), which is all that
                        // Edit reads.
                        image1.setTag( GalleryActivity.imageList.get(i).toString());

                        pickImage1Pending = true;

                    }

                    if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add( GalleryActivity.imageList.get(i).toString());
                        x request = t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image2, null);
                        image2.setTag( GalleryActivity.imageList.get(i).toString());

                        // Every index sets the pickImageNPending flag of its own slot, so the next
                        // click on a slot placed by this loop opens the options dialog.
                        pickImage2Pending = true;

                    }

                    if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add( GalleryActivity.imageList.get(i).toString());

                        x request = t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image3, null);
                        image3.setTag( GalleryActivity.imageList.get(i).toString());

                        pickImage3Pending = true;

                    }

                    if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add( GalleryActivity.imageList.get(i).toString());

                        x request = t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image4, null);
                        image4.setTag( GalleryActivity.imageList.get(i).toString());

                        pickImage4Pending = true;
                    }

                    if (i == 4 && ImageEditingActivity.fifthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 5;
                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add( GalleryActivity.imageList.get(i).toString());

                        x request = t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image5, null);
                        image5.setTag( GalleryActivity.imageList.get(i).toString());

                        pickImage5Pending = true;
                    }

                    if (i == 5 && ImageEditingActivity.sixthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 6;
                        ImageEditingActivity.sixthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add( GalleryActivity.imageList.get(i).toString());

                        x request = t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image6, null);
                        image6.setTag( GalleryActivity.imageList.get(i).toString());

                        pickImage6Pending = true;
                    }

                    if (i == 6 && ImageEditingActivity.seventhPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 7;
                        ImageEditingActivity.seventhPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add( GalleryActivity.imageList.get(i).toString());

                        x request = t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image7, null);
                        image7.setTag( GalleryActivity.imageList.get(i).toString());

                        pickImage7Pending = true;
                    }

                    // Index 7 is the last index that any test matches. A longer list keeps the
                    // loop running, but it fills nothing more.
                    if (i == 7 && ImageEditingActivity.eighthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 8;
                        ImageEditingActivity.eighthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add( GalleryActivity.imageList.get(i).toString());

                        x request = t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(image8, null);
                        image8.setTag( GalleryActivity.imageList.get(i).toString());

                        pickImage8Pending = true;
                    }
                }
            }catch (Exception ignored){

            }
        }


        // rootView is returned even if the gallery loop stopped early, since the loop's exceptions
        // never leave the try.
        return rootView;
    }

    /**
     * Passed as the drag's local state so that onDrag can reach the source view directly. Local
     * state stays inside this app and is not part of the ClipData.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }


    /**
     * Returning true for every action, ACTION_DRAG_STARTED included, keeps each slot receiving the
     * later events of a drag, so any slot can take a drop. Only ACTION_DROP changes anything.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // v is always one of the slot views registered in onCreateView. The local state is
                // cast to DragData, which only DragStarter creates here, so a drag carrying any
                // other local state would fail this cast.
                ImageView objDrop = (ImageView) v;
                ImageView objDrag = (ImageView) ((DragData) event.getLocalState()).view;
                // The drawables, tags and stored ImageEditingActivity paths of the source and
                // target slots are swapped. The selectedUri fields are not touched here.
                ImageHelper.applyDrawable(objDrag, v, ImageHelper.exchangeDrawables(objDrop, objDrag, objDrag.getDrawable(), v));
                break;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dispatches by view id to eight cases that follow the same steps. Worked path for an empty
     * slot 2: the first click finds pickImage2Pending false, selectedUri2 null and an empty tag,
     * so it opens the picker with 512 and sets the flag. A successful pick sets selectedUri2, so
     * the next click takes the pending branch, opens the dialog and clears the flag, and every
     * click after that reaches the dialog through the selectedUri2 check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.image1:
                // initialIndex is set before any dialog opens. The dialog's Edit action reads it
                // later to choose which slot to send to the editor.
                ImageEditingActivity.initialIndex = 1;
                // A slot filled by restore, gallery or a drop, but never by the picker, flips this
                // flag on each click. Both branches show the same dialog, so every click still
                // opens it.
                if (pickImage1Pending) {
                    // The dialog's change button sets these flags again from initialIndex.
                    changeImage1Pending = true;
                    changeImage2Pending = false;
                    showImageOptionsDialog();
                    pickImage1Pending = false;
                } else {
                    // The picker opens only when no picker result has reached this slot and the
                    // tag is still the empty string. A slot that received a tag from a restore,
                    // the gallery loop or a drop opens the dialog instead.
                    if (selectedUri1 == null) {
                        if(ImageHelper.tagEquals(image1,"")){
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Slot 1 passes the literal 1, which the first branch of
                            // onActivityResult matches.
                            startActivityForResult(pickPhoto, 1);
                        }else {
                            showImageOptionsDialog();
                        }
                        // The flag is set before the picker returns. A cancelled pick clears it in
                        // onActivityResult, while a successful pick leaves it set, so the next
                        // click opens the dialog.
                        pickImage1Pending = true;
                    } else {
                        showImageOptionsDialog();
                    }
                }

                break;


            case R.id.image2:
                ImageEditingActivity.initialIndex = 2;
                if (pickImage2Pending) {
                    changeImage2Pending = true;
                    changeImage1Pending = false;
                    showImageOptionsDialog();
                    pickImage2Pending =  false;
                } else {
                    if(selectedUri2 == null) {
                        if(ImageHelper.tagEquals(image2,"")){
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Code 512 routes the result to the slot 2 branch of onActivityResult.
                            startActivityForResult(pickPhoto, requestCodeImage2);
                        }else {
                            showImageOptionsDialog();
                        }

                        pickImage2Pending = true;


                    }else {
                        showImageOptionsDialog();
                    }

                }
                break;

            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                if (pickImage3Pending) {
                    // Each case clears only the change flags of the slots numbered below it, and
                    // slot 8 clears the most. The dialog's change button then sets all eight again
                    // from initialIndex, so the picker result still reaches the clicked slot.
                    changeImage2Pending = false;
                    changeImage1Pending = false;
                    changeImage3Pending = true;
                    showImageOptionsDialog();
                    pickImage3Pending = false;

                } else {
                    if(selectedUri3 == null) {
                        if(ImageHelper.tagEquals(image3,"")){
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, requestCodeImage3);
                        }else {
                            showImageOptionsDialog();
                        }

                        pickImage3Pending = true;

                    }else {
                        showImageOptionsDialog();
                    }

                }
                break;

            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                // Slot 4 follows the same cycle as slot 2, with picker code 112.
                if (pickImage4Pending) {
                    changeImage2Pending = false;
                    changeImage1Pending = false;
                    changeImage3Pending = false;
                    changeImage4Pending = true;
                    showImageOptionsDialog();
                    pickImage4Pending =  false;


                } else {
                    if(selectedUri4 == null) {
                        if(ImageHelper.tagEquals(image4,"")){
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, requestCodeImage4);
                        }else {
                            showImageOptionsDialog();
                        }

                        pickImage4Pending = true;

                    }else {
                        showImageOptionsDialog();
                    }
                }
                break;

            case R.id.image5:
                ImageEditingActivity.initialIndex = 5;
                if (pickImage5Pending) {
                    changeImage2Pending = false;
                    changeImage1Pending = false;
                    changeImage3Pending = false;
                    changeImage4Pending = false;
                    changeImage5Pending = true;
                    showImageOptionsDialog();
                    pickImage5Pending =  false;
                } else {
                    if(selectedUri5 == null) {
                        if(ImageHelper.tagEquals(image5,"")){
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, requestCodeImage5);
                        }else {
                            showImageOptionsDialog();
                        }

                        pickImage5Pending = true;

                    }else {
                        showImageOptionsDialog();
                    }

                }
                break;

            case R.id.image6:
                ImageEditingActivity.initialIndex = 6;
                if (pickImage6Pending) {
                    changeImage2Pending = false;
                    changeImage1Pending = false;
                    changeImage3Pending = false;
                    changeImage4Pending = false;
                    changeImage5Pending = false;
                    changeImage6Pending = true;
                    showImageOptionsDialog();
                    pickImage6Pending =  false;
                } else {
                    if(selectedUri6 == null){
                        if(ImageHelper.tagEquals(image6,"")){
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, requestCodeImage6);
                        }else {
                            showImageOptionsDialog();
                        }

                        pickImage6Pending = true;


                    }else {
                        showImageOptionsDialog();
                    }

                }
                break;

            case R.id.image7:
                ImageEditingActivity.initialIndex = 7;
                // Slot 7 follows the same cycle, with picker code 115.
                if (pickImage7Pending) {
                    changeImage2Pending = false;
                    changeImage1Pending = false;
                    changeImage3Pending = false;
                    changeImage4Pending = false;
                    changeImage5Pending = false;
                    changeImage6Pending = false;
                    changeImage7Pending = true;
                    showImageOptionsDialog();
                    pickImage7Pending =  false;
                } else {
                    if(selectedUri7 == null) {
                        if(ImageHelper.tagEquals(image7,"")){
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, requestCodeImage7);
                        }else {
                            showImageOptionsDialog();
                        }

                        pickImage7Pending = true;

                    }else {
                        showImageOptionsDialog();
                    }

                }
                break;

            case R.id.image8:
                ImageEditingActivity.initialIndex = 8;
                // Slot 8 follows the same cycle, with picker code 116, and clears the change flags
                // of all seven other slots.
                if (pickImage8Pending) {
                    changeImage2Pending = false;
                    changeImage1Pending = false;
                    changeImage3Pending = false;
                    changeImage4Pending = false;
                    changeImage5Pending = false;
                    changeImage6Pending = false;
                    changeImage7Pending = false;
                    changeImage8Pending = true;
                    showImageOptionsDialog();
                    pickImage8Pending =  false;

                } else {
                    if(selectedUri8 == null) {
                        if(ImageHelper.tagEquals(image8,"")){
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, requestCodeImage8);
                        }else {
                            showImageOptionsDialog();
                        }

                        pickImage8Pending = true;

                    }else {
                        showImageOptionsDialog();
                    }

                }
                break;

        }

    }

    /**
     * This dialog offers three actions for the slot named by ImageEditingActivity.initialIndex:
     * change the image, edit it, or cancel. It does not take a slot argument, so initialIndex must
     * be set before it is called.
     */
    public final void showImageOptionsDialog() {

        // A new Dialog is built on each call with getActivity() as its context, so the fragment
        // must be attached when a slot is clicked.
        final Dialog dialog = new Dialog(getActivity());

        // The edit label comes from R.layout.custom_dialog through ImageHelper.setUpDialog. The
        // cancel view is looked up on the same dialog right after, so that call has to set the
        // content first.
        TextView txtEdit = (TextView) ImageHelper.setUpDialog(dialog,Window.FEATURE_NO_TITLE,R.layout.custom_dialog,R.id.txtedit);
        ImageView txtCancel = dialog.findViewById(R.id.txtcancel);

        // A fresh params object receives a copy of the dialog window's attributes and is widened
        // to MATCH_PARENT before being handed back through ImageHelper.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        ImageHelper.copyWindowAttributes(dialog,layoutParams);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The change-image label is found through ImageHelper, with the result of applying the
        // widened attributes passed in as an argument.
        TextView txtChangeImage = (TextView) ImageHelper.findDialogView(0,ImageHelper.applyWindowAttributes(dialog,layoutParams),dialog,R.id.txtchangeimage);
        txtChangeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pickPhoto;
                //photos
                pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // For initialIndex 1 to 8, exactly one of these flags becomes true. For any other
                // value all eight stay false, so the picker result matches no slot and is dropped.
                changeImage1Pending = ImageEditingActivity.initialIndex == 1;
                changeImage2Pending = ImageEditingActivity.initialIndex == 2;
                changeImage3Pending = ImageEditingActivity.initialIndex == 3;
                changeImage4Pending = ImageEditingActivity.initialIndex == 4;
                changeImage5Pending = ImageEditingActivity.initialIndex == 5;
                changeImage6Pending = ImageEditingActivity.initialIndex == 6;
                changeImage7Pending = ImageEditingActivity.initialIndex == 7;
                changeImage8Pending = ImageEditingActivity.initialIndex == 8;
                // Every slot uses the same request code here. The slot is recovered from the
                // changeImageNPending flags, set just above from initialIndex.
                startActivityForResult(pickPhoto, requestCodePick);
                dialog.dismiss();
            }
        });


        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // emptyText gets a key such as "img1", which the handler for request code 20
                // matches to find the slot. cachedPath gets the slot's current tag as a string,
                // and on return the handler loads cachedPath into that slot.
                if (ImageEditingActivity.initialIndex == 1){
                    ImageEditingActivity.emptyText = "img1";
                    // toString() handles both tag forms: the path string from a restore or the
                    // gallery loop, and the Uri from a picker result.
                    ImageEditingActivity.cachedPath = image1.getTag().toString();

                    // All eight edit launches use request code 20, so emptyText alone carries the
                    // slot through the editor round trip.
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                } else if (ImageEditingActivity.initialIndex == 2){
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = image2.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                } else if (ImageEditingActivity.initialIndex == 3){
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = image3.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                } else if (ImageEditingActivity.initialIndex == 4){
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = image4.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                } else if (ImageEditingActivity.initialIndex == 5){
                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = image5.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                } else if (ImageEditingActivity.initialIndex == 6){
                    ImageEditingActivity.emptyText = "img6";
                    ImageEditingActivity.cachedPath = image6.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                } else if (ImageEditingActivity.initialIndex == 7){
                    ImageEditingActivity.emptyText = "img7";
                    ImageEditingActivity.cachedPath = image7.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                } else if (ImageEditingActivity.initialIndex == 8){
                    ImageEditingActivity.emptyText = "img8";
                    ImageEditingActivity.cachedPath = image8.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                }
                // shareReady is reset before the editor runs. The result handler updates a slot
                // only if the editor sets it back to true.
                ImageEditingActivity.shareReady = false;
                // If initialIndex is outside 1 to 8, no editor starts, yet shareReady is still
                // cleared and the dialog still closes.
                dialog.dismiss();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog, so initialIndex keeps the value set by the
                // last click.
                dialog.dismiss();
            }
        });

        dialog.show();

        // The size is set again after show(), from the live window attributes: full width, with
        // height wrapped to the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this slot checks data for null. An OK result for code 1 without data falls through
        // to the final branch, which has no case for 1, so nothing changes.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK
                && null != data) {

            // The picked Uri becomes selectedUri1, the static path as a string, and the view tag.
            // That way onClick, a later restore and Edit all see the same image.
            selectedUri1 = data.getData();
            // initialIndex also follows the slot that has just received an image.
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = selectedUri1.toString();
            // Each successful pick appends to imagePaths, even if the slot already had an
            // image.
            ImageEditingActivity.imagePaths.add(selectedUri1.toString());

            x request = t.a(getActivity()).a(selectedUri1.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image1, null);

            // The tag holds the Uri object itself here, not a string.
            image1.setTag(selectedUri1);

        } else  if (requestCode == requestCodeImage2
                && resultCode == Activity.RESULT_OK) {

            // Slots 2 to 8 repeat slot 1's steps, but they append to imagePaths after the load
            // rather than before it.
            selectedUri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = selectedUri2.toString();

            x request = t.a(getActivity()).a(selectedUri2.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image2, null);
            image2.setTag(selectedUri2);
            ImageEditingActivity.imagePaths.add(selectedUri2.toString());
        }else  if (requestCode == requestCodeImage3
                && resultCode == Activity.RESULT_OK) {

            selectedUri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = selectedUri3.toString();

            x request = t.a(getActivity()).a(selectedUri3.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image3, null);
            image3.setTag(selectedUri3);
            ImageEditingActivity.imagePaths.add(selectedUri3.toString());
        } else  if (requestCode == requestCodeImage4
                && resultCode == Activity.RESULT_OK) {

            selectedUri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = selectedUri4.toString();

            x request = t.a(getActivity()).a(selectedUri4.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image4, null);
            image4.setTag(selectedUri4);
            ImageEditingActivity.imagePaths.add(selectedUri4.toString());
        }  else if (requestCode == requestCodeImage5
                && resultCode == Activity.RESULT_OK) {

            selectedUri5 = data.getData();
            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = selectedUri5.toString();

            x request = t.a(getActivity()).a(selectedUri5.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image5, null);
            image5.setTag(selectedUri5);
            ImageEditingActivity.imagePaths.add(selectedUri5.toString());
        }  else if (requestCode == requestCodeImage6
                && resultCode == Activity.RESULT_OK) {

            selectedUri6 = data.getData();
            ImageEditingActivity.initialIndex = 6;
            ImageEditingActivity.sixthPath = selectedUri6.toString();

            x request = t.a(getActivity()).a(selectedUri6.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image6, null);
            image6.setTag(selectedUri6);
            ImageEditingActivity.imagePaths.add(selectedUri6.toString());
        }  else  if (requestCode == requestCodeImage7
                && resultCode == Activity.RESULT_OK) {

            selectedUri7 = data.getData();
            ImageEditingActivity.initialIndex = 7;
            ImageEditingActivity.seventhPath = selectedUri7.toString();

            x request = t.a(getActivity()).a(selectedUri7.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image7, null);
            image7.setTag(selectedUri7);
            ImageEditingActivity.imagePaths.add(selectedUri7.toString());
        } else  if (requestCode == requestCodeImage8
                && resultCode == Activity.RESULT_OK) {

            selectedUri8 = data.getData();
            ImageEditingActivity.initialIndex = 8;
            ImageEditingActivity.eighthPath = selectedUri8.toString();

            x request = t.a(getActivity()).a(selectedUri8.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(image8, null);
            image8.setTag(selectedUri8);
            ImageEditingActivity.imagePaths.add(selectedUri8.toString());
        } else  if (requestCode == 1
                && resultCode == Activity.RESULT_CANCELED) {

            // Clearing the flag set when the picker opened means the next click on a still-empty
            // slot opens the picker again instead of the dialog.
            pickImage1Pending = false;


        } else  if (requestCode == requestCodeImage2
                && resultCode == Activity.RESULT_CANCELED) {

            pickImage2Pending = false;


        }else  if (requestCode == requestCodeImage3
                && resultCode == Activity.RESULT_CANCELED) {

            pickImage3Pending = false;



        }else  if (requestCode == requestCodeImage4
                && resultCode == Activity.RESULT_CANCELED) {

            pickImage4Pending = false;



        }else  if (requestCode == requestCodeImage5
                && resultCode == Activity.RESULT_CANCELED) {

            pickImage5Pending = false;


        } else  if (requestCode == requestCodeImage6
                && resultCode == Activity.RESULT_CANCELED) {

            pickImage6Pending = false;

        } else  if (requestCode == requestCodeImage7
                && resultCode == Activity.RESULT_CANCELED) {

            pickImage7Pending = false;

        } else  if (requestCode == requestCodeImage8
                && resultCode == Activity.RESULT_CANCELED) {

            pickImage8Pending = false;

        }else  if (requestCode == requestCodePick
                && resultCode == Activity.RESULT_OK) {

            // Unlike the first pick, this "change" path does not append to imagePaths. The view
            // tag and the static path both take the new image, so Edit opens the one shown.
            if (changeImage1Pending) {
                // This chain takes the first flag that is set, and the change button sets at most
                // one. So only the clicked slot is updated, and clearing the flag afterwards keeps
                // a later result from reusing it.
                selectedUri1 = data.getData();
                ImageEditingActivity.initialIndex =1;
                ImageEditingActivity.firstPath = selectedUri1.toString();
                x request = t.a(getActivity()).a(selectedUri1.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image1, null);
                image1.setTag(selectedUri1);
                changeImage1Pending = false;

            } else if (changeImage2Pending) {
                selectedUri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = selectedUri2.toString();

                x request = t.a(getActivity()).a(selectedUri2.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image2, null);
                image2.setTag(selectedUri2);
                changeImage2Pending = false;

            }else if (changeImage3Pending) {
                selectedUri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = selectedUri3.toString();

                x request = t.a(getActivity()).a(selectedUri3.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image3, null);
                image3.setTag(selectedUri3);
                changeImage3Pending = false;

            }else if (changeImage4Pending) {
                selectedUri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = selectedUri4.toString();

                x request = t.a(getActivity()).a(selectedUri4.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image4, null);
                image4.setTag(selectedUri4);
                changeImage4Pending = false;

            }else if (changeImage5Pending) {
                selectedUri5 = data.getData();
                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = selectedUri5.toString();

                x request = t.a(getActivity()).a(selectedUri5.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image5, null);
                image5.setTag(selectedUri5);
                changeImage5Pending = false;

            }else if (changeImage6Pending) {
                selectedUri6 = data.getData();
                ImageEditingActivity.initialIndex = 6;
                ImageEditingActivity.sixthPath = selectedUri6.toString();

                x request = t.a(getActivity()).a(selectedUri6.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image6, null);
                image6.setTag(selectedUri6);
                changeImage6Pending = false;

            }else if (changeImage7Pending) {
                selectedUri7 = data.getData();
                ImageEditingActivity.initialIndex = 7;
                ImageEditingActivity.seventhPath = selectedUri7.toString();

                x request = t.a(getActivity()).a(selectedUri7.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image7, null);
                image7.setTag(selectedUri7);
                changeImage7Pending = false;

            }else if (changeImage8Pending) {
                selectedUri8 = data.getData();
                ImageEditingActivity.initialIndex = 8;
                ImageEditingActivity.eighthPath = selectedUri8.toString();

                x request = t.a(getActivity()).a(selectedUri8.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(image8, null);
                image8.setTag(selectedUri8);
                changeImage8Pending = false;

            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Code 20 is the editor. Any other code that arrives here with RESULT_OK is ignored.
            switch (requestCode) {
                case 20:
                    // shareReady is the editor's signal that a new image exists at cachedPath.
                    // Without it, the slot keeps its current image.
                    if (ImageEditingActivity.shareReady) {
                        // emptyText picks the slot and is reset to the empty string once used. A
                        // second code-20 result without a new Edit click therefore matches no
                        // slot.
                        if (ImageEditingActivity.emptyText.equals("img1")){
                            // The slot shows the edited image, and both the tag and the static
                            // path take cachedPath. A later Edit, or a recreated view, then works
                            // from the edited file.
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image1);
                            image1.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";

                            ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath.toString();

                        } else if (ImageEditingActivity.emptyText.equals("img2")){
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image2);
                            image2.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";

                            ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath.toString();

                        }else if (ImageEditingActivity.emptyText.equals("img3")){
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image3);
                            image3.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";

                            ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath.toString();

                        }else if (ImageEditingActivity.emptyText.equals("img4")){
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image4);
                            image4.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";

                            ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath.toString();

                        }else if (ImageEditingActivity.emptyText.equals("img5")){
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image5);
                            image5.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";

                            ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath.toString();

                        }else if (ImageEditingActivity.emptyText.equals("img6")){
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image6);
                            image6.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";

                            ImageEditingActivity.sixthPath = ImageEditingActivity.cachedPath.toString();

                        }else if (ImageEditingActivity.emptyText.equals("img7")){
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image7);
                            image7.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";

                            ImageEditingActivity.seventhPath = ImageEditingActivity.cachedPath.toString();

                        }else if (ImageEditingActivity.emptyText.equals("img8")){
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), image8);
                            image8.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";

                            ImageEditingActivity.eighthPath = ImageEditingActivity.cachedPath.toString();

                        }
                        // shareReady is cleared once the result has been consumed, even if no
                        // slot key matched.
                        ImageEditingActivity.shareReady = false;
                    }

                    break;
            }
        }
    }


    /**
     * Shared long-click handler that starts a drag from the pressed slot. Each slot gets its own
     * instance, but the instances hold no state.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {

            // The ClipData carries only empty text because the drop reads the local state, not the
            // clip. The shadow is drawn from the pressed view.
            ClipData data = ClipData.newPlainText("","");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // A flags value of 0 keeps the drag inside this app. The DragData local state is what
            // lets onDrag find the source slot.
            view.startDrag(data,shadowBuilder,new DragData(view),0);
            // Returning true consumes the long click, so lifting the finger does not also fire the
            // slot's click listener.
            return true;
        }
    }
}
