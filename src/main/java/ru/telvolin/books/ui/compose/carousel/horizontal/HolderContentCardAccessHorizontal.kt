/*
 * Draws a horizontal carousel card for access information: a cover on top and an access badge
 * beneath it, stacked and centred in a Column. The column height comes from
 * heightOfContentCardHorizontal, so this card and HolderContentCardHorizontal get the same height
 * for the same status. The badge receives the card's access info, availability, wish state and
 * wish-click callback straight from data, and only the background colour can be overridden.
 */
package ru.telvolin.books.ui.compose.carousel.horizontal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Карточка горизонтальная сеть/оффлайн
 * @param data данные для карточки
 * @param loadPainter средство загрузки изображения
 * @property accessBackground цвет бэкграунда
 */
@Composable
internal fun HolderContentCardAccessHorizontal(
    modifier: Modifier = Modifier,
    data: ContentCardHorizontalUIEntity,
    loadPainter: LoadingPainter,
    accessBackground: Color = LibraryTheme.colors.backgroundSecondary
) {
    // Only the bottom corners are rounded, by 8 dp each. The top edge stays square and sits
    // directly under the cover, since no spacing is added between them.
    val shape = RoundedCornerShape(
        topEnd = 0.dp,
        topStart = 0.dp,
        bottomEnd = 8.dp,
        bottomStart = 8.dp
    )
    // The height is fixed by data.status rather than by the content, so the cover and badge must
    // fit within it.
    Column(
        modifier = modifier
            .height(heightOfContentCardHorizontal(data)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HolderCoverHorizontal(
            data = data,
            loadPainter = loadPainter,
            bookCoverShape = LibraryTheme.shapes.bookAccessCoverShape,
            audioCoverShape = LibraryTheme.shapes.audioAccessCoverShape,
            pressCoverShape = LibraryTheme.shapes.pressAccessCoverShape
        )

        // The placeholder takes the same shape as the badge, so the loading skeleton keeps the
        // badge's outline. Both are 156 dp wide, the same width the save button uses in
        // HolderContentCardHorizontal.
        val badgeModifier = Modifier
            .defaultPlaceHolder(data.isPlaceHolder, shape)
            .width(156.dp)
        BadgeAccessInformation(
            modifier = badgeModifier,
            access = data.accessInformationUiEntity,
            isContentAvailable = data.isAvailable,
            wishState = data.wishState,
            accessBackground = accessBackground,
            shape = shape,
            onWishClick = data.onWishClick
        )
    }
}
