/*
 * Draws the header of a podcast episode card as one centered column: an optional top badge, a
 * cover, the episode title, a tappable parent title, a metadata row and an action area.
 * card.isAvailable picks between two layouts. Available episodes may show a rating and get a
 * listen button. Unavailable ones get an access badge, a wish button and an information widget.
 * The header holds no state: it reads the card, loads its image through the supplied loader and
 * forwards taps to the three callbacks.
 */
package ru.telvolin.books.podcasts.episode.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.secondToMinutesFormat
import ru.telvolin.books.multicard.ui.multicard.header.AvailabilityInformationWidget
import ru.telvolin.books.podcasts.R
import ru.telvolin.books.podcasts.episode.entity.PodcastEpisodeUiEntity
import ru.telvolin.books.ui.compose.carousel.MAX_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.MIN_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.Badge
import ru.telvolin.books.ui.compose.carousel.ContentWishButton
import ru.telvolin.books.ui.compose.carousel.cover.BadgeAccess
import ru.telvolin.books.ui.compose.carousel.cover.video.VideoCover
import ru.telvolin.books.ui.compose.common.PrimaryButton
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
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.utils.noRippleClickable

@Composable
internal fun PodcastEpisodeCardHeader(
    modifier: Modifier,
    card: PodcastEpisodeUiEntity,
    isPlaceholder: Boolean,
    imageLoader: @Composable (String) -> LoadingPainter,
    onListenClick: () -> Unit,
    onPodcastClick: () -> Unit,
    onWishClick: (Boolean) -> Unit
) {
    // The loader runs on every composition. Its single result drives both the placeholder decision
    // and the painter given to the cover, so the two always reflect the same load.
    val image = imageLoader(card.imageUrl)
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A blank or whitespace-only badge name skips BadgeBlock entirely, which also drops the
        // 12dp spacer it emits above the badge.
        if (card.badge.name.isNotBlank()) {
            BadgeBlock(Modifier.align(Alignment.CenterHorizontally), card)
        }
        // The placeholder is given the same 152dp by 152dp size and the same shape as the shadow,
        // so it matches the cover's outline while the image is pending.
        VideoCover(
            modifier = Modifier.size(152.dp)
                .mtsShadow(8.dp, LibraryTheme.shapes.audioCoverShape)
                .defaultPlaceHolder(
                    image.isNeedPlaceholder(),
                    LibraryTheme.shapes.audioCoverShape,
                    152.dp,
                    152.dp
                ),
            liveImageUrl = card.liveImageUrl,
            loading = image.painter,
            isAvailable = card.isAvailable,
            contentType = ContentTypeUIEntity.PODCAST_EPISODE
        )
        if (!card.isAvailable) {
            Spacer(Modifier.height(20.dp))
            // This badge is built here rather than taken from the card. Both skins get the same
            // icon and text colors, so it looks the same whichever skin BadgeAccess uses.
            BadgeAccess(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                badge = AccessBadgeUiEntity(
                    BadgeTypeUiEntity.UNAVAILABLE,
                    BadgeIconUiEntity.EMPTY,
                    stringResource(ru.telvolin.books.ui.R.string.unavailable_badge_title),
                    SkinsUI(
                        SkinUI(
                            LibraryTheme.colors.iconTertiary,
                            LibraryTheme.colors.greyscale0,
                        ),
                        SkinUI(
                            LibraryTheme.colors.iconTertiary,
                            LibraryTheme.colors.greyscale0,
                        )
                    )
                ),
                textStyle = LibraryTheme.typography.p4MediumComp
            )
        }
        Spacer(Modifier.height(16.dp))
        // The 8dp top padding adds to the 16dp spacer above, giving 24dp between the cover or
        // badge and the title.
        Text(
            modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 0.dp)
                .fillMaxWidth(),
            text = card.title,
            color = LibraryTheme.colors.textHeadline,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h4Wide
        )
        Spacer(Modifier.height(4.dp))
        // Padding comes before fillMaxWidth and the click modifier, so the tappable area spans the
        // full width minus 20dp on each side, not just the text glyphs.
        Text(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp)
                .fillMaxWidth()
                .noRippleClickable { onPodcastClick() },
            text = card.parentTitle,
            color = LibraryTheme.colors.textPrimaryLink,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p3RegularComp
        )
        Spacer(Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both conditions must hold. A rating of exactly 0f counts as no rating, and
            // unavailable episodes never show one. The value is printed with Float.toString, so 4f
            // renders as "4.0" and 4.5f as "4.5".
            if (card.rating != 0f && card.isAvailable) {
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = ru.telvolin.books.ui.R.drawable.ic_star_tiny_yellow),
                    contentDescription = null,
                    tint = LibraryTheme.colors.accentWarning
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = card.rating.toString(),
                    color = LibraryTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = LibraryTheme.typography.p4RegularComp
                )
                Spacer(Modifier.width(4.dp))
                // This separator dot sits inside the rating branch. When the rating is hidden, the
                // row starts directly with the episode number and has no leading dot.
                Box(
                    Modifier
                        .size(2.dp)
                        .clip(CircleShape)
                        .background(LibraryTheme.colors.iconSecondary)
                        .align(Alignment.CenterVertically)
                )
                Spacer(Modifier.width(4.dp))
            }
            // The card's numberInParent is passed as the format argument of the string resource,
            // resolved in composition by asString.
            Text(
                text = UiText.ResourceText(
                    R.string.podcasts_header_episode_number_in_parent,
                    card.numberInParent
                ).asString(),
                color = LibraryTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p4RegularComp
            )
            Spacer(Modifier.width(4.dp))
            // This dot always separates the episode number from the duration, with 4dp spacers on
            // either side.
            Box(
                Modifier
                    .size(2.dp)
                    .clip(CircleShape)
                    .background(LibraryTheme.colors.iconSecondary)
                    .align(Alignment.CenterVertically)
            )
            Spacer(Modifier.width(4.dp))
            // The card's duration is converted by secondToMinutesFormat first, and that text is
            // inserted into the duration string resource.
            Text(
                text = UiText.ResourceText(
                    R.string.podcasts_header_episode_duration,
                    card.duration.secondToMinutesFormat()
                ).asString(),
                color = LibraryTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p4RegularComp
            )
        }
        Spacer(Modifier.height(16.dp))
        if (card.isAvailable) {
            // Width comes from the configuration's screen width in dp, not from the parent's
            // width. Padding is applied after the width, so the 20dp bottom gap lies inside that
            // width. While isPlaceholder is true, the button shows its loading state.
            PrimaryButton(
                modifier = Modifier
                    .width(LocalConfiguration.current.screenWidthDp.dp)
                    .padding(0.dp, 0.dp, 0.dp, 20.dp),
                text = stringResource(R.string.podcasts_listen_button),
                onClick = onListenClick,
                isLoading = isPlaceholder
            )
        } else {
            // The 8dp rounded clip comes after the padding, so it rounds the button area itself
            // and not the 20dp gap below it. All four text and icon colors use the same inverted
            // text color, so the added and not-added states differ only in what ContentWishButton
            // renders.
            ContentWishButton(
                modifier = Modifier.width(LocalConfiguration.current.screenWidthDp.dp)
                    .padding(0.dp, 0.dp, 0.dp, 20.dp)
                    .clip(RoundedCornerShape(8.dp)),
                wishState = card.wishState,
                onWishClick = onWishClick,
                background = LibraryTheme.colors.backgroundInverted,
                textColorNone = LibraryTheme.colors.textInverted,
                iconColorNone = LibraryTheme.colors.textInverted,
                textColorAdded = LibraryTheme.colors.textInverted,
                iconColorAdded = LibraryTheme.colors.textInverted,
                textStyle = LibraryTheme.typography.p3MediumComp
            )
            // Shown only for unavailable episodes, below the wish button and with the same
            // screen-wide width and 20dp bottom padding.
            AvailabilityInformationWidget(
                Modifier.width(LocalConfiguration.current.screenWidthDp.dp)
                    .padding(0.dp, 0.dp, 0.dp, 20.dp),
                text = UiText.ResourceText(R.string.podcast_unavailable_content_information_title)
            )
            // Only the unavailable layout gets this extra 20dp at the bottom.
            Spacer(Modifier.height(20.dp).fillMaxWidth())
        }
    }
}

/**
 * Emits a 12dp spacer and then the badge into the caller's Column, so the gap exists only when a
 * badge is drawn. The passed modifier applies to the badge alone, not to the spacer. Only the top
 * corners are rounded. The width is clamped between MIN_BADGE_WIDTH and MAX_BADGE_WIDTH, and the
 * height is fixed at 24dp.
 */
@Composable
private fun BadgeBlock(
    modifier: Modifier = Modifier,
    card: PodcastEpisodeUiEntity
) {
    Spacer(Modifier.height(12.dp))
    val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
    // When the badge has no styles, the background falls back to greyscale600 and the text to
    // greyscale0. Otherwise the first and second skin colors are used, respectively.
    val bgColor = card.badge.styles?.toFirstColor() ?: LibraryTheme.colors.greyscale600
    val textColor = card.badge.styles?.toSecondColor() ?: LibraryTheme.colors.greyscale0
    Badge(
        text = card.badge.name,
        modifier = modifier
            .height(24.dp)
            .widthIn(MIN_BADGE_WIDTH, MAX_BADGE_WIDTH)
            .background(bgColor, shape = shape),
        textColor = textColor
    )
}
