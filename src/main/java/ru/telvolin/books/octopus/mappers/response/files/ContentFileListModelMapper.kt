/*
 * Converts a network content-file list into its shared model. The preview entry is always present,
 * with a placeholder used in its place, while full entries drop any item that lacks a file id.
 */
package ru.telvolin.books.octopus.mappers.response.files

import ru.telvolin.books.octopus.entity.response.files.ContentFileListModelKmm
import ru.telvolin.books.octopus.entity.response.files.ContentFileModelKmm
import ru.telvolin.books.octopus.network.entity.response.files.ContentFileListModelNet
import ru.telvolin.books.octopus.network.entity.response.files.ContentFileModelNet

fun ContentFileListModelNet.toKmm(): ContentFileListModelKmm {
    // Fallback preview item when none was returned or it has no file id
    val previewItem = previewItem?.toKmm() ?: ContentFileModelKmm(fileId = -1, seconds = 0, fileSize = 0L)
    // Items that map to null are dropped, so full can be shorter than the network list.
    val fullItems = fullItems?.mapNotNull { it.toKmm() } ?: emptyList()
    return ContentFileListModelKmm(
        preview = previewItem,
        full = fullItems
    )
}

fun ContentFileModelNet.toKmm(): ContentFileModelKmm? {
    val fileId = fileId ?: return null
    val seconds = seconds ?: 0
    // A missing size becomes -1 here, while the placeholder preview uses 0.
    val fileSize = fileSize ?: -1L
    return ContentFileModelKmm(
        fileId = fileId,
        seconds = seconds,
        fileSize = fileSize
    )
}
