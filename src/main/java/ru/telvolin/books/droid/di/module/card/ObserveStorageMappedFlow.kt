package ru.telvolin.books.droid.di.module.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.entity.pojo.book.MyContent

/**
 * Реализация Flow через делегирование.
 * ObserveStorageMappedFlow реализует интерфейс Flow<List<Int>> и содержит upstream Flow<List<MyContent>>.
 * Прием событий делегируется классу Collector, который извлекает идентификаторы контента и отправляет их в
 * downstream.
 */
class ObserveStorageMappedFlow(
  private val upstream: Flow<List<MyContent>> // наблюдаемое содержимое хранилища
) : Flow<List<Int>> {

  override suspend fun collect(collector: FlowCollector<List<Int>>) {
    // Each collect call starts a fresh collection of upstream.
    upstream.collect(Collector(collector))
  }

  private class Collector(
    private val downstream: FlowCollector<List<Int>>
  ) : FlowCollector<List<MyContent>> {
    override suspend fun emit(value: List<MyContent>) {
      // Order and duplicates are kept, and an empty list emits an empty list; contents with ids 3
      // and 7 give [3, 7].
      downstream.emit(value.map { it.id })
    }
  }
}
