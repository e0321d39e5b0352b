/*
 * Builds the PDF reader's activity event screen, with a path made from the content id alone and
 * the content and origin container screen passed along.
 */
@file:JvmName("EventScreenKt")

package ru.telvolin.books.core.navigation.events

import ru.telvolin.books.entity.pojo.common.CommonContent
import ru.telvolin.clew.modo.android.activity.ContainerActivityScreen

fun PdfReaderEventScreen(content: CommonContent, origin: ContainerActivityScreen): ActivityContentEventualScreen {
    return ActivityContentEventualScreen(
        "/bookreader/pdf/${content.id}",
        content,
        origin
    )
}
