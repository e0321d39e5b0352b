/*
 * Describes a publisher briefly by id, a name that defaults to empty, and a required image.
 */
package ru.telvolin.books.octopus.entity.response.cards.common

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm

class BasePublisherModelKmm(
    val id: Int,
    val name: String = "",
    val imageUrl: ImageUrlModelKmm,
)
