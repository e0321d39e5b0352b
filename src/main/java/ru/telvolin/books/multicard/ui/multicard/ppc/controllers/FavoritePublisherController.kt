/*
 * Drives the favorite-publisher dialog on the multicard screen with two concurrent collectors. The
 * first reloads the dialog type from the input API whenever the content id or login state emits,
 * forwards any returned info as a notification and emits the type to the favorite-publisher event
 * provider. The second combines the adult, favorite-publisher and next-dialog states and, when
 * every gate passes, emits the matching dialog and analytics event. It then clears the input API's
 * open-dialog flag, so that mutable flag is the state shared between the controller and its
 * caller.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.dialogs.PublisherDialogType
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogType
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAnalyticEvent
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableObserveProvider
import ru.telvolin.books.multicard.ui.multicard.utils.toNotification

@StabilityInferred(parameters = 1)
class FavoritePublisherController(
    private val inputMultiCardApi: InputMultiCardApi,
    private val outputMultiCardApi: OutputMultiCardApi,
    private val initContentObserveProvider: InitContentObserveProvider,
    private val dialogEventProvider: DialogEventProvider,
    private val adultObserveProvider: AdultObserveProvider,
    private val favoritePublisherEventProvider: FavoritePublisherEventProvider,
    private val favoritePublisherObserveProvider: FavoritePublisherObserveProvider,
    private val nextDialogAvailableObserveProvider: NextDialogAvailableObserveProvider,
    private val analyticsEventProvider: AnalyticsEventProvider,
    private val loginObserveProvider: LoginObserveProvider
) : MainMultiCardController {

    /**
     * Because coroutineScope waits for its children, create returns only after both launched
     * collectors finish or the caller's scope is cancelled.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                // The login value is discarded; it takes part only so a login change re-runs the
                // fetch for the current content id. Combine emits nothing until both flows have
                // emitted once.
                combine(
                    initContentObserveProvider.state,
                    loginObserveProvider.state
                ) { initContentEvent, _ -> initContentEvent }.collect {
                    getFavoritePublisherDialogType(
                        contentId = it
                    )
                }
            }
            launch {
                combine(
                    adultObserveProvider.state,
                    favoritePublisherObserveProvider.state,
                    nextDialogAvailableObserveProvider.state
                ) { adult, favorite, next ->
                    object {
                        val adultState = adult
                        val favoriteState = favorite
                        val nextDialog = next
                    }
                }.collect {
                    // All three gates must be true. For example, with adult and the flag true but
                    // next false, nothing is shown and the flag stays set, so a later next=true
                    // emission can still show the dialog.
                    if (!it.adultState
                        || !inputMultiCardApi.isPublisherOpenDialog
                        || !it.nextDialog
                    ) return@collect
                    // Any other dialog type returns early and leaves the open-dialog flag set.
                    when (it.favoriteState) {
                        PublisherDialogType.PublisherNoAccessDialog -> {
                            dialogEventProvider.emit(DialogType.PublisherNoAccessDialog)
                            analyticsEventProvider.emit(MultiCardAnalyticEvent.MifWithoutSubscriptionShowed)
                        }
                        PublisherDialogType.PublisherDialog -> {
                            dialogEventProvider.emit(DialogType.PublisherDialog)
                            analyticsEventProvider.emit(MultiCardAnalyticEvent.MifWithSubscriptionShowed)
                        }
                        else -> return@collect
                    }
                    // The flag is reset only after a dialog was emitted, so later state emissions
                    // do not show it again until the flag is set once more.
                    inputMultiCardApi.isPublisherOpenDialog = false
                }
            }
        }
    }

    private suspend fun getFavoritePublisherDialogType(contentId: Int) = coroutineScope {
        val favoritePublisherDialogType = inputMultiCardApi
            .getFavoritePublisherDialogType(
                contentId = contentId
            )
            .data()

        // The info is null when data() returned null; toNotification decides whether a
        // notification is sent in that case.
        favoritePublisherDialogType?.info.toNotification { notification ->
            outputMultiCardApi.sendNotification(notification)
        }

        if (favoritePublisherDialogType != null) {
            // Only a non-null dialog type reaches the event provider.
            favoritePublisherDialogType.data?.let { favoritePublisherEventProvider.emit(it) }
        }
    }

}
