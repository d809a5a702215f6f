/*
 * Shows each genre name as a row. On a tap it opens ListActivity, passing the genre's name as the
 * title and a slug cut from the stored value. No ads or preferences are involved, so every tap
 * navigates at once.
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
import solvarel.fabina.app.models.GenreItem;
import solvarel.fabina.app.ui.ListActivity;

import com.safedk.android.utils.Logger;

import java.util.List;

public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.ViewHolder> {

    private final List<GenreItem> genres_list;
    private final Activity activity;

    public GenresAdapter(Activity activity, List<GenreItem> genres_list) {
        this.activity = activity;
        this.genres_list = genres_list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.genre_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GenreItem genre = genres_list.get(position);
        // Keeps the text after the first '='. indexOf returns -1 when there is no '=', so adding 1
        // gives substring(0) and the whole value is kept. For example, "g=accion" becomes
        // "accion", "accion" stays "accion", and "a=b=c" becomes "b=c".
        final String slug = genre.getSlug().substring(genre.getSlug().indexOf("=")+1);
        final String name = genre.getName();

        holder.genre_title.setText(name);

        // The click captures this row's trimmed slug and name, and a new listener replaces it on
        // every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NextActivity(slug, name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return genres_list.size();
    }

    /**
     * Sends the trimmed slug as "slug" and the genre name as "title".
     */
    private void NextActivity(String slug, String title) {

        Intent intent = new Intent(activity, ListActivity.class);
        intent.putExtra("slug", slug);
        intent.putExtra("title", title);
        safedk_startActivity(activity, intent);
    }

    /**
     * Logs a fixed debug line, then starts the activity unless the intent is null.
     */
    public static void safedk_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView genre_title;

        ViewHolder(View itemView) {
            super(itemView);

            genre_title = itemView.findViewById(R.id.genre_title);

        }
    }

}
