/*
 * Renders a promo-code entry dialog in Compose only while the given state is Open; the caller owns
 * the entered text and all actions through callbacks. Typing, clearing, dismissing and confirming
 * are reported upward, and the caller answers with a new state and code. The state's result picks
 * the field's trailing icon, error styling and confirm button enablement. The private Status
 * composable animates the success or error message shown under the field.
 */
package ru.telvolin.promocode.roadmap

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.text.isBlank
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.noRippleClickable
import ru.telvolin.books.ui.ext.evaluateWidth
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.promocode.roadmap.R

/**
 * Stateless about the code itself: the field shows the promoCode argument, so text only changes
 * once the caller feeds back what onTextChanged reported.
 */
@Composable
internal fun CheckPromoCodeDialog(
    state: CheckPromoCodeDialogState,
    promoCode: String,
    onDismissClick: () -> Unit,
    onTextChanged: (String) -> Unit,
    onConfirmClick: () -> Unit,
    onClearClick: () -> Unit
) {
    // Any other state renders nothing, which closes the dialog by dropping it from composition.
    if (state is CheckPromoCodeDialogState.Open) {
        // Remembered across recompositions and used only to decide whether the clear icon appears.
        var isPromoCodeFieldInFocus by remember { mutableStateOf(false) }
        val isLoading = state.isLoading()

        // One requester is shared by the dialog and the text field, so the dialog can move focus
        // onto this field.
        val focusRequester = remember { FocusRequester() }
        // The computed width is used only in landscape; in portrait the dialog keeps its default
        // width.
        val dialogWidth = evaluateWidth(LocalConfiguration.current, horizontalPadding)

        // Tablets get 40dp of horizontal dialog padding and other devices 20dp. The keyboard is
        // requested when the entered code is blank, for example empty or only spaces, so reopening
        // with a code already filled in leaves it hidden.
        ComposeDialog(
            modifier = if (isLandscape()) Modifier.width(dialogWidth) else Modifier,
            onDismissRequest = onDismissClick,
            dialogPadding = PaddingValues(
                horizontal = if (isTablet()) 40.dp else 20.dp,
                vertical = 8.dp
            ),
            focusRequester = focusRequester,
            showKeyboard = state != CheckPromoCodeDialogState.Close && promoCode.isBlank()
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LibraryTheme.colors.backgroundModal)
                    .padding(20.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.roadmap_title_promo_code),
                        color = LibraryTheme.colors.textPrimary,
                        style = LibraryTheme.typography.h4Comp
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // Each keystroke goes straight to onTextChanged; nothing is stored locally, so
                    // an ignored update leaves the field unchanged.
                    OutlinedTextField(
                        value = promoCode,
                        onValueChange = { onTextChanged(it) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 44.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                // Runs on every focus change, so leaving the field hides the clear
                                // icon on the next recomposition.
                                isPromoCodeFieldInFocus = it.isFocused
                            },
                        textStyle = LibraryTheme.typography.p3RegularComp,
                        placeholder = {
                            Text(text = stringResource(id = R.string.roadmap_title_promo_code))
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = LibraryTheme.colors.textHeadline,
                            backgroundColor = LibraryTheme.colors.backgroundSecondary,
                            cursorColor = LibraryTheme.colors.textPrimary,
                            focusedBorderColor = LibraryTheme.colors.accentActive,
                            unfocusedBorderColor = LibraryTheme.colors.backgroundStroke,
                            errorBorderColor = LibraryTheme.colors.accentNegative,
                            errorCursorColor = LibraryTheme.colors.accentNegative,
                            errorTrailingIconColor = LibraryTheme.colors.accentNegative,
                            errorLabelColor = LibraryTheme.colors.accentNegative,
                            placeholderColor = LibraryTheme.colors.textSecondary
                        ),
                        trailingIcon = {
                            when {
                                // The branches are checked in order, so an error icon takes
                                // precedence over success and both take precedence over the clear
                                // icon.
                                state.dialogState is DialogState.Error -> {
                                    Image(
                                        painter = painterResource(id = R.drawable.promo_code_error_field),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(18.dp)
                                    )
                                }

                                // A success result shows a fixed success icon, which cannot be
                                // clicked, even while the field is focused.
                                state.dialogState is DialogState.Success -> {
                                    Image(
                                        painter = painterResource(id = R.drawable.promo_code_success),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(18.dp)
                                    )
                                }

                                // The clear icon needs both text and focus: for example "ABC"
                                // typed into the focused field with no result yet shows it, while
                                // the same text after focus leaves shows no icon. Tapping it calls
                                // onClearClick without a ripple; the caller must empty the code.
                                promoCode.isNotEmpty() && isPromoCodeFieldInFocus -> {
                                    Image(
                                        painter = painterResource(id = R.drawable.promocode_clear_field),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(18.dp)
                                            .noRippleClickable { onClearClick() }
                                    )
                                }
                            }
                        },
                        isError = state.isError()
                    )

                    // Gap between the field and the animated status message below it.
                    Spacer(modifier = Modifier.height(8.dp))

                    // Gets only the inner result, not the whole Open state, so loading changes
                    // don't restart its animation.
                    Status(
                        state = state.dialogState
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Confirmation is possible only after a successful check, so an error or
                        // an unchecked code leaves the button disabled.
                        val isSuccess : Boolean = state.dialogState is DialogState.Success
                        // As the only weighted child of the row it receives all remaining row
                        // width. Loading is passed separately so the button can show progress.
                        PrimaryButton(
                            modifier = Modifier.weight(0.5f),
                            text = stringResource(id = R.string.roadmap_confirm_input),
                            onClick = onConfirmClick,
                            enable = isSuccess,
                            isLoading = isLoading
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the message for the current result: a rounded, tinted box for success, full-width
 * negative-colored text for error, and nothing for any other state.
 */
@Composable
private fun Status(state: DialogState) {
    // When targetState changes, the new content slides and fades in over 500ms while the old
    // slides and fades out together. Since the check is by equality, repeating an equal state does
    // not animate again.
    AnimatedContent(
        targetState = state,
        transitionSpec = {
            slideInVertically(tween(500)) + fadeIn() togetherWith
                slideOutVertically(tween(500)) + fadeOut()
        }
    ) { targetState ->
        when (targetState) {
            is DialogState.Success -> {
                // Clipping comes before the background so the tint follows the 12dp rounded
                // corners; padding comes after so the text sits inside the tinted area.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(LibraryTheme.colors.backgroundSecondary)
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                ) {
                    Text(
                        text = targetState.text.asString(),
                        color = LibraryTheme.colors.textPrimary,
                        style = LibraryTheme.typography.c1RegularComp
                    )
                }
            }
            is DialogState.Error -> {
                // The error text fills the width and is start-aligned, unlike the compact success
                // box, so long messages wrap across the dialog.
                Text(
                    text = targetState.error.asString(),
                    modifier = Modifier.fillMaxWidth(),
                    color = LibraryTheme.colors.textNegative,
                    textAlign = TextAlign.Start,
                    style = LibraryTheme.typography.c1RegularComp
                )
            }
            else -> Unit
        }
    }
}

/**
 * Passed to evaluateWidth when computing the landscape dialog width.
 */
private val horizontalPadding = 40.dp
