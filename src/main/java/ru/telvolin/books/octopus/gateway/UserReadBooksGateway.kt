/*
 * Adapts UserReadBooksClient to Kmm models: inputs are converted with toNet before each call, and
 * results are wrapped back through the base toKmm mapper; the write method is internal to the
 * module.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.favorites.sort.SortBookListModelKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientReadBookListModelKmm
import ru.telvolin.books.octopus.mappers.request.favorites.ReadStatusContentKmm
import ru.telvolin.books.octopus.mappers.request.favorites.toNet
import ru.telvolin.books.octopus.mappers.request.favorites.sort.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.favorites.toKmm
import ru.telvolin.books.octopus.network.remote.UserReadBooksClient

/**
 * Gateway для получения и установки книг прочитанных пользователем
 *
 */
public class UserReadBooksGateway(private val userReadBooksClient: UserReadBooksClient) {

    /**
     * Получение книг пользователя по сортировке
     *
     */
    public suspend fun getClientReadBooks(sortBookListModelKmm: SortBookListModelKmm): BaseResponseKmm<ClientReadBookListModelKmm> {
        // The sort model is sent in its network form, and the result is mapped back below.
        return userReadBooksClient.getClientReadBooks(
            sortBookListModelKmm.toNet()
        ).toKmm {
            // The payload arrives nullable, so a missing body stays null rather than being mapped.
            it?.toKmm()
        }
    }

    /**
     * Установка книг пользователя
     *
     */
    internal suspend fun setClientReadBooks(list: List<ReadStatusContentKmm>): BaseResponseKmm<Unit> {
        // Each status is mapped in list order, and an empty list is still sent; the empty lambda
        // maps the payload to Unit.
        return userReadBooksClient.setClientReadBooks(
            list.map { it.toNet() }
        ).toKmm {}
    }
}
