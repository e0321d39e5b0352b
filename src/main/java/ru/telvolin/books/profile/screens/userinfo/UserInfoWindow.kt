/*
 * Renders a stateless, scrollable profile screen: a toolbar with back action, a round avatar, an
 * editable name field, a read-only phone field marked with a lock icon, and an exit button. All
 * data and actions arrive as parameters. The caller owns the name, receives each edit through
 * setName and decides isErrorName, which recolors the label and turns on the field's error text.
 * Tapping empty space hides the soft keyboard.
 */
package ru.telvolin.books.profile.screens.userinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.SecondaryNegativeButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.noRippleClickable
import ru.telvolin.books.ui.compose.widget.OutlinedErrorTextField
import ru.telvolin.books.ui.ext.getContext

@Composable
fun UserInfoWindow(
	avatarPainter: @Composable () -> LoadingPainter,
	onAvatarClick: () -> Unit,
	name: String,
	setName: (String) -> Unit,
	phone: String,
	isErrorName: Boolean,
	onBackPress: () -> Unit,
	onExitClick: () -> Unit,
) {
	// The context is needed because the remember block below is not composable, so stringResource
	// cannot be called there and getString is used instead.
	val context = getContext()
	// The controller can be null when no keyboard controller is provided; the safe call then
	// simply skips hiding.
	val controller = LocalSoftwareKeyboardController.current

	// The click handler on the whole column catches taps that land outside the inputs and
	// dismisses the keyboard, without a ripple.
	Column(
		modifier = Modifier
			.fillMaxSize()
			.verticalScroll(rememberScrollState())
			.noRippleClickable(onClick = { controller?.hide() }),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		Toolbar(
			title = stringResource(R.string.profile_name_profile),
			onBackPress = onBackPress,
		)

		Spacer(modifier = Modifier.height(24.dp))

		// The painter is obtained during composition so the supplied lambda may itself use
		// composable APIs. Its isNeedPlaceholder() drives both the placeholder drawing and the
		// click guard, so taps on the avatar are ignored while the placeholder shows.
		val painter = avatarPainter()

		Image(
			painter = painter.painter,
			contentDescription = null,
			modifier = Modifier
				.align(Alignment.CenterHorizontally)
				.size(74.dp)
				.clip(CircleShape)
				.defaultPlaceHolder(painter.isNeedPlaceholder())
				.noRippleClickable(enabled = !painter.isNeedPlaceholder(), onClick = onAvatarClick),
			contentScale = ContentScale.Crop,
		)

		Spacer(modifier = Modifier.height(32.dp))

		Text(
			text = stringResource(R.string.profile_name_label),
			modifier = Modifier.padding(start = 20.dp),
			color = if (isErrorName) LibraryTheme.colors.textNegative else LibraryTheme.colors.textSecondary,
			style = LibraryTheme.typography.p4RegularComp,
		)

		Spacer(modifier = Modifier.height(8.dp))

		val namePlaceholder = stringResource(id = R.string.profile_name_placeholder)
		val profileNameErrorDescription = stringResource(id = R.string.profile_name_error_description)
		// The current name is passed as defaultText, and every edit goes straight to setName;
		// validation is left to the caller through isErrorName.
		OutlinedErrorTextField(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 20.dp),
			placeholderString = namePlaceholder,
			defaultText = name,
			onErrorText = profileNameErrorDescription,
			onTextChanged = { setName(it) },
			isError = isErrorName,
		)

		Spacer(modifier = Modifier.height(8.dp))

		// Phone label followed by the lock icon supplied by inlineLockContent()
		val annotatedString = remember {
			// remember has no keys, so the label is read once and kept across recompositions.
			buildAnnotatedString {
				append(context.getString(R.string.profile_phone_label))
				// Compose draws this placeholder by looking up "iconId" in the inlineContent map
				// given to Text; if the map lacks that key, no icon is drawn.
				appendInlineContent("iconId")
			}
		}

		Text(
			modifier = Modifier.padding(start = 20.dp),
			inlineContent = inlineLockContent(),
			color = LibraryTheme.colors.textSecondary,
			text = annotatedString,
			style = LibraryTheme.typography.p4RegularComp,
		)

		Spacer(modifier = Modifier.height(8.dp))

		// With enabled false the phone cannot be edited or focused, so the empty onValueChange is
		// never called and the disabled border and text colors are the ones that show.
		OutlinedTextField(
			value = phone,
			onValueChange = {},
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 20.dp)
				.defaultMinSize(minHeight = 44.dp),
			enabled = false,
			readOnly = true,
			textStyle = LibraryTheme.typography.p3RegularComp,
			shape = RoundedCornerShape(8.dp),
			colors = TextFieldDefaults.outlinedTextFieldColors(
				textColor = LibraryTheme.colors.textSecondary,
				placeholderColor = LibraryTheme.colors.textSecondary,
				cursorColor = LibraryTheme.colors.textPrimary,
				backgroundColor = backgroundDisabledColor(),
				unfocusedBorderColor = LibraryTheme.colors.backgroundStroke,
				disabledBorderColor = disabledStrokeColor(),
				disabledTextColor = LibraryTheme.colors.textSecondary,
			),
		)

		Spacer(modifier = Modifier.height(51.dp))

		// onExitClick is forwarded as is, with no confirmation step here.
		SecondaryNegativeButton(
			modifier = Modifier.padding(horizontal = 20.dp),
			text = stringResource(R.string.profile_exit),
			onClick = onExitClick,
		)

		Spacer(modifier = Modifier.height(64.dp))
	}
}
