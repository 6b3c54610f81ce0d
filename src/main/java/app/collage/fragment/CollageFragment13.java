/*
 * Shows a five-slot photo collage and lets the user fill, replace, edit and swap the pictures in
 * its slots. onCreateView inflates the layout and wires all five slots to this fragment's click,
 * long-click and drag handlers. It then fills slots from the static path fields of
 * ImageEditingActivity and from GalleryActivity.imageList. A tap either starts a gallery pick with
 * a per-slot request code or opens a dialog whose entries start a replacement pick or the edit
 * screen. onActivityResult loads each result into the matching slot and writes its path back to
 * ImageEditingActivity. ImageEditingActivity.initialIndex, set on each tap, tells the dialog and
 * its results which slot is meant, so the tap must come before the dialog.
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
 * Acts itself as the click and drag listener of all five slot views, so onClick tells slots apart
 * by view id and onDrag by the view passed in. Per-slot state lives in parallel groups of fields
 * (URI, view, request code, two flags) numbered by slot 1 to 5. Slot 1 uses the literal request
 * code 1 instead of a field.
 */
public class CollageFragment13 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Content URI returned by the last successful gallery pick for each slot; null until such a
     * pick, and onClick treats a non-null value as a filled slot. Images restored from saved paths
     * or placed from GalleryActivity.imageList leave these null.
     */
    public Uri mImageuri1;
    public Uri mImageuri2;
    public Uri mImageuri3;
    public Uri mImageuri4;
    public Uri mImageuri5;
    /**
     * Slot views, matched to layout ids in onCreateView: imgtopleft is image1 (slot 1),
     * imgtopright image2 (slot 2), imgleft image3 (slot 3), imgcente image4 (slot 4), imgbottom
     * image5 (slot 5). Each view's tag holds the Uri or path string of its image, or "" while the
     * slot is empty.
     */
    public ImageView imgcente;
    public ImageView imgleft;
    public ImageView imgtopleft;
    public ImageView imgtopright;
    public ImageView imgbottom;
    public ImageView imgbg;
    public View frame_frag;
    public LinearLayout fl_container_main;

    /**
     * Request codes for the gallery picks: PICK_REPLACEMENT for the dialog's change-image entry,
     * PICK_IMAGE2 to PICK_IMAGE5 for first picks into slots two to five. They must stay distinct
     * from each other, from 1 and from 20.
     */
    public int PICK_REPLACEMENT = 200;
    public int PICK_IMAGE2 = 512;
    public int PICK_IMAGE3 = 111;
    public int PICK_IMAGE4 = 112;
    public int PICK_IMAGE5 = 113;
    /**
     * replaceImage1 to replaceImage5 mark which slot a PICK_REPLACEMENT result belongs to; at most
     * one should be true when the dialog's gallery pick returns.
     */
    public boolean replaceImage1=false;
    public boolean replaceImage2=false;
    public boolean replaceImage3=false;
    public boolean replaceImage4=false;
    public boolean replaceImage5=false;

    /**
     * pickingImage1 to pickingImage5 record, per slot, that the next tap should open the
     * dialog instead of the gallery.
     */
    public boolean pickingImage1=false;
    public boolean pickingImage2=false;
    public boolean pickingImage3=false;
    public boolean pickingImage4=false;
    public boolean pickingImage5=false;
    /**
     * Starts a drag from a slot when it is long-pressed; onDrag, running on the slot where the
     * drag is dropped, finishes the swap.
     */
    public final class LongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty text because the drop handler reads only the local state, a
            // DragData wrapping the pressed view; that view also supplies the drag shadow.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragData(v), 0);
            // Returning true consumes the long press, so Android does not also deliver a click
            // that would open the gallery or dialog for the same slot.
            return true;
        }
    }
    /**
     * Carries the dragged slot view from onLongClick to onDrag through the drag's local state,
     * which is only available to views in this app's process.
     */
    public class DragData {
        public View view;
        public DragData(View v) {
            view = v;
        }
    }

    /**
     * Routes each returned activity to its slot by request code and result code. It handles first
     * picks (1 and PICK_IMAGE2 to PICK_IMAGE5), cancelled first picks, replacement picks
     * (PICK_REPLACEMENT) and the edit screen (20). The branches are tried in order and only one
     * runs. A cancelled PICK_REPLACEMENT matches none of them and leaves its replaceImage flag as
     * it was until the next change-image tap reassigns all five.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 belongs to the first slot's empty-slot pick from onClick; the other slots
        // use PICK_IMAGE2 to PICK_IMAGE5. PICK_REPLACEMENT (200) is kept apart for the dialog's
        // change-image entry, which is handled further down.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {
            // Storing the URI marks the slot as filled for onClick. firstPath records the slot in
            // the static ImageEditingActivity state that onCreateView reads to restore the image
            // when the view is rebuilt.
            mImageuri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = mImageuri1.toString();
            // Only first picks and the multi-select fill in onCreateView append to imagePaths; the
            // replacement branch below swaps firstPath without adding, so the list gains one entry
            // per successful first pick.
            ImageEditingActivity.imagePaths.add(mImageuri1.toString());
            // Picasso loads asynchronously, scaling to 700 by 700 pixels and showing the launcher
            // icon while loading and if loading fails.
            Picasso.with(getActivity()).load(mImageuri1.toString()) .resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgtopleft);
            // The tag keeps the Uri object; the dialog's edit entry turns it into a string with
            // toString() before handing it to the edit screen.
            imgtopleft.setTag(mImageuri1);

        }
         else if (requestCode == PICK_IMAGE2 && resultCode == Activity.RESULT_OK) {
            // Same steps as slot 1: PICK_IMAGE2 fills imgtopright and secondPath, PICK_IMAGE3
            // imgleft and thirdPath, PICK_IMAGE4 imgcente and fourthPath, PICK_IMAGE5 imgbottom
            // and fifthPath.
            mImageuri2 = data.getData();
            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = mImageuri2.toString();
            Picasso.with(getActivity()).load(mImageuri2.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgtopright);
            imgtopright.setTag(mImageuri2);
            ImageEditingActivity.imagePaths.add(mImageuri2.toString());
        } else if (requestCode == PICK_IMAGE3 && resultCode == Activity.RESULT_OK) {
            mImageuri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = mImageuri3.toString();
            Picasso.with(getActivity()).load(mImageuri3.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgleft);
            imgleft.setTag(mImageuri3);
            ImageEditingActivity.imagePaths.add(mImageuri3.toString());
        } else if (requestCode == PICK_IMAGE4 && resultCode == Activity.RESULT_OK) {
            mImageuri4 = data.getData();
            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = mImageuri4.toString();
            Picasso.with(getActivity()).load(mImageuri4.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgcente);
            imgcente.setTag(mImageuri4);
            ImageEditingActivity.imagePaths.add(mImageuri4.toString());
        } else if (requestCode == PICK_IMAGE5 && resultCode == Activity.RESULT_OK) {
            mImageuri5 = data.getData();
            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = mImageuri5.toString();
            Picasso.with(getActivity()).load(mImageuri5.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgbottom);
            imgbottom.setTag(mImageuri5);
            ImageEditingActivity.imagePaths.add(mImageuri5.toString());
        }

        else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled first pick clears pickingImage1, which onClick set when it started the
            // pick. With the tag still "" and no URI, the next tap on the slot opens the gallery
            // again instead of the dialog.
            pickingImage1=false;
        }
        else if (requestCode == PICK_IMAGE2 && resultCode == Activity.RESULT_CANCELED) {
           pickingImage2=false;
        } else if (requestCode == PICK_IMAGE3 && resultCode == Activity.RESULT_CANCELED) {
            pickingImage3=false;
        } else if (requestCode == PICK_IMAGE4 && resultCode == Activity.RESULT_CANCELED) {
            pickingImage4=false;
        } else if (requestCode == PICK_IMAGE5 && resultCode == Activity.RESULT_CANCELED) {
            pickingImage5=false;
        }


        else if (requestCode == PICK_REPLACEMENT && resultCode == Activity.RESULT_OK) {
            // picked from the dialog's change-image entry; the flag tells which slot asked for it,
            // and the slot's tag follows the new image so Edit opens the one shown

            if(replaceImage1){
                // Repeats the first-pick steps except for imagePaths. The flags are tested from
                // slot 1 to 5 and the first true one wins; with initialIndex 3 the dialog sets
                // only replaceImage3, so imgleft gets the new image and thirdPath changes.
                mImageuri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;

                ImageEditingActivity.firstPath = mImageuri1.toString();
                Picasso.with(getActivity()).load(mImageuri1.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgtopleft);
                imgtopleft.setTag(mImageuri1);
                replaceImage1=false;

            }

           else if(replaceImage2){
                mImageuri2 = data.getData();
                ImageEditingActivity.initialIndex = 2;

                ImageEditingActivity.secondPath = mImageuri2.toString();
                Picasso.with(getActivity()).load(mImageuri2.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgtopright);
                imgtopright.setTag(mImageuri2);
                replaceImage2=false;
            }
           else if(replaceImage3){
                mImageuri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;

                ImageEditingActivity.thirdPath = mImageuri3.toString();
                Picasso.with(getActivity()).load(mImageuri3.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgleft);
                imgleft.setTag(mImageuri3);
                replaceImage3=false;
            }
           else if(replaceImage4){
                mImageuri4 = data.getData();
                ImageEditingActivity.initialIndex = 4;

                ImageEditingActivity.fourthPath = mImageuri4.toString();
                Picasso.with(getActivity()).load(mImageuri4.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgcente);
                imgcente.setTag(mImageuri4);
                replaceImage4=false;
            }
           else if(replaceImage5){
                mImageuri5 = data.getData();
                ImageEditingActivity.initialIndex = 5;

                ImageEditingActivity.fifthPath = mImageuri5.toString();
                Picasso.with(getActivity()).load(mImageuri5.toString()).resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgbottom);
                imgbottom.setTag(mImageuri5);
                replaceImage5=false;
            }
        }
        else if(resultCode==Activity.RESULT_OK){
            switch (requestCode) {

                case 20:

                    // The edit is applied only when shareReady is true on return. The dialog's
                    // edit entry sets it to false as the edit screen opens, so a return that
                    // leaves it false changes no slot.
                    if (com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.shareReady) {

                        // emptyText names the slot the edit was started from, "img1" to "img5". A
                        // value matching none of the five leaves every slot unchanged, but
                        // shareReady is still reset below.
                        if (com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.emptyText.equals("img1")) {
                            // The slot is reloaded from cachedPath as it stands on return, and the
                            // tag and firstPath take the same value, so a later edit or a rebuild
                            // of the view starts from the edited image.
                            ImageEditingActivity.loadImage(getActivity(), com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath.toString(), imgtopleft);
                            imgtopleft.setTag(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.firstPath = com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath;
                        } else if (com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.emptyText.equals("img2")) {
                            ImageEditingActivity.loadImage(getActivity(), com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath.toString(), imgtopright);
                            imgtopright.setTag(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath);
                            com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.secondPath = com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath;
                            ImageEditingActivity.emptyText = "";

                        } else if (com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.emptyText.equals("img3")) {
                            ImageEditingActivity.loadImage(getActivity(), com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath.toString(), imgleft);
                            imgleft.setTag(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.thirdPath = com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath;
                        } else if (com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.emptyText.equals("img4")) {
                            ImageEditingActivity.loadImage(getActivity(), com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath.toString(), imgcente);
                            imgcente.setTag(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath);
                            ImageEditingActivity.emptyText = "";
                            com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.fourthPath = com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath;

                        }

                        else if(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.emptyText.equals("img5")){
                            ImageEditingActivity.loadImage(getActivity(),com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath.toString(),imgbottom);
                            // The fifth slot stores the path string as its tag; like the other
                            // four slots it also copies cachedPath into its path field.
                            imgbottom.setTag(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath.toString());
                            com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.emptyText = "";
                            com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.fifthPath = com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.cachedPath;
                        }
                        // Reset here so a later result with code 20 is not applied again unless
                        // shareReady is set to true anew.
                        com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity.shareReady = false;
                    }

                    break;
            }
        }
    }

    /**
     * Runs each time the fragment's view is created. It finds the five slots and registers the
     * handlers on each, then restores slots in two passes: first from the saved path fields, then
     * from the multi-select list for slots still empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        frame_frag = inflater.inflate(R.layout.collage_5_2, container, false);
        fl_container_main = (LinearLayout) frame_frag.findViewById(R.id.fl_Container_Fragment);
        imgbg =(ImageView) frame_frag.findViewById(R.id.imgbg);
        // Each slot is cast to TouchImageView and gets a long-click listener to start drags, this
        // fragment as click and drag listener, and outline clipping so the image is cut to the
        // view's outline.
        imgtopleft= (TouchImageView)frame_frag.findViewById(R.id.image1);
        imgtopleft.setOnLongClickListener(new LongClickListener());
        imgtopleft.setOnClickListener(this);
        imgtopleft.setOnDragListener(this);
        imgtopleft.setClipToOutline(true);

        imgtopright= (TouchImageView)frame_frag.findViewById(R.id.image2);
        imgtopright.setOnLongClickListener(new LongClickListener());
        imgtopright.setOnClickListener(this);
        imgtopright.setOnDragListener(this);
        imgtopright.setClipToOutline(true);

        imgleft = (TouchImageView)frame_frag.findViewById(R.id.image3);
        imgleft.setOnLongClickListener(new LongClickListener());
        imgleft.setOnClickListener(this);
        imgleft.setOnDragListener(this);
        imgleft.setClipToOutline(true);

        imgcente= (TouchImageView)frame_frag.findViewById(R.id.image4);
        imgcente.setOnLongClickListener(new LongClickListener());
        imgcente.setOnClickListener(this);
        imgcente.setOnDragListener(this);
        imgcente.setClipToOutline(true);


        imgbottom=(TouchImageView)frame_frag.findViewById(R.id.image5);
        imgbottom.setOnLongClickListener(new LongClickListener());
        imgbottom.setOnClickListener(this);
        imgbottom.setOnDragListener(this);
        imgbottom.setClipToOutline(true);

        // All tags start as "", so onClick's tagEquals check sees an empty slot; the restores
        // below overwrite the tags of slots that have a saved path.
        imgtopleft.setTag("");
        imgtopright.setTag("");
        imgleft.setTag("");
        imgcente.setTag("");
        imgbottom.setTag("");
        // The path fields are static, so a non-empty one means the slot was filled earlier in this
        // process, by a pick, the list or an edit. The slot is reloaded from it and its tag set to
        // the same string.
        if(!ImageEditingActivity.firstPath.equalsIgnoreCase("")){
            imgtopleft.setTag(ImageEditingActivity.firstPath);
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.firstPath.toString(),imgtopleft);
        }
        if(!ImageEditingActivity.secondPath.equalsIgnoreCase("")){
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.secondPath.toString(),imgtopright);
            imgtopright.setTag(ImageEditingActivity.secondPath);
        }

        if(!ImageEditingActivity.thirdPath.equalsIgnoreCase("")){
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.thirdPath.toString(),imgleft);
            imgleft.setTag(ImageEditingActivity.thirdPath);
        }
        if(!ImageEditingActivity.fourthPath.equalsIgnoreCase("")){
            imgcente.setTag(ImageEditingActivity.fourthPath);
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.fourthPath.toString(),imgcente);
        }
        if(!ImageEditingActivity.fifthPath.equalsIgnoreCase("")){
            imgbottom.setTag(ImageEditingActivity.fifthPath);
            ImageEditingActivity.loadImage(getActivity(),ImageEditingActivity.fifthPath.toString(),imgbottom);
        }
        // Images chosen in the multi-select gallery are spread across the slots in list order; a
        // slot whose path was restored above keeps it, so an edit or a swap survives the view
        // being recreated. An empty list leaves the restored images alone.
        if(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.size()!=0){

            try{
                // List positions 0 to 4 each map to one slot, so position 2 fills slot 3, and
                // positions past 4 match no slot. Example: a list of three paths and no saved
                // paths fills slots 1 to 3, leaves 4 and 5 empty and ends with initialIndex 3.
                for(int i=0;i<=com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.size();i++){
                    // Writing firstPath here means the next rebuild restores this slot in the
                    // first pass and skips it in this loop, so imagePaths receives the path only
                    // once.
                    if(i==0 && ImageEditingActivity.firstPath.equals("")){
                        // The list entries are used as file paths, so Picasso loads them from a
                        // File rather than from a content URI.
                        File newFile = new File(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath=com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());

                        Picasso.with(getActivity()).load(newFile) .resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgtopleft);

                        imgtopleft.setTag(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());
                        // Setting pickingImage1 here makes the next tap on the first slot open the
                        // source dialog instead of the gallery, since the slot now holds an image.
                        pickingImage1=true;

                    }
                    if(i==1 && ImageEditingActivity.secondPath.equals("")){
                        File newFile = new File(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath=com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());

                        Picasso.with(getActivity()).load(newFile) .resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgtopright);

                        imgtopright.setTag(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());
                        pickingImage2=true;

                    }
                    if(i==2 && ImageEditingActivity.thirdPath.equals("")){
                        File newFile = new File(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;

                        ImageEditingActivity.thirdPath=com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());

                        Picasso.with(getActivity()).load(newFile) .resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgleft);

                        imgleft.setTag(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());
                        pickingImage3=true;

                    }
                    if(i==3 && ImageEditingActivity.fourthPath.equals("")){
                        File newFile = new File(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;

                        ImageEditingActivity.fourthPath=com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());

                        Picasso.with(getActivity()).load(newFile) .resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgcente);

                        imgcente.setTag(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());
                        pickingImage4=true;

                    }
                    if(i==4 && ImageEditingActivity.fifthPath.equals("")){
                        File newFile = new File(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 5;

                        ImageEditingActivity.fifthPath=com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());

                        Picasso.with(getActivity()).load(newFile) .resize(700,700).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgbottom);

                        imgbottom.setTag(com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity.imageList.get(i).toString());
                        pickingImage5=true;

                    }

                }

            }catch (Exception ex){

            }
        }
        return frame_frag;
    }

    /**
     * Receives every drag event for the slot it is registered on but acts only on ACTION_DROP. The
     * slot under the finger is the target and the long-pressed slot is the source.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // on drop, swap the dragged image with the one under the finger
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) v;
            // The source comes from the DragData local state set in LongClickListener, not from
            // the clip data, which is empty.
            ImageView source = (ImageView) ((DragData) event.getLocalState()).view;
            // The source's drawable is captured before the helpers run and is passed to
            // ImageHelper.exchangeDrawables with both views; applyDrawable then applies the
            // helper's result to the source.
            Drawable copyDrawable = source.getDrawable();

            ImageHelper.applyDrawable(source, v, ImageHelper.exchangeDrawables(target, source, copyDrawable, v));
        }

        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this slot receiving
        // the rest of the drag, so any slot can be a drop target.
        return true;
    }


    /**
     * Shows the per-slot dialog with three controls: change image, edit and cancel. It acts on the
     * slot in ImageEditingActivity.initialIndex, so callers must set that first, as every onClick
     * case does.
     */
    public final void showImageSourceDialog() {
        final Dialog dialog = new Dialog(getActivity());
        final TextView txtedit = (TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog, R.id.txtedit);
        final ImageView txtcancel = (ImageView) dialog.findViewById(R.id.txtcancel);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, lp);
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;

        final TextView txtgallery = (TextView) ImageHelper.findDialogView(0, ImageHelper.calculateDialogHeight(dialog, lp), dialog, R.id.txtchangeimage);


        txtgallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The result comes back as PICK_REPLACEMENT, and onActivityResult uses the
                    // replaceImageN flags, not the request code, to find the slot; they are set here
                    // from initialIndex.
                    replaceImage1 = ImageEditingActivity.initialIndex == 1;
                    replaceImage2 = ImageEditingActivity.initialIndex == 2;
                    replaceImage3 = ImageEditingActivity.initialIndex == 3;
                    replaceImage4 = ImageEditingActivity.initialIndex == 4;
                    replaceImage5 = ImageEditingActivity.initialIndex == 5;
                    // Uses PICK_REPLACEMENT rather than the slot's first-pick code, so the result
                    // goes through the replacement branch and adds no imagePaths entry.
                    startActivityForResult(galleryIntent, PICK_REPLACEMENT);

            // The dialog closes as soon as the gallery starts; the picked image arrives later in
            // onActivityResult.
            dialog.dismiss();
            }
        });

        txtedit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Read once so each branch works on the tapped slot. An index outside 1 to 5
                // starts nothing, but shareReady is still reset and the dialog closed.
                int index = ImageEditingActivity.initialIndex;
                if (index == 1){

                    ImageEditingActivity.emptyText = "img1";
                    // The slot's tag, a Uri or a path string, becomes cachedPath for the edit
                    // screen. emptyText records the slot so the request-20 result in
                    // onActivityResult knows where to put the edited image.
                    ImageEditingActivity.cachedPath = imgtopleft.getTag().toString();
                    Intent openEditActivity = new Intent(getActivity(), NewEditActivity.class);
                    // Request code 20 matches the case in the final switch of onActivityResult.
                    startActivityForResult(openEditActivity, 20);

                }
                else if(index==2){
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = imgtopright.getTag().toString();
                    Intent openEditActivity = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(openEditActivity, 20);

                }
                else if(index==3){
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = imgleft.getTag().toString();
                    Intent openEditActivity = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(openEditActivity, 20);

                }
                else if(index==4){
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = imgcente.getTag().toString();
                    Intent openEditActivity = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(openEditActivity, 20);
                }
                else if(index==5){
                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = imgbottom.getTag().toString();
                    Intent openEditActivity = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(openEditActivity, 20);
                }
                // Cleared after the edit screen is requested but before it runs, so
                // onActivityResult applies the edit only if shareReady is true again on return.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });

       txtcancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // After show(), the dialog window is resized to the full screen width with a height that
        // wraps its content. The current attributes are copied first so the other window settings
        // stay as they were.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Handles taps on the five slots; each case stores the slot number in initialIndex, then picks
     * an action from pickingImageN, mImageuriN and the tag. Trace for slot 1: an empty slot opens
     * the gallery and sets pickingImage1. After a successful pick the next tap opens the dialog
     * and clears the flag. Later taps see mImageuri1 set and open the dialog again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image1:
                ImageEditingActivity.initialIndex = 1;
                // pickingImage1 is true once the slot has been filled, so this tap goes to the source
                // dialog. replaceImage1 marks which slot the dialog's gallery pick is for.
                if(pickingImage1){
                    // showImageSourceDialog reassigns all five replace flags from initialIndex
                    // when its change-image entry is used, so those values, not the ones set here,
                    // decide which slot a replacement fills.
                    replaceImage1=true;
                    replaceImage2=false;
                    showImageSourceDialog();
                    pickingImage1=false;
                }


                else if(mImageuri1==null) {

                    // With no pick URI, a non-empty tag means the slot was filled from a saved
                    // path or the multi-select list, so it gets the dialog instead of the gallery.
                    if (ImageHelper.tagEquals(imgtopleft, "")){
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Slot 1 uses the literal request code 1, handled by the first branch of
                        // onActivityResult.
                        startActivityForResult(galleryIntent, 1);
                    }
                    else{
                        showImageSourceDialog();
                    }
                    // Set whether the gallery or the dialog opened. For a filled slot it sends the
                    // next tap into the pickingImage1 branch; for a gallery pick it is cleared
                    // again if the pick is cancelled.
                    pickingImage1=true;

                }
                else {
                    // The slot already holds a picked URI, so each further tap offers replace or
                    // edit.
                    showImageSourceDialog();
                }
                break;
            case R.id.image2:
                // Same flow as slot 1, with PICK_IMAGE2 as the first-pick request code and
                // imgtopright as the view.
                ImageEditingActivity.initialIndex = 2;
                if(pickingImage2){
                    replaceImage2=true;
                    replaceImage1=false;
                    showImageSourceDialog();
                    pickingImage2=false;
                }

                else if (mImageuri2 == null) {

                    if (ImageHelper.tagEquals(imgtopright, "")){
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, PICK_IMAGE2);
                    }
                    else{
                        showImageSourceDialog();
                    }
                    pickingImage2=true;

                }
                else {
                    showImageSourceDialog();
                }
                break;
            case R.id.image3:
                // Same flow as slot 1, with PICK_IMAGE3 and imgleft; this case also clears
                // replaceImage1 and replaceImage2.
                ImageEditingActivity.initialIndex = 3;
                if(pickingImage3){
                    replaceImage3=true;
                    replaceImage1=false;
                    replaceImage2=false;
                    showImageSourceDialog();
                    pickingImage3=false;
                }
                else if (mImageuri3 == null) {

                    if (ImageHelper.tagEquals(imgleft, "")){
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, PICK_IMAGE3);
                    }
                    else{
                        showImageSourceDialog();
                    }
                    pickingImage3=true;

                }
                else
                {
                    showImageSourceDialog();
                }
                break;
            case R.id.image4:
                // Same flow as slot 1, with PICK_IMAGE4 and imgcente; the replace flags cleared
                // here are recomputed by the dialog in any case.
                ImageEditingActivity.initialIndex = 4;
                if(pickingImage4){
                    replaceImage4=true;
                    replaceImage2=false;
                    replaceImage1=false;
                    replaceImage3=false;
                    showImageSourceDialog();
                    pickingImage4=false;
                }
                else if (mImageuri4 == null) {

                    if (ImageHelper.tagEquals(imgcente, "")){
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, PICK_IMAGE4);
                    }
                    else{
                        showImageSourceDialog();
                    }
                    pickingImage4=true;

                }
                else{
                    showImageSourceDialog();
                }

                break;
            case R.id.image5:
                // Slot 5 clears the other four replace flags. The outcome matches the other slots,
                // since the dialog recomputes all five flags from initialIndex.
                ImageEditingActivity.initialIndex = 5;
                if(pickingImage5){
                    replaceImage5=true;
                    replaceImage2=false;
                    replaceImage1=false;
                    replaceImage3=false;
                    replaceImage4=false;
                    showImageSourceDialog();
                    pickingImage5=false;
                }
                else if (mImageuri5 == null) {

                    if(ImageHelper.tagEquals(imgbottom, "")){
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, PICK_IMAGE5);
                    }

                    else
                    {
                        showImageSourceDialog();
                    }
                    pickingImage5=true;

                }
                else{
                    showImageSourceDialog();
                }

                break;
        }
    }

    /**
     * Only calls the default; slots are loaded in onCreateView, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }



}
