/*
 * Shows one episode page: onCreate reads the "slug" extra, sets up the toolbar and the host list,
 * then starts GetEpisodeContent, which downloads and parses the page off the main thread.
 * onPostExecute fills in the title and shows the previous, series and next links only where the
 * page gave one. It refreshes the host list after a configurable delay. Each link replaces this
 * screen: ResetEpisode reopens this activity with a new slug and ResetInfos opens AnimeActivity,
 * and both finish the current one. hosts_list is owned here and shared by reference with the
 * adapter, so it is changed in place.
 */
package solvarel.fabina.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import solvarel.fabina.app.R;
import solvarel.fabina.app.adapters.HostsAdapter;
import solvarel.fabina.app.extras.Constants;
import solvarel.fabina.app.models.EpisodeModel;
import solvarel.fabina.app.models.HostItem;

import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class EpisodeActivity extends AppCompatActivity {

    /**
     * Path appended to the "home_link" preference to form the page URL; it is set once in onCreate
     * from the intent.
     */
    private String slug;
    private NestedScrollView episode_root;
    private ProgressBar episode_loading;
    private TextView episode_title, previous_episode, root, next_episode;

    private RecyclerView hosts_recyclerView;
    private final List<HostItem> hosts_list = new ArrayList<>();
    private HostsAdapter hostsAdapter;

    private SharedPreferences configsPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Constants.changeSerifFont(this);
        setContentView(R.layout.activity_episode);

        slug = getIntent().getStringExtra("slug");
        configsPref = getSharedPreferences("configsPref", MODE_PRIVATE);

        setSupportActionBar(findViewById(R.id.episode_toolbar));
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_icon);

        episode_root = findViewById(R.id.episode_root);

        episode_loading = findViewById(R.id.episode_loading);
        episode_title = findViewById(R.id.episode_title);

        previous_episode = findViewById(R.id.previous_episode);
        root = findViewById(R.id.root);
        next_episode = findViewById(R.id.next_episode);

        hosts_recyclerView = findViewById(R.id.hosts_recyclerView);
        hosts_recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        hosts_recyclerView.setHasFixedSize(true);
        hosts_recyclerView.setItemViewCacheSize(20);
        hosts_recyclerView.setDrawingCacheEnabled(true);
        hosts_recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        hostsAdapter = new HostsAdapter(this, hosts_list);
        hosts_recyclerView.setAdapter(hostsAdapter);

        // This is the only load, so content is fetched once per instance; moving to another
        // episode creates a new instance instead.
        new GetEpisodeContent().execute();

    }

    private class GetEpisodeContent extends AsyncTask<Void, Void, EpisodeModel> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(EpisodeModel model) {
            super.onPostExecute(model);

            // model is null only when the request threw IOException; the screen is still revealed
            // below, just without any parsed content.
            if (model != null) {

                episode_title.setText(model.getTitle());
                // A navigation link stays as the layout declares it unless its slug is non-empty;
                // doInBackground uses "" for any link the page lacks.
                if (!model.getPrevious().equals("")) {
                    previous_episode.setOnClickListener(view -> {
                        ResetEpisode(model.getPrevious());
                    });
                    previous_episode.setVisibility(View.VISIBLE);
                }
                if (!model.getRoot().equals("")) {
                    root.setOnClickListener(view -> {
                        ResetInfos(model.getRoot());
                    });
                    root.setVisibility(View.VISIBLE);
                }
                if (!model.getNext().equals("")) {
                    next_episode.setOnClickListener(view -> {
                        ResetEpisode(model.getNext());
                    });
                    next_episode.setVisibility(View.VISIBLE);
                }

                if (model.getHosts().size() > 0) {
                    // Replaced only when the page listed at least one host; an empty result leaves
                    // the earlier entries in place.
                    hosts_list.clear();
                    hosts_list.addAll(model.getHosts());
                }
            }

            // Handler() binds to the main looper because onPostExecute runs on the UI thread; the
            // reveal and adapter refresh wait "ui_timer" ms, or 0 if it is unset.
            new Handler().postDelayed(() -> {
                episode_loading.setVisibility(View.GONE);
                episode_root.setVisibility(View.VISIBLE);

                hostsAdapter.notifyDataSetChanged();

            }, configsPref.getInt("ui_timer", 0));
        }

        @Override
        protected EpisodeModel doInBackground(Void... voids) {
            EpisodeModel episodeModel = null;
            try {

                String url = configsPref.getString("home_link", "https://instagram.com/") + slug;

                Document document = Jsoup.connect(url).get();

                String episode_title = document.select(".CpCnA .CapiTop .Title").text().trim();

                Elements nav = document.select("div.CapNv a");

                String previous = "";
                String next = "";
                String root = "";

                // Each anchor under div.CapNv is matched by class: CapNvPv sets previous, CapNvNx
                // sets next and CapNvLs sets root; if two anchors share a class, the later one
                // wins.
                if(nav.size() > 0) {
                    for (int i = 0; i < nav.size(); i++) {

                        Element navEpisode = nav.get(i);

                        if(navEpisode.hasClass("CapNvPv")) {
                            // replace removes every slash, so an href "/ep-4" becomes "ep-4"; attr
                            // yields "" when the attribute is missing.
                            previous = navEpisode.select("a.CapNvPv").attr("href").replace("/", "");
                        }

                        if(navEpisode.hasClass("CapNvNx")) {
                            next = navEpisode.select("a.CapNvNx").attr("href").replace("/", "");
                        }

                        if(navEpisode.hasClass("CapNvLs")) {
                            // Only "/anime/" is cut, so "/anime/show" becomes "show", the form
                            // AnimeActivity receives as its slug.
                            root = navEpisode.select("a.CapNvLs").attr("href").replace("/anime/", "");
                        }
                    }

                }

                List<HostItem> hostsList = new ArrayList<>();

                Elements hostsServers = document.select("ul.CapiTnv li");
                for(int j = 0; j < hostsServers.size(); j++){

                    Element server = hostsServers.get(j);

                    String serverTitle = server.attr("title");
                    String videoLink = server.attr("data-video");

                    // Servers whose data-video link contains "streaming.php?id=" are skipped;
                    // every other li is kept in page order, even with an empty title or link.
                    if(!videoLink.contains("streaming.php?id=")) {
                        hostsList.add(new HostItem(serverTitle, videoLink));
                    }
                }

                episodeModel = new EpisodeModel(episode_title, previous, next, root, hostsList);

            } catch (IOException e) {
                // The failure is only printed; episodeModel stays null and onPostExecute handles
                // that case.
                e.printStackTrace();
            }

            return episodeModel;
        }
    }

    /**
     * Opens AnimeActivity for the series slug and finishes this screen, so the episode is not left
     * on the back stack.
     */
    private void ResetInfos(String root) {
        Intent infosIntent = new Intent(EpisodeActivity.this, AnimeActivity.class);
        infosIntent.putExtra("slug", root);
        safedk_startActivity(this, infosIntent);
        finish();
    }

    /**
     * Starts a fresh EpisodeActivity that loads the given slug from scratch, and finishes this one
     * so episodes do not pile up on the back stack.
     */
    private void ResetEpisode(String nextORprevious) {
        Intent episodeIntent = new Intent(EpisodeActivity.this, EpisodeActivity.class);
        episodeIntent.putExtra("slug", nextORprevious);
        safedk_startActivity(this, episodeIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button, shown as a close icon, only finishes the activity.
        if (item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void safedk_startActivity(EpisodeActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lanimeflv/fabina/app/ui/EpisodeActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
