/*
 * Runs a six-slot photo collage screen in which each slot is an image view that starts empty. A
 * slot can be filled from the system image picker or from a list prepared by the gallery screen,
 * and it offers a dialog to replace or edit its picture. Chosen images are kept in static fields
 * of ImageEditingActivity: one path per slot, the imagePaths list, the current slot number
 * initialIndex and the edit hand-off fields, so onCreateView can restore the slots when the view
 * is rebuilt. A tap goes from onClick either to a picker launch or to showOptionsDialog, and the
 * result comes back through onActivityResult, which tells slots apart by request code or, for the
 * shared replace code, by the replaceImageN flags. A long press drags a slot's picture, and onDrag
 * passes the source and target views to the helper when it is dropped on another slot.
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

import b.f.a.t;
import b.f.a.x;
import ui.helper.ImageHelper;

import java.io.File;

/**
 * Serves as the click listener and the drag listener for all six slots. onCreateView registers
 * this same instance on every slot view, so the handlers tell slots apart by view id or by the
 * view passed in.
 */
public class CollageEditorFragment extends Fragment implements View.OnClickListener,View.OnDragListener {

    /**
     * Slot views, assigned in onCreateView from the inflated layout. They are null until then, and
     * onClick, the dialog buttons and onActivityResult all use them without a check.
     */
    public ImageView imageView1, imageView2, imageView3, imageView4,
            imageView5, imageView6;

    @Override
    public void onClick(View v) {
        // Each case first stores its slot number in ImageEditingActivity.initialIndex. The options
        // dialog's buttons read that value later to know which slot they act on.
        switch (v.getId()) {
            case R.id.image1:
                ImageEditingActivity.initialIndex = 1;
                // pickingImage1 works as a one-tap marker. It is set when a tap on a slot without
                // a Uri starts a pick or opens the dialog, and by the gallery fill in
                // onCreateView. The next tap while it is set opens the dialog and clears it.
                // Trace: the first tap on an empty slot launches the picker and sets the flag.
                // After a successful pick the next tap lands here, and later taps reach the final
                // else because imageUri1 is no longer null.
                if (pickingImage1) {
                    replaceImage1 = true;
                    replaceImage2 = false;
                    showOptionsDialog();
                    pickingImage1 = false;
                } else if (imageUri1 == null) {

                    // onCreateView sets the tag to the empty string, and it is replaced by a Uri
                    // or a path whenever an image is loaded, so this check decides whether the
                    // slot already shows something. A slot filled from a restored path or from the
                    // gallery has a tag but no Uri, so it gets the dialog instead of the picker.
                    if (ImageHelper.tagEquals(imageView1, "")) {

                        Intent intent1 = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Slot 1 uses the literal request code 1, which onActivityResult matches
                        // again. The other slots use the requestImageN fields.
                        startActivityForResult(intent1, 1);
                    } else {
                        showOptionsDialog();
                    }
                    // Set even when the dialog was shown instead of the picker, so the next tap
                    // takes the first branch. A cancelled pick clears it again in
                    // onActivityResult.
                    pickingImage1 = true;
                } else {
                    // Once a picked Uri is stored, every further tap on this slot opens the
                    // options dialog.
                    showOptionsDialog();
                }
                break;
            case R.id.image2:
                ImageEditingActivity.initialIndex = 2;
                // Only replaceImage1 is cleared here.
                if (pickingImage2) {
                    replaceImage2 = true;
                    replaceImage1 = false;
                    showOptionsDialog();
                    pickingImage2 = false;
                } else if (imageUri2 == null) {
                    if (ImageHelper.tagEquals(imageView2, "")) {
                        Intent intent1 = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // requestImage2 (512) routes this result to the slot-2 branch in
                        // onActivityResult.
                        startActivityForResult(intent1, requestImage2);
                    } else {
                        showOptionsDialog();
                    }
                    pickingImage2 = true;
                } else {
                    showOptionsDialog();
                }
                break;
            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                // From slot 3 onward, the pickingImageN branches clear the replace flags of the
                // lower-numbered slots before setting their own. The dialog's Change image button
                // resets all six from initialIndex in any case.
                if (pickingImage3) {
                    replaceImage2 = false;
                    replaceImage1 = false;
                    replaceImage3 = true;
                    showOptionsDialog();
                    pickingImage3 = false;
                } else if (imageUri3 == null) {

                    if (ImageHelper.tagEquals(imageView3, "")) {
                        Intent intent1 = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent1, requestImage3);
                    } else {
                        showOptionsDialog();
                    }
                    pickingImage3 = true;
                } else {
                    showOptionsDialog();
                }

                break;
            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (pickingImage4) {
                    replaceImage2 = false;
                    replaceImage1 = false;
                    replaceImage3 = false;
                    replaceImage4 = true;
                    showOptionsDialog();
                    pickingImage4 = false;
                } else if (imageUri4 == null) {

                    if (ImageHelper.tagEquals(imageView4, "")) {
                        Intent intent1 = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent1, requestImage4);
                    } else {
                        showOptionsDialog();
                    }
                    pickingImage4 = true;
                } else {
                    showOptionsDialog();
                }

                break;
            case R.id.image5:
                ImageEditingActivity.initialIndex = 5;
                if (pickingImage5) {
                    replaceImage2 = false;
                    replaceImage1 = false;
                    replaceImage3 = false;
                    replaceImage4 = false;
                    replaceImage5 = true;
                    showOptionsDialog();
                    pickingImage5 = false;
                } else if (imageUri5 == null) {

                    if (ImageHelper.tagEquals(imageView5, "")) {

                        Intent intent1 = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent1, requestImage5);
                    } else {
                        showOptionsDialog();
                    }
                    pickingImage5 = true;
                } else {
                    showOptionsDialog();
                }

                break;
            case R.id.image6:
                ImageEditingActivity.initialIndex = 6;
                if (pickingImage6) {
                    replaceImage2 = false;
                    replaceImage1 = false;
                    replaceImage3 = false;
                    replaceImage4 = false;
                    replaceImage5 = false;
                    replaceImage6 = true;
                    showOptionsDialog();
                    pickingImage6 = false;
                } else if (imageUri6 == null) {

                    if (ImageHelper.tagEquals(imageView6, "")) {
                        Intent intent1 = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent1, requestImage6);
                    } else {
                        showOptionsDialog();
                    }
                    pickingImage6 = true;
                } else {
                    showOptionsDialog();
                }

                break;
            // onCreateView registers this listener only on the six slot views, so any other id is
            // ignored.
            default:
                break;
        }

    }

    /**
     * Builds and shows the per-slot dialog with Change image, Edit and a cancel control. No
     * reference to the dialog is kept, and each button handler dismisses it after acting. The
     * target slot is not passed in; each button reads ImageEditingActivity.initialIndex when it is
     * pressed.
     */
    public final void showOptionsDialog() {
        final Dialog dialog = new Dialog(getActivity());

        Window window;
        // The helper's return value is cast and used as the Edit control. txtcancel is then looked
        // up directly on the same dialog, so both ids must exist in R.layout.custom_dialog.
        TextView txtEdit = (TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog, R.id.txtedit);
        ImageView txtCancel = (ImageView) dialog.findViewById(R.id.txtcancel);
        // The attributes are copied from the dialog and widened to MATCH_PARENT before the helpers
        // apply them. The Change image view is obtained through that same helper chain.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, wmlp);
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        TextView changeImage = (TextView) ImageHelper.findDialogView(Color.TRANSPARENT,
                ImageHelper.applyWindowAttributes(dialog, wmlp), dialog, R.id.txtchangeimage);
        // Change image always uses the shared pickRequestCode. Which slot receives the result
        // depends only on the replaceImageN flags, set here for the slot this dialog was opened for.
        changeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                replaceImage1 = ImageEditingActivity.initialIndex == 1;
                replaceImage2 = ImageEditingActivity.initialIndex == 2;
                replaceImage3 = ImageEditingActivity.initialIndex == 3;
                replaceImage4 = ImageEditingActivity.initialIndex == 4;
                replaceImage5 = ImageEditingActivity.initialIndex == 5;
                replaceImage6 = ImageEditingActivity.initialIndex == 6;
                Intent intent1 = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // pickRequestCode (200) differs from every per-slot code, so onActivityResult
                // routes this result to the replace branch rather than to a first-pick branch.
                startActivityForResult(intent1,pickRequestCode);
                dialog.dismiss();

            }
        });
        txtEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The Edit hand-off goes through static fields. emptyText names the slot as img1
                // to img6 for onActivityResult to match, and cachedPath takes the slot's current
                // tag as a string, so a Uri tag becomes its string form. Request code 20 is
                // handled in the RESULT_OK switch at the end of onActivityResult, not by a branch
                // of its own.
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
                } else if (ImageEditingActivity.initialIndex == 6) {
                    ImageEditingActivity.emptyText = "img6";
                    ImageEditingActivity.cachedPath = imageView6.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class), 20);
                }
                // Cleared after the launch for every index, including one outside 1 to 6 that
                // starts nothing. The code-20 result is applied only if shareReady is true again
                // by the time it arrives.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // The size is set a second time after show(). getWindow is read only now, so the
        // attributes copied are those of the displayed window, which then fills the screen width
        // and is only as tall as its content.
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
    }

    public LinearLayout containerLayout;
    public View rootView;
    public ImageView backgroundImage;


    /**
     * Empty public no-argument constructor, which the framework needs to recreate the fragment.
     * All per-instance state starts from the field initializers.
     */
    public CollageEditorFragment() {
    }

    /**
     * Request codes for the first pick of slots 2 to 6; slot 1 uses 1. Together with
     * pickRequestCode and the edit code 20, all eight values are distinct, which lets
     * onActivityResult match a result to its slot by code alone.
     */
    public int requestImage2 = 512, requestImage3 = 111, requestImage4 = 112, requestImage5 = 113,
            requestImage6 = 114;
    /**
     * Shared code for every Change image pick. Its result is routed by the replaceImageN flags
     * instead of by code.
     */
    public int pickRequestCode = 200;

    /**
     * Uri of the image last picked for each slot. It stays null until the picker returns one, and
     * in onClick it decides whether a tap launches the picker or the dialog. Slots filled from a
     * restored path or from the gallery keep a null Uri.
     */
    public Uri imageUri1, imageUri2, imageUri3, imageUri4, imageUri5, imageUri6;

    /**
     * replaceImageN marks the slot that a pickRequestCode result should go to and is cleared when
     * used. pickingImageN is the one-tap marker used by onClick. All of these start false for each
     * new fragment instance, while the paths in ImageEditingActivity are static and outlive it.
     */
    public boolean replaceImage1 = false, pickingImage1 = false, replaceImage2 = false, pickingImage2 = false,
            replaceImage3 = false, pickingImage3 = false, replaceImage4 = false, pickingImage4 = false,
            replaceImage5 = false, pickingImage5 = false, replaceImage6 = false, pickingImage6 = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branch order matters: the per-slot OK cases come first, then the per-slot cancel cases,
        // then the shared replace code, and only then the generic RESULT_OK switch for code 20. A
        // successful code-1 result with null data skips this case, matches none of the others and
        // reaches the final switch, which ignores code 1.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK
                && null != data) {
            // The picked Uri is stored in three places: the field, the slot's path in
            // ImageEditingActivity (read back by onCreateView) and the imagePaths list. The view's
            // tag is set as well, so the dialog's Edit button can read it.
            imageUri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = imageUri1.toString();
            ImageEditingActivity.imagePaths.add(imageUri1.toString());
            // The same call chain on the returned request, ending with the slot view as argument,
            // is repeated for every picker and gallery load in this class.
            x request = t.a(getActivity())
                    .a(imageUri1.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView1, null);
            // Once the tag holds the Uri, the empty-tag check in onClick no longer matches this
            // slot.
            imageView1.setTag(imageUri1);

        } else if (requestCode == requestImage2 && resultCode == Activity.RESULT_OK) {
            imageUri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = imageUri2.toString();
            x request = t.a(getActivity())
                    .a(imageUri2.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView2, null);
            imageView2.setTag(imageUri2);
            ImageEditingActivity.imagePaths.add(imageUri2.toString());

        } else if (requestCode == requestImage3 && resultCode == Activity.RESULT_OK) {
            imageUri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = imageUri3.toString();
            x request = t.a(getActivity())
                    .a(imageUri3.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView3, null);
            imageView3.setTag(imageUri3);
            ImageEditingActivity.imagePaths.add(imageUri3.toString());

        } else if (requestCode == requestImage4 && resultCode == Activity.RESULT_OK) {
            imageUri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = imageUri4.toString();
            x request = t.a(getActivity())
                    .a(imageUri4.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView4, null);
            imageView4.setTag(imageUri4);
            ImageEditingActivity.imagePaths.add(imageUri4.toString());

        } else if (requestCode == requestImage5 && resultCode == Activity.RESULT_OK) {
            imageUri5 = data.getData();
            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = imageUri5.toString();
            x request = t.a(getActivity())
                    .a(imageUri5.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView5, null);
            imageView5.setTag(imageUri5);
            ImageEditingActivity.imagePaths.add(imageUri5.toString());

        } else if (requestCode == requestImage6 && resultCode == Activity.RESULT_OK) {
            imageUri6 = data.getData();
            ImageEditingActivity.initialIndex = 6;
            ImageEditingActivity.sixthPath = imageUri6.toString();
            x request = t.a(getActivity())
                    .a(imageUri6.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView6, null);
            imageView6.setTag(imageUri6);
            ImageEditingActivity.imagePaths.add(imageUri6.toString());

        }

        else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled first pick clears the one-tap marker. The slot still has no Uri and an
            // empty tag, so the next tap opens the picker again instead of the dialog.
            pickingImage1 = false;

        } else if (requestCode == requestImage2 && resultCode == Activity.RESULT_CANCELED) {
            pickingImage2 = false;

        } else if (requestCode == requestImage3 && resultCode == Activity.RESULT_CANCELED) {
            pickingImage3 = false;

        } else if (requestCode == requestImage4 && resultCode == Activity.RESULT_CANCELED) {
            pickingImage4 = false;

        } else if (requestCode == requestImage5 && resultCode == Activity.RESULT_CANCELED) {
            pickingImage5 = false;

        } else if (requestCode == requestImage6 && resultCode == Activity.RESULT_CANCELED) {
            pickingImage6 = false;

        } else if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            // Only the first true flag, checked in order 1 to 6, is used and then cleared. The
            // view's tag follows the new image, so Edit opens the one shown.
            if (replaceImage1) {
                // Replacing overwrites the slot's Uri, path and tag but does not append to
                // imagePaths, so that list keeps the entry from the earlier pick.
                imageUri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = imageUri1.toString();
                x request = t.a(getActivity())
                        .a(imageUri1.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView1, null);
                imageView1.setTag(imageUri1);
                replaceImage1 = false;
            } else if (replaceImage2) {
                imageUri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = imageUri2.toString();
                x request = t.a(getActivity())
                        .a(imageUri2.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView2, null);
                imageView2.setTag(imageUri2);
                replaceImage2 = false;
            } else if (replaceImage3) {
                imageUri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = imageUri3.toString();
                x request = t.a(getActivity())
                        .a(imageUri3.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView3, null);
                imageView3.setTag(imageUri3);
                replaceImage3 = false;
            } else if (replaceImage4) {
                imageUri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = imageUri4.toString();
                x request = t.a(getActivity())
                        .a(imageUri4.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView4, null);
                imageView4.setTag(imageUri4);
                replaceImage4 = false;
            } else if (replaceImage5) {
                imageUri5 = data.getData();
                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = imageUri5.toString();
                x request = t.a(getActivity())
                        .a(imageUri5.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView5, null);
                imageView5.setTag(imageUri5);
                replaceImage5 = false;
            } else if (replaceImage6) {
                imageUri6 = data.getData();
                ImageEditingActivity.initialIndex = 6;
                ImageEditingActivity.sixthPath = imageUri6.toString();
                x request = t.a(getActivity())
                        .a(imageUri6.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView6, null);
                imageView6.setTag(imageUri6);
                replaceImage6 = false;
            }
        } else if (resultCode == Activity.RESULT_OK) {

            // Reached only for successful results whose code matched none of the branches above.
            // Of these, only the editor code 20 is acted on.
            switch (requestCode) {

                case 20:
                    // shareReady was cleared when the editor was launched, so the slot is updated
                    // only if it became true again before this result. Both it and emptyText are
                    // reset here, so the same hand-off is not applied to a later code-20 result.
                    if (ImageEditingActivity.shareReady) {
                        // emptyText, set by the dialog's Edit button, selects the slot. cachedPath
                        // then supplies the image that is loaded, stored as the tag and copied
                        // into that slot's path, so onCreateView restores the edited image.
                        // Example: Edit on slot 3 sets emptyText to img3, so this chain reaches
                        // the third case and updates imageView3 and thirdPath.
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
                        } else if (ImageEditingActivity.emptyText.equals("img6")) {
                            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView6);
                            imageView6.setTag(ImageEditingActivity.cachedPath.toString());
                            ImageEditingActivity.emptyText = "";
                            ImageEditingActivity.sixthPath = ImageEditingActivity.cachedPath;
                        }
                        ImageEditingActivity.shareReady = false;

                    }

                    break;

                default:
                    break;

            }
        }


    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the six-slot layout and wires every slot the same way. Each gets a new
        // long-press listener to start a drag, this fragment for taps and drops, and outline
        // clipping so the picture is drawn only within the view's outline.
        rootView = inflater.inflate(R.layout.collage_6_1,
                container, false);
        containerLayout = (LinearLayout) rootView
                .findViewById(R.id.fl_Container_Fragment);
        backgroundImage = (ImageView) rootView.findViewById(R.id.imgbg);
        // The casts require the layout to use TouchImageView for the six slot ids; any other view
        // type there would throw ClassCastException here.
        imageView1 = (TouchImageView) rootView.findViewById(R.id.image1);
        imageView1.setOnLongClickListener(new ImageLongClickListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);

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

        imageView5 = (TouchImageView) rootView.findViewById(R.id.image5);
        imageView5.setOnLongClickListener(new ImageLongClickListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);

        imageView5.setClipToOutline(true);

        imageView6 = (TouchImageView) rootView.findViewById(R.id.image6);
        imageView6.setOnLongClickListener(new ImageLongClickListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);

        imageView6.setClipToOutline(true);

        // Every slot starts with the empty tag, which onClick treats as nothing loaded. The blocks
        // below overwrite it for each slot whose path is already recorded.
        imageView1.setTag("");
        imageView2.setTag("");
        imageView3.setTag("");
        imageView4.setTag("");
        imageView5.setTag("");
        imageView6.setTag("");

        // Non-empty paths in ImageEditingActivity come from earlier picks, edits or gallery fills,
        // so a rebuilt view shows the same images. An empty path leaves its slot blank.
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
        if (!ImageEditingActivity.sixthPath.equalsIgnoreCase("")) {
            imageView6.setTag(ImageEditingActivity.sixthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.sixthPath.toString(), imageView6);
        }

        // Fill the slots with the images chosen in the gallery. A slot whose path was restored
        // above keeps it, so an edit or a swap survives the view being recreated.
        if (GalleryActivity.imageList.size() != 0) {
            try {
                // Each index fills the slot at the same position, from index 0 for slot 1 up to
                // index 5 for slot 6, so at most six entries are used. Any exception in the loop
                // ends it and is ignored, and slots filled before it keep their images. Example:
                // with three entries and no restored paths, slots 1 to 3 receive them and slots 4
                // to 6 stay empty.
                for (int index = 0; index <= GalleryActivity.imageList
                        .size(); index++) {
                    if (index == 0 && ImageEditingActivity.firstPath.equals("")) {
                        // Gallery entries are loaded as files, not Uris. The same path string also
                        // goes into the slot's path, imagePaths and the tag, and initialIndex ends
                        // at the last slot filled.
                        File imgFile = new File(GalleryActivity.imageList
                                .get(index).toString());
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(index).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(index).toString());
                        x request = t.a(getActivity())
                                .a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView1, null);
                        imageView1.setTag(GalleryActivity.imageList.get(index)
                                .toString());
                        // Marks the slot so its first tap opens the options dialog. imageUri1
                        // stays null, so later taps also reach the dialog through the non-empty
                        // tag.
                        pickingImage1 = true;
                    }
                    if (index == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList
                                .get(index).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(index).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(index).toString());
                        x request = t.a(getActivity())
                                .a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView2, null);
                        imageView2.setTag(GalleryActivity.imageList.get(index)
                                .toString());
                        pickingImage2 = true;
                    }
                    if (index == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList
                                .get(index).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(index).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(index).toString());
                        x request = t.a(getActivity())
                                .a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView3, null);
                        imageView3.setTag(GalleryActivity.imageList.get(index)
                                .toString());
                        pickingImage3 = true;
                    }
                    if (index == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList
                                .get(index).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(index).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(index).toString());
                        x request = t.a(getActivity())
                                .a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView4, null);
                        imageView4.setTag(GalleryActivity.imageList.get(index)
                                .toString());
                        pickingImage4 = true;
                    }
                    if (index == 4 && ImageEditingActivity.fifthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList
                                .get(index).toString());
                        ImageEditingActivity.initialIndex = 5;
                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(index).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(index).toString());
                        x request = t.a(getActivity())
                                .a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView5, null);
                        imageView5.setTag(GalleryActivity.imageList.get(index)
                                .toString());
                        pickingImage5 = true;
                    }
                    if (index == 5 && ImageEditingActivity.sixthPath.equals("")) {
                        File imgFile = new File(GalleryActivity.imageList
                                .get(index).toString());
                        ImageEditingActivity.initialIndex = 6;
                        ImageEditingActivity.sixthPath = GalleryActivity.imageList.get(index).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(index).toString());
                        x request = t.a(getActivity())
                                .a(imgFile);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView6, null);
                        imageView6.setTag(GalleryActivity.imageList.get(index)
                                .toString());
                        pickingImage6 = true;
                    }

                }
            } catch (Exception e) {

            }
        }

        return rootView;
    }

    /**
     * Acts only on ACTION_DROP, where v is the slot under the finger and the payload's view is the
     * slot where the long press began. Returning true for every action, including
     * ACTION_DRAG_STARTED, keeps this view receiving the drag's events so the drop arrives here.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        DragPayload dragPayload;
        ImageView targetImage;
        ImageView droppedImage;

        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                targetImage = (ImageView) v;
                // The cast relies on each drag that reaches the slots being started by
                // ImageLongClickListener, the only place in this class that creates a DragPayload.
                dragPayload = (DragPayload) event.getLocalState();
                droppedImage = (ImageView) dragPayload.view;

                // exchangeDrawables runs first with the target, the source, the source's current
                // drawable and the target again. Its result is then passed to applyDrawable
                // together with the source and target views.
                ImageHelper.applyDrawable(droppedImage, v,
                        ImageHelper.exchangeDrawables(targetImage, droppedImage, droppedImage.getDrawable(), v));
                return true;
        }

        return true;
    }

    /**
     * Starts a system drag from the pressed slot with an empty plain-text clip and a shadow drawn
     * from the view. The view travels as local state in a DragPayload, which only views in the
     * same activity can read. Returning true consumes the long press, so the tap handler does not
     * also run.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View imageView) {

            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(imageView);
            imageView.startDrag(ClipData.newPlainText("", ""), dragShadowBuilder, new DragPayload(imageView), 0);
            return true;
        }
    }

    /**
     * Wraps the drag's source view so onDrag can recover it from getLocalState; it holds a direct
     * reference to that view while the drag lasts.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    /**
     * Adds nothing beyond the framework's own handling; slot state is rebuilt in onCreateView, not
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
