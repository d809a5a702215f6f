// Stand-in for the Facebook Audience Network settings: no ad network is contacted, so the options
// are taken and dropped.
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
