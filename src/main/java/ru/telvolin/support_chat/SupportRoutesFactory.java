package ru.telvolin.support_chat;

import kotlin.collections.CollectionsKt;

public final class SupportRoutesFactory {
    /**
     * Empty feature group shared by every service except CHAT.
     */
    public final AuthFeatureGroup defaultRoute = new AuthFeatureGroup(CollectionsKt.emptyList());

    public final ServiceRoutesList buildRoutes() {
        // Only CHAT gets features, namely SEND_FILE, SEND_LOGS and SEND_MESSAGE, each created with
        // true. The list order is SUPPORT, CHAT, APPEALS, CALLS.
        return new ServiceRoutesList(CollectionsKt.listOf(new ServiceWithFeatures(ServiceName.SUPPORT, this.defaultRoute), new ServiceWithFeatures(ServiceName.CHAT, new AuthFeatureGroup(CollectionsKt.listOf(new AuthFeature(ChatFeature.SEND_FILE, true), new AuthFeature(ChatFeature.SEND_LOGS, true), new AuthFeature(ChatFeature.SEND_MESSAGE, true)))), new ServiceWithFeatures(ServiceName.APPEALS, this.defaultRoute), new ServiceWithFeatures(ServiceName.CALLS, this.defaultRoute)));
    }
}
