/*
 * Keeps two composable lambdas as fields of one object, so each is built once and shared: the
 * first renders nothing, and the second renders the about-app row through IconArrowWidget.
 */
package ru.telvolin.books.profile.ui.widget

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Suppress("ktlint")
internal object ComposableSingletonsIconArrowWidget {

	/**
	 * Emits no UI when invoked.
	 */
	@JvmField
	val lambda1: @Composable () -> Unit = {}

	/**
	 * The onClick here is an empty lambda, so tapping this row does nothing; padding is 20 dp on
	 * both axes.
	 */
	@JvmField
	val lambda2: @Composable () -> Unit = {
		IconArrowWidget(
			modifier = Modifier
				.background(LibraryTheme.colors.backgroundPrimary),
			painter = painterResource(R.drawable.profile_ic_about_app),
			title = stringResource(R.string.profile_about_app),
			onClick = {},
			horizontalPadding = 20.dp,
			verticalPadding = 20.dp
		)
	}
}
