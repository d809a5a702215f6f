/*
 * Shows the details of one title, picked by the "slug" intent extra, by scraping its web page with
 * Jsoup on a background AsyncTask. The result fills a header, a story text and three lists
 * (genres, related, episodes). onCreate binds the views and adapters and reads the saved state
 * from DbManager. onCreateOptionsMenu starts the single load, and onPostExecute fills the screen
 * on the main thread and reveals it after a delay read from preferences. The title, poster and
 * type that a load stores are what the favorite action later passes to SaveIt.
 */
package solvarel.fabina.app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import solvarel.fabina.app.R;
import solvarel.fabina.app.adapters.EpisodesAdapter;
import solvarel.fabina.app.adapters.GenresAdapter;
import solvarel.fabina.app.adapters.RelatedAdapter;
import solvarel.fabina.app.extras.Constants;
import solvarel.fabina.app.extras.DbManager;
import solvarel.fabina.app.models.AnimeModel;
import solvarel.fabina.app.models.EpisodeItem;
import solvarel.fabina.app.models.GenreItem;
import solvarel.fabina.app.models.RelatedItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AnimeActivity extends AppCompatActivity {
    /**
     * The activity owns these three lists and hands them to their adapters by reference.
     * onPostExecute refills them in place and notifies, so the adapters see new data without being
     * recreated.
     */
    private final List<RelatedItem> related_list = new ArrayList<>();
    private final List<EpisodeItem> episodes_list = new ArrayList<>();
    private final List<GenreItem> genres_list = new ArrayList<>();
    private SharedPreferences configsPref;
    private RecyclerView related_recyclerView;
    private RelatedAdapter relatedAdapter;
    private RecyclerView genres_recyclerView;
    private RecyclerView episodes_recyclerView;
    private GenresAdapter genresAdapter;
    private EpisodesAdapter episodesAdapter;
    private DbManager dbManager;
    private ProgressBar anime_loading;
    private LinearLayout anime_root;
    private ImageView anime_poster;
    private TextView anime_title;
    private TextView anime_sub_title;
    private TextView anime_status;
    private TextView anime_type;
    private TextView anime_story;
    private Activity activity;
    private Menu menu;
    /**
     * slug comes from the intent. title, poster and type stay null until onPostExecute gets a
     * model, and the favorite action saves them.
     */
    private String slug, title, poster, type;
    /**
     * Mirrors whether slug is stored in DbManager. It is read once in onCreate and flipped only
     * when a save or unsave call returns true.
     */
    private boolean favorised;
    /**
     * Kept so that onDestroy can cancel a load still in flight.
     */
    private AsyncTask<Void, Void, AnimeModel> task;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.changeSerifFont(this);
        setContentView(R.layout.activity_anime);
        activity = AnimeActivity.this;
        dbManager = new DbManager(AnimeActivity.this);
        // Holds "home_link", the base of the page address, and "ui_timer", the delay in
        // milliseconds (default 0) before the loaded content is revealed.
        configsPref = getSharedPreferences("configsPref", MODE_PRIVATE);
        slug = getIntent().getStringExtra("slug");
        // Read before the menu exists, so the matching icon is set later in onPostExecute.
        favorised = dbManager.isSaved(slug);
        Toolbar anime_toolbar = findViewById(R.id.anime_toolbar);
        // The title stays blank until the scraped title arrives. The home button shows a close
        // icon and finishes the activity.
        setSupportActionBar(anime_toolbar);
        //noinspection ConstantConditions
        ActionBar actionBar = getSupportActionBar();
        //noinspection null
        actionBar.setTitle("");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_icon);
        anime_root = findViewById(R.id.anime_root);
        anime_loading = findViewById(R.id.anime_loading);
        anime_poster = findViewById(R.id.anime_poster);
        anime_title = findViewById(R.id.anime_title);
        anime_status = findViewById(R.id.anime_status);
        anime_type = findViewById(R.id.anime_type);
        anime_sub_title = findViewById(R.id.anime_sub_title);
        anime_story = findViewById(R.id.anime_story);
        related_recyclerView = findViewById(R.id.related_recyclerView);
        // A vertical list with fixed size and a cache of 20 off-screen rows. The episodes list
        // repeats this setup, and the genres list differs only in scrolling horizontally.
        related_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        related_recyclerView.setHasFixedSize(true);
        related_recyclerView.setItemViewCacheSize(20);
        related_recyclerView.setDrawingCacheEnabled(true);
        related_recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        relatedAdapter = new RelatedAdapter (this, related_list);
        related_recyclerView.setAdapter(relatedAdapter);
        episodes_recyclerView = findViewById(R.id.episodes_recyclerView);
        episodes_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        episodes_recyclerView.setHasFixedSize(true);
        episodes_recyclerView.setItemViewCacheSize(20);
        episodes_recyclerView.setDrawingCacheEnabled(true);
        episodes_recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        episodesAdapter = new EpisodesAdapter(this, episodes_list);
        episodes_recyclerView.setAdapter(episodesAdapter);
        genres_recyclerView = findViewById(R.id.genres_recyclerView);
        genres_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        genres_recyclerView.setHasFixedSize(true);
        genres_recyclerView.setItemViewCacheSize(20);
        genres_recyclerView.setDrawingCacheEnabled(true);
        genres_recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        genresAdapter = new GenresAdapter(this, genres_list);
        genres_recyclerView.setAdapter(genresAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu can be created again after it is invalidated. first is true only while
        // this.menu is still null, so a repeat call inflates into the new menu without starting a
        // second load.
        boolean first = this.menu == null;
        this.menu = menu;
        getMenuInflater().inflate(R.menu.anime, menu);
        // Loading starts only after every view, adapter and the menu are bound, because
        // onPostExecute writes into all of them.
        if (first)
            task = new GetAnimeContent().execute();
        return true;
    }

    @Override
    protected void onDestroy() {
        // A load still running when the screen closes must not write into it afterwards.
        if (task != null)
            task.cancel(true);
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.favorite:
                // Each branch flips favorised only when the DbManager call reports success. A
                // failed write leaves both the flag and the icon of the first menu item unchanged.
                if (favorised && dbManager.UnSave(slug)) {
                    menu.getItem(0).setIcon(R.drawable.unsaved_icon);
                    favorised = !favorised;
                }
                else if (!favorised && (dbManager.SaveIt(slug, title, poster, type))) {
                    menu.getItem(0).setIcon(R.drawable.saved_icon);
                    favorised = !favorised;
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StaticFieldLeak")
    private class GetAnimeContent extends AsyncTask<Void, Void, AnimeModel> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(AnimeModel model) {
            super.onPostExecute(model);
            // With a null model the header and lists keep their inflated state, but the delayed
            // reveal below still runs.
            if (model != null) {
                title = model.getTitle();
                poster = model.getPoster();
                type = model.getType();
                // The icon is set here because it depends on both the menu and favorised, and both
                // are ready once the load returns.
                if (favorised)
                    menu.getItem(0).setIcon(R.drawable.saved_icon);
                else
                    menu.getItem(0).setIcon(R.drawable.unsaved_icon);
                //noinspection ConstantConditions
                ActionBar actionBar = getSupportActionBar();
                //noinspection null
                actionBar.setTitle(model.getTitle());
                DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build();
                // Cross-fades the poster into anime_poster. DiskCacheStrategy.ALL caches both the
                // source and the transformed image. The image is sized to 450x550 and
                // centre-cropped, and R.drawable.noan is shown if the load fails.
                Glide.with(activity).load(model.getPoster()).transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.noan).override(450, 550)
                        .centerCrop().into(anime_poster);
                anime_title.setText(model.getTitle());
                anime_sub_title.setText(model.getSub_title());
                anime_status.setText(model.getStatus());
                // Status and type are made visible only when their scraped text is non-empty;
                // otherwise they keep the visibility set in the layout.
                if (!model.getStatus().equals(""))
                    anime_status.setVisibility(View.VISIBLE);
                anime_type.setText(model.getType());
                if (!model.getType().equals(""))
                    anime_type.setVisibility(View.VISIBLE);
                anime_story.setText(model.getStory());
                // the lists are null when the page has no matching section
                if (model.getGenres() != null && model.getGenres().size() > 0) {
                    // Each list is replaced rather than appended to, and its view is shown only
                    // when the model has items for it.
                    genres_list.clear();
                    genres_list.addAll(model.getGenres());
                    genresAdapter.notifyDataSetChanged();
                    genres_recyclerView.setVisibility(View.VISIBLE);
                }
                if (model.getRelatedItems() != null && model.getRelatedItems().size() > 0) {
                    related_list.clear();
                    related_list.addAll(model.getRelatedItems());
                    relatedAdapter.notifyDataSetChanged();
                    related_recyclerView.setVisibility(View.VISIBLE);
                }
                if (model.getEpisodes() != null && model.getEpisodes().size() > 0) {
                    episodes_list.clear();
                    episodes_list.addAll(model.getEpisodes());
                    episodesAdapter.notifyDataSetChanged();
                    episodes_recyclerView.setVisibility(View.VISIBLE);
                }
            }
            // Runs whether or not the load succeeded, after ui_timer milliseconds; at 0 it still
            // waits for the next main-loop turn. It unhides the favorite item and the content and
            // hides the spinner.
            new Handler().postDelayed(() -> {
                menu.getItem(0).setVisible(true);
                anime_root.setVisibility(View.VISIBLE);
                anime_loading.setVisibility(View.GONE);
            }, configsPref.getInt("ui_timer", 0));
        }

        @Override
        protected AnimeModel doInBackground(Void... voids) {
            AnimeModel model = null;
            try {
                // Builds home_link + "anime/" + slug, so a base of "B/" and slug "x" fetches
                // "B/anime/x". Jsoup's get() throws IOException on a network error or a non-OK
                // status.
                Document document = Jsoup.connect(configsPref.getString("home_link", "https://instagram.com/")+"anime/"+slug).get();
                // Each field is the trimmed text of its selector's matches, and "" when nothing
                // matches. text() joins several matches with spaces; attr takes the first match
                // that has the attribute.
                String anime_title = document.select(".Ficha>div>.Title").text().trim();
                String anime_sub_title = document.select(".Ficha .TxtAlt").text().trim();
                String anime_story = document.select(".WdgtCn .Description").text().trim();
                String anime_poster = document.select(".AnimeCover .Image figure img").attr("src");
                String anime_status = document.select(".AnmStts span").text().trim();
                String anime_type = document.select("span.Type").text().trim();
                // genres stays null when the page has no genre links. Unlike the related and
                // episode links, the href is kept whole.
                Elements genreElements = document.select("nav.Nvgnrs a");
                List<GenreItem> genres;
                if (genreElements.size()>0) {
                    genres = new ArrayList<>();
                    for (int g=0;g<genreElements.size();g++) {
                        Element genreElement = genreElements.get(g);
                        // genreElement is the <a> itself. Jsoup's select also matches the element
                        // it is called on, so the attribute comes from this link.
                        String genreName = genreElement.select("a").attr("title");
                        String genreSlug = genreElement.select("a").attr("href");
                        GenreItem genre = new GenreItem(genreName, genreSlug);
                        genres.add(genre);
                    }
                } else {
                    //noinspection ConstantConditions
                    genres = null;
                }
                Elements relatedElements = document.select("ul.ListAnmRel li");
                List<RelatedItem> relatedItems;
                if (relatedElements.size()>0) {
                    relatedItems = new ArrayList<>();
                    for (int r=0;r<relatedElements.size();r++) {
                        Element relatedElement = relatedElements.get(r);
                        String relatedTitle = relatedElement.select("a").attr("title");
                        // Removes every "/anime/" from the href, so "/anime/x" becomes "x", the
                        // same form as slug.
                        String relatedSlug = relatedElement.select("a").attr("href").replace("/anime/", "");
                        RelatedItem related = new RelatedItem(relatedTitle, relatedSlug);
                        relatedItems.add(related);
                    }
                } else {
                    //noinspection ConstantConditions
                    relatedItems = null;
                }
                Elements episodeElements = document.select("ul.ListCaps li");
                List<EpisodeItem> episodes;
                if (episodeElements.size()>0) {
                    episodes = new ArrayList<>();
                    for (int e=0;e<episodeElements.size();e++) {
                        Element episodeElement = episodeElements.get(e);
                        // Episode links get the same "/anime/" stripping. The title comes from
                        // h3.title and the number text from the item's paragraphs.
                        String episodeSlug = episodeElement.select("a").attr("href").replace("/anime/", "");
                        String episodeTitle = episodeElement.select("h3.title").text().trim();
                        String episodeNumber = episodeElement.select("p").text().trim();
                        EpisodeItem episode = new EpisodeItem (episodeSlug, episodeTitle, episodeNumber);
                        episodes.add(episode);
                    }
                } else {
                    //noinspection ConstantConditions
                    episodes = null;
                }
                // The model is built only when the request and the whole parse succeed.
                model = new AnimeModel(anime_title, anime_sub_title, anime_story, anime_poster, anime_status, anime_type, genres, relatedItems, episodes);
            } catch (IOException e) {
                // Only IOException is caught. model then stays null and onPostExecute takes the
                // failure path.
                e.printStackTrace();
            }
            return model;
        }
    }
}
