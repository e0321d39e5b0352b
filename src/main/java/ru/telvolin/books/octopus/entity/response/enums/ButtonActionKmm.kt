/*
 * Enumerates button actions; each entry carries a camel-case string id that is spelled differently
 * from its upper-case name.
 */
package ru.telvolin.books.octopus.entity.response.enums

enum class ButtonActionKmm(val id: String) {
    PURCHASEBYMONEY("purchaseByMoney"),

    PURCHASEBYCOINS("purchaseByCoins"),

    OPENFRAGMENTCONTENT("openFragmentContent"),

    OPENCONTENT("openContent"),

    OPENOFFERS("openOffers"),

    LOGIN("login")
}
