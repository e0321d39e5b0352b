package com.appsflyer.deeplink;

/**
 * Stand-in for AppsFlyer's deep link callback.
 */
public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
