/*
 * Shows a four-slot collage layout and lets the user fill, change, edit and swap the image in each
 * slot. onCreateView restores each slot from the static paths held on ImageEditingActivity, then
 * fills empty slots from GalleryActivity.imageList. onClick then either starts the system picker
 * with a per-slot request code or opens showCustomDialog. The dialog's change button starts the
 * picker with pickRequestCode, and its edit button starts NewEditActivity with request code 20;
 * onActivityResult routes every result back to the right slot. Slot state is shared through
 * ImageEditingActivity's static fields (initialIndex, the four paths, imagePaths, emptyText,
 * cachedPath, shareReady), so the order in which they are set matters.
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

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.NewEditActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;
import com.ortiz.touchview.TouchImageView;
import com.squareup.picasso.Picasso;

import ui.helper.ImageHelper;

import java.io.File;

/**
 * Acts as its own click listener and drop target for all four slots; each handler tells the slots
 * apart by view id or by the view passed in.
 */
public class CollageSlotFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Each Uri stays null until a picker result for its slot arrives; onClick checks it to choose
     * between starting the picker and opening the dialog.
     */
    public Uri firstUri;
    public Uri secondUri;
    public Uri thirdUri;
    public Uri fourthUri;
    public View view;
    /**
     * Each slot view is a TouchImageView, set up in onCreateView. Its tag holds the slot's current
     * image as a Uri, a path string, or "" when unfilled.
     */
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public ImageView fourthImage;
    public LinearLayout fl_container_fragment;
    public ImageView backGroundImage;

    /**
     * Each flag marks a slot as already filled, so that its next tap opens the dialog. It is set
     * after the first picker launch or a gallery fill, and cleared when the picker is cancelled or
     * when a tap opens the dialog through this flag.
     */
    public boolean isClickingImageOne = false;
    public boolean isClickingImageTwo = false;
    public boolean isClickingImageThree = false;
    public boolean isClickingImageFour = false;
    /**
     * pickRequestCode is used only by the dialog's change button. The three slot codes, 1 for slot
     * one and 20 for the editor, must all differ for onActivityResult to route correctly.
     */
    public int pickRequestCode = 200;
    public int slot2RequestCode = 512;
    public int slot3RequestCode = 111;
    public int slot4RequestCode = 112;
    /**
     * These flags choose the target slot for a pickRequestCode result. They are tested in order 1
     * to 4, and the first true flag wins.
     */
    public boolean isimage1Call = false;
    public boolean isimage2Call = false;
    public boolean isimage3Call = false;
    public boolean isimage4Call = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Results are matched by request code and result code in a fixed chain: first picks OK, then
     * first picks cancelled, then change picks, then the editor's code 20. Any other combination
     * is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 1 belongs to slot one; the other three slots use slot2RequestCode,
        // slot3RequestCode and slot4RequestCode, so these four values must stay distinct from each
        // other and from pickRequestCode and 20.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {
            // Get the Image from data
            firstUri = data.getData();

            // initialIndex records the last slot touched; the edit dialog reads it to decide which
            // slot to send to the editor.
            ImageEditingActivity.initialIndex = 1;
            // The path is kept as a string so onCreateView can reload this slot if the view is
            // recreated.
            ImageEditingActivity.firstPath = firstUri.toString();
            ImageEditingActivity.imagePaths.add(firstUri.toString());
            // Every slot image is loaded at 700 by 700, with the launcher icon as placeholder and
            // as the image shown on load failure.
            Picasso.with(getActivity())
                    .load(firstUri.toString())
                    .resize(700, 700)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(firstImage, null);
            // The tag keeps the Uri itself; the edit button later turns it into a string with
            // toString().
            firstImage.setTag(firstUri);
        } else if (requestCode == slot2RequestCode && resultCode == Activity.RESULT_OK) {
            // Request code 512 reaches this branch only for slot two, because onClick passes
            // slot2RequestCode only from the image2 case.
            secondUri = data.getData();

            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = secondUri.toString();
            Picasso.with(getActivity())
                    .load(secondUri.toString())
                    .resize(700, 700)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(secondImage, null);
            secondImage.setTag(secondUri);
            // Here the path is appended after loading, while slot one appends before loading.
            ImageEditingActivity.imagePaths.add(secondUri.toString());
        } else if (requestCode == slot3RequestCode && resultCode == Activity.RESULT_OK) {

            // Get the Image from data

            thirdUri = data.getData();


            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = thirdUri.toString();


            Picasso.with(getActivity())
                    .load(thirdUri.toString())
                    .resize(700, 700)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(thirdImage, null);
            thirdImage.setTag(thirdUri);
            ImageEditingActivity.imagePaths.add(thirdUri.toString());
        } else if (requestCode == slot4RequestCode && resultCode == Activity.RESULT_OK) {
            // Get the Image from data

            fourthUri = data.getData();

            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = fourthUri.toString();
            Picasso.with(getActivity())
                    .load(fourthUri.toString())
                    .resize(700, 700)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(fourthImage, null);
            fourthImage.setTag(fourthUri);
            ImageEditingActivity.imagePaths.add(fourthUri.toString());
        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            isClickingImageOne = false;
        } else if (requestCode == slot2RequestCode && resultCode == Activity.RESULT_CANCELED) {
            isClickingImageTwo = false;
        } else if (requestCode == slot3RequestCode && resultCode == Activity.RESULT_CANCELED) {
            isClickingImageThree = false;
        } else if (requestCode == slot4RequestCode && resultCode == Activity.RESULT_CANCELED) {
            isClickingImageFour = false;
        } else if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            // Replace the image of the slot whose dialog asked for a change
            if (isimage1Call) {
                firstUri = data.getData();

                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = firstUri.toString();
                Picasso.with(getActivity())
                        .load(firstUri.toString())
                        .resize(700, 700)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(firstImage, null);
                firstImage.setTag(firstUri);
                // The flag is cleared so a later change result does not land in this slot again.
                // Unlike a first pick, this path does not update imagePaths.
                isimage1Call = false;
            } else if (isimage2Call) {
                secondUri = data.getData();

                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = secondUri.toString();
                Picasso.with(getActivity())
                        .load(secondUri.toString())
                        .resize(700, 700)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(secondImage, null);
                secondImage.setTag(secondUri);
                isimage2Call = false;
            } else if (isimage3Call) {
                thirdUri = data.getData();


                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = thirdUri.toString();
                Picasso.with(getActivity())
                        .load(thirdUri.toString())
                        .resize(700, 700)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(thirdImage, null);
                thirdImage.setTag(thirdUri);
                isimage3Call = false;
            } else if (isimage4Call) {
                fourthUri = data.getData();

                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = fourthUri.toString();
                Picasso.with(getActivity())
                        .load(fourthUri.toString())
                        .resize(700, 700)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(fourthImage, null);
                fourthImage.setTag(fourthUri);
                isimage4Call = false;
            }
        } else {
            // The editor result is the only other case handled. Any other request code, or code 20
            // with a non-OK result, changes nothing.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 20) {
                    // Returning from the editor: show the edited image in its slot
                    if (ImageEditingActivity.shareReady) {
                        // emptyText was set to "img1" through "img4" by the edit button and names
                        // the slot to refresh.
                        if (ImageEditingActivity.emptyText.equals("img1")) {
                            // cachedPath held the slot's tag string when the editor was started;
                            // the editor's output is read back from the same field.
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), firstImage);
                            firstImage.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            // Storing the new path makes a recreated view reload the edited image,
                            // not the earlier pick.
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
                        // Reset after use so a later code-20 result does not apply the same image
                        // again.
                        ImageEditingActivity.shareReady = false;
                    }

                }
            }
        }
    }

    /**
     * Each case follows the same pattern. It first records the slot in initialIndex so the dialog
     * acts on it. If the slot's click flag is set, it marks the slot for a change and opens the
     * dialog. Otherwise it starts the picker when both the Uri is null and the tag is "", and it
     * opens the dialog in every other case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image1:
                ImageEditingActivity.initialIndex = 1;
                // Reached on the tap after a gallery fill or a successful pick. This sets
                // isimage1Call so a change result lands in slot one, then clears the click flag,
                // so the next tap goes through the Uri and tag checks.
                if (isClickingImageOne) {
                    isimage1Call = true;
                    isimage2Call = false;
                    showCustomDialog();
                    isClickingImageOne = false;
                } else {
                    // A null Uri with a non-empty tag means the slot was filled from a stored path
                    // or the gallery list, not by the picker.
                    if (firstUri == null) {
                        if (ImageHelper.tagEquals(firstImage, "")) {
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(photoPickerIntent, 1);
                        } else {
                            showCustomDialog();
                        }
                        // Set whether the picker or the dialog was started; a cancelled pick
                        // clears it again in onActivityResult.
                        isClickingImageOne = true;
                    } else {
                        // Once a pick has returned, every tap on this slot opens the dialog.
                        showCustomDialog();
                    }
                }
                break;
            case R.id.image2:
                // Slot two repeats slot one's logic with secondUri and slot2RequestCode.
                ImageEditingActivity.initialIndex = 2;

                if (isClickingImageTwo) {
                    isimage2Call = true;
                    isimage1Call = false;
                    showCustomDialog();
                    isClickingImageTwo = false;
                } else {
                    if (secondUri == null) {
                        if (ImageHelper.tagEquals(secondImage, "")) {
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(photoPickerIntent, slot2RequestCode);
                        } else {
                            showCustomDialog();
                        }
                        isClickingImageTwo = true;
                    } else {
                        showCustomDialog();
                    }
                }
                break;
            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;

                if (isClickingImageThree) {
                    // For slot three, the flags of slots one and two are cleared but not slot
                    // four's. The dialog's change button sets all four flags again from
                    // initialIndex.
                    isimage2Call = false;
                    isimage1Call = false;
                    isimage3Call = true;
                    showCustomDialog();
                    isClickingImageThree = false;
                } else {
                    if (thirdUri == null) {
                        if (ImageHelper.tagEquals(thirdImage, "")) {
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(photoPickerIntent, slot3RequestCode);
                        } else {
                            showCustomDialog();
                        }
                        isClickingImageThree = true;
                    } else {
                        showCustomDialog();
                    }
                }
                break;
            case R.id.image4:
                // Slot four clears every other change flag before setting its own.
                ImageEditingActivity.initialIndex = 4;

                if (isClickingImageFour) {
                    isimage2Call = false;
                    isimage1Call = false;
                    isimage3Call = false;
                    isimage4Call = true;
                    showCustomDialog();
                    isClickingImageFour = false;
                } else {
                    if (fourthUri == null) {
                        if (ImageHelper.tagEquals(fourthImage, "")) {
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(photoPickerIntent, slot4RequestCode);
                        } else {
                            showCustomDialog();
                        }
                        isClickingImageFour = true;
                    } else {
                        showCustomDialog();
                    }
                }
                break;
        }
    }

    /**
     * Inflates the four-slot layout, wires each slot, restores stored paths and then fills any
     * remaining empty slots from the gallery selection. Later clicks depend on the tags and click
     * flags set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.collage_4_5, container, false);
        fl_container_fragment = view.findViewById(R.id.fl_Container_Fragment);
        backGroundImage = view.findViewById(R.id.imgbg);
        firstImage = (TouchImageView) view.findViewById(R.id.image1);
        // A long press starts a drag, a tap goes to onClick, and drops go to onDrag.
        // setClipToOutline keeps each image inside its view outline.
        firstImage.setOnLongClickListener(new SlotDragStarter());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        firstImage.setClipToOutline(true);
        secondImage = (TouchImageView) view.findViewById(R.id.image2);
        secondImage.setOnLongClickListener(new SlotDragStarter());
        secondImage.setOnClickListener(this);
        secondImage.setOnDragListener(this);
        secondImage.setClipToOutline(true);
        thirdImage = (TouchImageView) view.findViewById(R.id.image3);
        thirdImage.setOnLongClickListener(new SlotDragStarter());
        thirdImage.setOnClickListener(this);
        thirdImage.setOnDragListener(this);
        thirdImage.setClipToOutline(true);
        fourthImage = (TouchImageView) view.findViewById(R.id.image4);
        fourthImage.setOnLongClickListener(new SlotDragStarter());
        fourthImage.setOnClickListener(this);
        fourthImage.setOnDragListener(this);
        fourthImage.setClipToOutline(true);

        // Every tag starts as "" so getTag().toString() in the dialog never sees null and
        // tagEquals can detect unfilled slots.
        firstImage.setTag("");
        secondImage.setTag("");
        thirdImage.setTag("");
        fourthImage.setTag("");
        // A non-empty stored path means this slot was filled earlier; its image and tag are
        // restored before the gallery fill runs.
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
        // Fill the slots with the images picked in the gallery. A slot whose path was restored
        // above keeps it, so an edit or a swap survives the view being recreated.
        if (GalleryActivity.imageList.size() != 0) {
            try {
                // Only indices 0 to 3 match a branch, so gallery images after the fourth are not
                // placed.
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {
                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                        // Gallery entries are loaded as files, while picker results are loaded
                        // from their Uri string.
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        // Gallery fills, like first picks, are added to imagePaths; restored paths
                        // are not added again.
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        Picasso.with(getActivity())
                                .load(imgFile)
                                .resize(700, 700)
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(firstImage, null);
                        firstImage.setTag(GalleryActivity.imageList.get(i).toString());
                        // Each filled slot sets its own click flag, so its next tap opens the
                        // dialog instead of the picker.
                        isClickingImageOne = true;

                    }
                    if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        Picasso.with(getActivity())
                                .load(imgFile)
                                .resize(700, 700)
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(secondImage, null);
                        secondImage.setTag(GalleryActivity.imageList.get(i).toString());
                        isClickingImageTwo = true;
                    }
                    if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        Picasso.with(getActivity())
                                .load(imgFile)
                                .resize(700, 700)
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(thirdImage, null);
                        thirdImage.setTag(GalleryActivity.imageList.get(i).toString());
                        isClickingImageThree = true;
                    }
                    if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        Picasso.with(getActivity())
                                .load(imgFile)
                                .resize(700, 700)
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(fourthImage, null);
                        fourthImage.setTag(GalleryActivity.imageList.get(i).toString());
                        isClickingImageFour = true;
                    }
                }
            } catch (Exception e) {
            }
        }
        return view;
    }

    /**
     * Returns true for every drag event, so each slot keeps receiving events through to the drop;
     * only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Swap the dragged image with the one it was dropped on
            final ImageView currentImageView = (ImageView) view;
            // The local state is the DragPayload built in SlotDragStarter and names the slot where
            // the drag began.
            final CollageSlotFragment2.DragPayload dragDat = (CollageSlotFragment2.DragPayload) dragEvent.getLocalState();
            final ImageView sourceImageView = (ImageView) dragDat.dragView;

            // The source's current drawable goes on the target and the target's previous drawable
            // comes back for the source, so dropping a slot onto itself still goes through the same path.
            Drawable previousImage = ImageHelper.exchangeDrawables(currentImageView, sourceImageView, sourceImageView.getDrawable(), view);
            // Only drawables move here. This method itself leaves tags, the Uri fields and the
            // stored paths with their original slots.
            ImageHelper.applyDrawable(sourceImageView, view, previousImage);

        }

        return true;
    }

    /**
     * One instance is attached to each slot. The private constructor still allows the enclosing
     * fragment to create it.
     */
    public final class SlotDragStarter implements View.OnLongClickListener {
        private SlotDragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is empty text and the drag flags are 0. The drop handler reads only the
            // local DragPayload, not the clip.
            view.startDrag(ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view), new CollageSlotFragment2.DragPayload(view), 0);
            // Returning true consumes the long press, so the slot's click handler does not also
            // run when the finger lifts.
            return true;
        }
    }

    /**
     * Carries the source view from startDrag to the drop target through the drag's local state.
     */
    public class DragPayload {
        public View dragView;

        public DragPayload(View view) {
            this.dragView = view;
        }
    }

    /**
     * The dialog offers change, edit and cancel. It acts on whichever slot initialIndex and the
     * isimageNCall flags name at the moment of the tap, not at the moment the dialog opened.
     */
    public final void showCustomDialog() {
        // The dialog is built anew on each call. Its layout supplies the edit text, the cancel
        // image and the change text.
        final Dialog dialog = new Dialog(getActivity());
        TextView text = (TextView) ImageHelper.setUpDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.custom_dialog, R.id.txtedit);
        ImageView imageCancel = dialog.findViewById(R.id.txtcancel);
        WindowManager.LayoutParams params1 = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, params1);
        // The width is set on a copy of the dialog's attributes before ImageHelper derives the
        // flags used to find the change view.
        params1.width = WindowManager.LayoutParams.MATCH_PARENT;
        int flags = ImageHelper.dialogFlags(dialog, params1);
        TextView text1 = (TextView) ImageHelper.findDialogView(0, flags, dialog, R.id.txtchangeimage);
        // Change: converts initialIndex into the isimageNCall flags and starts the picker.
        // onActivityResult then uses those flags to replace that slot's image.
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For initialIndex 1 to 4, exactly one flag becomes true. Any other value clears
                // all four, and the change result then updates no slot.
                isimage1Call = ImageEditingActivity.initialIndex == 1;
                isimage2Call = ImageEditingActivity.initialIndex == 2;
                isimage3Call = ImageEditingActivity.initialIndex == 3;
                isimage4Call = ImageEditingActivity.initialIndex == 4;
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The result comes back as pickRequestCode and is routed by the isimageNCall flags set
                // above from initialIndex.
                startActivityForResult(photoPickerIntent, pickRequestCode);
                dialog.dismiss();

            }
        });

        // Edit: records which slot and which image are being edited in static fields, then starts
        // NewEditActivity; the code-20 branch of onActivityResult applies the result.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initialIndex values 1 to 4 select the slot. Any other value launches nothing, but
                // shareReady is still cleared and the dialog dismissed.
                if (ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    // The tag may be a Uri from the picker, a path string from the gallery or a
                    // restore, or "" for an unfilled slot, so cachedPath can be any of these as a
                    // string.
                    ImageEditingActivity.cachedPath = firstImage.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    // Request code 20 must match the editor branch in onActivityResult, or the
                    // edited image is never shown.
                    startActivityForResult(intent, 20);
                } else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = secondImage.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                } else if (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = thirdImage.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                } else if (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = fourthImage.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                }
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });

        imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // After show(), the window's current attributes are copied, set to full width and content
        // height, and written back.
        dialog.show();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
