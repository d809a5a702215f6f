/*
 * Lists hosts by name, each with a button that opens PLActivity with the host's link as the "link"
 * extra. Only the button reacts to taps, not the whole row. A MAX interstitial may come first. The
 * adapter reads the ads flag once, starts the AppLovin SDK when the "hosts_inter" model is active,
 * and creates and loads the interstitial in the SDK callback. Each tap checks the stored attempt
 * counters, then either shows the ready ad and leaves navigation to the listener or opens
 * PLActivity straight away.
 */
package solvarel.fabina.app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import solvarel.fabina.app.R;
import solvarel.fabina.app.extras.Constants;
import solvarel.fabina.app.models.AdModel;
import solvarel.fabina.app.models.HostItem;
import solvarel.fabina.app.ui.PLActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.safedk.android.utils.Logger;

import java.util.List;

public class HostsAdapter extends RecyclerView.Adapter<HostsAdapter.ViewHolder> {

    private final List<HostItem> hosts_list;
    private final Activity activity;

    //Declaracion de SharedPreferences
    private final SharedPreferences configsPref;

    //Declaracion de datos de MAX ADS

    private AdModel hosts_inter;
    /**
     * Set only inside the initialization callback, so it is null before that and whenever ads are
     * off or inactive; the click checks for null before using it.
     */
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * A missing "ads_allowed" key reads as false, which keeps every host tap on direct navigation.
     */
    private final boolean ads_allowed;

    public HostsAdapter(Activity activity, List<HostItem> hosts_list) {
        this.activity = activity;
        this.hosts_list = hosts_list;

        //Inicializacion de SharedPreferences
        configsPref = activity.getSharedPreferences("configsPref", Activity.MODE_PRIVATE);
        ads_allowed = configsPref.getBoolean("ads_allowed", false);

        //Inicializacion de MAX ADS

        InitMAXADS();
    }

    /**
     * The SDK starts only when both the preference and the model allow it; hosts_inter stays null
     * when ads are disallowed.
     */
    private void InitMAXADS() {

        if (ads_allowed) {

            hosts_inter = Constants.getAdModel(activity, "hosts_inter");

            if (hosts_inter.isActive()) {

                AdSettings.setDataProcessingOptions(new String[] {});
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.initializeSdk(activity, configuration -> {

                    maxInterstitialAd = new MaxInterstitialAd(hosts_inter.getValue(), activity);
                    maxInterstitialAd.loadAd();

                });
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.host_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        HostItem host = hosts_list.get(position);
        String name = host.getName();
        final String link = host.getLink();

        holder.host_name.setText(name);

        // Bound to host_ver, not itemView; each bind replaces the listener so the captured link
        // matches this row.
        holder.host_ver.setOnClickListener(
                view -> {

                    //Aumentar cantidad de intentos
                    Constants.IncreaseAttemptNumber(activity);
                    int ad_counter = configsPref.getInt("ad_counter", 0);
                    // Both counters are read after Constants.IncreaseAttemptNumber runs and are
                    // compared below. With ad_counter 2, a tap that leaves ad_attempt at 1 opens
                    // the link directly and one that reaches 2 shows a ready ad; with both keys
                    // unset, 0 >= 0 holds on every tap.
                    int ad_attempt = configsPref.getInt("ad_attempt", 0);

                    //Mostrar Anuncio a X Intento
                    if (ads_allowed && hosts_inter != null &&
                            maxInterstitialAd != null &&
                            hosts_inter.isActive() &&
                            maxInterstitialAd.isReady() &&
                            ad_attempt >= ad_counter) {

                        // The listener carries the link so that navigation after the ad uses the
                        // host that was tapped; a later ad tap replaces it.
                        MaxInterstitialListener maxInterstitialListener = new MaxInterstitialListener(link);
                        maxInterstitialAd.setListener(maxInterstitialListener);
                        // While the ad is up, nothing navigates until it closes (or fails to show).
                        maxInterstitialAd.showAd(hosts_inter.getValue());

                        //Restaurar la cantidad de intentos
                        Constants.ResetAttemptNumber(activity);
                    } else {
                        // Also taken when the interstitial was created but has not finished
                        // loading.
                        NextActivity(link);
                    }

                });
    }

    private void NextActivity(String link) {

        Intent intent = new Intent(activity, PLActivity.class);
        intent.putExtra("link", link);
        safedk_startActivity(activity, intent);
    }

    @Override
    public int getItemCount() {
        return hosts_list.size();
    }

    /**
     * Logs a fixed debug line through the SafeDK Logger and starts the activity unless the intent
     * is null.
     */
    public static void safedk_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView host_name;
        private final Button host_ver;

        ViewHolder(View itemView) {
            super(itemView);

            host_name = itemView.findViewById(R.id.host_name);
            host_ver = itemView.findViewById(R.id.host_ver);

        }
    }

    /**
     * An inner class with access to the adapter's interstitial and NextActivity; it acts only when
     * the ad is hidden or fails to display.
     */
    private class MaxInterstitialListener implements MaxAdListener {
        private final String link;

        MaxInterstitialListener(String link) {
            this.link = link;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {}

        @Override
        public void onAdDisplayed(MaxAd ad) {}

        @Override
        public void onAdHidden(MaxAd ad) {
            // Reloading before navigating lets the next tap that meets the threshold find a ready
            // ad.
            maxInterstitialAd.loadAd();
            NextActivity(link);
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
