/*
 * Shows a four-column grid of trending apps fetched over HTTP with Volley, together with a native
 * ad and Audience Network interstitials, and puts a rating or exit dialog in front of leaving.
 * onCreate builds an empty list, hands it to the adapter, and queues one POST request; response
 * and error handling go through listener objects given this activity. On Back, a persisted "notes"
 * preference decides which dialog appears. Rating once switches later Back presses to the exit
 * dialog.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.core.common.base.AppListErrorListener;
import app.collage.core.common.base.AppListRequest;
import app.collage.core.common.base.AppListResponseListener;
import app.collage.core.common.base.InterstitialLoadListener;
import app.collage.core.common.base.TrendingApp;
import app.collage.core.common.base.TrendingAppAdapter;
import app.collage.core.common.base.ads.ExitAdLoader;
import app.collage.core.common.base.ads.NativeAdHelper;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

public class Trendingactivity extends AppCompatActivity {


    /**
     * Built over the same appList object that the adapter displays, so the list must be filled in
     * place rather than replaced.
     */
    public TrendingAppAdapter appAdapter;
    public ArrayList<TrendingApp> appList;
    public RecyclerView recyclerView;
    public RequestQueue requestQueue;
    public String appListUrl = "https://apps.example/service/appList/format/json";
    public StringRequest appRequest;
    public String appListResponse;
    public static final String TAG = Trendingactivity.class.getName();
    public boolean alreadyRated;
    public boolean rated = false;

    /**
     * Assigned only inside onBackPressed, before the rate button's listener can read it.
     */
    public SharedPreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trendingactivity);

        // Audience Network is initialized before any native or interstitial ad below is created.
        com.facebook.ads.AudienceNetworkAds.initialize(this);




        adContainer = findViewById(R.id.linn);

        String adId = getString(R.string.nativeFb);

        // NativeAdHelper is configured through static fields, so context, container and placement
        // must all be set before loadAd() is called.
        NativeAdHelper.context = this;
        NativeAdHelper.container = adContainer;
        NativeAdHelper.placementId = adId;
        NativeAdHelper.loadAd();

        // The loader starts loading in its constructor, so creating it is enough to request an ad.
        new InterstitialLoader(this, getString(R.string.fbInter2));

        recyclerView = (RecyclerView) findViewById(R.id.trending_recycler);

        // Four apps per row.
        recyclerView.setLayoutManager(new GridLayoutManager(Trendingactivity.this, 4));
        appList = new ArrayList<>();

        // appAdapter shows appList in the recycler view
        appAdapter = new TrendingAppAdapter(Trendingactivity.this, appList, R.layout.trending_app_card);
        recyclerView.setAdapter(appAdapter);
        // Instantiate the RequestQueue.
        requestQueue = Volley.newRequestQueue(this);

        // Request the app list from the provided URL (method 1 is POST).
        appRequest = new AppListRequest
                (this, 1, appListUrl, new AppListResponseListener(this), new AppListErrorListener(this));
        // Add the request to the RequestQueue.
        requestQueue.add(appRequest);
    }


    /**
     * onResume also runs right after onCreate, so on first start two interstitial loaders are
     * created, and each return to the foreground creates another.
     */
    @Override
    public void onResume() {
        super.onResume();


        new Trendingactivity.InterstitialLoader(this, getString(R.string.fbInter2));
    }
    /**
     * Holds one Audience Network interstitial together with its placement and status flags. The
     * listener is given this loader so it can work with them.
     */
    public class InterstitialLoader {
        public Context context;
        public String placementId;
        public InterstitialAd interstitialAd;
        public com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
        public boolean ready;
        public boolean loaded;
        public boolean failed;
        public boolean adClosed = false;

        public InterstitialLoader(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            Log.e(Trendingactivity.TAG,"Constuctor->"+context);
            interstitialAd = new InterstitialAd(this.context, this.placementId);
            // The listener is attached before loadAd() so that no load callback is missed.
            interstitialAd.setAdListener(new InterstitialLoadListener(this));
            interstitialAd.loadAd();

        }
    }
    public LinearLayout adContainer;

    @Override
    public void onBackPressed() {
        // Reads the rated flag, which defaults to false, and keeps the preferences object in prefs
        // for the rate button. The key name does not match its meaning; it must stay as it is to
        // match what earlier runs saved.
        alreadyRated = (prefs = getSharedPreferences("notes", Context.MODE_PRIVATE)).getBoolean("appLaunchCountt", false);


        // Not yet rated leads to the rate dialog, otherwise the exit dialog with ads is shown.
        if (alreadyRated == false) {

            Dialog dialog = new Dialog(this);


            dialog.setContentView(R.layout.rate);
            TextView rateButton =dialog.findViewById(R.id.fd);
            TextView declineButton =dialog.findViewById(R.id.cc);

            RatingBar ratingBar = dialog.findViewById(R.id.rattt);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            // Widens the dialog to the screen width; the default dialog window is narrower.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setAttributes(layoutParams);
            // A transparent window background lets the rounded or custom shapes in the layout show
            // without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {


                }
            });

            rateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Persists true so every later Back press goes straight to the exit dialog.
                    rated = true;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("appLaunchCountt", rated);

                    editor.apply();

                    // Opens this package's store listing, built from getPackageName(), so the link
                    // follows the installed package.
                    Intent viewIntent =
                            new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(viewIntent);
                    dialog.dismiss();
                }
            });



            declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Declining saves nothing, so the rate dialog comes back on the next launch.
                    // finishAffinity closes the other activities of this task as well.
                    dialog.dismiss();
                    finish();
                    finishAffinity();


                }
            });


            dialog.show();

            Window window = dialog.getWindow();
            // Set after show() so the window ends up full width with a height that wraps its
            // content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        } else {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.exit);



            TextView bt_yes = dialog.findViewById(R.id.yes_btn);
            TextView bt_no = dialog.findViewById(R.id.no_btn);
            LinearLayout firstAdContainer=  dialog.findViewById(R.id.trending_recyclerr);
            LinearLayout secondAdContainer=  dialog.findViewById(R.id.trending_recyclerrr);


            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Loads ads into both containers in the exit layout while the dialog is open.
            new ExitAdLoader(this,firstAdContainer,secondAdContainer);
            bt_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                    // Closes this activity and the rest of the task, which leaves the app.
                    finish();
                    finishAffinity();
                }
            });
            bt_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                    // Starts MainActivity without finishing this activity, so this screen stays on
                    // the back stack beneath it.
                    Intent intent=new Intent(Trendingactivity.this,MainActivity.class);
                    startActivity(intent);
                    dialog.dismiss();

                }
            });
            dialog.show();

            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
