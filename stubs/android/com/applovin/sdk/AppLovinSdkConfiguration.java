// Stand-in for the AppLovin SDK's configuration, handed to SdkInitializationListener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
