/*
 * Lists episodes as rows showing each title and episode number, and opens EpisodeActivity with
 * only the episode's slug when a row is tapped. Ads work through shared state set up in the
 * constructor: the "ads_allowed" preference is read once, the "episodes_inter" model decides
 * whether the SDK starts, and the MAX interstitial is created and loaded inside the initialization
 * callback. A tap compares the stored attempt counters. It then either shows the ad and leaves
 * navigation to a listener, or navigates at once.
 */
package solvarel.fabina.app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import solvarel.fabina.app.R;
import solvarel.fabina.app.extras.Constants;
import solvarel.fabina.app.models.AdModel;
import solvarel.fabina.app.models.EpisodeItem;
import solvarel.fabina.app.ui.EpisodeActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.safedk.android.utils.Logger;

import java.util.List;

public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.ViewHolder> {

    private final List<EpisodeItem> episodes_list;
    private final Activity activity;

    //Declaracion de SharedPreferences
    private final SharedPreferences configsPref;

    //Declaracion de datos de MAX ADS

    private AdModel episodes_inter;
    /**
     * Assigned only in the SDK callback, so it is null before that runs and stays null when ads
     * are off or the model is inactive; such taps go straight to EpisodeActivity.
     */
    private MaxInterstitialAd maxInterstitialAd;
    private final boolean ads_allowed;

    public EpisodesAdapter(Activity activity, List<EpisodeItem> episodes_list) {
        this.activity = activity;
        this.episodes_list = episodes_list;

        //Inicializacion de SharedPreferences
        configsPref = activity.getSharedPreferences("configsPref", Activity.MODE_PRIVATE);
        ads_allowed = configsPref.getBoolean("ads_allowed", false);

        //Inicializacion de MAX ADS

        InitMAXADS();
    }

    /**
     * With ads disallowed, episodes_inter is never fetched and stays null; isActive is checked
     * only after a fetch.
     */
    private void InitMAXADS() {

        if (ads_allowed) {

            episodes_inter = Constants.getAdModel(activity, "episodes_inter");

            if (episodes_inter.isActive()) {

                // Both settings come before initializeSdk so the SDK starts with them applied.
                AdSettings.setDataProcessingOptions(new String[] {});
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.initializeSdk(activity, configuration -> {

                    maxInterstitialAd = new MaxInterstitialAd(episodes_inter.getValue(), activity);
                    maxInterstitialAd.loadAd();

                });
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.episode_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        EpisodeItem episode = episodes_list.get(position);
        final String slug = episode.getSlug();
        final String title = episode.getTitle();
        String ep_number = episode.getEp_number();

        holder.episodes_title.setText(title);
        holder.episodes_ep_number.setText(ep_number);

        // Each bind installs a fresh listener holding this position's slug, so a recycled row
        // never keeps the previous episode's slug.
        holder.itemView.setOnClickListener(view -> {

            //Aumentar cantidad de intentos
            Constants.IncreaseAttemptNumber(activity);
            int ad_counter = configsPref.getInt("ad_counter", 0);
            // Read after Constants.IncreaseAttemptNumber runs; the ad path needs ad_attempt to be
            // at least ad_counter. With ad_counter 5, a tap that leaves ad_attempt at 4 opens the
            // episode directly and one that reaches 5 shows a ready ad. When both keys are absent,
            // they default to 0 and the threshold is always met.
            int ad_attempt = configsPref.getInt("ad_attempt", 0);

            //Mostrar Anuncio a X Intento
            if (ads_allowed && episodes_inter != null &&
                    maxInterstitialAd != null &&
                    episodes_inter.isActive() &&
                    maxInterstitialAd.isReady() &&
                    ad_attempt >= ad_counter) {

                // Replaces any earlier listener, so when the ad ends the app navigates to the slug
                // tapped last.
                MaxInterstitialListener maxInterstitialListener = new MaxInterstitialListener(slug);
                maxInterstitialAd.setListener(maxInterstitialListener);
                // Navigation is left to the ad's close or display failure on this branch.
                maxInterstitialAd.showAd(episodes_inter.getValue());

                //Restaurar la cantidad de intentos
                Constants.ResetAttemptNumber(activity);
            } else {
                // Also reached when the interstitial exists but is not ready yet.
                NextActivity(slug);
            }

        });
    }

    /**
     * Only the slug goes to EpisodeActivity; the title shown in the row is not passed on.
     */
    private void NextActivity(String slug) {

        Intent intent = new Intent(activity, EpisodeActivity.class);
        intent.putExtra("slug", slug);
        safedk_startActivity(activity, intent);
    }

    @Override
    public int getItemCount() {
        return episodes_list.size();
    }

    /**
     * Writes a fixed debug message through the SafeDK Logger before starting the activity, and
     * starts nothing when given a null intent.
     */
    public static void safedk_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView episodes_title, episodes_ep_number;

        ViewHolder(View itemView) {
            super(itemView);

            episodes_title = itemView.findViewById(R.id.episodes_title);
            episodes_ep_number = itemView.findViewById(R.id.episodes_ep_number);

        }
    }

    /**
     * A non-static inner class, so it can use the adapter's interstitial and NextActivity; it
     * ignores the load, display and click events.
     */
    private class MaxInterstitialListener implements MaxAdListener {
        private final String slug;

        MaxInterstitialListener(String slug) {
            this.slug = slug;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {}

        @Override
        public void onAdDisplayed(MaxAd ad) {}

        @Override
        public void onAdHidden(MaxAd ad) {
            // Asking for a fresh ad here gets the interstitial ready for the next tap that meets
            // the threshold.
            maxInterstitialAd.loadAd();
            NextActivity(slug);
        }

        @Override
        public void onAdClicked(MaxAd ad) {}

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {}

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            // An ad that can't be shown must not lose the tap: it ends as a closed ad does.
            onAdHidden(ad);
        }
    }

}
