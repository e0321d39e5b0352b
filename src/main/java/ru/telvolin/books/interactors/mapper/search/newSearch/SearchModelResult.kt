/*
 * Converts a new-search response into app-layer result models. The top-level converter copies the
 * total count and converts each chip one-to-one. It sends each item through a converter that keeps
 * a single typed payload per item and drops items with none. Each payload converter copies plain
 * fields and hands nested values, such as content type, file type and image URLs, to other
 * toAppData converters. The recommended field is always left null on this path.
 */
package ru.telvolin.books.interactors.mapper.search.newSearch

import ru.telvolin.books.entity.pojo.search.ChipSearchModel
import ru.telvolin.books.entity.pojo.search.newsearch.SearchArticleModelResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchCollectionModel
import ru.telvolin.books.entity.pojo.search.newsearch.SearchContentResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchGenreResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchItemModelResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchModelResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchPersonResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchPublisherResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchSequenceResult
import ru.telvolin.books.octopus.entity.response.search.newSearch.ArticleSearchResultModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.BookSearchResultModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.CollectionSearchResultModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.GenreSearchResultModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.PersonSearchResultModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.PublisherSearchResultModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.SearchChipsModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.SearchResultItemsModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.SearchResultsModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.SequenceSearchResultModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData

fun SearchResultsModelKmm.toAppData(): SearchModelResult {
    // totalCount is copied from the response, not recounted, so after mapNotNull drops empty items
    // the list can be shorter than totalCount.
    return SearchModelResult(
        totalCount = totalCount,
        items = items.mapNotNull { it.toAppData() },
        chips = chips.map { it.toAppData() },
        recommended = null,
    )
}

fun SearchChipsModelKmm.toAppData(): ChipSearchModel {
    return ChipSearchModel(
        type = type,
        name = name,
        count = count
    )
}

/**
 * Returns the first non-null payload wrapped in its SearchItemModelResult case, or null when the
 * item carries none, which the caller then filters out.
 */
fun SearchResultItemsModelKmm.toAppData(): SearchItemModelResult? {
    // All seven payloads are converted before the choice is made, so every present payload is
    // mapped even though only one is returned.
    val book = book?.toAppData()
    val person = person?.toAppData()
    val publisher = publisher?.toAppData()
    val sequence = sequence?.toAppData()
    val genre = genre?.toAppData()
    val collection = collection?.toAppData()
    val article = article?.toAppData()
    // The order sets priority when several payloads are present: an item with both person and
    // genre becomes Person, and book beats all others.
    return when {
        book != null -> SearchItemModelResult.Book(book)
        person != null -> SearchItemModelResult.Person(person)
        publisher != null -> SearchItemModelResult.Publisher(publisher)
        sequence != null -> SearchItemModelResult.Sequence(sequence)
        genre != null -> SearchItemModelResult.Genre(genre)
        collection != null -> SearchItemModelResult.Collection(collection)
        article != null -> SearchItemModelResult.Article(article)
        else -> null
    }
}

/**
 * Reads the response's contentSubTypeKmm into contentSubType; content type, subtype, file type and
 * image URL each go through their own converter, and the other fields are copied.
 */
fun BookSearchResultModelKmm.toAppData(): SearchContentResult {
    return SearchContentResult(
        id = id,
        title = title,
        contentType = contentType.toAppData(),
        authorNames = authorNames,
        catalogId = catalogId,
        contentSubType = contentSubTypeKmm.toAppData(),
        stars = stars,
        parentId = parentId,
        numberInParent = numberInParent,
        fileType = fileType.toAppData(),
        imageUrl = imageUrl.toAppData(),
    )
}

fun PersonSearchResultModelKmm.toAppData(): SearchPersonResult {
    return SearchPersonResult(
        id = id,
        name = name,
        roleName = roleName,
        imageUrl = imageUrl.toAppData(),
        totalCount = totalCount,
    )
}

fun PublisherSearchResultModelKmm.toAppData(): SearchPublisherResult {
    return SearchPublisherResult(
        id = id,
        name = name,
        imageUrl = imageUrl.toAppData(),
        totalCount = totalCount,
    )
}

/**
 * Sequence and genre results carry only id, name and total count, with no image.
 */
fun SequenceSearchResultModelKmm.toAppData(): SearchSequenceResult {
    return SearchSequenceResult(
        id = id,
        name = name,
        totalCount = totalCount,
    )
}

fun GenreSearchResultModelKmm.toAppData(): SearchGenreResult {
    return SearchGenreResult(
        id = id,
        name = name,
        totalCount = totalCount,
    )
}

/**
 * Collection content type and image URL go through their converters; name, description and books
 * count are copied.
 */
fun CollectionSearchResultModelKmm.toAppData(): SearchCollectionModel {
    return SearchCollectionModel(
        id = id,
        name = name,
        shortDescription = shortDescription,
        contentType = contentType.toAppData(),
        booksTotalCount = booksTotalCount,
        imageUrl = imageUrl.toAppData(),
    )
}

/**
 * The article cover URL is copied as is, whereas the other result types pass their image URL
 * through a converter.
 */
fun ArticleSearchResultModelKmm.toAppData(): SearchArticleModelResult {
    return SearchArticleModelResult(
        id = id,
        name = name,
        articleTypeName = articleTypeName,
        coverUrl = coverUrl,
        shortDescription = shortDescription,
    )
}
