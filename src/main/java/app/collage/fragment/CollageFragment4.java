/*
 * Shows a four-slot image collage and keeps each slot's image source in static fields of
 * ImageEditingActivity: firstPath to fourthPath, initialIndex for the active slot, and emptyText,
 * cachedPath and shareReady for the editor round trip. onCreateView fills the slots, first from
 * those saved paths and then from GalleryActivity.imageList. A tap on a slot goes through onClick,
 * which either starts a gallery pick or opens showImageChooserDialog. onActivityResult then routes
 * the returned image to a slot by request code and by the picking and replacing flags, so these
 * flags and initialIndex must be set before any activity is started. A long press starts a drag,
 * and dropping onto another slot exchanges the two drawables.
 */
package app.collage.fragment;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.NewEditActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;
import ui.helper.ImageHelper;

/**
 * Acts as the drag listener for all four slots and as the click listener for slots 2 to 4; slot 1
 * is given its own ImageClickListener built with this fragment.
 */
public class CollageFragment4 extends android.app.Fragment implements View.OnDragListener,View.OnClickListener{

    public android.widget.ImageView backgroundView;
    public android.widget.ImageView imageView1,imageView2,imageView3,imageView4;
    /**
     * Set only from a successful pick or replace result and otherwise null; onClick uses null to
     * tell a slot that has never had a picker result.
     */
    public android.net.Uri imageUri1,imageUri2,imageUri3,imageUri4;
    public android.widget.LinearLayout layoutContainer;
    public android.view.View rootView;

    /**
     * Request codes that tell onActivityResult which flow a result belongs to: 200 for any
     * replacement, 512, 111 and 112 for first picks on slots 2 to 4, the literal 1 for slot 1, and
     * 20 for the editor. They must all differ.
     */
    public int changeImageRequestCode = 200;
    public int pickRequestCode2 = 512;
    public int pickRequestCode3 = 111;
    public int pickRequestCode4 = 112;

    /**
     * The picking flag for a slot is true once that slot has been filled by a first pick or from
     * the gallery list, so the next tap offers replacement. The replacing flag for a slot marks it
     * as the target of a pending code 200 result.
     */
    public boolean replacingImage1 = false;
    public boolean pickingImage1 = false;
    public boolean replacingImage2 = false;
    public boolean pickingImage2 = false;
    public boolean replacingImage3 = false;
    public boolean pickingImage3 = false;
    public boolean replacingImage4 = false;
    public boolean pickingImage4 = false;

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        rootView = inflater.inflate(R.layout.collage_4_1, container, false);
        layoutContainer = (android.widget.LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView =(android.widget.ImageView)rootView.findViewById(R.id.imgbg);
        // The field is typed as a plain ImageView, but the layout's image1 to image4 must be
        // TouchImageView instances or this cast throws.
        imageView1 = (com.ortiz.touchview.TouchImageView)rootView.findViewById(R.id.image1);
        imageView1.setOnClickListener(new ImageClickListener(this));
        imageView1.setOnLongClickListener(new LongPressDragListener());
        imageView1.setOnDragListener(this);
        // Clipping to the outline keeps the drawn image inside the view's outline shape.
        imageView1.setClipToOutline(true);

        imageView2 = (com.ortiz.touchview.TouchImageView)rootView.findViewById(R.id.image2);
        imageView2.setOnLongClickListener(new LongPressDragListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = (com.ortiz.touchview.TouchImageView)rootView.findViewById(R.id.image3);
        imageView3.setOnLongClickListener(new LongPressDragListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = (com.ortiz.touchview.TouchImageView)rootView.findViewById(R.id.image4);
        imageView4.setOnLongClickListener(new LongPressDragListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        // Every tag starts as an empty string, which marks the slot as empty for
        // ImageHelper.tagEquals in onClick. The tag must never be null, because the editor option
        // calls getTag().toString().
        imageView1.setTag("");
        imageView2.setTag("");
        imageView3.setTag("");
        imageView4.setTag("");

        // A non-empty saved path is loaded again and put in the tag, so a slot that was picked,
        // replaced or edited earlier shows the same image after the view is recreated.
        if(!ImageEditingActivity.firstPath.equalsIgnoreCase("")){
            imageView1.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), imageView1);
        }
        if(!ImageEditingActivity.secondPath.equalsIgnoreCase("")){
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.secondPath.toString(), imageView2);
            imageView2.setTag(ImageEditingActivity.secondPath);
        }
        if(!ImageEditingActivity.thirdPath.equalsIgnoreCase("")){
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), imageView3);
            imageView3.setTag(ImageEditingActivity.thirdPath);
        }
        if(!ImageEditingActivity.fourthPath.equalsIgnoreCase("")){
            imageView4.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fourthPath.toString(), imageView4);
        }

        // Images chosen in GalleryActivity are put into the slots in list order, list position 0
        // to slot 1 and so on up to slot 4; items past the fourth are not used. A slot whose path
        // was restored above keeps it, so an edit or a swap survives the view being recreated.
        if(GalleryActivity.imageList.size()!=0){
            try {

            // Only the indices 0 to 3 match a branch below; each branch also needs the slot's
            // saved path to be empty.
            for(int i=0;i<=GalleryActivity.imageList.size();i++){

                // Each filled slot also becomes the active one through initialIndex. With three
                // gallery images and no saved paths, slots 1 to 3 are filled and initialIndex ends
                // at 3.
                if(i==0 && ImageEditingActivity.firstPath.equals("")){
                    java.io.File f = new java.io.File((GalleryActivity.imageList.get(i)).toString());

                    ImageEditingActivity.initialIndex = 1;
                    ImageEditingActivity.firstPath = (GalleryActivity.imageList.get(i)).toString();
                    // Each gallery image is also appended to imagePaths.
                    ImageEditingActivity.imagePaths.add((GalleryActivity.imageList.get(i)).toString());

                    // The gallery entry is loaded as a local File, scaled to 700 by 700 pixels,
                    // with the launcher icon shown while loading and on error. A null callback
                    // means nothing runs when loading finishes.
                    RequestCreator request = Picasso
                            .with(getActivity())
                            .load(f);
                    request.resize(700,700);
                    request.placeholder(R.mipmap.ic_launcher);
                    request.error(R.mipmap.ic_launcher);
                    request.into(imageView1,null);

                    imageView1.setTag((GalleryActivity.imageList.get(i)).toString());
                    // With the flag set, the next tap on this slot opens the chooser dialog
                    // instead of a fresh pick.
                    pickingImage1 = true;
                }
                if(i==1 && ImageEditingActivity.secondPath.equals("")){
                    java.io.File f = new java.io.File((GalleryActivity.imageList.get(i)).toString());

                    ImageEditingActivity.initialIndex = 2;
                    ImageEditingActivity.secondPath = (GalleryActivity.imageList.get(i)).toString();
                    ImageEditingActivity.imagePaths.add((GalleryActivity.imageList.get(i)).toString());

                    RequestCreator request = Picasso
                            .with(getActivity())
                            .load(f);
                    request.resize(700,700);
                    request.placeholder(R.mipmap.ic_launcher);
                    request.error(R.mipmap.ic_launcher);
                    request.into(imageView2,null);

                    imageView2.setTag((GalleryActivity.imageList.get(i)).toString());
                    pickingImage2 = true;
                }
                if(i==2 && ImageEditingActivity.thirdPath.equals("")){
                    java.io.File f = new java.io.File((GalleryActivity.imageList.get(i)).toString());

                    ImageEditingActivity.initialIndex = 3;
                    ImageEditingActivity.thirdPath = (GalleryActivity.imageList.get(i)).toString();
                    ImageEditingActivity.imagePaths.add((GalleryActivity.imageList.get(i)).toString());

                    RequestCreator request = Picasso
                            .with(getActivity())
                            .load(f);
                    request.resize(700,700);
                    request.placeholder(R.mipmap.ic_launcher);
                    request.error(R.mipmap.ic_launcher);
                    request.into(imageView3,null);

                    imageView3.setTag((GalleryActivity.imageList.get(i)).toString());
                    pickingImage3 = true;
                }
                if(i==3 && ImageEditingActivity.fourthPath.equals("")){
                    java.io.File f = new java.io.File((GalleryActivity.imageList.get(i)).toString());

                    ImageEditingActivity.initialIndex = 4;
                    ImageEditingActivity.fourthPath = (GalleryActivity.imageList.get(i)).toString();
                    ImageEditingActivity.imagePaths.add((GalleryActivity.imageList.get(i)).toString());

                    RequestCreator request = Picasso
                            .with(getActivity())
                            .load(f);
                    request.resize(700,700);
                    request.placeholder(R.mipmap.ic_launcher);
                    request.error(R.mipmap.ic_launcher);
                    request.into(imageView4,null);

                    imageView4.setTag((GalleryActivity.imageList.get(i)).toString());
                    pickingImage4 = true;
                }
            }
        }catch (Exception e){}
        }

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent intent) {
        // Results for the single-slot pick codes are handled first. Cancel handling comes next,
        // then the shared replacement code 200, then code 20 from the editor.
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 is the direct first pick for slot 1, while changeImageRequestCode (200) is kept for
        // replacements made through the dialog; the two must stay distinct or a replacement would
        // be treated as a first pick.
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK && null != intent) {
            // The content Uri from the picker is kept in the field and saved as a string path. The
            // tag gets the Uri object itself, so later getTag().toString() gives the same string.
            imageUri1 = intent.getData();
            // Making this slot the active one means the chooser dialog's edit and replace options
            // act on it next.
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = imageUri1.toString();
            RequestCreator request = Picasso
                    .with(getActivity())
                    .load(imageUri1.toString());
            request.resize(700,700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(imageView1,null);

            imageView1.setTag(imageUri1);
        } else if (requestCode == pickRequestCode2 && resultCode == android.app.Activity.RESULT_OK) {
            imageUri2 = intent.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = imageUri2.toString();
            RequestCreator request = Picasso
                    .with(getActivity())
                    .load(imageUri2.toString());
            request.resize(700,700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(imageView2,null);

            imageView2.setTag(imageUri2);
        } else if(requestCode == pickRequestCode3 && resultCode == android.app.Activity.RESULT_OK) {
            imageUri3 = intent.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = imageUri3.toString();
            RequestCreator request = Picasso
                    .with(getActivity())
                    .load(imageUri3.toString());
            request.resize(700,700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(imageView3,null);

            imageView3.setTag(imageUri3);
        } else if(requestCode == pickRequestCode4 && resultCode == android.app.Activity.RESULT_OK) {
            imageUri4 = intent.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = imageUri4.toString();
            RequestCreator request = Picasso
                    .with(getActivity())
                    .load(imageUri4.toString());
            request.resize(700,700);
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(imageView4,null);

            imageView4.setTag(imageUri4);
        }

        //Checking if user canceled image picking or not
        else if(requestCode == 1 && resultCode == android.app.Activity.RESULT_CANCELED) {
            pickingImage1 = false;
        } else if(requestCode == pickRequestCode2 && resultCode == android.app.Activity.RESULT_CANCELED) {
            pickingImage2 = false;
        } else if (requestCode == pickRequestCode3 && resultCode == android.app.Activity.RESULT_CANCELED) {
            pickingImage3 = false;
        } else if (requestCode == pickRequestCode4 && resultCode == android.app.Activity.RESULT_CANCELED) {
            pickingImage4 = false;
        }

        //Replacing images started from here--------------------------------------------------------------------------------------------
        else if(requestCode == changeImageRequestCode && resultCode == android.app.Activity.RESULT_OK)
        {
            if(replacingImage1) {
                imageUri1 = intent.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = imageUri1.toString();
                RequestCreator request = Picasso
                        .with(getActivity())
                        .load(imageUri1.toString());
                request.resize(700,700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(imageView1,null);
                imageView1.setTag(imageUri1);

                replacingImage1 = false;
            }
            else if (replacingImage2) {
                imageUri2 = intent.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = imageUri2.toString();
                RequestCreator request = Picasso
                        .with(getActivity())
                        .load(imageUri2.toString());
                request.resize(700,700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(imageView2,null);
                imageView2.setTag(imageUri2);

                replacingImage2 = false;
            }
            else if (replacingImage3) {
                imageUri3 = intent.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = imageUri3.toString();
                RequestCreator request = Picasso
                        .with(getActivity())
                        .load(imageUri3.toString());
                request.resize(700,700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(imageView3,null);
                imageView3.setTag(imageUri3);

                replacingImage3 = false;
            }
            else if (replacingImage4) {
                imageUri4 = intent.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = imageUri4.toString();
                RequestCreator request = Picasso
                        .with(getActivity())
                        .load(imageUri4.toString());
                request.resize(700,700);
                request.placeholder(R.mipmap.ic_launcher);
                request.error(R.mipmap.ic_launcher);
                request.into(imageView4,null);
                imageView4.setTag(imageUri4);

                replacingImage4 = false;
            }
        }
        //handles the edit result on the behalf of shareReady boolean---------------------------------------------------------------------------------------
        else if (resultCode == android.app.Activity.RESULT_OK)
        {
            switch (requestCode) {
                case 20:
                    // The edited image is applied only if shareReady is true when the editor
                    // returns. emptyText, set by the dialog before launch, names the slot ("img1"
                    // to "img4"), and cachedPath holds the file to show.
                    if (ImageEditingActivity.shareReady) {
                        if (ImageEditingActivity.emptyText.equals("img1")) {

                            // Edited images are loaded from the cachedPath file without the 700 by
                            // 700 resize that picks use.
                            Picasso
                                    .with(getActivity())
                                    .load(new java.io.File(ImageEditingActivity.cachedPath.toString()))
                                    .into(imageView1,null);

                            imageView1.setTag(ImageEditingActivity.cachedPath);
                            // Clearing emptyText stops a later code 20 result from being written
                            // into this slot again.
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
                        }
                        else if (ImageEditingActivity.emptyText.equals("img2")) {
                            Picasso
                                    .with(getActivity())
                                    .load(new java.io.File(ImageEditingActivity.cachedPath.toString()))
                                    .into(imageView2,null);

                            imageView2.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                            ImageEditingActivity.emptyText = "";
                        }

                        else if (ImageEditingActivity.emptyText.equals("img3")) {
                            Picasso
                                    .with(getActivity())
                                    .load(new java.io.File(ImageEditingActivity.cachedPath.toString()))
                                    .into(imageView3,null);

                            imageView3.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
                        }

                        else if (ImageEditingActivity.emptyText.equals("img4")) {
                            Picasso
                                    .with(getActivity())
                                    .load(new java.io.File(ImageEditingActivity.cachedPath.toString()))
                                    .into(imageView4,null);

                            imageView4.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
                        }

                        // Reset after any matched or unmatched slot, so each editor result is
                        // applied at most once.
                        ImageEditingActivity.shareReady = false;
                    }
                    break;
            }
        }
    }


    /**
     * Offers two actions for the slot named by initialIndex: pick a new image from the gallery,
     * which goes through changeImageRequestCode and the replacing flags, or open the current image in
     * NewEditActivity.
     */
    public final void showImageChooserDialog()
    {
        final android.app.Dialog dialog = new android.app.Dialog(getActivity());
        // ImageHelper.setUpDialog is given the dialog, the custom_dialog layout and the txtedit
        // id, and its result is used as the edit option.
        android.widget.TextView tvOpenEdit = (android.widget.TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog, R.id.txtedit);
        android.widget.ImageView imgCross = dialog.findViewById(R.id.txtcancel);
        android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        // The gallery option is looked up through ImageHelper using the same dialog and the
        // full-width layout parameters.
        android.widget.TextView tvGallery = (android.widget.TextView) ImageHelper.findDialogView(0,
                ImageHelper.copyWindowAttributes(dialog, layoutParams), dialog, R.id.txtchangeimage);

        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The replacing flags are set here from initialIndex, so the result goes to the
                // slot this dialog was opened for.
                replacingImage1 = ImageEditingActivity.initialIndex == 1;
                replacingImage2 = ImageEditingActivity.initialIndex == 2;
                replacingImage3 = ImageEditingActivity.initialIndex == 3;
                replacingImage4 = ImageEditingActivity.initialIndex == 4;
                // ACTION_PICK on the MediaStore external images Uri opens a picker over stored
                // images, and its result returns with code 200.
                startActivityForResult(new android.content.Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), changeImageRequestCode);
                dialog.dismiss();
            }
        });
        tvOpenEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                // The slot is chosen by initialIndex. If it is none of 1 to 4, no editor starts
                // and the dialog still closes.
                if(ImageEditingActivity.initialIndex==1)
                {
                    ImageEditingActivity.emptyText = "img1";
                    // The path handed to the editor is the current tag, either a String path or a
                    // Uri from a pick, converted with toString().
                    ImageEditingActivity.cachedPath = imageView1.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class),20);
                }
                else if(ImageEditingActivity.initialIndex==2)
                {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = imageView2.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class),20);
                }

                else if(ImageEditingActivity.initialIndex==3)
                {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = imageView3.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class),20);
                }

                else if(ImageEditingActivity.initialIndex==4)
                {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = imageView4.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class),20);
                }
                // Cleared before the editor runs, so a code 20 result changes a slot only if
                // shareReady is true again by the time it returns.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Closing through the cross changes no flags and starts nothing.
                dialog.dismiss();
            }
        });
        // The width and height are set after show() so they apply to the window as shown: full
        // screen width, with height fitting the content.
        dialog.show();
        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
        android.view.Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps each slot receiving
        // later events of the drag, so ACTION_DROP reaches it. Only the drop itself does work.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:

                ImageView targetImageView = (ImageView) view;
                // The local state is the DragPayload that LongPressDragListener passed to
                // startDrag, so the source is the slot that was long-pressed.
                DragPayload payload = (DragPayload)event.getLocalState();
                ImageView sourceImageView = (ImageView)payload.view;

                // The source drawable is read before ImageHelper.exchangeDrawables runs, and the
                // result of that call is passed to ImageHelper.applyDrawable.
                Drawable tempImage = sourceImageView.getDrawable();

                ImageHelper.applyDrawable(sourceImageView, view,
                        ImageHelper.exchangeDrawables(targetImageView, sourceImageView,
                                tempImage, view));

                break;
        }
        return true;
    }

    /**
     * Starts a drag of the pressed slot with an empty plain-text ClipData, a shadow drawn from the
     * view itself, and the view wrapped in a DragPayload. Returning true consumes the long press.
     */
    public final class LongPressDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("",""), new View.DragShadowBuilder(
                    view), new DragPayload(view), 0);
            return true;
        }
    }
    /**
     * Carries the dragged view to onDrag through the drag event's local state.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            // The reference is stored as given, and onDrag casts it back to an ImageView.
            this.view = view;
        }
    }
    @Override
    public void onClick(View view) {
        // Each slot follows three states. Take an empty slot 2: the first tap has pickingImage2
        // false, imageUri2 null and an empty tag, so a pick starts with code 512 and pickingImage2
        // becomes true. A cancel resets it to false. After an OK result, the next tap sees
        // pickingImage2 true, opens the chooser and clears the flag. Later taps, with imageUri2
        // set, open the chooser directly.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.image1:
                // initialIndex is set before any dialog or pick starts, because the dialog and
                // onActivityResult both read it.
                ImageEditingActivity.initialIndex = 1;
                if(pickingImage1) {
                    // These replacing flags are provisional; the dialog's gallery option sets all
                    // four again from initialIndex.
                    replacingImage1 = true;
                    replacingImage2 = false;
                    showImageChooserDialog();
                    pickingImage1 = false;
                }
                else if (imageUri1 == null) {

                    // tagEquals decides between picking straight from the gallery and offering
                    // the chooser, so a view filled from saved paths or the gallery list gets the
                    // dialog even while its Uri field is null.
                    if(ImageHelper.tagEquals(imageView1,""))
                    {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    }
                    else
                    {
                        showImageChooserDialog();
                    }
                    // Set after both branches, so even when the chooser opened, the next tap
                    // follows the replacement path.
                    pickingImage1 = true;
                }
                else {
                    showImageChooserDialog();
                }

                break;

            case R.id.image2:
                // Same flow as slot 1, with pick code 512. Only replacingImage1 is cleared besides
                // this slot's own flag.
                ImageEditingActivity.initialIndex = 2;
                if(pickingImage2) {
                    replacingImage2 = true;
                    replacingImage1 = false;
                    showImageChooserDialog();
                    pickingImage2 = false;
                }
                else if(imageUri2 == null) {

                    if(ImageHelper.tagEquals(imageView2,""))
                    {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickRequestCode2);
                    }
                    else
                    {
                        showImageChooserDialog();
                    }

                    pickingImage2 = true;
                }

                else {
                    showImageChooserDialog();
                }

                break;

            case R.id.image3:

                // Same flow with pick code 111; the replacing flags of slots 1 and 2 are cleared.
                ImageEditingActivity.initialIndex = 3;
                if(pickingImage3) {
                    replacingImage2 = false;
                    replacingImage1 = false;
                    replacingImage3 = true;
                    showImageChooserDialog();
                    pickingImage3 = false;
                }
                else if(imageUri3 == null) {

                    if(ImageHelper.tagEquals(imageView3,""))
                    {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickRequestCode3);
                    }
                    else
                    {
                        showImageChooserDialog();
                    }

                    pickingImage3 = true;
                }

                else {
                    showImageChooserDialog();
                }

                break;

            case R.id.image4:

                // Same flow with pick code 112; the replacing flags of all lower slots are
                // cleared.
                ImageEditingActivity.initialIndex = 4;
                if(pickingImage4) {
                    replacingImage2 = false;
                    replacingImage1 = false;
                    replacingImage3 = false;
                    replacingImage4 = true;
                    showImageChooserDialog();
                    pickingImage4 = false;
                }
                else if(imageUri4 == null) {

                    if(ImageHelper.tagEquals(imageView4,""))
                    {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickRequestCode4);
                    }
                    else
                    {
                        showImageChooserDialog();
                    }
                    pickingImage4 = true;
                }

                else {
                    showImageChooserDialog();
                }

                break;
        }
    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume; slots change only through onCreateView, onActivityResult
        // and drag drops.
        super.onResume();

    }
}
