package app.collage.core.common.base;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.Trendingactivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** The trending grid: a card per app with its icon and name; a tap opens its store link. */
public class TrendingAppAdapter extends RecyclerView.Adapter<TrendingAppAdapter.Holder> {
    private final Trendingactivity activity;
    private final ArrayList<TrendingApp> apps;
    private final int itemLayout;

    public TrendingAppAdapter(Trendingactivity activity, ArrayList<TrendingApp> apps, int itemLayout) {
        this.activity = activity;
        this.apps = apps;
        this.itemLayout = itemLayout;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TrendingApp app = apps.get(position);
        holder.name.setText(app.name);
        Picasso.with(activity).load(app.icon).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
        }
    }
}
