/*
 * Opens the book-sharing screen, passing the content along with the share URL read from settings.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal fun shareBook(
	settingsDataProvider: SettingsDataProvider,
	clew: ComposeClew,
	content: MediaContentWithAuthors
) {
	// The link is read on each call, so the screen gets whatever URL the settings hold at that
	// moment.
	val url = settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareContent)
	clew.launch(Screens.ShareBookActivity(content, url))
}
