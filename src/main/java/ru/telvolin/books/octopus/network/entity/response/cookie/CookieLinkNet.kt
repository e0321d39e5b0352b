/*
 * Deserialized response carrying one required url; decoding fails without it.
 */
package ru.telvolin.books.octopus.network.entity.response.cookie

import kotlinx.serialization.Serializable

@Serializable
class CookieLinkNet (val url: String)
