/*
 * Shows a paged catalogue in a three-column grid, fetching each page with Jsoup from
 * "directorio_link" plus a page number. page starts at 1. A pull-to-refresh resets it so the next
 * result replaces the grid, and stopping at the bottom of the list fetches the current page. page
 * advances only after a non-empty page is added, so a failed or empty fetch requests the same
 * number next time. The refresh spinner doubles as the busy flag that keeps scroll loads from
 * overlapping.
 */
package solvarel.fabina.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import solvarel.fabina.app.R;
import solvarel.fabina.app.adapters.DirectoAdapter;
import solvarel.fabina.app.models.DirecoModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Directorio extends Fragment {
    private final List<DirecoModel> directo_list = new ArrayList<>();
    private SwipeRefreshLayout directo_refresh;
    private SharedPreferences configsPref;
    private DirectoAdapter directoAdapter;
    /**
     * The number of the next page to fetch. It is read by doInBackground on the worker thread and
     * changed only on the UI thread.
     */
    private int page = 1;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ultimos_frag, container, false);
        directo_refresh = view.findViewById(R.id.ulti_refresh);
        configsPref = getActivity().getSharedPreferences("configsPref", Context.MODE_PRIVATE);
        RecyclerView directo_recyclerView = view.findViewById(R.id.ulti_recyclerView);
        directo_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        directo_recyclerView.setHasFixedSize(true);
        directo_recyclerView.setItemViewCacheSize(20);
        directo_recyclerView.setDrawingCacheEnabled(true);
        directo_recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        directoAdapter = new DirectoAdapter(getActivity(), directo_list);
        directo_recyclerView.setAdapter(directoAdapter);
        // A pull restarts from the first page; onPostExecute then clears the grid before adding
        // results.
        directo_refresh.setOnRefreshListener(() -> {
            page = 1;
            new GetDirectoContent().execute();
        });
        // The first page loads as soon as the view is created.
        new GetDirectoContent().execute();
        directo_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the bottom is reached. Requiring the idle
                // state gives one load per stop at the end, not one per scroll event, and none
                // while a load or its delayed add is still pending (a pull is ignored then too).
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE
                        && !directo_refresh.isRefreshing()) {
                    new GetDirectoContent().execute();
                }
            }
        });
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    private class GetDirectoContent extends AsyncTask<Void, Void, List<DirecoModel>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            directo_refresh.setRefreshing(true);
        }

        @Override
        protected void onPostExecute(List<DirecoModel> models) {
            super.onPostExecute(models);
            // On page 1 the grid is emptied at once, before the delay, so on a refresh it goes
            // blank and refills after ui_timer milliseconds.
            if (page == 1) {
                directo_list.clear();
                directoAdapter.notifyDataSetChanged();
            }
            // After page 1 adds its items page becomes 2, so the next stop at the bottom fetches
            // directorio_link + "2".
            new Handler().postDelayed(() -> {
                    if (models.size()>0) {
                        directo_list.addAll(models);
                        directoAdapter.notifyDataSetChanged();
                        page++;
                    }
                // The spinner stops even when nothing was added, which lets the next scroll load
                // start.
                directo_refresh.setRefreshing(false);
            }, configsPref.getInt("ui_timer", 0));
        }

        @Override
        protected List<DirecoModel> doInBackground(Void... voids) {
            List<DirecoModel> models = new ArrayList<>();
            try {
                // The number is appended to directorio_link with no separator added: page 3
                // appends "3".
                Document document = Jsoup.connect(configsPref.getString("directorio_link", "https://www.instagram.com/") + page).get();
                Elements elements = document.select("ul.ListAnimes li");
                if (elements.size() > 0) {
                    for (int i = 0; i < elements.size(); i++) {
                        Element animeItem = elements.get(i);
                        String anime_url = animeItem.select("a").attr("href").replace("/anime/", "");
                        String anime_title = animeItem.select("h3.Title").text().trim();
                        // eq(0) keeps only the first span.Type, so each item gets one type.
                        String anime_type = animeItem.select("span.Type").eq(0).text().trim();
                        String anime_poster = animeItem.select("figure img").attr("src");
                        DirecoModel model = new DirecoModel(anime_url, anime_type, anime_title, anime_poster);
                        models.add(model);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return models;
        }
    }
}
