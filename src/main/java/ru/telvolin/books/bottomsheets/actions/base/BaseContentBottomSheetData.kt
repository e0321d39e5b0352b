/*
 * Sheet data backed by a media content item, with the title taken from the content's title as
 * UiText, so implementers supply only the content.
 */
package ru.telvolin.books.bottomsheets.actions.base

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText

interface BaseContentBottomSheetData : TitleProvider {

    val content: MediaContentWithAuthors

    override val title: UiText get() = content.title.toUiText()
}
