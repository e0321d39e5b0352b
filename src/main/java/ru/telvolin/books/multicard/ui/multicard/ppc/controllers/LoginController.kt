/*
 * Forwards login state from the multicard input API to the login event provider, and turns
 * authorization requests from the book wish, collection wish and content read services into login
 * dialog requests. Both jobs run as sibling coroutines in create. The second starts its service
 * streams through repeatOnLifecycleProvider and only after lifeCycleObserveProvider reports a
 * non-null lifecycle state. Each service event is tagged with an UnAuthorizeType and sent to
 * dialogEventProvider.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.utils.flowOnStartOrLaunch
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogType
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginEventProvider

/**
 * Контроллер для отслеживания событий необходимости авторизации. Помимо входящих событий, сам
 * выбирает где и когда их запускать.
 */
@StabilityInferred(parameters = 0)
class LoginController(
    private val loginEventProvider: LoginEventProvider,
    private val dialogEventProvider: DialogEventProvider,
    private val inputApi: InputMultiCardApi,
    private val bookWishService: BookWishService,
    private val collectionWishService: CollectionWishService,
    private val contentReadService: ContentReadService,
    private val lifeCycleObserveProvider: LifeCycleObserveProvider,
    private val repeatOnLifecycleProvider: RepeatOnLifecycleProvider,
) : MainMultiCardController {

    override suspend fun create() {
        // Because coroutineScope waits for its children, create does not return while either
        // collection is running, and a failure in one child cancels the other.
        coroutineScope {
            // Связываем вход от API с провайдером событий входа
            launch {
                // Every login state value is passed on unchanged and in arrival order.
                inputApi.observeLoginState().collect {
                    loginEventProvider.emit(it)
                }
            }

            // Отслеживаем события от разных сервисов которые требуют вызовы авторизации
            launch {
                // The subscription sits inside the block given to the provider's
                // repeatOnLifecycle, so when it starts and restarts is up to that provider.
                repeatOnLifecycleProvider.repeatOnLifecycle {
                    lifeCycleObserveProvider.lifecycleState
                        .filterNotNull()
                        .flowOnStartOrLaunch {
                            // merge collects the three streams at once and delivers events in
                            // arrival order. Each payload is dropped and only the source's type
                            // tag is kept, so RATE never comes from here.
                            merge(
                                bookWishService.observeAuthorizationEvent()
                                    .map { UnAuthorizeType.WISH_CONTENT },
                                collectionWishService.observeAuthorizationEvent()
                                    .map { UnAuthorizeType.WISH_COLLECTION },
                                contentReadService.observeDoneAuthorizationEvent()
                                    .map { UnAuthorizeType.DONE }
                            )
                        }
                        .collect {
                            // The when has no else branch, so any new UnAuthorizeType value needs
                            // a branch here before this compiles.
                            val type = when (it) {
                                UnAuthorizeType.WISH_CONTENT -> UnAuthorizeType.WISH_CONTENT
                                UnAuthorizeType.WISH_COLLECTION -> UnAuthorizeType.WISH_COLLECTION
                                UnAuthorizeType.DONE -> UnAuthorizeType.DONE
                                UnAuthorizeType.RATE -> UnAuthorizeType.RATE
                            }
                            // For example, a collection wish event becomes
                            // LoginContentDialog(WISH_COLLECTION).
                            dialogEventProvider.emit(DialogType.LoginContentDialog(type))
                        }
                }
            }
        }
    }
}
