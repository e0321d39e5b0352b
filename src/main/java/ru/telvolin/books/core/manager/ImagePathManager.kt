package ru.telvolin.books.core.manager

import okhttp3.HttpUrl

/**
 * Класс-помощник для получения URL обложки книги
 *
 * @param imagePathApi API для получения путей к изображениям
 */
class ImagePathManager(
    private val imagePathApi: ImagePathApi
) {

    /**
     * Returns an empty string when the endpoint or its server is missing from the config. Example:
     * bookId 12, width 300 gives <base>/<endpoint>?bookId=12&width=300&api-version=5.0.
     */
    fun getBookImagePathById(bookId: Int, width: Int): String {
        val urlBuilder = getEndpointUrlBuilderByName(imagePathApi.bookCoverEndpoint) ?: return ""

        with(urlBuilder) {
            addQueryParameter("bookId", bookId.toString())
            addQueryParameter("width", width.toString())
            addQueryParameter("api-version", "5.0")
        }

        return urlBuilder.build().toString()
    }

    /**
     * Unlike the regular cover, the id goes into the path and no api-version is added, so bookId
     * 12, width 300 gives <base>/<endpoint>/12?width=300.
     */
    fun getSchoolBookImagePathById(bookId: Int, width: Int): String {
        val urlBuilder =
            getEndpointUrlBuilderByName(imagePathApi.schoolBookCoverEndpoint) ?: return ""

        with(urlBuilder) {
            addPathSegment("$bookId")
            addQueryParameter("width", width.toString())
        }

        return urlBuilder.build().toString()
    }

    /**
     * Получить базовый билдер адреса для endpoint.
     *
     * @param serverName название сервера в конфиге
     *
     * @return базовый билдер или null, если не удалось построить адрес из данных в конфиге
     */
    private fun getBaseEndpointUrlBuilder(serverName: String): HttpUrl.Builder? {
        val applicationServer = imagePathApi.getServerByName(serverName) ?: return null
        // The server is "host" or "host:port". A port is set only when there are exactly two parts
        // and the second is not empty. A non-numeric port throws NumberFormatException.
        val serverParts = applicationServer.server.split(":".toRegex()).toTypedArray()
        with(HttpUrl.Builder()) {
            val builder = host(serverParts[0]).scheme(applicationServer.scheme)
            if (serverParts.size == 2 && serverParts[1].isNotEmpty()) {
                builder.port(serverParts[1].toInt())
            }
            applicationServer.path.split("/".toRegex()).toTypedArray().forEach { addPathSegment(it) }
            return this
        }
    }

    /**
     * Получить билдер адреса для endpoint.
     *
     * @param name название endpoint в конфиге
     *
     * @return базовый билдер или null, если не удалось построить адрес из данных в конфиге
     */
    private fun getEndpointUrlBuilderByName(name: String): HttpUrl.Builder? {
        val applicationEndpoint = imagePathApi.getEndpointByName(name) ?: return null

        val builder = getBaseEndpointUrlBuilder(applicationEndpoint.server) ?: return null
        applicationEndpoint.endpoint.split("/".toRegex()).toTypedArray().forEach { builder.addPathSegment(it) }

        return builder
    }

    /**
     * Banner URL: the id goes in the path, followed by width and api-version 5.0.
     */
    fun getSchoolBannerImagePathById(bannerId: Int, width: Int): String {
        return baseGetterImagePathById(
            id = bannerId,
            width = width,
            endpointName = { it.schoolBannerImageEndpoint }
        )
    }

    /**
     * Получение ссылки на изображение по его
     * идентификатору и ширине
     */
    private fun baseGetterImagePathById(
        id: Int,
        width: Int,
        height: Int? = null,
        endpointName: (ImagePathApi) -> String
    ): String {
        val urlBuilder = getEndpointUrlBuilderByName(endpointName(imagePathApi)) ?: return ""

        with(urlBuilder) {
            addPathSegment(id.toString())
            addQueryParameter("width", width.toString())
            // Height is optional and is left out of the URL when null.
            height?.let { addQueryParameter("height", it.toString()) }
            addQueryParameter("api-version", "5.0")
        }

        return urlBuilder.build().toString()
    }
}
