/*
 * Lists the device's MediaStore images grouped by bucket name in a folder grid, then shows one
 * folder's images in a second grid where taps pick images for a collage. onCreate queries
 * MediaStore once and builds `folders`, a list of ImageFolder objects that each hold GalleryImage
 * entries. FolderAdapter renders those folders, and a tap on one builds a SubImageAdapter for that
 * index and swaps which grid is visible. SubImageAdapter draws each image's checked state from its
 * pickCount. A tap appends a SelectedImage to `selectedImages`, which SelectedImagesAdapter shows
 * in a horizontal strip, and adds the path to the static `selectedPaths`. Back returns from the
 * image grid to the folder grid, or closes the activity.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.CollageConfig;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ads.AdManager;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.listener.BackClickListener;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.listener.NextClickListener;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.listener.SelectedImageClickListener;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model.GalleryImage;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model.ImageFolder;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model.SelectedImage;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

@SuppressLint({"WrongConstant"})
public class GalleryActivity extends AppCompatActivity {
    // Static, so it outlives this activity instance; ImageSwapActivity reads it as its grid's
    // data.
    public static ArrayList<GalleryImage> imageList = new ArrayList();
    // Paths picked in multi mode, deduplicated after every add while keeping first-pick order;
    // being static, its contents persist across instances of this activity.
    public static ArrayList<String> selectedPaths = new ArrayList();
    // Set in onCreate; the adapters use it as the context for Glide and for inflating views.
    public static Activity selectedActivity;
    public FolderAdapter folderAdapter;
    public GridView folderGrid;
    // Scratch flag for the folder-grouping loop, meaningful only right after the inner search;
    // with no folders yet the search does not run and the flag keeps its default false.
    public boolean folderFound;
    public ArrayList<ImageFolder> folders = new ArrayList();
    // Read from the "isSingle" intent extra; single mode replaces the selection on every tap and
    // hides the selected-images strip.
    public boolean isSingle;
    public ImageView backButton;
    public GalleryActivity.SubImageAdapter imageAdapter;
    public GridView imageGrid;
    public LinearLayout selectedLayout;
    public RecyclerView selectedRecycler;
    public TextView selectedCountText;
    public TextView titleText;
    // Selection in tap order, and it can hold repeats because each multi-mode tap appends. It is
    // reassigned in onCreate and in single mode, so the adapters always read it through the outer
    // field rather than keeping a reference.
    public ArrayList<SelectedImage> selectedImages = new ArrayList();
    public GalleryActivity.SelectedImagesAdapter selectedAdapter;
    public LinearLayout nextLayout;
    public LinearLayout gridLayout;
    public TextView noDataText;
    // Index into `folders` of the folder last opened, set by the folder grid's click handler.
    public int selectedFolderIndex;

    @Override
    public void onBackPressed() {
        // 0 is View.VISIBLE: with the folder grid showing, back leaves the activity; otherwise the
        // image grid is open and back returns to the folder list with the title reset.
        if (this.folderGrid.getVisibility() == 0) {
            this.finish();
        } else {
            try {
                this.titleText.setText("Gallery");
                this.imageGrid.setVisibility(View.GONE);
                this.folderGrid.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // Sets up the banner ad, binds the views and builds the whole folder list from MediaStore on
    // the main thread before the adapters are attached.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_gallery);
        selectedActivity = this;


        FrameLayout adContainerView = findViewById(R.id.framelayout);
        // AdManager's static context, container and adView are pointed at this activity and its
        // frame layout, replacing whatever they held before.
        AdManager.context = GalleryActivity.this;
        AdManager.container = adContainerView;
        AdManager.adView = new AdView(AdManager.context);
        AdManager.adView.setAdUnitId(AdManager.context.getString(R.string.Ad_Mob_NativeBanner));
        AdManager.container.addView(AdManager.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Registers a test device ID on the request, so requests from that device receive test
        // ads.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        // The size must be set before loadAd, because AdView does not load without one.
        AdSize adSize = AdManager.getAdSize();
        AdManager.adView.setAdSize(adSize);
        AdManager.adView.loadAd(adRequest);

        this.backButton = (ImageView) this.findViewById(R.id.ivBack);
        this.titleText = (TextView) this.findViewById(R.id.tvTitle);
        this.folderGrid = (GridView) this.findViewById(R.id.gridDirList);
        this.imageGrid = (GridView) this.findViewById(R.id.gridImages);
        this.selectedLayout = (LinearLayout) this.findViewById(R.id.llSelectedView);
        this.selectedRecycler = (RecyclerView) this.findViewById(R.id.rvSelectedImages);
        this.selectedCountText = (TextView) this.findViewById(R.id.tvSelImagesCount);
        this.nextLayout = (LinearLayout) this.findViewById(R.id.llNext);
        this.gridLayout = (LinearLayout) this.findViewById(R.id.linGrid);
        this.noDataText = (TextView) this.findViewById(R.id.tvNoData);
        this.isSingle = this.getIntent().getBooleanExtra("isSingle", false);
        if (this.isSingle) {
            this.selectedLayout.setVisibility(View.GONE);
        }

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, giving a single scrolling row of picked
        // images.
        this.selectedRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.selectedAdapter = new GalleryActivity.SelectedImagesAdapter();
        this.selectedRecycler.setAdapter(this.selectedAdapter);
        // Replaced after the adapter is created; this is fine because SelectedImagesAdapter reads
        // the outer field on each call.
        this.selectedImages = new ArrayList();

        // Depends on the folder grid's initial visibility in the layout; if it starts hidden,
        // `folders` stays empty and the no-data text is shown below.
        if (this.folderGrid.getVisibility() == View.VISIBLE) {
            this.folders.clear();
            this.folders = new ArrayList();
            // Asks only for the file path (_data) and the bucket name, newest first by datetaken.
            // As a result, each folder's first image is its most recent one, which FolderAdapter
            // uses as the thumbnail.
            Cursor cursor = this.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name"}, (String) null, (String[]) null, "datetaken DESC");
            int matchIndex = 0;
            int column_index_data = cursor.getColumnIndexOrThrow("_data");
            int column_index_folder_name = cursor.getColumnIndexOrThrow("bucket_display_name");

            // Group every image path under the folder (bucket) it belongs to
            while (cursor.moveToNext()) {
                try {
                    String path = cursor.getString(column_index_data);

                    String foldername;
                    // Linear search by bucket name for every row. For example, rows A/1, B/2, A/3
                    // produce folders [A:[1,3], B:[2]], in order of first appearance.
                    for (int j = 0; j < this.folders.size(); ++j) {
                        foldername = cursor.getString(column_index_folder_name);
                        if (((ImageFolder) this.folders.get(j)).getName().equals(foldername)) {
                            this.folderFound = true;
                            // matchIndex keeps the matching index for the append branch below.
                            matchIndex = j;
                            break;
                        }

                        // Reset on every miss, so the flag ends false when no existing folder has
                        // this name.
                        this.folderFound = false;
                    }

                    // Copies the folder's list into a new one and appends, which keeps the
                    // cursor's newest-first order within the folder.
                    if (this.folderFound) {
                        ArrayList<GalleryImage> list = new ArrayList();
                        GalleryImage item = new GalleryImage();
                        item.setImagePath(path);
                        item.setPickCount(0);
                        list.addAll(((ImageFolder) this.folders.get(matchIndex)).getImageList());
                        list.add(item);
                        ((ImageFolder) this.folders.get(matchIndex)).setImageList(list);
                    } else {
                        ArrayList<GalleryImage> list = new ArrayList();
                        GalleryImage item = new GalleryImage();
                        item.setImagePath(path);
                        item.setPickCount(0);
                        list.add(item);
                        ImageFolder folder = new ImageFolder();
                        // Stores the bucket's display name, not a directory path.
                        folder.setName(cursor.getString(column_index_folder_name));
                        folder.setImageList(list);
                        this.folders.add(folder);
                    }
                } catch (Exception e) {
                    // A row that throws is skipped, and the remaining rows are still grouped.
                    e.printStackTrace();
                }
            }

            this.folderAdapter = new GalleryActivity.FolderAdapter();
            this.folderGrid.setHorizontalSpacing(5);
            this.folderGrid.setVerticalSpacing(5);
            this.titleText.setText("Gallery");
            this.folderGrid.setAdapter(this.folderAdapter);
        }

        // When MediaStore returned no images, the grid area is hidden and the no-data message is
        // shown instead.
        if (this.folders.size() > 0) {
            this.gridLayout.setVisibility(View.VISIBLE);
            this.noDataText.setVisibility(View.GONE);
        } else {
            this.gridLayout.setVisibility(View.GONE);
            this.noDataText.setVisibility(View.VISIBLE);
        }

        // Both listeners receive the activity and reach its fields from there.
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.nextLayout.setOnClickListener(new NextClickListener(this));
    }

    // Feeds the horizontal strip, one cell per entry in `selectedImages`, including repeats.
    public class SelectedImagesAdapter extends RecyclerView.Adapter
            <GalleryActivity.SelectedImagesAdapter.SelectedImageHolder> {
        public SelectedImagesAdapter() {
        }

        @Override
        public GalleryActivity.SelectedImagesAdapter.SelectedImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GalleryActivity.SelectedImagesAdapter.SelectedImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_selected_images, parent, false));
        }

        @Override
        public void onBindViewHolder(GalleryActivity.SelectedImagesAdapter.SelectedImageHolder holder, int position) {
            try {
                // Loads the picked image's path into the cell, with disk caching of both source
                // and transformed images.
                Glide.with(GalleryActivity.selectedActivity).load(((SelectedImage) GalleryActivity.this.selectedImages.get(position)).getImagePath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);

                // The position is captured at bind time, so the listener refers to the cell's
                // index as it was when last bound.
                holder.image.setOnClickListener(new SelectedImageClickListener(this, position));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return GalleryActivity.this.selectedImages.size();
        }

        public class SelectedImageHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public SelectedImageHolder(View itemView) {
                super(itemView);
                this.image = (ImageView) itemView.findViewById(R.id.imageview);
            }
        }
    }

    public class SubImageAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public int folderIndex;
        /**
         * Holds the holder of the most recently bound row; the click handler writes to it, and
         * notifyDataSetChanged then rebinds every row from its pickCount.
         */
        public GalleryActivity.SubImageAdapter.SubImageHolder holder;
        /**
         * Set true after each multi-mode pick.
         */
        public boolean changed;

        public SubImageAdapter(int folderIndex) {
            this.inflater = LayoutInflater.from(GalleryActivity.selectedActivity);
            this.folderIndex = folderIndex;
        }

        @Override
        public int getCount() {
            // Counts the images of the one folder chosen at construction.
            return ((ImageFolder) GalleryActivity.this.folders.get(this.folderIndex)).getImageList().size();
        }

        @Override
        public Object getItem(int position) {
            return ((ImageFolder) GalleryActivity.this.folders.get(this.folderIndex)).getImageList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no recycled view; otherwise the holder
            // stored in its tag is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.custom_items_folder_sub, parent, false);
                this.holder = new GalleryActivity.SubImageAdapter.SubImageHolder();
                this.holder.photo = (ImageView) convertView.findViewById(R.id.img_subPhotos);
                this.holder.selectIcon = (ImageView) convertView.findViewById(R.id.img_subPhotos_select);
                this.holder.uncheckedLayout = (RelativeLayout) convertView.findViewById(R.id.rel_unchek);
                this.holder.checkedLayout = (RelativeLayout) convertView.findViewById(R.id.rel_chek);
                convertView.setTag(this.holder);
            } else {
                this.holder = (GalleryActivity.SubImageAdapter.SubImageHolder) convertView.getTag();
            }

            try {
                Glide.with(GalleryActivity.selectedActivity).load(((ImageFolder) GalleryActivity.this.folders.get(this.folderIndex)).getImageList().get(position).getImagePath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.holder.photo);
                // The same image is loaded into both the photo and the selection overlay.
                Glide.with(GalleryActivity.selectedActivity).load(((ImageFolder) GalleryActivity.this.folders.get(this.folderIndex)).getImageList().get(position).getImagePath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.holder.selectIcon);
                int pickCount = ((ImageFolder) GalleryActivity.this.folders.get(this.folderIndex)).getImageList().get(position).getPickCount();
                // For multi-select pickCount counts how often the image was tapped, so any non-zero
                // value shows it as checked.
                if (pickCount == 0) {
                    this.holder.uncheckedLayout.setVisibility(View.VISIBLE);
                    this.holder.checkedLayout.setVisibility(View.GONE);
                } else {
                    new StringBuilder().append(pickCount);
                    this.holder.uncheckedLayout.setVisibility(View.GONE);
                    this.holder.checkedLayout.setVisibility(View.VISIBLE);
                }
                // The click behaviour is chosen at bind time. When the strip already holds exactly
                // CollageConfig.gridCount images, a tap only shows the limit toast. For example,
                // with gridCount 4 and 4 picked, rows rebound after the fourth pick by the
                // notifyDataSetChanged below get the toast handler.
                if(GalleryActivity.this.selectedAdapter!=null){

                    if (GalleryActivity.this.selectedAdapter.getItemCount() == CollageConfig.gridCount) {
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(GalleryActivity.this, new StringBuilder("Select only ").append(CollageConfig.gridCount).append(" Image").toString(), 0).show();
                            }
                        });
                    } else {
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The suffix test is case-sensitive and matches only ".gif"
                                    // and ".GIF"; a path ending ".Gif" passes as an image.
                                    if (!((ImageFolder) GalleryActivity.this.folders.get(GalleryActivity.SubImageAdapter.this.folderIndex)).getImageList().get(position).getImagePath().endsWith(".gif") && !((ImageFolder) GalleryActivity.this.folders.get(GalleryActivity.SubImageAdapter.this.folderIndex)).getImageList().get(position).getImagePath().endsWith(".GIF")) {
                                        // Single mode keeps at most one entry, replacing any
                                        // earlier pick.
                                        if (GalleryActivity.this.isSingle) {
                                            GalleryActivity.this.selectedImages.clear();
                                            GalleryActivity.this.selectedImages = new ArrayList();
                                            GalleryActivity.this.selectedImages.add(new SelectedImage(GalleryActivity.SubImageAdapter.this.folderIndex, position, ((ImageFolder) GalleryActivity.this.folders.get(GalleryActivity.SubImageAdapter.this.folderIndex)).getImageList().get(position).getImagePath()));
                                            new File(((SelectedImage) GalleryActivity.this.selectedImages.get(0)).getImagePath());
                                        } else {
                                            GalleryImage image = ((ImageFolder) GalleryActivity.this.folders.get(GalleryActivity.SubImageAdapter.this.folderIndex)).getImageList().get(position);
                                            // Each tap increments pickCount, so tapping the same
                                            // image twice gives 2 and leaves the row checked.
                                            image.setPickCount(image.getPickCount() + 1);
                                            String imgPath = ((ImageFolder) GalleryActivity.this.folders.get(GalleryActivity.SubImageAdapter.this.folderIndex)).getImageList().get(position).getImagePath();
                                            // A LinkedHashSet removes repeats while keeping
                                            // insertion order; for example, [a, b, a] becomes [a,
                                            // b].
                                            GalleryActivity.selectedPaths.add(imgPath);
                                            LinkedHashSet<String> hashSet = new LinkedHashSet();
                                            hashSet.addAll(GalleryActivity.selectedPaths);
                                            GalleryActivity.selectedPaths.clear();
                                            GalleryActivity.selectedPaths.addAll(hashSet);
                                            Log.e("JRR", "" + GalleryActivity.selectedPaths.size() + "");
                                            if (GalleryActivity.this.selectedImages.size() != 1) {
                                                GalleryActivity.this.selectedImages.size();
                                            }

                                            // Unlike `selectedPaths`, this list is not
                                            // deduplicated: two taps on one image add two entries
                                            // and raise the count shown to 2.
                                            GalleryActivity.this.selectedImages.add(new SelectedImage(GalleryActivity.SubImageAdapter.this.folderIndex, position, imgPath));
                                            Log.e("rtyui", GalleryActivity.this.selectedImages.size() + "");
                                            GalleryActivity.this.selectedCountText.setText("" + GalleryActivity.this.selectedImages.size());
                                            GalleryActivity.SubImageAdapter.this.holder.uncheckedLayout.setVisibility(View.GONE);
                                            GalleryActivity.SubImageAdapter.this.holder.checkedLayout.setVisibility(View.VISIBLE);
                                            // Both adapters are refreshed, so the strip shows the
                                            // new pick and every grid row rebinds its checked
                                            // state and click handler against the new count.
                                            GalleryActivity.this.selectedAdapter.notifyDataSetChanged();
                                            GalleryActivity.this.imageAdapter.notifyDataSetChanged();
                                            RecyclerView recyclerView = GalleryActivity.this.selectedRecycler;
                                            int size = GalleryActivity.this.selectedImages.size();
                                            recyclerView.smoothScrollToPosition(size);

                                            GalleryActivity.SubImageAdapter.this.changed = true;
                                        }

                                    } else {
                                        Toast.makeText(GalleryActivity.selectedActivity, "Please Select only Images", 0).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }

        public class SubImageHolder {
            public ImageView photo;
            public ImageView selectIcon;
            public RelativeLayout uncheckedLayout;
            public RelativeLayout checkedLayout;

            public SubImageHolder() {
            }
        }
    }

    // Shows one cell per folder, with its newest image, its name and its image count; a tap opens
    // that folder's images.
    public class FolderAdapter extends BaseAdapter {
        public LayoutInflater inflater = LayoutInflater.from(GalleryActivity.this.getApplicationContext());
        public GalleryActivity.FolderAdapter.FolderHolder holder;

        public FolderAdapter() {
        }

        @Override
        public int getCount() {
            return GalleryActivity.this.folders.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the folder.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.custom_items_folder, parent, false);
                this.holder = new GalleryActivity.FolderAdapter.FolderHolder();
                this.holder.thumbnail = (ImageView) convertView.findViewById(R.id.img_galleryfolder);
                this.holder.nameText = (TextView) convertView.findViewById(R.id.txt_foldername);
                this.holder.countText = (TextView) convertView.findViewById(R.id.txt_folder_imgCount);
                convertView.setTag(this.holder);
            } else {
                this.holder = (GalleryActivity.FolderAdapter.FolderHolder) convertView.getTag();
            }

            // Each folder was created holding one image, so index 0 always exists.
            Glide.with(GalleryActivity.this.getApplicationContext()).load(((ImageFolder) GalleryActivity.this.folders.get(position)).getImageList().get(0).getImagePath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.holder.thumbnail);

            try {
                // File.getName returns the part after the last separator, so a plain bucket name
                // is shown unchanged.
                final File folderFile = new File(((ImageFolder) GalleryActivity.this.folders.get(position)).getName());
                this.holder.nameText.setText(folderFile.getName());
                this.holder.countText.setText("" + ((ImageFolder) GalleryActivity.this.folders.get(position)).getImageList().size());
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            GalleryActivity.this.selectedFolderIndex = position;
                            // A fresh adapter is built for each folder opened, bound to that
                            // folder's index.
                            GalleryActivity.this.imageAdapter = new GalleryActivity.SubImageAdapter(position);
                            GalleryActivity.this.imageGrid.setAdapter(GalleryActivity.this.imageAdapter);
                            GalleryActivity.this.folderGrid.setVisibility(View.GONE);
                            GalleryActivity.this.imageGrid.setVisibility(View.VISIBLE);
                            GalleryActivity.this.titleText.setText(folderFile.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }

        public class FolderHolder {
            public ImageView thumbnail;
            public TextView nameText;
            public TextView countText;

            public FolderHolder() {
            }
        }
    }
}
