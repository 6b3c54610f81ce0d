/*
 * Runs the collage editor screen. It puts a collage layout fragment into the main frame according
 * to Pip_listActivity's static categoryType and layoutPosition, and routes nearly every toolbar,
 * panel and effect tap through one onClick switch. On save it captures the frame, trims its
 * transparent border, writes the result as a JPEG and opens ShareActivity. Slot image paths live
 * in eight static strings that other code fills and this class only empties; a save goes ahead
 * only when every slot the chosen layout needs is non-empty. Panel tools toggle boolean flags and
 * slide one shared detail panel with 300 ms translate animations, while rotate and flip set view
 * properties on originalImage. Ads are built in onCreate and onResume and shown on save, on the
 * first open of some tools, and on back.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import b.collage.editor.app.main.ads.AdManager;
import b.collage.editor.app.main.ads.FacebookInterstitial;
import b.collage.editor.app.main.ads.FullScreenInterstitial;
import b.collage.editor.app.main.AdStateFlags;
import b.collage.editor.app.main.BackKeyListener;
import b.collage.editor.app.main.BackgroundCloseListener;
import b.collage.editor.app.main.BackgroundItemClickListener;
import b.collage.editor.app.main.BlurSeekListener;
import b.collage.editor.app.main.ColorClickListener;
import b.collage.editor.app.main.DoneClickListener;
import b.collage.editor.app.main.FilterCloseListener;
import b.collage.editor.app.main.FontStyleClickListener;
import b.collage.editor.app.main.FrameItemClickListener;
import b.collage.editor.app.main.GravityClickListener;
import b.collage.editor.app.main.InnerMarginListener;
import b.collage.editor.app.main.InterstitialAds;
import b.collage.editor.app.main.KeyboardClickListener;
import b.collage.editor.app.main.OverviewCloseListener;
import b.collage.editor.app.main.PanelCloseListener;
import b.collage.editor.app.main.PipItemClickListener;
import b.collage.editor.app.main.RotationSeekListener;
import b.collage.editor.app.main.SeekCornersListener;
import b.collage.editor.app.main.StickerItemClickListener;
import b.collage.editor.app.main.FontItemClickListener;
import b.collage.editor.app.main.ColorItemClickListener;
import b.collage.editor.app.main.ColorAdapter;
import b.collage.editor.app.main.adapters.BackgroundAdapter;
import b.collage.editor.app.main.adapters.FontListAdapter;
import b.collage.editor.app.main.adapters.FrameListAdapter;
import b.collage.editor.app.main.adapters.PipListAdapter;
import b.collage.editor.app.main.adapters.StickerGridAdapter;
import b.collage.editor.app.main.storage.AppStorage;
import b.collage.editor.app.main.views.BannerAdHelper;
import b.collage.editor.app.main.views.EditableOverlay;
import b.collage.editor.app.main.views.EditableSticker;
import app.collage.fragment.CollageFragment;
import app.collage.fragment.CollageFragment2;
import app.collage.fragment.CollageFragment3;
import app.collage.fragment.CollageSlotFragment;
import app.collage.fragment.CollageFragment4;
import app.collage.fragment.CollageFragment5;
import app.collage.fragment.CollageFragment6;
import app.collage.fragment.CollageFragment7;
import app.collage.fragment.CollageSlotFragment2;
import app.collage.fragment.CollageFragment8;
import app.collage.fragment.CollageFragment9;
import app.collage.fragment.CollageFragment10;
import app.collage.fragment.CollageFragment11;
import app.collage.fragment.CollageFragment12;
import app.collage.fragment.CollageFragment13;
import app.collage.fragment.CollageFragment14;
import app.collage.fragment.PhotoSlotFragment;
import app.collage.fragment.CollageFragment15;
import app.collage.fragment.CollageFragment16;
import app.collage.fragment.CollageSlotFragment3;
import app.collage.fragment.CollageFragment17;
import app.collage.fragment.CollageEditorFragment;
import app.collage.fragment.CollageFragment18;
import app.collage.fragment.CollageSlotFragment4;
import app.collage.fragment.CollageFragment19;
import app.collage.fragment.CollageFragment20;
import b.collage.editor.app.main.fragments.CollageThreeOneFragment;
import b.collage.editor.app.main.fragments.CollageThreeTwoFragment;
import b.collage.editor.app.main.fragments.CollageThreeThreeFragment;
import b.f.a.t;
import b.f.a.x;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.view.HorizontalListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Activity that is also the click listener for its own toolbar, panel and effect views, so taps on
 * all of them arrive in onClick and are told apart by view id. Sliders, lists and dialog buttons
 * get separate listener classes, each constructed with this activity as an argument.
 */
@SuppressLint({"WrongConstant"})
public class ImageEditingActivity extends AppCompatActivity implements View.OnClickListener {


    public static ArrayList<String> imagePaths = new ArrayList<>();
    // Paths of the images in slots one to eight, with an empty string marking an empty slot. In
    // the shown code they are only ever set to "": they are tested before saving and reset on back
    // and after a completed save. Any non-empty value therefore comes from other code, and because
    // the fields are static they outlive this activity instance.
    public static String firstPath = "", secondPath = "", thirdPath = "", fourthPath = "", fifthPath = "",
            sixthPath = "", seventhPath = "", eighthPath = "";


    public static Canvas canvas;
    public static Bitmap previewBitmap;
    public static int initialIndex = 0;
    public static String emptyText = "";

    public EditableOverlay editableView;
    public EditableSticker secondEditableView;
    public BannerAdHelper bannerAdHelper;

    // Request code for the gallery picker started by the gallery tool. onActivityResult compares
    // against this same field to decide whether to keep the screen open, so the launch and the
    // check stay in step as long as both read it.
    public static int galleryRequestCode = 1;
    public static int defaultQuality = 80;
    public static boolean shareReady;
    public static Bitmap cachedBitmap;
    // Absolute path of the last JPEG that saveBitmap tried to write: the external storage root,
    // AppStorage.FOLDER_NAME and the file name. It is assigned before the write starts, so after a
    // failed write it still names the attempted file.
    public static String savedImagePath;

    public static String cachedPath;

    static {
        // Material palette shades; the parsed values are not kept.
        Color.parseColor("#b71c1c");
        Color.parseColor("#c62828");
        Color.parseColor("#d32f2f");
        Color.parseColor("#e53935");
        Color.parseColor("#f44336");
        Color.parseColor("#ef5350");
        Color.parseColor("#e57373");
        Color.parseColor("#ef9a9a");
        Color.parseColor("#ffcdd2");
        Color.parseColor("#1b5e20");
        Color.parseColor("#2e7d32");
        Color.parseColor("#388e3c");
        Color.parseColor("#43a047");
        Color.parseColor("#4caf50");
        Color.parseColor("#66bb6a");
        Color.parseColor("#81c784");
        Color.parseColor("#a5d6a7");
        Color.parseColor("#c8e6c9");
        Color.parseColor("#0d47a1");
        Color.parseColor("#1565c0");
        Color.parseColor("#1976d2");
        Color.parseColor("#1e88e5");
        Color.parseColor("#2196f3");
        Color.parseColor("#42a5f5");
        Color.parseColor("#64b5f6");
        Color.parseColor("#90caf9");
        Color.parseColor("#bbdefb");
        Color.parseColor("#f57f17");
        Color.parseColor("#f9a825");
        Color.parseColor("#fbc02d");
        Color.parseColor("#fdd835");
        Color.parseColor("#ffeb3b");
        Color.parseColor("#ffee58");
        Color.parseColor("#fff176");
        Color.parseColor("#fff59d");
        Color.parseColor("#fff9c4");
        Color.parseColor("#e65100");
        Color.parseColor("#ef6c00");
        Color.parseColor("#f57c00");
        Color.parseColor("#fb8c00");
        Color.parseColor("#ff9800");
        Color.parseColor("#ffa726");
        Color.parseColor("#ffb74d");
        Color.parseColor("#ffcc80");
        Color.parseColor("#ffe0b2");
        Color.parseColor("#880e4f");
        Color.parseColor("#ad1457");
        Color.parseColor("#c2185b");
        Color.parseColor("#d81b60");
        Color.parseColor("#e91e63");
        Color.parseColor("#ec407a");
        Color.parseColor("#f06292");
        Color.parseColor("#f48fb1");
        Color.parseColor("#f8bbd0");
        Color.parseColor("#4a148c");
        Color.parseColor("#6a1b9a");
        Color.parseColor("#7b1fa2");
        Color.parseColor("#8e24aa");
        Color.parseColor("#9c27b0");
        Color.parseColor("#ab47bc");
        Color.parseColor("#ba68c8");
        Color.parseColor("#ce93d8");
        Color.parseColor("#e1bee7");
        Color.parseColor("#3e2723");
        Color.parseColor("#4e342e");
        Color.parseColor("#5d4037");
        Color.parseColor("#6d4c41");
        Color.parseColor("#795548");
        Color.parseColor("#8d6e63");
        Color.parseColor("#a1887f");
        Color.parseColor("#bcaaa4");
        Color.parseColor("#d7ccc8");
        Color.parseColor("#212121");
        Color.parseColor("#424242");
        Color.parseColor("#616161");
        Color.parseColor("#757575");
        Color.parseColor("#9e9e9e");
        Color.parseColor("#bdbdbd");
        Color.parseColor("#e0e0e0");
        Color.parseColor("#eeeeee");
        Color.parseColor("#f5f5f5");
        Color.parseColor("#006064");
        Color.parseColor("#00838f");
        Color.parseColor("#0097a7");
        Color.parseColor("#00acc1");
        Color.parseColor("#00bcd4");
        Color.parseColor("#26c6da");
        Color.parseColor("#4dd0e1");
        Color.parseColor("#80deea");
        Color.parseColor("#b2ebf2");
    }

    // Item lists for the frame, sticker and background adapters. resetFrameList and the sticker
    // tool replace these lists with new objects on each call rather than clearing the old ones.
    public ArrayList<Integer> frameIds, frameValues, stickerIds, backgroundIds;

    // facebookAd is created once in onCreate and shown on the first text tap and the first
    // overview tap. fullScreenAd is rebuilt on every onResume and shown on every save tap and on
    // the first sticker tap.
    public FacebookInterstitial facebookAd;
    public FullScreenInterstitial fullScreenAd;

    public ImageView doneButton;
    public ImageView gravityButton;
    public ImageView colorButton;
    public ImageView keyboardButton;
    public ImageView fontStyleButton;
    public FrameLayout stickerContainer;
    public LinearLayout editListLayout;
    public ArrayList<View> childViews;
    public ImageView backButton, saveButton;
    // True when the next Flip tap should mirror originalImage. Each Flip tap inverts it, so taps
    // alternate between mirrored and normal.
    public boolean mirrorOnNextTap = true;
    // Quarter turn that the next Rotate tap applies, cycling 1 to 4: step 1 sets 90 degrees, 2
    // sets 180, 3 sets 270 and 4 sets 360, after which it returns to 1.
    public int rotationStep = 1;
    public LinearLayout textLayout, filterLayout, stickerLayout, rotateLayout,
            brightnessLayout, flipLayout, galleryLayout, overviewLayout, backgroundLayout,
            blurLayout, seekLayout1, seekLayout2, seekLayout3, seekLayout4, detailLayout, adCropLayout, effectListLayout;
    // Views inside the text dialog; they are looked up again, and these fields overwritten, every
    // time the text tool opens a new dialog.
    public LinearLayout fontListLayout, colorListLayout, seekLayout;
    // Set to false at the start of every onClick, before the id switch; nothing in this class sets
    // it to true.
    public boolean clickInProgress = false;
    public SeekBar rotationSeekBar, cornersSeekBar, innerMarginSeekBar, blurSeekBar;
    // Thirteen font names handed to FontListAdapter in this order when the text dialog is built.
    // Each name is kept exactly as written, including the mixed ".ttf" and ".TTF" endings.
    public String[] fontFileNames = {"font1.ttf", "font2.ttf", "font3.ttf", "font4.TTF", "font5.ttf", "font6.TTF",
            "font9.ttf", "font11.ttf", "font12.ttf", "font14.TTF", "font16.TTF", "font17.ttf", "font20.ttf"};
    public GridView fontGrid, colorGrid;
    public EditText textInput;
    // Open flags for the slide-up panel tools. When a tool's flag is true, its next tap slides the
    // detail panel down and clears the flag; when it is false, the tap sets it, clears some of the
    // other flags and slides the panel up. Each tool clears its own set of other flags, so read
    // the matching onClick case before assuming they are exclusive.
    public boolean editListPanelOpen = false;
    public int lastSelected = -1;
    public LinearLayout editLayout;
    public boolean backgroundPanelOpen = false, blurPanelOpen = false, brightnessPanelOpen = false,
            filterPanelOpen = false, overviewPanelOpen = false;
    public FrameLayout mainFrame;
    // originalImage is the view that Rotate, Flip and every effect tap act on. effectOriginal and
    // effectView1 to effectView22 are thumbnails: onCreate runs one ImageEffects method on each,
    // and tapping one runs that same method on originalImage.
    public ImageView originalImage, effectView1, effectView2, effectView3, effectView4,
            effectView5, effectView6, effectView7, effectView8, effectView9, effectView10,
            effectView11, effectView12, effectView13, effectView14, effectView15, effectView16,
            effectView17, effectView18, effectView19, effectView20, effectView21, effectView22,
            effectOriginal, frameImage;
    // Horizontal lists inside the detail panel, holding frame items, layout items taken from
    // Pip_listActivity, and backgrounds. The overview and background tools each show one of
    // pipList and backgroundList and hide the other.
    public HorizontalListView frameList, pipList, backgroundList;
    public ArrayList<View> pendingViews = new ArrayList<>();
    // Tag of the collage fragment last passed to replaceFragment. It is written when the
    // transaction is committed, before the fragment is actually attached.
    public String currentFragmentTag;

    public InputMethodManager inputMethodManager;
    public FragmentTransaction fragmentTransaction;
    public Dialog textDialog;
    // This activity held as a Context; saveBitmap passes it to the media scanner.
    public Context context = this;
    public StickerGridAdapter stickerAdapter;
    public BaseAdapter frameAdapter;
    public PipListAdapter pipAdapter;
    public BackgroundAdapter backgroundAdapter;
    public Typeface typeface;
    public int currentIndex;

    public ImageEditingActivity() {
        new ArrayList<>();
        currentIndex = 0;
    }

    /**
     * Loads an image into the ImageView. Content URIs are resized to 700x700
     * and show a placeholder while loading or on error.
     */

    public static void loadImage(final Context context, String imagePath, final ImageView imageView) {
        // Any path containing the text "content" anywhere takes this branch, including a file path
        // that merely has that word in a folder name. The string is passed on unchanged here,
        // while the other branch wraps it first.
        if (imagePath.contains("content")) {
            x request = t.a(context).a(imagePath);
            request.b_4.a(700, 700);
            request.b(R.drawable.plus);
            request.a(R.drawable.plus);
            request.a(imageView, null);

        } else {
            t.a(context).a(Uri.fromFile(new File(imagePath))).a(imageView, null);
        }

    }

    /**
     * try close opened keyboard from specific view.
     *
     * @param view -  View which is interacting with keyboard, i.e. EditText
     */
    public static void closeInput(final View view) {
        // The hide request runs 100 ms later on the view's message queue, so this method returns
        // at once. The input manager and window token are looked up only when the runnable runs,
        // and a view that has no window by then returns a null token.
        view.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    /**
     * Saves the collage once the first three slots have images, then opens the share screen.
     */

    public final void saveThreeSlots() {
        // Slots one to three must all be filled. If any is empty, a toast appears, nothing is
        // captured and the paths stay as they are. For example, with firstPath and secondPath set
        // and thirdPath "", the toast shows and saveBitmap is never called.
        if (firstPath.equals("") || secondPath.equals("") || thirdPath.equals("")) {
            Toast.makeText(getApplication(), "Please Select Image..", Toast.LENGTH_SHORT).show();
        } else {
            // The capture and the full-frame pixel scan in trimBitmap run only after the slot
            // check passes, so a refused save costs no scan.
            Bitmap bitmap = trimBitmap();
            // ShareActivity is opened only when the file was written. On a write failure
            // saveBitmap has already shown its own toast, and this screen stays open with its
            // slots intact.
            if (saveBitmap(bitmap)) {
                openShareActivity();
            }
        }
    }

    // Same flow as saveThreeSlots, but slots one to four must be filled; layout positions 3 to 11
    // use it.
    public final void saveFourSlots() {
        if (firstPath.equals("") || secondPath.equals("") || thirdPath.equals("") || fourthPath.equals("")) {
            Toast.makeText(getApplication(), "Please Select Image..", Toast.LENGTH_SHORT).show();
        } else {
            Bitmap bitmap = trimBitmap();
            if (saveBitmap(bitmap)) {
                openShareActivity();
            }
        }
    }

    // Same flow, requiring slots one to five; layout positions 12 to 18 and position 25 use it.
    public final void saveFiveSlots() {
        if (firstPath.equals("") || secondPath.equals("") || thirdPath.equals("") || fourthPath.equals("") || fifthPath.equals("")) {
            Toast.makeText(getApplication(), "Please Select Image..", Toast.LENGTH_SHORT).show();
        } else {
            Bitmap bitmap = trimBitmap();
            if (saveBitmap(bitmap)) {
                openShareActivity();
            }
        }
    }

    // Same flow, requiring slots one to six; layout positions 19 to 24 and position 26 use it.
    public final void saveSixSlots() {
        if (firstPath.equals("") || secondPath.equals("") || thirdPath.equals("") || fourthPath.equals("") || fifthPath.equals("")
                || sixthPath.equals("")) {
            Toast.makeText(getApplication(), "Please Select Image..", Toast.LENGTH_SHORT).show();
        } else {
            Bitmap bitmap = trimBitmap();
            if (saveBitmap(bitmap)) {
                openShareActivity();
            }
        }
    }

    // Same flow, requiring all eight slots; only layout positions 27 and 28, whose fragment tags
    // begin "Collage_8_", reach it.
    public final void saveEightSlots() {
        if (firstPath.equals("") || secondPath.equals("") || thirdPath.equals("") || fourthPath.equals("") || fifthPath.equals("")
                || sixthPath.equals("") || seventhPath.equals("") || eighthPath.equals("")) {
            Toast.makeText(getApplication(), "Please Select Image..", Toast.LENGTH_SHORT).show();
        } else {
            Bitmap bitmap = trimBitmap();
            if (saveBitmap(bitmap)) {
                openShareActivity();
            }
        }
    }

    /**
     * Captures the main frame and crops away the fully transparent border.
     * @return trimed bitmap
     */
    public final Bitmap trimBitmap() {
        // The drawing cache gives a bitmap of mainFrame and all of its children as they are
        // currently drawn. The copy on the next line is taken before the cache is switched off,
        // because turning the cache off releases its bitmap.
        mainFrame.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mainFrame.getDrawingCache());
        bitmap.setConfig(Bitmap.Config.ARGB_8888);
        mainFrame.setDrawingCacheEnabled(false);

        // top and bottom start at the bitmap height and left and right at its width, larger than
        // any value the scan can produce, so the first content pixel replaces them. If no pixel
        // has content, they keep these starting values. The width then passed to createBitmap is
        // width minus twice the width, which is negative, and Bitmap.createBitmap throws an
        // IllegalArgumentException.
        int bottom = bitmap.getHeight(), top = bottom;
        int left = bitmap.getWidth(), right = left;
        // Every pixel is read once, column by column, so the cost is width times height getPixel
        // calls. A 1080 by 1080 capture makes 1,166,400 calls, all on the UI thread that runs
        // onClick.
        for (int x = 0; x < bitmap.getWidth(); x++) {        //line scan from left
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Color.TRANSPARENT is 0, so only a pixel whose whole ARGB value is 0 counts as
                // empty. A pixel with zero alpha but non-zero colour bits still counts as content.
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    if (x < left) {
                        left = x;
                    }
                    // right and bottom hold distances from the far edges, not coordinates. For
                    // example, a content pixel at y = 45 in a 50-pixel-tall bitmap gives bottom 50
                    // - 1 - 45 = 4, unless another pixel lies even closer to the bottom edge.
                    if (bitmap.getWidth() - 1 - x < right) {
                        right = bitmap.getWidth() - 1 - x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (bitmap.getHeight() - 1 - y < bottom) {
                        bottom = bitmap.getHeight() - 1 - y;
                    }
                }
            }
        }
        Log.d("Trimed bitmap", "left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);
        // Opaque columns 10 to 89 in a 100-wide image give left 10 and right 100-1-89=10, so the
        // width is 100-20=80.
        return Bitmap.createBitmap(bitmap, left, top, bitmap.getWidth() - (left + right), bitmap.getHeight() - (top + bottom));
    }


    /***
     * Reports success to the caller when request 3 returned OK, then closes this screen. The
     * gallery tool's own pick does not close it.
     * @param requestCode - request code of the finished activity
     * @param resultCode - result of the finished activity
     * @param data - return Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 3 with RESULT_OK passes success back. Any result but the gallery tool's
        // finishes this screen.
        if (resultCode == RESULT_OK) {

            // setResult only records the code; the launching activity receives it when this one
            // finishes. With galleryRequestCode at 1, request 3 is not the gallery code, so the
            // finish below runs straight after.
            if (requestCode == 3) {
                setResult(RESULT_OK);

            }
        }
        // The gallery result keeps the screen open whether it was OK or cancelled. Any other
        // request code closes it, even with RESULT_CANCELED.
        if (requestCode != galleryRequestCode) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back empties all eight slot paths first, so the next editor session starts with no
        // images chosen. Then the static InterstitialAds.show() is called.
        firstPath = "";
        secondPath = "";
        thirdPath = "";
        fourthPath = "";
        fifthPath = "";
        sixthPath = "";
        seventhPath = "";
        eighthPath = "";
        InterstitialAds.show();
    }


    /***
     * Handle when click on editing tool
     * @param view - view that is clicked
     */
    @Override
    public void onClick(View view) {
        clickInProgress = false;

        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                return;
            case R.id.save:

                // An interstitial is shown on every save tap, before the slot check, so it appears
                // even when the save is then refused for an empty slot.
                fullScreenAd.show();
                // Both editable overlays leave edit mode before the capture in trimBitmap, so the
                // saved image draws them in their non-edit state.
                if (editableView != null) {
                    editableView.setInEdit(false);
                }
                if (secondEditableView != null) {
                    secondEditableView.setInEdit(false);
                }

                // The layout position decides how many slots must be filled: 0 to 2 need three, 3
                // to 11 four, 12 to 18 five, 19 to 24 six, 25 five, 26 six, and 27 and 28 eight.
                // The first number in each tag that loadCollageLayout uses for a position matches
                // this count; for example, position 25 loads "Collage_5_8" and uses saveFiveSlots.
                // A position outside 0 to 28 saves nothing. This chain reads only layoutPosition,
                // not categoryType.
                if (Pip_listActivity.layoutPosition == 0) {
                    saveThreeSlots();
                } else if (Pip_listActivity.layoutPosition == 1) {
                    saveThreeSlots();
                } else if (Pip_listActivity.layoutPosition == 2) {
                    saveThreeSlots();
                } else if (Pip_listActivity.layoutPosition == 3) {
                    saveFourSlots();
                } else if (Pip_listActivity.layoutPosition == 4) {
                    saveFourSlots();
                } else if (Pip_listActivity.layoutPosition == 5) {
                    saveFourSlots();
                } else if (Pip_listActivity.layoutPosition == 6) {
                    saveFourSlots();
                } else if (Pip_listActivity.layoutPosition == 7) {
                    saveFourSlots();
                } else if (Pip_listActivity.layoutPosition == 8) {
                    saveFourSlots();
                } else if (Pip_listActivity.layoutPosition == 9) {
                    saveFourSlots();
                } else if (Pip_listActivity.layoutPosition == 10) {
                    saveFourSlots();
                } else if (Pip_listActivity.layoutPosition == 11) {
                    saveFourSlots();
                } else if (Pip_listActivity.layoutPosition == 12) {
                    saveFiveSlots();
                } else if (Pip_listActivity.layoutPosition == 13) {
                    saveFiveSlots();
                } else if (Pip_listActivity.layoutPosition == 14) {
                    saveFiveSlots();
                } else if (Pip_listActivity.layoutPosition == 15) {
                    saveFiveSlots();
                } else if (Pip_listActivity.layoutPosition == 16) {
                    saveFiveSlots();
                } else if (Pip_listActivity.layoutPosition == 17) {
                    saveFiveSlots();
                } else if (Pip_listActivity.layoutPosition == 18) {
                    saveFiveSlots();
                } else if (Pip_listActivity.layoutPosition == 19) {
                    saveSixSlots();
                } else if (Pip_listActivity.layoutPosition == 20) {
                    saveSixSlots();
                } else if (Pip_listActivity.layoutPosition == 21) {
                    saveSixSlots();
                } else if (Pip_listActivity.layoutPosition == 22) {
                    saveSixSlots();
                } else if (Pip_listActivity.layoutPosition == 23) {
                    saveSixSlots();
                } else if (Pip_listActivity.layoutPosition == 24) {
                    saveSixSlots();
                } else if (Pip_listActivity.layoutPosition == 25) {
                    saveFiveSlots();
                } else if (Pip_listActivity.layoutPosition == 26) {
                    saveSixSlots();
                } else if (Pip_listActivity.layoutPosition == 27) {
                    saveEightSlots();
                } else if (Pip_listActivity.layoutPosition == 28) {
                    saveEightSlots();
                }
                // The slot paths are cleared once the collage was saved and this screen is closing;
                // a refused save keeps them, so the user only fills the missing slots.
                if (isFinishing()) {
                    firstPath = "";
                    secondPath = "";
                    thirdPath = "";
                    fourthPath = "";
                    fifthPath = "";
                    sixthPath = "";
                    seventhPath = "";
                    eighthPath = "";
                }


                return;

            case R.id.ll_gallery:

                // Below Android 6.0, storage permissions are granted at install time, so the
                // picker starts directly. From 6.0 on, the read permission is checked at run time
                // first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, galleryRequestCode);

                } else {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickPhoto, galleryRequestCode);
                    } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Without the permission, this tap only shows the permission request, with
                        // code 2, and does not start the picker.
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                    }


                }


                return;
            case R.id.ll_text:

                // Both overlays leave edit mode before the text dialog opens over them.
                if (editableView != null) {
                    editableView.setInEdit(false);
                }
                if (secondEditableView != null) {
                    secondEditableView.setInEdit(false);
                }


                // AdStateFlags.textAdShown is static, so this ad shows only on the first text tap
                // and not on later ones, in this or any later instance of the screen, for as long
                // as the flag stays 1.
                if (AdStateFlags.textAdShown == 0) {
                    facebookAd.show();
                    AdStateFlags.textAdShown = 1;
                }


                // A new dialog and new listeners are built on every text tap. textInput, fontGrid,
                // colorGrid and the button fields are overwritten so that they point at the newest
                // dialog's views.
                textDialog = new Dialog(this);
                textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                textDialog.setContentView(R.layout.activity_text);
                textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED raises the soft keyboard at once for the new text field, and it
                // stays up until something hides it explicitly.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                // textPreview is a TextView that is never added to any layout. The same instance
                // goes to the font, colour and gravity listeners, so all three work on one shared
                // object.
                TextView textPreview = new TextView(this);
                textInput = (EditText) textDialog.findViewById(R.id.edittext);
                textInput.requestFocus();
                fontListLayout = (LinearLayout) textDialog.findViewById(R.id.lyfontlist);
                fontListLayout.setVisibility(View.GONE);

                fontGrid = (GridView) textDialog.findViewById(R.id.gvfontlist);
                fontGrid.setAdapter(new FontListAdapter(this, fontFileNames));
                // The font grid's item listener gets both this activity and the shared
                // textPreview.
                fontGrid.setOnItemClickListener(new FontItemClickListener(this, textPreview));

                colorListLayout = (LinearLayout) textDialog.findViewById(R.id.lycolorlist);
                colorListLayout.setVisibility(View.GONE);

                colorGrid = (GridView) textDialog.findViewById(R.id.gvcolorlist);

                // Full hues, then lighter tints, darker shades and a grey ramp.
                ArrayList<Integer> colors = new ArrayList<>();
                // Hues run from 0 to 360 in steps of 20, which gives 19 hues; 0 and 360 are both
                // red, so red appears twice in this row. For example, hsvToColor(120, 1f, 1f) is
                // pure green, 0xFF00FF00.
                for (int i = 0; i <= 360; i += 20) {
                    int color = hsvToColor(i, 1f, 1f);
                    colors.add(color);
                }

                // Each of the 19 hues then adds three tints, at saturation 0.25, 0.5 and 0.75,
                // which makes 57 entries.
                for (int i = 0; i <= 360; i += 20) {
                    colors.add(hsvToColor(i, .25f, 1f));
                    colors.add(hsvToColor(i, .5f, 1f));
                    colors.add(hsvToColor(i, .75f, 1f));
                }
                // Each hue then adds two shades, at value 0.5 and 0.75, which makes 38 entries.
                // Together with the 19 full hues and 57 tints, that is 114 colours before the
                // greys.
                for (int i = 0; i <= 360; i += 20) {
                    colors.add(hsvToColor(i, 1f, .5f));
                    colors.add(hsvToColor(i, 1f, .75f));
                }
                // The grey brightness steps by 0.1 as a float, starting from black. Whether the
                // last step lands exactly on 1, which would be white, depends on float rounding of
                // the repeated additions.
                for (float fraction = 0f; fraction <= 1f; fraction += .10f) {
                    colors.add(hsvToColor(0, 0f, fraction));

                }

                ColorAdapter colorAdapter = new ColorAdapter(ImageEditingActivity.this, getApplicationContext(), android.R.layout.simple_list_item_1, colors, colors);

                colorGrid.setAdapter(colorAdapter);
                colorGrid.setOnItemClickListener(new ColorItemClickListener(this, textPreview));

                keyboardButton = (ImageView) textDialog.findViewById(R.id.iv_keyboard);
                keyboardButton.setOnClickListener(new KeyboardClickListener(this));

                fontStyleButton = (ImageView) textDialog.findViewById(R.id.iv_fontstyle);
                fontStyleButton.setOnClickListener(new FontStyleClickListener(this));

                colorButton = (ImageView) textDialog.findViewById(R.id.iv_color);
                colorButton.setOnClickListener(new ColorClickListener(this));

                gravityButton = (ImageView) textDialog.findViewById(R.id.iv_gravity);
                gravityButton.setOnClickListener(new GravityClickListener(this, textPreview));

                doneButton = (ImageView) textDialog.findViewById(R.id.iv_done);
                TextView enteredText = (TextView) textDialog.findViewById(R.id.txtEnteredText);
                enteredText.setDrawingCacheEnabled(true);
                doneButton.setOnClickListener(new DoneClickListener(this, enteredText));
                // Key presses on the dialog, back included, are offered to BackKeyListener first.
                textDialog.setOnKeyListener(new BackKeyListener(this));
                textDialog.show();

                // The attributes are copied and widened only after show(), when the dialog window
                // has its own defaults. The copy keeps those defaults and changes only width and
                // height, so the dialog fills the screen.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = textDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                return;
            case R.id.ll_sticker:

                // The seek panel is hidden before the sticker dialog opens.
                seekLayout.setVisibility(View.GONE);

                if (editableView != null) {
                    editableView.setInEdit(false);
                }
                if (secondEditableView != null) {
                    secondEditableView.setInEdit(false);
                }

                // As with the text tool, a static flag limits this ad to the first sticker tap;
                // later taps go straight to the dialog.
                if (AdStateFlags.stickerAdShown == 0) {
                    fullScreenAd.show();
                    AdStateFlags.stickerAdShown = 1;
                }


                // The dialog uses the platform's translucent theme, and a touch outside its
                // content cancels it.
                final Dialog stickerDialog = new Dialog(this, android.R.style.Theme_Translucent);
                stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                stickerDialog.setContentView(R.layout.sticker_dialog);
                stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                stickerDialog.setCanceledOnTouchOutside(true);

                ImageView closeStickerDialog = (ImageView) stickerDialog.findViewById(R.id.back_dialog);

                // Taps on the back_dialog image go to an InterstitialAds listener that is also
                // given this dialog.
                closeStickerDialog.setOnClickListener(new InterstitialAds(this, stickerDialog));

                ImageView stickerCategory1 = (ImageView) stickerDialog.findViewById(R.id.c1);
                ImageView stickerCategory2 = (ImageView) stickerDialog.findViewById(R.id.c2);
                ImageView stickerCategory3 = (ImageView) stickerDialog.findViewById(R.id.c3);
                ImageView stickerCategory4 = (ImageView) stickerDialog.findViewById(R.id.c4);
                ImageView stickerCategory5 = (ImageView) stickerDialog.findViewById(R.id.c5);
                ImageView stickerCategory6 = (ImageView) stickerDialog.findViewById(R.id.c6);


                // The sticker id list is rebuilt from scratch on each tap: 30 drawable ids, handed
                // to StickerGridAdapter in exactly the order added here.
                stickerIds = new ArrayList<>();
                GridView stickerGridView = (GridView) stickerDialog.findViewById(R.id.gridStickerList);

                stickerIds.add(R.drawable.s22);
                stickerIds.add(R.drawable.s23);
                stickerIds.add(R.drawable.s24);
                stickerIds.add(R.drawable.s25);
                stickerIds.add(R.drawable.s26);
                stickerIds.add(R.drawable.s27);
                stickerIds.add(R.drawable.stcier11);
                stickerIds.add(R.drawable.s29);
                stickerIds.add(R.drawable.s30);
                stickerIds.add(R.drawable.s31);
                stickerIds.add(R.drawable.s32);
                stickerIds.add(R.drawable.s33);
                stickerIds.add(R.drawable.s19);
                stickerIds.add(R.drawable.s20);
                stickerIds.add(R.drawable.s21);
                stickerIds.add(R.drawable.s16);
                stickerIds.add(R.drawable.s17);
                stickerIds.add(R.drawable.s18);
                stickerIds.add(R.drawable.s10);
                stickerIds.add(R.drawable.s13);
                stickerIds.add(R.drawable.s15);
                stickerIds.add(R.drawable.s7);
                stickerIds.add(R.drawable.s8);
                stickerIds.add(R.drawable.s9);
                stickerIds.add(R.drawable.s4);
                stickerIds.add(R.drawable.s5);
                stickerIds.add(R.drawable.s6);
                stickerIds.add(R.drawable.s1);
                stickerIds.add(R.drawable.s2);
                stickerIds.add(R.drawable.s3);
                stickerAdapter = new StickerGridAdapter(getApplicationContext(), stickerIds);
                stickerGridView.setAdapter(stickerAdapter);
                // The item listener gets the dialog as well as this activity.
                stickerGridView.setOnItemClickListener(new StickerItemClickListener(this, stickerDialog));
                stickerDialog.show();
                return;
            case R.id.ll_Rotate:

                // setRotation sets an absolute angle rather than adding to the current one, so
                // each tap jumps to a fixed angle. For example, at step 3 a tap sets 270 degrees
                // and stores step 4.
                int step = rotationStep;
                if (step == 1) {
                    originalImage.setRotation(90);
                    rotationStep = 2;
                } else if (step == 2) {
                    originalImage.setRotation(180);
                    rotationStep = 3;
                } else if (step == 3) {
                    originalImage.setRotation(270);
                    rotationStep = 4;
                } else if (step == 4) {
                    // 360 degrees looks the same as the starting 0, so the fourth tap brings the
                    // image back upright before the cycle restarts at 90.
                    originalImage.setRotation(360);
                    rotationStep = 1;
                }
                return;
            case R.id.ll_brightness:

                if (brightnessPanelOpen) {
                    brightnessPanelOpen = false;
                    detailLayout.setVisibility(View.VISIBLE);
                    // Closing slides the detail panel from a Y offset equal to overviewLayout's Y,
                    // down by the panel's own height. With overviewLayout at y = 1200 and a
                    // 300-pixel panel, the offset goes from 1200 to 1500 over 300 ms, and
                    // setFillAfter keeps the panel at 1500.
                    TranslateAnimation translate = new TranslateAnimation(
                            0,
                            0,
                            overviewLayout.getY(),
                            overviewLayout.getY() + detailLayout.getHeight());
                    translate.setDuration(300);
                    translate.setFillAfter(true);
                    detailLayout.startAnimation(translate);
                } else {
                    // Opening brightness clears only the filter and overview flags; the
                    // background, blur and edit-list flags keep their values.
                    brightnessPanelOpen = true;
                    filterPanelOpen = false;
                    overviewPanelOpen = false;

                    frameList.setVisibility(View.GONE);
                    effectListLayout.setVisibility(View.GONE);

                    showDetailPanel();
                }


                return;
            case R.id.ll_filter:

                if (filterPanelOpen) {
                    filterPanelOpen = false;
                    detailLayout.setVisibility(View.VISIBLE);
                    TranslateAnimation translate = new TranslateAnimation(
                            0,
                            0,
                            overviewLayout.getY(),
                            overviewLayout.getY() + detailLayout.getHeight());
                    translate.setDuration(300);
                    translate.setFillAfter(true);

                    detailLayout.startAnimation(translate);
                    // Setting the listener right after startAnimation still catches the start and
                    // end callbacks, because the animation first runs at the next drawn frame.
                    translate.setAnimationListener(new FilterCloseListener(this));
                } else {
                    // Opening filter shows the effect strip, with the thumbnails wired in
                    // onCreate, and hides the frame list. Only the brightness and overview flags
                    // are cleared.
                    filterPanelOpen = true;
                    brightnessPanelOpen = false;
                    overviewPanelOpen = false;
                    frameList.setVisibility(View.GONE);
                    effectListLayout.setVisibility(View.VISIBLE);
                    showDetailPanel();
                }


                return;
            case R.id.ll_overview:

                if (editableView != null) {
                    editableView.setInEdit(false);
                }
                if (secondEditableView != null) {
                    secondEditableView.setInEdit(false);
                }


                // Same once-only pattern as the text tool, with its own static flag but the same
                // facebookAd object.
                if (AdStateFlags.overviewAdShown == 0) {
                    facebookAd.show();
                    AdStateFlags.overviewAdShown = 1;
                }
                // adCropLayout is hidden on every overview tap, opening or closing, and nothing in
                // this class shows it again.
                adCropLayout.setVisibility(View.GONE);
                if (overviewPanelOpen) {
                    overviewPanelOpen = false;
                    detailLayout.setVisibility(View.VISIBLE);
                    TranslateAnimation translate = new TranslateAnimation(
                            0,
                            0,
                            overviewLayout.getY(),
                            overviewLayout.getY() + detailLayout.getHeight());

                    translate.setDuration(300);
                    translate.setFillAfter(true);

                    detailLayout.startAnimation(translate);
                    translate.setAnimationListener(new OverviewCloseListener(this));
                } else {
                    overviewPanelOpen = true;
                    filterPanelOpen = false;
                    brightnessPanelOpen = false;
                    backgroundPanelOpen = false;

                    // resetFrameList installs a new empty frame adapter before the layout list
                    // appears, so any frame items from earlier are dropped each time this panel
                    // opens.
                    resetFrameList();

                    pipList.setVisibility(View.VISIBLE);
                    backgroundList.setVisibility(View.GONE);
                    effectListLayout.setVisibility(View.GONE);
                    editLayout.setVisibility(View.GONE);
                    seekLayout.setVisibility(View.GONE);

                    showDetailPanel();
                }


                return;
            case R.id.ll_blur:

                if (blurPanelOpen) {
                    blurPanelOpen = false;
                    detailLayout.setVisibility(View.VISIBLE);
                    TranslateAnimation translate = new TranslateAnimation(
                            0,
                            0,
                            overviewLayout.getY(),
                            overviewLayout.getY() + detailLayout.getHeight());

                    translate.setDuration(300);
                    translate.setFillAfter(true);
                    detailLayout.startAnimation(translate);

                } else {
                    // Opening blur clears the brightness, filter and overview flags and leaves the
                    // background and edit-list flags as they were.
                    blurPanelOpen = true;
                    brightnessPanelOpen = false;
                    filterPanelOpen = false;
                    overviewPanelOpen = false;

                    frameList.setVisibility(View.GONE);
                    effectListLayout.setVisibility(View.GONE);

                    showDetailPanel();

                }


                return;
            case R.id.ll_background:
                if (editableView != null) {
                    editableView.setInEdit(false);
                }
                if (secondEditableView != null) {
                    secondEditableView.setInEdit(false);
                }


                // Both overlays leave edit mode first. Closing attaches BackgroundCloseListener to
                // the slide-down, in the same way that filter and overview attach their own
                // listeners.
                if (backgroundPanelOpen) {
                    backgroundPanelOpen = false;
                    detailLayout.setVisibility(View.VISIBLE);
                    TranslateAnimation translate = new TranslateAnimation(
                            0,
                            0,
                            overviewLayout.getY(),
                            overviewLayout.getY() + detailLayout.getHeight());

                    translate.setDuration(300);
                    translate.setFillAfter(true);
                    detailLayout.startAnimation(translate);
                    translate.setAnimationListener(new BackgroundCloseListener(this));
                } else {
                    // Opening the background panel clears the filter, brightness and overview
                    // flags, rebuilds the frame adapter, and shows backgroundList in place of
                    // pipList.
                    backgroundPanelOpen = true;
                    filterPanelOpen = false;
                    brightnessPanelOpen = false;
                    overviewPanelOpen = false;

                    resetFrameList();

                    backgroundList.setVisibility(View.VISIBLE);
                    pipList.setVisibility(View.GONE);
                    effectListLayout.setVisibility(View.GONE);
                    editLayout.setVisibility(View.GONE);
                    seekLayout.setVisibility(View.GONE);

                    showDetailPanel();
                }
                return;

            case R.id.ll_editlist:

                if (editableView != null) {
                    editableView.setInEdit(false);
                }
                if (secondEditableView != null) {
                    secondEditableView.setInEdit(false);
                }

                // Closing attaches PanelCloseListener. Opening shows seekLayout with both lists
                // and the effect strip hidden, and leaves overviewPanelOpen unchanged.
                if (editListPanelOpen) {
                    editListPanelOpen = false;
                    detailLayout.setVisibility(View.VISIBLE);
                    TranslateAnimation translate = new TranslateAnimation(
                            0,
                            0,
                            overviewLayout.getY(),
                            overviewLayout.getY() + detailLayout.getHeight());

                    translate.setDuration(300);
                    translate.setFillAfter(true);
                    detailLayout.startAnimation(translate);
                    translate.setAnimationListener(new PanelCloseListener(this));
                } else {
                    editListPanelOpen = true;
                    filterPanelOpen = false;
                    brightnessPanelOpen = false;
                    backgroundPanelOpen = false;

                    resetFrameList();

                    pipList.setVisibility(View.GONE);
                    backgroundList.setVisibility(View.GONE);
                    effectListLayout.setVisibility(View.GONE);
                    seekLayout.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.GONE);

                    showDetailPanel();
                }


                return;


            case R.id.ll_Flip:

                // Rotation of 180 degrees about the Y axis mirrors the image left to right; 360
                // faces it forward again, the same as 0.
                if (mirrorOnNextTap) {
                    originalImage.setRotationY(180);
                    mirrorOnNextTap = false;
                } else {
                    originalImage.setRotationY(360);
                    mirrorOnNextTap = true;
                }
                return;


            // Tapping the collage area itself only takes both overlays out of edit mode.
            case R.id.frm_Main:

                if (editableView != null) {
                    editableView.setInEdit(false);
                }
                if (secondEditableView != null) {
                    secondEditableView.setInEdit(false);
                }


                return;
            // Each effect id runs the same ImageEffects method on originalImage that onCreate ran
            // on that id's thumbnail. To add an effect, keep this switch and the thumbnail setup
            // in onCreate paired.
            case R.id.ef_original:
                ImageEffects.original(originalImage);
                return;

            case R.id.ef1:
                ImageEffects.grey(originalImage);
                return;
            case R.id.ef2:
                ImageEffects.redTint(originalImage);
                return;
            case R.id.ef3:
                ImageEffects.turnChannels(originalImage);
                return;
            case R.id.ef4:
                ImageEffects.blackAndWhite(originalImage);
                return;
            case R.id.ef5:
                ImageEffects.blueGrey(originalImage);
                return;
            case R.id.ef6:
                ImageEffects.oldPrint(originalImage);
                return;
            case R.id.ef7:
                ImageEffects.redOnly(originalImage);
                return;
            case R.id.ef8:
                ImageEffects.magentaTint(originalImage);
                return;
            case R.id.ef9:
                ImageEffects.yellowTint(originalImage);
                return;
            case R.id.ef10:
                ImageEffects.sepia(originalImage);
                return;
            case R.id.ef11:
                ImageEffects.negative(originalImage);
                return;
            case R.id.ef12:
                ImageEffects.brighter(originalImage);
                return;
            case R.id.ef13:
                ImageEffects.darker(originalImage);
                return;
            case R.id.ef14:
                ImageEffects.moreContrast(originalImage);
                return;
            case R.id.ef15:
                ImageEffects.lessContrast(originalImage);
                return;
            case R.id.ef16:
                ImageEffects.strongColours(originalImage);
                return;
            case R.id.ef17:
                ImageEffects.fadedColours(originalImage);
                return;
            case R.id.ef18:
                ImageEffects.warm(originalImage);
                return;
            case R.id.ef19:
                ImageEffects.cool(originalImage);
                return;
            case R.id.ef20:
                ImageEffects.greenTint(originalImage);
                return;
            case R.id.ef21:
                ImageEffects.blueTint(originalImage);
                return;
            case R.id.ef22:
                ImageEffects.swapRedAndBlue(originalImage);
                return;


            // Ids not handled above, including views that were not registered with this listener,
            // are ignored.
            default:
                return;
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int color = getResources().getColor(R.color.white);

        setContentView(R.layout.activity_image_editing);

        FrameLayout topBannerContainer = (FrameLayout) findViewById(R.id.banner_container);
        // The banner is set up through static fields of AdManager, so AdManager keeps references
        // to this activity and its banner container after setup. The context is assigned first
        // because the AdView is built from it.
        AdManager.context = this;
        AdManager.container = topBannerContainer;
        AdManager.adView = new AdView(AdManager.context);
        AdManager.adView.setAdUnitId(AdManager.context.getString(R.string.Ad_Mob_NativeBanner));
        AdManager.container.addView(AdManager.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = requestBuilder.build();
        // The unit id and size are both set before loadAd, as the Google Mobile Ads SDK requires.
        AdSize adSize = AdManager.getAdSize();
        AdManager.adView.setAdSize(adSize);
        AdManager.adView.loadAd(adRequest);
        // facebookAd is created only here. The fullScreenAd built here is replaced again in
        // onResume, which runs right after onCreate.
        facebookAd = new FacebookInterstitial(this, getString(R.string.fbInter));
        fullScreenAd = new FullScreenInterstitial(this, getString(R.string.interstitial_full_screen));
        adCropLayout = (LinearLayout) findViewById(R.id.ll_Ad_Crop);
        getSupportActionBar().hide();


        childViews = new ArrayList<View>();
        backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(this);
        saveButton = (ImageView) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        detailLayout = (LinearLayout) findViewById(R.id.ll_detail);
        // The detail panel and the effect strip start hidden; detailLayout first becomes visible
        // when a panel tool is tapped.
        detailLayout.setVisibility(View.GONE);
        effectListLayout = (LinearLayout) findViewById(R.id.ll_effect_list);
        effectListLayout.setVisibility(View.GONE);
        overviewLayout = (LinearLayout) findViewById(R.id.ll_overview);
        overviewLayout.setOnClickListener(this);
        textLayout = (LinearLayout) findViewById(R.id.ll_text);
        textLayout.setOnClickListener(this);
        blurLayout = (LinearLayout) findViewById(R.id.ll_blur);
        blurLayout.setOnClickListener(this);
        galleryLayout = (LinearLayout) findViewById(R.id.ll_gallery);
        galleryLayout.setOnClickListener(this);
        backgroundLayout = (LinearLayout) findViewById(R.id.ll_background);
        backgroundLayout.setOnClickListener(this);
        editListLayout = (LinearLayout) findViewById(R.id.ll_editlist);
        editListLayout.setOnClickListener(this);
        seekLayout1 = (LinearLayout) findViewById(R.id.ll_seek1);
        seekLayout2 = (LinearLayout) findViewById(R.id.ll_seek2);
        seekLayout3 = (LinearLayout) findViewById(R.id.ll_seek3);
        seekLayout4 = (LinearLayout) findViewById(R.id.ll_seek4);
        editLayout = (LinearLayout) findViewById(R.id.ll_edit);
        seekLayout = (LinearLayout) findViewById(R.id.ll_seek);
        rotationSeekBar = (SeekBar) findViewById(R.id.seekRotation);

        cornersSeekBar = (SeekBar) findViewById(R.id.seekCorners);
        // Each slider gets its own listener class constructed with this activity, and this class
        // sets those listeners once, here.
        cornersSeekBar.setOnSeekBarChangeListener(new SeekCornersListener(this));
        innerMarginSeekBar = (SeekBar) findViewById(R.id.seekInnerMargin);
        innerMarginSeekBar.setOnSeekBarChangeListener(new InnerMarginListener(this));
        blurSeekBar = (SeekBar) findViewById(R.id.seek_blur);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener(this));
        rotationSeekBar.setOnSeekBarChangeListener(new RotationSeekListener(this));
        mainFrame = (FrameLayout) findViewById(R.id.frm_Main);
        mainFrame.setOnClickListener(this);
        filterLayout = (LinearLayout) findViewById(R.id.ll_filter);
        filterLayout.setOnClickListener(this);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        stickerLayout.setOnClickListener(this);
        rotateLayout = (LinearLayout) findViewById(R.id.ll_Rotate);
        rotateLayout.setOnClickListener(this);
        brightnessLayout = (LinearLayout) findViewById(R.id.ll_brightness);
        brightnessLayout.setOnClickListener(this);
        flipLayout = (LinearLayout) findViewById(R.id.ll_Flip);
        flipLayout.setOnClickListener(this);


        frameList = (HorizontalListView) findViewById(R.id.hl_Frm);
        pipList = (HorizontalListView) findViewById(R.id.piplist);


        backgroundList = (HorizontalListView) findViewById(R.id.backgroundist);

        // The background and layout lists get their item listeners now, before their adapters are
        // set further down.
        backgroundList.setOnItemClickListener(new BackgroundItemClickListener(ImageEditingActivity.this));

        pipList.setOnItemClickListener(new PipItemClickListener(ImageEditingActivity.this));

        originalImage = (ImageView) findViewById(R.id.org_Img);

        // The collage fragment is requested while the other views are still being looked up. The
        // transaction commits asynchronously, so the fragment's views appear only after onCreate
        // returns.
        loadCollageLayout();

        stickerContainer = (FrameLayout) findViewById(R.id.fl_Sticker);
        frameImage = (ImageView) findViewById(R.id.Img_Frm);
        frameList.setOnItemClickListener(new FrameItemClickListener(ImageEditingActivity.this));

        // The frame list starts with an empty adapter; the adapter is replaced again whenever the
        // overview, background or edit-list panel opens.
        resetFrameList();
        effectOriginal = (ImageView) findViewById(R.id.ef_original);
        effectOriginal.setOnClickListener(this);
        effectView1 = (ImageView) findViewById(R.id.ef1);
        effectView1.setOnClickListener(this);
        effectView2 = (ImageView) findViewById(R.id.ef2);
        effectView2.setOnClickListener(this);
        effectView3 = (ImageView) findViewById(R.id.ef3);
        effectView3.setOnClickListener(this);
        effectView4 = (ImageView) findViewById(R.id.ef4);
        effectView4.setOnClickListener(this);
        effectView5 = (ImageView) findViewById(R.id.ef5);
        effectView5.setOnClickListener(this);
        effectView6 = (ImageView) findViewById(R.id.ef6);
        effectView6.setOnClickListener(this);
        effectView7 = (ImageView) findViewById(R.id.ef7);
        effectView7.setOnClickListener(this);
        effectView8 = (ImageView) findViewById(R.id.ef8);
        effectView8.setOnClickListener(this);
        effectView9 = (ImageView) findViewById(R.id.ef9);
        effectView9.setOnClickListener(this);
        effectView10 = (ImageView) findViewById(R.id.ef10);
        effectView10.setOnClickListener(this);
        effectView11 = (ImageView) findViewById(R.id.ef11);
        effectView11.setOnClickListener(this);
        effectView12 = (ImageView) findViewById(R.id.ef12);
        effectView12.setOnClickListener(this);
        effectView13 = (ImageView) findViewById(R.id.ef13);
        effectView13.setOnClickListener(this);
        effectView14 = (ImageView) findViewById(R.id.ef14);
        effectView14.setOnClickListener(this);
        effectView15 = (ImageView) findViewById(R.id.ef15);
        effectView15.setOnClickListener(this);
        effectView16 = (ImageView) findViewById(R.id.ef16);
        effectView16.setOnClickListener(this);
        effectView17 = (ImageView) findViewById(R.id.ef17);
        effectView17.setOnClickListener(this);
        effectView18 = (ImageView) findViewById(R.id.ef18);
        effectView18.setOnClickListener(this);
        effectView19 = (ImageView) findViewById(R.id.ef19);
        effectView19.setOnClickListener(this);
        effectView20 = (ImageView) findViewById(R.id.ef20);
        effectView20.setOnClickListener(this);
        effectView21 = (ImageView) findViewById(R.id.ef21);
        effectView21.setOnClickListener(this);
        effectView22 = (ImageView) findViewById(R.id.ef22);
        effectView22.setOnClickListener(this);

        // Apply each effect to its own preview thumbnail.
        ImageEffects.original(effectOriginal);
        ImageEffects.grey(effectView1);
        ImageEffects.redTint(effectView2);
        ImageEffects.turnChannels(effectView3);
        ImageEffects.blackAndWhite(effectView4);
        ImageEffects.blueGrey(effectView5);
        ImageEffects.oldPrint(effectView6);
        ImageEffects.redOnly(effectView7);
        ImageEffects.magentaTint(effectView8);
        ImageEffects.yellowTint(effectView9);
        ImageEffects.sepia(effectView10);
        ImageEffects.negative(effectView11);
        ImageEffects.brighter(effectView12);
        ImageEffects.darker(effectView13);
        ImageEffects.moreContrast(effectView14);
        ImageEffects.lessContrast(effectView15);
        ImageEffects.strongColours(effectView16);
        ImageEffects.fadedColours(effectView17);
        ImageEffects.warm(effectView18);
        ImageEffects.cool(effectView19);
        ImageEffects.greenTint(effectView20);
        ImageEffects.blueTint(effectView21);
        ImageEffects.swapRedAndBlue(effectView22);
        // The background list starts from an empty id list, and nothing in this class adds to it.
        backgroundIds = new ArrayList<Integer>();


        backgroundAdapter = new BackgroundAdapter(this, backgroundIds);
        backgroundList.setAdapter(backgroundAdapter);

        // The layout list follows the same categoryType that loadCollageLayout reads. Types 2, 3
        // and 7 build a new PipListAdapter from the matching static list on Pip_listActivity.
        if (Pip_listActivity.categoryType == 1) {
            pipList.setAdapter(pipAdapter);
        } else if (Pip_listActivity.categoryType == 2) {
            pipAdapter = new PipListAdapter(this, Pip_listActivity.categoryTwoList);
            pipList.setAdapter(pipAdapter);
        } else if (Pip_listActivity.categoryType == 3) {
            pipAdapter = new PipListAdapter(this, Pip_listActivity.categoryThreeList);
            pipList.setAdapter(pipAdapter);
        } else if (Pip_listActivity.categoryType == 4) {
            pipList.setAdapter(pipAdapter);
        } else if (Pip_listActivity.categoryType == 5) {
            pipList.setAdapter(pipAdapter);
        } else if (Pip_listActivity.categoryType == 6) {
            pipList.setAdapter(pipAdapter);
        } else if (Pip_listActivity.categoryType == 7) {
            pipAdapter = new PipListAdapter(this, Pip_listActivity.categorySevenList);
            pipList.setAdapter(pipAdapter);
        } else if (Pip_listActivity.categoryType == 8) {
            pipList.setAdapter(pipAdapter);
        }

        AppStorage.init(AppStorage.FOLDER_NAME);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the first one right after onCreate, replaces fullScreenAd with a
        // new object, so save and sticker taps use the one built at the latest resume.
        fullScreenAd = new FullScreenInterstitial(this, getString(R.string.interstitial_full_screen));
    }

    // Shared slide-up for every panel tool. It makes detailLayout visible and animates it from 70
    // pixels below its final offset up to an offset equal to overviewLayout's Y, over 300 ms. With
    // overviewLayout at y = 1200 the move runs from 1270 to 1200, which is exactly the offset
    // where the close animations start.
    public void showDetailPanel() {
        detailLayout.setVisibility(View.VISIBLE);
        TranslateAnimation translate = new TranslateAnimation(
                0,
                0,
                overviewLayout.getY() + 70,
                overviewLayout.getY());

        translate.setDuration(300);
        translate.setFillAfter(true);

        this.detailLayout.startAnimation(translate);
    }


    // Only categoryType 2 loads a fragment; type 1 and all other types leave mainFrame without a
    // collage fragment. For each position, the first number in the tag equals the slot count that
    // the save dispatch in onClick requires, as with position 19, "Collage_6_8", and saveSixSlots.
    public void loadCollageLayout() {
        if (Pip_listActivity.categoryType == 1) {

        } else if (Pip_listActivity.categoryType == 2) {
            if (Pip_listActivity.layoutPosition == 0) {

                replaceFragment(new CollageThreeOneFragment(), "Collage_3_1");

            } else if (Pip_listActivity.layoutPosition == 1) {
                replaceFragment(new CollageThreeTwoFragment(), "Collage_3_2");
            } else if (Pip_listActivity.layoutPosition == 2) {
                replaceFragment(new CollageThreeThreeFragment(), "Collage_3_3");
            } else if (Pip_listActivity.layoutPosition == 3) {
                replaceFragment(new CollageFragment4(), "Collage_4_1");
            } else if (Pip_listActivity.layoutPosition == 4) {
                replaceFragment(new CollageFragment5(), "Collage_4_2");
            } else if (Pip_listActivity.layoutPosition == 5) {
                replaceFragment(new CollageFragment6(), "Collage_4_3");
            } else if (Pip_listActivity.layoutPosition == 6) {
                replaceFragment(new CollageFragment7(), "Collage_4_4");
            } else if (Pip_listActivity.layoutPosition == 7) {
                replaceFragment(new CollageSlotFragment2(), "Collage_4_5");
            } else if (Pip_listActivity.layoutPosition == 8) {
                replaceFragment(new CollageFragment8(), "Collage_4_6");
            } else if (Pip_listActivity.layoutPosition == 9) {
                replaceFragment(new CollageFragment9(), "Collage_4_7");
            } else if (Pip_listActivity.layoutPosition == 10) {
                replaceFragment(new CollageFragment10(), "Collage_4_8");
            } else if (Pip_listActivity.layoutPosition == 11) {
                replaceFragment(new CollageFragment11(), "Collage_4_9");
            } else if (Pip_listActivity.layoutPosition == 12) {
                replaceFragment(new CollageFragment12(), "Collage_5_1");
            } else if (Pip_listActivity.layoutPosition == 13) {
                replaceFragment(new CollageFragment13(), "Collage_5_2");
            } else if (Pip_listActivity.layoutPosition == 14) {
                replaceFragment(new CollageFragment14(), "Collage_5_3");
            } else if (Pip_listActivity.layoutPosition == 15) {
                replaceFragment(new PhotoSlotFragment(), "Collage_5_4");
            } else if (Pip_listActivity.layoutPosition == 16) {
                replaceFragment(new CollageFragment15(), "Collage_5_5");
            } else if (Pip_listActivity.layoutPosition == 17) {
                replaceFragment(new CollageFragment16(), "Collage_5_6");
            } else if (Pip_listActivity.layoutPosition == 18) {
                replaceFragment(new CollageSlotFragment3(), "Collage_5_7");
            } else if (Pip_listActivity.layoutPosition == 19) {
                replaceFragment(new CollageFragment2(), "Collage_6_8");
            } else if (Pip_listActivity.layoutPosition == 20) {
                replaceFragment(new CollageEditorFragment(), "Collage_6_1");
            } else if (Pip_listActivity.layoutPosition == 21) {
                replaceFragment(new CollageFragment18(), "Collage_6_2");
            } else if (Pip_listActivity.layoutPosition == 22) {
                replaceFragment(new CollageSlotFragment4(), "Collage_6_3");
            } else if (Pip_listActivity.layoutPosition == 23) {
                replaceFragment(new CollageFragment19(), "Collage_6_4");
            } else if (Pip_listActivity.layoutPosition == 24) {
                replaceFragment(new CollageFragment20(), "Collage_6_5");
            } else if (Pip_listActivity.layoutPosition == 25) {
                replaceFragment(new CollageFragment17(), "Collage_5_8");
            } else if (Pip_listActivity.layoutPosition == 26) {
                replaceFragment(new CollageFragment(), "Collage_6_7");
            } else if (Pip_listActivity.layoutPosition == 27) {
                replaceFragment(new CollageFragment3(), "Collage_8_1");
            } else if (Pip_listActivity.layoutPosition == 28) {
                replaceFragment(new CollageSlotFragment(), "Collage_8_2");
            }
        }
    }


    // Each call makes new empty frame lists and a new adapter over frameValues; the old lists and
    // adapter are dropped rather than cleared. frameIds is replaced as well but is not passed to
    // the adapter.
    public final void resetFrameList() {
        frameIds = new ArrayList<>();
        frameValues = new ArrayList<>();
        frameAdapter = new FrameListAdapter(this, frameValues);
        frameList.setAdapter(frameAdapter);
    }

    /**
     * open ShareActivity
     */
    public final void openShareActivity() {
        // Calling finish() right after starting ShareActivity is what makes isFinishing() true in
        // the save case, so the slot paths are cleared only when this method has run.
        startActivity(new Intent(getApplicationContext(), ShareActivity.class));
        finish();
    }

    /**
     * Shows the given collage fragment in the main frame.
     *
     * @param fragment - collage fragment
     * @param tag      - tag of the collage fragment
     */
    public final void replaceFragment(Fragment fragment, String tag) {
        // Uses the platform android.app FragmentManager, so every collage fragment passed in must
        // be an android.app.Fragment. replace removes whatever fragment currently sits in
        // frm_Main.
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frm_Main, fragment, tag);
        currentFragmentTag = tag;
        // No addToBackStack is called, so back never restores an earlier layout. commit is queued
        // and runs later on the main thread, and committing after the activity's state has been
        // saved throws IllegalStateException.
        fragmentTransaction.commit();
    }

    // Writes the bitmap as a JPEG at quality 100 into the app folder on external storage, named
    // with the file prefix plus a second-resolution timestamp, then asks the media scanner to
    // index it. Two saves in the same second get the same name. Returns whether the file was
    // written.
    public final boolean saveBitmap(final Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        // The folder under the shared storage root is created with mkdirs, which does nothing when
        // it already exists.
        final File sdCard = Environment.getExternalStorageDirectory();
        File folder = new File(sdCard.getAbsolutePath() + "/" + AppStorage.FOLDER_NAME);
        folder.mkdirs();
        // The pattern yyyyMMdd_HHmmss produces 15 characters, so each name is FILE_PREFIX, those
        // 15 characters and ".jpeg".
        String filename = AppStorage.FILE_PREFIX + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File file = new File(folder, filename);
        file.renameTo(file);
        String fileUri = new StringBuilder("file://").append(sdCard.getAbsolutePath()).append("/")
                .append(AppStorage.FOLDER_NAME).append("/").append(filename).toString();
        savedImagePath = sdCard.getAbsolutePath() + "/" + AppStorage.FOLDER_NAME + "/" + filename;
        Log.d("cache uri=", fileUri);
        // A failure while writing is logged and shown, and false tells the caller not to go on
        // to the share screen with the path above.
        try {

            FileOutputStream fos = new FileOutputStream(file);
            // JPEG keeps no alpha channel, so any transparent pixels still inside the trimmed
            // rectangle lose their transparency in the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The scan runs asynchronously: its callback only logs the path and the content URI
            // the scanner assigned, and this method returns true without waiting for it.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);


                        }
                    });
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(fileUri))));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplication(), "Image could not be saved..", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    // Builds an opaque colour from a hue in degrees and a saturation and value between 0 and 1,
    // through Color.HSVToColor with alpha 0xFF. For example, hsvToColor(0, 0f, 0.5f) has no
    // saturation, so it gives a mid grey with equal red, green and blue.
    public static int hsvToColor(float h, float s, float v) {
        float[] hsv = new float[3];
        hsv[0] = h;
        hsv[1] = s;
        hsv[2] = v;
        return Color.HSVToColor(0xFF, hsv);
    }


}
