/*
 * Draws a rounded card holding HTML text: an optional title over a body, both passing link taps to
 * onClickUrl. backgroundColor supplies the card fill from the current theme.
 */
package ru.telvolin.books.article.widgets.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.html.HtmlText
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

/**
 * Reads the theme, so it must run inside composition: greyscale700 in dark mode, greyscale800
 * otherwise.
 */
@Composable
fun backgroundColor(): Color {
	return if (LibraryTheme.colors.isDark) LibraryTheme.colors.greyscale700 else LibraryTheme.colors.greyscale800
}

@Composable
internal fun SectionWidget(
	modifier: Modifier = Modifier,
	title: String,
	content: String,
	onClickUrl: (String) -> Unit
) {
	// The background and 24dp rounded clip are chained after the caller's modifier, so the
	// caller's size or outer padding apply outside the card.
	Column(
		modifier = modifier.clipBackground(color = backgroundColor(), shape = RoundedCornerShape(24.dp)),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Vertical insets come from these 20dp spacers; horizontal insets come from each text's
		// own padding.
		Spacer(Modifier.height(20.dp))
		// An empty title skips both the text and its 24dp gap, so the body starts 20dp below the
		// top edge.
		if (title.isNotEmpty()) {
			HtmlText(
				text = title,
				style = LibraryTheme.typography.h3Comp,
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 20.dp),
				commonColorText = LibraryTheme.colors.greyscale400,
				onClickUrl = onClickUrl
			)
			Spacer(Modifier.height(24.dp))
		}
		// The body is drawn even when content is empty.
		HtmlText(
			text = content,
			style = LibraryTheme.typography.h4Comp,
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 20.dp),
			commonColorText = LibraryTheme.colors.greyscale400,
			onClickUrl = onClickUrl
		)
		Spacer(Modifier.height(20.dp))
	}
}
