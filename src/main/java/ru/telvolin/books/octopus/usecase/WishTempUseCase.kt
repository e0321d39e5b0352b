/*
 * Keeps the latest pending item reported by six connectors and, when the user logs in, sends it
 * back to the matching connector as an add or mark-done call. startTrackUpdateUseCase launches two
 * coroutines in coroutineScope: one merges every connector's observeTempContent flow into a single
 * TempContentState held in currentTempContent, and the other watches login state. A switch to
 * logged in dispatches the held state through checkCacheContentToAction, and a switch to logged
 * out clears it with resetCacheContent. Only one state is held at a time.
 */
package ru.telvolin.books.octopus.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import ru.telvolin.books.octopus.connector.ChildReadStatusContentConnector
import ru.telvolin.books.octopus.connector.ChildWishContentConnector
import ru.telvolin.books.octopus.connector.ReadStatusContentConnector
import ru.telvolin.books.octopus.connector.WishAuthorConnector
import ru.telvolin.books.octopus.connector.WishCollectionConnector
import ru.telvolin.books.octopus.connector.WishContentConnector
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.wish.CommonAuthorKmm
import ru.telvolin.books.octopus.entity.kmm.wish.CommonCollectionKmm
import ru.telvolin.books.octopus.entity.response.login.isUserLoggedIn
import ru.telvolin.books.octopus.repository.AuthRepository

class WishTempUseCase(
    private val coroutineScope: CoroutineScope,
    private val authRepository: AuthRepository,
    private val wishContentConnector: WishContentConnector,
    private val childWishContentConnector: ChildWishContentConnector,
    private val wishCollectionConnector: WishCollectionConnector,
    private val wishAuthorConnector: WishAuthorConnector,
    private val readStatusContentConnector: ReadStatusContentConnector,
    private val childReadStatusContentConnector: ChildReadStatusContentConnector
) {

    /**
     * Written by the merge collector and by resetCacheContent, and read by
     * checkCacheContentToAction. It starts as None, so a login before any connector emits
     * dispatches nothing.
     */
    private val currentTempContent = MutableStateFlow<TempContentState>(TempContentState.None)

    /**
     * Each call launches another pair of collectors in coroutineScope, and both collectors live as
     * long as that scope does.
     */
    internal fun startTrackUpdateUseCase() {
        coroutineScope.launch {
            // merge passes emissions on in arrival order, so the connector that emitted last
            // decides the held state.
            merge(
                wishContentConnector.observeTempContent()
                    .map {
                        if (it != null) {
                            TempContentState.MainWishContent(it.content, it.collectionTitle)
                        } else {
                            // A null from any one connector maps to None, which also drops an item
                            // held from a different connector. For example, a wish item followed
                            // by a null from the author connector leaves None.
                            TempContentState.None
                        }
                    },
                childWishContentConnector.observeTempContent()
                    .map {
                        if (it != null) {
                            TempContentState.ChildWishContent(it.content, it.collectionTitle)
                        } else {
                            TempContentState.None
                        }
                    },
                wishCollectionConnector.observeTempContent()
                    .map {
                        if (it != null) {
                            TempContentState.CollectionContent(it.content, it.collectionTitle)
                        } else {
                            TempContentState.None
                        }
                    },
                wishAuthorConnector.observeTempContent()
                    .map {
                        if (it != null) {
                            // The author connector's value is stored whole, without a collection
                            // title, and is later passed unchanged to wishAuthorConnector.add.
                            TempContentState.AuthorContent(it)
                        } else {
                            TempContentState.None
                        }
                    },
                readStatusContentConnector.observeTempContent()
                    .map {
                        if (it != null) {
                            // Read-status values are stored whole and later replayed as
                            // setDone(input, true) on the same connector.
                            TempContentState.MainDoneContent(it)
                        } else {
                            TempContentState.None
                        }
                    },
                childReadStatusContentConnector.observeTempContent()
                    .map {
                        if (it != null) {
                            TempContentState.ChildDoneContent(it)
                        } else {
                            TempContentState.None
                        }
                    }
            ).collect {
                currentTempContent.value = it
            }
        }

        // Example: auth emissions mapped to false, false, true, false become false, true, false
        // after distinctUntilChanged. drop(1) then removes the first false, so the collector
        // dispatches once and then resets once.
        coroutineScope.launch {
            // Only login state changes after the initial value are handled
            authRepository.observeAuth()
                .map { it.isUserLoggedIn }
                .distinctUntilChanged()
                .drop(1)
                .collect { isAuthenticated ->
                    if (isAuthenticated) {
                        checkCacheContentToAction()
                    } else {
                        resetCacheContent()
                    }
                }
        }
    }

    /**
     * Runs on the login-watching coroutine. The when is exhaustive over the sealed class, so
     * adding a new state subtype requires a new branch here. Each branch calls the same connector
     * that produced the state.
     */
    private fun checkCacheContentToAction() {
        when (val event = currentTempContent.value) {
            is TempContentState.ChildDoneContent -> childReadStatusContentConnector.setDone(event.input, true)
            is TempContentState.MainDoneContent -> readStatusContentConnector.setDone(event.input, true)
            is TempContentState.MainWishContent -> wishContentConnector.add(event.input, event.collectionTitle)
            is TempContentState.ChildWishContent -> childWishContentConnector.add(event.input, event.collectionTitle)
            is TempContentState.AuthorContent -> wishAuthorConnector.add(event.input)
            is TempContentState.CollectionContent -> wishCollectionConnector.add(event.input, event.collectionTitle)
            is TempContentState.None -> Unit
        }
    }

    /**
     * Public, so callers outside the login flow can also discard the pending item. It is also
     * called here whenever the user logs out.
     */
    fun resetCacheContent() {
        currentTempContent.value = TempContentState.None
    }

    /**
     * The Main and Child variants carry the same payload and differ only in which connector
     * receives the replayed call. Because the data classes compare by value, assigning a state
     * equal to the current one does not make MutableStateFlow emit again.
     */
    private sealed class TempContentState {
        object None : TempContentState()
        data class MainDoneContent(val input: MediaContentKmm) : TempContentState()
        data class MainWishContent(val input: MediaContentKmm, val collectionTitle: String?) : TempContentState()
        data class ChildDoneContent(val input: MediaContentKmm) : TempContentState()
        data class ChildWishContent(val input: MediaContentKmm, val collectionTitle: String?) : TempContentState()
        data class AuthorContent(val input: CommonAuthorKmm) : TempContentState()
        data class CollectionContent(val input: CommonCollectionKmm, val collectionTitle: String?) : TempContentState()
    }
}
