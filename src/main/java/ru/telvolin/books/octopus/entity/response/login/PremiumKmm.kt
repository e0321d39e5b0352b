/*
 * Premium details in a login; their presence alone marks the user premium.
 */
package ru.telvolin.books.octopus.entity.response.login

data class PremiumKmm(
    val type: String,
    val link: String,
    val isShowPremiumBanner: Boolean,
)
