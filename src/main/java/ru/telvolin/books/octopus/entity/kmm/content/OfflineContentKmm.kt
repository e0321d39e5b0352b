/*
 * Cached content shape: rating, annotation and image, plus nullable year, parent link, position
 * and duration.
 */
package ru.telvolin.books.octopus.entity.kmm.content

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm

interface OfflineContentKmm : MediaContentWithAuthorsKmm {
    val stars: Float
    val annotation: String
    val writtenYear: Int?
    val parentId: Int?
    val numberInParent: Int?
    val duration: Int?
    val imageUrl: ImageUrlModelKmm
}
