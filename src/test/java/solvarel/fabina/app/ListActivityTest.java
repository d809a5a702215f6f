package solvarel.fabina.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solvarel.fabina.app.ui.AnimeActivity;
import solvarel.fabina.app.ui.ListActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    @Test
    public void genreListingPagesAndOpensTheDetail() {
        Launch.launch("");
        ListActivity list = Launch.open(ListActivity.class,
                new Intent().putExtra("slug", "accion").putExtra("title", "Acción"));
        RecyclerView grid = list.findViewById(R.id.list_recyclerView);
        Launch.waitUntil(() -> grid.getChildCount() == 2);
        assertEquals("Acción", list.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("Academia Trueno", "Luna de Acero"), Launch.texts(grid, R.id.directo_title));

        Launch.scrollToBottom(grid);
        Launch.waitUntil(() -> grid.getChildCount() == 3);
        assertEquals("Luna de Acero OVA", Launch.texts(grid, R.id.directo_title).get(2));

        SwipeRefreshLayout refresh = list.findViewById(R.id.list_refresh);
        Launch.pullToRefresh(refresh);
        Launch.waitUntil(() -> !refresh.isRefreshing());
        assertEquals(2, grid.getAdapter().getItemCount());

        Launch.tap(grid, 1);
        Launch.assertOpens(AnimeActivity.class, "luna-de-acero", shadowOf(list).getNextStartedActivity());
    }
}
