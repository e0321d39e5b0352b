/*
 * Shows a podcast episode card in a phone layout as a vertically scrolling lazy list with the
 * shared episode sheet as its content. The episode data, placeholder flag, painter loaders and
 * click callbacks pass unchanged to podcastEpisodeSheet, and the absorber is attached through the
 * list's modifier.
 */
package ru.telvolin.books.podcasts.episode

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.podcasts.episode.entity.PodcastEpisodeUiEntity
import ru.telvolin.books.podcasts.episode.ui.podcastEpisodeSheet
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Composable
internal fun PodcastEpisodeCardPhone(
    data: PodcastEpisodeUiEntity,
    isPlaceholder: Boolean,
    absorber: GlideRequestsAbsorber,
    imageLoader: @Composable (String) -> LoadingPainter,
    iconsLoader: @Composable (String, IconBlockType) -> LoadingPainter,
    onListenClick: () -> Unit,
    onPodcastClick: () -> Unit,
    onWishClick: (Boolean) -> Unit,
) {
    // The list adds 32dp above and 20dp below its content and centres items horizontally; unlike
    // the tablet card, the list gets no fillMaxWidth here.
    LazyColumn(
        modifier = Modifier.absorbGlideRequests(absorber),
        contentPadding = PaddingValues(top = 32.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The sheet fills the width minus 20dp on each side, so on a 360dp-wide screen it is 320dp
        // wide.
        podcastEpisodeSheet(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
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
