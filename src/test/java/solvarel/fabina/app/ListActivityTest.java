/*
 * Robolectric tests of ListActivity listing the "accion" genre from the local site, which serves
 * two titles per browse page. Setup launches through IntroActivity so that configsPref holds the
 * site's home_link, then opens the list and waits for the first page. The tests cover paging by
 * scrolling, refreshing back to one page, opening a title, and asking again for a page that
 * failed.
 */
package solvarel.fabina.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solvarel.fabina.app.ui.AnimeActivity;
import solvarel.fabina.app.ui.ListActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    private ListActivity list;
    private RecyclerView grid;
    private SwipeRefreshLayout refresh;

    @Before
    public void open() {
        // An empty query keeps every config default; the launch is needed only for the preferences
        // it saves.
        Launch.launch("");
        list = Launch.open(ListActivity.class,
                new Intent().putExtra("slug", "accion").putExtra("title", "Acción"));
        grid = list.findViewById(R.id.list_recyclerView);
        refresh = list.findViewById(R.id.list_refresh);
        // Two rows is one full browse page (PAGE_SIZE is 2).
        Launch.waitUntil(() -> grid.getChildCount() == 2);
    }

    @Test
    public void genreListingPagesAndOpensTheDetail() {
        assertEquals("Acción", list.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("Academia Trueno", "Luna de Acero"), Launch.texts(grid, R.id.directo_title));

        Launch.scrollToBottom(grid);
        // The genre holds three titles sorted by name, and "Luna de Acero" sorts before "Luna de
        // Acero OVA" as its prefix, so the OVA is the only title on page 2.
        Launch.waitUntil(() -> grid.getChildCount() == 3);
        assertEquals("Luna de Acero OVA", Launch.texts(grid, R.id.directo_title).get(2));

        // Refreshing goes back to page 1, so two items are left.
        Launch.pullToRefresh(refresh);
        Launch.waitUntil(() -> !refresh.isRefreshing());
        assertEquals(2, grid.getAdapter().getItemCount());

        Launch.tap(grid, 1);
        Launch.assertOpens(AnimeActivity.class, "luna-de-acero", shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aPageIsAskedForOnceAtATimeAndAgainAfterItFails() {
        SharedPreferences configs = list.getSharedPreferences("configsPref", 0);
        String home = configs.getString("home_link", null);
        // No route in CatalogueSite.page matches a path under gone/, so the page-2 request gets a
        // 404.
        configs.edit().putString("home_link", Launch.site().url("gone/")).commit();
        Launch.scrollToBottom(grid);
        Launch.waitUntil(() -> !refresh.isRefreshing());

        configs.edit().putString("home_link", home).commit();
        // Two scrolls in a row must bring page 2 only once; a second fetch would add the OVA twice
        // and fail the exact list below.
        Launch.scrollToBottom(grid);
        Launch.scrollToBottom(grid);
        // Both fetches finish before the looper runs, so every posted result is applied before the
        // check.
        Launch.waitForBackground();
        Launch.waitUntil(() -> !refresh.isRefreshing());
        assertEquals(Arrays.asList("Academia Trueno", "Luna de Acero", "Luna de Acero OVA"),
                Launch.texts(grid, R.id.directo_title));
    }
}
