package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceData
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadObserveProvider

/**
 * Предоставляет сервисы для получения состояния книг, подборок, прогресса скачивания.
 *
 * @param contentServiceEventProvider Сохраняет результат.
 * @param bookWishService Сервис для получения состояния отложки книг.
 * @param collectionWishService Сервис для получения состояния отложки подборок.
 * @param readService Сервис для получения состояния чтения.
 * @param downloadObserveProvider Провайдер получения состояние скачивания.
 * @param inputMultiCardApi Api для получения данных о сущностях на устройстве.
 * @param repeatOnLifecycleProvider Провайдер для перезапуска подписки по жизненному циклу.
 */
class ContentServiceController(
    private val contentServiceEventProvider: ContentServiceEventProvider,
    private val bookWishService: BookWishService,
    private val collectionWishService: CollectionWishService,
    private val readService: ContentReadService,
    private val downloadObserveProvider: DownloadObserveProvider,
    private val inputMultiCardApi: InputMultiCardApi,
    private val repeatOnLifecycleProvider: RepeatOnLifecycleProvider,
) : MainMultiCardController {

    /**
     * create() does not return while the subscription is active. coroutineScope waits for its
     * launched child, so anyone awaiting create() waits for the whole collection to end.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                repeatOnLifecycleProvider.repeatOnLifecycle {
                    // combine emits nothing until each of the five flows has emitted at least
                    // once. After that, a change in any one flow re-emits with the latest values
                    // of the other four. The lambda parameters follow the argument order, so
                    // reordering the flows requires reordering the parameters.
                    combine(
                        bookWishService.observeBooksWishState(),
                        readService.observeContentReadState(),
                        downloadObserveProvider.state,
                        inputMultiCardApi.observeStorage(),
                        collectionWishService.observeCollectionsWishState()
                    ) { wishList, doneList, downloadList, idsInStorage, collectionWishList ->
                        ContentServiceData(wishList, doneList, downloadList, idsInStorage, collectionWishList)
                    }
                        .collect { contentServiceEventProvider.emit(it) }
                }
            }
        }
    }
}
