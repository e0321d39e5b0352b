/*
 * Story colour pair; both colours default to null, so StorySkinModelKmm() builds an empty skin.
 */
package ru.telvolin.books.octopus.entity.response.feed.skins

data class StorySkinModelKmm(
    val textColor: String? = null,
    val backgroundColor: String? = null
) {
}
