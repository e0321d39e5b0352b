/*
 * Immutable value pairing a package identifier with a URL; both are required and non-null.
 */
package ru.telvolin.books.octopus.entity.response.common.settings

data class StoreInfoKmm(
    val packageId: String,
    val url: String,
)
