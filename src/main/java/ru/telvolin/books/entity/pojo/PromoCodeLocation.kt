/*
 * Serializable set of promo code locations: MultiCard, Profile or ClientOffer.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

enum class PromoCodeLocation : Serializable {
    MultiCard,
    Profile,
    ClientOffer
}
