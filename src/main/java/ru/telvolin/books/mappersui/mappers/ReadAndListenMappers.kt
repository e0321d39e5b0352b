/*
 * Wraps content with progress in an anonymous ReadBookWidgetData. Its property values are computed
 * once, when the object is created.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.ReadBookWidgetData

fun MyContentWithProgress.mapToReadBookWidgetData(
    fragment: Boolean,
    onMenuClick: () -> Unit,
    onItemClick: () -> Unit
): ReadBookWidgetData =
    object : ReadBookWidgetData {
        // The receiver is qualified because the object's own imageUrl, contentType and
        // readProgress would otherwise refer to themselves.
        override val imageUrl: String = this@mapToReadBookWidgetData.imageUrl.middle
        override val contentType: ContentTypeUIEntity =
            this@mapToReadBookWidgetData.contentType.toContentTypeUIEntity()
        override val readProgress: Float = this@mapToReadBookWidgetData.readProgress
        // Same availability rule as the carousel card: sellable, or isPurchased exactly true.
        override val isAvailable: Boolean =
            canSell || this@mapToReadBookWidgetData.access.isPurchased == true
        override val isFragment: Boolean = fragment
        override val onItemClick: () -> Unit = onItemClick
        override val onMenuClick: () -> Unit = onMenuClick
    }
