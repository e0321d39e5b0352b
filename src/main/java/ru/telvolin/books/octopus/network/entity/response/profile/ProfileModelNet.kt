/*
 * Serializable profile data; null defaults let missing keys decode without failing.
 */
package ru.telvolin.books.octopus.network.entity.response.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProfileModelNet(
    val msisdn: Long? = null,
    val alias: String? = null,
    val avatar: String? = null,
)
