/*
 * Shows related titles as rows. On a tap it opens AnimeActivity with the item's slug and title,
 * then finishes the current activity. No ads or preferences are involved, so each tap navigates at
 * once.
 */
package solvarel.fabina.app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import solvarel.fabina.app.R;
import solvarel.fabina.app.models.RelatedItem;
import solvarel.fabina.app.ui.AnimeActivity;

import com.safedk.android.utils.Logger;

import java.util.List;

public class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.ViewHolder> {

    private final List<RelatedItem> related_list;
    private final Activity activity;

    public RelatedAdapter(Activity activity, List<RelatedItem> related_list) {
        this.activity = activity;
        this.related_list = related_list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.related_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RelatedItem related = related_list.get(position);
        final String slug = related.getSlug();
        final String title = related.getTitle();

        holder.related_title.setText(title);

        // The click captures this row's slug and title, and a new listener replaces it each time a
        // recycled holder is bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NextActivity(slug, title);
            }
        });
    }

    /**
     * Passes the "slug" and "title" extras to AnimeActivity.
     */
    private void NextActivity(String slug, String title) {

        Intent intent = new Intent(activity, AnimeActivity.class);
        intent.putExtra("slug", slug);
        intent.putExtra("title", title);
        safedk_startActivity(activity, intent);

        // Finishing after the start takes the current screen off the back stack, so pressing Back
        // from the new AnimeActivity skips it.
        activity.finish();
    }

    @Override
    public int getItemCount() {
        return related_list.size();
    }

    /**
     * Logs a fixed debug line through the SafeDK Logger, then starts the activity; a null intent
     * starts nothing.
     */
    public static void safedk_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView related_title;

        ViewHolder(View itemView) {
            super(itemView);

            related_title = itemView.findViewById(R.id.related_title);

        }
    }

}
