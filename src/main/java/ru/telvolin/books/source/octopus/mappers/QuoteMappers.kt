/*
 * Converts favorites and quote models from the Octopus KMM layer into app models, and converts one
 * app author model back into KMM form. Lists, authors, notes, positions and highlight styles are
 * mapped by nested extension calls. A book conversion therefore runs the conversion for each of
 * its authors and notes.
 */
package ru.telvolin.books.source.octopus.mappers

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.quotes.HighlightStyle
import ru.telvolin.books.entity.pojo.quotes.Quote
import ru.telvolin.books.entity.pojo.quotes.QuotesBook
import ru.telvolin.books.octopus.entity.kmm.quotes.HighlightStyleKmm
import ru.telvolin.books.octopus.entity.kmm.quotes.QuoteAuthorModelKmm
import ru.telvolin.books.octopus.entity.kmm.quotes.QuoteModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientNoteBookListModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientNoteBookModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientNoteModelKmm
import ru.telvolin.books.source.octopus.mappers.position.toMyAppData

/**
 * Only id and name are carried over to the KMM author.
 */
internal fun BasePersonModel.toKmm(): QuoteAuthorModelKmm = QuoteAuthorModelKmm(
    id = id,
    name = name
)

/**
 * count is taken from totalCount, not from the size of the mapped list.
 */
internal fun ClientNoteBookListModelKmm.toAppData(): ListInfo<QuotesBook> {
    val books = this.bookList.map { it.toAppData() }
    return ListInfo(
        list = books,
        count = this.totalCount
    )
}

/**
 * The last, positional argument is a new default ImageUrlModel, and contentType is mapped together
 * with subType.
 */
internal fun ClientNoteBookModelKmm.toAppData() = QuotesBook(
    id = id,
    title = title,
    authors = authors.map { it.toAppData() },
    quotes = notes.map { it.toAppData() },
    contentType = contentType.toAppData(subType),
    catalogId = catalogId,
    isPreview = isPreview,
    imageUrl = imageUrl.toAppData(),
    ImageUrlModel()
)

/**
 * Here contentId becomes bookId, and a null tagPosition or rootPosition stays null.
 */
internal fun QuoteModelKmm.toAppData(): Quote {
    return Quote(
        id = id,
        bookId = contentId,
        text = text,
        userText = userText,
        tagPosition = tagPosition?.toMyAppData(),
        rootPosition = rootPosition?.toMyAppData(),
        updatedTimestamp = updateTimeStamp,
        highlightStyle = highlightStyle.toAppData()
    )
}

internal fun ClientNoteModelKmm.toAppData(): Quote {
    return Quote(
        id = this.id,
        bookId = this.bookId,
        text = this.text,
        userText = this.userText,
        tagPosition = this.tagPosition?.toMyAppData(),
        rootPosition = this.rootPosition?.toMyAppData(),
        updatedTimestamp = this.updatedTimestamp,
        highlightStyle = this.highlightStyle.toAppData()
    )
}

/**
 * There is no else branch, so the when must cover every HighlightStyleKmm case, and a new case
 * needs a branch here.
 */
internal fun HighlightStyleKmm.toAppData(): HighlightStyle = when (this) {
    HighlightStyleKmm.GREEN -> HighlightStyle.GREEN
    HighlightStyleKmm.ORANGE -> HighlightStyle.ORANGE
    HighlightStyleKmm.BLUE -> HighlightStyle.BLUE
    HighlightStyleKmm.RED -> HighlightStyle.RED
    HighlightStyleKmm.UNDERLINED -> HighlightStyle.UNDERLINED
}
