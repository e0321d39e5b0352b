/*
 * Fixed button-location codes for subscription events; the event string of each entry is the value
 * that gets reported.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants

import ru.telvolin.books.metrics.events.common.constants.ButtonLocation

enum class SubscriptionButtonLocation(
    override val event: String
) : ButtonLocation {
    VseVariantiPriobreteniya("vse_varianty_priobrtenia"),
    OformitPodpisku("oformit_podpisku"),
    /**
     * Unlike the other entries, this string joins its words with slashes instead of forming one
     * underscore-joined phrase.
     */
    PoPodpiske("chitat/poluchit/smenit"),
    PoluchitPolnyDostup("poluchit_polnyi_dostup"),
    PoluchitDostup("poluchit_dostup"),
    SkachatPoluchitPolnyDostup("skachat_poluchit_polnyi_dostup"),
    Mif("mif")
}
