/*
 * Handles a content-type pick. It hides the soft keyboard if a controller exists, converts the UI
 * type with toApp, and passes the result to searchApi.onClickContentType.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.ui.platform.SoftwareKeyboardController
import ru.telvolin.books.mappersui.mappers.toApp
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity

internal class SearchContentTypeAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val searchApi: ChildSearchApi
) : (ContentTypeUIEntity) -> Unit {
    override fun invoke(type: ContentTypeUIEntity) {
        keyboardController?.hide()
        searchApi.onClickContentType(type.toApp())
    }
}
