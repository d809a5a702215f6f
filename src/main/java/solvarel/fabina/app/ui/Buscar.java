/*
 * Searches titles: when the keyboard's search action fires, it hides the soft keyboard, stores the
 * typed text and runs a background Jsoup request against the search page. doInBackground returns a
 * fresh list, and onPostExecute copies it into buscar_list, the list the adapter holds, replacing
 * the three-column grid. Each search hides the hint text and shows the refresh spinner until
 * results arrive.
 */
package solvarel.fabina.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import solvarel.fabina.app.R;
import solvarel.fabina.app.adapters.DirectoAdapter;
import solvarel.fabina.app.models.DirecoModel;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Buscar extends Fragment{
    private final List<DirecoModel> buscar_list = new ArrayList<>();
    private SwipeRefreshLayout buscar_refresh;
    private SharedPreferences configsPref;
    private DirectoAdapter directoAdapter;
    private EditText buscar_editText;
    /**
     * Written on the UI thread just before each execute, and read by doInBackground on the worker
     * thread.
     */
    private String keyword = "";
    private TextView buscar_txt;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.buscar_frag, container, false);
        buscar_refresh = view.findViewById(R.id.buscar_refresh);
        buscar_editText = view.findViewById(R.id.buscar_editText);
        buscar_txt = view.findViewById(R.id.buscar_txt);
        configsPref = getActivity().getSharedPreferences("configsPref", Context.MODE_PRIVATE);
        RecyclerView buscar_recyclerView = view.findViewById(R.id.buscar_recyclerView);
        buscar_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        buscar_recyclerView.setHasFixedSize(true);
        buscar_recyclerView.setItemViewCacheSize(20);
        buscar_recyclerView.setDrawingCacheEnabled(true);
        buscar_recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        directoAdapter = new DirectoAdapter(getActivity(), buscar_list);
        buscar_recyclerView.setAdapter(directoAdapter);
        // Only IME_ACTION_SEARCH is consumed by returning true; other editor actions get default
        // handling.
        buscar_editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY,0);
                keyword = buscar_editText.getText().toString();
                // Each search starts its own task, and an empty keyword is still sent.
                new GetBuscarContent().execute();
                return true;
            }
            return false;
        });
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    private class GetBuscarContent extends AsyncTask<Void, Void, List<DirecoModel>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The hint is hidden at the first search, and nothing here shows it again.
            buscar_txt.setVisibility(View.GONE);
            buscar_refresh.setRefreshing(true);
        }

        @Override
        protected void onPostExecute(List<DirecoModel> models) {
            super.onPostExecute(models);
            // Results replace the list, so a search with no matches or a failed request clears the
            // grid.
            buscar_list.clear();
            buscar_list.addAll(models);
            directoAdapter.notifyDataSetChanged();
            buscar_refresh.setRefreshing(false);
        }

        @Override
        protected List<DirecoModel> doInBackground(Void... voids) {
            List<DirecoModel> models = new ArrayList<>();
            try {
                // Builds home_link + "search.html?q=" + the URL-encoded keyword + "&id=-1"; the
                // keyword "one piece" is sent as "one+piece". The browser user agent and the
                // x-requested-with header are added to the request.
                Document document = Jsoup.connect(configsPref.getString("home_link", "https://www.instagram.com/")+"search.html?q="+URLEncoder.encode(keyword, "UTF-8")+"&id=-1")
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/102.0.5005.63 Safari/537.36")
                        .header("x-requested-with", "XMLHttpRequest").get();
                Elements elements = document.select("div#header_search_autocomplete_body div");
                if (elements.size() > 0) {
                    for (int i = 0; i < elements.size(); i++) {
                        Element animeItem = elements.get(i);
                        String anime_title = animeItem.select("a").attr("title").trim();
                        String anime_url = animeItem.select("a").attr("href").replace("/anime/", "");
                        // Cuts the poster address out of an inline style: removing "background:
                        // url('" and "');" from "background: url('P');" leaves "P". Any other
                        // spelling of the style is passed on unchanged.
                        String anime_poster = animeItem.select("div.thumbnail-recent_search").attr("style").replace("background: url('", "").replace("');", "");
                        // Divs without a titled link are skipped. The type field is left ""
                        // because the search markup is not read for it.
                        if (!anime_title.equals("")) {
                            DirecoModel model = new DirecoModel(anime_url, "", anime_title, anime_poster);
                            models.add(model);
                        }
                    }
                }
            } catch (IOException e) {
                // The exception comes from the request, before any items are parsed, so the empty
                // list is returned.
                e.printStackTrace();
            }
            return models;
        }
    }
}
