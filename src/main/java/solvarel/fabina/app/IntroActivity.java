/*
 * Runs the launch sequence. It wipes two preference stores and fetches an IntroModel with Volley.
 * If the response's pn matches this app's package string, it registers OneSignal and stores
 * configuration and ad entries before any navigation is scheduled. After ui_timer milliseconds, an
 * active app moves on to AfterIntroActivity or AppActivity depending on after_intro, while an
 * inactive one stays here and reveals the configured button and message. A mismatch or a request
 * error only hides the spinner, leaving the user on this screen.
 */
package solvarel.fabina.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import solvarel.fabina.app.extras.Constants;
import solvarel.fabina.app.extras.GsonRequest;
import solvarel.fabina.app.models.AdModel;
import solvarel.fabina.app.models.IntroModel;
import solvarel.fabina.app.ui.AfterIntroActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

import java.util.List;

public class IntroActivity extends AppCompatActivity {

    //data
    private SharedPreferences configsPref, adsPref;
    private RequestQueue requestQueue;

    //UI
    private ProgressBar intro_loading;
    private TextView intro_msg;
    private Button intro_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.changeSerifFont(this);
        setContentView(R.layout.activity_intro);
        intro_loading = findViewById(R.id.intro_loading);
        intro_msg = findViewById(R.id.intro_msg);
        intro_btn = findViewById(R.id.intro_btn);
        requestQueue = Volley.newRequestQueue(this);
        configsPref = getSharedPreferences("configsPref", Context.MODE_PRIVATE);
        adsPref = getSharedPreferences("adsPref", Context.MODE_PRIVATE);
        // Both stores are cleared on every launch, so if the request fails nothing from an earlier
        // run remains in them.
        configsPref.edit().clear().apply();
        adsPref.edit().clear().apply();
        LoadSetup();
    }

    private void LoadSetup() {
        GsonRequest<IntroModel> request = new GsonRequest<>(Constants.getMyLink(), IntroModel.class,
                null, model -> {
            // Only a response whose pn equals this exact string proceeds; any other value just
            // hides the spinner, with no message.
            if (model.getPn().equals("solvarel.fabina.app")) {
                OneSignal.initWithContext(this);
                OneSignal.setAppId(model.getOneSignal_id());
                SaveConfigs(model);
                SaveAds(model.getAds());
                if (model.isApp_active()) {
                    // The delay is ui_timer in milliseconds; for example, 3000 keeps the spinner
                    // up for three seconds before NextActivity runs.
                    new Handler().postDelayed(() -> {
                        NextActivity(model.isAfter_intro());
                    }, model.getUi_timer());
                } else {
                    // app inactive: stay on the intro and show the configured button and message
                    new Handler().postDelayed(() -> {
                        intro_loading.setVisibility(View.GONE);
                        if (model.isBtn_active()) {
                            intro_btn.setText(model.getBtn_label());
                            // With btn_skip set, the button continues into the app exactly as the
                            // active path would; otherwise each tap passes btn_link to
                            // Constants.OpenBrowserLink and the user stays here.
                            intro_btn.setOnClickListener(v -> {
                                if (model.isBtn_skip()) {
                                    NextActivity(model.isAfter_intro());
                                } else
                                    Constants.OpenBrowserLink(IntroActivity.this, model.getBtn_link());
                            });
                            intro_btn.setVisibility(View.VISIBLE);
                        }
                        // The message view is shown only for a non-empty message; the button and
                        // the message are decided separately, so either, both or neither may
                        // appear.
                        if (!model.getMessage().equals("")) {
                            intro_msg.setText(model.getMessage());
                            intro_msg.setVisibility(View.VISIBLE);
                        }
                    }, model.getUi_timer());
                }
            } else
                intro_loading.setVisibility(View.GONE);
        }, error -> {
            // On failure, the error text is toasted and the spinner hidden; no retry is made, so
            // the user stays on this screen.
            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            intro_loading.setVisibility(View.GONE);
        });
        requestQueue.add(request);
    }

    /**
     * Serialises each ad back to JSON and stores it under its name as the key, so two ads with the
     * same name leave only the later one.
     */
    private void SaveAds(List<AdModel> adModels) {
        SharedPreferences.Editor editor = adsPref.edit();
        for (int i = 0; i < adModels.size(); i++) {
            Gson gson = new Gson();
            AdModel adModel = adModels.get(i);
            String value = gson.toJson(adModel);
            editor.putString(adModel.getName(), value);
            editor.apply();
        }
    }

    private void SaveConfigs(IntroModel model) {
        SharedPreferences.Editor editor = configsPref.edit();
        editor.putInt("ad_counter", model.getAd_counter());
        // ad_attempt restarts at 1 on each launch, whereas ad_counter is taken from the server
        // response.
        editor.putInt("ad_attempt", 1);
        editor.putInt("ui_timer", model.getUi_timer());
        editor.putString("home_link", model.getHome_link());
        editor.putString("directorio_link", model.getDirectorio_link());
        editor.putBoolean("ads_allowed", model.isAds_allowed());
        editor.apply();
    }

    private void NextActivity(boolean is_after_intro) {
        Intent intent;
        if (is_after_intro)
            intent = new Intent(IntroActivity.this, AfterIntroActivity.class);
        else
            intent = new Intent(IntroActivity.this, AppActivity.class);
        // The intro is finished right after the next screen starts, which removes it from the back
        // stack so Back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntroActivity.this.startActivity(intent);
        finish();
    }
}
