/*
 * Serves the divination screens by loading the main page's books with quotations, a random
 * quotation from one book, or a random quotation across all books. Each method runs the same chain
 * inside octopusErrorToThrowable with the shared logger: the gateway call, then
 * responseInfoNotNull, then mapData with the divination toAppData converters.
 */
package ru.telvolin.books.interactors.divination

import ru.telvolin.books.entity.pojo.DivinationQuotation
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.divination.DivinationQuotationBooksList
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class DivinationInteractor(
  private val octopus: Octopus,
  private val logger: RemoteLogger,
) {

  /**
   * Запрос на получении книг и их цитат на главную страницу гаданий
   */
  suspend fun getDivinationBooks(): ServerData<DivinationQuotationBooksList> {
    return octopusErrorToThrowable(logger) {
      octopus.divinationGateway.getDivinationQuotationBooksList()
        .responseInfoNotNull(logger)
        .mapData { it.toAppData() }
    }
  }

  /**
   * Запрос на получение случайной цитаты по книге
   */
  suspend fun getDivinationQuotationRandom(bookId: Int): ServerData<DivinationQuotation> {
    return octopusErrorToThrowable(logger) {
      // bookId is passed to the gateway unchanged, and no range or existence check is done here.
      octopus.divinationGateway.getDivinationQuotationRandom(bookId)
        .responseInfoNotNull(logger)
        .mapData { it.toAppData() }
    }
  }

  /**
   * Запрос на получение случайной цитаты со всех книг
   */
  suspend fun getDivinationQuotationRandomGlobal(): ServerData<DivinationQuotation> {
    return octopusErrorToThrowable(logger) {
      // Takes no book filter, unlike getDivinationQuotationRandom, so the choice spans every book.
      octopus.divinationGateway.getDivinationQuotationRandomGlobal()
        .responseInfoNotNull(logger)
        .mapData { it.toAppData() }
    }
  }
}
