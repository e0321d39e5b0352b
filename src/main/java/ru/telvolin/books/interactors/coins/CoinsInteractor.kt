/*
 * Fetches the user's coin balance through the Octopus coins gateway and returns it as a CoinsModel
 * wrapped in ServerData.
 */
package ru.telvolin.books.interactors.coins

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.coins.CoinsModel
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class CoinsInteractor(
  private val octopus: Octopus,
  private val logger: RemoteLogger,
) {

  /**
   * Запрос на получение коинов пользователя.
   */
  suspend fun getClientCoins(): ServerData<CoinsModel> {
    return octopusErrorToThrowable(logger) {
      // The gateway result first passes responseInfoNotNull with the logger, and only then is its
      // data converted by CoinsKmm.toAppData.
      octopus.coinsGateway.getClientCoins()
        .responseInfoNotNull(logger)
        .mapData { it.toAppData() }
    }
  }
}
