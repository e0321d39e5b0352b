package ru.telvolin.books.core.manager

import ru.telvolin.books.entity.pojo.settings.ApplicationServerModel
import ru.telvolin.books.entity.pojo.settings.EndpointModel

/**
 * Интерфейс для класса ImagePathManager
 */
interface ImagePathApi {

    /**
     * Получение сервера адреса приложения по его названию
     *
     * @param name название сервера в конфиге
     *
     * @return модель адреса сервера или null, если его название отсутствует в конфиге
     */
    fun getServerByName(name: String): ApplicationServerModel?

    /**
     * Возвращает адресс endpoint по его названию
     *
     * @param name название endpoint в конфиге
     *
     * @return модель адреса endpoint или null, если его название отсутствует в конфиге
     */
    fun getEndpointByName(name: String): EndpointModel?

    /**
     * Возвращает название endpoint для получения обложки книги
     */
    val bookCoverEndpoint: String

    /**
     * Возвращает название endpoint для получения обложки учебной книги
     */
    val schoolBookCoverEndpoint: String

    /**
     * Возвращает название endpoint для получения баннера учебной книги
     */
    val schoolBannerImageEndpoint: String

}
