/*
 * Immutable bundle of settings: button and message text, links, a OneSignal id, switches for the
 * app, button, ads, skipping and the after-intro step, a timer, the ad cap and a list of AdModel
 * entries. Values are fixed at construction and read only through getters.
 */
package solvarel.fabina.app.models;

import java.util.List;

public class IntroModel {
    private final String pn;
    private final String btn_label;
    private final String btn_link;
    private final String message;
    private final String home_link;
    private final String directorio_link;
    private final String oneSignal_id;
    private final boolean app_active;
    private final boolean btn_active;
    /**
     * AfterIntroActivity reads a configsPref key of this same name and loads no ad when it is
     * false or absent.
     */
    private final boolean ads_allowed;
    private final boolean btn_skip;
    private final boolean after_intro;
    /**
     * A configsPref key of this name sets, in milliseconds, how long AfterIntroActivity waits
     * before showing its button; when the key is absent the wait is 0.
     */
    private final int ui_timer;
    /**
     * The same name in configsPref caps ad_attempt: IncreaseAttemptNumber stops at it and
     * ResetAttemptNumber wraps back to 1 once it is reached.
     */
    private final int ad_counter;
    /**
     * Kept by reference. Constants.getAdModel reads single ads from the adsPref file by name
     * rather than from this list.
     */
    private final List<AdModel> ads;

    public IntroModel(String pn, String btn_label, String btn_link, String message, String home_link, String directorio_link, String oneSignal_id, boolean app_active, boolean btn_active, boolean ads_allowed, boolean btn_skip, boolean after_intro, int ui_timer, int ad_counter, List<AdModel> ads) {
        this.pn = pn;
        this.btn_label = btn_label;
        this.btn_link = btn_link;
        this.message = message;
        this.home_link = home_link;
        this.directorio_link = directorio_link;
        this.oneSignal_id = oneSignal_id;
        this.app_active = app_active;
        this.btn_active = btn_active;
        this.ads_allowed = ads_allowed;
        this.btn_skip = btn_skip;
        this.after_intro = after_intro;
        this.ui_timer = ui_timer;
        this.ad_counter = ad_counter;
        this.ads = ads;
    }

    public String getPn() {
        return pn;
    }

    public String getBtn_label() {
        return btn_label;
    }

    public String getBtn_link() {
        return btn_link;
    }

    public String getMessage() {
        return message;
    }

    public String getHome_link() {
        return home_link;
    }

    public String getDirectorio_link() {
        return directorio_link;
    }

    public String getOneSignal_id() {
        return oneSignal_id;
    }

    public boolean isApp_active() {
        return app_active;
    }

    public boolean isBtn_active() {
        return btn_active;
    }

    public boolean isAds_allowed() {
        return ads_allowed;
    }

    public boolean isBtn_skip() {
        return btn_skip;
    }

    public boolean isAfter_intro() {
        return after_intro;
    }

    public int getUi_timer() {
        return ui_timer;
    }

    public int getAd_counter() {
        return ad_counter;
    }

    public List<AdModel> getAds() {
        return ads;
    }

}
