/*
 * Keeps four composable lambdas as fields of one object: a RowScope block with an icon and a
 * spacer, and three that render user widgets with fixed text. Each avatar LoadingPainter is built
 * already in ProgressState.Success, so the empty-avatar drawable shows with no loading phase.
 */
package ru.telvolin.books.profile.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Suppress("ktlint")
internal object ComposableSingletonsUserInformationWidget {

	/**
	 * Runs inside a Row: the icon is tinted with the theme's iconPrimary color, and the 4 dp
	 * spacer keeps it apart from the next item in the row.
	 */
	@JvmField
	val lambda1: @Composable RowScope.() -> Unit = {
		Image(
			painter = painterResource(id = R.drawable.profile_ic_all_services),
			contentDescription = null,
			colorFilter = ColorFilter.tint(color = LibraryTheme.colors.iconPrimary)
		)
		Spacer(modifier = Modifier.width(4.dp))
	}

	@JvmField
	val lambda2: @Composable () -> Unit = {
		UserInformationWidget(
			imageLoading = LoadingPainter(
				imagePainter = painterResource(id = ru.telvolin.books.ui.R.drawable.ic_avatar_empty),
				progress = LoadingPainter.ProgressState.Success
			),
			name = "Иван Иванов",
			additionText = "+7 000 00 00"
		)
	}

	@JvmField
	val lambda3: @Composable () -> Unit = {
		ShortUserInformation(
			nameUser = "Иван Иванов",
			numberPhone = "+7 000 000-00-00",
			avatar = LoadingPainter(
				imagePainter = painterResource(id = ru.telvolin.books.ui.R.drawable.ic_avatar_empty),
				progress = LoadingPainter.ProgressState.Success
			)
		)
	}

	/**
	 * Same as lambda3 except that the name is a single space, so ShortUserInformation gets a blank
	 * but non-empty name.
	 */
	@JvmField
	val lambda4: @Composable () -> Unit = {
		ShortUserInformation(
			nameUser = " ",
			numberPhone = "+7 000 000-00-00",
			avatar = LoadingPainter(
				imagePainter = painterResource(id = ru.telvolin.books.ui.R.drawable.ic_avatar_empty),
				progress = LoadingPainter.ProgressState.Success
			)
		)
	}
}
