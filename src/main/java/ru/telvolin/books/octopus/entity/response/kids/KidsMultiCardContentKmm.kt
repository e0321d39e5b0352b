/*
 * Carries optional text book, audio book and comics variants, all defaulting to null, so any
 * combination may be set.
 */
package ru.telvolin.books.octopus.entity.response.kids

class KidsMultiCardContentKmm(
    val textBook: KidsTextBookModelKmm? = null,
    val audioBook: KidsAudioBookModelKmm? = null,
    val comics: KidsComicsModelKmm? = null
)
