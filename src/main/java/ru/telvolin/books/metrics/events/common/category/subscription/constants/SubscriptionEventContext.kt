/*
 * Context codes for subscription events; several of these strings repeat values from
 * SubscriptionEventContent, but they belong to a separate EventContext type.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants

import ru.telvolin.books.metrics.events.common.constants.EventContext

enum class SubscriptionEventContext(
    override val event: String
) : EventContext {
    Kniga("knigi"),
    Audio("audio"),
    Pressa("pressa"),
    Uchebnik("uchebnik"),
    Summary("summary"),
    Manga("manga"),
    Webtoon("webtoon"),
    Comics("comics"),
    Podcast("podcast"),
    VypuskPodkasta("vypusk_podkasta"),
    Kartochka("kartochka"),
    CtaPolnyiDostup("cta_polnyi_dostup"),
    VKonceFragmenta("v_konce_fragmenta"),
    /**
     * The reported string is "priority", which is spelled differently from the constant name, so
     * look up analytics by the string.
     */
    Prioryti("priority"),
    Fragment("fragment"),
    ParallelnoeChtenie("parallelnoe_chtenie"),
    PoluchitKnigu("poluchit_knigu"),
    Lenta("lenta"),
    ClientOffer("client_offer"),
    UpravleniePodpiskami("upravlenie_podpiskami")
}
