package solvarel.fabina.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import solvarel.fabina.app.extras.Constants;
import solvarel.fabina.app.ui.EpisodeActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Taps the first latest episode of a main screen launched with this config. */
    private static int[] tapTwice(String config) {
        AppActivity app = Launch.open(AppActivity.class, Launch.launch(config));
        SharedPreferences configs = app.getSharedPreferences("configsPref", 0);
        RecyclerView grid = app.findViewById(R.id.ulti_recyclerView);
        Launch.waitUntil(() -> grid.getChildCount() > 0);
        int[] attempts = new int[2];
        for (int tap = 0; tap < 2; tap++) {
            Launch.tap(grid, 0);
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
        assertEquals(1, attempts[0]);
        assertEquals(1, attempts[1]);
    }

    @Test
    public void withoutAnActiveAdEveryTapOpensAtOnce() {
        int[] inactive = tapTwice("ads_allowed=true&ad_counter=2&ultimos_inter=false");
        assertEquals(2, inactive[0]);
        assertEquals(2, inactive[1]);
        int[] notAllowed = tapTwice("ad_counter=2");
        assertEquals(2, notAllowed[1]);
    }

    @Test
    public void attemptCountStopsAtTheCounterAndWrapsToOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SharedPreferences configs = activity.getSharedPreferences("configsPref", 0);
        configs.edit().putInt("ad_counter", 3).putInt("ad_attempt", 2).commit();

        Constants.ResetAttemptNumber(activity);
        assertEquals(2, configs.getInt("ad_attempt", 0));
        Constants.IncreaseAttempNumber(activity);
        Constants.IncreaseAttempNumber(activity);
        assertEquals(3, configs.getInt("ad_attempt", 0));
        Constants.ResetAttemptNumber(activity);
        assertEquals(1, configs.getInt("ad_attempt", 0));
    }
}
