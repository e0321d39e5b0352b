/*
 * Renders a tablet profile screen: a toolbar with a back action, then a scrollable column with a
 * tappable avatar, an editable name field, a read-only phone field and an exit button. The caller
 * owns all state. Name, phone and the error flag come in as parameters, and edits go back only
 * through setName, so the field shows new text only when the caller recomposes with a new name.
 * UserInfoTabletWindow computes one element width from the configuration and passes it to the two
 * private widgets, which use it only in landscape.
 */
package ru.telvolin.books.profile.screens.userinfo

import android.content.res.Configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.SecondaryNegativeButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.noRippleClickable
import ru.telvolin.books.ui.compose.widget.OutlinedErrorTextField
import ru.telvolin.books.ui.ext.evaluateWidth
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isLandscape

/**
 * Serves three roles: side padding of the content column and of each label and field, height of
 * the top spacer, and the inset passed to evaluateWidth. Changing it moves all three.
 */
private val horizontalPadding = 40.dp

@Suppress("LongParameterList")
@Composable
fun UserInfoTabletWindow(
    avatarPainter: @Composable () -> LoadingPainter,
    onAvatarClick: () -> Unit,
    name: String,
    setName: (String) -> Unit,
    phone: String,
    isErrorName: Boolean,
    onBackPress: () -> Unit,
    onExitClick: () -> Unit
) {
    val context = getContext()
    val configuration = LocalConfiguration.current
    // Computed once per composition and shared by the name widget, the phone widget and the exit
    // button, so that in landscape all three get the same width.
    val evaluateWidth = configuration.evaluateWidth(horizontalPadding)
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Toolbar(
            title = stringResource(id = R.string.profile_name_profile),
            onBackPress = onBackPress
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .padding(horizontal = horizontalPadding)
                .verticalScroll(rememberScrollState())
                .noRippleClickable {
                    // Tapping empty space in the scrollable column hides the soft keyboard. The
                    // controller can be null, in which case the safe call does nothing.
                    keyboardController?.hide()
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(horizontalPadding))
            // The painter lambda is composable, so it is invoked here during composition. The same
            // isNeedPlaceholder result both shows the placeholder and disables the avatar click,
            // so onAvatarClick cannot fire while the placeholder is visible.
            val avatarLoadingImage = avatarPainter()
            Image(
                painter = avatarLoadingImage.painter,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(160.dp)
                    .clip(CircleShape)
                    .defaultPlaceHolder(
                        visible = avatarLoadingImage.isNeedPlaceholder()
                    )
                    .noRippleClickable(
                        enabled = !avatarLoadingImage.isNeedPlaceholder(),
                        onClick = onAvatarClick
                    ),
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.height(32.dp))

            UserNameWidget(
                isLandscape = isLandscape(),
                tabletElementWidth = evaluateWidth,
                isErrorName = isErrorName,
                setName = setName,
                name = name,
            )

            Spacer(modifier = Modifier.height(8.dp))
            // context.getString is used instead of stringResource because this block runs inside
            // remember and buildAnnotatedString, which are not composable scopes. With no keys,
            // the label is built once while this call stays in the composition.
            val phoneLabelText = remember {
                buildAnnotatedString {
                    append(context.getString(R.string.profile_phone_label))
                    // Inserts an inline placeholder with this id. Text fills it from the
                    // inlineContent map passed in UserPhoneWidget, so the id must match a key in
                    // the map returned by inlineLockContent.
                    appendInlineContent("iconId")
                }
            }

            UserPhoneWidget(
                isLandscape = isLandscape(),
                tabletElementWidth = evaluateWidth,
                phoneLabelText = phoneLabelText,
                configuration = configuration,
                phone = phone,
            )

            Spacer(modifier = Modifier.height(51.dp))

            // The width is applied before the padding, so the 40.dp on each side is taken out of
            // evaluateWidth, not added to it.
            SecondaryNegativeButton(
                text = stringResource(R.string.profile_exit),
                onClick = onExitClick,
                modifier = Modifier
                    .width(evaluateWidth)
                    .padding(horizontal = 40.dp)
            )
            Spacer(modifier = Modifier.height(64.dp))
        }
    }
}

/**
 * In portrait, Dp.Infinity is coerced to the parent's maximum width, so the label and field span
 * the padded column. In landscape, both use the shared tablet width.
 */
@Composable
private fun UserNameWidget(
    isLandscape: Boolean,
    tabletElementWidth: Dp,
    isErrorName: Boolean,
    setName: (String) -> Unit,
    name: String,
) {
    Column {
        Text(
            text = stringResource(id = R.string.profile_name_label),
            modifier = Modifier
                .width(if (isLandscape) tabletElementWidth else Dp.Infinity)
                .padding(horizontal = horizontalPadding),
            color = LibraryTheme.colors.run { if (isErrorName) textNegative else textSecondary },
            style = LibraryTheme.typography.p4RegularComp
        )

        Spacer(modifier = Modifier.height(8.dp))

        OutlinedErrorTextField(
            defaultText = name,
            onTextChanged = setName,
            placeholderString = stringResource(id = R.string.profile_name_placeholder),
            onErrorText = stringResource(id = R.string.profile_name_error_description),
            isError = isErrorName,
            modifier = Modifier
                .width(if (isLandscape) tabletElementWidth else Dp.Infinity)
                .padding(horizontal = horizontalPadding),
        )
    }
}

/**
 * Shows the phone number for display only. The field is disabled and read-only, and its change
 * callback ignores input, so no edit reaches the caller.
 */
@Composable
private fun UserPhoneWidget(
    isLandscape: Boolean,
    tabletElementWidth: Dp,
    phoneLabelText: AnnotatedString,
    configuration: Configuration,
    phone: String,
) {
    Column {

        Text(
            text = phoneLabelText,
            modifier = Modifier
                .width(if (isLandscape) tabletElementWidth else Dp.Infinity)
                .padding(horizontal = horizontalPadding),
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p4RegularComp,
            inlineContent = inlineLockContent()
        )
        Spacer(modifier = Modifier.height(8.dp))

        OutlinedTextField(
            value = phone,
            onValueChange = {},
            enabled = false,
            readOnly = true,
            modifier = Modifier
                .width(
                    if (isLandscape) {
                        tabletElementWidth
                    } else {
                        // In portrait, the full screen width exceeds the padded column, so the
                        // width modifier is coerced to the column's maximum width. The field ends
                        // up as wide as the name field above.
                        configuration.screenWidthDp.dp
                    }
                )
                .padding(horizontal = horizontalPadding),
            textStyle = LibraryTheme.typography.p3RegularComp,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = LibraryTheme.colors.textSecondary,
                placeholderColor = LibraryTheme.colors.textSecondary,
                cursorColor = LibraryTheme.colors.textPrimary,
                backgroundColor = backgroundDisabledColor(),
                unfocusedBorderColor = LibraryTheme.colors.backgroundStroke,
                disabledBorderColor = disabledStrokeColor(),
                disabledTextColor = LibraryTheme.colors.textSecondary
            )
        )
    }
}
