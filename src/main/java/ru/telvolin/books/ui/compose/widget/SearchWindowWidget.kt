/*
 * A search bar row with a rounded search field and an optional cancel button whose appearance is
 * animated. The field shows a search icon, a hint text field and a clear cross. SearchWindowWidget
 * routes the field's text, clear, focus and IME search events to a SearchWindowWidgetApi, and
 * hides the software keyboard before it reports a search. SearchWidget keeps its own focus flag,
 * so a tap on the row either moves focus into the text field or reopens the keyboard. A cancel tap
 * goes to the api first and then to the caller's onCancelClick.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.CancelButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

/**
 * The field always shows searchText as given. height sizes only the cancel button. The search
 * field's minimum height is fixed at 37.dp inside SearchWidget.
 */
@Composable
fun SearchWindowWidget(
    modifier: Modifier = Modifier,
    searchWidgetModifier: Modifier = Modifier,
    searchText: String,
    hintText: String,
    height: Dp = 36.dp,
    buttonText: String = stringResource(id = R.string.common_cancel),
    isButtonVisibility: Boolean,
    searchWindowApi: SearchWindowWidgetApi,
    onCancelClick: () -> Unit = {},
    isNeedEmitIfFocusLost: Boolean = true
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(
        modifier = Modifier
            .then(modifier)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        SearchWidget(
            modifier = Modifier
                .then(searchWidgetModifier)
                .weight(1f)
                .testTag("ResultSearchList"),
            text = searchText,
            hintText = hintText,
            onFocusChanged = {
                // Focus loss is reported only when requested
                if (isNeedEmitIfFocusLost || it) {
                    // Gaining focus is always forwarded. When isNeedEmitIfFocusLost is false,
                    // every false value is dropped here, so the api never hears that focus was
                    // lost.
                    searchWindowApi.onFocusChanged(it)
                }
            },
            onTextChanged = searchWindowApi::onSearchViewChangedClick,
            onClearClick = searchWindowApi::onSearchViewClearClick,
            onSearch = {
                keyboardController?.hide()
                searchWindowApi.onSearchClick()
            },
        )
        // On a cancel tap the api is called before the caller's onCancelClick, so the caller runs
        // after the api has handled the cancel.
        AnimatedVisibility(isButtonVisibility) {
            CancelButton(
                modifier = Modifier.padding(4.dp),
                height = height,
                text = buttonText,
                onClick = {
                    searchWindowApi.onSearchCancelClick()
                    onCancelClick()
                })
        }
    }
}

@Composable
@Suppress("LongMethod")
private fun SearchWidget(
    modifier: Modifier = Modifier,
    text: String = "",
    hintText: String = "",
    onFocusChanged: (Boolean) -> Unit = {},
    onTextChanged: (String) -> Unit = {},
    onClearClick: () -> Unit = {},
    onSearch: () -> Unit = {},
) {
    // Mirrors the text field's focus as reported through its onFocusChanged. The row's click
    // handler reads it to pick between showing the keyboard and requesting focus.
    var focus by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val controller = LocalSoftwareKeyboardController.current
    // Kept across recompositions until the keyboard controller changes. It still sees the current
    // focus because the delegated state is read when the click runs. The trailing Unit gives the
    // lambda the () -> Unit type that clickable expects, since controller?.show() yields Unit?.
    val onClick = remember(controller) {
        {
            if (focus) {
                controller?.show()
            } else {
                focusRequester.requestFocus()
            }
            Unit
        }
    }
    // The background is clipped to the rounded shape before clickable, so the whole padded area,
    // not just the text field, takes taps.
    Row(
        modifier = modifier
            .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .defaultMinSize(minHeight = 37.dp)
            .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        Image(
            painter = painterResource(id = LibraryTheme.images.searchIcon),
            contentDescription = null,
            modifier = Modifier.size(17.dp)
        )
        // The focusRequester is attached here, so a row tap moves focus into this field. The IME
        // Search key goes to onSearch.
        HintTextField(
            modifier = Modifier
                .focusRequester(focusRequester)
                .weight(1f),
            text = text,
            hintText = hintText,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            onFocusChanged = {
                focus = it
                onFocusChanged(it)
            },
            onTextChanged = onTextChanged,
        )
        // The cross appears only while text is non-empty. Tapping it only calls onClearClick, and
        // the field empties only when the caller passes back an empty text.
        AnimatedVisibility(text.isNotEmpty()) {
            Image(
                painter = painterResource(id = LibraryTheme.images.deleteCrossIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onClearClick)
            )
        }
    }
}
