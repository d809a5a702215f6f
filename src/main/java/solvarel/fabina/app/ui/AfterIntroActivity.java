/*
 * Holds a progress bar until a timer or a loaded native ad reveals a continue button, which starts
 * AppActivity. onCreate reads ads_allowed and ui_timer from configsPref, starts the ad path and
 * schedules the timer. Ads load only when they are allowed and the "after_native" entry is active:
 * the AppLovin SDK is initialized with MAX mediation, then a native ad fills native_root.
 * onDestroy frees the ad.
 */
package solvarel.fabina.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import solvarel.fabina.app.AppActivity;
import solvarel.fabina.app.R;
import solvarel.fabina.app.extras.Constants;
import solvarel.fabina.app.models.AdModel;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;

public class AfterIntroActivity extends AppCompatActivity {
    private Button after_btn;
    private ProgressBar after_loading;
    private FrameLayout native_root;
    private SharedPreferences configsPref;
    private boolean ads_allowed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_intro);
        native_root = findViewById(R.id.native_root);
        after_btn = findViewById(R.id.after_btn);
        after_btn.setOnClickListener((View view) -> {
            NextActivity();
        });
        after_loading = findViewById(R.id.after_loading);
        configsPref = getSharedPreferences("configsPref", MODE_PRIVATE);
        // A missing key reads as false, so with no stored setting no ad SDK is touched.
        ads_allowed = configsPref.getBoolean("ads_allowed", false);
        InitMAXADS();
        // Runs on the main looper after ui_timer milliseconds, which is 0 when the key is absent.
        // This and the ad callback make the same visibility changes, so whichever runs second
        // changes nothing.
        new Handler().postDelayed(() -> {
            after_loading.setVisibility(View.GONE);
            after_btn.setVisibility(View.VISIBLE);
        }, configsPref.getInt("ui_timer", 0));
    }

    /**
     * Set only when ads are allowed; it is read again inside the SDK callback for the ad unit
     * value.
     */
    private AdModel after_native;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * The ad now shown. It is assigned only in the loader's callback, so whenever it is non-null
     * the loader is too.
     */
    private MaxAd nativeAd;

    private void InitMAXADS() {
        if (ads_allowed) {
            after_native = Constants.getAdModel(this, "after_native");
            if (after_native.isActive()) {
                // An empty option list is passed to the Audience Network settings before mediation
                // starts.
                AdSettings.setDataProcessingOptions(new String[]{});
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                        // The loader needs the SDK to be ready, so it is built only in this
                        // callback, using the ad unit from getValue.
                        nativeAdLoader = new MaxNativeAdLoader(after_native.getValue(), AfterIntroActivity.this);
                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                                // A previous ad is released before the new one replaces it in
                                // native_root.
                                if (nativeAd != null) {
                                    nativeAdLoader.destroy(nativeAd);
                                }
                                nativeAd = ad;
                                native_root.removeAllViews();
                                native_root.addView(nativeAdView);
                                native_root.setVisibility(View.VISIBLE);
                                after_loading.setVisibility(View.GONE);
                                after_btn.setVisibility(View.VISIBLE);
                            }
                        });
                        // No failure callback is set, so if loading fails the timer alone reveals
                        // the button.
                        nativeAdLoader.loadAd();
                    }
                });
            }
        }
    }


    private void NextActivity() {
        Intent intent = new Intent(AfterIntroActivity.this, AppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // finish removes this screen, so pressing back in AppActivity does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The native ad and its loader are released with the screen.
        if (nativeAd != null)
            nativeAdLoader.destroy(nativeAd);
        if (nativeAdLoader != null)
            nativeAdLoader.destroy();
        super.onDestroy();
    }
}
