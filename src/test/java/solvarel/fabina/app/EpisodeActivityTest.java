/*
 * Robolectric tests of the episode screen and the player. They check the episode's title and
 * hosts, the links to its title page and to the previous and next episodes, the player started
 * from a host with that host's link, and the player hiding the system bars only while resumed.
 * open starts EpisodeActivity with a slug extra and waits for episode_root to show, which happens
 * once the page has loaded.
 */
package solvarel.fabina.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import solvarel.fabina.app.ui.AnimeActivity;
import solvarel.fabina.app.ui.EpisodeActivity;
import solvarel.fabina.app.ui.PLActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EpisodeActivityTest {

    @Before
    public void launch() {
        Launch.launch("");
    }

    /** Opens the episode screen as a tapped episode does and waits for its content. */
    private static EpisodeActivity open(String slug) {
        EpisodeActivity episode = Launch.open(EpisodeActivity.class, new Intent().putExtra("slug", slug));
        Launch.waitUntil(() -> episode.findViewById(R.id.episode_root).getVisibility() == View.VISIBLE);
        return episode;
    }

    private static Intent click(EpisodeActivity episode, int id) {
        episode.findViewById(id).performClick();
        return shadowOf(episode).getNextStartedActivity();
    }

    @Test
    public void episodeShowsItsLinksAndHosts() {
        // The slug here has a leading slash, like the slugs the latest-episodes rows send.
        EpisodeActivity episode = open("/luna-de-acero-2");

        assertEquals("Luna de Acero Episodio 2", ((TextView) episode.findViewById(R.id.episode_title)).getText().toString());
        RecyclerView hosts = episode.findViewById(R.id.hosts_recyclerView);
        assertEquals(Arrays.asList("Mega", "Okru"), Launch.texts(hosts, R.id.host_name));
        // The root link opens the title's detail with a slug that has no leading slash.
        Launch.assertOpens(AnimeActivity.class, "luna-de-acero", click(episode, R.id.root));
        Launch.assertOpens(EpisodeActivity.class, "luna-de-acero-1", click(episode, R.id.previous_episode));
        // Previous and next are episodes 1 and 3 of the same title, also without the leading
        // slash.
        Launch.assertOpens(EpisodeActivity.class, "luna-de-acero-3", click(episode, R.id.next_episode));
        assertTrue(episode.isFinishing());

        // A title with a single episode hides both the previous and next buttons but keeps the
        // link to its title.
        EpisodeActivity only = open("luna-de-acero-ova-1");
        assertEquals(View.GONE, only.findViewById(R.id.previous_episode).getVisibility());
        assertEquals(View.GONE, only.findViewById(R.id.next_episode).getVisibility());
        assertEquals(View.VISIBLE, only.findViewById(R.id.root).getVisibility());
    }

    @Test
    public void playerLoadsTheHostsLink() {
        EpisodeActivity episode = open("academia-trueno-1");
        RecyclerView hosts = episode.findViewById(R.id.hosts_recyclerView);
        // Position 1 is the Okru host; its host_ver button starts the player.
        hosts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.host_ver).performClick();
        Intent player = shadowOf(episode).getNextStartedActivity();
        assertEquals(PLActivity.class.getName(), player.getComponent().getClassName());
        // The host link arrives as a full URL on the site that launch set up, not as the relative
        // path the page holds.
        assertEquals(Launch.site().url("embed/okru/academia-trueno-1"), player.getStringExtra("link"));

        WebView web = Launch.open(PLActivity.class, player).findViewById(R.id.pl_webView);
        assertEquals(Launch.site().url("embed/okru/academia-trueno-1"), shadowOf(web).getLastLoadedUrl());
        // JavaScript must be on for the embedded player page to run.
        assertTrue(web.getSettings().getJavaScriptEnabled());

        WebView empty = Launch.open(PLActivity.class, new Intent()).findViewById(R.id.pl_webView);
        // Without a link extra the player loads no URL at all.
        assertNull(shadowOf(empty).getLastLoadedUrl());
    }

    @Test
    public void playerHidesTheBarsOnlyWhileInFront() throws InterruptedException {
        ActivityController<PLActivity> player = Robolectric.buildActivity(PLActivity.class).setup();
        View decor = player.get().getWindow().getDecorView();
        player.pause();
        Thread.sleep(20);
        Launch.waitUntil(() -> true);
        // The bars are shown again while the player is paused; the sleep and wait give any delayed
        // hide time to run.
        decor.setSystemUiVisibility(0);
        Thread.sleep(20);
        Launch.waitUntil(() -> true);
        // Flags still at 0 mean the paused player did not hide the bars again.
        assertEquals(0, decor.getSystemUiVisibility());

        player.resume();
        // Resuming must hide the bars again, which sets the flags to a non-zero value.
        Launch.waitUntil(() -> decor.getSystemUiVisibility() != 0);
    }
}
