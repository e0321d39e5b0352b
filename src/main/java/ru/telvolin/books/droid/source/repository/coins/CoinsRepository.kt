package ru.telvolin.books.droid.source.repository.coins

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.coins.CoinsModel
import ru.telvolin.books.interactors.coins.CoinsInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

/**
 * Представляет данные для работы с балансом пользователя внутри приложения.
 */
class CoinsRepository(
    private val coinsInteractor: CoinsInteractor
) {

    /**
     * Получение баланса пользователя.
     *
     * @return Баланс пользователя.
     */
    suspend fun getClientCoins(): Response<ServerData<CoinsModel>> = toResult {
        // The interactor call runs inside toResult, whose Response wraps the ServerData holding
        // the balance.
        coinsInteractor.getClientCoins()
    }
}
