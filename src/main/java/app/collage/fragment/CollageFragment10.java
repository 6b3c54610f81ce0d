/*
 * Lays out four touch-zoomable image frames, fills them with photos and lets the user pick,
 * replace, edit or swap each one. On creation, frames first take the paths held in static fields
 * of ImageEditingActivity, then take unfilled slots from GalleryActivity.imageList in order. A tap
 * sets ImageEditingActivity.initialIndex to the frame's number, then either opens the system
 * picker or shows an options dialog; the dialog's actions and onActivityResult both read that
 * index and the per-frame flags to decide which frame a result belongs to. A long press starts a
 * drag, and dropping on another frame hands both frames to ImageHelper. Every loaded image is
 * written back to the shared path fields, so a recreated view shows the same images.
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

import ui.helper.ImageHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class CollageFragment10 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public LinearLayout containerLayout;

    /**
     * Frame 1 state: the view, the Uri last picked for it, and the request code used for replacing
     * a photo in any frame; the first pick for frame 1 uses the literal request code 1 instead.
     */
    public ImageView imageView1;
    public Uri selectedUri1;
    /**
     * All four frames send replacement picks with this code (200), so the result alone cannot tell
     * which frame asked; the replaceImage flags carry that.
     */
    public int pickRequestCode = 200;

    public ImageView imageView2;
    public Uri selectedUri2;
    /**
     * First-pick request codes for frames 2 to 4 (512, 111, 112) differ from each other, from 1
     * and from 200, so each onActivityResult branch matches exactly one frame.
     */
    public int requestCode2 = 512;

    public ImageView imageView3;
    public Uri selectedUri3;
    public int requestCode3 = 111;

    public ImageView imageView4;
    public Uri selectedUri4;
    public int requestCode4 = 112;

    /**
     * A replaceImage flag marks the frame that a result on pickRequestCode should fill; it is
     * cleared once that result is applied.
     */
    public boolean replaceImage1 = false;
    /**
     * An awaitingImage flag decides what the next tap on its frame does: when true, the tap opens
     * the options dialog and clears it; when false, the tap may open the picker and then sets it.
     */
    public boolean awaitingImage1 = false;
    public boolean replaceImage2 = false;
    public boolean awaitingImage2 = false;

    public boolean replaceImage3 = false;
    public boolean awaitingImage3 = false;

    public boolean replaceImage4 = false;
    public boolean awaitingImage4 = false;

    public View rootView;
    public ImageView backgroundImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, since the framework attaches the view
        // returned from onCreateView itself.
        rootView = inflater.inflate(R.layout.collage_4_8, container, false);

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = (ImageView) rootView.findViewById(R.id.imgbg);


        // The layout holds TouchImageView widgets, which take pinch and pan gestures; the cast
        // fails with ClassCastException if the layout ids point at another view type.
        imageView1 = (TouchImageView) rootView.findViewById(R.id.image1);
        imageView1.setOnLongClickListener(new ImageLongClickListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Clips the drawn image to the view's outline, so a zoomed or panned picture stays inside
        // its frame's shape.
        imageView1.setClipToOutline(true);


        imageView2 = (TouchImageView) rootView.findViewById(R.id.image2);
        imageView2.setOnLongClickListener(new ImageLongClickListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = (TouchImageView) rootView.findViewById(R.id.image3);
        imageView3.setOnLongClickListener(new ImageLongClickListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = (TouchImageView) rootView.findViewById(R.id.image4);
        imageView4.setOnLongClickListener(new ImageLongClickListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        // An empty tag is the marker for an empty frame; onClick tests for it with
        // ImageHelper.tagEquals, and a filled frame carries its path string or Uri here.
        imageView1.setTag("");
        imageView2.setTag("");
        imageView3.setTag("");
        imageView4.setTag("");

        // Paths kept in ImageEditingActivity are restored first, so a recreated view shows the
        // images it held before; gallery images loaded below fill only frames with no stored path.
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
        // Fill the frames with the images picked in the gallery. A frame whose path was restored
        // above keeps it, so an edit or a swap survives the view being recreated.
        if (GalleryActivity.imageList.size() != 0) {
            try {
                // The index picks the frame: 0 to frame 1 up to 3 to frame 4, and list entries
                // past the fourth are never used. With three gallery images and firstPath already
                // set, frame 1 keeps its restored image, frames 2 and 3 get entries 1 and 2, and
                // frame 4 stays empty.
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {
                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        // initialIndex ends up as the number of the last frame filled by this
                        // loop, for example 3 in the case above.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        // Each image is decoded at 700 by 700 pixels, and the launcher icon shows
                        // while it loads and if loading fails.
                        RequestCreator imageRequest = Picasso.with(getActivity()).load(imgFile);
                        imageRequest.resize(700, 700);
                        imageRequest.placeholder(R.mipmap.ic_launcher);
                        imageRequest.error(R.mipmap.ic_launcher);
                        imageRequest.into(imageView1, null);
                        imageView1.setTag(GalleryActivity.imageList.get(i).toString());
                        // Marking the frame as awaiting makes the first tap on a gallery-filled
                        // frame open the options dialog instead of the picker.
                        awaitingImage1 = true;
                    }
                    if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        RequestCreator imageRequest = Picasso.with(getActivity()).load(imgFile);
                        imageRequest.resize(700, 700);
                        imageRequest.placeholder(R.mipmap.ic_launcher);
                        imageRequest.error(R.mipmap.ic_launcher);
                        imageRequest.into(imageView2, null);
                        imageView2.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingImage2 = true;
                    }
                    if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        RequestCreator imageRequest = Picasso.with(getActivity()).load(imgFile);
                        imageRequest.resize(700, 700);
                        imageRequest.placeholder(R.mipmap.ic_launcher);
                        imageRequest.error(R.mipmap.ic_launcher);
                        imageRequest.into(imageView3, null);
                        imageView3.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingImage3 = true;
                    }
                    if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        RequestCreator imageRequest = Picasso.with(getActivity()).load(imgFile);
                        imageRequest.resize(700, 700);
                        imageRequest.placeholder(R.mipmap.ic_launcher);
                        imageRequest.error(R.mipmap.ic_launcher);
                        imageRequest.into(imageView4, null);
                        imageView4.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingImage4 = true;
                    }
                }

            } catch (Exception ignored) {
            }
        }
        return rootView;

    }


    /**
     * Each frame gets its own instance; the listener needs no state, because the pressed view
     * arrives as the argument.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(final View v) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The clip data is empty; the source view travels as local state wrapped in DragData,
            // which onDrag reads back on drop.
            v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, new DragData(v), 0);
            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            return true;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only the drop is acted on, but the method returns true for every event, as a view must
        // accept ACTION_DRAG_STARTED to receive the later drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) v;
            // Assumes the local state is a DragData holding an ImageView, which holds for drags
            // started by ImageLongClickListener.
            ImageView source = (ImageView) ((DragData) event.getLocalState()).view;
            // ImageHelper.exchangeDrawables receives the target, the source and the source's
            // current drawable; its result goes to ImageHelper.applyDrawable together with the
            // source and the target.
            ImageHelper.applyDrawable(source, v, ImageHelper.exchangeDrawables(target, source, source.getDrawable(), v));
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // The four cases follow one pattern. For example, the first tap on an empty frame 2 with
        // no Uri finds an empty tag, opens the picker with code 512 and sets awaitingImage2; the
        // next tap after a pick finds awaitingImage2 true and shows the dialog.
        switch (view.getId()) {
            case R.id.image1:
                // The frame number is stored before anything else, because the dialog's Change and
                // Edit actions read initialIndex to know which frame to act on.
                ImageEditingActivity.initialIndex = 1;
                // Sets this frame's replace flag and clears frame 2's flag; the dialog's Change
                // action sets all four flags again from initialIndex before it opens the picker.
                if (awaitingImage1) {
                    replaceImage1 = true;
                    replaceImage2 = false;
                    this.showImageOptionsDialog();
                    awaitingImage1 = false;
                    break;
                } else if (this.selectedUri1 == null) {
                    // A frame with no picked Uri can still hold an image from the gallery list or
                    // a restored path, which its non-empty tag shows; only a truly empty frame
                    // goes straight to the picker.
                    boolean hasEmptyTag = ImageHelper.tagEquals(imageView1, "");
                    if (hasEmptyTag) {
                        // Frame 1's first pick uses request code 1, which onActivityResult matches
                        // in its first branch.
                        startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    } else {
                        this.showImageOptionsDialog();
                    }
                    // Set whether or not a pick was started; a cancelled pick clears it again in
                    // onActivityResult.
                    awaitingImage1 = true;
                } else {
                    // A frame that already holds a picked Uri always shows the options dialog.
                    this.showImageOptionsDialog();
                }
                break;
            case R.id.image2:
                ImageEditingActivity.initialIndex = 2;
                if (awaitingImage2) {
                    replaceImage2 = true;
                    replaceImage1 = false;
                    this.showImageOptionsDialog();
                    awaitingImage2 = false;
                    break;
                } else if (this.selectedUri2 == null) {
                    boolean hasEmptyTag = ImageHelper.tagEquals(imageView2, "");
                    if (hasEmptyTag) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode2);
                    } else {
                        this.showImageOptionsDialog();
                    }
                    awaitingImage2 = true;
                } else {
                    this.showImageOptionsDialog();
                }
                break;
            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                // Frames 3 and 4 clear every lower replace flag, while frames 1 and 2 clear only
                // each other's.
                if (awaitingImage3) {
                    replaceImage2 = false;
                    replaceImage1 = false;
                    replaceImage3 = true;
                    this.showImageOptionsDialog();
                    awaitingImage3 = false;
                    break;
                } else if (this.selectedUri3 == null) {
                    boolean hasEmptyTag = ImageHelper.tagEquals(imageView3, "");
                    if (hasEmptyTag) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode3);
                    } else {
                        this.showImageOptionsDialog();
                    }
                    awaitingImage3 = true;
                } else {
                    this.showImageOptionsDialog();
                }
                break;  case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (awaitingImage4) {
                    replaceImage2 = false;
                    replaceImage1 = false;
                    replaceImage3 = false;
                    replaceImage4 = true;
                    this.showImageOptionsDialog();
                    awaitingImage4 = false;
                    break;
                } else if (this.selectedUri4 == null) {
                    boolean hasEmptyTag = ImageHelper.tagEquals(imageView4, "");
                    if (hasEmptyTag) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode4);
                    } else {
                        this.showImageOptionsDialog();
                    }
                    awaitingImage4 = true;
                } else {
                    this.showImageOptionsDialog();
                }
                break;


        }
    }

    /**
     * Carries the dragged view as the drag's local state, from startDrag to the drop handler.
     */
    public class DragData {
        public View view;

        public DragData(final View view) {
            this.view = view;
        }
    }

    /**
     * Builds the per-frame options dialog with Change, Edit and Cancel actions; the frame they act
     * on is the one whose number is in ImageEditingActivity.initialIndex when the action is
     * tapped.
     */
    public final void showImageOptionsDialog() {
        Dialog dialog = new Dialog(getActivity());
        // ImageHelper.setUpDialog is given the dialog, the value 1, the custom_dialog layout and
        // the Edit id, and its returned view is used as the Edit button.
        TextView edit = (TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog, R.id.txtedit);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.txtcancel);


        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, layoutParams);
        // -1 is MATCH_PARENT, so the dialog spans the screen width.
        layoutParams.width = -1;
        // ImageHelper applies the adjusted attributes, and its result is passed to
        // ImageHelper.findDialogView to look up the Change button.
        TextView changePhoto = (TextView) ImageHelper.findDialogView(0, ImageHelper.applyWindowAttributes(dialog, layoutParams), dialog, R.id.txtchangeimage);
        changePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacements all come back on pickRequestCode; onActivityResult picks the target
                // frame from the replaceImage flags, set here from initialIndex.
                replaceImage1 = ImageEditingActivity.initialIndex == 1;
                // Exactly one flag is set when initialIndex is 1 to 4; onActivityResult tests the
                // flags in frame order and fills the first one that is true.
                replaceImage2 = ImageEditingActivity.initialIndex == 2;
                replaceImage3 = ImageEditingActivity.initialIndex == 3;
                replaceImage4 = ImageEditingActivity.initialIndex == 4;
                startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images
                        .Media.EXTERNAL_CONTENT_URI), pickRequestCode);
                dialog.dismiss();
            }
        });


        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The frame's tag is passed to the editor through cachedPath, and emptyText
                // records which frame ("img1" to "img4") the edited result goes back to under
                // request code 20.
                if (ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    ImageEditingActivity.cachedPath = imageView1.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                } else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = imageView2.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                } else if (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = imageView3.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                }
                else if (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = imageView4.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                }
                // Cleared after the editor is launched; the code 20 result applies the edit only
                // if shareReady is true again by the time it arrives. When initialIndex is outside
                // 1 to 4, nothing starts and the dialog just closes.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                dialog.dismiss();

            }

        });
        // The layout attributes are applied again after show(), where the window has its final
        // attributes, setting full width and a height that wraps content (-2).
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());

        lp.width = -1;
        lp.height = -2;
        window.setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches are tested in order: first picks per frame, cancelled first picks, replacements
        // on pickRequestCode, and finally editor results on request code 20.
        super.onActivityResult(requestCode, resultCode, data);
        // A first pick for frame 1 stores the Uri, makes it the frame's shared path, appends it to
        // imagePaths and loads it at 700 by 700.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            selectedUri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = selectedUri1.toString();
            ImageEditingActivity.imagePaths.add(selectedUri1.toString());
            RequestCreator imageRequest = Picasso.with(getActivity()).load(selectedUri1.toString());

            imageRequest.resize(700, 700);
            imageRequest.placeholder(R.mipmap.ic_launcher);
            imageRequest.error(R.mipmap.ic_launcher);
            imageRequest.into(imageView1, null);
            // The tag now holds the Uri object itself instead of a String; the Edit action reads
            // it back through toString().
            imageView1.setTag(selectedUri1);
        } else if (requestCode == requestCode2 && resultCode == Activity.RESULT_OK) {
            selectedUri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = selectedUri2.toString();
            RequestCreator imageRequest = Picasso.with(getActivity()).load(selectedUri2.toString());
            imageRequest.resize(700, 700);
            imageRequest.placeholder(R.mipmap.ic_launcher);
            imageRequest.error(R.mipmap.ic_launcher);
            imageRequest.into(imageView2, null);
            imageView2.setTag(selectedUri2);
            ImageEditingActivity.imagePaths.add(selectedUri2.toString());
        } else if (requestCode == requestCode3 && resultCode == Activity.RESULT_OK) {
            selectedUri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = selectedUri3.toString();
            RequestCreator imageRequest = Picasso.with(getActivity()).load(selectedUri3.toString());
            imageRequest.resize(700, 700);
            imageRequest.placeholder(R.mipmap.ic_launcher);
            imageRequest.error(R.mipmap.ic_launcher);
            imageRequest.into(imageView3, null);
            imageView3.setTag(selectedUri3);
            ImageEditingActivity.imagePaths.add(selectedUri3.toString());
        }
        else if (requestCode == requestCode4 && resultCode == Activity.RESULT_OK) {
            selectedUri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = selectedUri4.toString();
            RequestCreator imageRequest = Picasso.with(getActivity()).load(selectedUri4.toString());
            imageRequest.resize(700, 700);
            imageRequest.placeholder(R.mipmap.ic_launcher);
            imageRequest.error(R.mipmap.ic_launcher);
            imageRequest.into(imageView4, null);
            imageView4.setTag(selectedUri4);
            ImageEditingActivity.imagePaths.add(selectedUri4.toString());
        }

        else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            awaitingImage1 = false;
        } else if (requestCode == requestCode2 && resultCode == Activity.RESULT_CANCELED) {
            awaitingImage2 = false;
        }
        else if (requestCode == requestCode3 && resultCode == Activity.RESULT_CANCELED) {
            awaitingImage3 = false;
        }
        else if (requestCode == requestCode4 && resultCode == Activity.RESULT_CANCELED) {
            awaitingImage4 = false;
        }


        else if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            // Only the first true flag is honoured. If the dialog set replaceImage3, frames 1 and
            // 2 are skipped and frame 3 is reloaded.
            if (replaceImage1) {

                selectedUri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = selectedUri1.toString();
                RequestCreator imageRequest = Picasso.with(getActivity()).load(selectedUri1.toString());
                imageRequest.resize(700, 700);
                imageRequest.placeholder(R.mipmap.ic_launcher);
                imageRequest.error(R.mipmap.ic_launcher);
                imageRequest.into(imageView1, null);
                imageView1.setTag(selectedUri1);
                // Clearing the flag keeps a later result on the same request code from overwriting
                // this frame again.
                replaceImage1 = false;

            } else if (replaceImage2) {
                selectedUri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = selectedUri2.toString();
                RequestCreator imageRequest = Picasso.with(getActivity()).load(selectedUri2.toString());
                imageRequest.resize(700, 700);
                imageRequest.placeholder(R.mipmap.ic_launcher);
                imageRequest.error(R.mipmap.ic_launcher);
                imageRequest.into(imageView2, null);
                imageView2.setTag(selectedUri2);

                replaceImage2 = false;
            }  else if (replaceImage3) {
                selectedUri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = selectedUri3.toString();
                RequestCreator imageRequest = Picasso.with(getActivity()).load(selectedUri3.toString());
                imageRequest.resize(700, 700);
                imageRequest.placeholder(R.mipmap.ic_launcher);
                imageRequest.error(R.mipmap.ic_launcher);
                imageRequest.into(imageView3, null);
                imageView3.setTag(selectedUri3);
                replaceImage3 = false;

            }else if (replaceImage4) {

                selectedUri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = selectedUri4.toString();
                RequestCreator imageRequest = Picasso.with(getActivity()).load(selectedUri4.toString());
                imageRequest.resize(700, 700);
                imageRequest.placeholder(R.mipmap.ic_launcher);
                imageRequest.error(R.mipmap.ic_launcher);
                imageRequest.into(imageView4, null);
                imageView4.setTag(selectedUri4);
                replaceImage4 = false;

            }
        }
        else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    // The editor's output path is expected in cachedPath; emptyText selects the
                    // frame, and resetting it to "" keeps the same result from applying twice.
                    if (ImageEditingActivity.shareReady) {

                        if (ImageEditingActivity.emptyText.equals("img1")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView1);
                            imageView1.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            // Writing the edited path into the shared field lets onCreateView
                            // restore the edited image when the view is recreated.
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

                        }
                        else if (ImageEditingActivity.emptyText.equals("img4")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView4);
                            imageView4.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;

                        }
                        // Reset once the edit is applied, so the next editor launch starts with
                        // the flag cleared.
                        ImageEditingActivity.shareReady = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; restoring frame images happens in onCreateView, not on
        // resume.
        super.onResume();
    }

}
