/*
 * Holds one composable lazy-list item lambda. It draws HolderMyContentCardVertical with the
 * Placeholder entity and an image loader that always returns errorLoadingPainter.
 */
package ru.telvolin.books.ui.compose.carousel.vertical

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.telvolin.books.ui.compose.entity.VerticalMyCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.errorLoadingPainter

internal object ComposableSingletons {
    /**
     * The lambda is stored once in an object-level var, so every caller that uses it gets the same
     * instance.
     */
    internal object CatalogMyVerticalKt {
        // NOTE элемент списка с карточкой-заглушкой и картинкой ошибки загрузки
        internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
            HolderMyContentCardVertical(
                data = VerticalMyCatalogUIEntity.Placeholder, loadImage = { errorLoadingPainter }
            )
        }
    }
}
