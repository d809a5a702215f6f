/*
 * Robolectric tests of the main screen's four bottom-navigation tabs: the latest episodes, the
 * paged directory, search and favourites, and grids emptying while ui_timer holds back reloaded
 * rows. Each test first builds AppActivity from the intent Launch.launch returns. The controller
 * is kept so a test can pause and resume the screen, which makes favourites reload. tab selects a
 * navigation item and returns the fragment now shown in the navigation host.
 */
package solvarel.fabina.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import solvarel.fabina.app.extras.DbManager;
import solvarel.fabina.app.ui.AnimeActivity;
import solvarel.fabina.app.ui.Buscar;
import solvarel.fabina.app.ui.Directorio;
import solvarel.fabina.app.ui.EpisodeActivity;
import solvarel.fabina.app.ui.Favoritos;
import solvarel.fabina.app.ui.Ultimos;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;
    private AppActivity app;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(AppActivity.class, Launch.launch("")).setup();
        app = controller.get();
    }

    /**
     * The current destination is the primary navigation fragment of the NavHostFragment's child
     * manager, so that is where the tab's fragment is looked up.
     */
    private Fragment tab(int item) {
        ((BottomNavigationView) app.findViewById(R.id.nav_view)).setSelectedItemId(item);
        // A condition that is already true only lets queued work run before the fragment is looked
        // up.
        Launch.waitUntil(() -> true);
        return app.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_app)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void bottomNavigationSwitchesTheTabs() {
        assertTrue(tab(R.id.navigation_directo) instanceof Directorio);
        assertTrue(tab(R.id.navigation_buscar) instanceof Buscar);
        assertTrue(tab(R.id.navigation_favoritos) instanceof Favoritos);
        assertTrue(tab(R.id.navigation_ultimos) instanceof Ultimos);
    }

    @Test
    public void ultimosListsTheLatestEpisodes() {
        RecyclerView grid = app.findViewById(R.id.ulti_recyclerView);
        Launch.waitUntil(() -> grid.getChildCount() > 0);

        // Academia Trueno appears twice among the first three, once for each of two episodes, so
        // rows are not merged by title.
        assertEquals(Arrays.asList("Academia Trueno", "Luna de Acero", "Academia Trueno"),
                Launch.texts(grid, R.id.ultimos_title).subList(0, 3));
        assertEquals("Episodio 4", Launch.texts(grid, R.id.ultimos_epNumber).get(0));
        ImageView poster = grid.getChildAt(0).findViewById(R.id.ultimos_poster);
        // The poster loads asynchronously; the wait ends when the first row shows the noep
        // drawable.
        Launch.waitUntil(() -> poster.getDrawable() != null
                && shadowOf(poster.getDrawable()).getCreatedFromResId() == R.drawable.noep);

        SwipeRefreshLayout refresh = app.findViewById(R.id.ulti_refresh);
        Launch.pullToRefresh(refresh);
        // The pull must start a refresh at once; the load then finishes asynchronously.
        assertTrue(refresh.isRefreshing());
        Launch.waitUntil(() -> !refresh.isRefreshing());
        // Once the reload ends, the adapter holds 8 latest episodes.
        assertEquals(8, grid.getAdapter().getItemCount());

        Launch.tap(grid, 0);
        Launch.assertOpens(EpisodeActivity.class, "/academia-trueno-4", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void directorioPagesAndStartsAgainOnRefresh() {
        View view = tab(R.id.navigation_directo).getView();
        RecyclerView grid = view.findViewById(R.id.ulti_recyclerView);
        // The directory's first page holds two titles.
        Launch.waitUntil(() -> grid.getChildCount() == 2);
        assertEquals(Arrays.asList("Academia Trueno", "El Último Faro"), Launch.texts(grid, R.id.directo_title));

        // A second stop at the bottom while the next page is on its way asks for nothing more.
        Launch.scrollToBottom(grid);
        // The second stop at the bottom comes while the request from the first may still be
        // pending.
        Launch.scrollToBottom(grid);
        Launch.waitForBackground();
        SwipeRefreshLayout refresh = view.findViewById(R.id.ulti_refresh);
        // Four rows means exactly one page of two was added, so the second stop did not fetch a
        // page of its own.
        Launch.waitUntil(() -> !refresh.isRefreshing() && grid.getChildCount() == 4);
        assertEquals(Arrays.asList("Academia Trueno", "El Último Faro", "Jardín de Sombras", "La Cocina del Bosque"),
                Launch.texts(grid, R.id.directo_title));
        assertEquals("Anime", Launch.texts(grid, R.id.directo_type).get(0));

        Launch.pullToRefresh(refresh);
        Launch.waitUntil(() -> !refresh.isRefreshing());
        // A refresh starts again from the first page, leaving two rows.
        assertEquals(2, grid.getAdapter().getItemCount());

        Launch.tap(grid, 1);
        Launch.assertOpens(AnimeActivity.class, "el-ultimo-faro", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void gridsDropTheirOldRowsAtOnceWhileTheTimerHoldsTheNewOnes() {
        // A fresh screen with ui_timer=1000 replaces the one built in launch, so the timer applies
        // to the grids below.
        controller = Robolectric.buildActivity(AppActivity.class, Launch.launch("ui_timer=1000")).setup();
        app = controller.get();
        for (int item : new int[] {R.id.navigation_ultimos, R.id.navigation_directo}) {
            View view = tab(item).getView();
            RecyclerView grid = view.findViewById(R.id.ulti_recyclerView);
            SwipeRefreshLayout refresh = view.findViewById(R.id.ulti_refresh);
            Launch.waitUntil(() -> !refresh.isRefreshing() && grid.getChildCount() > 0);

            Launch.pullToRefresh(refresh);
            Launch.waitForBackground();
            Launch.waitUntil(() -> true);
            // Scrolling forces a layout pass, so any old rows still attached would be counted
            // below.
            grid.scrollBy(0, 300);
            Launch.waitUntil(() -> true);
            // The grid must be empty at once while the reloaded rows wait on the timer.
            assertEquals(0, grid.getChildCount());
        }

        DbManager db = new DbManager(app);
        db.SaveIt("el-ultimo-faro", "El Último Faro", "", "Película");
        RecyclerView favoritos = tab(R.id.navigation_favoritos).getView().findViewById(R.id.favoritos_recyclerView);
        Launch.waitUntil(() -> favoritos.getChildCount() == 1);
        // After UnSave the resume reloads favourites, and the saved row must disappear without
        // waiting on the timer.
        db.UnSave("el-ultimo-faro");
        controller.pause().resume();
        Launch.waitUntil(() -> true);
        assertEquals(0, favoritos.getChildCount());
        db.close();
    }

    @Test
    public void buscarListsTheMatchingTitles() {
        View view = tab(R.id.navigation_buscar).getView();
        RecyclerView grid = view.findViewById(R.id.buscar_recyclerView);
        EditText words = view.findViewById(R.id.buscar_editText);

        words.setText("luna");
        // Calling onEditorAction with IME_ACTION_SEARCH fires the field's search action, as the
        // keyboard's search key would.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Launch.waitUntil(() -> grid.getChildCount() == 2);
        assertEquals(Arrays.asList("Luna de Acero", "Luna de Acero OVA"), Launch.texts(grid, R.id.directo_title));
        // buscar_txt hides once results arrive.
        assertEquals(View.GONE, view.findViewById(R.id.buscar_txt).getVisibility());
        Launch.tap(grid, 1);
        Launch.assertOpens(AnimeActivity.class, "luna-de-acero-ova", shadowOf(app).getNextStartedActivity());

        words.setText("dragones");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SwipeRefreshLayout refresh = view.findViewById(R.id.buscar_refresh);
        Launch.waitUntil(() -> !refresh.isRefreshing());
        // A query with no matches still ends the refresh and leaves the adapter with zero items.
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void favoritosShowsTheSavedRowsOnResume() {
        View view = tab(R.id.navigation_favoritos).getView();
        RecyclerView grid = view.findViewById(R.id.favoritos_recyclerView);
        // An empty favourites table shows the message and hides the grid.
        assertEquals(View.VISIBLE, view.findViewById(R.id.favoritos_msg).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        new DbManager(app).SaveIt("el-ultimo-faro", "El Último Faro", "", "Película");
        // The row saved above appears only after a resume, when favourites are read again.
        controller.pause().resume();
        Launch.waitUntil(() -> grid.getChildCount() == 1);
        assertEquals(View.GONE, view.findViewById(R.id.favoritos_msg).getVisibility());
        assertEquals(List.of("El Último Faro"), Launch.texts(grid, R.id.directo_title));
        Launch.tap(grid, 0);
        Launch.assertOpens(AnimeActivity.class, "el-ultimo-faro", shadowOf(app).getNextStartedActivity());
    }
}
