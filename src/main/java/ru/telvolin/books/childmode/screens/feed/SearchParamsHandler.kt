package ru.telvolin.books.childmode.screens.feed

import ru.telvolin.books.childmode.widgets.ChildCompilation
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity

// Only signals a change of the search parameters; the values themselves are not used.
internal class SearchParamsHandler {
    suspend operator fun invoke(query: String, entity: ContentTypeUIEntity?, compilation: ChildCompilation?) {}
}
