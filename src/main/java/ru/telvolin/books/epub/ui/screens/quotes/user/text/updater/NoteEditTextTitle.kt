/*
 * Composable title slot that takes no parameters and shows a single Text read from the
 * epub_reader_notes_edittext_title string resource.
 */
package ru.telvolin.books.epub.ui.screens.quotes.user.text.updater

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.epub.R

internal val noteEditTextTitle: @Composable () -> Unit = {
	Text(
		stringResource(R.string.epub_reader_notes_edittext_title),
	)
}
