/*
 * Cover-card results, either a fixed loading Placeholder or a Data instance built from real
 * content. Both implement ResultCover, so UI code can render them the same way.
 */
package ru.telvolin.books.ui.compose.entity.card

import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.utils.UiText

sealed class ResultCoverUIEntity : CommonResult(), ResultCover {

    /**
     * Stands in while loading: count 0, empty title, a no-op click-all callback and category BOOK.
     */
    object Placeholder : ResultCoverUIEntity() {
        override val totalCount: Int = 0
        /**
         * A getter rather than a stored value, so each read builds a fresh list of five
         * placeholder cards.
         */
        override val list: List<ContentCardHorizontalUIEntity>
            get() = listOf(
                ContentCardHorizontalUIEntity.Placeholder(),
                ContentCardHorizontalUIEntity.Placeholder(),
                ContentCardHorizontalUIEntity.Placeholder(),
                ContentCardHorizontalUIEntity.Placeholder(),
                ContentCardHorizontalUIEntity.Placeholder()
            )
        override val onClickAll: (String) -> Unit
            get() = {}
        override val title: UiText
            get() = UiText.empty
        override val category: CategoryTypeCard
            get() = CategoryTypeCard.BOOK
    }

    /**
     * totalCount and list default to 0 and empty. categoryContentType records which content kind
     * the items hold, apart from the card category.
     */
    data class Data(
        override val totalCount: Int = 0,
        override val list: List<ContentCardHorizontalUIEntity> = emptyList(),
        val isPlaceholder: Boolean = false,
        override val category: CategoryTypeCard,
        val categoryContentType: CategoryContentTypeCard,
        override val onClickAll: (String) -> Unit,
        override val title: UiText
    ) : ResultCoverUIEntity()
}
