package ru.telvolin.books.feed.ui.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.feed.entity.MainBannerData
import ru.telvolin.books.feed.ui.widget.FreeBookBannerWidget

internal class FreeBookBannerItem(
    private val mainBannerData: MainBannerData,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // mainBannerData must be MainBannerData.EndFreeBooks; any other subtype throws
        // ClassCastException here during composition.
        FreeBookBannerWidget(
            modifier = Modifier.padding(horizontal = 20.dp),
            freeBooksText = (mainBannerData as MainBannerData.EndFreeBooks).text,
            onCloseClick = (mainBannerData as MainBannerData.EndFreeBooks).onCloseClick
        )
    }
}
