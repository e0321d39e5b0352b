/*
 * Wraps each kind of search hit in one sealed type so a single list can mix them.
 */
package ru.telvolin.books.entity.pojo.search.newsearch

/**
 * Because the type is sealed, a when over its seven cases can be exhaustive without an else
 * branch, and adding a case breaks such whens at compile time.
 */
sealed class SearchItemModelResult {
    class Book(val book: SearchContentResult) : SearchItemModelResult()
    class Collection(val collection: SearchCollectionModel) : SearchItemModelResult()
    class Article(val article: SearchArticleModelResult) : SearchItemModelResult()
    class Person(val person: SearchPersonResult) : SearchItemModelResult()
    class Publisher(val publisher: SearchPublisherResult) : SearchItemModelResult()
    class Sequence(val sequence: SearchSequenceResult) : SearchItemModelResult()
    class Genre(val genre: SearchGenreResult) : SearchItemModelResult()
}
