/*
 * Enumerates promo code button locations, each carrying the string its ButtonLocation event
 * property returns.
 */
package ru.telvolin.books.metrics.events.common.category.promocode.constants

import ru.telvolin.books.metrics.events.common.constants.ButtonLocation

enum class PromoCodeButtonLocation(override val event: String) : ButtonLocation {
    Kartochka("kartochka"),
    Profil("profil"),
    ClientOffer("client_offer")
}
