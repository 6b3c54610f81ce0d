/*
 * Builds a four-slot collage screen whose slots are touch-zoomable image views filled from shared
 * static state on ImageEditingActivity and from the GalleryActivity selection list. Tapping a slot
 * either opens the system image picker or shows an options dialog that replaces the image or sends
 * it to NewEditActivity. Long-pressing a slot starts a drag, and dropping it on another slot swaps
 * their drawables. Every pick, replacement and edit returns through onActivityResult, which routes
 * by request code and by the static fields initialIndex, emptyText, cachedPath and shareReady.
 * Because of this, callers must set initialIndex before the dialog is shown.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.NewEditActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;
import com.ortiz.touchview.TouchImageView;
import ui.helper.ImageHelper;

import java.io.File;

/**
 * A single instance serves as the click and drag listener for all four slots, and the slot is
 * identified by its view id.
 */
public class CollageFragment8 extends Fragment implements
		View.OnDragListener, View.OnClickListener {

	/**
	 * Each slot's tag holds its current source: a path String, a picker Uri, or "" when empty. The
	 * onClick branches and the edit flow read this tag.
	 */
	public ImageView gridImage1, gridImage2, gridImage3, gridImage4;
	public ImageView imageBackground;

	public View rootView;
	public LinearLayout containerFL;
	/**
	 * Each pick code ties a picker result to one slot, while slot 1 uses the literal 1 instead of
	 * a field. GALLERY_REQUEST_CODE (200) marks a replacement from the dialog, and 20 marks a
	 * return from the editor.
	 */
	public int RESULT_LOAD_SECOND_IMAGE = 512,
			RESULT_LOAD_THIRD_IMAGE = 111, RESULT_LOAD_FOURTH_IMAGE = 112,
			GALLERY_REQUEST_CODE = 200;
	/**
	 * These are set only by picker results. When one is non-null, a tap on its slot goes straight
	 * to the options dialog.
	 */
	public Uri imageUri1, imageUri_second, imageUri_third, imageUri_fourth;

	/**
	 * Each flag is set true when the gallery loop fills its slot or when a tap launches the
	 * picker, and the next tap on that slot consumes it. For example, after prefill the first tap
	 * sees true, shows the dialog and clears the flag.
	 */
	public boolean isAlreadyLoadedFirst = false;
	public boolean isAlreadyLoadedSecond = false;
	public boolean isAlreadyLoadedThird = false;
	public boolean isAlreadyLoadedFourth = false;

	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them.
	 */
	public CollageFragment8() {

	}

	/**
	 * The caller must set ImageEditingActivity.initialIndex (1 to 4) first, because both dialog
	 * actions use it to pick the target slot. Dialog construction and view lookup are delegated to
	 * ImageHelper.
	 */
	public final void showImageOptionsDialog() {
		Dialog dialog = new Dialog(getActivity());
		TextView txtedit = (TextView) ImageHelper.setUpDialog(dialog, 1, R.layout.custom_dialog,
				R.id.txtedit);
		ImageView txtclose = (ImageView) dialog.findViewById(R.id.txtcancel);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		ImageHelper.copyWindowAttributes(dialog, lp);
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		TextView txtchangeimage = (TextView) ImageHelper.findDialogView(0,
				ImageHelper.applyWindowAttributes(dialog, lp), dialog,
						R.id.txtchangeimage);
		txtchangeimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Exactly one flag becomes true when initialIndex is 1 to 4. For example, 3 sets
				// only the third one. Any other value leaves all four false, so the later
				// GALLERY_REQUEST_CODE result changes no slot.
				isRefillRequiredFirst = ImageEditingActivity.initialIndex == 1;
				isRefillRequiredSecond = ImageEditingActivity.initialIndex == 2;
				isRefillRequiredThird = ImageEditingActivity.initialIndex == 3;
				isRefillRequiredFourth = ImageEditingActivity.initialIndex == 4;
				Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// The result returns under code 200. onActivityResult then picks the slot from the
				// refill flags, not from the request code.
				startActivityForResult(intent,GALLERY_REQUEST_CODE);
				dialog.dismiss();

			}
		});
		txtedit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// emptyText records which slot ("img1" to "img4") is being edited, and cachedPath
				// takes that slot's tag as a String, which for a Uri tag is its string form. The
				// result under code 20 is applied back to that slot.
				if (ImageEditingActivity.initialIndex == 1) {
					ImageEditingActivity.emptyText = "img1";
					ImageEditingActivity.cachedPath = gridImage1.getTag()
							.toString();
					Intent intent = new Intent(getActivity(),
							NewEditActivity.class);

					startActivityForResult(intent, 20);
				} else if (ImageEditingActivity.initialIndex == 2) {
					ImageEditingActivity.emptyText = "img2";
					ImageEditingActivity.cachedPath = gridImage2.getTag()
							.toString();
					Intent intent = new Intent(getActivity(),
							NewEditActivity.class);
					startActivityForResult(intent, 20);
				} else if (ImageEditingActivity.initialIndex == 3) {
					ImageEditingActivity.emptyText = "img3";
					ImageEditingActivity.cachedPath = gridImage3.getTag()
							.toString();
					Intent intent = new Intent(getActivity(),
							NewEditActivity.class);
					startActivityForResult(intent, 20);
				} else if (ImageEditingActivity.initialIndex == 4) {
					ImageEditingActivity.emptyText = "img4";
					ImageEditingActivity.cachedPath = gridImage4.getTag()
							.toString();
					Intent intent = new Intent(getActivity(),
							NewEditActivity.class);
					startActivityForResult(intent, 20);
				}
				// startActivityForResult returns before the editor runs, so this reset comes
				// first. The code-20 result is applied only if shareReady is set true afterwards.
				ImageEditingActivity.shareReady = false;
				dialog.dismiss();
			}

		});

		txtclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
		// The width and height are applied again to the window after show(), on the shown window
		// itself.
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp2 = new WindowManager.LayoutParams();
		lp2.copyFrom(window.getAttributes());
		lp2.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp2);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.collage_4_6, container, false);

		containerFL = (LinearLayout) rootView
				.findViewById(R.id.fl_Container_Fragment);

		imageBackground = (ImageView) rootView.findViewById(R.id.imgbg);


		// The casts require the layout's slot views to be TouchImageView, although the fields are
		// typed as plain ImageView.
		gridImage1 = (TouchImageView) rootView.findViewById(R.id.image1);
		gridImage2 = (TouchImageView) rootView.findViewById(R.id.image2);
		gridImage3 = (TouchImageView) rootView.findViewById(R.id.image3);
		gridImage4 = (TouchImageView) rootView.findViewById(R.id.image4);

		// clipToOutline keeps each slot's drawing inside its view outline. Each slot needs all
		// three listeners, or it could not start a drag, open the picker or accept a drop.
		gridImage1.setOnLongClickListener(new DragStartListener());
		gridImage1.setOnClickListener(this);
		gridImage1.setOnDragListener(this);
		gridImage1.setClipToOutline(true);
		gridImage2.setOnLongClickListener(new DragStartListener());
		gridImage2.setOnClickListener(this);
		gridImage2.setOnDragListener(this);
		gridImage2.setClipToOutline(true);
		gridImage3.setOnLongClickListener(new DragStartListener());
		gridImage3.setOnClickListener(this);
		gridImage3.setOnDragListener(this);
		gridImage3.setClipToOutline(true);
		gridImage4.setOnLongClickListener(new DragStartListener());
		gridImage4.setOnClickListener(this);
		gridImage4.setOnDragListener(this);
		gridImage4.setClipToOutline(true);

		// Resetting every tag to "" makes untouched slots read as empty for tagEquals, and the
		// restore steps below overwrite the tag when a static path exists.
		gridImage1.setTag("");
		gridImage2.setTag("");
		gridImage3.setTag("");
		gridImage4.setTag("");

		// The static paths outlive this view, so a recreated fragment shows the same images,
		// including ones changed by pick, replace or edit.
		if (!ImageEditingActivity.firstPath
				.equalsIgnoreCase("")) {
			gridImage1.setTag(ImageEditingActivity.firstPath);
			ImageEditingActivity.loadImage(getActivity(),
					ImageEditingActivity.firstPath.toString(), gridImage1);
		}
		if (!ImageEditingActivity.secondPath
				.equalsIgnoreCase("")) {
			ImageEditingActivity.loadImage(getActivity(),
					ImageEditingActivity.secondPath.toString(), gridImage2);
			gridImage2.setTag(ImageEditingActivity.secondPath);
		}
		if (!ImageEditingActivity.thirdPath
				.equalsIgnoreCase("")) {
			ImageEditingActivity.loadImage(getActivity(),
					ImageEditingActivity.thirdPath.toString(), gridImage3);
			gridImage3.setTag(ImageEditingActivity.thirdPath);
		}
		if (!ImageEditingActivity.fourthPath
				.equalsIgnoreCase("")) {
			gridImage4.setTag(ImageEditingActivity.fourthPath);
			ImageEditingActivity.loadImage(getActivity(),
					ImageEditingActivity.fourthPath.toString(), gridImage4);
		}
		// Gallery selections fill the slots in order, index 0 to slot 1 through index 3 to slot 4,
		// and later indices are ignored. Each one is also appended to imagePaths. Any exception
		// ends the loop silently, so slots filled before it stay filled. A slot whose path was
		// restored above keeps it, so an edit or a swap survives the view being recreated.
		if (GalleryActivity.imageList.size() != 0) {
			try {
				for (int i = 0; i <= GalleryActivity.imageList.size(); i++) {
					// Index i fills only slot i+1, and only when that slot's static path is still
					// empty. For example, with two gallery images and firstPath already set, only
					// slot 2 takes image index 1.
					if (i == 0 && ImageEditingActivity.firstPath.equals("")) {
						File imgFile = new File(GalleryActivity.imageList.get(i)
								.toString());
						// initialIndex ends up naming the last slot the loop filled.
						ImageEditingActivity.initialIndex = 1;
						ImageEditingActivity.firstPath = GalleryActivity.imageList
								.get(i).toString();
						ImageEditingActivity.imagePaths
								.add(GalleryActivity.imageList.get(i)
										.toString());
						// The bitmap is resized to 700x700 to limit decoded size, and the launcher
						// icon appears both while loading and on error. The null callback means
						// nothing is notified when loading ends.
						RequestCreator imageRequest1 = Picasso.with(getActivity())
								.load(imgFile);
						imageRequest1.resize(700, 700);
						imageRequest1.placeholder(R.mipmap.ic_launcher);
						imageRequest1.error(R.mipmap.ic_launcher);
						imageRequest1.into(gridImage1, null);
						gridImage1.setTag(GalleryActivity.imageList.get(i)
								.toString());
						// Setting the flag makes the first tap on a prefilled slot open the
						// options dialog instead of the picker.
						isAlreadyLoadedFirst = true;
					}
					if (i == 1 && ImageEditingActivity.secondPath.equals("")) {
						File imgFile = new File(GalleryActivity.imageList.get(i)
								.toString());
						ImageEditingActivity.initialIndex = 2;
						ImageEditingActivity.secondPath = GalleryActivity.imageList
								.get(i).toString();
						ImageEditingActivity.imagePaths
								.add(GalleryActivity.imageList.get(i)
										.toString());
						RequestCreator imageRequest2 = Picasso.with(getActivity())
								.load(imgFile);
						imageRequest2.resize(700, 700);
						imageRequest2.placeholder(R.mipmap.ic_launcher);
						imageRequest2.error(R.mipmap.ic_launcher);
						imageRequest2.into(gridImage2, null);
						gridImage2.setTag(GalleryActivity.imageList.get(i)
								.toString());
						isAlreadyLoadedSecond = true;
					}
					if (i == 2 && ImageEditingActivity.thirdPath.equals("")) {
						File imgFile = new File(GalleryActivity.imageList.get(i)
								.toString());
						ImageEditingActivity.initialIndex = 3;
						ImageEditingActivity.thirdPath = GalleryActivity.imageList
								.get(i).toString();
						ImageEditingActivity.imagePaths
								.add(GalleryActivity.imageList.get(i)
										.toString());
						RequestCreator imageRequest3 = Picasso.with(getActivity())
								.load(imgFile);
						imageRequest3.resize(700, 700);
						imageRequest3.placeholder(R.mipmap.ic_launcher);
						imageRequest3.error(R.mipmap.ic_launcher);
						imageRequest3.into(gridImage3, null);
						gridImage3.setTag(GalleryActivity.imageList.get(i)
								.toString());
						isAlreadyLoadedThird = true;
					}
					if (i == 3 && ImageEditingActivity.fourthPath.equals("")) {
						File imgFile = new File(GalleryActivity.imageList.get(i)
								.toString());
						ImageEditingActivity.initialIndex = 4;
						ImageEditingActivity.fourthPath = GalleryActivity.imageList
								.get(i).toString();
						ImageEditingActivity.imagePaths
								.add(GalleryActivity.imageList.get(i)
										.toString());
						RequestCreator imageRequest4 = Picasso.with(getActivity())
								.load(imgFile);
						imageRequest4.resize(700, 700);
						imageRequest4.placeholder(R.mipmap.ic_launcher);
						imageRequest4.error(R.mipmap.ic_launcher);
						imageRequest4.into(gridImage4, null);
						gridImage4.setTag(GalleryActivity.imageList.get(i)
								.toString());
						isAlreadyLoadedFourth = true;
					}

				}
			} catch (Exception e) {
			}

		}
		return rootView;
	}
	/**
	 * The empty ClipData carries nothing, and the source view travels as the drag's local state in
	 * a DragData. Returning true consumes the long press.
	 */
	public final class DragStartListener implements View.OnLongClickListener {

		@Override
		public boolean onLongClick(View view) {
			ClipData data = ClipData.newPlainText("",
					"");
			View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, new DragData(view), 0);
			return true;
		}
	}

	/**
	 * Returning true for every event, including ACTION_DRAG_STARTED, keeps each slot eligible to
	 * receive the later ACTION_DROP. Only the drop itself acts. The local state must be a
	 * DragData, so drags must come from DragStartListener.
	 */
	@Override
	public boolean onDrag(View v, DragEvent event) {
		if (event.getAction() == DragEvent.ACTION_DROP) {
			// Exchange the images of the dragged view and the drop target
			ImageView dropTarget = (ImageView) v;
			ImageView draggedImage = (ImageView) ((DragData) event.getLocalState()).view;
			Drawable draggedImageDrawable = draggedImage.getDrawable();
			// The dragged drawable is read before the swap so it can be placed on the target.
			// The target's previous drawable comes back and ImageHelper puts it on the source.
			Drawable previousImage = ImageHelper.exchangeDrawables(dropTarget, draggedImage, draggedImageDrawable,
					v);
			ImageHelper.applyDrawable(draggedImage, v,previousImage);
		}
		return true;
	}

	/**
	 * This holder carries the view a drag started from, so the drop handler knows which slot
	 * receives the target's old drawable.
	 */
	public class DragData {
		public DragData(View view) {
			this.view = view;
		}

		public View view;
	}



	/**
	 * initialIndex is set before any branch so that the dialog and later results know which slot
	 * was tapped.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image1:
			ImageEditingActivity.initialIndex = 1;
			if (isAlreadyLoadedFirst == true) {
				isRefillRequiredFirst = true;
				isRefillRequiredSecond = false;
				showImageOptionsDialog();
				isAlreadyLoadedFirst = false;
			} else {
				// When the slot has no picker Uri, an empty tag launches the picker with the
				// slot's request code. A restored or prefilled tag shows the dialog instead.
				if (imageUri1 == null) {
					if (ImageHelper.tagEquals(gridImage1,"")) {
						Intent intent = new Intent(Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(intent,
								1);
					} else {
						showImageOptionsDialog();
					}
					// The flag is set whether the picker or the dialog opened. A cancelled pick
					// clears it again in onActivityResult.
					isAlreadyLoadedFirst = true;
				} else {
					showImageOptionsDialog();
				}
			}
			break;
		case R.id.image2:
			ImageEditingActivity.initialIndex = 2;
			if (isAlreadyLoadedSecond == true) {
				isRefillRequiredSecond = true;
				isRefillRequiredFirst = false;
				showImageOptionsDialog();
				isAlreadyLoadedSecond = false;
			} else {
				if (imageUri_second == null) {
					if (ImageHelper.tagEquals(gridImage2,"")) {
						Intent intent = new Intent(Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(intent,
								RESULT_LOAD_SECOND_IMAGE);
					} else {
						showImageOptionsDialog();
					}
					isAlreadyLoadedSecond = true;
				} else {
					showImageOptionsDialog();
				}
			}
			break;
		case R.id.image3:
			ImageEditingActivity.initialIndex = 3;
			if (isAlreadyLoadedThird == true) {
				isRefillRequiredSecond = false;
				isRefillRequiredFirst = false;
				isRefillRequiredThird = true;
				showImageOptionsDialog();
				isAlreadyLoadedThird = false;
			} else {
				if (imageUri_third == null) {
					if (ImageHelper.tagEquals(gridImage3,"")) {
						Intent intent = new Intent(Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(intent,
								RESULT_LOAD_THIRD_IMAGE);
					} else {
						showImageOptionsDialog();
					}
					isAlreadyLoadedThird = true;
				} else {
					showImageOptionsDialog();
				}
			}
			break;
		case R.id.image4:
			ImageEditingActivity.initialIndex = 4;
			if (isAlreadyLoadedFourth == true) {
				isRefillRequiredSecond = false;
				isRefillRequiredFirst = false;
				isRefillRequiredThird = false;
				isRefillRequiredFourth = true;
				showImageOptionsDialog();
				isAlreadyLoadedFourth = false;
			} else {
				if (imageUri_fourth == null) {
					if (ImageHelper.tagEquals(gridImage4,"")) {
						Intent intent = new Intent(Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(intent,
								RESULT_LOAD_FOURTH_IMAGE);
					} else {
						showImageOptionsDialog();
					}
					isAlreadyLoadedFourth = true;
				} else {
					showImageOptionsDialog();
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * This only delegates to the superclass.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Refill flags mark which slot the next GALLERY_REQUEST_CODE result replaces. At most one is
	 * meant to be true at a time; the dialog's change action sets them from initialIndex.
	 */
	public boolean isRefillRequiredFirst = false;
	public boolean isRefillRequiredSecond = false;
	public boolean isRefillRequiredThird = false;
	public boolean isRefillRequiredFourth = false;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// First picks store the Uri, set the slot's static path, append it to imagePaths, load it
		// into the view and tag the view with the Uri object. The branch for slot 1 also requires
		// data to be non-null.
		if ((requestCode == 1)
				&& (resultCode == Activity.RESULT_OK) && (null != data)) {
			// Get the Image from data
			imageUri1 = data.getData();
			ImageEditingActivity.initialIndex = 1;
			ImageEditingActivity.firstPath = imageUri1.toString();
			ImageEditingActivity.imagePaths.add(imageUri1.toString());
			RequestCreator imageRequest1 = Picasso.with(getActivity()).load(
					imageUri1.toString());
			imageRequest1.resize(700, 700);
			imageRequest1.placeholder(R.mipmap.ic_launcher);
			imageRequest1.error(R.mipmap.ic_launcher);
			imageRequest1.into(gridImage1, null);
			gridImage1.setTag(imageUri1);
		} else if (requestCode == RESULT_LOAD_SECOND_IMAGE
				&& resultCode == Activity.RESULT_OK) {

			imageUri_second = data.getData();
			ImageEditingActivity.initialIndex = 2;
			ImageEditingActivity.secondPath = imageUri_second.toString();
			RequestCreator imageRequest2 = Picasso.with(getActivity()).load(
					imageUri_second.toString());
			imageRequest2.resize(700, 700);
			imageRequest2.placeholder(R.mipmap.ic_launcher);
			imageRequest2.error(R.mipmap.ic_launcher);
			imageRequest2.into(gridImage2, null);
			gridImage2.setTag(imageUri_second);
			ImageEditingActivity.imagePaths.add(imageUri_second.toString());
		} else if (requestCode == RESULT_LOAD_THIRD_IMAGE
				&& resultCode == Activity.RESULT_OK) {

			imageUri_third = data.getData();
			ImageEditingActivity.initialIndex = 3;
			ImageEditingActivity.thirdPath = imageUri_third.toString();
			RequestCreator imageRequest3 = Picasso.with(getActivity()).load(
					imageUri_third.toString());
			imageRequest3.resize(700, 700);
			imageRequest3.placeholder(R.mipmap.ic_launcher);
			imageRequest3.error(R.mipmap.ic_launcher);
			imageRequest3.into(gridImage3, null);
			gridImage3.setTag(imageUri_third);
			ImageEditingActivity.imagePaths.add(imageUri_third.toString());
		} else if (requestCode == RESULT_LOAD_FOURTH_IMAGE
				&& resultCode == Activity.RESULT_OK) {

			imageUri_fourth = data.getData();
			ImageEditingActivity.initialIndex = 4;
			ImageEditingActivity.fourthPath = imageUri_fourth.toString();
			RequestCreator imageRequest4 = Picasso.with(getActivity()).load(
					imageUri_fourth.toString());
			imageRequest4.resize(700, 700);
			imageRequest4.placeholder(R.mipmap.ic_launcher);
			imageRequest4.error(R.mipmap.ic_launcher);
			imageRequest4.into(gridImage4, null);
			gridImage4.setTag(imageUri_fourth);

			ImageEditingActivity.imagePaths.add(imageUri_fourth.toString());
		} else if ((requestCode == 1)
				&& (resultCode == Activity.RESULT_CANCELED)) {

			// Clearing the flag makes the next tap on a still-empty slot launch the picker again
			// instead of the dialog.
			isAlreadyLoadedFirst = false;
		} else if (requestCode == RESULT_LOAD_SECOND_IMAGE
				&& resultCode == Activity.RESULT_CANCELED) {

			isAlreadyLoadedSecond = false;
		} else if (requestCode == RESULT_LOAD_THIRD_IMAGE
				&& resultCode == Activity.RESULT_CANCELED) {

			isAlreadyLoadedThird = false;
		} else if (requestCode == RESULT_LOAD_FOURTH_IMAGE
				&& resultCode == Activity.RESULT_CANCELED) {
			isAlreadyLoadedFourth = false;
		}

		else if (requestCode == GALLERY_REQUEST_CODE
				&& resultCode == Activity.RESULT_OK) {

			// A replacement updates the slot chosen by the first true refill flag, and unlike a
			// first pick it does not append to imagePaths. The flag is cleared so that a later
			// result under code 200 needs a fresh dialog action.
			if (isRefillRequiredFirst) {
				imageUri1 = data.getData();
				ImageEditingActivity.initialIndex = 1;
				ImageEditingActivity.firstPath = imageUri1.toString();
				RequestCreator imageRequest1 = Picasso.with(getActivity()).load(
						imageUri1.toString());
				imageRequest1.resize(700, 700);
				imageRequest1.placeholder(R.mipmap.ic_launcher);
				imageRequest1.error(R.mipmap.ic_launcher);
				imageRequest1.into(gridImage1, null);
				gridImage1.setTag(imageUri1);
				isRefillRequiredFirst = false;
			} else if (isRefillRequiredSecond) {
				imageUri_second = data.getData();
				ImageEditingActivity.initialIndex = 2;
				ImageEditingActivity.secondPath = imageUri_second.toString();
				RequestCreator imageRequest2 = Picasso.with(getActivity()).load(
						imageUri_second.toString());
				imageRequest2.resize(700, 700);
				imageRequest2.placeholder(R.mipmap.ic_launcher);
				imageRequest2.error(R.mipmap.ic_launcher);
				imageRequest2.into(gridImage2, null);
				gridImage2.setTag(imageUri_second);
				isRefillRequiredSecond = false;
			} else if (isRefillRequiredThird) {
				imageUri_third = data.getData();
				ImageEditingActivity.initialIndex = 3;
				ImageEditingActivity.thirdPath = imageUri_third.toString();
				RequestCreator imageRequest3 = Picasso.with(getActivity()).load(
						imageUri_third.toString());
				imageRequest3.resize(700, 700);
				imageRequest3.placeholder(R.mipmap.ic_launcher);
				imageRequest3.error(R.mipmap.ic_launcher);
				imageRequest3.into(gridImage3, null);
				gridImage3.setTag(imageUri_third);
				isRefillRequiredThird = false;
			} else if (isRefillRequiredFourth) {
				imageUri_fourth = data.getData();
				ImageEditingActivity.initialIndex = 4;
				ImageEditingActivity.fourthPath = imageUri_fourth.toString();
				RequestCreator imageRequest4 = Picasso.with(getActivity()).load(
						imageUri_fourth.toString());
				imageRequest4.resize(700, 700);
				imageRequest4.placeholder(R.mipmap.ic_launcher);
				imageRequest4.error(R.mipmap.ic_launcher);
				imageRequest4.into(gridImage4, null);
				gridImage4.setTag(imageUri_fourth);
				isRefillRequiredFourth = false;
			}
		}

		else if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 20:
				// The slot named by emptyText reloads cachedPath and has its static path replaced,
				// so a recreated view shows the edited image. Clearing emptyText and shareReady
				// keeps a later result from being applied twice.
				if (ImageEditingActivity.shareReady) {
					if (ImageEditingActivity.emptyText
							.equals("img1")) {

						ImageEditingActivity.loadImage(getActivity(),
								ImageEditingActivity.cachedPath.toString(),
								gridImage1);
						gridImage1.setTag(ImageEditingActivity.cachedPath);

						ImageEditingActivity.emptyText = "";
						ImageEditingActivity.firstPath = ImageEditingActivity.cachedPath;
					} else if (ImageEditingActivity.emptyText
							.equals("img2")) {
						ImageEditingActivity.loadImage(getActivity(),
								ImageEditingActivity.cachedPath.toString(),
								gridImage2);
						gridImage2.setTag(ImageEditingActivity.cachedPath);
						ImageEditingActivity.secondPath = ImageEditingActivity.cachedPath;

						ImageEditingActivity.emptyText = "";
					} else if (ImageEditingActivity.emptyText
							.equals("img3")) {

						ImageEditingActivity.loadImage(getActivity(),
								ImageEditingActivity.cachedPath.toString(),
								gridImage3);
						gridImage3.setTag(ImageEditingActivity.cachedPath);

						ImageEditingActivity.emptyText = "";
						ImageEditingActivity.thirdPath = ImageEditingActivity.cachedPath;
					} else if (ImageEditingActivity.emptyText
							.equals("img4")) {

						ImageEditingActivity.loadImage(getActivity(),
								ImageEditingActivity.cachedPath.toString(),
								gridImage4);
						gridImage4.setTag(ImageEditingActivity.cachedPath);

						ImageEditingActivity.emptyText = "";
						ImageEditingActivity.fourthPath = ImageEditingActivity.cachedPath;
					}

					ImageEditingActivity.shareReady = false;
				}
				break;


			}

		}

	}
}
