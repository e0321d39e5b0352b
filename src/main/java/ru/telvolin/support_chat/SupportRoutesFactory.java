/*
 * buildRoutes returns a ConfigData with four services: CHAT gets SEND_FILE, SEND_LOGS and
 * SEND_MESSAGE, each flagged true, while SUPPORT, APPEALS and CALLS share one empty defaultRoute
 * instance.
 */
package ru.telvolin.support_chat;

import kotlin.collections.CollectionsKt;

public final class SupportRoutesFactory {
    public final GroupWithFeatures defaultRoute = new GroupWithFeatures(CollectionsKt.emptyList());

    public final ConfigData buildRoutes() {
        return new ConfigData(CollectionsKt.listOf(new Service(ServiceName.SUPPORT, this.defaultRoute), new Service(ServiceName.CHAT, new GroupWithFeatures(CollectionsKt.listOf(new AuthFeature(ChatFeature.SEND_FILE, true), new AuthFeature(ChatFeature.SEND_LOGS, true), new AuthFeature(ChatFeature.SEND_MESSAGE, true)))), new Service(ServiceName.APPEALS, this.defaultRoute), new Service(ServiceName.CALLS, this.defaultRoute)));
    }
}
