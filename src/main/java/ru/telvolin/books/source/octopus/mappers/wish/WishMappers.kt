/*
 * Translates wish-list, collection, quote and sort values between the app's entities and the
 * shared Kmm request and response models. Sort orders and highlight styles go from app to Kmm,
 * while wish states and response models go from Kmm to app. Each enum mapping is an exhaustive
 * when expression, so a new constant fails compilation until it is handled. Nested authors,
 * badges, relations, images and content types use the overloads imported from the parent mappers
 * package. The position converter is imported under an alias to keep it apart from the general
 * toKmm.
 */
package ru.telvolin.books.source.octopus.mappers.wish

import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.CollectionSort
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.QuotesBookSort
import ru.telvolin.books.entity.pojo.WishCollection
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.author.AuthorSort
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.FavoriteBook
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.quotes.HighlightStyle
import ru.telvolin.books.entity.pojo.quotes.QuoteFull
import ru.telvolin.books.octopus.entity.kmm.quotes.HighlightStyleKmm
import ru.telvolin.books.octopus.entity.kmm.quotes.QuoteFullKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateKmm
import ru.telvolin.books.octopus.entity.request.enum_.BookSortOrderKmm
import ru.telvolin.books.octopus.entity.request.enum_.CompilationSortOrderKmm
import ru.telvolin.books.octopus.entity.request.enum_.NotesSortOrderKmm
import ru.telvolin.books.octopus.entity.request.enum_.PersonSortOrderKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientBookModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientCollectionModelKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData
import ru.telvolin.books.source.octopus.mappers.toKmm
import ru.telvolin.books.source.octopus.mappers.toSubTypeKmm
import ru.telvolin.books.source.octopus.mappers.position.toKmm as toPositionKmm

/**
 * Maps each of the four BookSortOrder constants to the request order of the same name.
 */
internal fun BookSortOrder.toKmm(): BookSortOrderKmm =
    when (this) {
        BookSortOrder.ACTIVITY -> BookSortOrderKmm.ACTIVITY
        BookSortOrder.NAME -> BookSortOrderKmm.NAME
        BookSortOrder.CREATED -> BookSortOrderKmm.CREATED
        BookSortOrder.RATING -> BookSortOrderKmm.RATING
    }

internal fun WishStateKmm.toAppData(): WishState =
    when (this) {
        WishStateKmm.NONE -> WishState.NONE
        WishStateKmm.IN_PROGRESS -> WishState.IN_PROGRESS
        WishStateKmm.ADDED -> WishState.ADDED
    }

/**
 * Nested lists are mapped element by element through function references, and liveImageUrl always
 * gets a default-constructed ImageUrlModel. canSell is true when the response flag is true or
 * null. When the flag is false, the item counts as sellable only if access.isPurchased is exactly
 * true, so canSell=false with isPurchased=null gives false.
 */
internal fun ClientBookModelKmm.toAppData(): MyContentWithProgress =
    FavoriteBook(
        id = id,
        title = title,
        contentType = contentType.toAppData(subType),
        catalogId = catalogId,
        fileType = fileType.toAppData(),
        stars = stars,
        authors = authors.map(BasePersonModelKmm::toAppData),
        badges = badges.map(BaseBadgeModelKmm::toAppData),
        relations = relations.map(BaseRelationModelKmm::toAppData),
        updatedTime = updatedTimestamp,
        readProgress = readProgress,
        imageUrl = imageUrl.toAppData(),
        liveImageUrl = ImageUrlModel(),
        canSell = if (canSell != false) true else access.isPurchased == true,
    )

/**
 * Only UPDATED and NAME exist for author sorting, and each maps to the person sort order of the
 * same name.
 */
internal fun AuthorSort.toKmm(): PersonSortOrderKmm =
    when (this) {
        AuthorSort.UPDATED -> PersonSortOrderKmm.UPDATED
        AuthorSort.NAME -> PersonSortOrderKmm.NAME
    }

internal fun CollectionSort.toKmm(): CompilationSortOrderKmm =
    when (this) {
        CollectionSort.ACTIVITY -> CompilationSortOrderKmm.ACTIVITY
        CollectionSort.NAME -> CompilationSortOrderKmm.NAME
    }

/**
 * The response's name becomes the collection title. The other fields copy across by name, and only
 * the image URL is converted.
 */
internal fun ClientCollectionModelKmm.toAppData() =
    WishCollection(
        id = id,
        title = name,
        description = description,
        contentTypeId = contentTypeId,
        emoji = emoji,
        booksCount = booksCount,
        updatedTimestamp = updatedTimestamp,
        imageUrlModel = imageUrl.toAppData()
    )

/**
 * bookId and bookTitle become contentId and contentTitle. The single app contentType is split into
 * the Kmm contentType and subType by two separate converters, and null positions stay null through
 * the safe calls.
 */
internal fun QuoteFull.toKmm() = QuoteFullKmm(
    id = id,
    contentId = bookId,
    contentTitle = bookTitle,
    text = text,
    userText = userText,
    authors = authors.map(BasePersonModel::toKmm),
    tagPosition = tagPosition?.toPositionKmm(),
    rootPosition = rootPosition?.toPositionKmm(),
    contentType = contentType.toKmm(),
    subType = contentType.toSubTypeKmm(),
    catalogId = catalogId,
    imageUrl = imageUrl.toKmm(),
    highlightStyle = highlightStyle.toKmm()
)

/**
 * One-to-one mapping of the four colours and the underline style, so any new HighlightStyle
 * constant needs a branch here.
 */
internal fun HighlightStyle.toKmm(): HighlightStyleKmm = when (this) {
    HighlightStyle.GREEN -> HighlightStyleKmm.GREEN
    HighlightStyle.ORANGE -> HighlightStyleKmm.ORANGE
    HighlightStyle.BLUE -> HighlightStyleKmm.BLUE
    HighlightStyle.RED -> HighlightStyleKmm.RED
    HighlightStyle.UNDERLINED -> HighlightStyleKmm.UNDERLINED
}

/**
 * Quote sorting is expressed with the notes sort enum, with UPDATED, NAME and COUNT each mapped by
 * name.
 */
internal fun QuotesBookSort.toKmm(): NotesSortOrderKmm =
    when (this) {
        QuotesBookSort.UPDATED -> NotesSortOrderKmm.UPDATED
        QuotesBookSort.NAME -> NotesSortOrderKmm.NAME
        QuotesBookSort.COUNT -> NotesSortOrderKmm.COUNT
    }
