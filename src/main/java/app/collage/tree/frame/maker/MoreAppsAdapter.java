/*
 * Backs a RecyclerView of apps. Each row is inflated from the layout given at construction, filled
 * with the item's name and its icon loaded by Picasso from the icon URL, and made to open the
 * item's link with an ACTION_VIEW intent. The list is kept by reference, not copied, so items the
 * owner appends appear once it calls notifyDataSetChanged.
 */
package app.collage.tree.frame.maker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** The more-apps strip (and the trending grid): each app's icon and name; a tap opens its store link. */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.Holder> {
    private final Activity activity;
    /**
     * The wildcard type lets both TemplateItem and TrendingApp lists fit. Items are only read
     * here, never added.
     */
    private final ArrayList<? extends TemplateItem> items;
    private final int itemLayout;

    public MoreAppsAdapter(Activity activity, ArrayList<? extends TemplateItem> items, int itemLayout) {
        this.activity = activity;
        this.items = items;
        this.itemLayout = itemLayout;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TemplateItem item = items.get(position);
        holder.name.setText(item.name);
        Picasso.with(activity).load(item.icon).into(holder.icon);
        // A new listener is set on every bind, so a recycled row opens the link of the item it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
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
