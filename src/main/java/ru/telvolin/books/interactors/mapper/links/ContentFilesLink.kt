/*
 * Turns a shared-module content file list into app links, giving each link its position through
 * the order argument, which defaults to 0.
 */
package ru.telvolin.books.interactors.mapper.links

import ru.telvolin.books.entity.pojo.ContentLink
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.octopus.entity.response.files.ContentFileListModelKmm
import ru.telvolin.books.octopus.entity.response.files.ContentFileModelKmm

fun ContentFileModelKmm.toAppData(order: Int = 0): Link = Link(
    order,
    fileId,
    fileSize,
    seconds
)

/**
 * The preview gets order 1 and full files get index plus one: three full files become 1, 2 and 3,
 * so the preview shares order 1 with the first full file.
 */
fun ContentFileListModelKmm.toAppData(): ContentLink = ContentLink(
    preview.toAppData(1),
    full.mapIndexed { index, link -> link.toAppData(index + 1) }
)
