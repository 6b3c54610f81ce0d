/*
 * Drives a six-slot collage screen: each slot image is filled from the media picker, from per-slot
 * paths stored in static ImageEditingActivity fields, or from the GalleryActivity list, and can
 * then be re-picked, sent to NewEditActivity for editing, or swapped with another slot by
 * long-press drag. onClick chooses for each slot between launching the picker and showing the
 * dialog built by showImageOptions. Both routes start activities whose results return to
 * onActivityResult, which tells them apart by request code and by the replacing, awaiting and
 * emptyText state. Most shared state lives in static ImageEditingActivity fields (initialIndex,
 * the six path strings, imagePaths, emptyText, cachedPath, shareReady), so the dialog relies on
 * onClick having set initialIndex first. onCreateView has to run before any click or result,
 * because it creates the slot views, gives every tag a value and restores stored images.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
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

import java.io.File;

/**
 * Serves as the click and drag listener for all six slots, so onClick tells slots apart by view id
 * and onDrag by the receiving view.
 */
public class CollageFragment20 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public LinearLayout containerLayout;
    public ImageView imageBackground;
    /**
     * Slot views for positions 1 to 6. Each tag holds the slot's current image source: the empty
     * string when nothing is loaded, a picked Uri, or a path string. onClick tests the tag for
     * emptiness, and the Edit action reads it with toString().
     */
    public ImageView imageSlot1;
    public ImageView imageSlot2;
    public ImageView imageSlot3;
    public ImageView imageSlot4;
    public ImageView imageSlot5;
    public ImageView imageSlot6;
    /**
     * Uri chosen for each slot through this fragment's picker. It stays null until then, including
     * for slots filled from a stored path or the gallery list, and onClick treats non-null as a
     * reason to show the options dialog.
     */
    public Uri selectedUri1;
    public Uri selectedUri2;
    public Uri selectedUri3;
    public Uri selectedUri4;
    public Uri selectedUri5;
    public Uri selectedUri6;
    public View rootView;
    /**
     * Request code for a re-pick started from the dialog. Slot 1's first pick uses the literal 1
     * and edits use 20, so the eight codes (1, 20, 111 to 114, 200, 512) must stay distinct for
     * onActivityResult to route each result to one branch.
     */
    public int changeImageRequestCode = 200;
    /**
     * First-pick request codes for slots 2 to 6. Each one maps back to its own slot in
     * onActivityResult, both for a successful pick and for a cancelled one.
     */
    public int pickRequestSlot2 = 512;
    public int pickRequestSlot3 = 111;
    public int pickRequestSlot4 = 112;
    public int pickRequestSlot5 = 113;
    public int pickRequestSlot6 = 114;
    /**
     * replacingSlotN marks the slot that a changeImageRequestCode result belongs to. The result
     * branch checks the flags from slot 1 to slot 6, uses the first one set and then clears it.
     */
    public boolean replacingSlot1 = false;
    /**
     * awaitingSlotN is set after a slot's first tap or after a gallery fill, and makes the next
     * tap open the options dialog. A cancelled first pick clears it again, so the picker can be
     * retried.
     */
    public boolean awaitingSlot1 = false;
    public boolean replacingSlot2 = false;
    public boolean awaitingSlot2 = false;
    public boolean replacingSlot3 = false;
    public boolean awaitingSlot3 = false;
    public boolean replacingSlot4 = false;
    public boolean awaitingSlot4 = false;
    public boolean replacingSlot5 = false;
    public boolean awaitingSlot5 = false;
    public boolean replacingSlot6 = false;
    public boolean awaitingSlot6 = false;

    // Shows the change / edit / cancel dialog for the current slot
    public final void showImageOptions() {
        // The dialog acts on whichever slot ImageEditingActivity.initialIndex names, so a caller
        // must set that index before calling. Every case in onClick does this on its first line.
        final Dialog dialog = new Dialog(getActivity());
        final TextView editBtn = (TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog, R.id.txtedit);
        ImageView cancelBtn = (ImageView) dialog.findViewById(R.id.txtcancel);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, lp);
        // -1 is the value of MATCH_PARENT, so this first pass of attributes already makes the
        // dialog span the full width.
        lp.width = -1;
        ((TextView) ImageHelper.findDialogView(Color.TRANSPARENT, ImageHelper.applyWindowAttributes(dialog, lp), dialog, R.id.txtchangeimage))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The replacing flags are set here from initialIndex, so the change result goes
                // to the slot this dialog was opened for.
                replacingSlot1 = ImageEditingActivity.initialIndex == 1;
                replacingSlot2 = ImageEditingActivity.initialIndex == 2;
                replacingSlot3 = ImageEditingActivity.initialIndex == 3;
                replacingSlot4 = ImageEditingActivity.initialIndex == 4;
                replacingSlot5 = ImageEditingActivity.initialIndex == 5;
                replacingSlot6 = ImageEditingActivity.initialIndex == 6;
                // ACTION_PICK on the external images collection returns the chosen image's content
                // Uri as the result Intent's data, which the re-pick branch of onActivityResult
                // reads.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // This uses changeImageRequestCode instead of the slot's own pick code, so the
                // result takes the replacing-flag branch and not one of the first-pick branches.
                startActivityForResult(pickIntent, changeImageRequestCode);
                dialog.dismiss();
            }
        });
        // Edit records which slot is being edited ("img1" to "img6") and that slot's tag text in
        // static fields. The Intent carries no extras, and these fields are what the code 20
        // result branch reads back.
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot's tag must be non-null, because getTag().toString() is called on it;
                // onCreateView gives every tag at least the empty string. For example, with
                // initialIndex 3 and a picked Uri as tag, emptyText becomes "img3" and cachedPath
                // becomes the Uri's string form. An initialIndex outside 1 to 6 starts nothing.
                if (ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    ImageEditingActivity.cachedPath = imageSlot1.getTag().toString();
                    Intent editIntent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(editIntent, 20);
                } else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = imageSlot2.getTag().toString();
                    Intent editIntent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(editIntent, 20);
                } else if (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = imageSlot3.getTag().toString();
                    Intent editIntent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(editIntent, 20);
                } else if (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = imageSlot4.getTag().toString();
                    Intent editIntent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(editIntent, 20);
                } else if (ImageEditingActivity.initialIndex == 5) {
                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = imageSlot5.getTag().toString();
                    Intent editIntent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(editIntent, 20);
                } else if (ImageEditingActivity.initialIndex == 6) {
                    ImageEditingActivity.emptyText = "img6";
                    ImageEditingActivity.cachedPath = imageSlot6.getTag().toString();
                    Intent editIntent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(editIntent, 20);
                }
                // shareReady is cleared before the editor returns, so the code 20 result reloads
                // the slot only if shareReady is true again when that result arrives.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // After show(), the attributes are written a second time, with MATCH_PARENT width and
        // WRAP_CONTENT height, onto the live window. These are the last values set on it.
        dialog.show();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes a result by request code and result code into four groups: first picks (1, 512,
        // 111 to 114), cancelled first picks, re-picks (changeImageRequestCode) and edits (20).
        // Any other pair, such as a cancelled re-pick or a cancelled edit, changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // A slot 1 pick does four things: it keeps the Uri in selectedUri1, makes slot 1 current,
        // stores the Uri's string as firstPath and appends it to imagePaths. Because firstPath is
        // set, a later onCreateView restores this image.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            selectedUri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = selectedUri1.toString();
            // imagePaths gains one entry for each first pick, and nothing here checks for an image
            // that is already in the list.
            ImageEditingActivity.imagePaths.add(selectedUri1.toString());
            // The request chain obtained from b.f.a.t.a is given 700 and 700, then ic_launcher in
            // two calls, and is bound to imageSlot1. The same sequence appears in every pick,
            // re-pick and gallery branch of this class.
            b.f.a.x slot1Request = b.f.a.t.a(getActivity()).a(selectedUri1.toString());
            slot1Request.b_4.a(700, 700);
            slot1Request.b(R.mipmap.ic_launcher);
            slot1Request.a(R.mipmap.ic_launcher);
            slot1Request.a(imageSlot1, null);
            // The tag holds the Uri object itself, not its string. The Edit action turns it into
            // text with toString().
            imageSlot1.setTag(selectedUri1);
        } else if (requestCode == pickRequestSlot2 && resultCode == Activity.RESULT_OK) {
            selectedUri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = selectedUri2.toString();
            b.f.a.x slot2Request = b.f.a.t.a(getActivity()).a(selectedUri2.toString());
            slot2Request.b_4.a(700, 700);
            slot2Request.b(R.mipmap.ic_launcher);
            slot2Request.a(R.mipmap.ic_launcher);
            slot2Request.a(imageSlot2, null);
            imageSlot2.setTag(selectedUri2);
            ImageEditingActivity.imagePaths.add(selectedUri2.toString());
        } else if (requestCode == pickRequestSlot3 && resultCode == Activity.RESULT_OK) {
            selectedUri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = selectedUri3.toString();
            b.f.a.x slot3Request = b.f.a.t.a(getActivity()).a(selectedUri3.toString());
            slot3Request.b_4.a(700, 700);
            slot3Request.b(R.mipmap.ic_launcher);
            slot3Request.a(R.mipmap.ic_launcher);
            slot3Request.a(imageSlot3, null);
            imageSlot3.setTag(selectedUri3);
            ImageEditingActivity.imagePaths.add(selectedUri3.toString());
        } else if (requestCode == pickRequestSlot4 && resultCode == Activity.RESULT_OK) {
            selectedUri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = selectedUri4.toString();
            b.f.a.x slot4Request = b.f.a.t.a(getActivity()).a(selectedUri4.toString());
            slot4Request.b_4.a(700, 700);
            slot4Request.b(R.mipmap.ic_launcher);
            slot4Request.a(R.mipmap.ic_launcher);
            slot4Request.a(imageSlot4, null);
            imageSlot4.setTag(selectedUri4);
            ImageEditingActivity.imagePaths.add(selectedUri4.toString());
        } else if (requestCode == pickRequestSlot5 && resultCode == Activity.RESULT_OK) {
            selectedUri5 = data.getData();
            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = selectedUri5.toString();
            b.f.a.x slot5Request = b.f.a.t.a(getActivity()).a(selectedUri5.toString());
            slot5Request.b_4.a(700, 700);
            slot5Request.b(R.mipmap.ic_launcher);
            slot5Request.a(R.mipmap.ic_launcher);
            slot5Request.a(imageSlot5, null);
            imageSlot5.setTag(selectedUri5);
            ImageEditingActivity.imagePaths.add(selectedUri5.toString());
        } else if (requestCode == pickRequestSlot6 && resultCode == Activity.RESULT_OK) {
            selectedUri6 = data.getData();
            ImageEditingActivity.initialIndex = 6;
            ImageEditingActivity.sixthPath = selectedUri6.toString();
            b.f.a.x slot6Request = b.f.a.t.a(getActivity()).a(selectedUri6.toString());
            slot6Request.b_4.a(700, 700);
            slot6Request.b(R.mipmap.ic_launcher);
            slot6Request.a(R.mipmap.ic_launcher);
            slot6Request.a(imageSlot6, null);
            imageSlot6.setTag(selectedUri6);
            ImageEditingActivity.imagePaths.add(selectedUri6.toString());
        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            awaitingSlot1 = false;
        } else if (requestCode == pickRequestSlot2 && resultCode == Activity.RESULT_CANCELED) {
            awaitingSlot2 = false;
        } else if (requestCode == pickRequestSlot3 && resultCode == Activity.RESULT_CANCELED) {
            awaitingSlot3 = false;
        } else if (requestCode == pickRequestSlot4 && resultCode == Activity.RESULT_CANCELED) {
            awaitingSlot4 = false;
        } else if (requestCode == pickRequestSlot5 && resultCode == Activity.RESULT_CANCELED) {
            awaitingSlot5 = false;
        } else if (requestCode == pickRequestSlot6 && resultCode == Activity.RESULT_CANCELED) {
            awaitingSlot6 = false;
        } else if (requestCode == changeImageRequestCode && resultCode == Activity.RESULT_OK) {
            // On this path imagePaths is left as it was, and the selectedUri, the stored path, the
            // image and the slot tag are updated, so Edit opens the image shown.
            if (replacingSlot1) {
                selectedUri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = selectedUri1.toString();
                b.f.a.x selectedSlot1Request = b.f.a.t.a(getActivity()).a(selectedUri1.toString());
                selectedSlot1Request.b_4.a(700, 700);
                selectedSlot1Request.b(R.mipmap.ic_launcher);
                selectedSlot1Request.a(R.mipmap.ic_launcher);
                selectedSlot1Request.a(imageSlot1, null);
                imageSlot1.setTag(selectedUri1);
                replacingSlot1 = false;
            } else if (replacingSlot2) {
                selectedUri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = selectedUri2.toString();
                b.f.a.x selectedSlot2Request = b.f.a.t.a(getActivity()).a(selectedUri2.toString());
                selectedSlot2Request.b_4.a(700, 700);
                selectedSlot2Request.b(R.mipmap.ic_launcher);
                selectedSlot2Request.a(R.mipmap.ic_launcher);
                selectedSlot2Request.a(imageSlot2, null);
                imageSlot2.setTag(selectedUri2);
                replacingSlot2 = false;
            } else if (replacingSlot3) {
                selectedUri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = selectedUri3.toString();
                b.f.a.x selectedSlot3Request = b.f.a.t.a(getActivity()).a(selectedUri3.toString());
                selectedSlot3Request.b_4.a(700, 700);
                selectedSlot3Request.b(R.mipmap.ic_launcher);
                selectedSlot3Request.a(R.mipmap.ic_launcher);
                selectedSlot3Request.a(imageSlot3, null);
                imageSlot3.setTag(selectedUri3);
                replacingSlot3 = false;
            } else if (replacingSlot4) {
                selectedUri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = selectedUri4.toString();
                b.f.a.x selectedSlot4Request = b.f.a.t.a(getActivity()).a(selectedUri4.toString());
                selectedSlot4Request.b_4.a(700, 700);
                selectedSlot4Request.b(R.mipmap.ic_launcher);
                selectedSlot4Request.a(R.mipmap.ic_launcher);
                selectedSlot4Request.a(imageSlot4, null);
                imageSlot4.setTag(selectedUri4);
                replacingSlot4 = false;
            } else if (replacingSlot5) {
                selectedUri5 = data.getData();
                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = selectedUri5.toString();
                b.f.a.x selectedSlot5Request = b.f.a.t.a(getActivity()).a(selectedUri5.toString());
                selectedSlot5Request.b_4.a(700, 700);
                selectedSlot5Request.b(R.mipmap.ic_launcher);
                selectedSlot5Request.a(R.mipmap.ic_launcher);
                selectedSlot5Request.a(imageSlot5, null);
                imageSlot5.setTag(selectedUri5);
                replacingSlot5 = false;
            } else if (replacingSlot6) {
                selectedUri6 = data.getData();
                ImageEditingActivity.initialIndex = 6;
                ImageEditingActivity.sixthPath = selectedUri6.toString();
                b.f.a.x selectedSlot6Request = b.f.a.t.a(getActivity()).a(selectedUri6.toString());
                selectedSlot6Request.b_4.a(700, 700);
                selectedSlot6Request.b(R.mipmap.ic_launcher);
                selectedSlot6Request.a(R.mipmap.ic_launcher);
                selectedSlot6Request.a(imageSlot6, null);
                imageSlot6.setTag(selectedUri6);
                replacingSlot6 = false;
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (ImageEditingActivity.shareReady) {
                // The slot comes from emptyText, which the Edit button set, and not from
                // initialIndex. A value other than "img1" to "img6" falls through, and only
                // shareReady is cleared.
                if (ImageEditingActivity.emptyText.equals("img1")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageSlot1);
                    imageSlot1.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img2")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageSlot2);
                    imageSlot2.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                    ImageEditingActivity.emptyText = "";
                } else if (ImageEditingActivity.emptyText.equals("img3")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageSlot3);
                    imageSlot3.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img4")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageSlot4);
                    imageSlot4.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img5")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageSlot5);
                    imageSlot5.setTag(ImageEditingActivity.cachedPath.toString());
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img6")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageSlot6);
                    imageSlot6.setTag(ImageEditingActivity.cachedPath.toString());
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.sixthPath = ImageEditingActivity.cachedPath;
                }
                // Cleared after handling, so a later code 20 result does nothing unless shareReady
                // is set true again.
                ImageEditingActivity.shareReady = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case first sets initialIndex, so that the dialog and the results act on this slot,
        // and then takes one of three routes. If awaiting is set, the options dialog opens with
        // this slot marked as replacing. If there is no Uri and the tag is empty, the picker opens
        // with the slot's own request code. Otherwise the options dialog opens.
        switch (v.getId()) {
            case R.id.image1:
                ImageEditingActivity.initialIndex = 1;
                // A tap while awaitingSlot1 is true uses up the flag and returns early, skipping
                // the Uri and tag checks below.
                if (awaitingSlot1) {
                    replacingSlot1 = true;
                    replacingSlot2 = false;
                    showImageOptions();
                    awaitingSlot1 = false;
                    return;
                }
                // Trace for a fresh slot 1: the first tap opens the picker and sets awaitingSlot1.
                // After the pick, the next tap takes the awaiting branch and clears the flag. From
                // then on selectedUri1 is non-null, so each further tap goes straight to the
                // dialog.
                if (selectedUri1 == null) {
                    // A non-empty tag with a null Uri means the slot was filled some other way,
                    // such as a restored path, a gallery entry or an edit. In that case the dialog
                    // is shown instead of the picker.
                    if (ImageHelper.tagEquals(imageSlot1, "")) {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickIntent, 1);
                    } else {
                        showImageOptions();
                    }
                    // Set whether the picker or the dialog was opened. A cancelled pick clears it
                    // in onActivityResult.
                    awaitingSlot1 = true;
                } else {
                    showImageOptions();
                }
                break;
            // Slots 2 to 6 follow the slot 1 pattern with their own request codes. On the awaiting
            // path, each one clears the replacing flags of the lower-numbered slots before setting
            // its own. If Change is then tapped, all six flags are overwritten from initialIndex
            // anyway.
            case R.id.image2:
                ImageEditingActivity.initialIndex = 2;
                if (awaitingSlot2) {
                    replacingSlot2 = true;
                    replacingSlot1 = false;
                    showImageOptions();
                    awaitingSlot2 = false;
                    return;
                }
                if (selectedUri2 == null) {
                    if (ImageHelper.tagEquals(imageSlot2, "")) {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickIntent, pickRequestSlot2);
                    } else {
                        showImageOptions();
                    }
                    awaitingSlot2 = true;
                } else {
                    showImageOptions();
                }
                break;
            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                if (awaitingSlot3) {
                    replacingSlot2 = false;
                    replacingSlot1 = false;
                    replacingSlot3 = true;
                    showImageOptions();
                    awaitingSlot3 = false;
                    return;
                }
                if (selectedUri3 == null) {

                    if (ImageHelper.tagEquals(imageSlot3, "")) {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickIntent, pickRequestSlot3);
                    } else {
                        showImageOptions();
                    }
                    awaitingSlot3 = true;
                } else {
                    showImageOptions();
                }
                break;
            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (awaitingSlot4) {
                    replacingSlot2 = false;
                    replacingSlot1 = false;
                    replacingSlot3 = false;
                    replacingSlot4 = true;
                    showImageOptions();
                    awaitingSlot4 = false;
                    return;
                }
                if (selectedUri4 == null) {

                    if (ImageHelper.tagEquals(imageSlot4, "")) {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickIntent, pickRequestSlot4);
                    } else {
                        showImageOptions();
                    }
                    awaitingSlot4 = true;
                } else {
                    showImageOptions();
                }
                break;
            case R.id.image5:
                ImageEditingActivity.initialIndex = 5;
                if (awaitingSlot5) {
                    replacingSlot2 = false;
                    replacingSlot1 = false;
                    replacingSlot3 = false;
                    replacingSlot4 = false;
                    replacingSlot5 = true;
                    showImageOptions();
                    awaitingSlot5 = false;
                    return;
                }
                if (selectedUri5 == null) {

                    if (ImageHelper.tagEquals(imageSlot5, "")) {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickIntent, pickRequestSlot5);
                    } else {
                        showImageOptions();
                    }
                    awaitingSlot5 = true;
                } else {
                    showImageOptions();
                }
                break;
            case R.id.image6:
                ImageEditingActivity.initialIndex = 6;
                if (awaitingSlot6) {
                    replacingSlot2 = false;
                    replacingSlot1 = false;
                    replacingSlot3 = false;
                    replacingSlot4 = false;
                    replacingSlot5 = false;
                    replacingSlot6 = true;
                    showImageOptions();
                    awaitingSlot6 = false;
                    return;
                }
                if (selectedUri6 == null) {

                    if (ImageHelper.tagEquals(imageSlot6, "")) {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickIntent, pickRequestSlot6);
                    } else {
                        showImageOptions();
                    }
                    awaitingSlot6 = true;
                } else {
                    showImageOptions();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the slot views and then fills them in two passes. The stored per-slot paths in
        // ImageEditingActivity come first; after that, the GalleryActivity list fills only the
        // slots that are still without a path.
        rootView = inflater.inflate(R.layout.collage_6_5, container, false);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        imageBackground = (ImageView) rootView.findViewById(R.id.imgbg);
        // Each slot view is cast to TouchImageView, so the layout's image1 to image6 views must be
        // of that type or the cast throws ClassCastException.
        imageSlot1 = (TouchImageView) rootView.findViewById(R.id.image1);
        // A long press starts a drag that carries this view, the drop arrives at this fragment's
        // onDrag, and each slot clips its drawing to its outline.
        imageSlot1.setOnLongClickListener(new MyTouchListener());
        imageSlot1.setOnClickListener(this);
        imageSlot1.setOnDragListener(this);
        imageSlot1.setClipToOutline(true);
        imageSlot2 = (TouchImageView) rootView.findViewById(R.id.image2);
        imageSlot2.setOnLongClickListener(new MyTouchListener());
        imageSlot2.setOnClickListener(this);
        imageSlot2.setOnDragListener(this);
        imageSlot2.setClipToOutline(true);
        imageSlot3 = (TouchImageView) rootView.findViewById(R.id.image3);
        imageSlot3.setOnLongClickListener(new MyTouchListener());
        imageSlot3.setOnClickListener(this);
        imageSlot3.setOnDragListener(this);
        imageSlot3.setClipToOutline(true);
        imageSlot4 = (TouchImageView) rootView.findViewById(R.id.image4);
        imageSlot4.setOnLongClickListener(new MyTouchListener());
        imageSlot4.setOnClickListener(this);
        imageSlot4.setOnDragListener(this);
        imageSlot4.setClipToOutline(true);
        imageSlot5 = (TouchImageView) rootView.findViewById(R.id.image5);
        imageSlot5.setOnLongClickListener(new MyTouchListener());
        imageSlot5.setOnClickListener(this);
        imageSlot5.setOnDragListener(this);
        imageSlot5.setClipToOutline(true);
        imageSlot6 = (TouchImageView) rootView.findViewById(R.id.image6);
        imageSlot6.setOnLongClickListener(new MyTouchListener());
        imageSlot6.setOnClickListener(this);
        imageSlot6.setOnDragListener(this);
        imageSlot6.setClipToOutline(true);
        // Every tag starts as the empty string, which onClick reads as "nothing loaded". The
        // restore steps below overwrite the tag for each slot that has a stored path.
        imageSlot1.setTag("");
        imageSlot2.setTag("");
        imageSlot3.setTag("");
        imageSlot4.setTag("");
        imageSlot5.setTag("");
        imageSlot6.setTag("");
        // Any non-empty string in the matching static field counts as a stored path. The field
        // must be non-null here, because equalsIgnoreCase is called on it.
        if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
            imageSlot1.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), imageSlot1);
        }
        if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.secondPath.toString(), imageSlot2);
            imageSlot2.setTag(ImageEditingActivity.secondPath);
        }
        if (!ImageEditingActivity.thirdPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), imageSlot3);
            imageSlot3.setTag(ImageEditingActivity.thirdPath);
        }
        if (!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {
            imageSlot4.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fourthPath.toString(), imageSlot4);
        }
        if (!ImageEditingActivity.fifthPath.equalsIgnoreCase("")) {
            imageSlot5.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fifthPath.toString(), imageSlot5);
        }
        if (!ImageEditingActivity.sixthPath.equalsIgnoreCase("")) {
            imageSlot6.setTag(ImageEditingActivity.sixthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.sixthPath.toString(), imageSlot6);
        }
        // Paths handed over from the multi-pick gallery are applied after the stored paths, but a
        // slot whose path was restored above keeps it, so an edit or a swap survives the view
        // being recreated.
        if (GalleryActivity.imageList.size() != 0) {
            try {
                // Indexes 0 to 5 map to slots 1 to 6, and entries past the sixth are never read.
                // For example, a three-entry list with no stored paths fills slots 1 to 3, adds
                // three entries to imagePaths, marks each slot as awaiting and leaves initialIndex
                // at 3.
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {
                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                        // Gallery entries are used as file paths. Each is wrapped in a File for
                        // the load, while its plain string becomes the stored path, the imagePaths
                        // entry and the tag.
                        File image1 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x file1Request = b.f.a.t.a(getActivity()).a(image1);
                        file1Request.b_4.a(700, 700);
                        file1Request.b(R.mipmap.ic_launcher);
                        file1Request.a(R.mipmap.ic_launcher);
                        file1Request.a(imageSlot1, null);
                        imageSlot1.setTag(GalleryActivity.imageList.get(i).toString());
                        // selectedUri1 stays null for a gallery fill. Setting awaitingSlot1 makes
                        // the first tap on this slot open the options dialog with replacingSlot1
                        // already set.
                        awaitingSlot1 = true;
                    }
                    if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File image2 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x file2Request = b.f.a.t.a(getActivity()).a(image2);
                        file2Request.b_4.a(700, 700);
                        file2Request.b(R.mipmap.ic_launcher);
                        file2Request.a(R.mipmap.ic_launcher);
                        file2Request.a(imageSlot2, null);
                        imageSlot2.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingSlot2 = true;
                    }
                    if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File image3 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x file3Request = b.f.a.t.a(getActivity()).a(image3);
                        file3Request.b_4.a(700, 700);
                        file3Request.b(R.mipmap.ic_launcher);
                        file3Request.a(R.mipmap.ic_launcher);
                        file3Request.a(imageSlot3, null);
                        imageSlot3.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingSlot3 = true;
                    }
                    if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File image4 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x file4Request = b.f.a.t.a(getActivity()).a(image4);
                        file4Request.b_4.a(700, 700);
                        file4Request.b(R.mipmap.ic_launcher);
                        file4Request.a(R.mipmap.ic_launcher);
                        file4Request.a(imageSlot4, null);
                        imageSlot4.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingSlot4 = true;
                    }
                    if (i == 4 && ImageEditingActivity.fifthPath.equals("")) {
                        File image5 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 5;
                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x file5Request = b.f.a.t.a(getActivity()).a(image5);
                        file5Request.b_4.a(700, 700);
                        file5Request.b(R.mipmap.ic_launcher);
                        file5Request.a(R.mipmap.ic_launcher);
                        file5Request.a(imageSlot5, null);
                        imageSlot5.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingSlot5 = true;
                    }
                    if (i == 5 && ImageEditingActivity.sixthPath.equals("")) {
                        File image6 = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 6;
                        ImageEditingActivity.sixthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        b.f.a.x file6Request = b.f.a.t.a(getActivity()).a(image6);
                        file6Request.b_4.a(700, 700);
                        file6Request.b(R.mipmap.ic_launcher);
                        file6Request.a(R.mipmap.ic_launcher);
                        file6Request.a(imageSlot6, null);
                        imageSlot6.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingSlot6 = true;
                    }
                }
            } catch (Exception e) {
                // the loop runs one index past the list; the resulting exception ends it
            }
        }
        return rootView;
    }

    @Override
    public boolean onDrag(View receiver, DragEvent dragEvent) {
        // Only ACTION_DROP does any work. Returning true for every event, including
        // ACTION_DRAG_STARTED, keeps each slot registered to receive the rest of the drag.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            ImageView targetImage = (ImageView) receiver;
            // The local state is the DragPayload created in MyTouchListener, so the dragged slot
            // is identified without reading the ClipData. The drop expects that payload type and
            // an ImageView inside it.
            ImageView sourceImage = (ImageView) ((DragPayload) dragEvent.getLocalState()).view;
            // The two slots' drawables are exchanged through ImageHelper. This method does not
            // change any tag, selectedUri field or stored path itself.
            ImageHelper.applyDrawable(sourceImage, receiver, ImageHelper.exchangeDrawables(targetImage, sourceImage, sourceImage.getDrawable(), receiver));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Turns a long press into a drag whose local state records the pressed view. The ClipData is
     * an empty plain-text item, because the drop reads only the local state.
     */
    public final class MyTouchListener implements View.OnLongClickListener {
        public MyTouchListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            // Flags 0 means the drag is not global. Returning true marks the long press as
            // consumed, so no click is delivered after it.
            view.startDrag(data, new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Carries the view a drag started from; onDrag reads view as the source ImageView.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }
}
