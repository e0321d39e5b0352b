/*
 * Serializable response model that pairs a package identifier with a URL.
 */
package ru.telvolin.books.octopus.network.entity.response.settings

import kotlinx.serialization.Serializable

@Serializable
data class StoreInfoNet(val packageId: String, val url: String)
