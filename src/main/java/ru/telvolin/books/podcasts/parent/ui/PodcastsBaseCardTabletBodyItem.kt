/*
 * Draws the tablet card body as a full-width column with a 12 dp shadow, top corners rounded by 20
 * dp and the modal background colour. Its only child is a 20 dp spacer, so unless the caller's
 * modifier sets a size, the column is 20 dp tall.
 */
package ru.telvolin.books.podcasts.parent.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.mtsShadow

@Composable
internal fun LazyItemScope.PodcastsBaseCardTabletBodyItem(modifier: Modifier) {
    // The caller's modifier comes first, so any size or padding it sets applies before the shadow
    // and background. The same top-rounded shape is passed to both helpers, so they share one
    // outline.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .mtsShadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .clipBackground(
                color = LibraryTheme.colors.backgroundModal,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
    }
}
