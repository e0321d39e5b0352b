/*
 * Shows a screen where the user types a numeric code that was sent to the given phone number. The
 * screen keeps no text state of its own: `password` and `isFull` come from the caller, each edit
 * goes out through `setPassword`, and acceptance goes out through `onAcceptClick`. When the screen
 * first appears, it focuses the hidden text field so the keyboard opens, and it scrolls the middle
 * area to the bottom. The typed text is drawn only as four circular cells.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.childmode.R
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.noRippleClickable

/**
 * The field is controlled, so typing shows nothing until the caller passes the new value back as
 * `password`. `isFull` only enables the button.
 */
@Composable
fun ChildPasswordWindow(
    phoneNumber: String,
    password: String, isFull: Boolean,
    onBackClick: () -> Unit,
    setPassword: (password: String) -> Unit,
    onAcceptClick: () -> Unit,
) {
    val scrollState = rememberScrollState()
    // `remember` keeps one requester across recompositions. It is attached to the field and reused
    // by the tap handler below.
    val focusRequester = remember { FocusRequester() }
    // Keyed on `Unit`, so this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // Focus is requested on the next main-loop pass
        Handler(Looper.getMainLooper()).post { focusRequester.requestFocus() }
    }
    // Also runs only once. It scrolls to whatever `maxValue` is when the effect starts.
    LaunchedEffect(Unit) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }
    // `imePadding` shrinks the column while the keyboard is shown. The weighted middle area gives
    // up that space, so the button stays above the keyboard.
    Column(
        modifier = Modifier
            .imePadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = stringResource(R.string.password_title),
            backImage = painterResource(UiR.drawable.ic_cross),
            onBackPress = onBackClick
        )
        // `weight(1f)` gives this area all the height left between the toolbar and the button.
        // Content taller than that scrolls inside it.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterHorizontally)
                .verticalScroll(scrollState)
                .padding(start = 20.dp, end = 20.dp, top = 4.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(UiR.drawable.ui_ic_warning),
                modifier = Modifier.size(32.dp),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(8.dp))
            // `phoneNumber` is inserted into the string resource as its format argument.
            Text(
                text = stringResource(R.string.password_description, phoneNumber),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p3RegularComp
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Rebuilt only when `onAcceptClick` changes. The Go key calls it without checking
            // `isFull`.
            val keyboardActions = remember(onAcceptClick) {
                KeyboardActions(
                    onGo = {
                        onAcceptClick()
                    }
                )
            }
            // The number keyboard only suggests digits. Nothing here filters other characters or
            // limits the length.
            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Go,
            )
            // `decorationBox` never calls the inner text field it receives, and the cursor is
            // transparent, so the raw text and caret are not drawn.
            BasicTextField(
                value = password,
                onValueChange = setPassword,
                modifier = Modifier
                    .noRippleClickable {
                        // Tapping the cells refocuses the field, which brings the keyboard back
                        // after it was dismissed.
                        focusRequester.requestFocus()
                    }
                    .focusRequester(focusRequester),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                cursorBrush = SolidColor(Color.Transparent),
                decorationBox = {
                    // Four circular cells show the entered digits
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        // Cell `i` shows character `i`, or stays empty. For example, "12" shows
                        // "1", "2" and two empty cells. Characters after the fourth are not shown.
                        repeat(4) {
                            val char = password.getOrNull(it)?.toString()
                            Box(
                                modifier = Modifier
                                    .size(44.dp)
                                    .background(LibraryTheme.colors.backgroundSecondary, shape = CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = char.orEmpty(),
                                    color = LibraryTheme.colors.textHeadline,
                                    style = LibraryTheme.typography.h3Comp
                                )
                            }
                        }
                    }
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
        // Enabled only by `isFull`; the button itself does not check the code's length.
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(R.string.password_apply_btn),
            onClick = onAcceptClick,
            enable = isFull
        )
        // Keeps the button off the bottom edge of the screen.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
