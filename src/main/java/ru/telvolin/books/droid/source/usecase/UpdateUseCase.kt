/*
 * Refreshes the user's synced data whenever they log in. startTrackUpdateUseCase watches the auth
 * flow in the app-wide scope and calls updateAll on each change to a logged-in state after the
 * first emitted state. updateAll starts eleven parallel jobs on the IO dispatcher: reading and
 * wish lists, bookmarks, ratings, payments, reader errors and offline content. It waits for all of
 * them, and a failure in any job cancels the others and is rethrown. The only state kept between
 * runs is the last offline update time in the settings, which gates updateOffline.
 */
package ru.telvolin.books.droid.source.usecase

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.logDebugOnThread
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.ContentReadProxy
import ru.telvolin.books.droid.source.proxy.EpubBookmarksProxy
import ru.telvolin.books.droid.source.proxy.PdfBookmarksProxy
import ru.telvolin.books.droid.source.proxy.UpdateOfflineProxy
import ru.telvolin.books.droid.source.proxy.WishAuthorProxy
import ru.telvolin.books.droid.source.proxy.WishBooksProxy
import ru.telvolin.books.droid.source.proxy.WishCollectionProxy
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy
import ru.telvolin.books.droid.source.repository.MultiCardRepository
import ru.telvolin.books.droid.source.repository.ReaderErrorsRepository
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.settings.AppCommonSettings

class UpdateUseCase(
    private val wishQuoteProxy: WishQuoteProxy,
    private val wishBooksProxy: WishBooksProxy,
    private val wishAuthorsProxy: WishAuthorProxy,
    private val epubBookmarksProxy: EpubBookmarksProxy,
    private val readContentProxy: ContentReadProxy,
    private val wishCollectionProxy: WishCollectionProxy,
    private val multiCardRepository: MultiCardRepository,
    private val purchasedContentRepository: PurchasedContentRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val readerErrorsRepository: ReaderErrorsRepository,
    private val appScope: AppCoroutineScope,
    private val authProxy: AuthProxy,
    private val pdfBookmarksProxy: PdfBookmarksProxy,
    private val appCommonSettings: AppCommonSettings,
    private val updateOfflineProxy: UpdateOfflineProxy
) {
    /**
     * Each call launches its own collector, so calling this more than once makes every login run
     * updateAll once per call.
     */
    fun startTrackUpdateUseCase() {
        appScope.launch {
            authProxy.observeAuth()
                .map {
                    // A null auth value counts as logged out. A null followed by a logged-in value
                    // is therefore treated as a login.
                    it?.isUserLoggedIn() ?: false
                }
                .distinctUntilChanged()
                // Skip the current login state, react only to later changes
                .drop(1)
                .filter { it }
                .collect {
                    // Only a logged-out to logged-in change reaches here. An exception thrown from
                    // updateAll is caught here, so later logins still trigger it.
                    try {
                        updateAll()
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown rather than logged, so cancelling appScope
                        // stops this collector instead of being swallowed like a sync error.
                        throw e
                    } catch (e: Exception) {
                        logDebugOnThread("updateAll failed: $e")
                    }
                }
        }
    }

    @Suppress("LongMethod")
    suspend fun updateAll(sendIfEmpty: Boolean = true) = withContext(Dispatchers.IO) {
        logDebugOnThread("updateAll start")
        // Every async below is a child of this scope. The scope returns only after all of them
        // finish, and the first exception cancels the remaining jobs before it propagates.
        coroutineScope {
            val updateMyBooksList = async {
                readContentProxy.updateReadList(
                    sendIfEmpty,
                )
            }
            val updateMyWishBooksList = async {
                wishBooksProxy.updateMyWishList(
                    sendIfEmpty,
                )
            }
            val updateMyAuthorsList = async {
                wishAuthorsProxy.updateMyWishList(
                    sendIfEmpty,
                )
            }

            val updateMyCollectionsList = async {
                wishCollectionProxy.updateMyWishList(
                    sendIfEmpty,
                )
            }
            val updateMyNotesList = async {
                wishQuoteProxy.updateMyWishList(
                    sendIfEmpty,
                )
            }
            val updateMyBookmarks = async {
                epubBookmarksProxy.updateMyWishList(
                    sendIfEmpty,
                )
            }
            val updateMyPdfBookmarks = async {
                pdfBookmarksProxy.updateMyWishList(
                    sendIfEmpty,
                )
            }
            val syncRatings = async {
                multiCardRepository.updateBookRatings()
            }
            val updatePayments = async {
                updatePayments()
            }
            val syncReaderErrors = async {
                readerErrorsRepository.syncErrors()
            }
            val updateOffline = async {
                updateOffline()
            }
            logDebugOnThread("updateAll start waiting")
            // Every job is already running by this point, so the argument order changes nothing.
            // awaitAll fails as soon as any job fails.
            awaitAll(
                updateMyBooksList,
                updateMyNotesList,
                updateMyAuthorsList,
                updateMyCollectionsList,
                updateMyWishBooksList,
                updateMyBookmarks,
                updateMyPdfBookmarks,
                syncRatings,
                updatePayments,
                syncReaderErrors,
                updateOffline,
            )
        }
    }

    /**
     * The subscription and purchased-content refreshes run concurrently. A failure in either
     * cancels the other and fails the updatePayments job in updateAll.
     */
    private suspend fun updatePayments() {
        coroutineScope {
            listOf(
                async {
                    subscriptionRepository.getClientSubscriptions()
                },
                async {
                    purchasedContentRepository.updatePurchasedContent()
                },
            ).awaitAll()
        }
    }

    @Suppress("MagicNumber")
    private suspend fun updateOffline() {
        // A value of 0 is treated as never updated and forces an update whatever the elapsed time.
        val lastOfflineUpdateTime = appCommonSettings.lastOfflineUpdateTime
        // now is read before the update runs, so the next 60-hour interval counts from the start
        // of this update, not its end.
        val now = System.currentTimeMillis()
        val diff = now - lastOfflineUpdateTime
        // 60 * 60 * 1000 * 60 = 216,000,000 ms, which is 60 hours and fits in Int before widening
        // to Long. Example: a last update 61 hours ago gives diff 219,600,000 > 216,000,000, so
        // the update runs.
        val sixtyHoursInMilli: Long = 60 * 60 * 1000 * 60
        var needChangeUpdate = false
        if (lastOfflineUpdateTime == 0L || diff > sixtyHoursInMilli) {
            needChangeUpdate = true
            updateOfflineProxy.updateOfflineContent()
        }
        // This line is reached only if updateOfflineContent returned normally. If it throws, the
        // timestamp stays unchanged and the next updateAll tries again.
        if (needChangeUpdate) {
            appCommonSettings.lastOfflineUpdateTime = now
        }
    }
}
