/*
 * Binds a list of UltimosModel episodes into RecyclerView rows that show the title, the episode
 * number and a poster loaded by Glide. Tapping a row opens EpisodeActivity with the slug and the
 * combined title. When the "ads_allowed" preference and the "ultimos_inter" ad model allow it, the
 * constructor starts AppLovin MAX and loads one interstitial that all rows share. A tap shows that
 * interstitial only when it is ready and the stored attempt count has reached the stored counter;
 * MaxInterstitialListener then opens the episode once the ad closes or fails to display. In every
 * other case the tap navigates at once.
 */
package solvarel.fabina.app.adapters;

import android.app.Activity;
import android.content.Context;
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
import solvarel.fabina.app.models.UltimosModel;
import solvarel.fabina.app.ui.EpisodeActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.facebook.ads.AdSettings;

import java.util.List;

public class UltimosAdapter extends RecyclerView.Adapter<UltimosAdapter.ViewHolder> {
    /**
     * Read once in the constructor and false when the key is absent, so later changes to the
     * preference do not reach this adapter.
     */
    private final boolean ads_allowed;
    private final Activity activity;
    private final List<UltimosModel> ultimos_list;
    private final SharedPreferences configsPref;
    /**
     * Stays null when ads are not allowed, which is why the tap handler tests it before calling
     * isActive.
     */
    private AdModel ultimos_inter;
    /**
     * Null until the SDK initialization callback runs, so taps before then navigate directly; this
     * one instance is shown and reloaded for every row.
     */
    private MaxInterstitialAd maxInterstitialAd;

    // constructor
    public UltimosAdapter(Activity activity, List<UltimosModel> ultimos_list) {
        this.activity = activity;
        this.ultimos_list = ultimos_list;
        // The same preferences file supplies ad_counter and ad_attempt on each tap.
        configsPref = activity.getSharedPreferences("configsPref", Context.MODE_PRIVATE);
        ads_allowed = configsPref.getBoolean("ads_allowed", false);

        InitMAXADS();
    }

    private void InitMAXADS() {
        if (ads_allowed) {
            ultimos_inter = Constants.getAdModel(activity, "ultimos_inter");

            if (ultimos_inter.isActive()) {
                // An empty options array is handed to the Facebook AdSettings before the SDK is
                // initialized.
                String[] dataProcessingOptions = new String[0];
                AdSettings.setDataProcessingOptions(dataProcessingOptions);

                AppLovinSdk.getInstance(activity).setMediationProvider( AppLovinMediationProvider.MAX);
                AppLovinSdk.initializeSdk( activity, configuration -> {
                    // AppLovin SDK is initialized, start loading ads
                    maxInterstitialAd = new MaxInterstitialAd(ultimos_inter.getValue(), activity);
                    maxInterstitialAd.loadAd();
                });
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).
                inflate(R.layout.ultimos_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes straight into the list, so the list must not change without the adapter
        // being notified.
        final UltimosModel model = ultimos_list.get(position);

        final String slug = model.getSlug();
        final String title = model.getTitle();
        final String epNumber = model.getEpNumber();
        // For example, a title "Abc" and episode number "12" give "Abc 12", which is used both as
        // the poster's content description and as the "title" extra.
        final String wholeTitle = title + " " + epNumber;
        final String poster = model.getPoster();

        holder.ultimos_title.setText(title);
        holder.ultimos_epNumber.setText(epNumber);

        holder.ultimos_poster.setContentDescription(wholeTitle);

        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();
        // Requests the image at 350 by 300 pixels with a center crop and caches both source and
        // transformed data on disk. It cross-fades the image in and shows R.drawable.noep if the
        // load fails.
        Glide.with(activity)
                .load(poster)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.noep)
                .override(350, 300)
                .centerCrop()
                .into(holder.ultimos_poster);

        holder.itemView.setOnClickListener(v -> {
            Constants.IncreaseAttemptNumber(activity);
            // Both values are read after IncreaseAttemptNumber is called, so the comparison sees
            // whatever that call stored.
            final int ad_counter = configsPref.getInt("ad_counter", 0);
            final int ad_attempt = configsPref.getInt("ad_attempt", 0);
            // Every condition must hold for the ad to show. For example, with ad_counter 3 an
            // ad_attempt of 2 falls through to plain navigation, while 3 shows the ad if it is
            // ready. The null checks come before isActive and isReady so that nothing null is
            // dereferenced when ads are off or the SDK has not finished.
            if (ads_allowed && ultimos_inter != null
                    && maxInterstitialAd != null && ultimos_inter.isActive()
                    && maxInterstitialAd.isReady()
                    && ad_attempt >= ad_counter) {
                // A fresh listener on each qualifying tap carries this row's slug and title, so
                // the episode opened after the ad is the one that was tapped.
                maxInterstitialAd.setListener(new MaxInterstitialListener(slug, wholeTitle));
                maxInterstitialAd.showAd(ultimos_inter.getValue());
                // Reset right after showAd, so the count starts over toward the next ad.
                Constants.ResetAttemptNumber(activity);
            } else NextActivity(slug, wholeTitle);
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return ultimos_list.size();
    }

    /**
     * The direct path and both ad callbacks end here; EpisodeActivity receives the "slug" and
     * "title" extras.
     */
    private void NextActivity(final String slug, final String wholeTitle) {
        // abrir episodio en una nueva actividad
        Intent episode_intent = new Intent(activity, EpisodeActivity.class);
        episode_intent.putExtra("slug", slug);
        episode_intent.putExtra("title", wholeTitle);
        activity.startActivity(episode_intent);
    }

    /**
     * Finds the three views once per holder so that onBindViewHolder only sets data.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView ultimos_title;
        private final TextView ultimos_epNumber;
        private final ImageView ultimos_poster;

        ViewHolder(View itemView) {
            super(itemView);
            ultimos_title = itemView.findViewById(R.id.ultimos_title);
            ultimos_epNumber = itemView.findViewById(R.id.ultimos_epNumber);
            ultimos_poster = itemView.findViewById(R.id.ultimos_poster);
        }
    }

    /**
     * An inner class, not a static one, so its callbacks can reach the shared maxInterstitialAd
     * and NextActivity.
     */
    private class MaxInterstitialListener implements MaxAdListener {
        private final String slug;
        private final String whole_title;

        MaxInterstitialListener(String slug, String whole_title) {
            this.slug = slug;
            this.whole_title = whole_title;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {

        }

        /**
         * Nothing is retried here; while no ad is loaded isReady stays false, so later taps go
         * straight to NextActivity.
         */
        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {

        }

        @Override
        public void onAdDisplayed(MaxAd ad) {

        }

        @Override
        public void onAdClicked(MaxAd ad) {

        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // The next ad is loaded before leaving, so it can be ready for a later qualifying
            // click. On the ad path, navigation happens only from this callback and from
            // onAdDisplayFailed.
            maxInterstitialAd.loadAd();
            NextActivity(slug, whole_title);
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            // An ad that can't be shown must not lose the tap: it ends as a closed ad does.
            onAdHidden(ad);
        }
    }
}
