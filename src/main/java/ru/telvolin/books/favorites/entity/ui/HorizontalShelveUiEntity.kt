package ru.telvolin.books.favorites.entity.ui

import ru.telvolin.books.entity.pojo.book.ImageState
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.utils.UiPainter

sealed class HorizontalShelveUiEntity: HorizontalShelve {
    data class Data(
        override val bookCount: Int,
        override val list: List<HorizontalShelveBook>,
        override val painter: UiPainter,
        override val onAllClick: () -> Unit
    ): HorizontalShelveUiEntity()
    /**
     * No books, but painter and onAllClick stay caller-supplied, so both remain usable.
     */
    data class Empty(
        override val painter: UiPainter,
        override val onAllClick: () -> Unit
    ): HorizontalShelveUiEntity(){
        override val bookCount: Int = 0
        override val list: List<HorizontalShelveBook> = emptyList()
    }
    /**
     * Built once on first access and shared: 15 identical loading items, an empty painter and
     * no-op clicks.
     */
    object Placeholder: HorizontalShelveUiEntity(){
        override val bookCount: Int = 100
        override val painter: UiPainter = UiPainter.empty
        override val list: List<HorizontalShelveBook> = MutableList(15) {
            object : HorizontalShelveBook {
                override val isPurchased: Boolean = false
                override val isWished: Boolean = false
                override val contentType: ContentTypeUIEntity = ContentTypeUIEntity.BOOK
                /**
                 * Narrowed to ImageState.Loading, a covariant override of the ImageState property.
                 */
                override val coverState: ImageState.Loading = ImageState.Loading()
                override val imageUrl: String = ""
                override val onItemClick: () -> Unit = {}
                override val isAvailable: Boolean = true
            }
        }
        override val onAllClick: () -> Unit = {}
    }

    /**
     * True only for the Placeholder object; Data and Empty report false.
     */
    override val isPlaceholder: Boolean
        get() = this is Placeholder
}
