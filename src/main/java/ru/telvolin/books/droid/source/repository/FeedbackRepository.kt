/*
 * Gathers device, account, network, library and storage details as metadata and sends them with a
 * user's feedback message. sendFeedback calls getMetadata, which reads the injected proxies,
 * storages, system services and utilities one after another. It then hands the values to
 * prepareMetadataList, which turns them into an ordered list of key/value items. The finished
 * Feedback is passed to the interactor, and its outcome comes back as a Response. Nothing is
 * cached between calls, so every send reads fresh values.
 */
package ru.telvolin.books.droid.source.repository

import android.content.Context
import android.net.ConnectivityManager
import java.util.Date
import kotlinx.coroutines.coroutineScope
import ru.mst.books.getNetworkTypeName
import ru.mst.books.isWifiConnected
import ru.telvolin.books.core.utils.formatShortFileSize
import ru.telvolin.books.core.utils.getAndroidId
import ru.telvolin.books.droid.source.mediastorage.BookStorage
import ru.telvolin.books.droid.source.mediastorage.MediaStorageImpl
import ru.telvolin.books.droid.source.mediastorage.PressStorage
import ru.telvolin.books.droid.source.mediastorage.SummaryStorage
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.ContentReadProxy
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.proxy.WishBooksProxy
import ru.telvolin.books.droid.utils.getAppVersionName
import ru.telvolin.books.droid.utils.getAvailableInternalMemorySpace
import ru.telvolin.books.core.utils.getDeviceModel
import ru.telvolin.books.core.utils.getSysVersion
import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.entity.pojo.getMsisdn
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.book.ReadStatus
import ru.telvolin.books.entity.pojo.common.CommonContent
import ru.telvolin.books.entity.pojo.feedback.Feedback
import ru.telvolin.books.entity.pojo.feedback.FeedbackSubject
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.interactors.feedback.FeedbackInteractor
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.room.storage.PaymentStorage

/**
 * Takes every data source the metadata needs as a constructor argument and keeps no other state.
 */
class FeedbackRepository(
    private val context: Context,
    private val feedbackInteractor: FeedbackInteractor,
    private val wishBooksProxy: WishBooksProxy,
    private val contentReadProxy: ContentReadProxy,
    private val playerDownloadManager: PlayerDownloadManager,
    private val paymentStorage: PaymentStorage,
    private val currentBookProxy: CurrentBookProxy,
    private val authProxy: AuthProxy,
    private val offlineContentProxy: OfflineContentProxy,
    private val pressStorage: PressStorage,
    private val bookStorage: BookStorage,
    private val summaryStorage: SummaryStorage,
) {

    /**
     * The result is built inside toResult, so the caller receives a Response<Boolean> rather than
     * the interactor's raw return value.
     */
    suspend fun sendFeedback(
        comment: String,
        email: String,
        phone: String,
        questionTypeId: FeedbackSubject
    ): Response<Boolean> = toResult {
        // getMetadata runs before the Feedback is built, so each send carries a fresh snapshot of
        // the device state.
        feedbackInteractor.sendFeedback(Feedback(comment, getMetadata(), email, phone, questionTypeId))
    }

    /**
     * Reads each value in turn and builds the list through prepareMetadataList, which sets the key
     * names and their order.
     */
    private suspend fun getMetadata(): List<Feedback.MetadataItem> {
        // The `as` cast throws if the system service comes back null.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // coroutineScope does not return until any child coroutines started inside it have
        // finished.
        val loadedBooksCount = coroutineScope { offlineContentProxy.getTotalCount() }

        // The subscription lookup has its own toResult wrapper, and a null from data() becomes an
        // empty string. For example, subscriptions 1 "A" and 2 "B" give "id: 1, title: A, id: 2,
        // title: B", while an empty list gives "".
        val activeSubscription = toResult {
            paymentStorage.getSubscriptions()
                .toName()
        }.data() ?: ""

        val auth = authProxy.getAuth()

        val deviceModel = getDeviceModel()
        val appVersion = getAppVersionName()
        val sysVersion = getSysVersion()
        val androidId = context.getAndroidId()
        // auth may be null, and then the msisdn is sent as an empty string.
        val msisdn = auth?.getMsisdn() ?: ""
        // Date.toString uses the device's default time zone in the fixed format "EEE MMM dd
        // HH:mm:ss zzz yyyy".
        val date = Date().toString()
        val wifiConnected = cm.isWifiConnected()
        val networkTypeName = cm.getNetworkTypeName()
        // isUserLoggedIn is called on the nullable auth without a null check, so it is an
        // extension on a nullable receiver.
        val isAuthorized = auth.isUserLoggedIn()
        val lastBook = currentBookProxy.getCurrentBook(CurrentBookKey.LAST_BOOK)?.content

        // Reading and done counts come from the same proxy with different statuses, while the
        // wishlist count has its own source.
        val readingCount = contentReadProxy.getBooksCount(ReadStatus.READING)
        val wishlistCount = wishBooksProxy.getWishBooksCount()
        val doneCount = contentReadProxy.getBooksCount(ReadStatus.DONE)

        // total size of stored books and summaries
        val epubCache: Long = listOf<MediaStorageImpl>(bookStorage, summaryStorage).fold(0L) { sum, storage ->
            sum + storage.getMediaSize()
        }
        // Audio cache size comes from the player's download manager, not from a media storage.
        val playerCache = playerDownloadManager.getCacheSize()
        // PDF size is reported on its own and is not added into epubCache.
        val pdfCache = pressStorage.getMediaSize()
        val memoryRemained: Long = getAvailableInternalMemorySpace()

        return prepareMetadataList(
            deviceModel,
            appVersion,
            sysVersion,
            androidId,
            msisdn,
            date,
            wifiConnected,
            networkTypeName,
            activeSubscription,
            isAuthorized,
            lastBook,
            readingCount,
            wishlistCount,
            doneCount,
            loadedBooksCount,
            epubCache,
            playerCache,
            pdfCache,
            memoryRemained,
            context
        )
    }

    /**
     * joinToString uses its default ", " separator, so the entries are told apart only by their
     * "id:" prefixes.
     */
    private fun List<SubscriptionItem>.toName() = joinToString {
        "id: ${it.subscription.id}, title: ${it.subscription.name}"
    }

    /**
     * Values are placed by position, so callers must keep the argument order matching the
     * parameter list, since several neighbouring parameters share a type.
     */
    private fun prepareMetadataList(
        deviceModel: String,
        appVersion: String,
        sysVersion: String,
        androidId: String,
        msisdn: String,
        date: String,
        wifiConnected: Boolean,
        networkTypeName: String,
        activeSubscription: String,
        isAuthorized: Boolean,
        lastBook: CommonContent?,
        readingCount: Int,
        wishlistCount: Int,
        doneCount: Int,
        loadedCount: Int,
        epubCache: Long,
        playerCache: Long,
        pdfCache: Long,
        memoryRemained: Long,
        context: Context
    ): List<Feedback.MetadataItem> {

        // Keys are sent exactly as written, mixing underscores and spaces. The order of this list
        // is the order the items are sent in. When lastBook is null, the string template produces
        // "null(null)". All byte counts are formatted through context.formatShortFileSize.
        return listOf(
            Feedback.MetadataItem("device_model", deviceModel),
            Feedback.MetadataItem("app_version", appVersion),
            Feedback.MetadataItem("os_version", sysVersion),
            Feedback.MetadataItem("install_guid", androidId),
            Feedback.MetadataItem("msisdn", msisdn),
            Feedback.MetadataItem("date", date),
            Feedback.MetadataItem("wifi status", wifiConnected.toString()),
            Feedback.MetadataItem("connection type", networkTypeName),
            Feedback.MetadataItem("active_subscr", activeSubscription),
            Feedback.MetadataItem("user", if (isAuthorized) "authorized" else "unauthorized"),
            Feedback.MetadataItem("last_book", "${lastBook?.title}(${lastBook?.id})"),
            Feedback.MetadataItem("my_books_reading", readingCount.toString()),
            Feedback.MetadataItem("my_books_wishlist", wishlistCount.toString()),
            Feedback.MetadataItem("my_books_done", doneCount.toString()),
            Feedback.MetadataItem("loaded_books_count", loadedCount.toString()),
            Feedback.MetadataItem(
                "epub_size", context.formatShortFileSize(
                    epubCache
                )
            ),
            Feedback.MetadataItem("audio_size", context.formatShortFileSize(playerCache)),
            Feedback.MetadataItem(
                "pdf_size", context.formatShortFileSize(
                    pdfCache
                )
            ),
            Feedback.MetadataItem(
                "available_internal_memory", context.formatShortFileSize(
                    memoryRemained
                )
            ),
        )
    }

}
