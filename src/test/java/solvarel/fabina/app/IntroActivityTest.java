package solvarel.fabina.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import solvarel.fabina.app.ui.AfterIntroActivity;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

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
        assertEquals(Launch.site().url(""), configs.getString("home_link", null));
        assertEquals(Launch.site().url("browse?order=title&page="), configs.getString("directorio_link", null));
        assertTrue(configs.getBoolean("ads_allowed", false));
        assertTrue(prefs("adsPref").getString("directo_inter", "").contains("stand-in-directo_inter"));
        assertEquals(5, prefs("adsPref").getAll().size());
        assertEquals("stand-in-onesignal-app", OneSignal.getAppId());
    }
}
