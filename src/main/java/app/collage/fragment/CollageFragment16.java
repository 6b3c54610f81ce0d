/*
 * Shows five image slots from one layout, fills them from paths kept in static fields of
 * ImageEditingActivity and from GalleryActivity.imageList, and lets the user replace, edit or swap
 * the images. A tap goes through onClick, which either starts a gallery pick under a per-slot
 * request code or opens showImageSourceDialog. The dialog then starts either a pick under the
 * shared imageRequestCode or the editor under code 20. onActivityResult routes each result back to
 * one slot, using the request code or the isImage flags, and writes the new path into the slot's
 * static string so onCreateView can restore it. A long press starts a drag whose drop swaps
 * drawables between two slots through ImageHelper.
 */
package app.collage.fragment;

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
import android.view.View.DragShadowBuilder;
import android.view.View.OnClickListener;
import android.view.View.OnDragListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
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

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

public class CollageFragment16 extends Fragment implements OnClickListener, OnDragListener {

    /**
     * URIs picked directly for each slot in this fragment instance. Once one is non-null, a tap on
     * that slot with its click flag cleared opens the dialog instead of the picker.
     */
    public Uri image1Uri, image2Uri, image3Uri, image4Uri, image5Uri;
    /**
     * The five slot views keep their current image's location in their tag: a String path from a
     * restore or the gallery, a Uri object from a pick, or "" for an empty slot.
     */
    public ImageView imageView1, imageView2, imageView3, imageView4, imageView5, backgroundView;
    public View rootView;
    public LinearLayout container;

    /**
     * Request codes must stay distinct from each other, from the constant 1 used by slot 1 and
     * from the editor's 20, because onActivityResult tells results apart only by code. 200 is
     * shared by the dialog's change-image action, and 512, 111, 112 and 113 are the direct picks
     * for slots 2 to 5.
     */
    public int imageRequestCode = 200;
    public int imageRequestCode2 = 512;
    public int imageRequestCode3 = 111;
    public int imageRequestCode4 = 112;
    public int imageRequestCode5 = 113;
    /**
     * Each slot has two flags: isImageN marks it as the target of a shared-code result and is
     * cleared once used, and isImageNClick is the tap toggle read by onClick.
     */
    public boolean isImage1 = false;
    public boolean isImage1Click = false;
    public boolean isImage2 = false;
    public boolean isImage2Click = false;
    public boolean isImage3 = false;
    public boolean isImage3Click = false;
    public boolean isImage4 = false;
    public boolean isImage4Click = false;
    public boolean isImage5 = false;
    public boolean isImage5Click = false;

    /**
     * Every slot gets its own instance, and each one starts a drag of whichever view was
     * long-pressed.
     */
    public final class LongClickDragStarter implements OnLongClickListener
    {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is left empty because onDrag reads only the local state, never the
            // clip.
            ClipData dragData=ClipData.newPlainText("", "");

            DragShadowBuilder builder = new DragShadowBuilder(view);

            // The pressed view travels as local state so the drop target knows the source view.
            view.startDrag(dragData, builder, new DragData(view), 0);

            // Returning true consumes the long press, so the framework does not also deliver a
            // click to onClick for the same gesture.
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inflates the layout and wires all five slots, then refills them in two passes: first from
     * the static path strings, then from the gallery list for any slot still without a path. Tags
     * are reset before either pass.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.collage_5_6, container, false);
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.imgbg);

        // The cast requires R.id.image1 to be a TouchImageView in collage_5_6. Every slot gets the
        // same three listeners, so each one is both a drag source and a drop target and all taps
        // reach the one onClick.
        imageView1 = (TouchImageView) rootView.findViewById(R.id.image1);
        imageView1.setOnLongClickListener(new LongClickDragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);

        // Clipping to the outline keeps the image drawn inside the view's outline shape.
        imageView1.setClipToOutline(true);

        // Slot 2 is set up the same way as slot 1.
        imageView2 = (TouchImageView) rootView.findViewById(R.id.image2);
        imageView2.setOnLongClickListener(new LongClickDragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);

        imageView2.setClipToOutline(true);

        // Slot 3 is set up the same way as slot 1.
        imageView3 = (TouchImageView) rootView.findViewById(R.id.image3);
        imageView3.setOnLongClickListener(new LongClickDragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        // Slot 4 is set up the same way as slot 1.
        imageView4 = (TouchImageView) rootView.findViewById(R.id.image4);
        imageView4.setOnLongClickListener(new LongClickDragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        // Slot 5 is set up the same way as slot 1.
        imageView5 = (TouchImageView) rootView.findViewById(R.id.image5);
        imageView5.setOnLongClickListener(new LongClickDragStarter());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);

        imageView5.setClipToOutline(true);

        // Tags are set to "" before the restore blocks so that a slot with no stored path reads as
        // empty in onClick. The blocks below then overwrite the tag wherever a path exists.
        imageView1.setTag("");
        imageView2.setTag("");
        imageView3.setTag("");
        imageView4.setTag("");
        imageView5.setTag("");

        // A stored path is reloaded with loadImage and copied into the tag, so the edit action can
        // hand the same path to the editor. Setting the tag before or after loadImage makes no
        // difference here.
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
        if (!ImageEditingActivity.fifthPath.equalsIgnoreCase("")) {
            imageView5.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fifthPath.toString(), imageView5);
        }

        // A non-empty gallery selection fills the slots: items 0 to 4 land in views 1 to 5, extra
        // items are ignored, and a slot whose path was restored above keeps it, so an edit or a
        // swap survives the view being recreated.
        if (GalleryActivity.imageList.size() != 0) {
            // Exceptions raised while filling are caught so that rootView is still returned. Any
            // slot filled before the exception keeps its image and its stored path.
            try {
                // The five index tests are separate ifs rather than else-ifs, but each requires a
                // different value of i, so at most one branch runs per pass.
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {
                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {

                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        // initialIndex ends up holding the last slot filled. For example, with
                        // three gallery items and no restored paths, slots 1 to 3 are filled and
                        // initialIndex is left at 3.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        // imagePaths gains an entry for every slot filled from the gallery or by a
                        // direct pick. Change-image and editor results replace a slot's image
                        // without adding to it.
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        final x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a((int) 700, (int) 700);

                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);

                        imageRequest.a(imageView1, null);
                        // The tag gets the same string that was stored in firstPath, keeping the
                        // view and the static path in step.
                        imageView1.setTag(GalleryActivity.imageList.get(i).toString());

                        // Every branch sets the click flag for its own slot, so after a multi-pick
                        // each filled view opens the dialog on its first tap.
                        isImage1Click = true;
                    } if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                        // Slot 2 follows the same steps as slot 1, with secondPath and imageView2.
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        final x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a((int) 700, (int) 700);

                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);

                        imageRequest.a(imageView2, null);
                        imageView2.setTag(GalleryActivity.imageList.get(i).toString());
                        isImage2Click = true;



                    } if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        // Slot 3 follows the same steps, with thirdPath and imageView3.
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        final x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a((int) 700, (int) 700);

                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);

                        imageRequest.a(imageView3, null);

                        imageView3.setTag(GalleryActivity.imageList.get(i).toString());

                        isImage3Click = true;


                    } if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        // Slot 4 follows the same steps, with fourthPath and imageView4.
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        final x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a((int) 700, (int) 700);

                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);

                        imageRequest.a(imageView4, null);

                        imageView4.setTag(GalleryActivity.imageList.get(i).toString());

                        isImage4Click = true;



                    } if (i == 4 && ImageEditingActivity.fifthPath.equals("")) {
                        // Slot 5 follows the same steps, with fifthPath and imageView5.
                        File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 5;
                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        final x imageRequest = t.a(getActivity()).a(imgFile);
                        imageRequest.b_4.a((int) 700, (int) 700);

                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);

                        imageRequest.a(imageView5, null);
                        imageView5.setTag(GalleryActivity.imageList.get(i).toString());
                        isImage5Click = true;

                    }
                }
            } catch (Exception e) {
            }

        }

        return rootView;
    }

    /**
     * The request code for a direct pick into slot 1; the other slots use instance fields.
     */
    private static final int imageRequestCode1 = 1;

    /**
     * Picks one of three actions per tap: the gallery picker, the image source dialog, or the
     * dialog when the slot already has a picked Uri. Example for an empty slot 1 with the flag
     * cleared and tag "": the first tap starts the picker with code 1 and sets isImage1Click. A
     * second tap after a successful pick opens the dialog and clears the flag. A third tap finds
     * the flag cleared and image1Uri set, so it opens the dialog again and leaves the flag
     * cleared.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image1:
                // initialIndex records the slot being worked on; the edit action in the dialog reads it to
                // decide which view to send to the editor.
                ImageEditingActivity.initialIndex = 1;

                // Each tap flips the click flag: when it is set the dialog opens and it is
                // cleared, otherwise the picker or the dialog opens and it is set again. The
                // isImage flags, set again from initialIndex when change image is chosen, tell
                // onActivityResult which view a change-image result belongs to.
                if (isImage1Click) {
                    isImage1 = true;
                    isImage2 = false;
                    showImageSourceDialog();
                    isImage1Click = false;
                } else if (image1Uri == null) {
                    // The picker opens only while tagEquals reports that the tag is still ""; a
                    // slot holding a restored or gallery path goes to the dialog instead.
                    if (ImageHelper.tagEquals(imageView1, "")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, imageRequestCode1);

                    } else {
                        showImageSourceDialog();
                    }

                    // The flag is set whether the picker or the dialog opened. If the picker is
                    // cancelled, onActivityResult clears it again so the next tap retries the
                    // pick.
                    isImage1Click = true;


                } else {
                    showImageSourceDialog();
                }

                break;
            case R.id.image2:
                // Slot 2 follows the slot 1 pattern, with a direct-pick code of imageRequestCode2.
                ImageEditingActivity.initialIndex = 2;

                if (isImage2Click) {
                    isImage2 = true;
                    isImage1 = false;
                    showImageSourceDialog();
                    isImage2Click = false;
                } else if (image2Uri == null) {
                    if (ImageHelper.tagEquals(imageView2, "")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, imageRequestCode2);
                    } else {
                        showImageSourceDialog();
                    }

                    isImage2Click = true;

                } else {
                    showImageSourceDialog();
                }

                break;
            case R.id.image3:
                // Slot 3 follows the same pattern, with a direct-pick code of imageRequestCode3.
                ImageEditingActivity.initialIndex = 3;

                if (isImage3Click) {
                    isImage3 = true;
                    isImage2 = false;
                    isImage1 = false;
                    showImageSourceDialog();
                    isImage3Click = false;
                } else if (image3Uri == null) {
                    if (ImageHelper.tagEquals(imageView3, "")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, imageRequestCode3);
                    } else {
                        showImageSourceDialog();
                    }

                    isImage3Click = true;

                } else {
                    showImageSourceDialog();
                }

                break;
            case R.id.image4:
                // Slot 4 follows the same pattern, with a direct-pick code of imageRequestCode4.
                ImageEditingActivity.initialIndex = 4;

                if (isImage4Click) {
                    isImage4 = true;
                    isImage2 = false;
                    isImage1 = false;
                    isImage3 = false;
                    showImageSourceDialog();
                    isImage4Click = false;
                } else if (image4Uri == null) {
                    if (ImageHelper.tagEquals(imageView4, "")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, imageRequestCode4);
                    } else {
                        showImageSourceDialog();
                    }

                    isImage4Click = true;

                } else {
                    showImageSourceDialog();
                }

                break;
            case R.id.image5:
                // Slot 5 follows the same pattern, with a direct-pick code of imageRequestCode5.
                ImageEditingActivity.initialIndex = 5;

                if (isImage5Click) {
                    isImage5 = true;
                    isImage2 = false;
                    isImage1 = false;
                    isImage3 = false;
                    isImage4 = false;
                    showImageSourceDialog();
                    isImage5Click = false;
                } else if (image5Uri == null) {
                    if (ImageHelper.tagEquals(imageView5, "")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, imageRequestCode5);
                    } else {
                        showImageSourceDialog();
                    }

                    isImage5Click = true;

                } else {
                    showImageSourceDialog();
                }

                break;
        }
    }

    // Dialog offering to pick another image from the gallery or to edit the current one.
    public final void showImageSourceDialog() {

        // A new dialog is built on every call. Its actions act on the slot held in
        // ImageEditingActivity.initialIndex when they are tapped, not on the view that opened the
        // dialog.
        final Dialog dialog = new Dialog(getActivity());

        TextView tv_edit1 = (TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog, R.id.txtedit);
        ImageView imageView = dialog.findViewById(R.id.txtcancel);

        LayoutParams lp = new LayoutParams();


        // The window attributes are copied and the width is widened to MATCH_PARENT before the
        // change-image view is looked up; they are set once more after show below.
        ImageHelper.copyWindowAttributes(dialog, lp);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        TextView tv_change_image = (TextView) ImageHelper.findDialogView(Color.TRANSPARENT, ImageHelper.applyWindowAttributes(dialog, lp), dialog, R.id.txtchangeimage);
        tv_change_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The isImage flags route the result; they are set here from initialIndex.
                isImage1 = ImageEditingActivity.initialIndex == 1;
                isImage2 = ImageEditingActivity.initialIndex == 2;
                isImage3 = ImageEditingActivity.initialIndex == 3;
                isImage4 = ImageEditingActivity.initialIndex == 4;
                isImage5 = ImageEditingActivity.initialIndex == 5;
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The result comes back under the shared code 200. For example, with initialIndex
                // 3 only isImage3 is true, so the code-200 branch of onActivityResult loads the
                // picked image into imageView3.
                startActivityForResult(intent, imageRequestCode);

                // The dialog is dismissed right after the pick is started; the result is handled
                // by the fragment, not by the dialog.
                dialog.dismiss();
            }
        });

        tv_edit1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // For the chosen slot, emptyText names the slot for the code-20 result and
                // cachedPath takes the tag as text. Calling toString on the tag gives the path
                // whether it holds a String or a Uri. If initialIndex is outside 1 to 5, no editor
                // starts, but shareReady is still cleared and the dialog still closes.
                if (ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    ImageEditingActivity.cachedPath = imageView1.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                } else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = imageView2.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                } else if (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = imageView3.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                } else if (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = imageView4.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                } else if (ImageEditingActivity.initialIndex == 5) {
                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = imageView5.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);

                }
                // shareReady is cleared before the editor starts; code 20 applies the edited image
                // only if shareReady is true again when the editor returns.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });

        // The cancel view only closes the dialog and changes no state.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // Setting the layout again after show makes the final size MATCH_PARENT wide and
        // WRAP_CONTENT high.
        LayoutParams lp1 = new LayoutParams();
        Window window = dialog.getWindow();

        lp1.copyFrom(window.getAttributes());
        lp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp1);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each per-slot request code fills one view and stores its URI both in the matching static
        // string, for restoring, and in imagePaths. The data null check guards this branch only; the
        // others assume a result with data always comes with RESULT_OK.
        if (requestCode == imageRequestCode1 && resultCode == RESULT_OK && data != null) {
            // initialIndex is set to the slot just filled, so a later dialog action targets it.
            // The tag stores the Uri object, and its toString matches the text saved in firstPath.
            image1Uri = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = image1Uri.toString();
            ImageEditingActivity.imagePaths.add(image1Uri.toString());
            final x imageRequest = t.a(getActivity()).a(image1Uri.toString());
            imageRequest.b_4.a((int) 700, (int) 700);

            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);

            imageRequest.a(imageView1, null);
            imageView1.setTag(image1Uri);

        } else if (requestCode == imageRequestCode2 && resultCode == RESULT_OK) {
            // Slot 2 is handled like slot 1, with secondPath and imageView2.
            image2Uri = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = image2Uri.toString();
            final x imageRequest = t.a(getActivity()).a(image2Uri.toString());
            imageRequest.b_4.a((int) 700, (int) 700);

            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);

            imageRequest.a(imageView2, null);
            imageView2.setTag(image2Uri);
            ImageEditingActivity.imagePaths.add(image2Uri.toString());


        } else if (requestCode == imageRequestCode3 && resultCode == RESULT_OK) {
            // Slot 3 is handled like slot 1, with thirdPath and imageView3.
            image3Uri = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = image3Uri.toString();
            final x imageRequest = t.a(getActivity()).a(image3Uri.toString());
            imageRequest.b_4.a((int) 700, (int) 700);

            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);

            imageRequest.a(imageView3, null);
            imageView3.setTag(image3Uri);
            ImageEditingActivity.imagePaths.add(image3Uri.toString());

        } else if (requestCode == imageRequestCode4 && resultCode == RESULT_OK) {
            // Slot 4 is handled like slot 1, with fourthPath and imageView4.
            image4Uri = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = image4Uri.toString();
            final x imageRequest = t.a(getActivity()).a(image4Uri.toString());
            imageRequest.b_4.a((int) 700, (int) 700);

            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);

            imageRequest.a(imageView4, null);
            imageView4.setTag(image4Uri);
            ImageEditingActivity.imagePaths.add(image4Uri.toString());

        } else if (requestCode == imageRequestCode5 && resultCode == RESULT_OK) {
            // Slot 5 is handled like slot 1, with fifthPath and imageView5.
            image5Uri = data.getData();
            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = image5Uri.toString();
            final x imageRequest = t.a(getActivity()).a(image5Uri.toString());
            imageRequest.b_4.a((int) 700, (int) 700);

            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);

            imageRequest.a(imageView5, null);
            imageView5.setTag(image5Uri);
            ImageEditingActivity.imagePaths.add(image5Uri.toString());

        } else if (requestCode == imageRequestCode1 && resultCode == RESULT_CANCELED) {
            // Clearing the click flag after a cancelled pick makes the next tap on the still-empty
            // slot open the picker again instead of the dialog.
            isImage1Click = false;

        } else if (requestCode == imageRequestCode2 && resultCode == RESULT_CANCELED) {
            isImage2Click = false;

        } else if (requestCode == imageRequestCode3 && resultCode == RESULT_CANCELED) {
            isImage3Click = false;

        } else if (requestCode == imageRequestCode4 && resultCode == RESULT_CANCELED) {
            isImage4Click = false;

        } else if (requestCode == imageRequestCode5 && resultCode == RESULT_CANCELED) {
            isImage5Click = false;

        } else if (requestCode == imageRequestCode && resultCode == RESULT_OK) {
            // Only the first true flag in the chain is used, and change-image sets at most one
            // flag, the one matching initialIndex. The flag is cleared after loading, and a result
            // that arrives with no flag set is dropped.
            if (isImage1) {
                // The picked Uri replaces the slot's Uri, its static path and its tag, so
                // onCreateView restores the new image.
                image1Uri = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = image1Uri.toString();
                final x imageRequest = t.a(getActivity()).a(image1Uri.toString());
                imageRequest.b_4.a((int) 700, (int) 700);

                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);

                imageRequest.a(imageView1, null);
                imageView1.setTag(image1Uri);

                isImage1 = false;
            } else if (isImage2) {
                image2Uri = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = image2Uri.toString();
                final x imageRequest = t.a(getActivity()).a(image2Uri.toString());
                imageRequest.b_4.a((int) 700, (int) 700);

                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);

                imageRequest.a(imageView2, null);
                imageView2.setTag(image2Uri);

                isImage2 = false;
            } else if (isImage3) {
                image3Uri = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = image3Uri.toString();
                final x imageRequest = t.a(getActivity()).a(image3Uri.toString());
                imageRequest.b_4.a((int) 700, (int) 700);

                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);

                imageRequest.a(imageView3, null);
                imageView3.setTag(image3Uri);

                isImage3 = false;
            } else if (isImage4) {
                image4Uri = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = image4Uri.toString();
                final x imageRequest = t.a(getActivity()).a(image4Uri.toString());
                imageRequest.b_4.a((int) 700, (int) 700);

                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);

                imageRequest.a(imageView4, null);
                imageView4.setTag(image4Uri);

                isImage4 = false;
            } else if (isImage5) {
                image5Uri = data.getData();
                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = image5Uri.toString();
                final x imageRequest = t.a(getActivity()).a(image5Uri.toString());
                imageRequest.b_4.a((int) 700, (int) 700);

                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);

                imageRequest.a(imageView5, null);
                imageView5.setTag(image5Uri);

                isImage5 = false;
            }
        } else if (resultCode == RESULT_OK) {
            // Code 20 is the editor started from the image source dialog.
            switch (requestCode) {
                case 20:
                    if (ImageEditingActivity.shareReady) {
                        // emptyText names the target slot. cachedPath, read after the editor
                        // returns, is loaded into that view, placed in its tag and copied into the
                        // slot's path string so a recreated view shows the edited image.
                        if (ImageEditingActivity.emptyText.equals("img1")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView1);
                            imageView1.setTag(ImageEditingActivity.cachedPath);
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
                        } else if (ImageEditingActivity.emptyText.equals("img5")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView5);
                            imageView5.setTag(ImageEditingActivity.cachedPath.toString());
                            // emptyText is cleared once the result is applied, so a repeat result cannot
                            // reach the same slot.
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath;
                        }
                        // shareReady is cleared once the result has been handled, so a later
                        // code-20 result does nothing unless shareReady is set to true again.
                        ImageEditingActivity.shareReady = false;
                    }
            }

        }

    }

    /**
     * Holds the view that started the drag; it travels as the drag's local state.
     */
    public class DragData {
        public View _view;

        public DragData(View view) {
            _view = view;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView target = (ImageView) v;
                // The casts require every drag that reaches a slot to have been started by
                // LongClickDragStarter, because its local state must be a DragData holding an
                // ImageView.
                DragData state = (DragData) event.getLocalState();
                ImageView source = (ImageView) state._view;
                // The source drawable is read before exchangeDrawables runs. The drawable that
                // call returns is then passed to applyDrawable together with the source view,
                // which moves images between the two slots without touching their tags or stored
                // paths here.
                Drawable sourceDrawable = source.getDrawable();
                Drawable previousDrawable = ImageHelper.exchangeDrawables(target, source, sourceDrawable, v);
                ImageHelper.applyDrawable(source, v, previousDrawable);
                break;
            default:
                break;
        }
        return true;
    }
}
