/*
 * Runs the home screen. It wires up banner and interstitial ads, a horizontal template list, and
 * the gallery and creation buttons, and it starts two network requests whose listeners receive
 * this activity. Other classes share its state through public static fields: sharedUri holds the
 * last image picked for request code 1, and selectedPaths is emptied each time onCreate runs.
 * AdsHelper is configured by assigning its static fields before init() is called. The interstitial
 * loaders are replaced on every onResume and onPause, so a reference read earlier may point at an
 * older loader.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.Volley;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.tree.frame.maker.AppListRequest;
import app.collage.tree.frame.maker.AppListErrorListener;
import app.collage.tree.frame.maker.AppListResponseListener;
import app.collage.tree.frame.maker.CreationClickListener;
import app.collage.tree.frame.maker.DialogCloseListener;
import app.collage.tree.frame.maker.GalleryClickListener;
import app.collage.tree.frame.maker.MoreAppsAdapter;
import app.collage.tree.frame.maker.TemplateItem;
import app.collage.tree.frame.maker.UpdateConfirmListener;
import app.collage.tree.frame.maker.VersionErrorListener;
import app.collage.tree.frame.maker.VersionRequest;
import app.collage.tree.frame.maker.VersionResponseListener;
import app.collage.tree.frame.maker.ads.AdsHelper;
import app.collage.tree.frame.maker.ads.InterstitialAdLoader;
import ui.helper.ImageHelper;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this activity instance. It is set only when a pick with request code
     * 1 returns RESULT_OK, and it keeps its previous value otherwise.
     */
    public static Uri sharedUri;

    // Allocated but never stored.
    static {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    public ImageView btnGallary, btnMyCreation;
    /**
     * Public and static, so other classes read and fill the same list. onCreate clears it, so
     * every new creation of this screen starts with no paths.
     */
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public String tmpPath;
    public LinearLayout adContainer;
    /**
     * Created in onCreate and recreated in both onResume and onPause, so each lifecycle transition
     * leaves these fields pointing at fresh loaders.
     */
    public InterstitialAdLoader interstitialAd, interstitialAd2;

    public boolean busy;
    /**
     * Created empty in onCreate and passed to moreAppsAdapter before that adapter is attached to
     * moreAppsView.
     */
    public ArrayList<TemplateItem> templates;
    public RecyclerView moreAppsView;
    public MoreAppsAdapter moreAppsAdapter;

    public boolean initialized = false;

    /**
     * Only checks and never asks. The result is true only when WRITE_EXTERNAL_STORAGE is currently
     * granted, and false in every other state.
     */
    public static boolean hasStoragePermission(MainActivity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds the update prompt around the given url. The later setCancelable(true) overrides the
     * earlier false, so the back key dismisses the dialog while outside touches still do not.
     */
    public static void showUpdateDialog(final MainActivity activity, final String url) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.update_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Window attributes go through ImageHelper, their width is forced to MATCH_PARENT, and
        // then they are set back on the dialog window.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);

        Button updateButton = dialog.findViewById(R.id.btn1);
        Button laterButton = dialog.findViewById(R.id.btn3);

        // A second pass repeats the full-width attributes through applyWindowAttributes, and the
        // object it returns gets a transparent background drawable.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        ImageHelper.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        ImageHelper.applyWindowAttributes(dialog, layoutParams)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The update listener receives the url. The later listener receives the dialog so it can
        // close it.
        updateButton.setOnClickListener(new UpdateConfirmListener(activity, url));
        laterButton.setOnClickListener(new DialogCloseListener(activity, dialog));
        dialog.show();

    }


    @Override
    public void onBackPressed() {
        // Does not call super, so back never finishes this screen. Each press starts another
        // Trendingactivity instead.
        startActivity(new Intent(this, Trendingactivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates no items, but returning true still reports the menu as handled.
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_main);
        selectedPaths.clear();
        adContainer = findViewById(R.id.linn);

        AdsHelper.activity = this;
        AdsHelper.bannerContainer = adContainer;
        AdsHelper.greeting = "hello";
        // All three static fields are assigned first, and AdsHelper keeps a reference to this
        // activity and its banner container.
        AdsHelper.init();


        interstitialAd = new InterstitialAdLoader(this, getString(R.string.fbInter));
        interstitialAd2 = new InterstitialAdLoader(this, getString(R.string.fbInter2));

        moreAppsView = findViewById(R.id.moreapps);
        moreAppsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        moreAppsView.setHasFixedSize(true);
        templates = new ArrayList<>();
        moreAppsAdapter = new MoreAppsAdapter(this, templates, R.layout.splashaftertranding);
        moreAppsView.setAdapter(moreAppsAdapter);

        this.btnGallary = (ImageView) findViewById(R.id.btn_gallery);
        this.btnGallary.setOnClickListener(new GalleryClickListener(this));

        this.btnMyCreation = (ImageView) findViewById(R.id.btn_mycreation);
        this.btnMyCreation.setOnClickListener(new CreationClickListener(this));
        // Each line creates its own request queue. Both requests run asynchronously, and their
        // outcome reaches the response or error listeners built with this activity.
        Volley.newRequestQueue(this).add(new VersionRequest(this, 1, "https://api.collage.example/service/version/format/json", new VersionResponseListener(this), new VersionErrorListener(this)));
        Volley.newRequestQueue(this).add(new AppListRequest(this, 1, "https://api.collage.example/service/appList/format/json", new AppListResponseListener(this), new AppListErrorListener(this)));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The item id is read and discarded, and true marks every selection as handled.
        menuItem.getItemId();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK keeps the picked Uri. A null intent skips this block.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            sharedUri = data.getData();
            try {
                // The decoded bitmap is discarded. If the stream cannot be opened, only a stack
                // trace is printed and sharedUri stays set to the picked Uri.
                BitmapFactory.decodeStream(getContentResolver().openInputStream(MainActivity.sharedUri));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // A RESULT_OK for request code 696 closes this screen. Other codes and results are
        // ignored.
        if (requestCode == 696 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        interstitialAd = new InterstitialAdLoader(this, getString(R.string.fbInter));
        interstitialAd2 = new InterstitialAdLoader(this, getString(R.string.fbInter2));
    }

    @Override
    public void onPause() {
        super.onPause();
        interstitialAd = new InterstitialAdLoader(this, getString(R.string.fbInter));
        interstitialAd2 = new InterstitialAdLoader(this, getString(R.string.fbInter2));

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as when the request is interrupted, counts as denied.
        // Either outcome is only logged.
        if (requestCode == 100) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Log.e("value", "Permission Denied, You cannot use local drive .");
                return;
            }
            Log.e("value", "Permission Granted, Now you can use local drive .");

        }
    }


}
