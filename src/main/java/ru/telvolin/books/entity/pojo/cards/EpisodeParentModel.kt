/*
 * Immutable serializable value holding a parent's id, title and image.
 */
package ru.telvolin.books.entity.pojo.cards

import java.io.Serializable

import ru.telvolin.books.entity.pojo.ImageUrlModel

data class EpisodeParentModel(
    val id: Int,
    val title: String,
    val imageUrl: ImageUrlModel
) : Serializable
