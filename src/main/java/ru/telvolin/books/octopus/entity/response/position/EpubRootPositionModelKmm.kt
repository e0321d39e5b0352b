/*
 * Locates a point as a root index plus an offset, both plain integers.
 */
package ru.telvolin.books.octopus.entity.response.position

data class EpubRootPositionModelKmm(
    val rootIndex: Int,
    val offset: Int
)
