package solvarel.fabina.app;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, not a test (mvn test -Dtest=AppStart): serves the stand-in site, points the
 * config link at it, launches IntroActivity as a first launch goes, opens the screen that it
 * starts and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Intent next = Launch.launch("");
        AppActivity app = Launch.open(AppActivity.class, next);
        RecyclerView grid = app.findViewById(R.id.ulti_recyclerView);
        Launch.waitUntil(() -> grid.getChildCount() > 0);
        BottomNavigationView nav = app.findViewById(R.id.nav_view);
        MenuItem tab = nav.getMenu().findItem(nav.getSelectedItemId());
        System.out.println("Main screen, tab " + tab.getTitle() + ":");
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.ultimos_title);
            TextView episode = grid.getChildAt(i).findViewById(R.id.ultimos_epNumber);
            System.out.println("  " + title.getText() + " - " + episode.getText());
        }
    }
}
