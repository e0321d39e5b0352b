/*
 * Renders the Ivan Kupala banner as a lazy-list item. The banner gets the horizontal padding
 * passed in at construction.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.telvolin.books.ui.compose.widget.BannerKupala

/** Баннер Иван Купала */
class BannerKupalaItem(
    private val horizontalPadding: Dp,
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        // Only horizontal padding is set here, so vertical spacing is left to the banner and the
        // list around it.
        BannerKupala(modifier = Modifier.padding(horizontal = horizontalPadding))
    }
}
