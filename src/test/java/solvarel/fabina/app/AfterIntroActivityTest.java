/*
 * Tests of the holding screen shown after the intro. With its native ad turned off, the button
 * stays hidden until ui_timer runs out, then opens AppActivity and finishes the screen. With the
 * native ad on, a MaxNativeAdView fills native_root and the button shows at once.
 */
package solvarel.fabina.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solvarel.fabina.app.ui.AfterIntroActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AfterIntroActivityTest {

    @Test
    public void buttonShowsAfterTheTimerAndOpensTheApp() {
        AfterIntroActivity holding = Launch.open(AfterIntroActivity.class, Launch.launch("after_intro=true&ui_timer=3000&ads_allowed=true&after_native=false"));
        View button = holding.findViewById(R.id.after_btn);

        // After 1000 ms of the 3000 ms timer the button must still be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, button.getVisibility());
        // This brings the total to 4000 ms, past the 3000 ms timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, button.getVisibility());
        // after_native=false keeps the native container hidden even though ads are allowed.
        assertEquals(View.GONE, holding.findViewById(R.id.native_root).getVisibility());

        button.performClick();
        assertEquals(AppActivity.class.getName(), shadowOf(holding).getNextStartedActivity().getComponent().getClassName());
        assertTrue(holding.isFinishing());
    }

    @Test
    public void loadedNativeAdShowsTheButtonAtOnce() {
        // The 10000 ms timer is never advanced here, so a visible button can only come from the
        // loaded ad.
        AfterIntroActivity holding = Launch.open(AfterIntroActivity.class, Launch.launch("after_intro=true&ui_timer=10000&ads_allowed=true"));

        ViewGroup nativeRoot = holding.findViewById(R.id.native_root);
        assertEquals(View.VISIBLE, nativeRoot.getVisibility());
        assertTrue(nativeRoot.getChildAt(0) instanceof MaxNativeAdView);
        assertEquals(View.VISIBLE, holding.findViewById(R.id.after_btn).getVisibility());
    }
}
