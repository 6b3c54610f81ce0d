/*
 * Shows a five-slot photo collage and lets the user fill, swap, replace and edit the image in each
 * slot. onCreateView first reloads any slot path kept in the static fields of
 * ImageEditingActivity, then fills still-empty slots from GalleryActivity.imageList. Long-press
 * drags move images between slots through onDrag. Taps go through onClick, which opens the system
 * picker or showImageOptionsDialog, and every result comes back through onActivityResult. State is
 * shared three ways: per-slot Uri fields and Awaiting/Pending flags here, each view's tag, and the
 * static initialIndex, emptyText, cachedPath and shareReady fields. onClick must set initialIndex
 * before the dialog's buttons read it.
 */
package app.collage.fragment;

import android.annotation.SuppressLint;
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.NewEditActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;
import com.ortiz.touchview.TouchImageView;
import ui.helper.ImageHelper;

import java.io.File;

/**
 * Serves as the single click and drag listener for all five slot views. A slot's state is spread
 * over its view tag (a path or Uri, "" when empty), its Uri field, its Awaiting and Pending flags
 * and the matching static path in ImageEditingActivity, so a change to one slot usually has to
 * touch all of these together.
 */
@SuppressLint("WrongConstant")
public class PhotoSlotFragment extends Fragment implements View.OnDragListener, View.OnClickListener{


    /**
     * The five collage slots, cast to TouchImageView when looked up, so each can be zoomed and
     * panned inside its frame.
     */
    public ImageView ivImage1;
    public ImageView ivImage2;
    public ImageView ivImage3;
    public ImageView ivImage4;
    public ImageView ivImage5;
    public ImageView ivImagebg;
    /**
     * Root of the inflated layout, kept so it can be returned from onCreateView.
     */
    public View myView;

    public LinearLayout fragmentContainer;

    /**
     * Inflates the five-slot layout, wires the same listeners onto every slot and loads images
     * into the slots. Each slot takes its restored static path when one is non-empty. Otherwise it
     * takes the matching entry of the gallery selection.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        myView = inflater.inflate(R.layout.collage_5_4, container, false);
        fragmentContainer=  myView.findViewById(R.id.fl_Container_Fragment);
        ivImagebg = myView.findViewById(R.id.imgbg);
        ivImage1 = (TouchImageView) myView.findViewById(R.id.image1);
        // Each slot gets its own DragStarter for long-press drags, and this fragment as click and
        // drop handler. Clipping to the outline keeps a zoomed image from drawing outside the
        // slot's shape.
        ivImage1.setOnLongClickListener(new DragStarter());
        ivImage1.setOnClickListener(this);
        ivImage1.setOnDragListener(this);
        ivImage1.setClipToOutline(true);

        ivImage2 = (TouchImageView) myView.findViewById(R.id.image2);
        ivImage2.setOnLongClickListener(new DragStarter());
        ivImage2.setOnClickListener(this);
        ivImage2.setOnDragListener(this);
        ivImage2.setClipToOutline(true);

        ivImage3 = (TouchImageView) myView.findViewById(R.id.image3);
        ivImage3.setOnLongClickListener(new DragStarter());
        ivImage3.setOnClickListener(this);
        ivImage3.setOnDragListener(this);
        ivImage3.setClipToOutline(true);

        ivImage4 = (TouchImageView) myView.findViewById(R.id.image4);
        ivImage4.setOnLongClickListener(new DragStarter());
        ivImage4.setOnClickListener(this);
        ivImage4.setOnDragListener(this);
        ivImage4.setClipToOutline(true);

        ivImage5 = (TouchImageView) myView.findViewById(R.id.image5);
        ivImage5.setOnLongClickListener(new DragStarter());
        ivImage5.setOnClickListener(this);
        ivImage5.setOnDragListener(this);
        ivImage5.setClipToOutline(true);

        // Every tag starts as "", so ImageHelper.tagEquals(view, "") in onClick treats a slot as
        // empty until a path or Uri is stored in it below or in onActivityResult.
        ivImage1.setTag("");
        ivImage2.setTag("");
        ivImage3.setTag("");
        ivImage4.setTag("");
        ivImage5.setTag("");

        // A non-empty static path means the slot was filled earlier. The image is reloaded from
        // that path and the path becomes the tag, so the options dialog's edit button can read it
        // back.
        if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {

            ivImage1.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), ivImage1);
        }
        if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {

            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.secondPath.toString(),ivImage2);

            ivImage2.setTag(ImageEditingActivity.secondPath);
        }
        if (!ImageEditingActivity.thirdPath.equalsIgnoreCase("")) {

            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), ivImage3);
            ivImage3.setTag(ImageEditingActivity.thirdPath);
        }
        if (!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {

            ivImage4.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fourthPath.toString(), ivImage4);

        }
        if (!ImageEditingActivity.fifthPath.equalsIgnoreCase("")) {

            ivImage5.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fifthPath.toString(), ivImage5);
        }
        // fill the slots with the images chosen in the gallery; a slot whose path was restored
        // above keeps it, so an edit or a swap survives the view being recreated
        if (GalleryActivity.imageList.size()!=0) {
            // Any exception raised while reading the gallery list ends the fill loop and is
            // dropped. Slots already filled keep their images.
            try {
                // List index i feeds slot i+1, and only indexes 0 to 4 act, so images past the
                // fifth are not placed. Example: three gallery images with all paths empty fill
                // slots 1 to 3, add three entries to imagePaths and leave initialIndex at 3.
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {
                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {


                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        // initialIndex holds the slot number, so after the loop it names the last
                        // slot filled from the gallery.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        // Picasso decodes the file at 700 by 700, shows the launcher icon while
                        // loading or on error, and loads into the view without a callback.
                        RequestCreator request = Picasso.with(getActivity()).load(imgFile);

                        request.resize(700, 700);
                        request.placeholder(R.mipmap.ic_launcher);
                        request.error(R.mipmap.ic_launcher);
                        request.into(ivImage1, null);
                        ivImage1.setTag(GalleryActivity.imageList.get(i).toString());
                        // Awaiting set here means the slot was filled from the gallery, so the
                        // first tap on it opens the options dialog instead of the picker.
                        slot1Awaiting = true;
                    }

                    if (i == 1 && ImageEditingActivity.secondPath.equals("")) {


                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;

                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        RequestCreator request = Picasso.with(getActivity()).load(imgFile);

                        request.resize(700, 700);
                        request.placeholder(R.mipmap.ic_launcher);
                        request.error(R.mipmap.ic_launcher);
                        request.into(ivImage2, null);
                        ivImage2.setTag(GalleryActivity.imageList.get(i).toString());
                        slot2Awaiting = true;
                    }

                    if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {


                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;

                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        RequestCreator request = Picasso.with(getActivity()).load(imgFile);

                        request.resize(700, 700);
                        request.placeholder(R.mipmap.ic_launcher);
                        request.error(R.mipmap.ic_launcher);
                        request.into(ivImage3, null);
                        ivImage3.setTag(GalleryActivity.imageList.get(i).toString());
                        slot3Awaiting = true;
                    }

                    if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {


                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;

                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        RequestCreator request = Picasso.with(getActivity()).load(imgFile);

                        request.resize(700, 700);
                        request.placeholder(R.mipmap.ic_launcher);
                        request.error(R.mipmap.ic_launcher);
                        request.into(ivImage4, null);
                        ivImage4.setTag(GalleryActivity.imageList.get(i).toString());
                        slot4Awaiting = true;
                    }

                    if (i == 4 && ImageEditingActivity.fifthPath.equals("")) {


                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 5;

                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        RequestCreator request = Picasso.with(getActivity()).load(imgFile);

                        request.resize(700, 700);
                        request.placeholder(R.mipmap.ic_launcher);
                        request.error(R.mipmap.ic_launcher);
                        request.into(ivImage5, null);
                        ivImage5.setTag(GalleryActivity.imageList.get(i).toString());
                        slot5Awaiting = true;
                    }
                }

            } catch (Exception e) {
            }

        }


        return myView;
    }


    /**
     * Starts a drag on long-press. The ClipData is an empty plain-text clip; the real payload is
     * the DragData passed as local state, which onDrag reads back. Returning true consumes the
     * long-press, so the slot's click handler does not also run.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final class DragStarter implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(final View view)
        {
            view.startDrag(ClipData.newPlainText("",""),new View.DragShadowBuilder(view),new DragData(view),0);
            return true;
        }
    }

    /**
     * Acts only on ACTION_DROP, but returns true for every drag event. Returning true on
     * ACTION_DRAG_STARTED is what keeps a view receiving the later drop. The source comes from the
     * DragData set by DragStarter. A drop back onto the starting slot passes the same view as both
     * source and destination.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {

        if(dragEvent.getAction()==DragEvent.ACTION_DROP)
        {
            ImageView destinationView = (ImageView) view;
            DragData dragData = (DragData) dragEvent.getLocalState();
            ImageView sourceView = (ImageView) dragData.dragSource;
            // The drawable swap runs first and its result is passed to applyDrawable, so the source
            // image must be read before either view changes.
            ImageHelper.applyDrawable(sourceView,view, ImageHelper.exchangeDrawables(destinationView,sourceView,sourceView.getDrawable(),view));
        }



        return true;
    }

    /**
     * Local drag state that carries the view a drag began on from DragStarter to onDrag.
     */
    public class DragData
    {
        public View dragSource;

        public DragData(View source)
        {
            this.dragSource = source;

        }

    }



    /**
     * Handles a tap on any slot in three cases. If Awaiting is set, the slot came from the gallery
     * or an earlier tap: it is marked Pending, the dialog opens and Awaiting is cleared. If
     * Awaiting is clear and no Uri is picked, the picker opens when the tag is "" and the dialog
     * opens otherwise, and Awaiting is then set. If a Uri is picked, the dialog opens. Example:
     * tap empty slot 1, then pick; slot1Uri is now set, so every later tap on slot 1 shows the
     * dialog.
     */
    @SuppressLint("Range")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image1:
                // initialIndex is set before anything else because the dialog's change and edit
                // buttons read it to decide which slot they act on.
                ImageEditingActivity.initialIndex = 1;
                if (slot1Awaiting == true) {
                    slot1Pending = true;
                    slot2Pending = false;
                    showImageOptionsDialog();
                    slot1Awaiting = false;


                } else {
                    if (slot1Uri == null) {
                        if (ImageHelper.tagEquals(ivImage1,"")) {
                            Intent photoPickerIntent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Request code 1 routes this result to the slot 1 branch of
                            // onActivityResult.
                            startActivityForResult(photoPickerIntent, 1);
                        }else {
                            showImageOptionsDialog();
                        }

                        // Awaiting is set even when the picker was launched. A cancelled pick
                        // clears it again in onActivityResult, so the next tap on the still-empty
                        // slot reopens the picker.
                        slot1Awaiting = true;
                    } else {
                        showImageOptionsDialog();


                    }
                }
                break;
            case R.id.image2:
                ImageEditingActivity.initialIndex = 2;
                if (slot2Awaiting == true) {
                    slot2Pending = true;
                    slot1Pending = false;
                    showImageOptionsDialog();
                    slot2Awaiting = false;
                } else {
                    if (slot2Uri == null) {
                        if (ImageHelper.tagEquals(ivImage2,"")) {
                            Intent photoPickerIntent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(photoPickerIntent, slot2RequestCode);
                        }else {
                            showImageOptionsDialog();
                        }
                        slot2Awaiting = true;
                    } else {
                        showImageOptionsDialog();


                    }
                }
                break;
            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                if (slot3Awaiting == true) {
                    slot2Pending = false;
                    slot1Pending = false;
                    showImageOptionsDialog();
                    slot3Awaiting = false;
                    slot3Pending=true;
                } else {

                    if (slot3Uri == null) {
                        if (ImageHelper.tagEquals(ivImage3,"")) {
                            Intent photoPickerIntent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(photoPickerIntent, slot3RequestCode);
                        }else {
                            showImageOptionsDialog();
                        }
                        slot3Awaiting = true;
                    } else {
                        showImageOptionsDialog();


                    }
                }
                break;
            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (slot4Awaiting == true) {
                    slot2Pending = false;
                    slot1Pending = false;
                    slot3Pending=false;
                    showImageOptionsDialog();
                    slot4Awaiting = false;
                    slot4Pending=true;
                } else {
                    if (slot4Uri == null) {
                        if (ImageHelper.tagEquals(ivImage4,"")) {
                            Intent photoPickerIntent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(photoPickerIntent, slot4RequestCode);
                        }else {
                            showImageOptionsDialog();
                        }
                        slot4Awaiting = true;
                    } else {
                        showImageOptionsDialog();


                    }
                }
                break;
            case R.id.image5:
                ImageEditingActivity.initialIndex = 5;
                if (slot5Awaiting == true) {
                    slot2Pending = false;
                    slot1Pending = false;
                    slot3Pending=false;
                    slot4Pending=false;
                    showImageOptionsDialog();
                    slot5Awaiting = false;
                    slot5Pending=true;
                } else {
                    if (slot5Uri == null) {
                        if (ImageHelper.tagEquals(ivImage5,"")) {
                            Intent photoPickerIntent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(photoPickerIntent, slot5RequestCode);
                        }else {
                            showImageOptionsDialog();
                        }
                        slot5Awaiting = true;
                    } else {
                        showImageOptionsDialog();


                    }
                }
                break;
            default:
                break;

        }

    }

    /**
     * Content Uris returned by the picker for each slot. Once one is non-null, taps on that slot
     * always open the options dialog.
     */
    public Uri slot1Uri;
    public Uri slot2Uri;
    public Uri slot3Uri;
    public Uri slot4Uri;
    public Uri slot5Uri;

    /**
     * Request codes that onActivityResult matches to tell which slot a first pick belongs to.
     * pickRequestCode marks a replacement started from the dialog. These values must stay distinct
     * from each other, from 1 and from the editor's 20, or results would go to the wrong slot.
     */
    public int pickRequestCode = 200;
    public int slot2RequestCode = 512;
    public int slot3RequestCode = 111;
    public int slot4RequestCode = 112;
    public int slot5RequestCode = 113;

    /**
     * Pending names the slot that the next pickRequestCode result should fill. Awaiting decides
     * whether the next tap on that slot goes straight to the dialog.
     */
    public boolean slot1Pending = false;
    public boolean slot1Awaiting = false;
    public boolean slot2Pending = false;
    public boolean slot2Awaiting = false;
    public boolean slot3Pending = false;
    public boolean slot3Awaiting = false;
    public boolean slot4Pending = false;
    public boolean slot4Awaiting = false;
    public boolean slot5Pending = false;
    public boolean slot5Awaiting = false;

    /**
     * Routes each result by request code and result code. A first pick stores the Uri, path and
     * tag for its slot and appends the path to imagePaths. A cancelled first pick clears that
     * slot's Awaiting flag. A pickRequestCode result replaces the image in the slot whose Pending
     * flag is set. Code 20 applies an editor result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && intent != null) {
            // The picker returns a content Uri. Its string form is stored as the slot path and
            // given to Picasso, which loads by that string.
            slot1Uri = intent.getData();

            ImageEditingActivity.initialIndex=1;
            ImageEditingActivity.firstPath=slot1Uri.toString();

            ImageEditingActivity.imagePaths.add(slot1Uri.toString());
            RequestCreator request = Picasso.with(getActivity()).load(slot1Uri.toString());

            request.resize(700,700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(ivImage1,null);
            // The tag here holds the Uri object rather than a String. Readers such as the edit
            // button call toString on the tag, which yields the same text.
            ivImage1.setTag(slot1Uri);

        }else if (requestCode == slot2RequestCode && resultCode == Activity.RESULT_OK)
        {
            slot2Uri = intent.getData();

            ImageEditingActivity.initialIndex=2;
            ImageEditingActivity.secondPath=slot2Uri.toString();

            RequestCreator request = Picasso.with(getActivity()).load(slot2Uri.toString());

            request.resize(700,700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(ivImage2,null);
            ivImage2.setTag(slot2Uri);

            ImageEditingActivity.imagePaths.add(slot2Uri.toString());

        }else if (requestCode == slot3RequestCode && resultCode == Activity.RESULT_OK)
        {
            slot3Uri = intent.getData();


            ImageEditingActivity.initialIndex=3;
            ImageEditingActivity.thirdPath=slot3Uri.toString();

            RequestCreator request = Picasso.with(getActivity()).load(slot3Uri.toString());

            request.resize(700,700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(ivImage3,null);
            ivImage3.setTag(slot3Uri);

            ImageEditingActivity.imagePaths.add(slot3Uri.toString());


        }else if (requestCode == slot4RequestCode && resultCode == Activity.RESULT_OK)
        {
            slot4Uri = intent.getData();

            ImageEditingActivity.initialIndex=4;
            ImageEditingActivity.fourthPath=slot4Uri.toString();
            RequestCreator request = Picasso.with(getActivity()).load(slot4Uri.toString());

            request.resize(700,700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(ivImage4,null);
            ivImage4.setTag(slot4Uri);
            ImageEditingActivity.imagePaths.add(slot4Uri.toString());

        }else if (requestCode == slot5RequestCode && resultCode == Activity.RESULT_OK)
        {
            slot5Uri = intent.getData();

            ImageEditingActivity.initialIndex=5;
            ImageEditingActivity.fifthPath=slot5Uri.toString();
            RequestCreator request = Picasso.with(getActivity()).load(slot5Uri.toString());

            request.resize(700,700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(ivImage5,null);
            ivImage5.setTag(slot5Uri);
            ImageEditingActivity.imagePaths.add(slot5Uri.toString());


        }else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED)
        {
            // Clearing Awaiting on cancel keeps the slot's tag at "", so the next tap opens the
            // picker again instead of the options dialog.
            slot1Awaiting = false;
        }else if (requestCode == slot2RequestCode && resultCode == Activity.RESULT_CANCELED)
        {
            slot2Awaiting = false;
        }else if (requestCode == slot3RequestCode && resultCode == Activity.RESULT_CANCELED)
        {
            slot3Awaiting = false;
        }else if (requestCode == slot4RequestCode && resultCode == Activity.RESULT_CANCELED)
        {
            slot4Awaiting = false;
        }else if (requestCode == slot5RequestCode && resultCode == Activity.RESULT_CANCELED)
        {
            slot5Awaiting = false;
        }

        // replacement image picked from the options dialog
        else if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK)
        {
            // The Pending flags are tested in slot order and only the first one set is served.
            // That flag is cleared after loading, so a later replacement result goes to whichever
            // slot sets a flag next.
            if (slot1Pending == true)
            {
                slot1Uri = intent.getData();

                ImageEditingActivity.initialIndex=1;
                ImageEditingActivity.firstPath=slot1Uri.toString();

                RequestCreator request = Picasso.with(getActivity()).load(slot1Uri.toString());

                request.resize(700,700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(ivImage1,null);
                ivImage1.setTag(slot1Uri);
                slot1Pending = false;
            }else if (slot2Pending == true)
            {
                slot2Uri = intent.getData();

                ImageEditingActivity.initialIndex=2;
                ImageEditingActivity.secondPath=slot2Uri.toString();

                RequestCreator request = Picasso.with(getActivity()).load(slot2Uri.toString());

                request.resize(700,700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(ivImage2,null);
                ivImage2.setTag(slot2Uri);
                slot2Pending = false;
            }else if (slot3Pending == true)
            {
                slot3Uri = intent.getData();

                ImageEditingActivity.initialIndex=3;
                ImageEditingActivity.thirdPath=slot3Uri.toString();

                RequestCreator request = Picasso.with(getActivity()).load(slot3Uri.toString());

                request.resize(700,700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(ivImage3,null);
                ivImage3.setTag(slot3Uri);
                slot3Pending = false;
            }else if (slot4Pending == true)
            {
                slot4Uri = intent.getData();

                ImageEditingActivity.initialIndex=4;
                ImageEditingActivity.fourthPath=slot4Uri.toString();
                RequestCreator request = Picasso.with(getActivity()).load(slot4Uri.toString());

                request.resize(700,700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(ivImage4,null);
                ivImage4.setTag(slot4Uri);
                slot4Pending = false;
            }else if (slot5Pending == true)
            {
                slot5Uri = intent.getData();


                ImageEditingActivity.initialIndex=5;
                ImageEditingActivity.fifthPath=slot5Uri.toString();

                RequestCreator request = Picasso.with(getActivity()).load(slot5Uri.toString());

                request.resize(700,700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(ivImage5,null);
                ivImage5.setTag(slot5Uri);
                slot5Pending = false;
            }

        }

        else if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode) {


                case 20:
// The result is applied only while shareReady is true. The edit button clears it before launching,
// so it has to be set again before this result arrives. emptyText names the target slot and
// cachedPath gives the image to load. Example: editing slot 3 sets emptyText to "img3", so the
// result loads cachedPath into ivImage3 and stores it as thirdPath.
if (ImageEditingActivity.shareReady) {
    if (ImageEditingActivity.emptyText.equals("img1")) {


        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), ivImage1);
        ivImage1.setTag(ImageEditingActivity.cachedPath);
        ImageEditingActivity.emptyText = "";
        ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;

    } else if (ImageEditingActivity.emptyText.equals("img2")) {


        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), ivImage2);
        ivImage2.setTag(ImageEditingActivity.cachedPath);
        ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;


        ImageEditingActivity.emptyText = "";
    } else if (ImageEditingActivity.emptyText.equals("img3")) {


        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), ivImage3);
        ivImage3.setTag(ImageEditingActivity.cachedPath);
        ImageEditingActivity.emptyText = "";


        ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
    } else if (ImageEditingActivity.emptyText.equals("img4")) {


        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), ivImage4);
        ivImage4.setTag(ImageEditingActivity.cachedPath);
        ImageEditingActivity.emptyText = "";


        ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
    } else if (ImageEditingActivity.emptyText.equals("img5")) {


        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), ivImage5);
        ivImage5.setTag(ImageEditingActivity.cachedPath.toString());
        ImageEditingActivity.emptyText = "";
        ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath;


    }
    // Resetting shareReady means a later code 20 result is not applied unless the flag is set
    // again.
    ImageEditingActivity.shareReady = false;
}

                    break;
            }
        }
        }

    /**
     * Builds the per-slot options dialog with change, edit and cancel actions. The change and edit
     * actions choose their slot from ImageEditingActivity.initialIndex, which onClick sets before
     * calling this.
     */
    public final void showImageOptionsDialog() {
        final Dialog dialog = new Dialog(this.getActivity());
        // The helper receives the dialog, the no-title window feature, the dialog layout and the
        // edit button's id. Its result is cast to the TextView used as the edit button.
        final TextView txtEdit = (TextView) ImageHelper.setUpDialog(dialog,Window.FEATURE_NO_TITLE, R.layout.custom_dialog, R.id.txtedit);

        final ImageView cancel = (ImageView) dialog.findViewById( R.id.txtcancel);


        // The layout params are filled through the helper and widened to MATCH_PARENT, then passed
        // along while the change button is looked up.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog,lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        final TextView txtchange = (TextView) ImageHelper.findDialogView(Color.TRANSPARENT,ImageHelper.applyWindowAttributes(dialog,lp),dialog,R.id.txtchangeimage);
        txtchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The dialog closes after the picker is launched; the result is routed by the
                // pending flags, set here from initialIndex for the slot this dialog was opened for.
                slot1Pending = ImageEditingActivity.initialIndex == 1;
                slot2Pending = ImageEditingActivity.initialIndex == 2;
                slot3Pending = ImageEditingActivity.initialIndex == 3;
                slot4Pending = ImageEditingActivity.initialIndex == 4;
                slot5Pending = ImageEditingActivity.initialIndex == 5;
                startActivityForResult(photoPickerIntent, pickRequestCode);
                dialog.dismiss();
            }
        });

        // Saves the slot marker and the slot's current tag as cachedPath, then opens
        // NewEditActivity with request code 20, which onActivityResult handles. The tag is never
        // null because onCreateView sets every tag to "". If initialIndex is outside 1 to 5,
        // nothing is launched, but the flag is still cleared and the dialog still closes.
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ImageEditingActivity.initialIndex==1) {

                    ImageEditingActivity.emptyText = "img1";
                    ImageEditingActivity.cachedPath = ivImage1.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                }else if (ImageEditingActivity.initialIndex==2) {

                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = ivImage2.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                }else if (ImageEditingActivity.initialIndex==3) {

                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = ivImage3.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                }else if (ImageEditingActivity.initialIndex==4) {

                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = ivImage4.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                }else if (ImageEditingActivity.initialIndex==5) {

                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = ivImage5.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                }


                // shareReady is cleared when editing starts, so an earlier ready state cannot make
                // the editor result apply by mistake.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });

        // Width and height are set again after show(), so these attributes go onto the window as
        // it is displayed: full width, and only as tall as its content.
        dialog.show();
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lp23 = new WindowManager.LayoutParams();
        lp23.copyFrom(window.getAttributes());
        lp23.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp23.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp23);
    }

    /**
     * Adds nothing beyond the base Fragment behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
