/*
 * Holds two composable item bodies for a lazy list in the tablet search results, and both show
 * placeholder content instead of real data.
 */
package ru.telvolin.books.search.state.tablet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.search.state.BlockDataPlaceHolder
import ru.telvolin.books.search.widget.result.ChipFlowWidget
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.removeTapGestures

/**
 * Because these are vals in an object, each lambda is created once and the same instance is reused
 * on every composition. The first body stacks three pieces: a 12dp strip in backgroundPrimary with
 * tap gestures removed, a ChipFlowWidget in placeholder mode with null data, and a 28dp gap. The
 * second body only shows BlockDataPlaceHolder.
 */
object ResultSearchWindowTabletSingletons {
    // region Переменные с лямбдами
    /**
     * Лямбда для рендера спейса сверху-снизу блока фильтра
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda1: @Composable (LazyItemScope.() -> Unit) =
        {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LibraryTheme.colors.backgroundPrimary)
                    .height(12.dp)
                    .removeTapGestures()
            )
            ChipFlowWidget(
                modifier = Modifier
                    .fillMaxWidth(),
                null,
                isPlaceHolder = true
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(28.dp)
            )
        }

    /**
     * Лямбда с блоком заглушки данных
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda2: @Composable (LazyItemScope.() -> Unit) =
        {
            BlockDataPlaceHolder()
        }
    // endregion
}
