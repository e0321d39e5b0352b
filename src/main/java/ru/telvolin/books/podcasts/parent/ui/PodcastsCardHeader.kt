/*
 * Builds the top header of a podcast card in Compose as one column: a badge strip, the cover, an
 * "unavailable" badge when needed, the title, the authors and a row of details. Every value comes
 * from a PodcastsCardUiEntity, and the cover image comes from the caller's imageLoader.
 * PodcastsCardHeader lays out the column, and the private BadgeBlock draws the strip above the
 * cover with style colours or theme fallbacks. The only callback is onAuthorsClick, which fires
 * when the authors line is tapped.
 */
package ru.telvolin.books.podcasts.parent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.podcasts.R as PodcastsR
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiEntity
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.Badge
import ru.telvolin.books.ui.compose.carousel.cover.BadgeAccess
import ru.telvolin.books.ui.compose.carousel.cover.video.VideoCover
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.badges.AccessBadgeUiEntity
import ru.telvolin.books.ui.compose.entity.badges.BadgeIconUiEntity
import ru.telvolin.books.ui.compose.entity.badges.BadgeTypeUiEntity
import ru.telvolin.books.ui.compose.entity.skins.SkinUI
import ru.telvolin.books.ui.compose.entity.skins.SkinsUI
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.invisible
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.utils.noRippleClickable
import ru.telvolin.books.ui.compose.utils.UiText

@Composable
internal fun PodcastsCardHeader(
    card: PodcastsCardUiEntity,
    onAuthorsClick: () -> Unit,
    imageLoader: @Composable (String) -> LoadingPainter,
) {
    // The loader runs on every recomposition with the card's imageUrl. Its result gives the
    // painter for the cover and whether the placeholder should show.
    val preview = imageLoader(card.imageUrl)
    val theme = LibraryTheme
    // The same shape is used for the shadow and the placeholder, so both match the outline of the
    // cover.
    val shape = theme.shapes.audioCoverShape

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // BadgeBlock is always composed, even when the badge name is empty; the empty case is only
        // handed to invisible. Its 12dp spacer is emitted into this column either way, so the
        // space above the cover stays the same.
        BadgeBlock(modifier = Modifier
            .invisible(card.badges.name.isEmpty())
            .align(Alignment.CenterHorizontally), entity = card)
        // The placeholder size of 190dp matches the cover's size, so the loading shape covers
        // exactly the area the image will take.
        VideoCover(
            modifier = Modifier
                .size(190.dp)
                .mtsShadow(8.dp, shape)
                .defaultPlaceHolder(
                    visible = preview.isNeedPlaceholder(),
                    shape = shape,
                    width = 190.dp,
                    height = 190.dp,
                )
                .align(Alignment.CenterHorizontally),
            liveImageUrl = card.liveImageUrl,
            loading = preview.painter,
            contentType = ContentTypeUIEntity.PODCAST,
            isAvailable = card.isAvailable,
        )
        // When the card is unavailable, a 20dp gap and an access badge are added under the cover.
        // The same skin is given for light and dark, so the badge looks the same in both.
        if (!card.isAvailable) {
            Spacer(modifier = Modifier.height(20.dp))
            BadgeAccess(
                Modifier.align(Alignment.CenterHorizontally),
                AccessBadgeUiEntity(
                    type = BadgeTypeUiEntity.UNAVAILABLE,
                    icon = BadgeIconUiEntity.EMPTY,
                    text = stringResource(R.string.unavailable_badge_title),
                    SkinsUI(
                        light = SkinUI(
                            firstColor = theme.colors.iconTertiary,
                            secondColor = theme.colors.greyscale0,
                        ),
                        dark = SkinUI(
                            firstColor = theme.colors.iconTertiary,
                            secondColor = theme.colors.greyscale0,
                        ),
                    ),
                ),
                theme.typography.p4MediumComp,
            )
        }
        // byDevice chooses between two paddings: 20dp or 86dp on each side, with 20dp on top in
        // both cases.
        Text(
            modifier = Modifier
                .padding(byDevice(
                    PaddingValues(start = 20.dp, top = 20.dp, end = 20.dp),
                    PaddingValues(start = 86.dp, top = 20.dp, end = 86.dp),
                ))
                .fillMaxWidth(),
            text = card.title,
            color = theme.colors.textHeadline,
            style = theme.typography.h4Wide,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // With no authors, both the link and the 8dp spacer after it are left out, so the title
        // sits 8dp above the details row.
        if (card.authors.isNotEmpty()) {
            // Author titles are joined with a comma and a space; for example, "A" and "B" become
            // "A, B". The line is cut with an ellipsis after one line.
            val authors = card.authors.joinToString(", ") { it.title }

            Text(
                modifier = Modifier
                    .padding(byDevice(
                        PaddingValues(horizontal = 20.dp),
                        PaddingValues(horizontal = 86.dp),
                    ))
                    .fillMaxWidth()
                    .noRippleClickable(onClick = onAuthorsClick),
                    text = authors,
                    color = theme.colors.textPrimaryLink,
                    style = theme.typography.p3RegularComp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Details are shown in order as rating, episode count and age limit. A dot follows the
        // rating and one follows the episode count. The age limit is always shown last, so the row
        // never ends with a dot.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The rating is hidden when it is 0 or below, or when the card is unavailable.
            // Float.toString shows 4f as "4.0" and 4.5f as "4.5".
            if (card.rating > 0f && card.isAvailable) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_star_tiny_yellow),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = theme.colors.accentWarning,
                )
                Text(
                    text = card.rating.toString(),
                    color = theme.colors.textSecondary,
                    style = theme.typography.p4RegularComp,
                    textAlign = TextAlign.Center,
                )
                Box(
                    modifier = Modifier
                        .size(2.dp)
                        .clip(CircleShape)
                        .background(theme.colors.iconSecondary)
                        .align(Alignment.CenterVertically),
                )
            }
            // With a count of 0 or less, this text and its dot are left out. Otherwise the plural
            // resource picks the word form from episodeCount.
            if (card.episodeCount > 0) {
                val episodeCount = UiText.PluralsText(
                    PodcastsR.plurals.episodes_plural,
                    card.episodeCount,
                )

                Text(
                    text = episodeCount.asString(),
                    color = theme.colors.textSecondary,
                    style = theme.typography.p4RegularComp,
                    textAlign = TextAlign.Center,
                )
                Box(
                    modifier = Modifier
                        .size(2.dp)
                        .clip(CircleShape)
                        .background(theme.colors.iconSecondary)
                        .align(Alignment.CenterVertically),
                )
            }
            // The age limit is put into a string resource and has no condition, so it is the one
            // part of the row that always appears.
            Text(
                text = UiText.ResourceText(
                    PodcastsR.string.podcasts_header_episode_age_limit,
                    card.ageLimit
                ).asString(),
                color = theme.colors.textSecondary,
                style = theme.typography.p4RegularComp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun BadgeBlock(
    modifier: Modifier = Modifier,
    entity: PodcastsCardUiEntity,
) {
    // Only the top corners are rounded, so the badge has a flat bottom edge where it meets the
    // cover below.
    val topRoundedShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    // This spacer does not take the passed modifier, so it stays visible and keeps its height even
    // when the badge is made invisible.
    Spacer(modifier = Modifier.height(12.dp))
    // When the entity has no styles, the theme's greyscale colours are used: greyscale600 for the
    // background and greyscale0 for the text.
    val backgroundColor = entity.badges.styles?.toFirstColor() ?: LibraryTheme.colors.greyscale600
    val textColor = entity.badges.styles?.toSecondColor() ?: LibraryTheme.colors.greyscale0

    // The badge is 24dp high and between 56dp and 150dp wide, whatever the length of the name.
    Badge(
        text = entity.badges.name,
        modifier = modifier
            .height(24.dp)
            .widthIn(min = 56.dp, max = 150.dp)
            .background(backgroundColor, topRoundedShape),
        textColor = textColor,
    )
}
