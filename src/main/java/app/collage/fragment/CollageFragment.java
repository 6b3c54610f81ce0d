/*
 * Runs a six-slot collage screen in which each slot is an image view that can be filled from the
 * system image picker, from per-slot paths kept in static fields of ImageEditingActivity, or from
 * GalleryActivity.imageList. onCreateView builds the slots, restores stored paths and then fills
 * the remaining slots from the gallery list. A tap goes to onClick, which stores the slot number
 * in the static initialIndex and then either starts a pick or opens showImageOptionsDialog.
 * Activity results return to onActivityResult and are dispatched by request code: first picks,
 * change-image picks and edit results each write the slot's view, tag and static path. A long
 * press starts a drag that carries a DragPayload, and onDrag on the target exchanges the two
 * slots' images.
 */
package app.collage.fragment;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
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

import ui.helper.ImageHelper;
import b.f.a.t;
import b.f.a.x;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.NewEditActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;
import com.ortiz.touchview.TouchImageView;
import java.io.File;

public class CollageFragment extends Fragment implements OnClickListener, OnDragListener {
    /**
     * Picker URIs, one per slot; each stays null until a first pick or change pick for that slot
     * returns RESULT_OK, and onClick treats a non-null value as a filled slot.
     */
    public Uri selectedUri1;
    public Uri selectedUri2;
    public Uri selectedUri3;
    public Uri selectedUri4;
    public Uri selectedUri5;
    public Uri selectedUri6;
    public View rootView;
    /**
     * onActivityResult dispatches on these codes, together with the literal 1 used for slot 1's
     * first pick and the literal 20 used for the editor, so all eight values (200, 512, 111 to
     * 114, 1, 20) must stay distinct.
     */
    public int changeImageRequestCode = 200;
    public int slotRequestCode2 = 512;
    public int slotRequestCode3 = 111;
    public int slotRequestCode4 = 112;
    public int slotRequestCode5 = 113;
    public int slotRequestCode6 = 114;
    public ImageView backgroundImage;
    /**
     * Each slot's tag records its current image source: the empty string when the slot is empty, a
     * Uri after a picker result, or a String path after a restore, gallery fill or edit; the edit
     * button calls toString() on it, so both kinds work.
     */
    public ImageView slotImage1;
    public ImageView slotImage2;
    public ImageView slotImage3;
    public ImageView slotImage4;
    public ImageView slotImage5;
    public ImageView slotImage6;
    public LinearLayout fragment_container;
    // Set once a slot has an image, so the next tap on it opens the options dialog.
    public boolean awaitingPick1 = false;
    // Marks the slot that the image picked through "change image" belongs to.
    public boolean replacePick2 = false;
    public boolean replacePick3 = false;
    public boolean replacePick4 = false;
    public boolean replacePick5 = false;
    public boolean replacePick6 = false;
    public boolean replacePick1 = false;
    /**
     * Slots 2 to 6 follow the same rule as awaitingPick1, and a cancelled first pick for a slot
     * clears its flag in onActivityResult.
     */
    public boolean awaitingPick2 = false;
    public boolean awaitingPick3 = false;
    public boolean awaitingPick4 = false;
    public boolean awaitingPick5 = false;
    public boolean awaitingPick6 = false;


    /**
     * The ClipData is empty plain text; the drop handler reads the dragged view from the
     * DragPayload passed as local state instead, and returning true consumes the long press so it
     * does not also count as a click.
     */
    public final class ImageLongClickListener implements OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            v.startDrag(ClipData.newPlainText("", ""),
                    new DragShadowBuilder(v),
                    new DragPayload(v), 0);
            return true;
        }
    }

    /**
     * Local state for a drag; onDrag casts its view to ImageView, so only image views should be
     * wrapped, and here only the six slots get the listener that creates it.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View v) {
            this.view = v;
        }
    }

    /**
     * Builds and shows the per-slot options dialog (change, edit, cancel). The slot it acts on is
     * not passed in: edit reads the static initialIndex, and change sets the replacePick flags
     * from initialIndex.
     */
    public final void showImageOptionsDialog() {
        final Dialog dialog = new Dialog(getActivity());
        TextView btn_edit_image;
        // The view returned for txtedit is cast to TextView, so that id in custom_dialog must name
        // a TextView or the cast throws.
        btn_edit_image = (TextView) ImageHelper.setUpDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.custom_dialog, R.id.txtedit);
        ImageView btnCancel;
        btnCancel = dialog.findViewById(R.id.txtcancel);
        TextView btn_change_image;
        // Width is set to MATCH_PARENT in a copy of the window attributes, and that copy is
        // applied through the helpers before the change-image view is looked up.
        LayoutParams layoutParams = new LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, layoutParams);
        // MATCH_PARENT makes the dialog span the screen width.
        layoutParams.width = LayoutParams.MATCH_PARENT;
        btn_change_image = (TextView) ImageHelper.findDialogView(0, ImageHelper.applyWindowAttributes(dialog, layoutParams), dialog, R.id.txtchangeimage);
        btn_change_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one flag ends up true when initialIndex is 1 to 6; for example,
                // initialIndex 4 sets replacePick4 and clears the other five. If initialIndex is
                // outside that range, all six are false and a returned image goes to no slot.
                replacePick1 = ImageEditingActivity.initialIndex == 1;
                replacePick2 = ImageEditingActivity.initialIndex == 2;
                replacePick3 = ImageEditingActivity.initialIndex == 3;
                replacePick4 = ImageEditingActivity.initialIndex == 4;
                replacePick5 = ImageEditingActivity.initialIndex == 5;
                replacePick6 = ImageEditingActivity.initialIndex == 6;
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, Media.EXTERNAL_CONTENT_URI);

                // The result comes back under changeImageRequestCode, and onActivityResult picks
                // the slot from the replacePick flags, set just above from initialIndex.
                startActivityForResult(photoPickerIntent, changeImageRequestCode);
                dialog.dismiss();
            }
        });
        btn_edit_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The slot marker in emptyText and the tag's string form in cachedPath are left in
                // static fields for the editor; the result under code 20 uses emptyText to decide
                // which slot receives the edited image. Tags are never null because onCreateView
                // gives every slot a tag.
                if (ImageEditingActivity.initialIndex == 1) {
                    ImageEditingActivity.emptyText = "img1";
                    ImageEditingActivity.cachedPath = slotImage1.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);

                } else if (ImageEditingActivity.initialIndex == 2) {
                    ImageEditingActivity.emptyText = "img2";
                    ImageEditingActivity.cachedPath = slotImage2.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                } else if (ImageEditingActivity.initialIndex == 3) {
                    ImageEditingActivity.emptyText = "img3";
                    ImageEditingActivity.cachedPath = slotImage3.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                } else if (ImageEditingActivity.initialIndex == 4) {
                    ImageEditingActivity.emptyText = "img4";
                    ImageEditingActivity.cachedPath = slotImage4.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                } else if (ImageEditingActivity.initialIndex == 5) {
                    ImageEditingActivity.emptyText = "img5";
                    ImageEditingActivity.cachedPath = slotImage5.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                } else if (ImageEditingActivity.initialIndex == 6) {
                    ImageEditingActivity.emptyText = "img6";
                    ImageEditingActivity.cachedPath = slotImage6.getTag().toString();
                    Intent intent = new Intent(getActivity(), NewEditActivity.class);
                    startActivityForResult(intent, 20);
                }

                // shareReady is cleared before the editor returns, so case 20 applies an edit only
                // if shareReady is true again when the result comes back.
                ImageEditingActivity.shareReady = false;
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // After show(), the window attributes are copied and set once more with full width and
        // wrap-content height, so the dialog is shown at the screen's width and only as tall as
        // its content.
        dialog.show();
        LayoutParams lp = new LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Slot 1's first pick uses request code 1. The pick stores the URI, makes slot 1 current
        // through initialIndex, saves the string form as firstPath for later restores, appends it
        // to imagePaths, shows it and sets the Uri as the tag.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            selectedUri1 = data.getData();
            ImageEditingActivity.initialIndex = 1;
            ImageEditingActivity.firstPath = selectedUri1.toString();
            ImageEditingActivity.imagePaths.add(selectedUri1.toString());
            x imageRequest = t.a(getActivity()).a(selectedUri1.toString());

            imageRequest.b_4.a(700, 700);
            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);
            imageRequest.a(this.slotImage1, null);


            // The tag is the Uri object itself rather than a String; later readers call toString()
            // on it.
            this.slotImage1.setTag(this.selectedUri1);
        } else if (requestCode == slotRequestCode2 && resultCode == RESULT_OK) {
            // Slots 2 to 6 repeat the slot 1 steps with their own request code and path field;
            // calling setTag before adding to imagePaths makes no difference to the result.
            selectedUri2 = data.getData();

            ImageEditingActivity.initialIndex = 2;
            ImageEditingActivity.secondPath = selectedUri2.toString();

            x imageRequest = t.a(getActivity()).a(selectedUri2.toString());
            imageRequest.b_4.a(700, 700);
            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);
            imageRequest.a(this.slotImage2, null);


            this.slotImage2.setTag(this.selectedUri2);
            ImageEditingActivity.imagePaths.add(selectedUri2.toString());
        } else if (requestCode == slotRequestCode3 && resultCode == RESULT_OK) {
            selectedUri3 = data.getData();
            ImageEditingActivity.initialIndex = 3;
            ImageEditingActivity.thirdPath = selectedUri3.toString();

            x imageRequest = t.a(getActivity()).a(selectedUri3.toString());
            imageRequest.b_4.a(700, 700);
            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);
            imageRequest.a(this.slotImage3, null);

            this.slotImage3.setTag(this.selectedUri3);
            ImageEditingActivity.imagePaths.add(selectedUri3.toString());
        } else if (requestCode == slotRequestCode4 && resultCode == RESULT_OK) {
            selectedUri4 = data.getData();

            ImageEditingActivity.initialIndex = 4;
            ImageEditingActivity.fourthPath = selectedUri4.toString();

            x imageRequest = t.a(getActivity()).a(selectedUri4.toString());
            imageRequest.b_4.a(700, 700);
            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);
            imageRequest.a(this.slotImage4, null);


            this.slotImage4.setTag(this.selectedUri4);
            ImageEditingActivity.imagePaths.add(selectedUri4.toString());
        } else if (requestCode == slotRequestCode5 && resultCode == RESULT_OK) {
            selectedUri5 = data.getData();

            ImageEditingActivity.initialIndex = 5;
            ImageEditingActivity.fifthPath = selectedUri5.toString();

            x imageRequest = t.a(getActivity()).a(selectedUri5.toString());
            imageRequest.b_4.a(700, 700);
            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);
            imageRequest.a(this.slotImage5, null);

            this.slotImage5.setTag(this.selectedUri5);
            ImageEditingActivity.imagePaths.add(selectedUri5.toString());
        } else if (requestCode == slotRequestCode6 && resultCode == RESULT_OK) {
            selectedUri6 = data.getData();

            ImageEditingActivity.initialIndex = 6;
            ImageEditingActivity.sixthPath = selectedUri6.toString();

            x imageRequest = t.a(getActivity()).a(selectedUri6.toString());
            imageRequest.b_4.a(700, 700);
            imageRequest.b(R.mipmap.ic_launcher);
            imageRequest.a(R.mipmap.ic_launcher);
            imageRequest.a(this.slotImage6, null);
            this.slotImage6.setTag(this.selectedUri6);
            ImageEditingActivity.imagePaths.add(selectedUri6.toString());
        } else if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            // Clearing the flag that onClick set before starting the picker means the next tap on
            // the still-empty slot starts the picker again instead of opening the dialog.
            this.awaitingPick1 = false;
        } else if (requestCode == this.slotRequestCode2 && resultCode == RESULT_CANCELED) {
            this.awaitingPick2 = false;
        } else if (requestCode == this.slotRequestCode3 && resultCode == RESULT_CANCELED) {
            this.awaitingPick3 = false;
        } else if (requestCode == this.slotRequestCode4 && resultCode == RESULT_CANCELED) {
            this.awaitingPick4 = false;
        } else if (requestCode == this.slotRequestCode5 && resultCode == RESULT_CANCELED) {
            this.awaitingPick5 = false;
        } else if (requestCode == this.slotRequestCode6 && resultCode == RESULT_CANCELED) {
            this.awaitingPick6 = false;
        } else if (requestCode == changeImageRequestCode && resultCode == RESULT_OK) {
            // The flags are checked in slot order and the first true one wins; the change-image
            // button sets only the flag of the slot the dialog was opened for.
            if (replacePick1) {
                selectedUri1 = data.getData();
                ImageEditingActivity.initialIndex = 1;
                ImageEditingActivity.firstPath = selectedUri1.toString();

                x imageRequest = t.a(getActivity()).a(selectedUri1.toString());
                imageRequest.b_4.a(700, 700);
                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);
                // Unlike a first pick, a replacement updates the stored path, the image and the
                // tag but leaves imagePaths as it was.
                imageRequest.a(this.slotImage1, null);
                this.slotImage1.setTag(this.selectedUri1);

                // Clearing the flag after use keeps a later change result from landing in this
                // slot because of a stale flag.
                replacePick1 = false;
            } else if (replacePick2) {
                selectedUri2 = data.getData();

                ImageEditingActivity.initialIndex = 2;
                ImageEditingActivity.secondPath = selectedUri2.toString();

                x imageRequest = t.a(getActivity()).a(selectedUri2.toString());
                imageRequest.b_4.a(700, 700);
                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);
                imageRequest.a(this.slotImage2, null);
                this.slotImage2.setTag(this.selectedUri2);

                replacePick2 = false;
            } else if (replacePick3) {
                selectedUri3 = data.getData();
                ImageEditingActivity.initialIndex = 3;
                ImageEditingActivity.thirdPath = selectedUri3.toString();

                x imageRequest = t.a(getActivity()).a(selectedUri3.toString());
                imageRequest.b_4.a(700, 700);
                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);
                imageRequest.a(this.slotImage3, null);
                this.slotImage3.setTag(this.selectedUri3);

                replacePick3 = false;
            } else if (replacePick4) {
                selectedUri4 = data.getData();

                ImageEditingActivity.initialIndex = 4;
                ImageEditingActivity.fourthPath = selectedUri4.toString();

                x imageRequest = t.a(getActivity()).a(selectedUri4.toString());
                imageRequest.b_4.a(700, 700);
                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);
                imageRequest.a(this.slotImage4, null);
                this.slotImage4.setTag(this.selectedUri4);

                replacePick4 = false;
            } else if (replacePick5) {
                selectedUri5 = data.getData();

                ImageEditingActivity.initialIndex = 5;
                ImageEditingActivity.fifthPath = selectedUri5.toString();

                x imageRequest = t.a(getActivity()).a(selectedUri5.toString());
                imageRequest.b_4.a(700, 700);
                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);
                imageRequest.a(this.slotImage5, null);
                this.slotImage5.setTag(this.selectedUri5);

                replacePick5 = false;
            } else if (replacePick6) {
                selectedUri6 = data.getData();

                ImageEditingActivity.initialIndex = 6;
                ImageEditingActivity.sixthPath = selectedUri6.toString();

                x imageRequest = t.a(getActivity()).a(selectedUri6.toString());
                imageRequest.b_4.a(700, 700);
                imageRequest.b(R.mipmap.ic_launcher);
                imageRequest.a(R.mipmap.ic_launcher);
                imageRequest.a(this.slotImage6, null);
                this.slotImage6.setTag(this.selectedUri6);

                replacePick6 = false;
            }

        } else {

            // The only other case handled is the editor's code 20 with RESULT_OK; any other code
            // or result code passes through without effect.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 20:
                        if (ImageEditingActivity.shareReady) {
                            // emptyText holds the marker set by the edit button, for example
                            // "img3" for slot 3. The edited cachedPath becomes that slot's image,
                            // its tag and its stored path, so onCreateView restores the edited
                            // image later. emptyText is then reset to the empty string so no later
                            // result matches it. imagePaths is not changed by an edit.
                            if (ImageEditingActivity.emptyText.equals("img1")) {
                                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), slotImage1);
                                slotImage1.setTag(ImageEditingActivity.cachedPath);
                                ImageEditingActivity.emptyText = "";
                                ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
                            } else if (ImageEditingActivity.emptyText.equals("img2")) {
                                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), slotImage2);
                                slotImage2.setTag(ImageEditingActivity.cachedPath);
                                ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;
                                ImageEditingActivity.emptyText = "";
                            } else if (ImageEditingActivity.emptyText.equals("img3")) {
                                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), slotImage3);
                                slotImage3.setTag(ImageEditingActivity.cachedPath);
                                ImageEditingActivity.emptyText = "";
                                ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
                            } else if (ImageEditingActivity.emptyText.equals("img4")) {
                                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), slotImage4);
                                slotImage4.setTag(ImageEditingActivity.cachedPath);
                                ImageEditingActivity.emptyText = "";
                                ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
                            } else if (ImageEditingActivity.emptyText.equals("img5")) {
                                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), slotImage5);
                                slotImage5.setTag(ImageEditingActivity.cachedPath.toString());
                                ImageEditingActivity.emptyText = "";
                                ImageEditingActivity.fifthPath = ImageEditingActivity.cachedPath;
                            } else if (ImageEditingActivity.emptyText.equals("img6")) {
                                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.cachedPath.toString(), slotImage6);
                                slotImage6.setTag(ImageEditingActivity.cachedPath.toString());
                                ImageEditingActivity.emptyText = "";
                                ImageEditingActivity.sixthPath = ImageEditingActivity.cachedPath;
                            }

                            // Cleared after use so that a later code 20 result without a new edit
                            // is ignored.
                            ImageEditingActivity.shareReady = false;
                        }
                        break;

                }

            }
        }
    }

    @Override
    public boolean onDrag(View dragReceiver, DragEvent event) {
        // 3 is DragEvent.ACTION_DROP: swap the images of the dragged view and the drop target.
        if (event.getAction() == 3) {
            // The casts assume that both the receiver and the sender are image views; only the
            // slot views are registered as drag listeners and drag sources.
            ImageView dragReceiverView = (ImageView) dragReceiver;


            // The payload is the DragPayload that ImageLongClickListener passed as local state.
            View dragSenderView = ((DragPayload) event.getLocalState()).view;
            ImageView dragSenderImageView = (ImageView) dragSenderView;
            // The sender's drawable is read before either helper runs, so it holds the sender's
            // image as it was at the moment of the drop.
            Drawable dragSenderImage = dragSenderImageView.getDrawable();

            Object receiverImage = ImageHelper.exchangeDrawables(dragReceiverView, dragSenderImageView, dragSenderImage, dragReceiver);
            ImageHelper.applyDrawable(dragSenderImageView, dragReceiver, receiverImage);
        }
        // Returning true for every event, including the drag-start event, keeps this view
        // registered for the rest of the drag, so it can receive the drop.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // initialIndex is set before anything else so that the dialog's change and edit
            // buttons act on this slot. After a picker result, selectedUri1 is non-null and every
            // later tap opens the dialog. After a gallery fill or restore, the tag is non-empty
            // and selectedUri1 is null, so taps alternate between the awaitingPick branch and the
            // branch below, and both open the dialog.
            case R.id.image1:                ImageEditingActivity.initialIndex = 1;
                if (this.awaitingPick1) {
                    // These flags are set here, but the change-image button later reassigns all
                    // six from initialIndex, so its values are the ones onActivityResult reads.
                    this.replacePick1 = true;
                    this.replacePick2 = false;
                    showImageOptionsDialog();
                    this.awaitingPick1 = false;
                    return;
                }
                // A null URI with a non-empty tag means the slot was filled by a restore or by the
                // gallery list rather than by the picker, so the dialog is offered instead of a
                // fresh pick.
                if (selectedUri1 == null) {
                    if (ImageHelper.tagEquals(slotImage1, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", Media.EXTERNAL_CONTENT_URI), 1);
                    } else {
                        showImageOptionsDialog();
                    }
                    // The flag is set whether the picker or the dialog was opened; a cancelled
                    // pick clears it again in onActivityResult.
                    this.awaitingPick1 = true;
                    return;
                }
                showImageOptionsDialog();
                return;
            case R.id.image2:

                // Slots 2 to 6 follow the slot 1 flow with their own request code, flags and view;
                // each later slot clears more of the lower replacePick flags before setting its
                // own.
                ImageEditingActivity.initialIndex = 2;
                if (this.awaitingPick2) {
                    this.replacePick2 = true;
                    this.replacePick1 = false;
                    showImageOptionsDialog();
                    this.awaitingPick2 = false;
                    return;
                }
                if (selectedUri2 == null) {
                    if (ImageHelper.tagEquals(slotImage2, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", Media.EXTERNAL_CONTENT_URI), this.slotRequestCode2);
                    } else {
                        showImageOptionsDialog();
                    }
                    this.awaitingPick2 = true;
                    return;
                }
                showImageOptionsDialog();
                return;
            case R.id.image3:
                ImageEditingActivity.initialIndex = 3;
                if (this.awaitingPick3) {
                    this.replacePick2 = false;
                    this.replacePick1 = false;
                    this.replacePick3 = true;
                    showImageOptionsDialog();
                    this.awaitingPick3 = false;
                    return;
                }
                if (selectedUri3 == null) {
                    if (ImageHelper.tagEquals(slotImage3, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", Media.EXTERNAL_CONTENT_URI), this.slotRequestCode3);
                    } else {
                        showImageOptionsDialog();
                    }
                    this.awaitingPick3 = true;
                    return;
                }
                showImageOptionsDialog();
                return;
            case R.id.image4:
                ImageEditingActivity.initialIndex = 4;
                if (this.awaitingPick4) {
                    this.replacePick2 = false;
                    this.replacePick1 = false;
                    this.replacePick3 = false;
                    this.replacePick4 = true;
                    showImageOptionsDialog();
                    this.awaitingPick4 = false;
                    return;
                }
                if (selectedUri4 == null) {
                    if (ImageHelper.tagEquals(slotImage4, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", Media.EXTERNAL_CONTENT_URI), this.slotRequestCode4);
                    } else {
                        showImageOptionsDialog();
                    }
                    this.awaitingPick4 = true;
                    return;
                }
                showImageOptionsDialog();
                return;
            case R.id.image5:
                ImageEditingActivity.initialIndex = 5;
                if (this.awaitingPick5) {
                    this.replacePick2 = false;
                    this.replacePick1 = false;
                    this.replacePick3 = false;
                    this.replacePick4 = false;
                    this.replacePick5 = true;
                    showImageOptionsDialog();
                    this.awaitingPick5 = false;
                    return;
                }
                if (selectedUri5 == null) {
                    if (ImageHelper.tagEquals(slotImage5, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", Media.EXTERNAL_CONTENT_URI), this.slotRequestCode5);
                    } else {
                        showImageOptionsDialog();
                    }
                    this.awaitingPick5 = true;
                    return;
                }
                showImageOptionsDialog();
                return;
            case R.id.image6:
                ImageEditingActivity.initialIndex = 6;
                if (this.awaitingPick6) {
                    this.replacePick2 = false;
                    this.replacePick1 = false;
                    this.replacePick3 = false;
                    this.replacePick4 = false;
                    this.replacePick5 = false;
                    this.replacePick6 = true;
                    showImageOptionsDialog();
                    this.awaitingPick6 = false;
                    return;
                }
                if (selectedUri6 == null) {
                    if (ImageHelper.tagEquals(slotImage6, "")) {
                        startActivityForResult(new Intent("android.intent.action.PICK", Media.EXTERNAL_CONTENT_URI), this.slotRequestCode6);
                    } else {
                        showImageOptionsDialog();
                    }
                    this.awaitingPick6 = true;
                    return;
                }
                showImageOptionsDialog();
                return;
            // Clicks from views other than the six slots are ignored.
            default:
                return;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.collage_6_7, container, false);

        fragment_container = rootView.findViewById(R.id.fl_Container_Fragment);

        this.backgroundImage = rootView.findViewById(R.id.imgbg);
        // The slots are cast to TouchImageView, so the layout must declare them as that type; the
        // fields store them as plain ImageView.
        this.slotImage1 = (TouchImageView) rootView.findViewById(R.id.image1);
        // Each slot gets its own long-click listener, while this fragment is the shared click and
        // drag listener; onClick tells the slots apart by view id.
        this.slotImage1.setOnLongClickListener(new ImageLongClickListener());
        this.slotImage1.setOnClickListener(this);
        this.slotImage1.setOnDragListener(this);
        // setClipToOutline confines the slot's drawing to the view's outline.
        this.slotImage1.setClipToOutline(true);

        this.slotImage2 = (TouchImageView) rootView.findViewById(R.id.image2);
        this.slotImage2.setOnLongClickListener(new ImageLongClickListener());
        this.slotImage2.setOnClickListener(this);
        this.slotImage2.setOnDragListener(this);
        this.slotImage2.setClipToOutline(true);


        this.slotImage3 = (TouchImageView) rootView.findViewById(R.id.image3);
        this.slotImage3.setOnLongClickListener(new ImageLongClickListener());
        this.slotImage3.setOnClickListener(this);
        this.slotImage3.setOnDragListener(this);
        this.slotImage3.setClipToOutline(true);

        this.slotImage4 = (TouchImageView) rootView.findViewById(R.id.image4);
        this.slotImage4.setOnLongClickListener(new ImageLongClickListener());
        this.slotImage4.setOnClickListener(this);
        this.slotImage4.setOnDragListener(this);
        this.slotImage4.setClipToOutline(true);

        this.slotImage5 = (TouchImageView) rootView.findViewById(R.id.image5);
        this.slotImage5.setOnLongClickListener(new ImageLongClickListener());
        this.slotImage5.setOnClickListener(this);
        this.slotImage5.setOnDragListener(this);
        this.slotImage5.setClipToOutline(true);

        this.slotImage6 = (TouchImageView) rootView.findViewById(R.id.image6);
        this.slotImage6.setOnLongClickListener(new ImageLongClickListener());
        this.slotImage6.setOnClickListener(this);
        this.slotImage6.setOnDragListener(this);
        this.slotImage6.setClipToOutline(true);


        // The empty-string tag is the empty-slot marker that onClick tests, and giving every slot
        // a tag keeps the later getTag().toString() calls from receiving null.
        slotImage1.setTag("");
        slotImage2.setTag("");
        slotImage3.setTag("");
        slotImage4.setTag("");
        slotImage5.setTag("");
        slotImage6.setTag("");

            // The stored paths are static, so they outlast the fragment's view and refill the
            // slots when the view is built again; each path must be non-null for equalsIgnoreCase
            // to be called, and an empty path leaves the slot marked empty.
            if (!ImageEditingActivity.firstPath.equalsIgnoreCase("")) {
                this.slotImage1.setTag(ImageEditingActivity.firstPath);
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.firstPath.toString(), this.slotImage1);
            }
            if (!ImageEditingActivity.secondPath.equalsIgnoreCase("")) {
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.secondPath.toString(), this.slotImage2);
                this.slotImage2.setTag(ImageEditingActivity.secondPath);
            }
            if (!ImageEditingActivity.thirdPath.equalsIgnoreCase("")) {
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.thirdPath.toString(), this.slotImage3);
                this.slotImage3.setTag(ImageEditingActivity.thirdPath);
            }
            if (!ImageEditingActivity.fourthPath.equalsIgnoreCase("")) {
                this.slotImage4.setTag(ImageEditingActivity.fourthPath);
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fourthPath.toString(), this.slotImage4);
            }
            if (!ImageEditingActivity.fifthPath.equalsIgnoreCase("")) {

                this.slotImage5.setTag(ImageEditingActivity.fifthPath);
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.fifthPath.toString(), this.slotImage5);
            }
            if (!ImageEditingActivity.sixthPath.equalsIgnoreCase("")) {

                this.slotImage6.setTag(ImageEditingActivity.sixthPath);
                ImageEditingActivity.loadImage(getActivity(), ImageEditingActivity.sixthPath.toString(), this.slotImage6);
            }

        // Images chosen in the gallery screen fill slots in list order, one image per slot;
        // entries past the sixth are never shown. A slot whose path was restored above keeps it,
        // so an edit or a swap survives the view being recreated.
        if (GalleryActivity.imageList.size() != 0) {

            try {
                // Index i maps to slot i+1, and each test also requires that slot's stored path to
                // be empty. For a list of three files, indexes 0 to 2 fill slots 1 to 3 when they
                // are free, and no slot after that is touched.
                for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {

                    if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
                        // Gallery entries are handled as file-system paths wrapped in File, unlike
                        // picker results, which are content URIs.
                        File f = new File(GalleryActivity.imageList.get(i).toString());
                        // initialIndex is set each time a slot is filled, so it ends at the last
                        // slot filled from the list.
                        ImageEditingActivity.initialIndex = 1;
                        ImageEditingActivity.firstPath = GalleryActivity.imageList.get(i).toString();
                        // A gallery fill also becomes the slot's stored path and is appended to
                        // imagePaths, the same as a first pick.
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        x imageRequest = t.a(getActivity()).a(f);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(this.slotImage1, null);

                        // The tag here is the path String, which is non-empty, so onClick treats
                        // the slot as filled.
                        this.slotImage1.setTag(GalleryActivity.imageList.get(i).toString());
                        // Each index sets its own slot's awaitingPick flag, so after a gallery fill
                        // the first tap on a filled slot opens the options.
                        awaitingPick1 = true;
                    }

                    // Indexes 1 to 5 repeat the index 0 steps for slots 2 to 6, each one tested
                    // against its own stored path.
                    if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
                        File f = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 2;
                        ImageEditingActivity.secondPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        x imageRequest = t.a(getActivity()).a(f);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(this.slotImage2, null);

                        this.slotImage2.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingPick2 = true;
                    }

                    if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
                        File f = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 3;
                        ImageEditingActivity.thirdPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        x imageRequest = t.a(getActivity()).a(f);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(this.slotImage3, null);

                        this.slotImage3.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingPick3 = true;
                    }

                    if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
                        File f = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 4;
                        ImageEditingActivity.fourthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        x imageRequest = t.a(getActivity()).a(f);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(this.slotImage4, null);

                        this.slotImage4.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingPick4 = true;
                    }

                    if (i == 4 && ImageEditingActivity.fifthPath.equals("")) {
                        File f = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 5;
                        ImageEditingActivity.fifthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        x imageRequest = t.a(getActivity()).a(f);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(this.slotImage5, null);

                        this.slotImage5.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingPick5 = true;
                    }

                    if (i == 5 && ImageEditingActivity.sixthPath.equals("")) {
                        File f = new File(GalleryActivity.imageList.get(i).toString());
                        ImageEditingActivity.initialIndex = 6;
                        ImageEditingActivity.sixthPath = GalleryActivity.imageList.get(i).toString();
                        ImageEditingActivity.imagePaths.add(GalleryActivity.imageList.get(i).toString());

                        x imageRequest = t.a(getActivity()).a(f);
                        imageRequest.b_4.a(700, 700);
                        imageRequest.b(R.mipmap.ic_launcher);
                        imageRequest.a(R.mipmap.ic_launcher);
                        imageRequest.a(this.slotImage6, null);

                        this.slotImage6.setTag(GalleryActivity.imageList.get(i).toString());
                        awaitingPick6 = true;
                    }
                }
            } catch (Exception e) {
                // The loop runs one past the list, so it always ends here once the images run out.
            }

        }
        // The returned view is the one stored in rootView, so the fields found in it stay tied to
        // the view that is shown.
        return rootView;
    }

    /**
     * Does nothing beyond the framework's own onResume; slot contents are rebuilt in onCreateView
     * and updated in onActivityResult.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
