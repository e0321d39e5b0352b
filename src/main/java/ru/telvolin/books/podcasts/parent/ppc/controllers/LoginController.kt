/*
 * Turns login-related events into emissions on two providers for as long as create stays
 * suspended. Login state from the input API goes unchanged to the login provider. Authorization
 * events from the wish service and the content-read service are tagged with their kind of action
 * and merged, and each one becomes a login dialog whose content type depends on the current
 * podcast command state.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.flowOnStartOrLaunch
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcast
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogType
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.UnAuthorizeType

class LoginController(
    private val loginEventProvider: LoginEventProvider,
    private val dialogEventProvider: DialogEventProvider,
    private val inputApi: InputPodcastsApi,
    private val bookWishService: BookWishService,
    private val contentReadService: ContentReadService,
    private val lifeCycleObserveProvider: LifeCycleObserveProvider,
    private val commandsPodcastObserveProvider: CommandsPodcastObserveProvider
) : MainPodcastsController {

    override suspend fun create() {
        // coroutineScope keeps create suspended until both collectors finish, so cancelling create
        // cancels both, and a failure in one cancels the other.
        coroutineScope {
            launch {
                // Each login state value is passed to the login provider through a method
                // reference, in the order it arrives.
                inputApi.observeLoginState().collect(loginEventProvider::emit)
            }
            launch {
                // The merged authorization flow is built in the lambda given to
                // flowOnStartOrLaunch over the lifecycle flow; for each event, the first value of
                // the command state picks the dialog: a Wish command gives PODCAST content, and
                // any other state gives PODCAST_EPISODE.
                lifeCycleObserveProvider.lifeCycleFlow.flowOnStartOrLaunch {
                    val wishAuth = bookWishService.observeAuthorizationEvent().map { UnAuthorizeType.WISH_CONTENT }
                    val listenAuth = contentReadService.observeDoneAuthorizationEvent().map { UnAuthorizeType.LISTEN_CONTENT }
                    return@flowOnStartOrLaunch merge(wishAuth, listenAuth)
                }.collect { unAuthorizeType ->
                    when (commandsPodcastObserveProvider.state.first()) {
                        is CommandsPodcast.Wish -> dialogEventProvider.emit(DialogType.LoginContentDialog(unAuthorizeType, ContentType.PODCAST))
                        else -> dialogEventProvider.emit(DialogType.LoginContentDialog(unAuthorizeType, ContentType.PODCAST_EPISODE))
                    }
                }
            }
        }
    }
}
