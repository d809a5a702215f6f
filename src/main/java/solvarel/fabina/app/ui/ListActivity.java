/*
 * Shows a paged three-column grid of series for one genre, taken from the "slug" extra, with the
 * "title" extra as the toolbar title. Every load, whether the first, a pull-to-refresh or reaching
 * the bottom, runs GetListContent. It asks for the current page off the main thread, and
 * onPostExecute adds the result to the shared directo_list, or replaces the list for page 1. The
 * refresh spinner doubles as the busy flag: onPreExecute sets it, onPostExecute clears it, and the
 * scroll listener will not start a load while it is set.
 */
package solvarel.fabina.app.ui;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import solvarel.fabina.app.R;
import solvarel.fabina.app.adapters.DirectoAdapter;
import solvarel.fabina.app.models.DirecoModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ListActivity extends AppCompatActivity {

    /**
     * Genre value sent as the genres query parameter of every request.
     */
    private String slug;

    private SwipeRefreshLayout list_refresh;

    private final List<DirecoModel> directo_list = new ArrayList<>();
    private DirectoAdapter directoAdapter;


    private SharedPreferences configsPref;

    /**
     * The next page to request. It starts at 1 and goes up by one after every result that holds
     * at least one item.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);

        setSupportActionBar(findViewById(R.id.list_toolbar));
        Objects.requireNonNull(getSupportActionBar()).setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_icon);

        slug = getIntent().getStringExtra("slug");

        configsPref = getSharedPreferences("configsPref", MODE_PRIVATE);

        list_refresh = findViewById(R.id.list_refresh);

        RecyclerView list_recyclerView = findViewById(R.id.list_recyclerView);
        list_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        list_recyclerView.setHasFixedSize(true);
        list_recyclerView.setItemViewCacheSize(20);
        list_recyclerView.setDrawingCacheEnabled(true);
        list_recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        directoAdapter = new DirectoAdapter(this, directo_list);
        list_recyclerView.setAdapter(directoAdapter);

        // Paginación
        list_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires each time scrolling stops with the list unable to move further down, and
                // requests page `page`, unless a load is still running (a pull is ignored then
                // too).
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE
                        && !list_refresh.isRefreshing()) {

                    new GetListContent().execute();
                }
            }
        });

        // Pull-to-refresh restarts at page 1, so onPostExecute clears the grid before adding the
        // new first page.
        list_refresh.setOnRefreshListener(() -> {
            page = 1;
            new GetListContent().execute();
        });

        // First load, with page still at 1.
        new GetListContent().execute();
    }

    private class GetListContent extends AsyncTask<Void, Void, List<DirecoModel>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Marks a load as running, which the scroll listener checks before it starts another.
            list_refresh.setRefreshing(true);

        }

        @Override
        protected void onPostExecute(List<DirecoModel> data) {
            super.onPostExecute(data);

            // Only page 1 replaces the list; later pages are appended after what is shown, and an
            // empty page 1 leaves the grid empty.
            if (page == 1) {
                directo_list.clear();
            }

            directo_list.addAll(data);
            directoAdapter.notifyDataSetChanged();

            // For example, after the first load page becomes 2, so the next stop at the bottom
            // asks for page=2. An empty or failed page is asked for again.
            if (data.size() > 0)
                page++;

            list_refresh.setRefreshing(false);
        }

        @Override
        protected List<DirecoModel> doInBackground(Void... voids) {

            List<DirecoModel> list = new ArrayList<>();

            try {

                // With slug "accion" and page 2 this requests home_link +
                // "browse?year=all&status=all&order=1&q=&page=2&genres=accion"; page is read here
                // on the background thread.
                String url = configsPref.getString("home_link", "https://www.instagram.com/") + "browse?year=all&status=all&order=1&q=&page=" + page + "&genres=" + slug;

                Document doc = Jsoup.connect(url).get();

                Elements elements = doc.select("ul.ListAnimes li");

                if (elements.size() > 0) {
                    for (int i = 0; i < elements.size(); i++) {

                        Element animeItem = elements.get(i);

                        // The href with "/anime/" cut out becomes the slug, and type takes only
                        // the first span.Type; a missing element gives an empty string rather than
                        // skipping the item.
                        String animeSlug = animeItem.select("a").attr("href").replace("/anime/", "");
                        String title = animeItem.select("h3.Title").text().trim();
                        String type = animeItem.select("span.Type").eq(0).text().trim();
                        String poster = animeItem.select("figure img").attr("src");

                        list.add(new DirecoModel(animeSlug, type, title, poster));
                    }

                }

            } catch (IOException e) {
                // Only the request can throw here, so the list is empty and onPostExecute keeps
                // page.
                e.printStackTrace();
            }

            return list;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
