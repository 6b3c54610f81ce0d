/*
 * Runs a five-slot collage screen in which each slot can be filled from the system image picker,
 * from a selection left by the gallery screen, or from the image editor, and a slot's image can be
 * dragged onto another slot. onCreateView inflates the layout and gives every slot view the same
 * tap, long-press and drag listeners. It then restores each slot from the path fields kept in
 * ImageEditingActivity and fills still-empty slots from GalleryActivity.imageList. A tap records
 * the slot in ImageEditingActivity.initialIndex and either starts the picker with that slot's
 * request code or opens a dialog to change, edit or cancel. onActivityResult dispatches on the
 * request code to update the slot's Uri, view tag and shared path field, while the picking and
 * replacing flags carry state from one tap to the next result.
 */
package app.collage.fragment;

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

import b.f.a.t;
import b.f.a.x;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.NewEditActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;
import com.ortiz.touchview.TouchImageView;
import ui.helper.ImageHelper;

import java.io.File;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

/**
 * The fragment is itself the click and drag listener for all five slot views, so onClick tells the
 * slots apart by view id, and onDrag tells them apart by the receiving view it is given.
 */
public class CollageSlotFragment3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Inflated once per onCreateView and returned from it; every view field below is looked up
     * inside it.
     */
    public View rootView;
    public LinearLayout container;

    /*for the change-image picker*/
    public boolean replacing1 = false;
    /**
     * The replacing flags tell a result under pickRequestCode which slot to fill. onActivityResult
     * checks them in order from 1 to 5, uses only the first true one and then clears it.
     */
    public boolean replacing2 = false;
    public boolean replacing3 = false;
    public boolean replacing4 = false;
    public boolean replacing5 = false;

    /**
     * A slot's picking flag is set after a tap on an empty slot and for each slot filled from the
     * gallery list. While it is set, the next tap on that slot opens the source dialog instead of
     * the picker. A cancelled pick clears it again.
     */
    public boolean picking1 = false;
    public boolean picking2 = false;
    public boolean picking3 = false;
    public boolean picking4 = false;
    public boolean picking5 = false;

    /*uri for imageviews*/
    public Uri imageUri1, imageUri2, imageUri3, imageUri4, imageUri5;

    /*imageview for displaying images*/
    public ImageView imageView1, imageView2, imageView3, imageView4, imageView5, backgroundView;

    /****************  request code  *****************/
    public int pickRequestCode = 200;
    /**
     * These codes must stay distinct from each other, from pickRequestCode, from the literal 1
     * used for slot 1 and from 20 used for the editor. onActivityResult chooses its branch by the
     * request code alone.
     */
    public int slot2RequestCode = 512;
    public int slot3RequestCode = 111;
    public int slot4RequestCode = 112;
    public int slot5RequestCode = 113;


    /**
     * Opens the change/edit/cancel dialog for the slot named by ImageEditingActivity.initialIndex.
     * Callers set initialIndex first, because both options read it only when they are tapped. The
     * dialog itself keeps no per-slot state.
     */
    public final void showImageSourceDialog() {
        final Dialog dialog = new Dialog(getActivity());
        // This relies on custom_dialog already being the dialog's content, because the cancel icon
        // is then found through dialog.findViewById on that same layout.
        TextView txtEdit = (TextView) ImageHelper.setUpDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.custom_dialog, R.id.txtedit);
        ImageView txtCancel = (ImageView) dialog.findViewById(R.id.txtcancel);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        ImageHelper.copyWindowAttributes(dialog, lp);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        TextView txtchangeimage = (TextView) ImageHelper.findDialogView(Color.TRANSPARENT, ImageHelper.applyWindowAttributes(dialog, lp), dialog, R.id.txtchangeimage);
        txtchangeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the shared pickRequestCode, so the result is handled by the replace branch,
                // which depends on the replacing flags, set here from initialIndex.
                replacing1 = ImageEditingActivity.initialIndex == 1;
                replacing2 = ImageEditingActivity.initialIndex == 2;
                replacing3 = ImageEditingActivity.initialIndex == 3;
                replacing4 = ImageEditingActivity.initialIndex == 4;
                replacing5 = ImageEditingActivity.initialIndex == 5;
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),pickRequestCode);
                // The dialog closes right after the picker starts. The picked image arrives later
                // in onActivityResult, which does not depend on the dialog.
                dialog.dismiss();
            }
        });
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch records the slot as imgN in emptyText and records the slot's current
                // source in cachedPath; the result for request code 20 reads both back. The tag
                // holds a Uri after a picker result and a String otherwise, and toString gives the
                // text form of either. Tags are never null here, because onCreateView sets them to
                // the empty string. If initialIndex is outside 1 to 5, no editor starts, but
                // shareReady is still cleared and the dialog closes.
                if(ImageEditingActivity.initialIndex==1){
                    ImageEditingActivity.emptyText="img1";
                    ImageEditingActivity.cachedPath=imageView1.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class),20);
                }else if(ImageEditingActivity.initialIndex==2){
                    ImageEditingActivity.emptyText="img2";
                    ImageEditingActivity.cachedPath=imageView2.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class),20);
                }else if(ImageEditingActivity.initialIndex==3){
                    ImageEditingActivity.emptyText="img3";
                    ImageEditingActivity.cachedPath=imageView3.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class),20);
                }else if(ImageEditingActivity.initialIndex==4){
                    ImageEditingActivity.emptyText="img4";
                    ImageEditingActivity.cachedPath=imageView4.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class),20);
                }else if(ImageEditingActivity.initialIndex==5){
                    ImageEditingActivity.emptyText="img5";
                    ImageEditingActivity.cachedPath=imageView5.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), NewEditActivity.class),20);
                }
                // This is cleared before the editor returns, so the code-20 result reloads a slot
                // only if shareReady is true again by then. This fragment only ever sets it to
                // false.
                ImageEditingActivity.shareReady=false;
                dialog.dismiss();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The window size is applied again after show(), so that the full-width, content-height
        // layout holds for the window as actually shown.
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        windowParams.copyFrom(window.getAttributes());
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }

    /**
     * Dispatches as one else-if chain, so the first match wins. Codes 1, 512, 111, 112 and 113
     * with RESULT_OK fill slots 1 to 5 from a fresh pick. A cancel under those codes clears that
     * slot's picking flag. Code 200 fills whichever slot has its replacing flag set. Code 20
     * reloads an image from the editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fresh pick stores the Uri, makes this slot current in initialIndex, and keeps its text
        // in firstPath so that onCreateView can restore it. It also appends that text to
        // imagePaths, which a later replacement under code 200 does not do.
        if (requestCode == 1 && resultCode == RESULT_OK && null != data) {
            imageUri1 = data.getData();
            ImageEditingActivity.initialIndex=1;
            ImageEditingActivity.firstPath=imageUri1.toString();
            ImageEditingActivity.imagePaths.add(imageUri1.toString());
            // The same chain of five calls on t and x is repeated in every slot branch here and in
            // onCreateView, so a change to one copy has to be made in all of them.
            x request = t.a(getActivity()).a(imageUri1.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView1, null);
            // The Uri object itself becomes the tag, so the edit option later reads it through
            // toString.
            imageView1.setTag(imageUri1);

        } else if (requestCode == slot2RequestCode && resultCode == RESULT_OK ) {
            imageUri2  = data.getData();
            ImageEditingActivity.initialIndex=2;
            ImageEditingActivity.secondPath=imageUri2.toString();
            x request = t.a(getActivity()).a(imageUri2.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView2, null);
            imageView2.setTag(imageUri2);
            ImageEditingActivity.imagePaths.add(imageUri2.toString());
        }else if (requestCode == slot3RequestCode && resultCode == RESULT_OK ) {
            imageUri3  = data.getData();
            ImageEditingActivity.initialIndex=3;
            ImageEditingActivity.thirdPath=imageUri3.toString();
            x request = t.a(getActivity()).a(imageUri3.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView3, null);
            imageView3.setTag(imageUri3);
            ImageEditingActivity.imagePaths.add(imageUri3.toString());
        }else if (requestCode == slot4RequestCode && resultCode == RESULT_OK ) {
            imageUri4  = data.getData();
            ImageEditingActivity.initialIndex=4;
            ImageEditingActivity.fourthPath=imageUri4.toString();
            x request = t.a(getActivity()).a(imageUri4.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView4, null);
            imageView4.setTag(imageUri4);
            ImageEditingActivity.imagePaths.add(imageUri4.toString());
        }else if (requestCode == slot5RequestCode && resultCode == RESULT_OK ) {
            imageUri5  = data.getData();
            ImageEditingActivity.initialIndex=5;
            ImageEditingActivity.fifthPath=imageUri5.toString();
            x request = t.a(getActivity()).a(imageUri5.toString());
            request.b_4.a(700, 700);
            request.b(R.mipmap.ic_launcher);
            request.a(R.mipmap.ic_launcher);
            request.a(imageView5, null);
            imageView5.setTag(imageUri5);
            ImageEditingActivity.imagePaths.add(imageUri5.toString());
        }
        else if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            picking1 = false;
        }
        /*for slot2*/
        else if (requestCode == slot2RequestCode && resultCode == RESULT_CANCELED) {
            picking2 = false;
        }
        /*for slot3*/
        else if (requestCode == slot3RequestCode && resultCode == RESULT_CANCELED) {
            picking3 = false;
        }
        /*for slot4*/
        else if (requestCode == slot4RequestCode && resultCode == RESULT_CANCELED) {
            picking4 = false;
        }
        /*for slot5*/
        else if (requestCode == slot5RequestCode && resultCode == RESULT_CANCELED) {
            picking5= false;
        }

        /*for changing images using change button*/
        else if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            // If no replacing flag is set when this result arrives, none of these branches runs
            // and the picked image is not used.
            if (replacing1) {
                imageUri1  = data.getData();
                ImageEditingActivity.initialIndex=1;
                ImageEditingActivity.firstPath=imageUri1.toString();
                x request = t.a(getActivity()).a(imageUri1.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView1, null);
                imageView1.setTag(imageUri1);

                replacing1 = false;
            } else if (replacing2) {
                imageUri2  = data.getData();
                ImageEditingActivity.initialIndex=2;
                ImageEditingActivity.secondPath = imageUri2.toString();
                x request = t.a(getActivity()).a(imageUri2.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView2, null);
                imageView2.setTag(imageUri2);
                replacing2 = false;
            }else if (replacing3) {
                imageUri3  = data.getData();
                ImageEditingActivity.initialIndex=3;
                ImageEditingActivity.thirdPath = imageUri3.toString();
                x request = t.a(getActivity()).a(imageUri3.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView3, null);
                imageView3.setTag(imageUri3);
                replacing3 = false;
            }else if (replacing4) {
                imageUri4  = data.getData();
                ImageEditingActivity.initialIndex=4;
                ImageEditingActivity.fourthPath = imageUri4.toString();
                x request = t.a(getActivity()).a(imageUri4.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView4, null);
                imageView4.setTag(imageUri4);
                replacing4 = false;
            }else if (replacing5) {
                imageUri5  = data.getData();
                ImageEditingActivity.initialIndex=5;
                ImageEditingActivity.fifthPath = imageUri5.toString();
                x request = t.a(getActivity()).a(imageUri5.toString());
                request.b_4.a(700, 700);
                request.b(R.mipmap.ic_launcher);
                request.a(R.mipmap.ic_launcher);
                request.a(imageView5, null);
                imageView5.setTag(imageUri5);
                replacing5 = false;
            }
        } else if(resultCode==-1){
            switch (requestCode){
                case 20:
                    if(ImageEditingActivity.shareReady){
                        // After the slot is reloaded from cachedPath, emptyText is reset to the
                        // empty string so that it matches no slot name. The slot's path field
                        // takes cachedPath so that onCreateView later restores the edited image
                        // rather than the old one.
                        if(ImageEditingActivity.emptyText.equals("img1")){
                            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.cachedPath.toString(),imageView1);
                            imageView1.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText="";
                            ImageEditingActivity.firstPath=ImageEditingActivity.cachedPath;
                        }else if(ImageEditingActivity.emptyText.equals("img2")){
                            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.cachedPath.toString(),imageView2);
                            imageView2.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.secondPath=ImageEditingActivity.cachedPath;
                            ImageEditingActivity.emptyText="";
                        }else if(ImageEditingActivity.emptyText.equals("img3")){
                            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.cachedPath.toString(),imageView3);
                            imageView3.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText="";
                            ImageEditingActivity.thirdPath=ImageEditingActivity.cachedPath;
                        }else if(ImageEditingActivity.emptyText.equals("img4")){
                            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.cachedPath.toString(),imageView4);
                            imageView4.setTag(ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText="";
                            ImageEditingActivity.fourthPath=ImageEditingActivity.cachedPath;
                        }else if(ImageEditingActivity.emptyText.equals("img5")){
                            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.cachedPath.toString(),imageView5);
                            imageView5.setTag(ImageEditingActivity.cachedPath.toString());
                            ImageEditingActivity.emptyText="";
                            ImageEditingActivity.fifthPath=ImageEditingActivity.cachedPath;
                        }
                        // Cleared after use, so a further code-20 result changes nothing unless
                        // shareReady has been set true again.
                        ImageEditingActivity.shareReady=false;
                    }
                    break;
            }
        }
    }

    /**
     * Each case first makes the tapped slot current in initialIndex, which the dialog's options
     * read. If picking is set, the dialog opens and picking is cleared. If the slot has no Uri
     * yet, an empty tag starts the picker with the slot's code and any other tag opens the dialog,
     * and picking is set in both cases. Once a Uri exists, every tap opens the dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image1:
                ImageEditingActivity.initialIndex=1;
                if (picking1) {
                    // The dialog's change button sets the replacing flags again from initialIndex, so
                    // the pickRequestCode result goes to this slot.
                    replacing1 = true;
                    replacing2 = false;
                    showImageSourceDialog();
                    // Cleared after the dialog opens, so the next tap either reaches the final
                    // branch if a Uri is set, or goes back through the empty-slot check.
                    picking1 = false;
                } else if (imageUri1 == null) {
                    // A non-empty tag with no Uri means the image came from a restored path or the
                    // gallery list, so the slot already has something to change or edit and the
                    // dialog opens instead of the picker.
                    if(ImageHelper.tagEquals(imageView1,"")){
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),1);
                    }else{
                        showImageSourceDialog();
                    }
                    picking1 = true;
                } else {
                    showImageSourceDialog();
                }
                break;
            case R.id.image2:
                ImageEditingActivity.initialIndex=2;
                if (picking2) {
                    // The replacing flags of higher slots are not cleared here. The dialog's
                    // change option reassigns all five from initialIndex before picking, so only
                    // this slot's flag is true when the result arrives.
                    replacing2 = true;
                    replacing1 = false;
                    showImageSourceDialog();
                    picking2 = false;
                } else if (imageUri2 == null) {
                    if(ImageHelper.tagEquals(imageView2,"")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), slot2RequestCode);
                    }else{
                        showImageSourceDialog();
                    }
                    picking2 = true;
                } else {
                    showImageSourceDialog();
                }
                break;
            case R.id.image3:
                ImageEditingActivity.initialIndex=3;
                if (picking3) {
                    replacing2 = false;
                    replacing1 = false;
                    replacing3 = true;
                    showImageSourceDialog();
                    picking3 = false;
                } else if (imageUri3 == null) {
                    if(ImageHelper.tagEquals(imageView3,"")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), slot3RequestCode);
                    }else{
                        showImageSourceDialog();
                    }
                    picking3 = true;
                } else {
                    showImageSourceDialog();
                }
                break;
            case R.id.image4:
                ImageEditingActivity.initialIndex=4;
                if (picking4) {
                    replacing2 = false;
                    replacing1 = false;
                    replacing3 = false;
                    replacing4 = true;
                    showImageSourceDialog();
                    picking4 = false;
                } else if (imageUri4 == null) {
                    if(ImageHelper.tagEquals(imageView4,"")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), slot4RequestCode);
                    }else{
                        showImageSourceDialog();
                    }
                    picking4 = true;
                } else {
                    showImageSourceDialog();
                }
                break;
            case R.id.image5:
                ImageEditingActivity.initialIndex=5;
                // Slot 5 clears every other replacing flag directly. The change option in the
                // dialog then reassigns all five from initialIndex anyway.
                if (picking5) {
                    replacing2 = false;
                    replacing1 = false;
                    replacing3 = false;
                    replacing4 = false;
                    replacing5 = true;
                    showImageSourceDialog();
                    picking5 = false;
                } else if (imageUri5 == null) {
                    if(ImageHelper.tagEquals(imageView5,"")) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), slot5RequestCode);
                    }else{
                        showImageSourceDialog();
                    }
                    picking5 = true;
                } else {
                    showImageSourceDialog();
                }
                break;
        }
    }

    /**
     * Every slot view gets the same three listeners: a long press starts a drag, a tap goes to
     * this fragment's onClick, and the view accepts drops through onDrag. The view fields are set
     * here, so onClick, onDrag and onActivityResult rely on this method having run first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.collage_5_7, container, false);
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.imgbg);

        imageView1 = (TouchImageView) rootView.findViewById(R.id.image1);
        imageView1.setOnLongClickListener(new LongPressDragListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setClipToOutline(true); /*other wise image wont go round */

        imageView2 = (TouchImageView) rootView.findViewById(R.id.image2);
        imageView2.setOnLongClickListener(new LongPressDragListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = (TouchImageView) rootView.findViewById(R.id.image3);
        imageView3.setOnLongClickListener(new LongPressDragListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = (TouchImageView) rootView.findViewById(R.id.image4);
        imageView4.setOnLongClickListener(new LongPressDragListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        imageView5 = (TouchImageView) rootView.findViewById(R.id.image5);
        imageView5.setOnLongClickListener(new LongPressDragListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setClipToOutline(true);

        // Tags are set before any restore, so every slot has a non-null tag. A slot whose path
        // field is empty keeps the empty tag, which onClick treats as unfilled.
        imageView1.setTag("");
        imageView2.setTag("");
        imageView3.setTag("");
        imageView4.setTag("");
        imageView5.setTag("");

        // The path fields in ImageEditingActivity are static and outlive this view, so each
        // non-empty one is reloaded into its slot with the path as its tag. The Uri fields are not
        // touched, so a restored slot with a null Uri opens the dialog when tapped.
        if(!ImageEditingActivity.firstPath.equalsIgnoreCase("")){

            imageView1.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.firstPath.toString(),imageView1);

        }
        if(!ImageEditingActivity.secondPath.equalsIgnoreCase("")){
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.secondPath.toString(),imageView2);
            imageView2.setTag(ImageEditingActivity.secondPath);
        }
        if(!ImageEditingActivity.thirdPath.equalsIgnoreCase("")){
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.thirdPath.toString(),imageView3);
            imageView3.setTag(ImageEditingActivity.thirdPath);
        }
        if(!ImageEditingActivity.fourthPath.equalsIgnoreCase("")){
            imageView4.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.fourthPath.toString(),imageView4);
        }
        if(!ImageEditingActivity.fifthPath.equalsIgnoreCase("")){
            imageView5.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.fifthPath.toString(),imageView5);
        }
        // Runs only when the gallery screen left a selection. Entry i fills slot i+1, so at most
        // the first five entries are used and any further entries are ignored. A slot whose path
        // was restored above keeps it, so an edit or a swap survives the view being recreated.
        // Any exception thrown while filling the slots is caught and dropped, so the view is still
        // returned with whatever slots were filled before it.
        if(GalleryActivity.imageList.size()!=0)
        {
            try{
                for(int i=0;i<=GalleryActivity.imageList.size();i++){
                    // Each gallery entry is treated as a file path: it is wrapped in a File for
                    // the t/x chain, stored as the slot's path field and tag, appended to
                    // imagePaths and made current in initialIndex. After the loop, initialIndex
                    // therefore names the last slot filled from the list.
                    if(i==0 && ImageEditingActivity.firstPath.equals("")){
                        File file = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex=1;
                        ImageEditingActivity.firstPath=GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        x request = t.a(getActivity()).a(file);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView1, null);
                        imageView1.setTag(GalleryActivity.imageList.get(i).toString());
                        // Setting picking1 makes the first tap on a slot filled from the gallery
                        // open the dialog through the picking branch, which also sets replacing1.
                        picking1=true;
                    }
                    if(i==1 && ImageEditingActivity.secondPath.equals("")){
                        File file = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex=2;
                        ImageEditingActivity.secondPath=GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        x request = t.a(getActivity()).a(file);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView2, null);
                        imageView2.setTag(GalleryActivity.imageList.get(i).toString());
                        picking2=true;
                    }
                    if(i==2 && ImageEditingActivity.thirdPath.equals("")){
                        File file = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex=3;
                        ImageEditingActivity.thirdPath=GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        x request = t.a(getActivity()).a(file);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView3, null);
                        imageView3.setTag(GalleryActivity.imageList.get(i).toString());
                        picking3=true;
                    }
                    if(i==3 && ImageEditingActivity.fourthPath.equals("")){
                        File file = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex=4;
                        ImageEditingActivity.fourthPath=GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        x request = t.a(getActivity()).a(file);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView4, null);
                        imageView4.setTag(GalleryActivity.imageList.get(i).toString());
                        picking4=true;
                    }
                    if(i==4 && ImageEditingActivity.fifthPath.equals("")){
                        File file = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex=5;
                        ImageEditingActivity.fifthPath=GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());
                        x request = t.a(getActivity()).a(file);
                        request.b_4.a(700, 700);
                        request.b(R.mipmap.ic_launcher);
                        request.a(R.mipmap.ic_launcher);
                        request.a(imageView5, null);
                        imageView5.setTag(GalleryActivity.imageList.get(i).toString());
                        picking5=true;
                    }
                }
            }catch(Exception exp){

            }
        }
        return rootView;
    }


    /**
     * receiverView is the slot under the finger, and the local state is the DragData built by
     * LongPressDragListener. Returning true for every action, including ACTION_DRAG_STARTED, keeps
     * the view receiving the later ACTION_DROP for that drag. Only the drop itself changes
     * anything.
     */
    @Override
    public boolean onDrag(View receiverView, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DROP:
                // Dropped onto this view: exchange images with the dragged view
                ImageView receiverImage = (ImageView) receiverView;
                // The cast assumes the drag was started by LongPressDragListener. Dropping a slot
                // onto itself passes the same view as both the dragged and the receiving side.
                DragData droppedData = (DragData) dragEvent.getLocalState();
                ImageView droppedView = (ImageView) droppedData.view;
                // This method updates no tag, Uri field or path field, so after a drop the shared
                // path fields still name each slot's earlier source.
                ImageHelper.applyDrawable( droppedView, receiverView,
                        ImageHelper.exchangeDrawables(receiverImage, droppedView, droppedView.getDrawable(), receiverView));
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //starts dragging an image view on long press
    public final class LongPressDragListener implements View.OnLongClickListener {
        /**
         * Starts a drag with an empty plain-text clip, the pressed view as the drag shadow, and a
         * DragData naming the source view as local state, which onDrag reads on drop. Returning
         * true marks the long press as consumed, so the tap listener does not also fire for it.
         */
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view),
                    new DragData(view), 0);
            return true;
        }
    }

    /**
     * Carries the view a drag started from. It travels only as the drag's local state, which is
     * why the clip data can stay empty.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }
}
