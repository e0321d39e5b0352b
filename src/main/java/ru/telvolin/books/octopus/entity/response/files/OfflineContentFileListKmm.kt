/*
 * Attaches an integer id to a set of preview and full files.
 */
package ru.telvolin.books.octopus.entity.response.files

data class OfflineContentFileListKmm(
    val id: Int,
    val fileList: ContentFileListModelKmm,
)
