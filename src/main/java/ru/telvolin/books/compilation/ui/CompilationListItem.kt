/*
 * Renders one compilation card: a 152dp cropped cover image, the title and description text, then
 * a row with a content-count chip, a share icon and a wish toggle. The data's isPlaceholder flag
 * drives the whole card. While it is true, each element is drawn as a placeholder and no click
 * handlers are attached, so taps during loading do nothing. Taps are not handled here; they go up
 * through the three callbacks, and the caller must pass a new data value for a changed wish state
 * to show.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import ru.telvolin.books.ui.compose.utils.thenIf

@Composable
public fun CompilationListItem(
    data: BaseCompilationUI,
    image: LoadingPainter,
    modifier: Modifier,
    onClickItem: () -> Unit,
    onShareClick: () -> Unit,
    onWishClick: (Boolean) -> Unit,
) {
    // The caller's modifier comes first in the chain. The card-wide click is added only for real
    // data, so a placeholder card cannot open an item.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .thenIf(
                !data.isPlaceholder,
                Modifier.clickable(
                    onClick = onClickItem,
                )
            ),
        shape = RoundedCornerShape(16.dp),
        color = LibraryTheme.colors.backgroundPrimaryElevated,
        border = BorderStroke(1.dp, LibraryTheme.colors.backgroundStroke),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The cover shows a placeholder while either the painter still reports it needs one or
            // the whole item is a placeholder. Crop with a fixed height makes covers of any aspect
            // ratio fill the same box.
            Image(
                painter = image.painter,
                contentDescription = data.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(152.dp)
                    .defaultPlaceHolder((image.isNeedPlaceholder() || data.isPlaceholder)),
                contentScale = ContentScale.Crop,
            )
            CompilationTextWidget(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .defaultPlaceHolder(data.isPlaceholder),
                title = data.title,
                subTitle = data.description,
            )
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 11.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // For real data the chip is hidden when the count is zero (contentCount 0 with
                // isPlaceholder false means no chip). During loading it is shown as a placeholder
                // whatever the count is.
                ChipWidget(
                    text = data.toStringCount(LocalContext.current),
                    isVisible = data.contentCount > 0 || data.isPlaceholder,
                    isPlaceHolder = data.isPlaceholder,
                )
                // The weighted spacer takes all free width, pushing the share and wish icons to
                // the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Clipping comes before the placeholder and the click, so both the placeholder
                // shape and the touch area are circular.
                IconWidget(
                    resId = R.drawable.ui_ic_share,
                    modifier = Modifier
                        .clip(CircleShape)
                        .defaultPlaceHolder(data.isPlaceholder)
                        .thenIf(
                            !data.isPlaceholder,
                            Modifier.clickable(onClick = onShareClick)
                        ),
                    contentDescription = data.title
                )

                // While a wish request is IN_PROGRESS, a 24dp spinner replaces the icon. No wish
                // click can be issued until the state changes.
                when (data.wishState) {
                    WishUiState.IN_PROGRESS -> CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = LibraryTheme.colors.iconPrimary,
                        strokeWidth = 2.5.dp,
                    )

                    else -> {
                        // ADDED shows the minus icon; every other state reaching this branch shows
                        // the plus icon.
                        val iconId = if (data.wishState == WishUiState.ADDED) {
                            R.drawable.ui_ic_wish_minus
                        } else {
                            R.drawable.ui_ic_wish_button_plus
                        }
                        IconWidget(
                            resId = iconId,
                            modifier = Modifier
                                .clip(CircleShape)
                                .defaultPlaceHolder(data.isPlaceholder)
                                .thenIf(
                                    !data.isPlaceholder,
                                    Modifier.clickable {
                                        // The click does not call onWishClick directly. The
                                        // current state's changeWishState decides how the callback
                                        // is invoked.
                                        data.wishState.changeWishState(onWishClick)
                                    }
                                ),
                            contentDescription = data.title
                        )
                    }
                }
            }
            // Column spacing adds 16dp before this spacer, so the icon row ends up with 20dp of
            // space below it.
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
