package ru.telvolin.books.content.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.telvolin.books.ui.compose.carousel.ContentWishButton
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Кнопка "сохранить в избранное". Обёртка над [ContentWishButton].
 */
@Composable
internal fun MultiCardSaveButton(
    modifier: Modifier = Modifier,
    wishState: WishUiState,
    textColorNone: Color = LibraryTheme.colors.textInverted,
    iconColorNone: Color = LibraryTheme.colors.textInverted,
    textColorAdded: Color = LibraryTheme.colors.textHeadline,
    iconColorAdded: Color = LibraryTheme.colors.iconPrimary,
    background: Color = LibraryTheme.colors.controlSecondaryActive,
    onWishClick: (newState: Boolean) -> Unit
) = ContentWishButton(
    modifier = modifier,
    wishState = wishState,
    background = background,
    textColorNone = textColorNone,
    iconColorNone = iconColorNone,
    textColorAdded = textColorAdded,
    iconColorAdded = iconColorAdded,
    textStyle = LibraryTheme.typography.p3MediumComp,
    onWishClick = onWishClick
)
