// Stand-in for AppLovin MAX (not served): the configuration handed to the initialization callback.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
