/*
 * Shows a modal dialog for a scanner flow, chosen by the given ScannerDialogState: nothing when it
 * is Hidden, and an error, loading or success layout otherwise. ScannerDialog picks the case and
 * wraps it in a ComposeDialog that ignores taps outside and uses the platform default width only
 * on tablets. It then places the matching content composable inside a centered, padded Column.
 * Each content composable emits an icon slot, a title, a description and buttons straight into
 * that Column. The Cancel buttons and the dialog's own dismiss request both end in the caller's
 * onDismiss.
 */
package ru.telvolin.books.parallel.reading.screens.scanner

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import ru.telvolin.books.parallel.reading.R
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

@SuppressLint("RememberReturnType")
@Composable
fun ScannerDialog(state: ScannerDialogState, onDismiss: () -> Unit) {
    // The flag is recomputed only when state changes; it is true just for Hidden.
    val dialogIsHidden = remember(state) {
        state is ScannerDialogState.Hidden
    }

    // Returning here means a Hidden state never opens a dialog; the else branch below also renders
    // nothing for any state not matched there.
    if (dialogIsHidden) return

    when (state) {
        is ScannerDialogState.Error -> ComposeDialog(
            modifier = Modifier.thenIf(isLandscape() && !isTablet()) {
                Modifier.padding(horizontal = 56.dp)
            },
            properties = DialogProperties(
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = isTablet(),
            ),
            onDismissRequest = onDismiss,
        ) {
            // The error Column fills the dialog width, while the loading and success Columns wrap
            // their content.
            Column(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Besides the state's own handlers, the content also gets onDismiss for its Cancel
                // button.
                ScannerErrorDialogContent(state, onDismiss)
            }
        }

        is ScannerDialogState.Loading -> ComposeDialog(
            modifier = Modifier.thenIf(isLandscape() && !isTablet()) {
                Modifier.padding(horizontal = 56.dp)
            },
            properties = DialogProperties(
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = isTablet(),
            ),
            onDismissRequest = onDismiss,
        ) {
            // The loading dialog uses the same landscape padding and dialog properties as the
            // error dialog.
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ScannerLoadingDialogContent(state, onDismiss)
            }
        }

        is ScannerDialogState.Success ->
            ComposeDialog(
                properties = DialogProperties(
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = isTablet(),
                ),
                onDismissRequest = onDismiss,
            ) {
                // Unlike the error and loading dialogs, the success dialog gets no landscape
                // padding modifier.
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ScannerSuccessDialogContent(onDismiss)
                }
            }

        else -> Unit
    }
}

/**
 * Its children go straight into the caller's Column, so that Column's centering and Top
 * arrangement apply to each of them.
 */
@Composable
private fun ScannerErrorDialogContent(error: ScannerDialogState.Error, onDismiss: () -> Unit) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize gives the circle the Box's size, which comes from the 44 dp image. The
        // circle is drawn behind the icon without enlarging the Box.
        Spacer(
            Modifier.matchParentSize().clipBackground(
                color = LibraryTheme.colors.greyscale0,
                shape = CircleShape,
            ),
        )
        Image(
            painter = painterResource(UiR.drawable.ui_ic_warning),
            contentDescription = null,
            modifier = Modifier.size(44.dp),
        )
    }
    Spacer(Modifier.height(16.dp))
    // The title and description are read from the Error state through asString, so each error
    // supplies its own text.
    Text(
        text = error.title.asString(),
        color = LibraryTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = LibraryTheme.typography.h4Comp,
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = error.description.asString(),
        color = LibraryTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = LibraryTheme.typography.p4RegularComp,
    )
    Spacer(Modifier.height(20.dp))
    // The primary label is a fixed string resource, while the secondary label and both click
    // handlers come from the Error state.
    PrimaryButton(
        text = stringResource(id = R.string.parallel_reading_primary_error_btn_text),
        onClick = error.onPrimaryBtnClick,
    )
    Spacer(Modifier.height(12.dp))
    SecondaryButton(
        text = error.secondaryBtnText.asString(),
        onClick = error.onSecondaryBtnClick,
    )
    Spacer(Modifier.height(12.dp))
    // Cancel calls onDismiss, the same callback the dialog's dismiss request uses.
    GhostButton(
        text = stringResource(id = UiR.string.cancel),
        onClick = onDismiss,
    )
}

/**
 * All of its text is fixed in resources. Its only action is a Cancel button that dismisses.
 */
@Composable
private fun ScannerSuccessDialogContent(onDismiss: () -> Unit) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // This is the same circle-behind-icon construction as in the error content.
        Spacer(
            Modifier.matchParentSize().clipBackground(
                color = LibraryTheme.colors.greyscale0,
                shape = CircleShape,
            ),
        )
        // The icon is tinted with the theme's normalApple colour; the warning icon in the error
        // content has no tint.
        Image(
            painter = painterResource(UiR.drawable.ui_ic_wish_minus),
            contentDescription = null,
            modifier = Modifier.size(44.dp),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.normalApple),
        )
    }
    Spacer(Modifier.height(16.dp))
    Text(
        text = stringResource(id = R.string.parallel_reading_success_title),
        color = LibraryTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = LibraryTheme.typography.h4Comp,
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(id = R.string.parallel_reading_success_description),
        color = LibraryTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = LibraryTheme.typography.p4RegularComp,
    )
    Spacer(Modifier.height(20.dp))
    SecondaryButton(
        text = stringResource(id = UiR.string.cancel),
        onClick = onDismiss,
    )
}

/**
 * Title and description come from the Loading state, and the only button is Cancel.
 */
@Composable
private fun ScannerLoadingDialogContent(loading: ScannerDialogState.Loading, onDismiss: () -> Unit) {
    // A 36 dp spinner sits centered in a 44 dp box, so this slot is as tall as the 44 dp icons in
    // the other states.
    Box(
        modifier = Modifier.size(44.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(36.dp),
            color = LibraryTheme.colors.iconPrimary,
        )
    }
    Spacer(Modifier.height(16.dp))
    Text(
        text = loading.title.asString(),
        color = LibraryTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = LibraryTheme.typography.h4Comp,
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = loading.description.asString(),
        color = LibraryTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = LibraryTheme.typography.p4RegularComp,
    )
    Spacer(Modifier.height(20.dp))
    // Cancel only calls onDismiss. Nothing shown here stops the work that the spinner reflects.
    SecondaryButton(
        text = stringResource(id = UiR.string.cancel),
        onClick = onDismiss,
    )
}
