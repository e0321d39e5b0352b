/*
 * Renders an inline error card for a paged list that failed to load more items, with a warning
 * icon, a fixed title and a retry button. The outer Box adds the screen-edge insets, and the inner
 * Column draws the rounded background and stacks its children centered. The caller owns the
 * loading state: it passes isLoading and onClick, and the card keeps no state of its own.
 */
package ru.telvolin.books.ui.compose.common.error

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.common.MtsButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isTablet

/**
 * Карточка ошибки пагинации списка с кнопкой "повторить".
 * @param isLoading признак загрузки данных:
 * в этом состоянии кнопка "повторить" недоступна и показывает загрузку.
 */
@Composable
fun ErrorPagingList(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LibraryTheme.colors.backgroundSecondary,
    textColor: Color = LibraryTheme.colors.textPrimary,
    textButtonColor: Color = LibraryTheme.colors.textInverted,
    buttonColor: Color = LibraryTheme.colors.controlSecondaryActive,
    iconColor: Color = LibraryTheme.colors.accentWarning,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // Read once per composition and used for the horizontal inset: 40dp on each side when it
    // returns true, 20dp otherwise.
    val isTablet = isTablet()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = if (isTablet) 40.dp else 20.dp,
                vertical = 16.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The background is applied before the padding, so the 20dp top and 16dp bottom padding
        // sit inside the rounded fill.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = backgroundColor, RoundedCornerShape(16.dp))
                .wrapContentHeight()
                .padding(top = 20.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services skip the icon and the title
            // carries the message. The tint replaces the drawable's colours with iconColor.
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = R.drawable.ui_ic_warning),
                colorFilter = ColorFilter.tint(iconColor),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The title is capped at two lines, so longer translations end in an ellipsis instead
            // of making the card taller.
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.error_paging_list_title),
                maxLines = 2,
                style = LibraryTheme.typography.p3MediumComp,
                overflow = TextOverflow.Ellipsis,
                color = textColor,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Both enable and isLoading come from the same flag, so while a retry is running the
            // button is unavailable and shows loading, as the doc comment describes. The width
            // stays 94dp whatever the label length.
            MtsButton(
                modifier = Modifier.width(94.dp),
                text = stringResource(id = R.string.common_repeat),
                textColor = textButtonColor,
                color = buttonColor,
                onClick = onClick,
                heightState = HeightState.Small,
                enable = !isLoading,
                placeholder = false,
                isLoading = isLoading,
            )
        }
    }
}
