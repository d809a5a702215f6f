/*
 * Static helpers with no state of their own: a font override through reflection, a link opener,
 * reads from the adsPref and configsPref preference files, and the config address. The two attempt
 * methods share ad_attempt and ad_counter in configsPref, and together they cycle ad_attempt from
 * 1 up to ad_counter and back.
 */
package solvarel.fabina.app.extras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Base64;

import solvarel.fabina.app.models.AdModel;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Constants {
    public static void changeSerifFont(Context context) {
        Typeface normal = Typeface.createFromAsset(context.getAssets(), "mulish.ttf");

        // Swap the system font map through reflection so "serif" resolves to the bundled font
        Map<String, Typeface> newMap = new HashMap<String, Typeface>();
        newMap.put("serif", normal);
        try {
            // The field gets a one-entry map, so only "serif" resolves through it. If the field is
            // absent or blocked, the stack trace is printed and fonts stay as they were.
            final Field staticField = Typeface.class.getDeclaredField("sSystemFontMap");
            staticField.setAccessible(true);
            staticField.set(null, newMap);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    public static void OpenBrowserLink(Activity activity, String link){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // With no app to handle the view intent, startActivity throws ActivityNotFoundException.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
    public static AdModel getAdModel(Activity activity ,String name){
        SharedPreferences adsPref = activity.getSharedPreferences("adsPref", Context.MODE_PRIVATE);
        // A missing entry reads as an empty object: an ad with no unit id that is not active.
        String json = adsPref.getString(name, "{}");
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw JsonSyntaxException rather than return null.
        return gson.fromJson(json, AdModel.class);
    }
    public static void ResetAttemptNumber(Activity activity) {
        SharedPreferences configsPref = activity.getSharedPreferences("configsPref", Context.MODE_PRIVATE);
        int ad_counter = configsPref.getInt("ad_counter", 0);
        int ad_attempt = configsPref.getInt("ad_attempt", 0);
        // With ad_counter 3, an ad_attempt of 3 goes back to 1 and an ad_attempt of 2 stays. With
        // both keys absent, 0 >= 0 holds and 1 is written.
        if (ad_attempt >= ad_counter) {
            SharedPreferences.Editor editor = configsPref.edit();
            editor.putInt("ad_attempt", 1);
            editor.apply();
        }
    }
    public static void IncreaseAttemptNumber(Activity activity) {
        SharedPreferences configsPref = activity.getSharedPreferences("configsPref", Context.MODE_PRIVATE);
        int ad_counter = configsPref.getInt("ad_counter", 0);
        int ad_attempt = configsPref.getInt("ad_attempt", 0);
        // With ad_counter 3, 1 becomes 2, 2 becomes 3, and 3 stays, so the count never passes the
        // cap.
        if (ad_attempt < ad_counter) {
            SharedPreferences.Editor editor = configsPref.edit();
            editor.putInt("ad_attempt", ad_attempt + 1);
            editor.apply();
        }
    }

    public static String getMyLink() {
        // A run points the config link elsewhere (such as the stand-in site) with -Dconfig.link.
        String link = System.getProperty("config.link");
        if (link != null) {
            return link;
        }
        // Without the property, the embedded Base64 text is decoded and read as UTF-8.
        byte[] valueDecoded = Base64.decode("aHR0cHM6Ly9rMmFwcHMuY28vYXBwcy9hbmltZWZsdi5mYWJpbmEuYXBwLmpzb24=", Base64.DEFAULT);
        return new String(valueDecoded, StandardCharsets.UTF_8);
    }
}
