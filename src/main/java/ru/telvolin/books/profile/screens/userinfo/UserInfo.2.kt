package ru.telvolin.books.profile.screens.userinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.Draw
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.dpToSp
import ru.telvolin.books.ui.ext.getContext

@Composable
@Suppress("MagicNumber")
fun backgroundDisabledColor(): Color =
    if (isSystemInDarkTheme()) {
        Color(0x26626C77)
    } else {
        Color(0xFFF8F8FB)
    }

@Composable
@Suppress("MagicNumber")
fun disabledStrokeColor(): Color =
    Color(if (isSystemInDarkTheme()) 0x1A7F8C99 else 0x40BCC3D0)

@Composable
fun BottomSheetDrawer(state: BottomSheetState) {
    val  bottomSheetNavigator = LocalBottomSheetNavigator.current
    // Content is called for both states, so the sheet is hidden through isVisible rather than by
    // leaving it out of composition. A close request and a dismissal both go to the same
    // state.onDismiss.
    bottomSheetNavigator.Content(
        isVisible = (state is BottomSheetState.Visible),
        onCloseRequested = state.onDismiss,
        onDismiss = state.onDismiss
    ) {
        // Hidden draws nothing inside the sheet.
        when (state) {
            is BottomSheetState.Hidden -> {
                // do nothing
            }

            is BottomSheetState.Visible -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LibraryTheme.colors.backgroundModal),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    state.elements.Draw()
                }
            }
        }
    }
}

@Composable
fun inlineLockContent(): Map<String, InlineTextContent> {
    // The "iconId" key must match the id given to appendInlineContent in the annotated text, or
    // the lock icon is not drawn.
    return mapOf(
        "iconId" to
                InlineTextContent(
                    placeholder = Placeholder(
                        width = getContext().dpToSp(14f).sp,
                        height = getContext().dpToSp(14f).sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    ),
                    children = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_lock_pdf_14_fill),
                            contentDescription = "lock",
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconMain)
                        )
                    }
                )
    )
}
