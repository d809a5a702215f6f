/*
 * Shows the latest episodes from the home page as a three-column grid. GetUltimosContent starts
 * when the view is created and on every pull-to-refresh. It fetches "home_link" off the main
 * thread and turns each ul.ListEpisodios item into an UltimosModel; onPostExecute then swaps the
 * result into the list the adapter holds. The refresh spinner shows from onPreExecute until the
 * delayed refill ends.
 */
package solvarel.fabina.app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import solvarel.fabina.app.R;
import solvarel.fabina.app.adapters.UltimosAdapter;
import solvarel.fabina.app.models.UltimosModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Ultimos extends Fragment {

    private SwipeRefreshLayout ulti_refresh;

    /**
     * Owned here and shared with ultimosAdapter, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private final List<UltimosModel> ultimos_list = new ArrayList<>();
    private UltimosAdapter ultimosAdapter;

    private SharedPreferences configsPref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ultimos_frag, container, false);

        ulti_refresh = view.findViewById(R.id.ulti_refresh);

        configsPref = getActivity().getSharedPreferences("configsPref", Context.MODE_PRIVATE);

        RecyclerView recyclerView = view.findViewById(R.id.ulti_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        ultimosAdapter = new UltimosAdapter(getActivity(), ultimos_list);
        recyclerView.setAdapter(ultimosAdapter);


        // Each pull starts a new fetch, and its result replaces the whole list.
        ulti_refresh.setOnRefreshListener(() -> {
            new GetUltimosContent().execute();
        });

        new GetUltimosContent().execute();

        return view;
    }

    private class GetUltimosContent extends AsyncTask<Void, Void, List<UltimosModel>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            ulti_refresh.setRefreshing(true);
        }

        @Override
        protected void onPostExecute(List<UltimosModel> models) {
            super.onPostExecute(models);

            // Cleared and the adapter notified at once, then refilled and notified again after
            // "ui_timer" ms (default 0).
            ultimos_list.clear();
            ultimosAdapter.notifyDataSetChanged();

            new Handler().postDelayed(() -> {

                // A failed or empty fetch leaves the list cleared, so the grid stays empty until
                // the next refresh.
                if (models.size() > 0) {

                    ultimos_list.addAll(models);
                }

                ultimosAdapter.notifyDataSetChanged();

                ulti_refresh.setRefreshing(false);

            }, configsPref.getInt("ui_timer", 0));
        }

        @Override
        protected List<UltimosModel> doInBackground(Void... voids) {

            List<UltimosModel> models = new ArrayList<>();

            try {
                // The home page URL is "home_link" itself with nothing appended; the default
                // applies only when the preference is absent.
                Document documentLatest = Jsoup.connect(configsPref.getString("home_link", "https://www.instagram.com")).get();

                Elements latest = documentLatest.select("ul.ListEpisodios li");
                if (latest.size() > 0) {
                    for (int i = 0; i < latest.size(); i++) {

                        Element episode = latest.get(i);

                        // A field missing from an item gives an empty string and the item is still
                        // added; link keeps the raw href exactly as the page gives it.
                        String name = episode.select("strong.Title").text().trim();
                        String episodeNum = episode.select("span.Capi").text().trim();
                        String image = episode.select(".picture img").attr("src");
                        String link = episode.select("a").attr("href");

                        models.add(new UltimosModel(link, name, episodeNum, image));
                    }

                }

            } catch (IOException e) {
                // Only the request can throw here, so the failure is printed and the empty list is
                // returned.
                e.printStackTrace();
            }
            return models;
        }
    }

}
