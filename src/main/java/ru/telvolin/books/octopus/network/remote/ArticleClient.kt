package ru.telvolin.books.octopus.network.remote

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.article.FullArticleModelNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.feed.ArticleListModelNet
import ru.telvolin.books.octopus.network.tools.RequestType

/**
 * Клиент используется для получения статей
 */
public class ArticleClient(
    private val client: RefreshClient,
) {

    /**
     * Метод позволяет получить список всех статей
     *
     * @param count - количество статей на одну страницу
     * @param page - номер страницы
     *
     * @return [ArticleListModelNet] - список статей
     */
    public suspend fun getAllArticles(count: Int, page: Int): ResultNet<ArticleListModelNet> {
        return client.refreshToken.prepareRequestWithResult {
            // The list call pins api-version 6.0, while the single-article call uses 6.1. Count
            // and page are sent as given, with no range check here.
            client.request(
                path = Path.EndpointPath("api/articles"),
                requestHeaders = mapOf("api-version" to "6.0"),
                params = hashMapOf("count" to count, "page" to page),
                requestType = RequestType.Get,
            )
        }
    }

    /**
     * Метод получения статьи по значению [id]
     *
     * @param id - идентификатор статьи
     * @return [FullArticleModelNet] - статья
     */
    public suspend fun getArticle(id: Int): ResultNet<FullArticleModelNet> {
        return client.refreshToken.prepareRequestWithResult {
            // The id goes into the path unchecked, so zero or negative values are still sent. No
            // requestType is passed, so the request's default applies.
            client.request(
                path = Path.EndpointPath("api/articles/mobile/$id"),
                requestHeaders = mapOf("api-version" to "6.1"),
            )
        }
    }
}
