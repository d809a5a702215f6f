/*
 * Lists the favorites stored in the local database as a three-column grid. Nothing loads in
 * onCreateView. Each onResume reads the whole "favorite" table again into the list the adapter
 * holds, so coming back to this screen picks up changes. After the "ui_timer" delay it shows
 * either the grid or the empty-list message and hides the spinner.
 */
package solvarel.fabina.app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import solvarel.fabina.app.R;
import solvarel.fabina.app.adapters.DirectoAdapter;
import solvarel.fabina.app.extras.DbManager;
import solvarel.fabina.app.models.DirecoModel;

import java.util.ArrayList;
import java.util.List;

public class Favoritos extends Fragment {

    private TextView favoritos_msg;
    private ProgressBar favoritos_loading;

    private RecyclerView favoritos_recyclerView;
    private final List<DirecoModel> favoritos_list = new ArrayList<>();
    private DirectoAdapter directoAdapter;

    private SharedPreferences configsPref;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favoritos_frag, container, false);

        favoritos_msg = view.findViewById(R.id.favoritos_msg);
        favoritos_loading = view.findViewById(R.id.favoritos_loading);

        // getActivity() is used without a check, so this assumes the fragment is attached when its
        // view is created.
        configsPref = getActivity().getSharedPreferences("configsPref", Context.MODE_PRIVATE);

        favoritos_recyclerView = view.findViewById(R.id.favoritos_recyclerView);
        favoritos_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        favoritos_recyclerView.setHasFixedSize(true);
        favoritos_recyclerView.setItemViewCacheSize(20);
        favoritos_recyclerView.setDrawingCacheEnabled(true);
        favoritos_recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        directoAdapter = new DirectoAdapter(getActivity(), favoritos_list);
        favoritos_recyclerView.setAdapter(directoAdapter);

        return view;
    }

    /**
     * Runs on the calling thread, which is the main thread when called from onResume; every row of
     * "favorite" becomes one DirecoModel, in the order the query returns them.
     */
    private List<DirecoModel> getList() {

        DbManager dbHelper = new DbManager(getActivity());

        List<DirecoModel> list = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // All the null arguments mean every column, no filter and no sort order.
        Cursor cursor = db.query("favorite", null, null, null, null, null, null);
        while (cursor.moveToNext()) {

            // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks any of
            // these four columns.
            String slug = cursor.getString(cursor.getColumnIndexOrThrow("slug"));
            String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
            String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            String poster = cursor.getString(cursor.getColumnIndexOrThrow("poster"));

            list.add(new DirecoModel(slug, type, title, poster));
        }
        cursor.close();
        dbHelper.close();

        return list;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refilled in place because the adapter shares this list instance, which is told at once.
        favoritos_list.clear();
        favoritos_list.addAll(getList());
        directoAdapter.notifyDataSetChanged();

        // The visibility switch waits "ui_timer" ms, or 0 if it is unset; the list is already
        // filled by then, so this second notify only repeats the first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                directoAdapter.notifyDataSetChanged();

                // An empty table shows favoritos_msg in place of the grid.
                if (favoritos_list.size() > 0){
                    favoritos_msg.setVisibility(View.GONE);
                    favoritos_recyclerView.setVisibility(View.VISIBLE);
                }else{
                    favoritos_msg.setVisibility(View.VISIBLE);
                    favoritos_recyclerView.setVisibility(View.GONE);
                }
                favoritos_loading.setVisibility(View.GONE);

            }
        }, configsPref.getInt("ui_timer", 0));
    }
}
