/*
 * Renders the tablet version of the cache-clearing bottom sheet and a confirmation dialog for each
 * clear action. ClearBottomSheetTablet turns state.mediaSize into row items, then passes them and
 * a clear-all callback to ClearCacheContentTablet inside the navigator's sheet content, which
 * draws one ClearItemContentTablet per item. A row's trash icon or the clear-all button only opens
 * ClearDialog through a shared local dialog state. Only agreeing in that dialog calls
 * state.onClearByType, and then the dialog closes. Nothing is drawn unless the state is Visible.
 */
package ru.telvolin.books.profile.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.core.utils.formatShortFileSize
import ru.telvolin.books.profile.R
import ru.telvolin.books.profile.screens.main.ClearBottomSheetState
import ru.telvolin.books.profile.screens.main.ClearType
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.SecondaryNegativeButton
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtn
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.ext.getContext

/**
 * Bottom sheet очистки кэша для планшета: список типов медиа и кнопка очистить все.
 */
@Composable
internal fun ClearBottomSheetTablet(
    state: ClearBottomSheetState,
    onDismiss: () -> Unit
) {
    // The dialog state starts as Close and lives in remember, so it survives recomposition but not
    // a configuration change. Every callback below changes it instead of clearing anything
    // directly.
    val clearDialogState = remember { mutableStateOf<ClearDialogState>(ClearDialogState.Close) }
    // Reading the value during composition subscribes this function, so any write to
    // clearDialogState recomposes it and shows or hides the dialog.
    val dialogState = clearDialogState.value
    val bottomSheetNavigator = LocalBottomSheetNavigator.current
    val context = getContext()

    // For any other state, neither the sheet content nor the dialog is composed.
    if (state is ClearBottomSheetState.Visible) {
        // Keyed on state, so the items are rebuilt only when a new state arrives. The callback
        // given to toMediaItems sets the dialog to Visible with the type and value it receives.
        val list = remember(state) {
            state.mediaSize.toMediaItems(context) { type, value ->
                clearDialogState.value = ClearDialogState.Visible(type, value)
            }
        }
        // Clear-all uses ClearType.ALL, with a size label built from the sum of all mediaSize
        // values through formatShortFileSize.
        val onClear = remember(state) {
            {
                clearDialogState.value = ClearDialogState.Visible(
                    ClearType.ALL,
                    context.formatShortFileSize(state.mediaSize.sum())
                )
            }
        }

        // Content is called with the navigator as receiver, which is why the with block is needed.
        with(bottomSheetNavigator) {
            Content(onDismiss = onDismiss) {
                ClearCacheContentTablet(
                    list = list,
                    onDismiss = onDismiss,
                    onClearAll = onClear
                )
            }
        }

        // This callback has no key because it only writes to clearDialogState, and that state
        // object stays the same across recompositions.
        val onDismissDialog = remember {
            {
                clearDialogState.value = ClearDialogState.Close
            }
        }

        if (dialogState is ClearDialogState.Visible) {
            // The type is cleared before the dialog closes. The dialog state is read at
            // composition time, so the callback uses the type that was showing.
            val onAgree = remember(dialogState.type) {
                {
                    state.onClearByType(dialogState.type)
                    onDismissDialog()
                }
            }
            ClearDialog(
                type = dialogState.type,
                size = dialogState.size,
                onAgree = onAgree,
                onDismissRequest = onDismissDialog
            )
        }
    }
}

@Composable
private fun ClearCacheContentTablet(
    list: List<ClearMediaItem>,
    onDismiss: () -> Unit,
    onClearAll: () -> Unit
) {
    val bottomSheetTitle = remember {
        BottomSheetTitleWithCloseBtnElement(
            title = UiText.ResourceText(R.string.profile_clear_title),
            onCloseClick = onDismiss
        )
    }
    Column(
        modifier = Modifier.systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Using weight with fill = false lets the scrolling part shrink to fit its content. When
        // the content is too tall, it gives up space, so the button box below stays on screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetTitleWithCloseBtn(bottomSheetTitle)

            list.forEach {
                ClearItemContentTablet(it)
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
        // This box sits outside the scrolling column, so the clear-all button stays pinned under
        // the list on a modal-coloured background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(LibraryTheme.colors.backgroundModal),
            contentAlignment = Alignment.TopStart
        ) {
            SecondaryNegativeButton(
                modifier = Modifier.padding(start = 40.dp, top = 8.dp, end = 40.dp, bottom = 12.dp),
                text = stringResource(id = R.string.profile_clear_all),
                onClick = onClearAll
            )
        }
    }
}

/**
 * Draws one media row: a type icon, a name with its size text, and a trash button pushed to the
 * end.
 */
@Composable
internal fun ClearItemContentTablet(
    item: ClearMediaItem
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = item.drawableRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconTertiary)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = item.stringRes),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = item.sizeText,
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p4RegularComp
            )
        }
        // The weighted spacer takes up all the leftover width, which pushes the trash button to
        // the trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        // An empty item draws the trash button in inactive colours. Otherwise it uses the
        // tertiary-active background with a negative accent icon.
        val backgroundColor = if (item.isEmpty) {
            LibraryTheme.colors.controlInactive
        } else {
            LibraryTheme.colors.controlTertiaryActive
        }
        val iconColor = if (item.isEmpty) {
            LibraryTheme.colors.iconTertiary
        } else {
            LibraryTheme.colors.accentNegative
        }
        // When item.isEmpty is true, clicks are turned off. Padding comes after clickable, so the
        // whole 32dp circle responds to taps while the glyph is drawn inset by 4dp.
        Image(
            painter = painterResource(id = UiR.drawable.ui_ic_trash),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clipBackground(backgroundColor, CircleShape)
                .clickable(
                    enabled = !item.isEmpty,
                    onClick = item.onClick
                )
                .padding(4.dp),
            colorFilter = ColorFilter.tint(iconColor)
        )
    }
}
