/*
 * Shows the collage saved at ImageEditingActivity.savedImagePath and lets the user send it on.
 * Every click first builds one ACTION_SEND intent that carries the image file and a caption from
 * AppStorage. Each share button pins that intent to one app's package, and a failure to start
 * becomes a toast. The home button may show an interstitial once, guarded by AppState.adShown,
 * before opening MainActivity. onCreate also loads a native ad whose placement and container are
 * handed over through NativeAdConfig's static fields.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.collage.tree.frame.maker.AppState;
import app.collage.tree.frame.maker.ads.InterstitialAdLoader;
import app.collage.tree.frame.maker.ads.NativeAdConfig;
import app.collage.tree.frame.maker.ads.NativeAdListener;
import app.collage.tree.frame.maker.storage.AppStorage;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;

import java.io.File;
import java.util.ArrayList;

public class ShareActivity extends Activity implements View.OnClickListener {
    public LinearLayout adContainer;
    public InterstitialAdLoader interstitialAd;
    public ImageView homeButton;
    public ImageView backButton;
    public ImageView finalImageView;
    public ImageView shareMoreButton;
    public TextView pathText;
    public ImageView twitterButton;

    public ImageView facebookButton;
    public ImageView hikeButton;
    public ImageView instagramButton;
    public ImageView whatsappButton;

    public ImageView app1Icon, app2Icon, app3Icon;
    public TextView appName1, appName2, appName3;

    public ShareActivity() {
        // Allocated but never stored.
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, AppStorage.appName + " Create By : " + AppStorage.developerName);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageEditingActivity.savedImagePath)));
        switch (view.getId()) {
            case R.id.home:
                // The interstitial shows only while the shared flag is 0. The flag is then set to
                // 1, so later home presses skip the ad unless other code resets it.
                if (AppState.adShown == 0) {
                    interstitialAd.show();
                    AppState.adShown = 1;
                }
                // finish() does not end this method, so MainActivity is still started right after.
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return;
            case R.id.ic_back:
                finish();
                return;
            case R.id.iv_Share_More:
                // Builds the same intent as the shared one but leaves the package open, so the
                // system chooser lists every app that accepts images.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppStorage.appName + " Create By : " + AppStorage.developerName);
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageEditingActivity.savedImagePath)));
                startActivity(Intent.createChooser(sendIntent, "Share Image using"));
                return;
            case R.id.iv_Twitter:
                try {
                    // setPackage limits delivery to one app. If that app cannot take the intent,
                    // startActivity throws, and the catch shows a toast instead of crashing.
                    intent.setPackage("com.twitter.android");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    // The literal 1 equals Toast.LENGTH_LONG, and the WrongConstant suppression on
                    // onClick covers passing it as a raw int.
                    Toast.makeText(this, "Twitter doesn't installed", 1).show();
                    return;
                }
            case R.id.iv_facebook:
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", 1).show();
                    return;
                }
            case R.id.iv_hike:
                try {
                    intent.setPackage("com.bsb.hike");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Hike doesn't installed", 1).show();
                    return;
                }
            case R.id.iv_instagram:
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", 1).show();
                    return;
                }
            case R.id.iv_whatsapp:
                try {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", 1).show();
                    return;
                }
            // Any other clicked id is ignored after the unused intent has been built.
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_share);
        // The interstitial loader is created here, and the home case is its only caller.
        interstitialAd = new InterstitialAdLoader(this, getString(R.string.fbInter));
        adContainer = findViewById(R.id.linnn);
        final String placementId = getResources().getString(R.string.nativeFb);
        // All three static fields are set before the native ad is created and loaded, so
        // NativeAdConfig already holds them when the load begins.
        NativeAdConfig.activity = this;
        NativeAdConfig.container = adContainer;
        NativeAdConfig.placementId = placementId;
        final NativeAd nativeAd = new NativeAd(this, placementId);
        // The listener receives the same NativeAd it is attached to. loadAd returns at once, and
        // the result arrives later through that listener.
        nativeAd.setAdListener(new NativeAdListener(nativeAd));
        nativeAd.loadAd();

        this.backButton = (ImageView) findViewById(R.id.ic_back);
        this.backButton.setOnClickListener(this);

        this.finalImageView = (ImageView) findViewById(R.id.finalimg);
        // Glide loads the saved file asynchronously, so the preview fills in after onCreate
        // returns.
        Glide.with(this).load(ImageEditingActivity.savedImagePath).into(this.finalImageView);
        this.pathText = (TextView) findViewById(R.id.ic_path);

        this.homeButton = findViewById(R.id.home);
        this.homeButton.setOnClickListener(this);

        this.whatsappButton = (ImageView) findViewById(R.id.iv_whatsapp);
        this.whatsappButton.setOnClickListener(this);

        this.hikeButton = (ImageView) findViewById(R.id.iv_hike);
        this.hikeButton.setOnClickListener(this);

        this.instagramButton = (ImageView) findViewById(R.id.iv_instagram);
        this.instagramButton.setOnClickListener(this);

        this.facebookButton = (ImageView) findViewById(R.id.iv_facebook);
        this.facebookButton.setOnClickListener(this);

        this.shareMoreButton = (ImageView) findViewById(R.id.iv_Share_More);
        this.shareMoreButton.setOnClickListener(this);

        this.twitterButton = (ImageView) findViewById(R.id.iv_Twitter);
        this.twitterButton.setOnClickListener(this);


        app1Icon = (ImageView) findViewById(R.id.app1);
        app2Icon = (ImageView) findViewById(R.id.app2);
        app3Icon = (ImageView) findViewById(R.id.app3);
        appName1 = (TextView) findViewById(R.id.appname1);
        appName2 = (TextView) findViewById(R.id.appname2);
        appName3 = (TextView) findViewById(R.id.appname3);

    }
}
