/*
 * Shows a four-frame collage in which the user fills, replaces, edits and swaps the pictures.
 * onCreateView wires every frame to this fragment's click, long-click and drag listeners. It then
 * restores paths kept in ImageEditingActivity's static fields and fills still-empty frames from
 * GalleryActivity.imageList. A tap either starts a gallery pick or opens showImageSourceDialog,
 * and onActivityResult routes each returned image to its frame by request code or by the change
 * flags, writing the path back into the shared static fields. A long press starts a drag whose
 * local state carries the source frame, and a drop onto another frame hands both to ImageHelper to
 * exchange their drawables.
 */
package app.collage.fragment;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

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

public class CollageFragment7 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public LinearLayout containerLayout;
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public ImageView fourthImage;
    /**
     * Uris returned by the gallery picker for each frame. A null value sends the first-tap branch
     * in onClick to test the frame's tag, and a non-null one opens the source dialog.
     */
    public Uri firstUri;
    public Uri secondUri;
    public Uri thirdUri;
    public Uri fourthUri;
    /**
     * REQUEST_IMAGE_GET and requestCode2 to requestCode4 are the first picks for frames one to
     * four, and replaceRequestCode is a pick made from the source dialog. onActivityResult tells
     * results apart only by these values and by 20 for NewEditActivity, so all six must stay
     * distinct.
     */
    public static final int REQUEST_IMAGE_GET = 1;
    public int replaceRequestCode = 200;
    public int requestCode2 = 512;
    public int requestCode3 = 111;
    public int requestCode4 = 112;
    public ImageView backgroundImage;
    /**
     * Tell a result under replaceRequestCode which frame it belongs to. onActivityResult tests
     * them in the order one to four, acts on the first that is true, and clears only that one.
     */
    public boolean change1 = false;
    public boolean change2 = false;
    public boolean change3 = false;
    public boolean change4 = false;
    public View rootView;
    /**
     * When true, the next tap on that frame opens the source dialog instead of the picker. It is
     * set when a pick starts or a gallery fill lands, and cleared when the dialog opens or the
     * pick is cancelled.
     */
    public boolean firstCheck = false;
    public boolean secondCheck = false;
    public boolean thirdCheck = false;
    public boolean fourthCheck = false;

    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public CollageFragment7() {

    }

    /**
     * Inner class, so each listener can build a DragState tied to this fragment.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // onDrag reads only the local state passed to startDrag, never this clip, so empty
            // label and text are enough.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The DragState wraps the pressed frame, which is how the drop handler finds the
            // source view. Returning true consumes the long press, so no click follows it.
            view.startDrag(data, shadowBuilder, new DragState(view), 0);
            return true;
        }
    }

    /**
     * Offers the actions for a frame that already has an image: pick a replacement from the
     * gallery under replaceRequestCode, send the frame to NewEditActivity, or cancel.
     */
    public final void showImageSourceDialog() {
        final Dialog dialog = new Dialog(getActivity());

        // The dialog's content is set by this helper call, so it must run before findViewById can
        // find the cancel view below.
        TextView edit = (TextView) ImageHelper.setUpDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.custom_dialog, R.id.txtedit);
        ImageView cancel = dialog.findViewById(R.id.txtcancel);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, lp);
        // This width is applied through the helper before the change-image view is looked up, and
        // the same size is set again after show().
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        TextView changeImage = (TextView) ImageHelper.findDialogView(Color.TRANSPARENT,
                ImageHelper.applyWindowAttributes(dialog, lp), dialog, R.id.txtchangeimage);
        changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The change flags are set here from initialIndex, so the result goes to the
                // frame this dialog was opened for.
                change1 = ImageEditingActivity.initialIndex == 1;
                change2 = ImageEditingActivity.initialIndex == 2;
                change3 = ImageEditingActivity.initialIndex == 3;
                change4 = ImageEditingActivity.initialIndex == 4;
                // ACTION_PICK on the media store's external images lets the user choose any
                // gallery picture. The result comes back as a content Uri in the Intent's data.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, replaceRequestCode);
                dialog.dismiss();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The frame's tag holds its current path or Uri, and NewEditActivity gets it
                // through cachedPath. emptyText records the frame as "img1" to "img4", so the
                // result under code 20 can be loaded back into the same frame. If initialIndex is
                // outside 1 to 4, no editor starts, but the dialog is still dismissed.
                if (ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    // onCreateView sets every tag to "" before anything else, so getTag() is
                    // non-null here. An empty frame just passes "".
                    ImageEditingActivity.cachedPath = firstImage.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = secondImage.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }else if (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = thirdImage.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }else if (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = fourthImage.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }
                // onActivityResult reloads the frame only if shareReady is true when the editor
                // returns. Clearing it here means a return that never sets it leaves the frame as
                // it was.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Width and height are applied again after show(), so they override whatever the window
        // was given when it was shown. WRAP_CONTENT keeps the dialog only as tall as its content.
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must hold the four frame ids and the imgbg id looked up below.
        rootView = inflater.inflate(R.layout.collage_4_4, container, false);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundImage =  rootView.findViewById(R.id.imgbg);


        // The views are cast to TouchImageView, so the layout must use that class at these ids or
        // the cast throws. They are kept as plain ImageView.
        firstImage = (TouchImageView) rootView.findViewById(R.id.image1);
        firstImage.setOnLongClickListener(new ImageLongClickListener());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        // Clipping to the outline keeps a zoomed or panned picture inside the frame's outline.
        firstImage.setClipToOutline(true);


        secondImage = (TouchImageView) rootView.findViewById(R.id.image2);
        secondImage.setOnLongClickListener(new ImageLongClickListener());
        secondImage.setOnClickListener(this);
        secondImage.setOnDragListener(this);
        secondImage.setClipToOutline(true);


        thirdImage = (TouchImageView) rootView.findViewById(R.id.image3);
        thirdImage.setOnLongClickListener(new ImageLongClickListener());
        thirdImage.setOnClickListener(this);
        thirdImage.setOnDragListener(this);
        thirdImage.setClipToOutline(true);


        fourthImage = (TouchImageView) rootView.findViewById(R.id.image4);
        fourthImage.setOnLongClickListener(new ImageLongClickListener());
        fourthImage.setOnClickListener(this);
        fourthImage.setOnDragListener(this);
        fourthImage.setClipToOutline(true);


        // An empty tag marks an empty frame. onClick tests for "" to choose between the picker and
        // the dialog.
        firstImage.setTag("");
        secondImage.setTag("");
        thirdImage.setTag("");
        fourthImage.setTag("");

        // The static paths outlive this view, so a recreated view shows the earlier picks and
        // edits again. Each path must be non-null, because equalsIgnoreCase is called on it.
        if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
            firstImage.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), firstImage);
        }
        if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.secondPath.toString(), secondImage);
            secondImage.setTag(ImageEditingActivity.secondPath);
        }
        if (!ImageEditingActivity.thirdPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), thirdImage);
            thirdImage.setTag(ImageEditingActivity.thirdPath);
        }
        if (!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {
            fourthImage.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fourthPath.toString(), fourthImage);
        }

        ///For Multi Image Started...

        if(GalleryActivity.imageList.size()!=0) {
            // An exception from any step ends the loop and is ignored by the empty catch. Frames
            // filled before it keep their images.
            try {
                // Only list positions 0 to 3 match a branch below, so a selection longer than four
                // fills the four frames in order and the extra entries are passed over. A frame
                // whose path was restored above keeps it, so an edit or a swap survives the view
                // being recreated.
                for(int i=0;i<=GalleryActivity.imageList.size();i++) {
                    if(i==0 && ImageEditingActivity.firstPath.equals("")){
                        // Gallery entries are turned into File objects from their string form,
                        // while picker results below are loaded from Uri strings.
                        File loadFile = new File(GalleryActivity.imageList.get(i).toString());
                        // Each frame filled here also sets initialIndex, so after the loop it
                        // points at the last frame filled. firstCheck is set as well, so the
                        // next tap on the first frame opens the source dialog instead of the
                        // picker.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        // imagePaths grows by one entry per frame filled here, the same as for a
                        // first pick in onActivityResult.
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x request = b.f.a.t.a(getActivity()).a(loadFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(firstImage, null);
                        // The tag here is the plain path string, whereas onActivityResult stores
                        // the Uri object. Readers of the tag call toString(), so both forms work.
                        firstImage.setTag(GalleryActivity.imageList.get(i).toString());
                        firstCheck=true;
                    }
                    if(i==1 && ImageEditingActivity.secondPath.equals("")){
                        File loadFile = new File(GalleryActivity.imageList.get(i).toString());
                        // Same steps as the first frame, for list position 1 and the second frame.
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x request = b.f.a.t.a(getActivity()).a(loadFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(secondImage, null);
                        secondImage.setTag(GalleryActivity.imageList.get(i).toString());
                        secondCheck=true;
                    }
                    if(i==2 && ImageEditingActivity.thirdPath.equals("")){
                        File loadFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x request = b.f.a.t.a(getActivity()).a(loadFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(thirdImage, null);
                        thirdImage.setTag(GalleryActivity.imageList.get(i).toString());
                        thirdCheck=true;
                    }
                    if(i==3 && ImageEditingActivity.fourthPath.equals("")){
                        File loadFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x request = b.f.a.t.a(getActivity()).a(loadFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(fourthImage, null);
                        fourthImage.setTag(GalleryActivity.imageList.get(i).toString());
                        fourthCheck=true;
                    }

                }
            }catch (Exception e){

            }
        }

        ///For Multi Image Ended.....
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Each frame cycles through two taps. The first tap on an empty frame, whose tag is "",
        // opens the gallery picker with that frame's own request code and sets its check flag. The
        // next tap sees the flag, sets the frame's change flag, clears the check flag and opens
        // the source dialog. A picker result from that dialog comes back under replaceRequestCode (200)
        // and is routed by the change flags.
        switch (view.getId()) {
            case R.id.image1:
                // initialIndex is set before any branch, so the dialog's actions and the editor
                // hand-off act on the tapped frame.
                ImageEditingActivity.initialIndex = 1;
                if (firstCheck) {
                    change1 = true;
                    // Each case clears only the flags that onActivityResult tests before its own.
                    // For example, a tap on frame three clears change1 and change2 and sets
                    // change3, so change3 is the first true flag found there. The dialog's change
                    // action then sets all four flags again from initialIndex.
                    change2 = false;
                    showImageSourceDialog();
                    firstCheck = false;
                }
                else if (this.firstUri == null) {
                    // While the tag is still the "" set in onCreateView, the frame is empty and
                    // the picker opens. A tag set from a restored path or the gallery list opens
                    // the dialog instead.
                    if (ImageHelper.tagEquals(this.firstImage, ""))
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_IMAGE_GET);
                    else
                        showImageSourceDialog();
                    // Set whether the picker or the dialog was opened. A cancelled pick clears it
                    // again in onActivityResult.
                    firstCheck = true;
                } else {
                    // A Uri is already picked and the check flag is off, so the dialog opens
                    // directly.
                    showImageSourceDialog();
                }
                break;

            case R.id.image2:
                ImageEditingActivity.initialIndex = 2;
                if (secondCheck) {
                    change1 = false;
                    change2 = true;
                    showImageSourceDialog();
                    secondCheck = false;
                } else if (this.secondUri == null) {
                    if (ImageHelper.tagEquals(this.secondImage, ""))
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode2);
                    else
                        showImageSourceDialog();
                    secondCheck = true;
                } else {
                    showImageSourceDialog();
                }
                break;
            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                if (thirdCheck) {
                    change1 = false;
                    change2 = false;
                    change3 = true;
                    showImageSourceDialog();
                    thirdCheck = false;
                } else if (this.thirdUri == null) {
                    if (ImageHelper.tagEquals(this.thirdImage, ""))
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode3);
                    else
                        showImageSourceDialog();
                    thirdCheck = true;
                } else {
                    showImageSourceDialog();
                }
                break;
            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (fourthCheck) {
                    change1 = false;
                    change2 = false;
                    change3 = false;
                    change4 = true;
                    showImageSourceDialog();
                    fourthCheck = false;
                } else if (this.fourthUri == null) {
                    if (ImageHelper.tagEquals(this.fourthImage, ""))
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode4);
                    else
                        showImageSourceDialog();
                    fourthCheck = true;
                } else {
                    showImageSourceDialog();
                }
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every event, including ACTION_DRAG_STARTED, is what keeps this frame
        // receiving the rest of the drag, including the drop.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:

                // v is the frame the drag was released on. Only the four frames register this
                // listener.
                ImageView target = (ImageView) v;
                // The DragState built by ImageLongClickListener, holding the frame where the drag
                // began.
                DragState state = (DragState) event.getLocalState();
                ImageView source = (ImageView) state.dragView;
                // The source drawable is read before either helper call runs.
                Drawable sourceDrawable = source.getDrawable();

                // Because the calls are nested, exchangeDrawables runs first and its result goes
                // to applyDrawable together with the source. Only drawables are handled here: the
                // frames' tags and the ImageEditingActivity paths stay as they were.
                ImageHelper.applyDrawable(source,v,ImageHelper.exchangeDrawables(target,source,sourceDrawable,v));
                break;

            default:
                break;
        }
        // Unhandled actions also return true, so they count as accepted.
        return true;
    }

    /**
     * Carries the dragged frame from startDrag to onDrag through the drag's local state.
     */
    public class DragState {
        public View dragView;

        public DragState(View v) {
            dragView = v;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The literal 1 equals REQUEST_IMAGE_GET. Only this branch checks that data is non-null.
        if(requestCode == 1 && resultCode == RESULT_OK && null != data) {
            this.firstUri = data.getData();
            ImageEditingActivity.initialIndex = 1;
            // Storing the Uri string in the static path lets onCreateView reload the picture when
            // the view is recreated.
            ImageEditingActivity.firstPath = firstUri.toString();
            // First picks add to imagePaths, but replacements under replaceRequestCode do not.
            ImageEditingActivity.imagePaths.add(firstUri.toString());
            b.f.a.x request = b.f.a.t.a(getActivity()).a(this.firstUri.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.firstImage, null);
            // The tag now holds the Uri object. Its toString() gives the value the edit action
            // passes as cachedPath.
            this.firstImage.setTag(firstUri);
        }
        else if (requestCode == requestCode2 && resultCode == RESULT_OK) {
            // Same steps as the first frame, for the second frame.
            this.secondUri = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = secondUri.toString();
            b.f.a.x request = b.f.a.t.a(getActivity()).a(this.secondUri.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.secondImage, null);
            this.secondImage.setTag(secondUri);
            ImageEditingActivity.imagePaths.add(secondUri.toString());

        } else if (requestCode == requestCode3 && resultCode == RESULT_OK) {
            this.thirdUri = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = thirdUri.toString();
            b.f.a.x request = b.f.a.t.a(getActivity()).a(this.thirdUri.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.thirdImage, null);
            this.thirdImage.setTag(thirdUri);
            ImageEditingActivity.imagePaths.add(thirdUri.toString());
        } else if (requestCode == requestCode4 && resultCode == RESULT_OK) {
            this.fourthUri = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = fourthUri.toString();
            b.f.a.x request = b.f.a.t.a(getActivity()).a(this.fourthUri.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.fourthImage, null);
            this.fourthImage.setTag(fourthUri);
            ImageEditingActivity.imagePaths.add(fourthUri.toString());
        }
        else if (requestCode == REQUEST_IMAGE_GET && resultCode == RESULT_CANCELED) {
            firstCheck=false;
        }
        else if (requestCode == requestCode2 && resultCode == RESULT_CANCELED) {
            secondCheck = false;
        }
        else if (requestCode == requestCode3 && resultCode == RESULT_CANCELED) {
            thirdCheck = false;
        }
        else if (requestCode == requestCode4 && resultCode == RESULT_CANCELED) {
            fourthCheck = false;
        }
        else if (requestCode == replaceRequestCode && resultCode == RESULT_OK) {
            // If none of the flags is true, the picked image is dropped.
            if (change1) {
                this.firstUri = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = firstUri.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(this.firstUri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.firstImage, null);
                this.firstImage.setTag(firstUri);
                // Cleared once used, so a later replacement is not routed here by a leftover flag.
                change1 = false;
            } else if (change2) {
                this.secondUri = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = secondUri.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(this.secondUri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.secondImage, null);
                this.secondImage.setTag(secondUri);
                change2 = false;
            } else if (change3) {
                this.thirdUri = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = thirdUri.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(this.thirdUri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.thirdImage, null);
                this.thirdImage.setTag(thirdUri);
                change3 = false;
            } else if (change4) {
                this.fourthUri = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = fourthUri.toString();
                b.f.a.x request = b.f.a.t.a(getActivity()).a(this.fourthUri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.fourthImage, null);
                this.fourthImage.setTag(fourthUri);
                change4 = false;
            }
        }

        else if (resultCode == RESULT_OK) {
            if (requestCode==20) {
                if (ImageEditingActivity.shareReady){
                    // emptyText names the frame the editor was opened for. It is reset to "" after
                    // use, so a later return does not reload the frame a second time.
                    if (ImageEditingActivity.emptyText.equals("img1")) {
                        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), firstImage);
                        firstImage.setTag(ImageEditingActivity.cachedPath);
                        ImageEditingActivity.emptyText = "";
                        // Updating the static path lets a recreated view show the edited picture
                        // rather than the one before the edit.
                        ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
                    } else if (ImageEditingActivity.emptyText.equals("img2")) {
                        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), secondImage);
                        secondImage.setTag(ImageEditingActivity.cachedPath);
                        ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                        ImageEditingActivity.emptyText = "";
                    } else if (ImageEditingActivity.emptyText.equals("img3")) {
                        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), thirdImage);
                        thirdImage.setTag(ImageEditingActivity.cachedPath);
                        ImageEditingActivity.emptyText = "";
                        ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
                    } else if (ImageEditingActivity.emptyText.equals("img4")) {
                        ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), fourthImage);
                        fourthImage.setTag(ImageEditingActivity.cachedPath);
                        ImageEditingActivity.emptyText = "";
                        ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
                    }
                    // Cleared after handling, so the next editor run starts from false, as the
                    // edit action also sets.
                    ImageEditingActivity.shareReady = false;
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Does no work beyond the superclass. Frames are filled only in onCreateView and
        // onActivityResult.
        super.onResume();
    }

}
