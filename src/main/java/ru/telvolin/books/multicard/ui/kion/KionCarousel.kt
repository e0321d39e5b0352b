/*
 * Renders a recommendation card with a logo, a one-line description and a horizontally scrolling
 * row of posters from a KionRecommendation. The caller supplies loadPainter, so image loading
 * happens outside this composable. Each poster's placeholder follows its own LoadingPainter, while
 * the logo and description follow the card-wide isLoading flag. One 8.dp rounded shape is shared
 * by the logo, the text and the poster placeholders.
 */
package ru.telvolin.books.multicard.ui.kion

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Poster size, used for both the image bounds and the placeholder dimensions, so the two stay in
 * step.
 */
private val MOVIE_WIDTH = 120.dp
private val MOVIE_HEIGHT = 170.dp

/**
 * Logo bounds, passed to both size() and the placeholder so they match.
 */
private val LOGO_WIDTH = 120.dp
private val LOGO_HEIGHT = 28.dp

/**
 * The card itself has no click handler; clicks come only from each poster's onClick.
 */
@Composable
internal fun KionCarousel(
    modifier: Modifier = Modifier,
    data: KionRecommendation,
    loadPainter: @Composable (String) -> LoadingPainter
) {
    // Corner radius for the logo, text and posters; the card background uses its own 24.dp radius.
    val shape = RoundedCornerShape(8.dp)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clipBackground(LibraryTheme.colors.backgroundSecondary, shape = RoundedCornerShape(24.dp))
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(R.drawable.kion_logo),
            null,
            modifier = Modifier
                .size(width = LOGO_WIDTH, height = LOGO_HEIGHT)
                .defaultPlaceHolder(
                    data.isLoading,
                    shape,
                    LOGO_WIDTH,
                    LOGO_HEIGHT
                )
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The description is cut to one line with an ellipsis, and its placeholder gets only a
        // width of 140.dp.
        Text(
            data.content.description,
            color = LibraryTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LibraryTheme.typography.p4MediumComp,
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .defaultPlaceHolder(
                    data.isLoading,
                    shape,
                    140.dp
                )
        )

        Spacer(modifier = Modifier.size(20.dp))

        // The 20.dp content padding lines the first and last posters up with the description's
        // side padding.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            val movies = data.content.items
            // No key is given, so items are keyed by position, and an empty list leaves the row
            // empty.
            items(movies) { movie ->
                val poster = loadPainter(movie.posterURL)
                // Clip comes before clickable so the click ripple keeps the rounded corners, and
                // Crop fills 120 by 170 dp by trimming images of other aspect ratios.
                Image(
                    painter = poster.painter,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(MOVIE_WIDTH, MOVIE_HEIGHT)
                        .clip(shape)
                        .clickable(onClick = movie.onClick)
                        .defaultPlaceHolder(
                            poster.isNeedPlaceholder(),
                            shape,
                            MOVIE_WIDTH,
                            MOVIE_HEIGHT
                        )
                )
            }
        }
    }
}
