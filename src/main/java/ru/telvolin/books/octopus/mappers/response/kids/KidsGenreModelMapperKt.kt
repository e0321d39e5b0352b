/*
 * Maps a kids genre, which is dropped only when its id is missing. A missing name or emoji becomes
 * an empty string.
 */
package ru.telvolin.books.octopus.mappers.response.kids

import ru.telvolin.books.octopus.entity.response.kids.KidsGenreModelKmm
import ru.telvolin.books.octopus.network.entity.response.kids.KidsGenreModelNet

fun KidsGenreModelNet.toKmm(): KidsGenreModelKmm? {
    return this.id?.let { id ->
        KidsGenreModelKmm(
            id = id,
            name = this.name ?: "",
            emoji = this.emoji ?: ""
        )
    }
}
