/*
 * Shows the same episode sheet in a tablet layout, but at a fixed width taken from the screen size
 * instead of filling the width. The width is remembered per configuration, the list spans the full
 * width and centres the narrower sheet, and every other argument passes straight through to
 * podcastEpisodeSheet.
 */
package ru.telvolin.books.podcasts.episode

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.podcasts.episode.entity.PodcastEpisodeUiEntity
import ru.telvolin.books.podcasts.episode.ui.podcastEpisodeSheet
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Composable
internal fun PodcastEpisodeCardTablet(
    data: PodcastEpisodeUiEntity,
    isPlaceholder: Boolean,
    absorber: GlideRequestsAbsorber,
    imageLoader: @Composable (String) -> LoadingPainter,
    iconsLoader: @Composable (String, IconBlockType) -> LoadingPainter,
    onListenClick: () -> Unit,
    onPodcastClick: () -> Unit,
    onWishClick: (Boolean) -> Unit,
) {
    // Because remember is keyed on this configuration, the width is computed again when the
    // configuration changes, such as on rotation.
    val configuration = LocalConfiguration.current
    // Sheet width: the shorter screen side minus 240dp
    val elementWidth = remember(configuration) {
        val screenWidth = configuration.screenWidthDp
        val screenHeight = configuration.screenHeightDp
        // A 1280x800dp landscape screen gives 800 - 240 = 560dp; in portrait (800x1280) the else
        // branch also gives 560dp, so the width stays the same across orientations, and equal
        // sides take the else branch.
        if (screenWidth > screenHeight) {
            screenHeight.dp - 240.dp
        } else {
            screenWidth.dp - 240.dp
        }
    }
    // The list fills the width so that CenterHorizontally centres the fixed-width sheet on screen.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .absorbGlideRequests(absorber),
        contentPadding = PaddingValues(top = 32.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        podcastEpisodeSheet(
            modifier = Modifier.width(elementWidth),
            data = data,
            isPlaceholder = isPlaceholder,
            imageLoader = imageLoader,
            iconsLoader = iconsLoader,
            onListenClick = onListenClick,
            onPodcastClick = onPodcastClick,
            onWishClick = onWishClick
        )
    }
}
