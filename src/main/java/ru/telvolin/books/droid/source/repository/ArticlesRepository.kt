/*
 * Wraps two ArticlesInteractor calls in toResult so that callers receive a Response: one fetches a
 * single article card by id and the other fetches a paged article list.
 */
package ru.telvolin.books.droid.source.repository

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.article.FullArticleModel
import ru.telvolin.books.entity.pojo.feed.ArticleListModel
import ru.telvolin.books.interactors.article.ArticlesInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

class ArticlesRepository(private val articlesInteractor: ArticlesInteractor) {

    suspend fun getArticleCard(id: Int): Response<ServerData<FullArticleModel>> {
        return toResult { articlesInteractor.getArticleCard(id) }
    }

    /**
     * When count is omitted, each page requests ITEMS_COUNT (200) articles. The page value is
     * passed to the interactor unchanged.
     */
    suspend fun getAllArticles(page: Int, count: Int = ITEMS_COUNT): Response<ServerData<ArticleListModel>> {
        return toResult { articlesInteractor.getAllArticles(page, count) }
    }

    private companion object {
        const val ITEMS_COUNT = 200
    }
}
