/*
 * Runs a six-slot photo collage screen. Each slot gets its image from the system picker, from the
 * list chosen in the gallery screen, or from the editor, and two slots can swap images by drag and
 * drop. onCreateView inflates the layout, makes this fragment the click and drag listener of every
 * slot, restores slots from static path fields on ImageEditingActivity, then fills empty slots
 * from GalleryActivity.imageList. A tap either launches the picker with the slot's own request
 * code or opens showImageDialog, whose change and edit actions launch the picker with the shared
 * pickRequestCode or NewEditActivity with code 20. onActivityResult routes each result back by
 * request code, the static initialIndex and the per-slot changeSlot and pickPendingSlot flags.
 */
package app.collage.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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

/**
 * Acts as the click and drag listener of all six slot views; the two inner classes supply the long
 * click that starts a drag and the local state that the drop reads back.
 */
public class CollageFragment18 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    /**
     * Holds the Uri of the latest picker result for slot 1. Only onActivityResult writes the six
     * selectedUri fields, so they stay null for slots filled from restored paths, the gallery list
     * or the editor, and onClick treats null as "nothing picked here yet".
     */
    public Uri selectedUri1;
    public Uri selectedUri2;
    public Uri selectedUri3;
    public Uri selectedUri4;
    public Uri selectedUri5;
    public Uri selectedUri6;
    /**
     * Holds the slot views, which onCreateView casts to TouchImageView. Their tags hold each
     * slot's current image as a String path or a Uri object, and they start as the empty string.
     */
    public ImageView photoView1;
    public ImageView photoView2;
    public ImageView photoView3;
    public ImageView photoView4;
    public ImageView photoView5;
    public ImageView photoView6;
    /**
     * This request code is used for replacing an image through the dialog and is shared by all
     * slots. Slot 1's first pick uses the literal 1, and slots 2 to 6 use the fields below. These
     * codes and the editor's 20 must all differ, because onActivityResult tells results apart only
     * by request code and result code.
     */
    public int pickRequestCode = 200;
    public int requestCodeSlot2 = 512;
    public int requestCodeSlot3 = 111;
    public int requestCodeSlot4 = 112;
    public int requestCodeSlot5 = 113;
    public int requestCodeSlot6 = 114;
    public LinearLayout containerLayout;
    /**
     * Set from initialIndex when the dialog's change-image action runs for slot N. It is cleared
     * once a pickRequestCode result has been applied to that slot.
     */
    public boolean changeSlot1 = false;
    /**
     * pickPendingSlot1 is set after a tap that launched the picker or opened the dialog for an
     * unpicked slot, and by the gallery fill. The next tap then takes the pending branch, opens
     * the dialog and clears the flag. A cancelled first pick also clears it.
     */
    public boolean pickPendingSlot1 = false;
    public boolean changeSlot2 = false;
    public boolean pickPendingSlot2 = false;
    public boolean changeSlot3 = false;
    public boolean pickPendingSlot3 = false;
    public boolean changeSlot4 = false;
    public boolean pickPendingSlot4 = false;
    public boolean changeSlot5 = false;
    public boolean pickPendingSlot5 = false;
    public boolean changeSlot6 = false;
    public boolean pickPendingSlot6 = false;
    public ImageView backgroundImage;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For slot 1's first pick, the Uri is stored, initialIndex and firstPath are pointed at
        // it, and its string is appended to imagePaths before the image is loaded into photoView1.
        if (requestCode == 1 && resultCode == -1 && data != null) {
            Uri uri1 = data.getData();
            this.selectedUri1 = uri1;
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = uri1.toString();
            ImageEditingActivity.imagePaths.add(this.selectedUri1.toString());
            x request = b.f.a.t.a(this.getActivity()).a(this.selectedUri1.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.photoView1, null);
            // The tag here is the Uri object itself. The edit action later turns it into a String
            // with toString() before handing it to the editor.
            this.photoView1.setTag(this.selectedUri1);
            return;
        }
        // Slots 2 to 6 repeat slot 1's steps with their own request-code field, Uri field, path
        // field and view. Each first pick also appends its string to imagePaths.
        if (requestCode == this.requestCodeSlot2 && resultCode == -1) {
            Uri uri2 = data.getData();
            this.selectedUri2 = uri2;
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = uri2.toString();
            x request = b.f.a.t.a(this.getActivity()).a(this.selectedUri2.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.photoView2, null);
            this.photoView2.setTag(this.selectedUri2);
            ImageEditingActivity.imagePaths.add(this.selectedUri2.toString());
            return;
        }
        if (requestCode == this.requestCodeSlot3 && resultCode == -1) {
            Uri uri3 = data.getData();
            this.selectedUri3 = uri3;
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = uri3.toString();
            x request = b.f.a.t.a(this.getActivity()).a(this.selectedUri3.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.photoView3, null);
            this.photoView3.setTag(this.selectedUri3);
            ImageEditingActivity.imagePaths.add(this.selectedUri3.toString());
            return;
        }
        if (requestCode == this.requestCodeSlot4 && resultCode == -1) {
            Uri uri4 = data.getData();
            this.selectedUri4 = uri4;
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = uri4.toString();
            x request = b.f.a.t.a(this.getActivity()).a(this.selectedUri4.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.photoView4, null);
            this.photoView4.setTag(this.selectedUri4);
            ImageEditingActivity.imagePaths.add(this.selectedUri4.toString());
            return;
        }
        if (requestCode == this.requestCodeSlot5 && resultCode == -1) {
            Uri uri5 = data.getData();
            this.selectedUri5 = uri5;
            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = uri5.toString();
            x request = b.f.a.t.a(this.getActivity()).a(this.selectedUri5.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.photoView5, null);
            this.photoView5.setTag(this.selectedUri5);
            ImageEditingActivity.imagePaths.add(this.selectedUri5.toString());
            return;
        }
        if (requestCode == this.requestCodeSlot6 && resultCode == -1) {
            Uri uri6 = data.getData();
            this.selectedUri6 = uri6;
            ImageEditingActivity.initialIndex = 6;
            ImageEditingActivity.sixthPath = uri6.toString();
            x request = b.f.a.t.a(this.getActivity()).a(this.selectedUri6.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.photoView6, null);
            this.photoView6.setTag(this.selectedUri6);
            ImageEditingActivity.imagePaths.add(this.selectedUri6.toString());
            return;
        }
        // A cancelled first pick clears the slot's pending flag. With selectedUri still null and
        // the tag still empty, the next tap launches the picker again instead of opening the
        // dialog.
        if (requestCode == 1 && resultCode == 0) {
            this.pickPendingSlot1 = false;
            return;
        }
        if (requestCode == this.requestCodeSlot2 && resultCode == 0) {
            this.pickPendingSlot2 = false;
            return;
        }
        if (requestCode == this.requestCodeSlot3 && resultCode == 0) {
            this.pickPendingSlot3 = false;
            return;
        }
        if (requestCode == this.requestCodeSlot4 && resultCode == 0) {
            this.pickPendingSlot4 = false;
            return;
        }
        if (requestCode == this.requestCodeSlot5 && resultCode == 0) {
            this.pickPendingSlot5 = false;
            return;
        }
        if (requestCode == this.requestCodeSlot6 && resultCode == 0) {
            this.pickPendingSlot6 = false;
            return;
        }
        // This branch handles a replacement chosen through the dialog's change action. The
        // changeSlot flags are tested in slot order and the first set one takes the image; the
        // change action sets exactly one of them for initialIndex 1 to 6. If none is set, the
        // result is dropped. A cancelled replacement (result 0) reaches no branch, so the set flag
        // stays set.
        if (requestCode == this.pickRequestCode && resultCode == -1) {
            if (this.changeSlot1) {
                // Unlike a first pick, a replacement updates the Uri, path and tag but appends
                // nothing to imagePaths.
                Uri pickedUri1 = data.getData();
                this.selectedUri1 = pickedUri1;
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = pickedUri1.toString();
                x request = b.f.a.t.a(this.getActivity()).a(this.selectedUri1.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.photoView1, null);
                this.photoView1.setTag(this.selectedUri1);
                // Clearing the flag keeps a later pickRequestCode result from landing on this slot
                // unless the change action selects it again.
                this.changeSlot1 = false;
                return;
            }
            if (this.changeSlot2) {
                Uri pickedUri2 = data.getData();
                this.selectedUri2 = pickedUri2;
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = pickedUri2.toString();
                x request = b.f.a.t.a(this.getActivity()).a(this.selectedUri2.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.photoView2, null);
                this.photoView2.setTag(this.selectedUri2);
                this.changeSlot2 = false;
                return;
            }
            if (this.changeSlot3) {
                Uri pickedUri3 = data.getData();
                this.selectedUri3 = pickedUri3;
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = pickedUri3.toString();
                x request = b.f.a.t.a(this.getActivity()).a(this.selectedUri3.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.photoView3, null);
                this.photoView3.setTag(this.selectedUri3);
                this.changeSlot3 = false;
                return;
            }
            if (this.changeSlot4) {
                Uri pickedUri4 = data.getData();
                this.selectedUri4 = pickedUri4;
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = pickedUri4.toString();
                x request = b.f.a.t.a(this.getActivity()).a(this.selectedUri4.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.photoView4, null);
                this.photoView4.setTag(this.selectedUri4);
                this.changeSlot4 = false;
                return;
            }
            if (this.changeSlot5) {
                Uri pickedUri5 = data.getData();
                this.selectedUri5 = pickedUri5;
                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = pickedUri5.toString();
                x request = b.f.a.t.a(this.getActivity()).a(this.selectedUri5.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.photoView5, null);
                this.photoView5.setTag(this.selectedUri5);
                this.changeSlot5 = false;
                return;
            }
            if (this.changeSlot6) {
                Uri pickedUri6 = data.getData();
                this.selectedUri6 = pickedUri6;
                ImageEditingActivity.initialIndex = 6;
                ImageEditingActivity.sixthPath = pickedUri6.toString();
                x request = b.f.a.t.a(this.getActivity()).a(this.selectedUri6.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.photoView6, null);
                this.photoView6.setTag(this.selectedUri6);
                this.changeSlot6 = false;
                return;
            }
            return;
        }
        // 20 is the request code of the edit screen (NewEditActivity)
        if (resultCode == -1 && requestCode == 20) {
            // The edited image is applied only while shareReady is true, and emptyText (img1 to
            // img6, set by the edit action) picks the slot. Example: editing slot 3 stores img3
            // and slot 3's tag in cachedPath; on return with shareReady set, photoView3 is
            // reloaded from cachedPath, and its tag and thirdPath take that value.
            if (ImageEditingActivity.shareReady) {
                if (ImageEditingActivity.emptyText.equals("img1")) {
                    ImageEditingActivity.loadImage(this.getActivity(), ImageEditingActivity.cachedPath.toString(), this.photoView1);
                    this.photoView1.setTag(ImageEditingActivity.cachedPath);
                    // Clearing emptyText means a later editor result matches no slot until the
                    // edit action names one again. selectedUri is left untouched, so the slot
                    // keeps its last picked Uri.
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img2")) {
                    ImageEditingActivity.loadImage(this.getActivity(), ImageEditingActivity.cachedPath.toString(), this.photoView2);
                    this.photoView2.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                    ImageEditingActivity.emptyText = "";
                } else if (ImageEditingActivity.emptyText.equals("img3")) {
                    ImageEditingActivity.loadImage(this.getActivity(), ImageEditingActivity.cachedPath.toString(), this.photoView3);
                    this.photoView3.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img4")) {
                    ImageEditingActivity.loadImage(this.getActivity(), ImageEditingActivity.cachedPath.toString(), this.photoView4);
                    this.photoView4.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img5")) {
                    ImageEditingActivity.loadImage(this.getActivity(), ImageEditingActivity.cachedPath.toString(), this.photoView5);
                    // Slots 5 and 6 tag with cachedPath.toString(). Because cachedPath is assigned
                    // to the String path fields and is filled from getTag().toString(), this is
                    // the same String value the other slots store.
                    this.photoView5.setTag(ImageEditingActivity.cachedPath.toString());
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img6")) {
                    ImageEditingActivity.loadImage(this.getActivity(), ImageEditingActivity.cachedPath.toString(), this.photoView6);
                    this.photoView6.setTag(ImageEditingActivity.cachedPath.toString());
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.sixthPath = ImageEditingActivity.cachedPath;
                }
                // Resetting shareReady makes a repeated code-20 result do nothing until shareReady
                // is set again. The edit action also clears it before launching the editor.
                ImageEditingActivity.shareReady = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image1:
                ImageEditingActivity.initialIndex = 1;
                if (this.pickPendingSlot1) {
                    // Setting changeSlot1 ahead of the dialog has no lasting effect on which slot
                    // a replacement fills, because the dialog's change action reassigns all six
                    // flags from initialIndex.
                    this.changeSlot1 = true;
                    this.changeSlot2 = false;
                    this.showImageDialog();
                    this.pickPendingSlot1 = false;
                    return;
                }
                if (this.selectedUri1 == null) {
                    // The empty-tag test matches the tag onCreateView gives every view before any
                    // image is shown. A slot with no picked Uri but a tag, such as one restored or
                    // filled from the gallery, gets the dialog instead of the picker.
                    if (ImageHelper.tagEquals(this.photoView1, "")) {
                        Intent intent1 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        this.startActivityForResult(intent1, 1);
                    } else {
                        this.showImageDialog();
                    }
                    // Pending is set after either outcome. For a gallery-filled slot this makes
                    // taps alternate between the pending branch and this one, and both of them
                    // open the dialog.
                    this.pickPendingSlot1 = true;
                    return;
                }
                this.showImageDialog();
                return;
            case R.id.image2:
                // Slots 2 to 6 follow slot 1's steps with their own flags and request-code fields.
                // Their pending branches clear the changeSlot flags of lower-numbered slots only.
                ImageEditingActivity.initialIndex = 2;
                if (this.pickPendingSlot2) {
                    this.changeSlot2 = true;
                    this.changeSlot1 = false;
                    this.showImageDialog();
                    this.pickPendingSlot2 = false;
                    return;
                }
                if (this.selectedUri2 == null) {
                    if (ImageHelper.tagEquals(this.photoView2, "")) {
                        Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        this.startActivityForResult(intent2, this.requestCodeSlot2);
                    } else {
                        this.showImageDialog();
                    }
                    this.pickPendingSlot2 = true;
                    return;
                }
                this.showImageDialog();
                return;
            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                if (this.pickPendingSlot3) {
                    this.changeSlot2 = false;
                    this.changeSlot1 = false;
                    this.changeSlot3 = true;
                    this.showImageDialog();
                    this.pickPendingSlot3 = false;
                    return;
                }
                if (this.selectedUri3 == null) {
                    if (ImageHelper.tagEquals(this.photoView3, "")) {
                        Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        this.startActivityForResult(intent2, this.requestCodeSlot3);
                    } else {
                        this.showImageDialog();
                    }
                    this.pickPendingSlot3 = true;
                    return;
                }
                this.showImageDialog();
                return;
            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (this.pickPendingSlot4) {
                    this.changeSlot2 = false;
                    this.changeSlot1 = false;
                    this.changeSlot3 = false;
                    this.changeSlot4 = true;
                    this.showImageDialog();
                    this.pickPendingSlot4 = false;
                    return;
                }
                if (this.selectedUri4 == null) {
                    if (ImageHelper.tagEquals(this.photoView4, "")) {
                        Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        this.startActivityForResult(intent2, this.requestCodeSlot4);
                    } else {
                        this.showImageDialog();
                    }
                    this.pickPendingSlot4 = true;
                    return;
                }
                this.showImageDialog();
                return;
            case R.id.image5:
                ImageEditingActivity.initialIndex = 5;
                if (this.pickPendingSlot5) {
                    this.changeSlot2 = false;
                    this.changeSlot1 = false;
                    this.changeSlot3 = false;
                    this.changeSlot4 = false;
                    this.changeSlot5 = true;
                    this.showImageDialog();
                    this.pickPendingSlot5 = false;
                    return;
                }
                if (this.selectedUri5 == null) {
                    if (ImageHelper.tagEquals(this.photoView5, "")) {
                        Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        this.startActivityForResult(intent2, this.requestCodeSlot5);
                    } else {
                        this.showImageDialog();
                    }
                    this.pickPendingSlot5 = true;
                    return;
                }
                this.showImageDialog();
                return;
            case R.id.image6:
                ImageEditingActivity.initialIndex = 6;
                if (this.pickPendingSlot6) {
                    this.changeSlot2 = false;
                    this.changeSlot1 = false;
                    this.changeSlot3 = false;
                    this.changeSlot4 = false;
                    this.changeSlot5 = false;
                    this.changeSlot6 = true;
                    this.showImageDialog();
                    this.pickPendingSlot6 = false;
                    return;
                }
                if (this.selectedUri6 == null) {
                    if (ImageHelper.tagEquals(this.photoView6, "")) {
                        Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        this.startActivityForResult(intent2, this.requestCodeSlot6);
                    } else {
                        this.showImageDialog();
                    }
                    this.pickPendingSlot6 = true;
                    return;
                }
                this.showImageDialog();
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.collage_6_2, container, false);
        this.containerLayout = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.backgroundImage = (ImageView) this.rootView.findViewById(R.id.imgbg);
        // Each slot gets the same setup: a long click that starts a drag, this fragment as its
        // click and drag listener, and clipping of its content to its outline.
        this.photoView1 = (TouchImageView) this.rootView.findViewById(R.id.image1);
        this.photoView1.setOnLongClickListener(new ImageLongClickListener());
        this.photoView1.setOnClickListener(this);
        this.photoView1.setOnDragListener(this);
        this.photoView1.setClipToOutline(true);
        this.photoView2 = (TouchImageView) this.rootView.findViewById(R.id.image2);
        this.photoView2.setOnLongClickListener(new ImageLongClickListener());
        this.photoView2.setOnClickListener(this);
        this.photoView2.setOnDragListener(this);
        this.photoView2.setClipToOutline(true);
        this.photoView3 = (TouchImageView) this.rootView.findViewById(R.id.image3);
        this.photoView3.setOnLongClickListener(new ImageLongClickListener());
        this.photoView3.setOnClickListener(this);
        this.photoView3.setOnDragListener(this);
        this.photoView3.setClipToOutline(true);
        this.photoView4 = (TouchImageView) this.rootView.findViewById(R.id.image4);
        this.photoView4.setOnLongClickListener(new ImageLongClickListener());
        this.photoView4.setOnClickListener(this);
        this.photoView4.setOnDragListener(this);
        this.photoView4.setClipToOutline(true);
        this.photoView5 = (TouchImageView) this.rootView.findViewById(R.id.image5);
        this.photoView5.setOnLongClickListener(new ImageLongClickListener());
        this.photoView5.setOnClickListener(this);
        this.photoView5.setOnDragListener(this);
        this.photoView5.setClipToOutline(true);
        this.photoView6 = (TouchImageView) this.rootView.findViewById(R.id.image6);
        this.photoView6.setOnLongClickListener(new ImageLongClickListener());
        this.photoView6.setOnClickListener(this);
        this.photoView6.setOnDragListener(this);
        this.photoView6.setClipToOutline(true);
        // Every tag starts as the empty string. onClick compares against this value, and the edit
        // action reads the tag with toString().
        this.photoView1.setTag("");
        this.photoView2.setTag("");
        this.photoView3.setTag("");
        this.photoView4.setTag("");
        this.photoView5.setTag("");
        this.photoView6.setTag("");
        // The six path fields are statics on ImageEditingActivity, so they outlive this view. A
        // non-empty path reloads its slot and becomes its tag, while selectedUri stays null.
        if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
            this.photoView1.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(this.getActivity(), ImageEditingActivity.firstPath.toString(), this.photoView1);
        }
        if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(this.getActivity(), ImageEditingActivity.secondPath.toString(), this.photoView2);
            this.photoView2.setTag(ImageEditingActivity.secondPath);
        }
        if (!ImageEditingActivity.thirdPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(this.getActivity(), ImageEditingActivity.thirdPath.toString(), this.photoView3);
            this.photoView3.setTag(ImageEditingActivity.thirdPath);
        }
        if (!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {
            this.photoView4.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(this.getActivity(), ImageEditingActivity.fourthPath.toString(), this.photoView4);
        }
        if (!ImageEditingActivity.fifthPath.equalsIgnoreCase("")) {
            this.photoView5.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(this.getActivity(), ImageEditingActivity.fifthPath.toString(), this.photoView5);
        }
        if (!ImageEditingActivity.sixthPath.equalsIgnoreCase("")) {
            this.photoView6.setTag(ImageEditingActivity.sixthPath);
            ImageEditingActivity.loadImage(this.getActivity(), ImageEditingActivity.sixthPath.toString(), this.photoView6);
        }
        // Entries 0 to 5 of the gallery list fill slots 1 to 6 in order, and any entries after the
        // sixth are ignored. A slot whose path was restored above keeps it, so an edit or a swap
        // survives the view being recreated; only empty slots are filled and added to imagePaths.
        if (GalleryActivity.imageList.size() != 0) {
            // Any exception ends the fill at that point and is ignored, so slots not yet reached
            // stay empty. Example: with three entries and no restored paths, indices 0 to 2 fill
            // slots 1 to 3; at index 3 fourthPath is empty, get(3) throws, and slots 4 to 6 stay
            // empty.
            try {
                for (int index = 0; index <= GalleryActivity.imageList.size(); ++index) {
                    // The entry's string form becomes the path field, the imagePaths entry and the
                    // tag, while the image request receives it as a File.
                    if (index == 0 && ImageEditingActivity.firstPath.equals("")) {
                        File file = new File(GalleryActivity.imageList.get(index).toString());
                        // initialIndex ends at the last slot filled by this loop.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(index).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(index).toString());
                        x request = b.f.a.t.a(this.getActivity()).a(file);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(this.photoView1, null);
                        this.photoView1.setTag(GalleryActivity.imageList.get(index).toString());
                        // Every gallery entry sets the pending flag of the slot it fills.
                        this.pickPendingSlot1 = true;
                    }
                    if (index == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File file = new File(GalleryActivity.imageList.get(index).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(index).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(index).toString());
                        x request = b.f.a.t.a(this.getActivity()).a(file);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(this.photoView2, null);
                        this.photoView2.setTag(GalleryActivity.imageList.get(index).toString());
                        this.pickPendingSlot2 = true;
                    }
                    if (index == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File file = new File(GalleryActivity.imageList.get(index).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(index).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(index).toString());
                        x request = b.f.a.t.a(this.getActivity()).a(file);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(this.photoView3, null);
                        this.photoView3.setTag(GalleryActivity.imageList.get(index).toString());
                        this.pickPendingSlot3 = true;
                    }
                    if (index == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File file = new File(GalleryActivity.imageList.get(index).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(index).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(index).toString());
                        x request = b.f.a.t.a(this.getActivity()).a(file);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(this.photoView4, null);
                        this.photoView4.setTag(GalleryActivity.imageList.get(index).toString());
                        this.pickPendingSlot4 = true;
                    }
                    if (index == 4 && ImageEditingActivity.fifthPath.equals("")) {
                        File file = new File(GalleryActivity.imageList.get(index).toString());
                        ImageEditingActivity.initialIndex = 5;
                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(index).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(index).toString());
                        x request = b.f.a.t.a(this.getActivity()).a(file);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(this.photoView5, null);
                        this.photoView5.setTag(GalleryActivity.imageList.get(index).toString());
                        this.pickPendingSlot5 = true;
                    }
                    // Index 5 is handled after this check, so only the sixth entry reaches the
                    // code below, and only while slot 6 has no restored path.
                    if (index != 5 || !ImageEditingActivity.sixthPath.equals("")) {
                        continue;
                    }
                    File file = new File(GalleryActivity.imageList.get(index).toString());
                    ImageEditingActivity.initialIndex = 6;
                    ImageEditingActivity.sixthPath = GalleryActivity.imageList.get(index).toString();
                    ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(index).toString());
                    x request = t.a(this.getActivity()).a(file);
                    request.b_4.a(700, 700);
                    request.b(R.mipmap.ic_launcher);
                    request.a(R.mipmap.ic_launcher);
                    request.a(this.photoView6, null);
                    this.photoView6.setTag(GalleryActivity.imageList.get(index).toString());
                    this.pickPendingSlot6 = true;
                }
            } catch (Exception ignored) {
            }
        }

        return this.rootView;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // 3 is DragEvent.ACTION_DROP: exchange the images of the dragged and the target view
        if (event.getAction() != 3) {
            return true;
        }
        // v is the slot under the finger at the drop. The local state is the DragData built by
        // ImageLongClickListener, so dropping a slot onto itself passes the same view as both
        // target and source.
        ImageView dropTarget = (ImageView) v;
        ImageView dragged = (ImageView) ((DragData) event.getLocalState()).draggedView;
        // The drawables, tags and shared paths of the two views are swapped. The selectedUri
        // fields are not swapped.
        ImageHelper.applyDrawable(dragged, v, ImageHelper.exchangeDrawables(dropTarget, dragged, dragged.getDrawable(), v));
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * DragData is the local state handed to startDrag. It carries the pressed slot view to onDrag,
     * which casts it back to find the source of the swap.
     */
    public class DragData {
        public View draggedView;

        public DragData(View v) {
            this.draggedView = v;
        }
    }

    public final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            DragData dragData = new DragData(view);
            view.startDrag(data, shadow, dragData, 0);
            return true;
        }
    }

    /**
     * Dialog with three actions: change the image (picker), edit the image (editor, request code
     * 20) and cancel. The slot comes from initialIndex, from which the change action sets the
     * changeSlot flags.
     */
    public final void showImageDialog() {
        final Dialog dialog = new Dialog(this.getActivity());
        // The dialog content is inflated through ImageHelper from custom_dialog and provides three
        // actions: txtedit for edit, txtchangeimage for change and txtcancel for cancel.
        TextView textView = (TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog, R.id.txtedit);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.txtcancel);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, layoutParams);
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the attributes applied before the
        // change view is looked up give the window full width.
        layoutParams.width = -1;
        TextView textView2 = (TextView) ImageHelper.findDialogView(0, ImageHelper.applyWindowAttributes(dialog, layoutParams), dialog, R.id.txtchangeimage);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For initialIndex 1 to 6 exactly one flag becomes true, and for any other value
                // all six are false, so the pickRequestCode result then fills no slot.
                CollageFragment18.this.changeSlot1 = ImageEditingActivity.initialIndex == 1;
                CollageFragment18.this.changeSlot2 = ImageEditingActivity.initialIndex == 2;
                CollageFragment18.this.changeSlot3 = ImageEditingActivity.initialIndex == 3;
                CollageFragment18.this.changeSlot4 = ImageEditingActivity.initialIndex == 4;
                CollageFragment18.this.changeSlot5 = ImageEditingActivity.initialIndex == 5;
                CollageFragment18.this.changeSlot6 = ImageEditingActivity.initialIndex == 6;
                Intent intent11 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The request code is shared by all slots. onActivityResult uses the changeSlot
                // flags, set just above from initialIndex, to find the target.
                CollageFragment18.this.startActivityForResult(intent11, CollageFragment18.this.pickRequestCode);
                dialog.dismiss();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit action hands the slot to the editor through statics: emptyText names
                // the slot, and cachedPath holds its tag as a String, which is either a file path
                // or a Uri's string form. This relies on the tag onCreateView sets on every view.
                // If initialIndex is outside 1 to 6, the editor is not launched.
                if (ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    ImageEditingActivity.cachedPath = CollageFragment18.this.photoView1.getTag().toString();
                    Intent intent11 = new Intent(CollageFragment18.this.getActivity(), NewEditActivity.class);
                    CollageFragment18.this.startActivityForResult(intent11, 20);
                } else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = CollageFragment18.this.photoView2.getTag().toString();
                    Intent intent11 = new Intent(CollageFragment18.this.getActivity(), NewEditActivity.class);
                    CollageFragment18.this.startActivityForResult(intent11, 20);
                } else if (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = CollageFragment18.this.photoView3.getTag().toString();
                    Intent intent11 = new Intent(CollageFragment18.this.getActivity(), NewEditActivity.class);
                    CollageFragment18.this.startActivityForResult(intent11, 20);
                } else if (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = CollageFragment18.this.photoView4.getTag().toString();
                    Intent intent11 = new Intent(CollageFragment18.this.getActivity(), NewEditActivity.class);
                    CollageFragment18.this.startActivityForResult(intent11, 20);
                } else if (ImageEditingActivity.initialIndex == 5) {
                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = CollageFragment18.this.photoView5.getTag().toString();
                    Intent intent11 = new Intent(CollageFragment18.this.getActivity(), NewEditActivity.class);
                    CollageFragment18.this.startActivityForResult(intent11, 20);
                } else if (ImageEditingActivity.initialIndex == 6) {
                    ImageEditingActivity.emptyText = "img6";
                    ImageEditingActivity.cachedPath = CollageFragment18.this.photoView6.getTag().toString();
                    Intent intent11 = new Intent(CollageFragment18.this.getActivity(), NewEditActivity.class);
                    CollageFragment18.this.startActivityForResult(intent11, 20);
                }
                // shareReady is cleared before the editor returns, so the code-20 branch applies
                // an edit only if shareReady is set again while the editor runs.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // After show(), the window's current attributes are copied and applied again with width
        // MATCH_PARENT (-1) and height WRAP_CONTENT (-2), so the dialog spans the full width and
        // is as tall as its content.
        dialog.show();
        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams2.copyFrom(window.getAttributes());
        layoutParams2.width = -1;
        layoutParams2.height = -2;
        window.setAttributes(layoutParams2);
    }
}
