/*
 * Premium fields decoded with kotlinx.serialization, all optional; a missing banner flag becomes
 * false, not null.
 */
package ru.telvolin.books.octopus.network.entity.response.login

import kotlinx.serialization.Serializable

@Serializable
data class PremiumNet(
    val type: String? = null,
    val link: String? = null,
    val isShowPremiumBanner: Boolean? = false
)
