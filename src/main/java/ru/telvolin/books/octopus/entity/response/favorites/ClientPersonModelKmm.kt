/*
 * An immutable person entry with a name, a book count, an image and its last update time.
 */
package ru.telvolin.books.octopus.entity.response.favorites

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm

/**
 * updatedTimestamp and updatedDateTime are stored separately, and nothing here keeps them
 * consistent.
 */
public class ClientPersonModelKmm(
    public val id: Int,
    public val name: String,
    public val updatedTimestamp: Long,
    public val updatedDateTime: String,
    public val booksCount: Int,
    public val imageUrl: ImageUrlModelKmm,
) {
}
