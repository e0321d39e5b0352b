package ru.telvolin.books.octopus.entity.response.cards.podcast

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm

/**
 * Связанный подкаст.
 */
public class EpisodeParentModelKmm(
    public val id: Int = 0,
    public val title: String = "",
    public val numberInParent: Int = 0,
    public val imageUrl: ImageUrlModelKmm = ImageUrlModelKmm()
)
