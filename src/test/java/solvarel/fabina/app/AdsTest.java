/*
 * Robolectric tests of how interstitials are gated: the attempt counter kept in configsPref, ad
 * entries missing from the config, and that a tap still opens its screen when its ad is inactive,
 * not allowed or fails to show. tapTwice drives the main screen under a given config string and
 * records ad_attempt after each tap. tapWithAnAdThatFails puts an ad that claims to be ready into
 * an adapter through reflection, then binds and clicks a single row.
 */
package solvarel.fabina.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import solvarel.fabina.app.adapters.DirectoAdapter;
import solvarel.fabina.app.adapters.EpisodesAdapter;
import solvarel.fabina.app.adapters.HostsAdapter;
import solvarel.fabina.app.adapters.UltimosAdapter;
import solvarel.fabina.app.extras.Constants;
import solvarel.fabina.app.models.DirecoModel;
import solvarel.fabina.app.models.EpisodeItem;
import solvarel.fabina.app.models.HostItem;
import solvarel.fabina.app.models.UltimosModel;
import solvarel.fabina.app.ui.AnimeActivity;
import solvarel.fabina.app.ui.EpisodeActivity;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Taps the first latest episode of a main screen launched with this config. */
    private static int[] tapTwice(String config) {
        // The string is a query-style config such as "ads_allowed=true&ad_counter=2", and the
        // intent that Launch.launch returns is the one the main screen is opened with.
        AppActivity app = Launch.open(AppActivity.class, Launch.launch(config));
        SharedPreferences configs = app.getSharedPreferences("configsPref", 0);
        RecyclerView grid = app.findViewById(R.id.ulti_recyclerView);
        // The latest-episodes grid fills in asynchronously, so tapping before any child exists
        // would find no row.
        Launch.waitUntil(() -> grid.getChildCount() > 0);
        int[] attempts = new int[2];
        for (int tap = 0; tap < 2; tap++) {
            Launch.tap(grid, 0);
            // This assertion runs inside the loop, so each tap must end in EpisodeActivity for row
            // 0, whether it opens at once or only after an ad closes.
            Launch.assertOpens(EpisodeActivity.class, "/academia-trueno-4", shadowOf(app).getNextStartedActivity());
            attempts[tap] = configs.getInt("ad_attempt", 0);
        }
        return attempts;
    }

    @Test
    public void interstitialShowsOnTheTapThatReachesTheCounter() {
        // Each tap reaches ad_counter 2 from 1: the ad shows, the episode opens when it closes
        // and the count starts again.
        int[] attempts = tapTwice("ads_allowed=true&ad_counter=2");
        // Reading 1 after both taps shows the count wrapped back each time instead of climbing
        // past ad_counter.
        assertEquals(1, attempts[0]);
        assertEquals(1, attempts[1]);
    }

    @Test
    public void withoutAnActiveAdEveryTapOpensAtOnce() {
        // With ultimos_inter=false the count rises from 1 to 2 on the first tap and stays at 2 on
        // the second, capped at ad_counter as attemptCountStopsAtTheCounterAndWrapsToOne shows.
        int[] inactive = tapTwice("ads_allowed=true&ad_counter=2&ultimos_inter=false");
        assertEquals(2, inactive[0]);
        assertEquals(2, inactive[1]);
        // Without ads_allowed the counter still advances; only the value after the second tap is
        // checked.
        int[] notAllowed = tapTwice("ad_counter=2");
        assertEquals(2, notAllowed[1]);
    }

    /** Taps the adapter's first row (or its button) while its interstitial is ready but can't show. */
    private static <VH extends RecyclerView.ViewHolder> Intent tapWithAnAdThatFails(
            Activity activity, RecyclerView.Adapter<VH> adapter, int button) throws ReflectiveOperationException {
        // The field is looked up by the name maxInterstitialAd on each adapter's own class, so
        // renaming that field in any of the four adapters breaks this helper.
        Field ad = adapter.getClass().getDeclaredField("maxInterstitialAd");
        ad.setAccessible(true);
        // isReady returning true sends the adapter down its show path, while nothing was ever
        // loaded into this ad.
        ad.set(adapter, new MaxInterstitialAd("unshown", activity) {
            @Override
            public boolean isReady() {
                return true;
            }
        });
        // The row is created and bound directly with a FrameLayout parent, with no RecyclerView,
        // and only position 0 is bound.
        VH row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        // A button value of 0 means the row view itself is clicked; any other value is the id of a
        // view inside the row, as with host_ver for hosts.
        View tapped = button == 0 ? row.itemView : row.itemView.findViewById(button);
        tapped.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aTapWhoseAdFailsToShowStillOpensItsScreen() throws ReflectiveOperationException {
        // ad_counter=1 means every tap reaches the counter, so each adapter tries to show its
        // interstitial.
        Launch.launch("ads_allowed=true&ad_counter=1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UltimosModel latest = new UltimosModel("/luna-de-acero-1", "Luna de Acero", "Episodio 1", "");
        Launch.assertOpens(EpisodeActivity.class, "/luna-de-acero-1",
                tapWithAnAdThatFails(activity, new UltimosAdapter(activity, List.of(latest)), 0));
        DirecoModel title = new DirecoModel("luna-de-acero", "Anime", "Luna de Acero", "");
        Launch.assertOpens(AnimeActivity.class, "luna-de-acero",
                tapWithAnAdThatFails(activity, new DirectoAdapter(activity, List.of(title)), 0));
        Launch.assertOpens(EpisodeActivity.class, "/luna-de-acero-1", tapWithAnAdThatFails(activity,
                new EpisodesAdapter(activity, List.of(new EpisodeItem("/luna-de-acero-1", "Episodio 1", ""))), 0));
        Intent player = tapWithAnAdThatFails(activity,
                new HostsAdapter(activity, List.of(new HostItem("Mega", "embed/mega/luna-de-acero-1"))), R.id.host_ver);
        // The host's link reaches the player intent's "link" extra exactly as the HostItem holds
        // it.
        assertEquals("embed/mega/luna-de-acero-1", player.getStringExtra("link"));
    }

    @Test
    public void anAdThatTheConfigLacksIsInactive() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The activity is only built, not set up, and the config lacks directo_inter, so the model
        // returned must report inactive.
        assertFalse(Constants.getAdModel(activity, "directo_inter").isActive());
    }

    @Test
    public void attemptCountStopsAtTheCounterAndWrapsToOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SharedPreferences configs = activity.getSharedPreferences("configsPref", 0);
        // commit writes synchronously, so the reads below see counter 3 and attempt 2.
        configs.edit().putInt("ad_counter", 3).putInt("ad_attempt", 2).commit();

        // Resetting while the attempt (2) is below the counter (3) leaves it unchanged.
        Constants.ResetAttemptNumber(activity);
        assertEquals(2, configs.getInt("ad_attempt", 0));
        Constants.IncreaseAttemptNumber(activity);
        Constants.IncreaseAttemptNumber(activity);
        // Two increases from 2 give 3 and then stay at 3, never going above the counter.
        assertEquals(3, configs.getInt("ad_attempt", 0));
        Constants.ResetAttemptNumber(activity);
        // Resetting once the attempt equals the counter wraps it to 1.
        assertEquals(1, configs.getInt("ad_attempt", 0));
    }
}
