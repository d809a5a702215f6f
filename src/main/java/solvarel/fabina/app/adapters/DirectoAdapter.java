/*
 * Fills a RecyclerView with one card per DirecoModel, showing its title, its type and a poster
 * loaded by Glide, and opens AnimeActivity with the item's slug and title when a card is tapped. A
 * tap may first show an AppLovin MAX interstitial. The constructor reads the ads flag from the
 * "configsPref" preferences and, if the "directo_inter" ad model is active, starts the SDK, whose
 * callback creates and loads the interstitial. Each tap checks the stored attempt counters. When
 * an ad is shown, a listener made for that tap carries the slug and title and navigates once the
 * ad ends, reloading the ad for the next tap.
 */
package solvarel.fabina.app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import solvarel.fabina.app.R;
import solvarel.fabina.app.extras.Constants;
import solvarel.fabina.app.models.AdModel;
import solvarel.fabina.app.models.DirecoModel;
import solvarel.fabina.app.ui.AnimeActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.facebook.ads.AdSettings;
import com.safedk.android.utils.Logger;

import java.util.List;

public class DirectoAdapter extends RecyclerView.Adapter<DirectoAdapter.ViewHolder> {

    private final List<DirecoModel> directo_list;
    private final Activity activity;

    //Declaracion de SharedPreferences
    private final SharedPreferences configsPref;

    //Declaracion de datos de MAX ADS

    private AdModel directo_inter;
    /**
     * Stays null until the SDK initialization callback runs, and stays null for good when ads are
     * off or the model is inactive; the click's null check sends such taps straight to
     * AnimeActivity.
     */
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Read once in the constructor, so a later change to the "ads_allowed" preference takes effect
     * only in a newly built adapter; a missing key reads as false and turns off every ad path.
     */
    private final boolean ads_allowed;

    public DirectoAdapter(Activity activity, List<DirecoModel> directo_list) {
        this.activity = activity;
        this.directo_list = directo_list;

        //Inicializacion de SharedPreferences
        configsPref = activity.getSharedPreferences("configsPref", Activity.MODE_PRIVATE);
        ads_allowed = configsPref.getBoolean("ads_allowed", false);

        //Inicializacion de MAX ADS

        InitMAXADS();
    }

    /**
     * Fetches the model only when ads are allowed and starts the SDK only when that model is
     * active; in every other case maxInterstitialAd stays null and taps navigate directly.
     */
    private void InitMAXADS() {

        if (ads_allowed) {

            directo_inter = Constants.getAdModel(activity, "directo_inter");

            if (directo_inter.isActive()) {

                // The Audience Network data-processing options, here an empty list, and the "max"
                // mediation provider are both set before initializeSdk, so they are in place when
                // the SDK starts.
                AdSettings.setDataProcessingOptions(new String[] {});
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.initializeSdk(activity, configuration -> {

                    // The model's value serves as the ad unit id here and is passed again to
                    // showAd on each tap.
                    maxInterstitialAd = new MaxInterstitialAd(directo_inter.getValue(), activity);
                    maxInterstitialAd.loadAd();

                });
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.directo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DirecoModel directo = directo_list.get(position);
        final String slug = directo.getSlug();
        final String title = directo.getTitle();
        String type = directo.getType();
        String poster = directo.getPoster();

        holder.directo_title.setText(title);
        holder.directo_type.setText(type);
        holder.directo_poster.setContentDescription(title);

        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();

        // Glide decodes the poster at 350 by 450 pixels, centre-crops it, fades it in, caches both
        // the source and the transformed image on disk, and shows the noan drawable if the load
        // fails.
        Glide.with(activity)
                .load(poster)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.noan)
                .override(350, 450)
                .centerCrop()
                .into(holder.directo_poster);

        // Each bind sets a new listener holding this row's slug and title, so a recycled holder
        // never opens the item it showed before.
        holder.itemView.setOnClickListener(view -> {

            //Aumentar cantidad de intentos
            Constants.IncreaseAttemptNumber(activity);
            int ad_counter = configsPref.getInt("ad_counter", 0);
            // Both counters are read after Constants.IncreaseAttemptNumber runs. The ad shows only
            // when ads are allowed, the model is present and active, the interstitial exists and
            // is ready, and ad_attempt is at least ad_counter. With ad_counter 3, a stored
            // ad_attempt of 2 navigates directly and 3 shows the ad; with neither key stored, 0 >=
            // 0 lets a ready ad show on every tap.
            int ad_attempt = configsPref.getInt("ad_attempt", 0);

            //Mostrar Anuncio a X Intento
            if (ads_allowed && directo_inter != null &&
                    maxInterstitialAd != null &&
                    directo_inter.isActive() &&
                    maxInterstitialAd.isReady() &&
                    ad_attempt >= ad_counter) {

                // A new listener on each ad tap replaces the last one, and it is set before showAd
                // so the close or failure event reaches the listener for the item just tapped.
                MaxInterstitialListener maxInterstitialListener = new MaxInterstitialListener(slug, title);
                maxInterstitialAd.setListener(maxInterstitialListener);
                // On this path navigation happens only once the ad is closed or fails to show.
                maxInterstitialAd.showAd(directo_inter.getValue());

                //Restaurar la cantidad de intentos
                Constants.ResetAttemptNumber(activity);
            } else {
                // Also taken when the interstitial exists but has not finished loading.
                NextActivity(slug, title);
            }

        });
    }

    /**
     * Builds an explicit intent with the "slug" and "title" extras; the direct branch and the ad
     * listener both end here.
     */
    private void NextActivity(String slug, String title) {

        Intent intent = new Intent(activity, AnimeActivity.class);
        intent.putExtra("slug", slug);
        intent.putExtra("title", title);
        safedk_startActivity(activity, intent);
    }

    @Override
    public int getItemCount() {
        return directo_list.size();
    }

    /**
     * Logs a fixed debug line through the SafeDK Logger, then starts the activity; a null intent
     * returns after the log and starts nothing.
     */
    public static void safedk_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView directo_poster;
        private final TextView directo_title;
        private final TextView directo_type;

        ViewHolder(View itemView) {
            super(itemView);

            directo_poster = itemView.findViewById(R.id.directo_poster);
            directo_title = itemView.findViewById(R.id.directo_title);
            directo_type = itemView.findViewById(R.id.directo_type);

        }
    }

    /**
     * A non-static inner class, so its callbacks can reach the adapter's maxInterstitialAd and
     * NextActivity; it acts only on the hide and display-failure events.
     */
    private class MaxInterstitialListener implements MaxAdListener {

        private final String slug;
        private final String title;

        MaxInterstitialListener(String slug, String title) {
            this.slug = slug;
            this.title = title;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {}

        @Override
        public void onAdDisplayed(MaxAd ad) {}

        @Override
        public void onAdHidden(MaxAd ad) {
            // Loading again as soon as the ad closes gives the next tap that meets the threshold a
            // chance to find the ad ready; navigation follows in the same callback.
            maxInterstitialAd.loadAd();
            NextActivity(slug, title);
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
