/*
 * Renders a tablet card for a book collection: a rounded, bordered Surface holds a cover image
 * beside a text column, both 200dp high and splitting the row width equally. The public composable
 * gets the painter from the injected loader and passes the whole entity to the private info
 * column, which stacks a label, the title, the description and an action row. A tap anywhere on
 * the card calls entity.onClick, while the share and wish icons have their own handlers taken from
 * the same entity. The wish slot shows a spinner, a minus icon or a plus icon depending on
 * entity.wishState.
 */
package ru.telvolin.books.search.widget.tablet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.search.R
import ru.telvolin.books.search.widget.CollectionDataUI
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.entity.changeWishState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.ChipWidget
import ru.telvolin.books.ui.compose.ui.IconWidget
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.getFakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Used both for clip and as the Surface shape, so the click ripple and the border follow the same
 * 32dp corners.
 */
private val cardShape = RoundedCornerShape(32.dp)
/**
 * @param entity содержит набор данных для коллекции
 * @param loadPainter загрузчик Painter, возвращает [LoadingPainter]
 * Реализация [getFakeLoadingPainter] используется как значение по умолчанию
 */
@Composable
fun CollectionWidgetTablet(
    modifier: Modifier = Modifier,
    entity: CollectionDataUI,
    loadPainter: @Composable (url: String) -> LoadingPainter = { getFakeLoadingPainter() },
) {
    // The loader is called with imageUrl on every recomposition. The default lambda ignores the
    // URL and returns the fake painter.
    val painter = loadPainter(entity.imageUrl)

    // Clip comes before clickable, so the ripple stays inside the rounded shape instead of the
    // rectangular bounds.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .clickable(onClick = entity.onClick), // тут и дальше делаем общую зону клика по карточке
        shape = cardShape,
        color = LibraryTheme.colors.backgroundPrimaryElevated,
        border = BorderStroke(1.dp, LibraryTheme.colors.backgroundStroke),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Keyed on entity, so the string is rebuilt only when a different entity arrives.
            // Title and description are joined with no separator.
            val contentDescription = remember(entity) { entity.title + entity.description }
            // Weight 1f here and weight 1f on the info column give each half of the row. Crop
            // fills the 200dp-high box and cuts off the overflow. The placeholder modifier gets
            // painter.isNeedPlaceholder() as its flag.
            Image(
                modifier = Modifier
                    .weight(1f)
                    .height(200.dp)
                    .defaultPlaceHolder(painter.isNeedPlaceholder()),
                painter = painter.painter,
                contentDescription = contentDescription,
                contentScale = ContentScale.Crop,
            )
            // The background repeats the Surface color. Vertical padding is zero because the top
            // gap comes from the 20dp spacer inside the column.
            CollectionInfo(
                modifier = Modifier
                    .weight(1f)
                    .background(LibraryTheme.colors.backgroundPrimaryElevated)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 0.dp,
                    )
                    .height(200.dp),
                entity = entity,
            )
        }
    }
}

@Composable
private fun CollectionInfo(modifier: Modifier = Modifier, entity: CollectionDataUI) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The column stacks 20dp, the label, 12dp, the title (at most 2 lines), 8dp, the
        // description (at most 2 lines) and 8dp. The Box below gets whatever is left of the 200dp.
        Spacer(modifier = Modifier.size(20.dp))
        // The label text comes from a string resource and is uppercased in code, not in the
        // resource.
        Text(
            modifier = Modifier
                .clipBackground(
                    color = LibraryTheme.colors.backgroundSecondary,
                    shape = RoundedCornerShape(6.dp),
                )
                .padding(
                    horizontal = 6.dp,
                    vertical = 2.dp,
                ),
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p4MediumComp,
            text = stringResource(id = R.string.collection_title).uppercase(),
        )
        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = entity.title,
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h4Wide,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = entity.description,
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p3RegularComp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.size(8.dp))
        // fillMaxHeight takes the height left over in the column, so the action row aligned to
        // BottomStart sits 12dp above the card's bottom edge. Long text can shrink this space to
        // nothing.
        Box(
            modifier = Modifier.fillMaxHeight(),
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        bottom = 12.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The chip is skipped when the count is zero or negative. The text is formatted by
                // the entity using the current Context.
                if (entity.contentCount > 0) {
                    ChipWidget(
                        text = entity.toStringCount(LocalContext.current),
                        color = LibraryTheme.colors.textSecondary,
                        background = LibraryTheme.colors.backgroundSecondary,
                    )
                }
                Spacer(Modifier.weight(1f)) // компонент невидимого отступа, который раздвигает область содержимого на всю ширину
                // This icon has its own clickable, so a tap here calls onShareClick and not the
                // card's onClick.
                IconWidget(
                    resId = UiR.drawable.ui_ic_share,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = entity.onShareClick),
                )
                // During IN_PROGRESS the spinner replaces the wish icon and has no click handler,
                // so no new wish click can be sent while one is pending.
                when (entity.wishState) {
                    WishUiState.IN_PROGRESS -> {
                        // A 24dp size with 4dp padding on each side leaves 16dp for the indicator
                        // itself, matching the icon slot it replaces.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(24.dp)
                                .padding(4.dp),
                            color = LibraryTheme.colors.iconPrimary,
                            strokeWidth = 2.5.dp,
                        )
                    }
                    else -> {
                        // ADDED gives the minus icon. Every other state that reaches this branch
                        // gives the plus icon.
                        val res = when (entity.wishState) {
                            WishUiState.ADDED -> UiR.drawable.ui_ic_wish_minus
                            else -> UiR.drawable.ui_ic_wish_button_plus
                        }
                        // The click calls changeWishState on the current state and passes
                        // onWishClick. What reaches the callback is decided in changeWishState.
                        // The title serves as the content description.
                        IconWidget(
                            resId = res,
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable(
                                    onClick = { entity.wishState.changeWishState(entity.onWishClick) },
                                ),
                            contentDescription = entity.title,
                        )
                    }
                }
            }
        }
    }
}
