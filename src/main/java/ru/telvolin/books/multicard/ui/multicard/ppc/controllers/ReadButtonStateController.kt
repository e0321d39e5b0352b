/*
 * Keeps the read-button state of a multi-card's content up to date by reloading buttons for a list
 * of content ids and publishing Loading and then Loaded events. create() starts three coroutines
 * in the shared multi-card scope: one reacts to update signals, one to new multi-card data, and
 * one to access changes of the selected card. All three end in getButtonsForContents, which is the
 * only place events are emitted.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.entity.pojo.book.buttons.MultiCardButtonsListModel
import ru.telvolin.books.multicard.entity.extension.ButtonsState
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonObserveProvider
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope
import ru.telvolin.books.ui.compose.ext.isNotReleaseSoonContent

/**
 * Контроллер для состояния кнопок чтения для контента на разворотах.
 * */
class ReadButtonStateController(
  private val multiCardObserveProvider: MultiCardObserveProvider,
  private val updateButtonObserveProvider: UpdateButtonObserveProvider,
  private val selectedContentIdObserveProvider: SelectedContentIdObserveProvider,
  private val readButtonsEventProvider: ReadButtonsEventProvider,
  private val multiCardCoroutineScope: MultiCardCoroutineScope,
  private val readButtonStateApi: ReadButtonStateApi
) : MainMultiCardController {

  /** При старте проверяет кнопки на сборке и в подробной карточке.
   * Также подписывается на изменения выбранной карточки, что бы понимать, когда необходимо проверять кнопки.
   * */
  override suspend fun create() {
    multiCardCoroutineScope.launch {
      // Each update signal takes the current multi-card state with first(); when that state is not
      // a success or has no items, the signal causes no reload.
      updateButtonObserveProvider.state.observe().collect {
        multiCardObserveProvider.state.first().dataIfSuccess?.items?.let { contents ->
          getButtonsForContents(contents.map { it.id })
        }
      }
    }

    multiCardCoroutineScope.launch {
      // mapNotNull drops non-success states, so loading or error emissions never trigger a reload.
      multiCardObserveProvider.state
        .mapNotNull { state -> state.dataIfSuccess?.items?.map { it.id } }
        .collect(::getButtonsForContents)
    }

    multiCardCoroutineScope.launch {
      // flatMapLatest drops the previous selection and access subscriptions when a new item list
      // arrives, so the selected id is always looked up in the latest list. A selected id that is
      // not in the list is skipped.
      multiCardObserveProvider.state
        .mapNotNull { it.dataIfSuccess?.items }
        .flatMapLatest { contentList ->
          selectedContentIdObserveProvider.state
            .mapNotNull { id -> contentList.tryFindCardById(id) }
            .flatMapLatest { multiCard ->
              readButtonStateApi.observeContentAccessChanges(multiCard).map {
                // An access change on the selected card reloads every card that passes
                // isNotReleaseSoonContent, not just the selected one. For example, in a list of
                // three cards with one release-soon card, two ids are sent.
                contentList
                  .filter { content -> content.catalogId.isNotReleaseSoonContent() }
                  .map { it.id }
              }
            }
        }
        .collect(::getButtonsForContents)
    }
  }

  private suspend fun getButtonsForContents(contentIds: List<Int>) {
    readButtonsEventProvider.emit(ButtonsState.Loading)
    val buttons = readButtonStateApi.getMultiButtons(contentIds)
    // When the response holds no data, an empty list model with 0 is emitted, so subscribers still
    // leave the Loading state.
    readButtonsEventProvider.emit(ButtonsState.Loaded(buttons.data.data() ?: MultiCardButtonsListModel(emptyList(), 0)))
  }

  private fun List<MultiCardModel>.tryFindCardById(id: Int): MultiCardModel? =
    firstOrNull { it.id == id }
}
