/*
 * Opens the quote-sharing screen for a quote described by plain title and author strings rather
 * than a content object.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.modifyToShare
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.entity.pojo.SettingsLink

internal fun shareUserQuote(
	settingsDataProvider: SettingsDataProvider,
	clew: ComposeClew,
	quote: String,
	title: String,
	author: String
) {
	settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareContent)
	// Uses the ShareQuoteActivity form that takes title and author, with the quote passed through
	// modifyToShare first.
	clew.launch(Screens.ShareQuoteActivity(quote.modifyToShare(), title, author))
}
