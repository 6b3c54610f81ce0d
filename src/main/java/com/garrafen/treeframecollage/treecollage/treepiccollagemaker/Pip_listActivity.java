/*
 * Presents the tree layout picker: a grid of 29 tree drawables shown as the header of a ListView,
 * above a banner ad set up through AdManager's static fields. Grid cell clicks go to a
 * TreeItemClickListener constructed with this activity. The ListView's own adapter holds the empty
 * nativeItems list, so the header grid is the only visible content. Static lists such as
 * treeDrawableIds are rebuilt on each onCreate and are readable from other classes.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.collage.tree.frame.maker.ads.AdManager;
import app.collage.tree.frame.maker.ads.FullScreenAd;
import app.collage.tree.frame.maker.TreeItemClickListener;
import app.collage.tree.frame.maker.adapter.GridImageAdapter;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.view.ExpandableHeightGridView;

import java.util.ArrayList;

public class Pip_listActivity extends AppCompatActivity implements View.OnClickListener {
    public FullScreenAd interstitialAd;
    public ListView listView;
    public ExpandableHeightGridView gridView, nativeGrid;

    // Allocated but never stored.
    static {
        new ArrayList<>();
    }

    public static int pageIndex = 0;
    public static ArrayList<Integer> drawableIds;
    public static ArrayList<String> names;
    /**
     * Filled with the same 29 ids in the same order as gridItems, so a grid position picks the
     * same drawable in both lists.
     */
    public static ArrayList<Integer> treeDrawableIds;
    public static ArrayList<Integer> extraDrawableIds;


    public ArrayList<Integer> gridItems;
    public ArrayList<Integer> nativeItems;
    public static int selectedIndex;
    // The chosen tree layout, read by ImageEditingActivity; set by TreeItemClickListener.
    public static int layoutPosition, categoryType;
    public static ArrayList<Integer> categoryTwoList, categoryThreeList, categorySevenList;
    public ImageView backButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 566 closes the picker. Other results leave it open.
        if (requestCode == 566 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered here, and any other view id does nothing.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.pip_listactivity);
        // Needs a theme that provides an action bar, because getSupportActionBar() returns null
        // otherwise.
        getSupportActionBar().hide();
        this.listView = (ListView) findViewById(R.id.list);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.banner_container);
        // The activity and container must be stored first, because the AdView is built from
        // AdManager.activity and then added to AdManager.bannerContainer.
        AdManager.activity = this;
        AdManager.bannerContainer = frameLayout;
        (AdManager.bannerView = new AdView(AdManager.activity))
                .setAdUnitId(AdManager.activity.getString(R.string.Ad_Mob_NativeBanner));
        AdManager.bannerContainer.addView(AdManager.bannerView);
        // The request registers one test device id. The size from AdManager.adSize() is set after
        // the unit id and before loadAd, as the Mobile Ads SDK expects.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        final AdRequest adRequest = requestBuilder.build();
        AdSize adSize = AdManager.adSize();
        AdManager.bannerView.setAdSize(adSize);
        AdManager.bannerView.loadAd(adRequest);


        interstitialAd = new FullScreenAd(this, getString(R.string.interstitial_full_screen));


        // Static, yet recreated on every onCreate, so each new picker replaces the list that other
        // classes see.
        treeDrawableIds = new ArrayList<>();
        treeDrawableIds.add(R.drawable.tree3_1);
        treeDrawableIds.add(R.drawable.tree3_2);
        treeDrawableIds.add(R.drawable.tree3_3);
        treeDrawableIds.add(R.drawable.tree4_1);
        treeDrawableIds.add(R.drawable.tree4_2);
        treeDrawableIds.add(R.drawable.tree4_3);
        treeDrawableIds.add(R.drawable.tree4_4);
        treeDrawableIds.add(R.drawable.tree4_5);
        treeDrawableIds.add(R.drawable.tree4_6);
        treeDrawableIds.add(R.drawable.tree4_7);
        treeDrawableIds.add(R.drawable.tree4_9);
        treeDrawableIds.add(R.drawable.tree4_10);
        treeDrawableIds.add(R.drawable.tree5_1);
        treeDrawableIds.add(R.drawable.tree5_2);
        treeDrawableIds.add(R.drawable.tree5_3);
        treeDrawableIds.add(R.drawable.tree5_5);
        treeDrawableIds.add(R.drawable.tree5_6);
        treeDrawableIds.add(R.drawable.tree5_7);
        treeDrawableIds.add(R.drawable.tree5_8);
        treeDrawableIds.add(R.drawable.tree5_9);
        treeDrawableIds.add(R.drawable.tree6_1);
        treeDrawableIds.add(R.drawable.tree6_2);
        treeDrawableIds.add(R.drawable.tree6_3);
        treeDrawableIds.add(R.drawable.tree6_4);
        treeDrawableIds.add(R.drawable.tree6_5);
        treeDrawableIds.add(R.drawable.tree6_6);
        treeDrawableIds.add(R.drawable.tree6_7);
        treeDrawableIds.add(R.drawable.tree8_1);
        treeDrawableIds.add(R.drawable.tree8_2);

        gridItems = new ArrayList<>();
        gridItems.add(R.drawable.tree3_1);
        gridItems.add(R.drawable.tree3_2);
        gridItems.add(R.drawable.tree3_3);
        gridItems.add(R.drawable.tree4_1);
        gridItems.add(R.drawable.tree4_2);
        gridItems.add(R.drawable.tree4_3);
        gridItems.add(R.drawable.tree4_4);
        gridItems.add(R.drawable.tree4_5);
        gridItems.add(R.drawable.tree4_6);
        gridItems.add(R.drawable.tree4_7);
        gridItems.add(R.drawable.tree4_9);
        gridItems.add(R.drawable.tree4_10);
        gridItems.add(R.drawable.tree5_1);
        gridItems.add(R.drawable.tree5_2);
        gridItems.add(R.drawable.tree5_3);
        gridItems.add(R.drawable.tree5_5);
        gridItems.add(R.drawable.tree5_6);
        gridItems.add(R.drawable.tree5_7);
        gridItems.add(R.drawable.tree5_8);
        gridItems.add(R.drawable.tree5_9);
        gridItems.add(R.drawable.tree6_1);
        gridItems.add(R.drawable.tree6_2);
        gridItems.add(R.drawable.tree6_3);
        gridItems.add(R.drawable.tree6_4);
        gridItems.add(R.drawable.tree6_5);
        gridItems.add(R.drawable.tree6_6);
        gridItems.add(R.drawable.tree6_7);
        gridItems.add(R.drawable.tree8_1);
        gridItems.add(R.drawable.tree8_2);

        // Inflated with no parent and added as a ListView header, so the grid scrolls together
        // with the list.
        View gridlayout = this.getLayoutInflater().inflate(R.layout.newlayout_gridview, null);
        this.listView.addHeaderView(gridlayout);
        this.gridView = gridlayout.findViewById(R.id.grid);
        this.gridView.setExpanded(true);
        // Each cell uses the item_grid layout, and the drawable id goes into the view with id
        // image.
        GridImageAdapter gridAdapter = new GridImageAdapter(this, R.layout.item_grid, R.id.image, gridItems);
        GridImageAdapter gridAdapter2;
        this.gridView.setAdapter(gridAdapter);
        this.gridView.setOnItemClickListener(new TreeItemClickListener(this));
        nativeItems = new ArrayList<>();

        View gridlayout2 = this.getLayoutInflater().inflate(R.layout.nonegridview, null);
        nativeGrid = gridlayout2.findViewById(R.id.grid4);
        nativeGrid.setExpanded(true);
        // Reassigning gridAdapter does not affect gridView, which already holds the adapter over
        // gridItems.
        gridAdapter = new GridImageAdapter(this, R.layout.item_grid, R.id.image, nativeItems);
        gridAdapter2 = new GridImageAdapter(this, R.layout.item_grid, R.id.image, nativeItems);

        nativeGrid.setAdapter(gridAdapter);
        // Both of these adapters wrap the empty nativeItems list, so the ListView shows no rows
        // below the header.
        this.listView.setAdapter(gridAdapter2);
    }
}
