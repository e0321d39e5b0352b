/*
 * Renders the end-of-free-books banner as a lazy list item, taking its text and close action from
 * the banner data it holds.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.telvolin.books.feed.entity.MainBannerData
import ru.telvolin.books.feed.ui.widget.FreeBookBannerWidget

/**
 * mainBannerData must be MainBannerData.EndFreeBooks; any other subtype makes invoke throw
 * ClassCastException when it casts for the text.
 */
class FreeBookBannerItem(
    private val horizontalPadding: Dp,
    private val mainBannerData: MainBannerData,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FreeBookBannerWidget(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            text = (mainBannerData as MainBannerData.EndFreeBooks).text,
            onCloseClick = mainBannerData.onCloseClick,
        )
    }
}
