/*
 * Wipes locally stored user data when the observed auth state changes from logged in to logged
 * out. startTrackClearUseCase launches a collector in appScope that reduces each auth emission to
 * a boolean and, on each true-to-false change, runs clearAll on the IO dispatcher. clearAll starts
 * thirteen deletions concurrently and waits for all of them. Each call to startTrackClearUseCase
 * launches another collector.
 */
package ru.telvolin.books.droid.source.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy
import ru.telvolin.books.droid.source.proxy.ContentReadProxy
import ru.telvolin.books.droid.source.proxy.EpubBookmarksProxy
import ru.telvolin.books.droid.source.proxy.WishAuthorProxy
import ru.telvolin.books.droid.source.proxy.WishBooksProxy
import ru.telvolin.books.droid.source.proxy.WishCollectionProxy
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy
import ru.telvolin.books.droid.source.repository.MultiCardRepository
import ru.telvolin.books.droid.source.repository.ProfileRepository
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.entity.pojo.isUserLoggedIn

/**
 * Holds one dependency per store that clearAll empties, plus appScope to host the collector and
 * authProxy as the source of login state.
 */
class ClearUseCase(
    private val wishQuoteProxy: WishQuoteProxy,
    private val audioPositionProxy: AudioPositionProxy,
    private val profileRepository: ProfileRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val purchasedContentRepository: PurchasedContentRepository,
    private val wishBooksProxy: WishBooksProxy,
    private val childWishBooksProxy: ChildWishBooksProxy,
    private val readContentProxy: ContentReadProxy,
    private val childContentReadProxy: ChildContentReadProxy,
    private val wishCollectionProxy: WishCollectionProxy,
    private val wishAuthorsProxy: WishAuthorProxy,
    private val multiCardRepository: MultiCardRepository,
    private val epubBookmarksProxy: EpubBookmarksProxy,
    private val appScope: AppCoroutineScope,
    private val authProxy: AuthProxy,
    ) {

    /**
     * Следим за тем, залогинен ли юзер
     * Если логаут, то стираем все пользовательские данные
     */
    fun startTrackClearUseCase() {
        // The collector runs until appScope is cancelled; nothing here stops it.
        appScope.launch {
            // A null auth counts as logged out, and drop(1) discards the first distinct state, so
            // starting while logged out clears nothing; e.g. null, user, user, null map to false,
            // true, true, false, become false, true, false, then true, false, and only the last
            // false clears.
            authProxy.observeAuth()
                .map { it?.isUserLoggedIn() ?: false }
                .distinctUntilChanged()
                .drop(1)
                .filter { !it }
                .collect {
                    // collect waits for clearAll to finish before handling the next change.
                    withContext(Dispatchers.IO) {
                        clearAll()
                    }
                }
        }
    }

    private suspend fun clearAll() {
        // clearAll returns only after every child ends; if one deletion throws, the others are
        // cancelled and the exception ends the collector.
        coroutineScope {
            listOf(
                async { subscriptionRepository.clearAvailableSubscriptions() },
                async { purchasedContentRepository.clearPurchasedContent() },
                async { wishBooksProxy.deleteAll() },
                async { childWishBooksProxy.deleteAll() },
                async { childContentReadProxy.deleteAll() },
                async { readContentProxy.deleteAll() },
                async { wishQuoteProxy.deleteAll() },
                async { epubBookmarksProxy.deleteAll() },
                async { wishCollectionProxy.deleteAll() },
                async { audioPositionProxy.deleteAll() },
                async { profileRepository.deleteProfileImageFile() },
                async { wishAuthorsProxy.deleteAll() },
                async { multiCardRepository.clearContentRatings() },
            ).awaitAll()
        }
    }
}
