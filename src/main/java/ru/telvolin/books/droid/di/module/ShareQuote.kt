/*
 * Opens the quote-sharing screen for a quote from the given content, passing the content and the
 * share URL from settings.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.modifyToShare
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal fun shareQuote(
	settingsDataProvider: SettingsDataProvider,
	clew: ComposeClew,
	quote: String,
	content: MediaContentWithAuthors
) {
	val url = settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareContent)
	// The quote goes through modifyToShare before launch, so only the transformed text, not the
	// raw quote, reaches the screen.
	clew.launch(Screens.ShareQuoteActivity(quote.modifyToShare(), content, url))
}
