/*
 * Robolectric tests of IntroActivity, driven by a config that the local catalogue site serves.
 * Each test goes through Launch, which puts the config link in the config.link system property,
 * builds the activity, and then idles the main looper until the background fetch has been handled.
 * The tests check which screen the intro opens next and what it saves in preferences. They also
 * cover a switched-off app, a config for another package name, and a config that cannot be read.
 */
package solvarel.fabina.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import solvarel.fabina.app.ui.AfterIntroActivity;

import java.io.IOException;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /**
     * Reads a preferences file by name from the test's Application, the context the activity's own
     * preferences come from.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void launchSavesTheConfigAndOpensTheApp() {
        Intent next = Launch.launch("ui_timer=500&ad_counter=4&ads_allowed=true");

        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences configs = prefs("configsPref");
        assertEquals(4, configs.getInt("ad_counter", 0));
        assertEquals(1, configs.getInt("ad_attempt", 0));
        assertEquals(500, configs.getInt("ui_timer", 0));
        // CatalogueSite.config replaces both links with local addresses, so the expected values
        // are built with the same url calls; url("") gives the site's base plus "/".
        assertEquals(Launch.site().url(""), configs.getString("home_link", null));
        assertEquals(Launch.site().url("browse?order=title&page="), configs.getString("directorio_link", null));
        assertTrue(configs.getBoolean("ads_allowed", false));
        assertEquals(5, prefs("adsPref").getAll().size());
        // CatalogueSite.config sets each ad's value to a fixed prefix followed by the ad's name,
        // so the saved directo_inter value contains its own name.
        assertTrue(prefs("adsPref").getString("directo_inter", "").contains("stand-in-directo_inter"));
        // The OneSignal class on this classpath only keeps the id it is handed, so this checks the
        // app id that the activity took from the served config.
        assertEquals("stand-in-onesignal-app", OneSignal.getAppId());
    }

    @Test
    public void afterIntroOpensTheHoldingScreen() {
        // With after_intro set, the intro's next screen is AfterIntroActivity instead of
        // AppActivity.
        Intent next = Launch.launch("after_intro=true");

        assertEquals(AfterIntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void switchedOffAppShowsTheMessageAndItsButton() {
        // CatalogueSite.query URL-decodes each value, so %20 becomes a space and the message reads
        // "Volvemos pronto".
        IntroActivity intro = Launch.intro(Launch.site().url(
                "config.json?app_active=false&message=Volvemos%20pronto&btn_label=Entrar&btn_skip=true")).get();
        TextView button = intro.findViewById(R.id.intro_btn);
        // The button is filled only after the config arrives from background work, so the test
        // waits for it to be shown before reading it.
        Launch.waitUntil(() -> button.getVisibility() == View.VISIBLE);

        assertEquals("Entrar", button.getText().toString());
        assertEquals("Volvemos pronto", ((TextView) intro.findViewById(R.id.intro_msg)).getText().toString());
        button.performClick();
        assertEquals(AppActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        // Without btn_skip the button opens btn_link in a browser. CatalogueSite.config turns the
        // default btn_link into a site address, so the expected url("descargar") means that
        // default is "descargar".
        IntroActivity browser = Launch.intro(Launch.site().url("config.json?app_active=false")).get();
        TextView link = browser.findViewById(R.id.intro_btn);
        Launch.waitUntil(() -> link.getVisibility() == View.VISIBLE);
        link.performClick();
        Intent opened = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Launch.site().url("descargar"), opened.getDataString());
    }

    @Test
    public void anotherPackageNameSavesNothingAndStays() {
        IntroActivity intro = Launch.intro(Launch.site().url("config.json?pn=otra.app")).get();
        // The loading view turning GONE shows that the response has been handled, even though
        // nothing else changes.
        Launch.waitUntil(() -> intro.findViewById(R.id.intro_loading).getVisibility() == View.GONE);

        assertTrue(prefs("configsPref").getAll().isEmpty());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void unreachableConfigShowsTheErrorAndStays() throws IOException {
        int closedPort;
        // Binding port 0 and closing at once yields a port on which nothing normally listens, so
        // the fetch is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // There are two failures: a refused connection, and a detail page that answers 200 with
        // HTML instead of JSON.
        for (String link : new String[]{"http://127.0.0.1:" + closedPort + "/config.json",
                Launch.site().url("anime/luna-de-acero")}) {
            // The reset keeps the first pass's toast from ending the second pass's wait early.
            ShadowToast.reset();
            IntroActivity intro = Launch.intro(link).get();
            Launch.waitUntil(() -> ShadowToast.getLatestToast() != null);

            assertTrue(ShadowToast.getTextOfLatestToast().contains("Exception"));
            assertEquals(View.GONE, intro.findViewById(R.id.intro_loading).getVisibility());
            assertNull(shadowOf(intro).getNextStartedActivity());
        }
    }
}
