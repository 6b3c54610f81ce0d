/*
 * Runs a five-slot collage screen in which each slot is a touch image view filled from the device
 * gallery, from GalleryActivity.imageList, or from paths kept in static fields of
 * ImageEditingActivity. onCreateView inflates the layout, wires tap, long-press and drop handlers,
 * restores saved paths and fills still-empty slots from the gallery list. Taps reach onClick,
 * which either starts a gallery pick with a per-slot request code or opens showImageOptionsDialog,
 * and every result comes back through onActivityResult. State is shared across calls through this
 * fragment's per-slot pickingImageN and replacingImageN flags and through ImageEditingActivity's
 * static initialIndex, path fields, imagePaths, emptyText, cachedPath and shareReady, so
 * initialIndex must name the slot before the dialog opens. A long press starts a drag carrying
 * DragData, and a drop on another slot exchanges the two images.
 */
package app.collage.fragment;

import android.app.Activity;
import android.app.Dialog;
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

import b.f.a.t;
import b.f.a.x;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.NewEditActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;
import com.ortiz.touchview.TouchImageView;

import java.io.File;

import ui.helper.ImageHelper;

public class CollageFragment17 extends android.app.Fragment implements View.OnClickListener, View.OnDragListener {
        /**
         * Slot views, assigned as TouchImageView in onCreateView; each tag holds the slot's
         * current path or URI, and an empty string while the slot has no image.
         */
        public ImageView imageView1;
        public ImageView imageView2;
        public ImageView imageView3;
        public ImageView imageView4;
        public ImageView imageView5;
        /**
         * Request codes passed to startActivityForResult and matched in onActivityResult: 200 for
         * the dialog's change-image pick, and 512, 111, 112 and 113 for the first pick in slots 2
         * to 5. Slot 1's first pick uses 1 and the edit screen uses 20, so all seven values must
         * stay distinct or one branch would take another slot's result.
         */
        public int PICK_IMAGE_request = 200;
        public int PICK_IMAGE_request2 = 512;
        public int PICK_IMAGE_request3 = 111;
        public int PICK_IMAGE_request4 = 112;
        public int PICK_IMAGE_request5 = 113;

        public LinearLayout containerLayout;

        /**
         * Set only by gallery results in onActivityResult; they stay null for slots filled from
         * restored paths or from GalleryActivity.imageList, and onClick reads null as meaning no
         * pick has happened yet.
         */
        public Uri image1Uri;
        public Uri image2Uri;
        public Uri image3Uri;
        public Uri image4Uri;
        public Uri image5Uri;
        public View rootView;
        /**
         * replacingImageN marks which slot a code-200 result goes to, and onActivityResult tests
         * them in order 1 to 5, so the lowest true flag wins. pickingImageN is the per-slot toggle
         * read by onClick.
         */
        public boolean replacingImage1 = false;
        public boolean pickingImage1 = false;
        public boolean replacingImage2 = false;
        public boolean pickingImage2 = false;
        public boolean replacingImage3 = false;
        public boolean pickingImage3 = false;
        public boolean replacingImage4 = false;
        public boolean pickingImage4 = false;
        public boolean replacingImage5 = false;
        public boolean pickingImage5 = false;

        public ImageView imgbg;

        /**
         * Options dialog for the slot in ImageEditingActivity.initialIndex. "Change image" starts
         * a gallery pick with code 200, and the slot to replace is chosen later by the flags it
         * sets from initialIndex. The edit choice opens NewEditActivity with code 20.
         */
        public final void showImageOptionsDialog() {
            final Dialog dialog = new Dialog(getActivity());
            TextView txtEdit = (TextView) ImageHelper.setUpDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.custom_dialog, R.id.txtedit);
            ImageView txtcancel = (ImageView) dialog.findViewById( R.id.txtcancel );

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            ImageHelper.copyWindowAttributes(dialog, params);
            params.width = -1;
            TextView text_change_img = (TextView) ImageHelper.findDialogView(Color.TRANSPARENT, ImageHelper.applyWindowAttributes(dialog, params), dialog, R.id.txtchangeimage);
            text_change_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each line is a plain assignment, so all five flags are rewritten at once:
                    // with initialIndex 3 only replacingImage3 ends up true. This clears flags
                    // left over from earlier taps; if initialIndex is outside 1 to 5, all five
                    // become false and a code-200 result updates no slot.
                    replacingImage1 = ImageEditingActivity.initialIndex == 1;
                    replacingImage2 = ImageEditingActivity.initialIndex == 2;
                    replacingImage3 = ImageEditingActivity.initialIndex == 3;
                    replacingImage4 = ImageEditingActivity.initialIndex == 4;
                    replacingImage5 = ImageEditingActivity.initialIndex == 5;
                    // ACTION_PICK on the external images URI lets the user choose one image; its
                    // URI comes back in the intent data under code 200.
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, PICK_IMAGE_request);
                    dialog.dismiss();
                }
            });
            txtEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only one branch runs, chosen by initialIndex. It records the slot name in
                    // emptyText and the slot's tag text in cachedPath before NewEditActivity
                    // starts. getTag() is never null here because onCreateView gives every slot an
                    // empty-string tag first; for an empty slot cachedPath becomes "".
                    if(ImageEditingActivity.initialIndex == 1)
                    {
                        ImageEditingActivity.emptyText = "img1";
                        ImageEditingActivity.cachedPath = imageView1.getTag().toString();
                        startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                    }
                    else if(ImageEditingActivity.initialIndex == 2)
                    {
                        ImageEditingActivity.emptyText = "img2";
                        ImageEditingActivity.cachedPath = imageView2.getTag().toString();
                        startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                    }
                    else if(ImageEditingActivity.initialIndex == 3)
                    {
                        ImageEditingActivity.emptyText = "img3";
                        ImageEditingActivity.cachedPath = imageView3.getTag().toString();
                        startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                    }
                    else if(ImageEditingActivity.initialIndex == 4)
                    {
                        ImageEditingActivity.emptyText = "img4";
                        ImageEditingActivity.cachedPath = imageView4.getTag().toString();
                        startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                    }
                    else if(ImageEditingActivity.initialIndex == 5)
                    {
                        ImageEditingActivity.emptyText = "img5";
                        ImageEditingActivity.cachedPath = imageView5.getTag().toString();
                        startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                    }

                    // The code-20 branch in onActivityResult acts only if shareReady is true when
                    // the result arrives. Clearing it here stops a true value left from an earlier
                    // edit from applying this one; it is cleared even when no branch above started
                    // an activity.
                    ImageEditingActivity.shareReady = false;
                    dialog.dismiss();
                }
            });

            txtcancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // The attributes are read back from the window after show(), then width and height are
            // set again and reapplied.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            // This makes the dialog take up the full width
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // WRAP_CONTENT lets the dialog be only as tall as its layout.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        /**
         * Dispatches on request code and result. The first-pick codes 1, 512, 111, 112 and 113
         * fill their own slots, cancelled picks lower the matching pickingImage flag, code 200
         * replaces the slot marked by a replacing flag, and code 20 applies an edit. The branches
         * are tested in that order. A cancelled code-200 pick matches no branch and leaves the
         * replacing flags as they were; the next change-image tap rewrites them anyway.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);
            // The first image is picked with request code 1
            if (requestCode == 1 && resultCode == Activity.RESULT_OK && intent != null) {

                // The first pick for a slot stores the URI, makes this slot the current index,
                // stores its path in the matching static path field and appends the text to
                // imagePaths. A later code-200 replacement updates the path field but does not
                // append, so imagePaths gains one entry per first pick.
                image1Uri = intent.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = image1Uri.toString();
                ImageEditingActivity.imagePaths.add(image1Uri.toString());
                // The request chain is built from the URI text and ends with imageView1 as its
                // target. The tag then holds the Uri object rather than a string, so code that
                // reads tags uses toString() or ImageHelper rather than a cast.
                x request = t.a(getActivity()).a(image1Uri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView1, null);
                imageView1.setTag(image1Uri);
            } else if (requestCode == PICK_IMAGE_request2 && resultCode == Activity.RESULT_OK) {
                // Same steps as slot 1, with slot 2's URI field, path field and view.
                image2Uri = intent.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = image2Uri.toString();

                x request = t.a(getActivity()).a(image2Uri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView2, null);
                imageView2.setTag(image2Uri);
                ImageEditingActivity.imagePaths.add(image2Uri.toString());
            } else if (requestCode == PICK_IMAGE_request3 && resultCode == Activity.RESULT_OK) {
                image3Uri = intent.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = image3Uri.toString();
                x request = t.a(getActivity()).a(image3Uri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView3, null);
                imageView3.setTag(image3Uri);
                ImageEditingActivity.imagePaths.add(image3Uri.toString());
            } else if (requestCode == PICK_IMAGE_request4 && resultCode == Activity.RESULT_OK) {
                image4Uri = intent.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = image4Uri.toString();
                x request = t.a(getActivity()).a(image4Uri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView4, null);
                imageView4.setTag(image4Uri);
                ImageEditingActivity.imagePaths.add(image4Uri.toString());
            } else if (requestCode == PICK_IMAGE_request5 && resultCode == Activity.RESULT_OK) {
                image5Uri = intent.getData();
                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = image5Uri.toString();
                x request = t.a(getActivity()).a(image5Uri.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView5, null);
                imageView5.setTag(image5Uri);
                ImageEditingActivity.imagePaths.add(image5Uri.toString());
            } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
                pickingImage1 = false;
            } else if (requestCode == PICK_IMAGE_request2 && resultCode == Activity.RESULT_CANCELED) {
                pickingImage2 = false;
            } else if (requestCode == PICK_IMAGE_request3 && resultCode == Activity.RESULT_CANCELED) {
                pickingImage3 = false;
            } else if (requestCode == PICK_IMAGE_request4 && resultCode == Activity.RESULT_CANCELED) {
                pickingImage4 = false;
            } else if (requestCode == PICK_IMAGE_request5 && resultCode == Activity.RESULT_CANCELED) {
                pickingImage5 = false;
            } else if (requestCode == PICK_IMAGE_request && resultCode == Activity.RESULT_OK) {
                if (replacingImage1) {

                    image1Uri = intent.getData();
                    ImageEditingActivity.initialIndex = 1;
                    ImageEditingActivity.firstPath = image1Uri.toString();
                    x request = t.a(getActivity()).a(image1Uri.toString());
                    request.b_4.a(700, 700);
                    request.b(R.mipmap.ic_launcher);
                    request.a(R.mipmap.ic_launcher);
                    request.a(imageView1, null);
                    imageView1.setTag(image1Uri);
                    replacingImage1 = false;
                } else if (replacingImage2) {
                    image2Uri =  intent.getData();
                    ImageEditingActivity.initialIndex = 2;
                    ImageEditingActivity.secondPath = image2Uri.toString();
                    x request = t.a(getActivity()).a(image2Uri.toString());
                    request.b_4.a(700, 700);
                    request.b(R.mipmap.ic_launcher);
                    request.a(R.mipmap.ic_launcher);
                    request.a(imageView2, null);
                    imageView2.setTag(image2Uri);
                    replacingImage2 = false;
                } else if (replacingImage3) {
                    image3Uri = intent.getData();
                    ImageEditingActivity.initialIndex = 3;
                    ImageEditingActivity.thirdPath = image3Uri.toString();
                    x request = t.a(getActivity()).a(image3Uri.toString());
                    request.b_4.a(700, 700);
                    request.b(R.mipmap.ic_launcher);
                    request.a(R.mipmap.ic_launcher);
                    request.a(imageView3, null);
                    imageView3.setTag(image3Uri);
                    replacingImage3 = false;
                } else if (replacingImage4) {
                    image4Uri = intent.getData();
                    ImageEditingActivity.initialIndex = 4;
                    ImageEditingActivity.fourthPath = image4Uri.toString();
                    x request = t.a(getActivity()).a(image4Uri.toString());
                    request.b_4.a(700, 700);
                    request.b(R.mipmap.ic_launcher);
                    request.a(R.mipmap.ic_launcher);
                    request.a(imageView4, null);
                    imageView4.setTag(image4Uri);
                    replacingImage4 = false;
                } else if (replacingImage5) {
                    image5Uri = intent.getData();
                    ImageEditingActivity.initialIndex = 5;
                    ImageEditingActivity.fifthPath = image5Uri.toString();
                    x request = t.a(getActivity()).a(image5Uri.toString());
                    request.b_4.a(700, 700);
                    request.b(R.mipmap.ic_launcher);
                    request.a(R.mipmap.ic_launcher);
                    request.a(imageView5, null);
                    imageView5.setTag(image5Uri);
                    replacingImage5 = false;
                }
            }
            else if( resultCode == Activity.RESULT_OK)
            {
                // Result of NewEditActivity
                if (requestCode == 20) {
                    // The result applies only if shareReady is true when it arrives;
                    // showImageOptionsDialog cleared it before launching the edit screen, and it
                    // is cleared again below once the result is handled.
                    if (ImageEditingActivity.shareReady) {

                        // emptyText names the slot that was sent for editing. It is reset to an
                        // empty string so a later result with code 20 cannot update the same slot
                        // again by mistake. Each branch also stores cachedPath as the slot's path.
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
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath;
                        }
                        ImageEditingActivity.shareReady = false;
                    }

                }
            }
        }

        @Override
        public void onClick(View view) {
            // Each slot runs a two-state toggle. With no image the first tap opens the gallery, or
            // the dialog if a tag is already set, and raises the slot's flag. A tap while the flag
            // is raised opens the dialog and marks the slot as the target of the code-200 pick.
            switch (view.getId()) {
                case R.id.image1:
                    // initialIndex is set before any dialog opens, because the dialog's change and
                    // edit handlers both pick their slot from it.
                    ImageEditingActivity.initialIndex = 1;
                    if (pickingImage1) {
                        replacingImage1 = true;
                        replacingImage2 = false;
                        showImageOptionsDialog();
                        pickingImage1 = false;
                        return;
                    }
                    // Worked trace for an empty slot 1: the first tap finds pickingImage1 false,
                    // image1Uri null and tag "", so it starts the pick with code 1 and raises
                    // pickingImage1. A successful result sets image1Uri. The second tap sees the
                    // raised flag, opens the dialog and lowers it. A third tap skips both tests
                    // and opens the dialog through the last call.
                    if (image1Uri == null) {
                        // The empty string is the initial tag set in onCreateView. A tag from a
                        // restored or gallery-list path fails this test, so such a slot opens the
                        // dialog instead of the gallery.
                        if (ImageHelper.tagEquals(imageView1, "")) {
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(galleryIntent, 1);
                        } else
                            showImageOptionsDialog();
                        pickingImage1 = true;
                        return;
                    }
                    showImageOptionsDialog();
                    return;

                // Same toggle as slot 1, but the first pick is sent with PICK_IMAGE_request2.
                case R.id.image2:
                    ImageEditingActivity.initialIndex = 2;
                    if (pickingImage2) {
                        replacingImage2 = true;
                        replacingImage1 = false;
                        showImageOptionsDialog();
                        pickingImage2 = false;
                        return;
                    }
                    if (image2Uri == null) {
                        if (ImageHelper.tagEquals(imageView2, "")) {
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(galleryIntent, PICK_IMAGE_request2);
                        } else
                            showImageOptionsDialog();
                        pickingImage2 = true;
                        return;
                    }
                    showImageOptionsDialog();
                    return;
                // Same toggle, with PICK_IMAGE_request3 for the first pick.
                case R.id.image3:
                    ImageEditingActivity.initialIndex = 3;
                    if (pickingImage3) {
                        replacingImage2 = false;
                        replacingImage1 = false;
                        replacingImage3 = true;
                        showImageOptionsDialog();
                        pickingImage3 = false;
                        return;

                    }
                    if (image3Uri == null) {
                        if (ImageHelper.tagEquals(imageView3, "")) {
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(galleryIntent, PICK_IMAGE_request3);
                        } else
                            showImageOptionsDialog();
                        pickingImage3 = true;
                        return;
                    }
                    showImageOptionsDialog();
                    return;
                // Same toggle, with PICK_IMAGE_request4 for the first pick.
                case R.id.image4:
                    ImageEditingActivity.initialIndex = 4;
                    if (pickingImage4) {
                        replacingImage2 = false;
                        replacingImage1 = false;
                        replacingImage3 = false;
                        replacingImage4 = true;
                        showImageOptionsDialog();
                        pickingImage4 = false;
                        return;

                    }
                    if (image4Uri == null) {
                        if (ImageHelper.tagEquals(imageView4, "")) {
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(galleryIntent, PICK_IMAGE_request4);
                        } else
                            showImageOptionsDialog();
                        pickingImage4 = true;
                        return;
                    }
                    showImageOptionsDialog();
                    return;
                // Same toggle, with PICK_IMAGE_request5 for the first pick.
                case R.id.image5:
                    ImageEditingActivity.initialIndex = 5;
                    if (pickingImage5) {
                        replacingImage2 = false;
                        replacingImage1 = false;
                        replacingImage3 = false;
                        replacingImage4 = false;

                        replacingImage5 = true;
                        showImageOptionsDialog();
                        pickingImage5 = false;
                        return;

                    }
                    if (image5Uri == null) {
                        if (ImageHelper.tagEquals(imageView5, "")) {
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(galleryIntent, PICK_IMAGE_request5);
                        } else
                            showImageOptionsDialog();
                        pickingImage5 = true;
                        return;
                    }
                    showImageOptionsDialog();
                    return;
                // Only the five slot views register this listener, so any other id does nothing.
                default:
                    return;
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // The layout must contain the five slot ids, fl_Container_Fragment and imgbg;
            // findViewById returns null for a missing id, and the calls on the slot views below
            // would then fail.
            rootView = inflater.inflate(R.layout.collage_5_8, container, false);

            containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

            imgbg = (ImageView) rootView.findViewById(R.id.imgbg);
            // The cast to TouchImageView requires the layout to declare each slot as that class.
            // Each slot gets its own long-press listener, and every slot uses this fragment as its
            // click and drop listener.
            imageView1 = (TouchImageView) rootView.findViewById(R.id.image1);
            imageView1.setOnLongClickListener(new LongClickDragListener());
            imageView1.setOnClickListener(this);
            imageView1.setOnDragListener(this);
            // Clipping to the outline keeps the image drawn inside the view's outline shape.
            imageView1.setClipToOutline(true);

            imageView2 = (TouchImageView) rootView.findViewById(R.id.image2);
            imageView2.setOnLongClickListener(new LongClickDragListener());
            imageView2.setOnClickListener(this);
            imageView2.setOnDragListener(this);
            imageView2.setClipToOutline(true);

            imageView3 = (TouchImageView) rootView.findViewById(R.id.image3);
            imageView3.setOnLongClickListener(new LongClickDragListener());
            imageView3.setOnClickListener(this);
            imageView3.setOnDragListener(this);
            imageView3.setClipToOutline(true);

            imageView4 = (TouchImageView) rootView.findViewById(R.id.image4);
            imageView4.setOnLongClickListener(new LongClickDragListener());
            imageView4.setOnClickListener(this);
            imageView4.setOnDragListener(this);
            imageView4.setClipToOutline(true);

            imageView5 = (TouchImageView) rootView.findViewById(R.id.image5);
            imageView5.setOnLongClickListener(new LongClickDragListener());
            imageView5.setOnClickListener(this);
            imageView5.setOnDragListener(this);
            imageView5.setClipToOutline(true);

            // Every tag starts as an empty string, so no tag is null. The edit handler's
            // getTag().toString() and onClick's empty-tag test both depend on this.
            imageView1.setTag("");
            imageView2.setTag("");
            imageView3.setTag("");
            imageView4.setTag("");
            imageView5.setTag("");

            // The static path fields outlive this view, so a recreated fragment shows the same
            // images. An empty string means the slot is empty, and the fields must not be null or
            // equalsIgnoreCase would throw. Restored slots are not appended to imagePaths again.
            if(!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
                imageView1.setTag(ImageEditingActivity.firstPath);
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), imageView1);}
            if(!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.secondPath.toString(), imageView2);
                imageView2.setTag(ImageEditingActivity.secondPath );}
            if(!ImageEditingActivity.thirdPath.equalsIgnoreCase("")){ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), imageView3);
                imageView3.setTag(ImageEditingActivity.thirdPath);}
            if(!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {imageView4.setTag(ImageEditingActivity.fourthPath);
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fourthPath.toString(), imageView4);}
            if(!ImageEditingActivity.fifthPath.equalsIgnoreCase("")) {imageView5.setTag(
                    ImageEditingActivity.fifthPath);
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fifthPath.toString(), imageView5);}


            // Images chosen in GalleryActivity fill slots 1 to 5 in list order, and entries after
            // the fifth are ignored. A slot whose path was restored just above keeps it, so an
            // edit or a swap survives the view being recreated; only empty slots are loaded and
            // appended to imagePaths.
            if(GalleryActivity.imageList.size() != 0) {
                // Any exception stops the loop and is swallowed, so slots filled before it keep
                // their images. For example, a failure on the third entry leaves slots 1 and 2
                // filled and slots 3 to 5 as they were.
                try {
                    for (int i= 0; i< GalleryActivity.imageList.size(); i++) {
                        // Each branch also sets initialIndex, so after the loop it names the last
                        // slot filled here. With three entries and firstPath already set, slots 2
                        // and 3 are filled and initialIndex ends at 3.
                        if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                            // Here the request chain gets a File built from the entry text, while
                            // restored slots go through ImageEditingActivity.loadImage with the
                            // path string. The tag is the plain path string, and the slot's URI
                            // field stays null.
                            File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                            ImageEditingActivity.initialIndex = 1;
                            ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                            x request = t.a(getActivity()).a(imgFile);
                            request.b_4.a(700, 700);
                            request.b(R.mipmap.ic_launcher);
                            request.a(R.mipmap.ic_launcher);
                            request.a(imageView1, null);
                            imageView1.setTag(GalleryActivity.imageList.get(i).toString());
                            // Every filled slot raises its own toggle pickingImageN, so the next tap
                            // on it opens the dialog.
                            pickingImage1 = true;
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
                            request.a(imageView2, null);
                            imageView2.setTag(GalleryActivity.imageList.get(i).toString());
                            pickingImage2 = true;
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
                            request.a(imageView3, null);
                            imageView3.setTag(GalleryActivity.imageList.get(i).toString());
                            pickingImage3 = true;
                        }if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                            File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                            ImageEditingActivity.initialIndex = 4;
                            ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                            x request = t.a(getActivity()).a(imgFile);
                            request.b_4.a(700, 700);
                            request.b(R.mipmap.ic_launcher);
                            request.a(R.mipmap.ic_launcher);
                            request.a(imageView4, null);
                            imageView4.setTag(GalleryActivity.imageList.get(i).toString());
                            pickingImage4 = true;
                        }if (i == 4 && ImageEditingActivity.fifthPath.equals("")) {
                            File imgFile = new File(GalleryActivity.imageList.get(i).toString());
                            ImageEditingActivity.initialIndex = 5;
                            ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(i).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                            x request = t.a(getActivity()).a(imgFile);
                            request.b_4.a(700, 700);
                            request.b(R.mipmap.ic_launcher);
                            request.a(R.mipmap.ic_launcher);
                            request.a(imageView5, null);
                            imageView5.setTag(GalleryActivity.imageList.get(i).toString());
                            pickingImage5 = true;
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            return rootView;
        }

        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
                // Only the five slot views register this listener, so the cast holds for any drop.
                ImageView targetView = (ImageView) view;
                // The local state is the DragData created in onLongClick, so a drag started any
                // other way would fail this cast.
                ImageView draggedView = (ImageView) ((DragData) dragEvent.getLocalState()).view;
                // The drawables, tags and shared path fields are swapped; the URIs are not, so
                // after a swap they still refer to the image that was in each slot before.
                ImageHelper.applyDrawable(draggedView, view, ImageHelper.exchangeDrawables(targetView, draggedView, draggedView.getDrawable(), view));
            }
            return true;
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        /**
         * Starts a drag with an empty plain-text clip, a shadow drawn from the pressed view and a
         * DragData naming the source slot; onDrag reads that local state to find the source.
         */
        public final class LongClickDragListener implements View.OnLongClickListener {
            public LongClickDragListener() {
            }

            @Override
            public boolean onLongClick(View view) {
                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new CollageFragment17.DragData(view), 0);
                // Returning true consumes the long press, so releasing the finger does not also
                // fire onClick for the slot.
                return true;
            }
        }

        /**
         * Holds the dragged slot view as the drag's local state, so the drop target can read the
         * source view directly rather than parsing clip data.
         */
        public class DragData {
            public View view;

            public DragData(View view) {
                this.view = view;
            }
        }




}
