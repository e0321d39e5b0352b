/*
 * Pairs an id and image model with a name defaulting to empty; a plain class, so equality is by
 * reference.
 */
package ru.telvolin.books.octopus.entity.response.person

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm

class BasePersonModelKmm(
    val id: Int,
    val name: String = "",
    val imageUrl: ImageUrlModelKmm
)
