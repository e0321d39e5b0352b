/*
 * Draws one compilation card for a carousel: a cropped cover image, a title and description block,
 * and a bottom row with a content-count chip, a share button and a wish toggle. The single
 * isPlaceholder flag on data drives the loading look: it turns on placeholder drawing for the
 * image, text and buttons and disables every click target. The card keeps no state of its own.
 * Clicks go out through the three callbacks, and the wish icon changes only when the caller passes
 * data with a new wishState.
 */
package ru.telvolin.books.compilation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.entity.changeWishState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.ChipWidget
import ru.telvolin.books.ui.compose.ui.IconWidget
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
internal fun CompilationCarouselItem(
    modifier: Modifier = Modifier,
    data: BaseCompilationUI,
    image: LoadingPainter,
    onClickItem: () -> Unit,
    onShareClick: () -> Unit,
    onWishClick: (Boolean) -> Unit,
) {
    // One shape is shared by the clip and the Surface, so the click ripple, background and border
    // all follow the same 16dp corners.
    val shape = RoundedCornerShape(16.dp)
    // The width is fixed at 308dp to match the image width. The height is only a minimum, so
    // longer text can make the card taller. The card click is disabled while it is a placeholder,
    // so a loading card cannot be opened.
    val containerModifier = modifier
        .width(308.dp)
        .heightIn(min = 325.dp)
        .clip(shape)
        .clickable(enabled = !data.isPlaceholder, onClick = onClickItem)
    Surface(
        modifier = containerModifier,
        shape = shape,
        color = LibraryTheme.colors.backgroundPrimaryElevated,
        border = BorderStroke(1.dp, LibraryTheme.colors.backgroundStroke)
    ) {
        // When the card has spare height, for example because of the 325dp minimum, SpaceBetween
        // keeps the image and text at the top and pushes the action row to the bottom.
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The image shows a placeholder when either the painter still needs one or the
                // whole card is a placeholder, so a real card with a loading cover still hides the
                // image.
                Image(
                    painter = image.painter,
                    modifier = Modifier
                        .width(308.dp)
                        .height(152.dp)
                        .defaultPlaceHolder(image.isNeedPlaceholder() || data.isPlaceholder),
                    contentDescription = data.title,
                    contentScale = ContentScale.Crop
                )

                CompilationTextWidget(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .defaultPlaceHolder(data.isPlaceholder),
                    title = data.title,
                    subTitle = data.description
                )
            }
            // Both icon buttons share this base, and each adds its own clickable after it.
            // Clipping before clickable keeps each ripple circular.
            val buttonModifier = Modifier
                .clip(CircleShape)
                .defaultPlaceHolder(data.isPlaceholder)

            Row(
                modifier = Modifier
                    .wrapContentSize(Alignment.BottomCenter)
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 11.dp,
                        bottom = 24.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The chip shows only for real data with at least one item. A count of 0 hides it.
                // A placeholder card still shows it, so the loading layout matches a filled card.
                ChipWidget(
                    text = data.toStringCount(LocalContext.current),
                    color = LibraryTheme.colors.textSecondary,
                    background = LibraryTheme.colors.backgroundSecondary,
                    isVisible = data.contentCount > 0 || data.isPlaceholder,
                    isPlaceHolder = data.isPlaceholder,
                )

                // The weighted spacer takes the leftover row width, which pushes the share and
                // wish buttons to the end.
                Spacer(modifier = Modifier.weight(1f))
                IconWidget(
                    resId = R.drawable.ui_ic_share,
                    modifier = buttonModifier
                        .clickable(
                            enabled = !data.isPlaceholder,
                            onClick = onShareClick,
                        ),
                    contentDescription = data.title
                )
                // While a wish change is IN_PROGRESS, a spinner takes the place of the wish
                // button, so there is nothing to tap until the state changes.
                when (data.wishState) {
                    WishUiState.IN_PROGRESS -> {
                        // A 24dp box minus 4dp padding on each side leaves a 16dp spinner.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(24.dp)
                                .padding(4.dp),
                            color = LibraryTheme.colors.iconPrimary,
                            strokeWidth = 2.5.dp,
                        )
                    }
                    else -> IconWidget(
                        resId = if (data.wishState == WishUiState.ADDED) {
                            // ADDED shows the minus icon, which offers removal.
                            R.drawable.ui_ic_wish_minus
                        } else {
                            // Every state other than ADDED and IN_PROGRESS shows the plus icon. On
                            // click, the current state and onWishClick are handed to
                            // changeWishState, which decides what Boolean is passed on.
                            R.drawable.ui_ic_wish_button_plus
                        },
                        modifier = buttonModifier.clickable(
                            enabled = !data.isPlaceholder,
                            onClick = {
                                data.wishState.changeWishState(onWishClick)
                            },
                        ),
                        contentDescription = data.title
                    )
                }
            }
        }
    }
}
