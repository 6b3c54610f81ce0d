/*
 * Runs a six-cell photo collage screen in which each cell is filled from a single gallery pick,
 * from the list left by the multi-picker, or from the edit screen, and where images can be dragged
 * from one cell onto another. Taps go through onClick, which either launches the system image
 * picker with a per-cell request code or opens showImageSourceDialog; onActivityResult then writes
 * the outcome into the cell view, its tag and the static path fields of ImageEditingActivity.
 * State is shared through those statics (initialIndex, firstPath to sixthPath, imagePaths,
 * emptyText, cachedPath, shareReady) and through the per-cell isPickingImage and
 * isChangingImageView flags held here. onCreateView has to run before any tap or result, because
 * it creates the cells, marks them empty and restores saved paths.
 */
package app.collage.fragment;

import android.app.Activity;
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
import ui.helper.ImageHelper;
import b.f.a.t;
import b.f.a.x;

import java.io.File;

/**
 * The fragment is its own click and drag listener; onCreateView registers it on each of the six
 * cells, so onClick and onDrag tell cells apart only by the view they receive.
 */
public class CollageFragment19 extends Fragment implements View.OnClickListener , View.OnDragListener{

  
    public LinearLayout container;
    /**
     * Each cell's tag stands for its current image: an empty String when unset, a Uri after a
     * single pick, or a String after a gallery fill, restore or edit. Readers call toString() on
     * it, which works for both kinds.
     */
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;
    public ImageView imageView6;
    public ImageView collageBackground;
    /**
     * Stays null until a single pick for cell 1 returns OK. onClick uses null to decide between
     * launching the picker and opening the dialog, and gallery-filled or restored cells leave it
     * null, which is why onClick also checks the tag.
     */
    public Uri pickedUri1;

    public Uri pickedUri2;

    public Uri pickedUri3;

    public Uri pickedUri4;

    public Uri pickedUri5;

    public Uri pickedUri6;

    /**
     * Cell 1 uses the literal code 1 and cells 2 to 6 use these fields. onActivityResult matches
     * codes in sequence, so every value must differ from the others and from 1, 20 and 200. If
     * requestCode2 were 200, a change result would be taken by the cell 2 first-pick branch before
     * the change branch is reached.
     */
    public int requestCode2 = 512;
    public int requestCode3 = 111;
    public int requestCode4 = 112;
    public int requestCode5 = 113;
    public int requestCode6 = 114;

    /**
     * Opens the edit screen for the cell chosen by ImageEditingActivity.initialIndex. Before starting it,
     * this writes which cell it is ("imgN") into emptyText and that cell's tag into cachedPath, and
     * onActivityResult reads both back under request code 20.
     */
    class EditImageClickListener implements View.OnClickListener {

        /**
         * Closed once the editor has been launched, so the dialog does not remain behind the edit
         * screen.
         */
        private final Dialog dialog;

        EditImageClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        /**
         * At most one branch runs. If initialIndex is outside 1 to 6, no editor is started, but
         * shareReady is still cleared and the dialog is still dismissed.
         */
        public void onClick(View v) {
            if (ImageEditingActivity.initialIndex == 1) {
                ImageEditingActivity.emptyText = "img1";
                // getTag() is set to "" in onCreateView, so it is non-null once the view exists;
                // an empty tag still opens the editor, with an empty cachedPath.
                ImageEditingActivity.cachedPath = imageView1.getTag().toString();
                // Request code 20 is the only code that the last branch of onActivityResult
                // accepts, so the edited result reaches this fragment only with this value.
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
            // shareReady is cleared before the editor runs; the result branch for code 20 only
            // applies cachedPath when shareReady is true again on return.
            ImageEditingActivity.shareReady = false;
            dialog.dismiss();
        }
    }
    /**
     * One flag per cell, naming the cell that the next result under changeImageRequestCode should
     * replace. The change branch of onActivityResult checks them in order from 1 to 6, applies the
     * first true one and clears it.
     */
    public boolean isChangingImageView1 = false;
    public boolean isChangingImageView2 = false;
    public boolean isChangingImageView3 = false;
    public boolean isChangingImageView4 = false;
    public boolean isChangingImageView5 = false;
    public boolean isChangingImageView6 = false;
    /**
     * Shared by all six cells; which cell gets the result is decided only by the
     * isChangingImageView flags, which the change-image click sets from initialIndex.
     */
    public int changeImageRequestCode = 200;
    /**
     * Builds the change, edit and cancel dialog for the cell that onClick has just recorded in
     * initialIndex. The change and edit listeners read initialIndex only when they are tapped, so
     * the value set before this call decides which cell they act on. Change starts the picker with
     * code 200, edit starts the editor with code 20, and cancel only dismisses.
     */
    public final void showImageSourceDialog() {
        WindowManager.LayoutParams wmlp;
        Dialog dialog = new Dialog(getActivity());
        // ImageHelper.setUpDialog returns the view with id txtedit, which is cast to TextView and
        // later used as the edit action.
        TextView txtEdit = (TextView) ImageHelper.setUpDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.custom_dialog, R.id.txtedit);
        ImageView txtCancel = dialog.findViewById(R.id.txtcancel);
        wmlp = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, wmlp);
        // -1 is WindowManager.LayoutParams.MATCH_PARENT; the params with this width are passed to
        // resolveGravity, whose result is passed on to findDialogView.
        wmlp.width = -1;
        int gravity = ImageHelper.resolveGravity(dialog, wmlp);
        TextView txtChangeImage = (TextView) ImageHelper.findDialogView(Color.TRANSPARENT, gravity, dialog, R.id.txtchangeimage);
        txtChangeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six flags are reassigned from initialIndex, so any flags left over from an
                // earlier tap are cleared and only the current cell's flag is true. For example,
                // initialIndex 3 gives false, false, true, false, false, false. This also
                // overrides the flags that onClick set just before the dialog opened.
                isChangingImageView1 = ImageEditingActivity.initialIndex == 1;
                isChangingImageView2 = ImageEditingActivity.initialIndex == 2;
                isChangingImageView3 = ImageEditingActivity.initialIndex == 3;
                isChangingImageView4 = ImageEditingActivity.initialIndex == 4;
                isChangingImageView5 = ImageEditingActivity.initialIndex == 5;
                isChangingImageView6 = ImageEditingActivity.initialIndex == 6;
                // "android.intent.action.PICK" is Intent.ACTION_PICK on the shared external images
                // collection, so the result's getData() is a content Uri for the chosen image.
                startActivityForResult(new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), changeImageRequestCode);
                dialog.dismiss();
            }
        });
        // A new EditImageClickListener gets this dialog so that it can dismiss it after starting
        // the editor.
        txtEdit.setOnClickListener(new EditImageClickListener(dialog));
        txtCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window attributes are copied from the dialog only after show(), and then width -1
        // (MATCH_PARENT) and height -2 (WRAP_CONTENT) are applied, so the dialog spans the screen
        // width and is only as tall as its content.
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);

    }

    /**
     * Branch order matters. A first pick per cell stores the URI, records the cell in initialIndex,
     * saves its slot string (firstPath..sixthPath), adds it to imagePaths, loads a 700x700 resized
     * image with the launcher icon as placeholder and error image, and tags the view. Cancel
     * branches clear the cell's picking flag. Change picks reuse the loading steps and tag the view
     * but do not add to imagePaths.
     * Code 20 applies an edit.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the base Fragment before any branch runs, even for codes this class
        // ignores.
        super.onActivityResult(requestCode, resultCode, data);

        // Only this branch also requires non-null data. An OK result for code 1 with null data
        // skips every later branch until the generic OK branch, which returns because 1 is not 20,
        // so nothing changes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {

            // Saving the Uri makes later taps on cell 1 skip the picker, and initialIndex 1 makes
            // a following dialog or edit target this cell.
            pickedUri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = pickedUri1.toString();
            // Each first pick appends, so imagePaths follows the order of picks, not the order of
            // cells. For example, picking cell 3 and then cell 1 gives [uri3, uri1].
            ImageEditingActivity.imagePaths.add(pickedUri1.toString());
            x request = t.a(getActivity()).a(pickedUri1.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView1, null);
            // The tag is the Uri object itself, so the cell is no longer marked empty; readers
            // turn it into a string with toString().
            imageView1.setTag(pickedUri1);

        } else if (requestCode == this.requestCode2 && resultCode == Activity.RESULT_OK) {

            // This branch, like the ones for cells 3 to 6, calls getData() without a null check on
            // data, unlike the cell 1 branch.
            pickedUri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = pickedUri2.toString();
            x request = t.a(getActivity()).a(pickedUri2.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView2, null);
            imageView2.setTag(pickedUri2);
            ImageEditingActivity.imagePaths.add(pickedUri2.toString());

        } else if (requestCode == this.requestCode3 && resultCode == Activity.RESULT_OK) {

            pickedUri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = pickedUri3.toString();
            x request = t.a(getActivity()).a(pickedUri3.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView3, null);
            imageView3.setTag(pickedUri3);
            ImageEditingActivity.imagePaths.add(pickedUri3.toString());
        } else if (requestCode == this.requestCode4 && resultCode == Activity.RESULT_OK) {

            pickedUri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = pickedUri4.toString();
            x request = t.a(getActivity()).a(pickedUri4.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView4, null);
            imageView4.setTag(pickedUri4);
            ImageEditingActivity.imagePaths.add(pickedUri4.toString());
        } else if (requestCode == this.requestCode5 && resultCode == Activity.RESULT_OK) {

            pickedUri5 = data.getData();
            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = pickedUri5.toString();

            x request = t.a(getActivity()).a(pickedUri5.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView5, null);
            imageView5.setTag(pickedUri5);
            ImageEditingActivity.imagePaths.add(pickedUri5.toString());
        }
        else if (requestCode == this.requestCode6 && resultCode == Activity.RESULT_OK) {

            pickedUri6 = data.getData();
            ImageEditingActivity.initialIndex = 6;
            ImageEditingActivity.sixthPath = pickedUri6.toString();

            x request = t.a(getActivity()).a(pickedUri6.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView6, null);
            imageView6.setTag(pickedUri6);
            ImageEditingActivity.imagePaths.add(pickedUri6.toString());

        }else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            isPickingImage1 = false;
        } else if (requestCode == requestCode2 && resultCode == Activity.RESULT_CANCELED) {
            isPickingImage2 = false;
        } else if (requestCode == requestCode3 && resultCode == Activity.RESULT_CANCELED) {
            isPickingImage3 = false;
        } else if (requestCode == requestCode4 && resultCode == Activity.RESULT_CANCELED) {
            isPickingImage4 = false;
        } else if (requestCode == requestCode5 && resultCode == Activity.RESULT_CANCELED) {
            isPickingImage5 = false;
        } else if (requestCode == requestCode6 && resultCode == Activity.RESULT_CANCELED) {
            isPickingImage6 = false;
        }else if (requestCode == changeImageRequestCode && resultCode == Activity.RESULT_OK) {
            if (isChangingImageView1) {

                pickedUri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = pickedUri1.toString();
                x request = t.a(getActivity()).a(pickedUri1.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView1, null);
                imageView1.setTag(pickedUri1);
                isChangingImageView1 = false;
            } else if (isChangingImageView2) {
                pickedUri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = pickedUri2.toString();
                x request = t.a(getActivity()).a(pickedUri2.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView2, null);
                imageView2.setTag(pickedUri2);
                isChangingImageView2 = false;
            } else if (isChangingImageView3) {

                pickedUri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = pickedUri3.toString();
                x request = t.a(getActivity()).a(pickedUri3.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView3, null);
                imageView3.setTag(pickedUri3);
                isChangingImageView3 = false;
            } else if (isChangingImageView4) {

                pickedUri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = pickedUri4.toString();
                x request = t.a(getActivity()).a(pickedUri4.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView4, null);
                imageView4.setTag(pickedUri4);
                isChangingImageView4 = false;
            } else if (isChangingImageView5) {

                pickedUri5 = data.getData();
                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = pickedUri5.toString();
                x request = t.a(getActivity()).a(pickedUri5.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView5, null);
                imageView5.setTag(pickedUri5);
                isChangingImageView5 = false;
            } else if (isChangingImageView6) {

                pickedUri6 = data.getData();
                ImageEditingActivity.initialIndex = 6;
                ImageEditingActivity.sixthPath = pickedUri6.toString();
                x request = t.a(getActivity()).a(pickedUri6.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView6, null);
                imageView6.setTag(pickedUri6);
                isChangingImageView6 = false;
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 20) {
                return;
            }

            // When shareReady is still false, the edit result is ignored; it is cleared before the
            // editor starts and must be set to true again elsewhere before the edit can be
            // applied.
            if (ImageEditingActivity.shareReady) {
                // emptyText selects which cell receives the edited image from cachedPath; the cell's
                // tag and slot string follow, and emptyText is reset to "" so a later result cannot
                // apply to the same cell again.
                if (ImageEditingActivity.emptyText.equals("img1")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView1);
                    imageView1.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.firstPath=ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img2")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView2);
                    imageView2.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.secondPath=ImageEditingActivity.cachedPath;
                    ImageEditingActivity.emptyText = "";
                } else if (ImageEditingActivity.emptyText.equals("img3")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView3);
                    imageView3.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.thirdPath=ImageEditingActivity.cachedPath;
                } else if (ImageEditingActivity.emptyText.equals("img4")) {
                    ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), imageView4);
                    imageView4.setTag(ImageEditingActivity.cachedPath);
                    ImageEditingActivity.emptyText = "";
                    ImageEditingActivity.fourthPath=ImageEditingActivity.cachedPath;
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
                // Cleared whether or not emptyText matched a cell, so each editor return is
                // applied at most once.
                ImageEditingActivity.shareReady = false;
            }
        }
    }
    /**
     * Each isPickingImageN flag belongs to cell N. When set, the next
     * tap on that cell opens the change/edit dialog and marks that cell as the one a change pick
     * should replace.
     */
    public boolean isPickingImage1 = false;
    public boolean isPickingImage2 = false;
    public boolean isPickingImage3 = false;
    public boolean isPickingImage4 = false;
    public boolean isPickingImage5 = false;
    public boolean isPickingImage6 = false;

    /**
     * The view inflated in onCreateView; the same object is returned as the fragment's view.
     */
    public View rootView;

    /**
     * Each cell follows the same three-way decision, with initialIndex set first so that the
     * dialog and its listeners act on the tapped cell. When isPickingImageN is set, the cell is
     * marked for change and the dialog opens. When pickedUriN is null, the picker opens if the tag
     * is still empty and the dialog opens otherwise. In every other case the dialog opens.
     */
    public void onClick(final View view) {
          switch (view.getId()) {

            case R.id.image1:
                // Set before any branch so that showImageSourceDialog, the change listener and
                // EditImageClickListener all see cell 1.
                ImageEditingActivity.initialIndex=1;
                // Reached on the tap after a successful pick or a gallery fill. Clearing
                // isPickingImage1 afterwards makes later taps take the last path, which also opens
                // the dialog.
                if (isPickingImage1){
                    isChangingImageView1 = true;
                    isChangingImageView2 = false;
                    showImageSourceDialog();
                    isPickingImage1 =false;

                    break;
                }
                // A null Uri with a non-empty tag means the image came from a gallery fill or a
                // restore, so the cell shows the dialog instead of the picker.
                if (pickedUri1 == null) {
                    if (ImageHelper.tagEquals(imageView1,""))
                    startActivityForResult(new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    else {
                        showImageSourceDialog();
                    }
                    // Set in both sub-cases. A cancelled pick clears it again in onActivityResult;
                    // a successful pick leaves it set, so the next tap takes the branch above.
                    isPickingImage1 =true;

                    break;
                }

                // Reached when cell 1 holds a picked Uri and isPickingImage1 is false, for example
                // from the third tap after a pick onward.
                showImageSourceDialog();



                break;

            case R.id.image2:
                ImageEditingActivity.initialIndex = 2;
                // Same steps as cell 1 with requestCode2. Here only cell 1's change flag is
                // cleared alongside setting cell 2's, and the dialog's change action reassigns all
                // six anyway.
                if (isPickingImage2){
                    isChangingImageView2 = true;
                    isChangingImageView1 = false;
                    showImageSourceDialog();
                    isPickingImage2 =false;

                    break;
                }
                if (pickedUri2 == null) {
                    if (ImageHelper.tagEquals(imageView2,""))
                    startActivityForResult(new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode2);
                    else {
                        showImageSourceDialog();
                    }
                    isPickingImage2 =true;
                    break;

                }

                showImageSourceDialog();

                break;
            case R.id.image3:

                ImageEditingActivity.initialIndex = 3;
                // Like the cases above, only the change flags of lower-numbered cells are cleared
                // here.
                if (isPickingImage3){
                    isChangingImageView3 = true;
                    isChangingImageView2=false;
                    isChangingImageView1=false;

                    showImageSourceDialog();
                    isPickingImage3 =false;

                    break;
                }
                if (pickedUri3 == null) {
                    if (ImageHelper.tagEquals(imageView3,""))
                    startActivityForResult(new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode3);
                    else {
                        showImageSourceDialog();
                    }
                    isPickingImage3 =true;
                    break;

                }

                showImageSourceDialog();

                break;
            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (isPickingImage4){
                    isChangingImageView4 = true;
                    isChangingImageView2=false;
                    isChangingImageView1=false;
                    isChangingImageView3 = false;

                    showImageSourceDialog();
                    isPickingImage4 =false;

                    break;
                }
                if (pickedUri4 == null) {
                    if (ImageHelper.tagEquals(imageView4,""))
                    startActivityForResult(new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode4);
                    else {
                        showImageSourceDialog();
                    }
                    isPickingImage4 =true;

                    break;

                }

                showImageSourceDialog();

                break;
            case R.id.image5:
                ImageEditingActivity.initialIndex = 5;
                if (isPickingImage5){
                    isChangingImageView5 = true;

                    isChangingImageView2=false;
                    isChangingImageView1=false;
                    isChangingImageView3 = false;
                    isChangingImageView4 = false;

                    showImageSourceDialog();
                    isPickingImage5 =false;

                    break;
                }

                if (pickedUri5 == null) {
                    if (ImageHelper.tagEquals(imageView5,""))
                    startActivityForResult(new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode5);
                    else {
                        showImageSourceDialog();
                    }
                    isPickingImage5 =true;
                    break;

                }

                showImageSourceDialog();

                break;
            case R.id.image6:
                ImageEditingActivity.initialIndex = 6;
                if (isPickingImage6){
                    isChangingImageView6 = true;
                    isChangingImageView2=false;
                    isChangingImageView1=false;
                    isChangingImageView3 = false;
                    isChangingImageView4 = false;
                    isChangingImageView5= false;
                    showImageSourceDialog();
                    isPickingImage6 =false;

                    break;
                }

                if (pickedUri6 == null) {
                    if (ImageHelper.tagEquals(imageView6,""))
                    startActivityForResult(new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode6);
                    else {
                        showImageSourceDialog();
                    }
                    isPickingImage6 =true;
                    break;

                }

                showImageSourceDialog();

                break;

            default:

                break;
        }
    }
    /**
     * Views are built and tagged first, then saved paths are restored, and only then is the
     * gallery list applied. Gallery entries check the slot strings, so a restored path blocks the
     * gallery entry for that cell.
     */
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.collage_6_4, container, false);
        this.container=(LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        collageBackground = (ImageView) rootView.findViewById(R.id.imgbg);
        // The cells are cast to TouchImageView, so the layout must declare each image id with that
        // type or the cast fails.
        imageView1 = (TouchImageView) rootView.findViewById(R.id.image1);
        // Each cell gets its own LongClickDragStarter, and every cell has this fragment as drag
        // listener, so any cell can be both a drag source and a drop target.
        imageView1.setOnLongClickListener(new LongClickDragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Clips the drawing to the view's outline, so an outline from the layout background also
        // shapes the image.
        imageView1.setClipToOutline(true);

        imageView2 = (TouchImageView) rootView.findViewById(R.id.image2);
        imageView2.setOnLongClickListener(new LongClickDragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);
        imageView3 = (TouchImageView) rootView.findViewById(R.id.image3);
        imageView3.setOnLongClickListener(new LongClickDragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);
        imageView4 = (TouchImageView) rootView.findViewById(R.id.image4);
        imageView4.setOnLongClickListener(new LongClickDragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);
        imageView5 = (TouchImageView) rootView.findViewById(R.id.image5);
        imageView5.setOnLongClickListener(new LongClickDragStarter());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setClipToOutline(true);
        imageView6 = (TouchImageView) rootView.findViewById(R.id.image6);
        imageView6.setOnLongClickListener(new LongClickDragStarter());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setClipToOutline(true);
        // The empty tag is the unset marker that onClick tests with ImageHelper.tagEquals(view,
        // ""). It must be set before the restores below, which overwrite it for filled cells.
        imageView1.setTag("");
        imageView2.setTag("");
        imageView3.setTag("");
        imageView4.setTag("");
        imageView5.setTag("");
        imageView6.setTag("");

        // firstPath..sixthPath are static and outlive this fragment. Restoring them here brings
        // back each cell's image when the view is recreated. An empty string means the cell is
        // unset.
        if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
            imageView1.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), imageView1);
        }
        if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {

            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.secondPath.toString(), imageView2);
            imageView2.setTag(ImageEditingActivity.secondPath);
        }
        if(!ImageEditingActivity.thirdPath.equalsIgnoreCase("")){

            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), imageView3);
            imageView3.setTag(ImageEditingActivity.thirdPath);
        }
        if(!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {
            imageView4.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fourthPath.toString(), imageView4);
        }
        if(!ImageEditingActivity.fifthPath.equalsIgnoreCase("")) {
            imageView5.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fifthPath.toString(), imageView5);
        }
        if(!ImageEditingActivity.sixthPath.equalsIgnoreCase("")) {
            imageView6.setTag(ImageEditingActivity.sixthPath);
            ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.sixthPath.toString(), imageView6);
        }

        // Images chosen in the multi-picker are placed in order: entry 0 goes to cell 1, entry 1
        // to cell 2, up to six cells. Each fills the shared slot string, adds to imagePaths and sets the
        // tag the same way a single pick does. A cell whose path was restored above keeps it, so
        // an edit or a swap survives the view being recreated.
        if (GalleryActivity.imageList.size() != 0) {
            // Any exception in the loop ends it, the remaining entries are skipped without notice,
            // and the view is still returned.
            try {
                    // Each value of j can match only its own if block, so entry j goes to cell j+1
                    // and entries at index 6 and above match none. For example, a list of eight
                    // paths with all slots empty fills cells 1 to 6 and ignores entries 6 and 7.
                    for (int j = 0; j <= GalleryActivity.imageList.size(); j++) {
                        if (j == 0 && ImageEditingActivity.firstPath.equals("")) {
                            // Gallery entries are loaded through a File built from the entry's
                            // string, while single picks load from the Uri string.
                            File imgFile = new File(GalleryActivity.imageList.get(j).toString());
                            // Overwritten by each cell that is filled, so after the loop
                            // initialIndex names the last filled cell. For example, three entries
                            // with all slots empty leave it at 3.
                            ImageEditingActivity.initialIndex = 1;
                            ImageEditingActivity.firstPath = GalleryActivity.imageList.get(j).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(j).toString());

                            x request = t.a(getActivity()).a(imgFile);
                            request.b_4.a(700, 700);
                            request.b(R.mipmap.ic_launcher);
                            request.a(R.mipmap.ic_launcher);
                            request.a(imageView1, null);
                            imageView1.setTag(GalleryActivity.imageList.get(j).toString());
                            // Every gallery-filled cell sets its own picking flag (isPickingImageN
                            // for cell N), so the next tap on that cell goes straight to the
                            // change/edit dialog.
                            this.isPickingImage1 = true;
                        }

                        if (j == 1 && ImageEditingActivity.secondPath.equals("")) {
                            File imgFile = new File(GalleryActivity.imageList.get(j).toString());
                            ImageEditingActivity.initialIndex = 2;
                            ImageEditingActivity.secondPath = GalleryActivity.imageList.get(j).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(j).toString());
                            x request = t.a(getActivity()).a(imgFile);
                            request.b_4.a(700, 700);
                            request.b(R.mipmap.ic_launcher);
                            request.a(R.mipmap.ic_launcher);
                            request.a(imageView2, null);
                            imageView2.setTag(GalleryActivity.imageList.get(j).toString());
                            this.isPickingImage2 = true;
                        }

                        if (j == 2 && ImageEditingActivity.thirdPath.equals("")) {
                            File imgFile = new File(GalleryActivity.imageList.get(j).toString());
                            ImageEditingActivity.initialIndex = 3;
                            ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(j).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(j).toString());

                            x request = t.a(getActivity()).a(imgFile);
                            request.b_4.a(700, 700);
                            request.b(R.mipmap.ic_launcher);
                            request.a(R.mipmap.ic_launcher);
                            request.a(imageView3, null);
                            imageView3.setTag(GalleryActivity.imageList.get(j).toString());
                            this.isPickingImage3 = true;
                        }

                        if (j == 3 && ImageEditingActivity.fourthPath.equals("")) {
                            File imgFile = new File(GalleryActivity.imageList.get(j).toString());
                            ImageEditingActivity.initialIndex = 4;
                            ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(j).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(j).toString());

                            x request = t.a(getActivity()).a(imgFile);
                            request.b_4.a(700, 700);
                            request.b(R.mipmap.ic_launcher);
                            request.a(R.mipmap.ic_launcher);
                            request.a(imageView4, null);
                            imageView4.setTag(GalleryActivity.imageList.get(j).toString());
                            this.isPickingImage4 = true;
                        }

                        if (j == 4 && ImageEditingActivity.fifthPath.equals("")) {
                            File imgFile = new File(GalleryActivity.imageList.get(j).toString());
                            ImageEditingActivity.initialIndex = 5;
                            ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(j).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(j).toString());

                            x request = t.a(getActivity()).a(imgFile);
                            request.b_4.a(700, 700);
                            request.b(R.mipmap.ic_launcher);
                            request.a(R.mipmap.ic_launcher);
                            request.a(imageView5, null);
                            imageView5.setTag(GalleryActivity.imageList.get(j).toString());
                            this.isPickingImage5 = true;
                        }

                        if (j == 5 && ImageEditingActivity.sixthPath.equals("")) {
                            File imgFile = new File(GalleryActivity.imageList.get(j).toString());
                            ImageEditingActivity.initialIndex = 6;
                            ImageEditingActivity.sixthPath = GalleryActivity.imageList.get(j).toString();
                            ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(j).toString());

                            x request = t.a(getActivity()).a(imgFile);
                            request.b_4.a(700, 700);
                            request.b(R.mipmap.ic_launcher);
                            request.a(R.mipmap.ic_launcher);
                            request.a(imageView6, null);
                            imageView6.setTag(GalleryActivity.imageList.get(j).toString());
                            this.isPickingImage6 = true;
                        }
                    }


            } catch (Exception exception) {
            }
        }
        // The same rootView stored in the field is returned.
        return this.rootView;
    }

    /**
     * A long press starts a drag whose ClipData holds only empty plain text; the real payload is
     * the DragData passed as local state, which only this app's drag listeners receive. Returning
     * true consumes the long click, so no plain click fires after it.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Flags 0 give an ordinary drag inside this window; the shadow is a picture of the
            // pressed cell.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragData(v), 0);
            return true;
        }
    }

    /**
     * Carries the drag source view to onDrag, which reads it back through
     * DragEvent.getLocalState().
     */
    public class DragData {
        public View view;

        public DragData(View v) {
            this.view = v;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Only ACTION_DROP does any work. Returning true for every event, including
     * ACTION_DRAG_STARTED, is what makes Android keep delivering the later events, the drop among
     * them, to this view.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        switch (event.getAction()) {

            case DragEvent.ACTION_DROP:

                // An image dragged from another cell was dropped onto this one
                ImageView targetView = (ImageView) view;
                // The local state comes from LongClickDragStarter, so the source is always one of
                // the cells this fragment registered.
                ImageView sourceView = (ImageView) ((DragData) event.getLocalState()).view;
                Drawable sourceDrawable = sourceView.getDrawable();

                // The target, the source, the source's drawable and the receiving view are passed
                // in. The returned drawable is then given to applyDrawable together with the
                // source view. This method changes no tag or static path itself, so it leaves
                // imagePaths and firstPath to sixthPath as they were.
                Drawable previousDrawable = ImageHelper.exchangeDrawables(targetView, sourceView, sourceDrawable, view);

                ImageHelper.applyDrawable(sourceView, view, previousDrawable);
                break;
        }
        return true;
    }
}
