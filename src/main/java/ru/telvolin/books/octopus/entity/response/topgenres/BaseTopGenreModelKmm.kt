/*
 * Summary of one top genre, declared as a plain class, so equality is by reference and it has no
 * generated copy.
 */
package ru.telvolin.books.octopus.entity.response.topgenres

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm

class BaseTopGenreModelKmm(
    val id: Int,
    val backgroundColor: String?,
    val description: String,
    val name: String,
    val imageUrl: ImageUrlModelKmm,
)
