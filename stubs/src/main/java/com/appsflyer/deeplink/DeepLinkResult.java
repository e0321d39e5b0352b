package com.appsflyer.deeplink;

/**
 * Stand-in for AppsFlyer's deep link answer: the link, or none when it was not found.
 */
public final class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    private final DeepLink deepLink;
    private final Status status;

    public DeepLinkResult(DeepLink deepLink, Status status) {
        this.deepLink = deepLink;
        this.status = status;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public Status getStatus() {
        return status;
    }
}
