/*
 * Draws a tablet screen where the user types a four-digit numeric password shown as four circles,
 * under a toolbar and a warning text that includes the phone number, with an apply button at the
 * bottom. The composable holds no password state: the caller owns the string, receives each edit
 * through setPassword and decides through isFull whether the button is enabled. The keyboard Go
 * action and the button both call onAcceptClick. On entering composition it focuses the text field
 * and scrolls the content to its end.
 */
package ru.telvolin.books.childmode.screens.settings.password

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.childmode.R
import ru.telvolin.books.ui.R.drawable
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.noRippleClickable
import ru.telvolin.books.ui.ext.evaluateWidth

/**
 * Padding passed to evaluateWidth to compute the apply button's width.
 */
private val horizontalPadding = 40.dp

/**
 * The password is neither trimmed nor filtered here, so whatever setPassword stores is what gets
 * shown; only its first four characters are drawn, and any longer input stays in the value but is
 * invisible.
 */
@Composable
fun ChildPasswordTabletWindow(
    phoneNumber: String,
    password: String,
    isFull: Boolean,
    onBackClick: () -> Unit,
    setPassword: (String) -> Unit,
    onAcceptClick: () -> Unit,
) {
    val scrollState = rememberScrollState()
    // Remembered so the same requester survives recomposition; the startup effect and the tap
    // handler both use this one instance.
    val focusRequester = remember { FocusRequester() }
    val buttonWidth = LocalConfiguration.current.evaluateWidth(horizontalPadding)

    // Keyed on Unit, so it runs once per entry into composition; posting to the main looper moves
    // requestFocus to a later main-thread message, after the focusRequester modifier below has
    // been attached.
    LaunchedEffect(Unit) {
        Handler(Looper.getMainLooper()).post { focusRequester.requestFocus() }
    }
    // maxValue is read when the effect starts, so this scrolls to the content height known at that
    // moment and does not rerun if the keyboard later shrinks the area.
    LaunchedEffect(Unit) { scrollState.animateScrollTo(scrollState.maxValue) }

    // imePadding lifts the content above the keyboard, so the weighted middle column shrinks and
    // the button stays visible.
    Column(
        modifier = Modifier
            .imePadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = stringResource(R.string.password_title),
            backImage = painterResource(drawable.ic_cross),
            onBackPress = onBackClick,
        )

        // weight(1f) gives this column the space left between the toolbar and the button, and
        // verticalScroll lets its content fit when that space is small.
        Column(
            Modifier
                .weight(1f)
                .align(Alignment.CenterHorizontally)
                .verticalScroll(scrollState)
                .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(drawable.ui_ic_warning),
                null,
                Modifier.size(32.dp)
            )
            Spacer(Modifier.height(12.dp))
            Text(
                stringResource(R.string.password_description_tablet, phoneNumber),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p3RegularComp
            )
            Spacer(Modifier.height(20.dp))

            // decorationBox never calls the inner text field and the cursor is transparent, so
            // only the circles show; KeyboardType.Number only requests a digit keyboard and does
            // not reject other characters.
            BasicTextField(
                value = password,
                onValueChange = setPassword,
                modifier = Modifier
                    .noRippleClickable { focusRequester.requestFocus() }
                    .focusRequester(focusRequester),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Go
                ),
                keyboardActions = KeyboardActions(onGo = { onAcceptClick() }),
                singleLine = true,
                cursorBrush = SolidColor(Color.Transparent),
                decorationBox = {
                    // Four circles show the entered digits; the inner text field itself is not drawn
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Example: for password "12", circles 0 and 1 show "1" and "2", while
                        // indices 2 and 3 give null from getOrNull, become "" and stay empty.
                        repeat(4) {
                            val char = password.getOrNull(it)
                                ?.toString().orEmpty()

                            Box(
                                modifier = Modifier
                                    .size(44.dp)
                                    .background(
                                        LibraryTheme.colors.backgroundSecondary,
                                        CircleShape
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = char,
                                    color = LibraryTheme.colors.textHeadline,
                                    style = LibraryTheme.typography.h3Comp
                                )
                            }
                        }
                    }
                }
            )
            Spacer(Modifier.height(20.dp))
        }

        // Only the button is gated by isFull; the Go action above calls onAcceptClick whatever
        // isFull is.
        PrimaryButton(
            Modifier.align(Alignment.CenterHorizontally).width(buttonWidth),
            text = stringResource(R.string.password_apply_btn),
            onClick = onAcceptClick,
            enable = isFull
        )
        Spacer(Modifier.height(24.dp))
    }
}
