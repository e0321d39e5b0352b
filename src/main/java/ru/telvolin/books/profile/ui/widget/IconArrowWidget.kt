/*
 * Draws one tappable horizontal row in Compose: a tinted leading icon, a title that fills the
 * remaining width, an optional caller-supplied slot and an optional trailing arrow. Children share
 * one vertical center with 12 dp gaps, and the caller supplies the click action and the padding.
 */
package ru.telvolin.books.profile.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Виджет строки с иконкой, заголовком и стрелкой.
 *
 * @param modifier Модификация.
 * @param painter Иконка.
 * @param title Заголовок.
 * @param textColor [Color] текста.
 * @param beforeArrowContent Слот перед стрелкой.
 * @param isVisibleArrow Видна ли стрелка.
 * @param tintColor [Color] иконки.
 * @param onClick Действие на клик.
 * @param isEnabled Доступно ли нажатие.
 * @param verticalPadding Вертикальный паддинг.
 * @param horizontalPadding Горизонтальный паддинг.
 */
@Composable
fun IconArrowWidget(
    modifier: Modifier = Modifier,
    painter: Painter,
    title: String,
    textColor: Color = LibraryTheme.colors.textPrimary,
    beforeArrowContent: @Composable () -> Unit = {},
    isVisibleArrow: Boolean = true,
    tintColor: Color = LibraryTheme.colors.iconTertiary,
    onClick: () -> Unit = {},
    isEnabled: Boolean = true,
    verticalPadding: Dp,
    horizontalPadding: Dp = 0.dp,
) {
    // Clickable comes before padding, so the padded area belongs to the tap target and ripple;
    // swapping them would shrink it to the content. When isEnabled is false, taps are ignored but
    // the row still renders normally.
    Row(
        modifier = modifier
            .clickable(
                enabled = isEnabled,
                onClick = onClick
            )
            .padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The painter is tinted entirely with tintColor. A null contentDescription leaves the
        // title as the only text a screen reader announces.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(color = tintColor),
        )

        // weight(1f) gives the title all width left after the fixed icons and the slot, pushing
        // the slot and arrow to the right edge.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = textColor,
            textAlign = TextAlign.Start,
            style = LibraryTheme.typography.p3RegularComp
        )

        // The slot's elements become direct Row children, so each gets the 12 dp spacing and
        // center alignment.
        beforeArrowContent()

        // A hidden arrow takes no space, so the title widens.
        if (isVisibleArrow) {
            // The arrow always uses the theme's secondary icon color and ignores tintColor.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_next_grey),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(color = LibraryTheme.colors.iconSecondary),
            )
        }
    }
}
