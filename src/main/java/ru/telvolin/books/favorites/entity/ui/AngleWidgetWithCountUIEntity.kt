/*
 * Extension functions that turn remote content, the user's own books and quote books into
 * AngleWidgetData. Each one maps every element to an anonymous BookCoverData, then wraps the list
 * with a count and a click handler in AngleWidgetWithCountUiEntity.Data.
 */
package ru.telvolin.books.favorites.entity.ui

import ru.telvolin.books.entity.pojo.book.ImageState
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.quotes.QuotesBook
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity

/**
 * bookCount defaults to the list size, but a caller may pass a different total.
 */
internal fun List<Content>.mapBookToAngleWidgetUiEntity(
    bookCount: Int = size,
    onClick: () -> Unit
): AngleWidgetData {
    // Remote covers take the middle-size image URL, with an empty imagePath and isLocalImage
    // false.
    val list = map {
        object : BookCoverData {
            private val id: Int = it.id
            override val contentType: ContentTypeUIEntity = it.contentType.toContentTypeUIEntity()
            override val imageUrl: String = it.imageUrl.middle
            override val imagePath = ""
            override var isLocalImage: Boolean = false
        }
    }
    return AngleWidgetWithCountUiEntity.Data(list, bookCount, onClick)
}

internal fun List<UserBook>.mapBookToOwnAngleWidgetUiEntity(
    bookCount: Int = size,
    onClick: () -> Unit
): AngleWidgetData {
    val list = this.map {
        object : BookCoverData {
            /**
             * Own files are always typed as BOOK and marked local, so the cover comes from
             * imagePath.
             */
            override val contentType: ContentTypeUIEntity = ContentTypeUIEntity.BOOK
            override val imageUrl: String = ""
            /**
             * A path is used only when the cover loaded successfully; any other coverState gives
             * an empty string.
             */
            override val imagePath = (it.coverState as? ImageState.Success)?.path.orEmpty()
            override val isLocalImage: Boolean = true
        }
    }
    return AngleWidgetWithCountUiEntity.Data(list, bookCount, onClick)
}

/**
 * The default count adds up quotes, not books, so two books with 3 and 4 quotes give 7 even though
 * the list holds two covers.
 */
internal fun List<QuotesBook>.mapQuoteToAngleWidgetUiEntity(
    quoteCount: Int = this.sumOf { it.quotes.size },
    onClick: () -> Unit
): AngleWidgetData {
    val list = this.map {
        object : BookCoverData {
            private val id: Int = it.id
            override val contentType = ContentTypeUIEntity.BOOK
            override val imageUrl: String = it.imageUrl.middle
            override val imagePath = ""
            override var isLocalImage: Boolean = false
        }
    }
    return AngleWidgetWithCountUiEntity.Data(list, quoteCount, onClick)
}
