package ru.telvolin.books.feed.ui.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.compose.widget.BannerKupala

/**
 * Adds exactly one lazy-list item holding the banner, inset 20dp on both horizontal sides.
 */
internal val pagingStateBanner: LazyListScope.() -> Unit = {
    item {
        BannerKupala(
            modifier = Modifier.padding(horizontal = 20.dp),
        )
    }
}
