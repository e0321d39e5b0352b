/*
 * Holds one image's URLs at five sizes, stored as columns of the entity that embeds it.
 */
package ru.telvolin.books.room.entities.offline.base

import ru.telvolin.books.room.entities.LocalEntity

class ImageUrlEntity(
    val extraSmall: String,
    val small: String,
    val middle: String,
    val large: String,
    val extraLarge: String,
) : LocalEntity
