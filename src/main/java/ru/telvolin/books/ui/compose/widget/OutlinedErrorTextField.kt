/*
 * Draws an outlined text field with a trailing error or clear icon, and an error line under it
 * when isError is set. The caller owns the text: the field always shows defaultText, and every
 * edit or clear goes out through onTextChanged. A local focus flag, set from the focus callback,
 * picks the trailing icon and the field colors. The field height is either a 44 dp minimum that
 * can grow, or a fixed height worked out from visibleLinesCount.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.OutlinedTextFieldColorsDefaults
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.noRippleClickable

/**
 * Typing changes nothing on screen unless the caller passes the new text back as defaultText.
 */
@Composable
fun OutlinedErrorTextField(
    modifier: Modifier = Modifier,
    placeholderString: String,
    defaultText: String = "",
    onErrorText: String = "",
    onTextChanged: (String) -> Unit,
    isError: Boolean = false,
    visibleLinesCount: Float? = 1.0f,
    textFieldColors: OutlinedTextFieldColorsDefaults = OutlinedTextFieldColorsDefaults(),
    isEnabled: Boolean = true,
    @DrawableRes errorIconId: Int? = R.drawable.text_error_field,
    @DrawableRes defaultIconId: Int? = R.drawable.text_clear_field,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onFocusChanged: (FocusState) -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // This follows the latest defaultText on each recomposition, so the field never keeps its own
    // copy of the text.
    val textState = rememberUpdatedState(defaultText)
    // The flag starts false and changes only through rememberOnFocusChanged.
    var isTextFieldOnFocused by remember { mutableStateOf(false) }

    val p3Regular = LibraryTheme.typography.p3RegularComp

    // Remembered once, so the focus callback of the first composition is kept
    val rememberOnFocusChanged = remember {
        { it: FocusState ->
            isTextFieldOnFocused = it.isFocused
            // The local flag is set before the caller's callback runs.
            onFocusChanged(it)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedTextField(
            value = textState.value,
            onValueChange = onTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .composed {
                    // With null or exactly 1f, the field gets a 44 dp minimum height and grows
                    // with its content. Any other count gets a fixed height. This branch is inside
                    // composed because it needs LocalDensity and remember.
                    if (visibleLinesCount != null && visibleLinesCount != 1f) {
                        val density = LocalDensity.current
                        val height = remember(density.fontScale, visibleLinesCount) {
                            with(density) {
                                // The line height is taken as 4/3 of the font size and converted
                                // through density, so the user's font scale counts. For example, a
                                // 12 sp font at scale 1 gives 16 dp, and 3 lines give 16 * 3 + 36
                                // = 84 dp, which is above the 44 dp floor.
                                val lineHeight = (p3Regular.fontSize * 4 / 3).toDp()
                                // This is 18 dp of padding above and 18 dp below the text.
                                val innerPaddings = 18.dp * 2
                                maxOf(44.dp, lineHeight * visibleLinesCount + innerPaddings)
                            }
                        }
                        height(height)
                    } else {
                        defaultMinSize(minHeight = 44.dp)
                    }
                }
                .focusRequester(focusRequester)
                .onFocusChanged(rememberOnFocusChanged),
            enabled = isEnabled,
            textStyle = p3Regular,
            placeholder = {
                Text(
                    text = placeholderString,
                    style = LibraryTheme.typography.p4RegularComp
                )
            },
            trailingIcon = {
                when {
                    // The error icon shows only while the field is unfocused. While focused with
                    // some text, the clear icon shows instead. In any other case there is no
                    // trailing icon.
                    isError && !isTextFieldOnFocused && errorIconId != null -> {
                        Image(painter = painterResource(errorIconId), contentDescription = null, Modifier.size(18.dp))
                    }
                    textState.value.isNotEmpty() && isTextFieldOnFocused && defaultIconId != null -> {
                        Image(
                            painter = painterResource(defaultIconId),
                            contentDescription = null,
                            Modifier.size(18.dp).noRippleClickable {
                                // Clearing only sends an empty string to the caller, who must pass
                                // it back as defaultText for the field to empty.
                                onTextChanged("")
                            }
                        )
                    }
                }
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = visibleLinesCount == 1f,
            shape = RoundedCornerShape(8.dp),
            colors = textFieldColors.textFieldColors(isTextFieldOnFocused)
        )

        // The spacer is always added, so the 8 dp gap stays under the field even when no error is
        // shown.
        Spacer(modifier = Modifier.height(8.dp))
        // The error text is shown whenever isError is true, whatever the focus. An empty
        // onErrorText still adds an empty line.
        if (isError) {
            Text(
                text = onErrorText,
                modifier = Modifier.fillMaxWidth(),
                color = LibraryTheme.colors.textNegative,
                textAlign = TextAlign.Start,
                style = LibraryTheme.typography.c1RegularComp
            )
        }
    }
}
