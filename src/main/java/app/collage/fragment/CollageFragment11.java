/*
 * Runs a four-slot collage screen whose slots are zoomable image views, filled from the system
 * image picker, from GalleryActivity.imageList, or from per-slot paths kept in static fields of
 * ImageEditingActivity. onCreateView wires each slot's listeners, restores saved paths and then
 * fills still-empty slots from the gallery list. onClick either starts a picker for an empty slot
 * or opens showImageSourceDialog for a filled one; that dialog starts another pick under
 * changeImageRequest or starts NewEditActivity under request code 20. onActivityResult routes each
 * result by request code back to its slot, updating that slot's Uri field, view tag and the shared
 * ImageEditingActivity fields (initialIndex, per-slot paths, imagePaths). A long press starts a
 * drag carrying the pressed view, and dropping it on another slot hands both views to ImageHelper
 * to exchange drawables.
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
 * The fragment is the single click and drag listener for all four slots; onClick tells them apart
 * by view ID, and onDrag by the view it is called for.
 */
public class CollageFragment11 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    public LinearLayout frameContainer;
    /**
     * The slot tags record what each slot shows: "" when empty, a Uri after a picker result, or a
     * String path after a restore, gallery fill or edit; the edit action reads them with toString,
     * so either kind works.
     */
    public ImageView image1, image2, image3, image4, background;

    // Request codes: replacing an image from the dialog, and picking images 2 to 4
    public int changeImageRequest = 200, image2Request = 512, image3Request = 111, image4Request = 112;
    /**
     * Each uriN stays null until a picker result for slot N arrives, and onClick uses that null to
     * decide whether the slot still needs its first pick.
     */
    public Uri uri1;
    public Uri uri2;
    public Uri uri3;
    public Uri uri4;
    // "selected" flags mark a slot that already holds a picked image; "replace" flags mark the slot the dialog works on
    public boolean replaceImage1 = false;
    public boolean image1Selected = false;
    public boolean replaceImage2 = false;
    public boolean image2Selected = false;
    public boolean replaceImage3 = false;
    public boolean image3Selected = false;
    public boolean replaceImage4 = false;
    public boolean image4Selected = false;

    /**
     * Dialog for an already-filled slot: pick a replacement image or open the editor. The slot it
     * acts on comes from ImageEditingActivity.initialIndex, which onClick sets before calling
     * this; the change action sets the replaceImageN flags from it.
     */
    public final void showImageSourceDialog() {
        final Dialog dialog = new Dialog(getActivity());
        // The edit action is bound to the view that ImageHelper.setUpDialog returns for
        // R.id.txtedit on the custom_dialog layout.
        final TextView edit = (TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog, R.id.txtedit);
        final ImageView cancel = dialog.findViewById(R.id.txtcancel);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, lp);
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog spans the screen width.
        lp.width = -1;
        final TextView changeImage = (TextView) ImageHelper.findDialogView(0, ImageHelper.applyWindowAttributes(dialog, lp), dialog, R.id.txtchangeimage);
        changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back under changeImageRequest. onActivityResult then picks the
                // slot from whichever replaceImageN flag is set, and they are set here from
                // initialIndex.
                replaceImage1 = ImageEditingActivity.initialIndex == 1;
                replaceImage2 = ImageEditingActivity.initialIndex == 2;
                replaceImage3 = ImageEditingActivity.initialIndex == 3;
                replaceImage4 = ImageEditingActivity.initialIndex == 4;
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), changeImageRequest);
                dialog.dismiss();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slot label "img1" to "img4" goes into emptyText and the slot's current tag
                // into cachedPath; the code-20 branch of onActivityResult reads both back to find
                // and reload the slot. If initialIndex is outside 1 to 4, no editor starts, but
                // shareReady is still cleared and the dialog closed.
                if (ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    ImageEditingActivity.cachedPath = image1.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = image2.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = image3.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                } else if (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = image4.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }
                // The editor result is applied only if shareReady is true when NewEditActivity
                // returns, so a result arriving with it still false leaves the slot unchanged.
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
        dialog.show();
        // Once the window is showing, its attributes are copied and set again with width
        // MATCH_PARENT (-1) and height WRAP_CONTENT (-2).
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -2;
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; slot 1 uses the literal
        // request code 1 rather than a field.
        if (requestCode == 1 && resultCode == -1 && data != null) {
            this.uri1 = data.getData();
            // Each first-pick branch does the same steps: record the slot in initialIndex, save
            // the Uri string in that slot's path field so onCreateView can restore it, append it
            // to imagePaths, build a request from t.a(...) targeting the slot's view, and tag the
            // view with the Uri.
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = uri1.toString();
            ImageEditingActivity.imagePaths.add(uri1.toString());
            x request = t.a(getActivity()).a(this.uri1.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.image1, null);
            image1.setTag(this.uri1);
        } else if (requestCode == image2Request && resultCode == -1) {
            this.uri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = uri2.toString();
            x request = t.a(getActivity()).a(uri2.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.image2, null);
            image2.setTag(this.uri2);
            ImageEditingActivity.imagePaths.add(uri2.toString());
        } else if (requestCode == image3Request && resultCode == -1) {
            this.uri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = uri3.toString();

            x request = t.a(getActivity()).a(this.uri3.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.image3, null);
            image3.setTag(this.uri3);
            ImageEditingActivity.imagePaths.add(uri3.toString());
        } else if (requestCode == image4Request && resultCode == -1) {
            this.uri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = uri4.toString();
            x request = t.a(getActivity()).a(this.uri4.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(this.image4, null);
            image4.setTag(this.uri4);
            ImageEditingActivity.imagePaths.add(uri4.toString());
        } else if (requestCode == 1 && resultCode == 0) {
            this.image1Selected = false;
        } else if (requestCode == image2Request && resultCode == 0) {
            this.image2Selected = false;
        } else if (requestCode == image3Request && resultCode == 0) {
            this.image3Selected = false;
        } else if (requestCode == image4Request && resultCode == 0) {
            this.image4Selected = false;
        } else if (requestCode == changeImageRequest && resultCode == -1) {
            if (this.replaceImage1) {
                this.uri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = uri1.toString();
                x request = t.a(getActivity()).a(this.uri1.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.image1, null);
                image1.setTag(this.uri1);
                this.replaceImage1 = false;
                return;
            } else if (this.replaceImage2) {
                this.uri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = uri2.toString();
                x request = t.a(getActivity()).a(this.uri2.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.image2, null);
                image2.setTag(this.uri2);
                this.replaceImage2 = false;
                return;
            } else if (this.replaceImage3) {
                this.uri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = uri3.toString();
                x request = t.a(getActivity()).a(this.uri3.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.image3, null);
                image3.setTag(this.uri3);
                this.replaceImage3 = false;
                return;
            } else if (this.replaceImage4) {
                this.uri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = uri4.toString();
                x request = t.a(getActivity()).a(this.uri4.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(this.image4, null);
                image4.setTag(this.uri4);
                this.replaceImage4 = false;
                return;
            } else {
                return;
            }
        } else if (resultCode == -1 && requestCode == 20 && ImageEditingActivity.shareReady) {
            if (ImageEditingActivity.emptyText.equals("img1")) {
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), this.image1);
                image1.setTag(ImageEditingActivity.cachedPath);
                ImageEditingActivity.emptyText = "";
                ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
            } else if (ImageEditingActivity.emptyText.equals("img2")) {
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), this.image2);
                image2.setTag(ImageEditingActivity.cachedPath);
                ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                ImageEditingActivity.emptyText = "";
            } else if (ImageEditingActivity.emptyText.equals("img3")) {
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), this.image3);
                image3.setTag(ImageEditingActivity.cachedPath);
                ImageEditingActivity.emptyText = "";
                ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
            } else if (ImageEditingActivity.emptyText.equals("img4")) {
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), this.image4);
                image4.setTag(ImageEditingActivity.cachedPath);
                ImageEditingActivity.emptyText = "";
                ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
            }
            ImageEditingActivity.shareReady = false;
        }
    }

    @Override
    public void onClick(View view) {
        // initialIndex is set before any branch, because showImageSourceDialog and its actions
        // read it to know which slot they work on.
        switch (view.getId()) {
            case R.id.image1:
                ImageEditingActivity.initialIndex = 1;
                // A slot marked selected, for instance one filled from the gallery list in
                // onCreateView, goes straight to the dialog and loses its mark. The dialog's
                // change action then overwrites every replace flag from initialIndex anyway.
                if (this.image1Selected) {
                    this.replaceImage1 = true;
                    this.replaceImage2 = false;
                    showImageSourceDialog();
                    this.image1Selected = false;
                    return;
                } else if (this.uri1 == null) {
                    if (ImageHelper.tagEquals(this.image1, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    } else {
                        showImageSourceDialog();
                    }
                    this.image1Selected = true;
                    return;
                } else {
                    showImageSourceDialog();
                    return;
                }
            // Slots 2 to 4 repeat slot 1's logic with their own request codes and flags. The
            // replace flags cleared grow with the slot: slot 2 clears 1, slot 3 clears 1 and 2,
            // and slot 4 clears 1 to 3.
            case R.id.image2:
                ImageEditingActivity.initialIndex = 2;
                if (this.image2Selected) {
                    this.replaceImage2 = true;
                    this.replaceImage1 = false;
                    showImageSourceDialog();
                    this.image2Selected = false;
                    return;
                } else if (this.uri2 == null) {
                    if (ImageHelper.tagEquals(this.image2, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), this.image2Request);
                    } else {
                        showImageSourceDialog();
                    }
                    this.image2Selected = true;
                    return;
                } else {
                    showImageSourceDialog();
                    return;
                }
            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                if (this.image3Selected) {
                    this.replaceImage2 = false;
                    this.replaceImage1 = false;
                    this.replaceImage3 = true;
                    showImageSourceDialog();
                    this.image3Selected = false;
                    return;
                } else if (this.uri3 == null) {
                    if (ImageHelper.tagEquals(this.image3, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), this.image3Request);
                    } else {
                        showImageSourceDialog();
                    }
                    this.image3Selected = true;
                    return;
                } else {
                    showImageSourceDialog();
                    return;
                }
            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (this.image4Selected) {
                    this.replaceImage2 = false;
                    this.replaceImage1 = false;
                    this.replaceImage3 = false;
                    this.replaceImage4 = true;
                    showImageSourceDialog();
                    this.image4Selected = false;
                    return;
                } else if (this.uri4 == null) {
                    if (ImageHelper.tagEquals(this.image4, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), this.image4Request);
                    } else {
                        showImageSourceDialog();
                    }
                    this.image4Selected = true;
                    return;
                } else {
                    showImageSourceDialog();
                    return;
                }
            // Clicks from any view other than the four slots are ignored.
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The collage_4_9 layout must contain fl_Container_Fragment, imgbg and image1 to image4,
        // or the lookups below return null.
        this.rootView = inflater.inflate(R.layout.collage_4_9, container, false);
        this.frameContainer = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = (ImageView) this.rootView.findViewById(R.id.imgbg);

        // Each slot is cast to TouchImageView, gets its own DragStartListener for long presses and
        // this fragment for clicks and drops, and has its drawing clipped to its outline.
        this.image1 = (TouchImageView) this.rootView.findViewById(R.id.image1);
        this.image1.setOnLongClickListener(new DragStartListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        this.image1.setClipToOutline(true);

        this.image2 = (TouchImageView) this.rootView.findViewById(R.id.image2);
        this.image2.setOnLongClickListener(new DragStartListener());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setClipToOutline(true);

        this.image3 = (TouchImageView) this.rootView.findViewById(R.id.image3);
        this.image3.setOnLongClickListener(new DragStartListener());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setClipToOutline(true);

        this.image4 = (TouchImageView) this.rootView.findViewById(R.id.image4);
        this.image4.setOnLongClickListener(new DragStartListener());
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        this.image4.setClipToOutline(true);

        // Tags are reset to "" first, so a slot reads as empty in onClick unless a saved path
        // below or a gallery entry fills it.
        image1.setTag("");
        image2.setTag("");
        image3.setTag("");
        image4.setTag("");

        // Per-slot paths live in static fields of ImageEditingActivity, so they outlive this view;
        // each non-empty one is loaded and tagged. A restored slot keeps a null uriN and an unset
        // selected flag, so tapping it reaches the dialog through the tag check.
        if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
            image1.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), this.image1);
        }
        if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.secondPath.toString(), this.image2);
            image2.setTag(ImageEditingActivity.secondPath);
        }
        if (!ImageEditingActivity.thirdPath.equalsIgnoreCase("")) {
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), this.image3);
            image3.setTag(ImageEditingActivity.thirdPath);
        }
        if (!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {
            image4.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fourthPath.toString(), this.image4);
        }

        // Images chosen in GalleryActivity fill the slots in list order. Entry 0 goes to image1,
        // and so on up to entry 3. Entries past the fourth are never placed. Each placed path is
        // also added to imagePaths and written to its slot's path field. A slot whose path was
        // restored above keeps it, so an edit or a swap survives the view being recreated.
        if (GalleryActivity.imageList.size() != 0) {
            try {
                // The single try wraps the whole loop, so an exception from any entry silently
                // stops the filling of the remaining slots. For example, with two gallery entries
                // and all paths empty, slots 1 and 2 are filled, initialIndex ends at 2 and
                // imagePaths gains two entries.
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {
                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                        // Gallery entries are turned into a File for the request, while picker
                        // results use the Uri string; the slot is tagged with the plain path
                        // String.
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        x request = t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(this.image1, null);
                        image1.setTag(GalleryActivity.imageList.get(i).toString());
                        // Marking the slot selected makes the first tap on it open the replace
                        // dialog rather than the picker.
                        this.image1Selected = true;
                    }
                    if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        x request = t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(this.image2, null);
                        image2.setTag(GalleryActivity.imageList.get(i).toString());
                        this.image2Selected = true;
                    }
                    if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        x request = t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(this.image3, null);
                        image3.setTag(GalleryActivity.imageList.get(i).toString());
                        this.image3Selected = true;
                    }
                    if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        x request = t.a(getActivity()).a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(this.image4, null);
                        image4.setTag(GalleryActivity.imageList.get(i).toString());
                        this.image4Selected = true;
                    }
                }
            } catch (Exception e) {
            }

        }
        // The inflated view is kept in rootView as well as returned to the framework.
        return this.rootView;
    }

    /**
     * onResume only delegates to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Only ACTION_DROP does any work. Returning true for every event, including
        // ACTION_DRAG_STARTED, keeps the view subscribed for the rest of the drag, so it still
        // receives the drop.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) view;
            // The dragged view comes from the DragData that DragStartListener passes as local
            // state. The target, the source and the source's drawable go to
            // ImageHelper.exchangeDrawables, and its result is passed to
            // ImageHelper.applyDrawable. No tags, Uri fields or shared path fields are changed
            // here.
            ImageView source = (ImageView) ((DragData) event.getLocalState()).view;
            ImageHelper.applyDrawable(source, view, ImageHelper.exchangeDrawables(target, source, source.getDrawable(), view));
        }
        return true;
    }

    /**
     * Holds the view being dragged; it travels as the drag's local state, which only listeners in
     * the same app can read.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    /**
     * One instance is attached to each slot in onCreateView.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty plain text. The real payload is the DragData, the drag shadow
            // is the view's own image, and no drag flags are set.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragData(v), 0);
            // Returning true consumes the long press, so the click handler does not also run when
            // the finger lifts.
            return true;
        }
    }
}
