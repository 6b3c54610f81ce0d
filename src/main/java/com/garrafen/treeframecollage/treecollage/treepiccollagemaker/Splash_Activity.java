package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import app.collage.core.common.base.ads.InterstitialHelper;
import b.c.a.a.a.b.d;

public class Splash_Activity extends AppCompatActivity {
    public InterstitialHelper adHelper;


    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_);



        progressBar = findViewById(R.id.progress);
        adHelper =new InterstitialHelper(this,getString(R.string.interstitial_full_screen));

        // Only the drawable's own child count bound is used, so the loop tints every sprite
        // whatever the animation holds.
        d indeterminateDrawable = new b.c.a.a.a.c.a_2();

        // tint every child sprite of the loading animation
        int color = getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < indeterminateDrawable.b(); i++) {
            indeterminateDrawable.b(i).a(color);
        }
        progressBar.setIndeterminateDrawable(indeterminateDrawable);

        Handler handler = new Handler();
        // After five seconds the main screen starts and the interstitial is shown; this activity
        // then finishes, so Back from the main screen leaves the app instead of returning here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash_Activity.this, MainActivity.class));
                adHelper.showAd();
                finish();
            }
        }, 5000);
    }
}
