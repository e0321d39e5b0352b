/*
 * Draws a horizontal carousel card with a cover and a "read/listen later" save button beneath it.
 * It also defines heightOfContentCardHorizontal, which turns a card's status into its fixed
 * height. This card and HolderContentCardAccessHorizontal both use that function, so the two
 * variants line up in height. Wish state, the click callback and the placeholder flag all come
 * from data. The caller chooses only the button colours.
 */
package ru.telvolin.books.ui.compose.carousel.horizontal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.carousel.ContentSaveButton
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalTypeStatus
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

/**
 * Карточка горизонтальная
 * @param data данные скролл контента карусели
 * @param loadPainter средство загрузки изображения
 * @property wishButtonBackground цвет бэкграунда кнопки "буду читать/слушать"
 * @property wishButtonText цвет текста кнопки "буду читать/слушать"
 * @property wishButtonIcon цвет иконки кнопки "буду читать/слушать"
 */
@Composable
fun HolderContentCardHorizontal(
    data: ContentCardHorizontalUIEntity,
    loadPainter: LoadingPainter,
    modifier: Modifier = Modifier,
    wishButtonBackground: Color = LibraryTheme.colors.controlTertiaryActive,
    wishButtonText: Color = LibraryTheme.colors.textHeadline,
    wishButtonIcon: Color = LibraryTheme.colors.iconPrimary,
) {
    // The column height is taken from data.status, not from its children, so cards with the same
    // status are the same height.
    Column(
        modifier = modifier
            .height(heightOfContentCardHorizontal(data)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // These are the same cover shapes the access card uses, so covers look the same in both
        // variants.
        HolderCoverHorizontal(
            data = data,
            loadPainter = loadPainter,
            bookCoverShape = LibraryTheme.shapes.bookAccessCoverShape,
            audioCoverShape = LibraryTheme.shapes.audioAccessCoverShape,
            pressCoverShape = LibraryTheme.shapes.pressAccessCoverShape
        )

        // The button sits 12 dp below the cover and is 156 dp wide, matching the access badge. The
        // colour arguments apply only to the button's "none" wish state. isPlaceHolder lets the
        // button draw its own loading state.
        ContentSaveButton(
            modifier = Modifier
                .padding(top = 12.dp)
                .width(156.dp),
            wishState = data.wishState,
            background = wishButtonBackground,
            textColorNone = wishButtonText,
            iconColorNone = wishButtonIcon,
            onWishClick = data.onWishClick,
            isPlaceHolder = data.isPlaceHolder,
            isFillWidth = true
        )
    }
}

/**
 * This when expression lists four statuses and has no else branch. Adding another
 * ContentCardHorizontalTypeStatus value stops compilation until a height is mapped here. For
 * example, CONTENT_AUDIO_WITH_BADGE yields CONTENT_AUDIO_WITH_BADGE_HEIGHT.
 */
fun heightOfContentCardHorizontal(data: ContentCardHorizontalUIEntity) = when (data.status) {
    ContentCardHorizontalTypeStatus.CONTENT_BOOK_WITH_BADGE -> CONTENT_BOOK_WITH_BADGE_HEIGHT
    ContentCardHorizontalTypeStatus.CONTENT_BOOK_WITHOUT_BADGE -> CONTENT_BOOK_WITHOUT_BADGE_HEIGHT
    ContentCardHorizontalTypeStatus.CONTENT_AUDIO_WITH_BADGE -> CONTENT_AUDIO_WITH_BADGE_HEIGHT
    ContentCardHorizontalTypeStatus.CONTENT_AUDIO_WITHOUT_BADGE -> CONTENT_AUDIO_WITHOUT_BADGE_HEIGHT
}
