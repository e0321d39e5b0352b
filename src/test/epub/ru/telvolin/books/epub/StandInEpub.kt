/*
 * Serves the EPUB reader its host dependencies in tests, backed by one shared content server and
 * an octopus client signed in with a fixed login. StandInEpubInputApi uses that client to download
 * and unzip a book and to read and write its reading position. MemoryBookmarks and MemoryQuotes
 * keep their items in a MutableStateFlow and expose filtered or mapped views of it.
 * StandInEpubDependencies wires these together, and noop proxies fill every other interface with
 * default answers. awaitMain and record let a test wait on the main looper and capture flow values
 * from Default.
 */
package ru.telvolin.books.epub

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.WildcardType
import java.time.Duration
import java.util.zip.ZipFile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.ContentAccessManagerApi
import ru.telvolin.books.core.manager.MediaLoadedStage
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService
import ru.telvolin.books.core.manager.timer.ContentTimerFactoryImpl
import ru.telvolin.books.core.manager.timer.ContentTimerProviderContainer
import ru.telvolin.books.core.manager.timer.OwnContentTimerFactoryImpl
import ru.telvolin.books.core.manager.timer.OwnTimerProviderContainer
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.entity.pojo.EpubPosition
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.bookmarks.EpubBookmark
import ru.telvolin.books.entity.pojo.bookmarks.MyEpubBookmark
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.quotes.Quote
import ru.telvolin.books.entity.pojo.quotes.QuoteFull
import ru.telvolin.books.epub.di.EpubDependencies
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.interactors.mapper.links.toAppData
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.OctopusBuilder
import ru.telvolin.books.octopus.OctopusNetworkConfig
import ru.telvolin.books.octopus.entity.response.login.LoginKmm
import ru.telvolin.books.octopus.entity.response.position.EpubPositionModelKmm
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.response.Response
import ru.telvolin.books.settings.EpubStylesSettings
import ru.telvolin.books.source.octopus.mappers.position.toKmm
import ru.telvolin.books.source.octopus.mappers.position.toMyAppData
import ru.telvolin.certificates.CertificateManager
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMapImpl
import stubs.server.content.ContentServer

/** The content stand-in behind the app's octopus client, as the EPUB reader's host reaches the content API. */
object StandInEpub {
    /**
     * The server is started the first time the object is touched, so every test in the JVM shares
     * it. Its baseUrl, sslContext and trustManager are what the client below is pointed at and
     * trusts.
     */
    val server: ContentServer = ContentServer().start()

    /**
     * Built on first use, which needs the Robolectric application context to exist by then. The
     * host processor always answers the server's base URL, and OkHttp gets the server's socket
     * factory and trust manager so that its certificate is accepted.
     */
    val octopus: Octopus by lazy {
        OctopusBuilder(ApplicationProvider.getApplicationContext()).apply {
            data.hostProcessor = { server.baseUrl }
            data.networkConfig = OctopusNetworkConfig(
                OkHttpClient.Builder().sslSocketFactory(server.sslContext.socketFactory, server.trustManager).build()
            )
        }.build().apply {
            // A signed-in reader: positions are kept per access token.
            runBlocking { authRepository.migrateExistingData(LoginKmm(79990000000, "token-epub", "", "1", "", true, false, null, "", null, null, null, null, false)) }
        }
    }

    /** "The Quiet Harbour", the stand-in's EPUB, in the free default catalog. */
    val book = epub(1001, "The Quiet Harbour", catalogId = 1)

    /** "The Little Lighthouse", the stand-in's other EPUB. */
    val lighthouse = epub(1004, "The Little Lighthouse", catalogId = 1)

    /** The first book offered in a paid catalog (2), which nobody subscribes to. */
    val paidBook = epub(1001, "The Quiet Harbour", catalogId = 2)

    /**
     * Each call builds a new anonymous MediaContentWithAuthors. paidBook and book share id 1001
     * and differ only in catalogId, so code that looks at the catalog treats them differently
     * while id-based lookups hit the same book.
     */
    private fun epub(id: Int, title: String, catalogId: Int) = object : MediaContentWithAuthors {
        override val id = id
        override val title = title
        override val fileType = FileType.EPUB
        override val contentType: ContentType = ContentType.BOOK
        override val catalogId = catalogId
        override val imageUrl = ImageUrlModel()
        override val liveImageUrl: ImageUrlModel? = null
        override val authors = emptyList<BasePersonModel>()
    }
}

/** The host's input API for the reader: the book file and its position from the stand-in, the web core from [webCore]. */
class StandInEpubInputApi(private val folder: File) : EpubInputApi by noop<EpubInputApi>("loginObserver" to flowOf(true)) {
    /**
     * A CopyOnWriteArrayList lets the test thread read while sendNotification appends from a
     * coroutine thread.
     */
    val notifications = java.util.concurrent.CopyOnWriteArrayList<Notification>()

    /**
     * Gives each book id and full/preview flag its own folder, e.g. id 1001 in full gives
     * "1001-true" under folder, so the preview and full copies never overwrite each other.
     */
    override suspend fun getMediaFolder(content: MediaContent, isFull: Boolean) = File(folder, "${content.id}-$isFull").path

    /**
     * Only a path under folder is returned; nothing in this class creates or fills it.
     */
    override suspend fun getWebCorePath() = File(folder, "web").path

    /** Downloads the file through the signed link the content API hands out and unpacks it, as the app's downloader does. */
    override fun loadBook(content: MediaContent, isFull: Boolean): Flow<MediaLoadedStage?> = flow {
        // Emits Started, then Done once unpacking ends. Any exception from the gateway or the zip
        // fails the flow instead, and Done is never emitted. If the response has no data, the !!
        // throws.
        emit(MediaLoadedStage.Started(content.id))
        val octopus = StandInEpub.octopus
        // Takes the first link for the requested full or preview list; first() throws
        // NoSuchElementException when that list is empty.
        val link = octopus.contentFilesGateway.getContentFiles(content.id).data!!.toAppData().getLinkList(isFull).first()
        val target = File(getMediaFolder(content, isFull)).apply { mkdirs() }
        // The archive sits directly in folder as "<id>.epub" for both full and preview, so each
        // load rewrites the same file before unpacking it into the per-flag target.
        val archive = File(folder, "${content.id}.epub")
        // The download progress callback is ignored.
        octopus.contentFilesGateway.downloadFileFromUrl(link.fileId, archive.path) {}
        // Only file entries are written, each at its entry path under target. Directory entries
        // are skipped because every file creates its own parent directories first.
        ZipFile(archive).use { zip ->
            zip.entries().asSequence().filterNot { it.isDirectory }.forEach { entry ->
                File(target, entry.name).apply { parentFile?.mkdirs() }.outputStream().use { zip.getInputStream(entry).copyTo(it) }
            }
        }
        emit(MediaLoadedStage.Done(content.id))
    }

    /**
     * The gateway receives !isFull, and updatePosition passes the same value, so reads and writes
     * address the same stored position. With no stored data the reader starts at progress 0 with
     * no tag or root position.
     */
    override suspend fun getPosition(content: MediaContent, isFull: Boolean): EpubPosition =
        StandInEpub.octopus.positionGateway.getEpubBookPosition(content.id, !isFull).data?.toMyAppData()
            ?: EpubPosition(0f, null, null, 0)

    override fun updatePosition(
        content: MediaContent,
        isFull: Boolean,
        tagPosition: EpubTagPosition,
        rootPosition: EpubRootPosition,
        progress: Float,
    ) {
        // updatePosition is not suspend, so runBlocking blocks the caller until the server has
        // stored the position. The timestamp is the wall clock at the time of saving.
        runBlocking {
            StandInEpub.octopus.positionGateway.setEpubBookPosition(
                content.id, !isFull,
                EpubPositionModelKmm(progress, tagPosition.toKmm(), rootPosition.toKmm(), System.currentTimeMillis()),
            )
        }
    }

    /**
     * Notifications are only recorded here for tests to inspect; nothing is shown.
     */
    override suspend fun sendNotification(notification: Notification) {
        notifications += notification
    }
}

/** The app's bookmark store for the reader, kept in memory. */
class MemoryBookmarks : EpubBookmarksService by noop<EpubBookmarksService>() {
    /**
     * Holds every bookmark for all books; the observe methods filter this one list by book.
     */
    val items = MutableStateFlow(emptyList<MyEpubBookmark>())

    /**
     * update re-runs the lambda if another writer changed the value in between. The id is the list
     * size at that moment plus one, e.g. adding to a list of two gives id 3. The creation time is
     * taken from the wall clock.
     */
    override fun add(input: EpubBookmark) = items.update {
        it + MyEpubBookmark(it.size + 1, input.bookId, input.tagPosition, input.rootPosition, input.chapterName, input.text, System.currentTimeMillis())
    }

    /**
     * Removal converts each stored bookmark back to an EpubBookmark and drops it when it equals
     * any input. Inputs that match nothing change nothing.
     */
    override fun remove(inputs: List<EpubBookmark>) = items.update { list -> list.filterNot { it.toEpubBookmark() in inputs } }

    /**
     * Re-filters the whole list by book id on every change of items.
     */
    override fun observeBookmarksForContent(contentId: Int) = items.map { list -> list.filter { it.toEpubBookmark().bookId == contentId } }

    /**
     * Every bookmark of the book maps to WishState.ADDED. associate keeps the last entry when two
     * bookmarks convert to equal keys.
     */
    override fun observeBookmarksForContentWithProgress(contentId: Int) =
        observeBookmarksForContent(contentId).map { list -> list.associate { it.toEpubBookmark() to WishState.ADDED } }
}

/** The app's quote and note store for the reader, kept in memory. */
class MemoryQuotes : QuotesService by noop<QuotesService>() {
    /**
     * Quotes of all books live in one list; the id is given here, not taken from the input.
     */
    val items = MutableStateFlow(emptyList<QuoteFull>())

    /**
     * The input is stored as a copy whose id is the list size plus one, e.g. the first quote gets
     * id 1.
     */
    override fun add(input: QuoteFull) = items.update { it + input.copy(id = it.size + 1) }

    /**
     * Each stored quote is replaced by the first input with the same id. Inputs whose id is not
     * stored are not added.
     */
    override fun update(inputs: List<QuoteFull>, content: MediaContent) =
        items.update { list -> list.map { quote -> inputs.firstOrNull { it.id == quote.id } ?: quote } }

    override fun observeActiveQuotesForBook(contentId: Int) = items.map { list ->
        list.filter { it.bookId == contentId }.map {
            // Each emission builds new Quote values whose time is the moment of mapping, not when
            // the quote was added.
            Quote(it.id, it.bookId, it.text, it.userText, it.tagPosition, it.rootPosition, System.currentTimeMillis(), it.highlightStyle)
        }
    }
}

/** The reader's dependencies as the app gives them; [purchased] books and the free catalog are open in full (nobody has a subscription). */
class StandInEpubDependencies(purchased: Set<Int> = emptySet()) : EpubDependencies {
    /**
     * SupervisorJob keeps one failing child from cancelling the other coroutines in this scope;
     * work runs on Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    override val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Book files go under the app's filesDir in "epub".
     */
    override val epubInputApi = StandInEpubInputApi(File(context.filesDir, "epub"))
    override val appScope = AppCoroutineScope(scope)
    override val epubOutputApi = noop<ru.telvolin.books.epub.di.api.EpubOutputApi>()
    override val epubAnalyticsApi = noop<ru.telvolin.books.epub.di.api.EpubAnalyticsApi>()
    override val epubStylesSettings = EpubStylesSettings(context)
    /**
     * This answer is needed because the default for a Flow is emptyFlow, which completes without a
     * value. flowOf emits one empty map, so collectors that wait for a first value do get one.
     */
    override val bookWishService = noop<ru.telvolin.books.core.manager.controllers.services.state.BookWishService>(
        "observeBooksWishState" to flowOf(emptyMap<Int, WishState>()),
    )
    override val epubBookmarksService = MemoryBookmarks()
    override val parallelReadingRoadMapApi = noop<ru.telvolin.books.parallel.reading.ParallelReadingRoadMapApi>()
    /**
     * Only getPurchasedBooks is answered, with the constructor's set; the other members fall back
     * to noop defaults, e.g. an empty list for a List result.
     */
    override val contentAccessManager = ContentAccessManager(noop<ContentAccessManagerApi>("getPurchasedBooks" to purchased))
    /**
     * Answered with a single empty map for the same reason as observeBooksWishState: a bare
     * emptyFlow would never emit.
     */
    override val readService = noop<ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService>(
        "observeContentReadState" to flowOf(emptyMap<Int, Any>()),
    )
    override val certificateManager = CertificateManager(context)
    override val quotesService = MemoryQuotes()
    override val ownContentTimerFactory = OwnContentTimerFactoryImpl(OwnTimerProviderContainer(emptyList()))
    override val contentTimerFactory = ContentTimerFactoryImpl { ContentTimerProviderContainer(emptyList()) }
    override val composeClew = ComposeClew(emptyList())
    /**
     * The two noop() arguments take their interfaces from PayRoadmap's parameter types.
     */
    override val payRoadmap = PayRoadmap(appScope, composeClew, noop(), noop())
    override val purchaseCoinsRoadMapFactory = PurchaseCoinsRoadMapImpl(noop())
}

/** An implementation of [T] whose members do nothing (empty flows, false, zero, empty lists, errors) but those [answers] names. */
inline fun <reified T> noop(vararg answers: Pair<String, Any>): T = T::class.java.cast(
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val continuation = args?.lastOrNull() as? Continuation<*>
        // On the JVM a suspend function ends with a Continuation parameter and returns Object, so
        // its real result type is the continuation's type argument. That argument is usually a `?
        // super X` wildcard, so its lower bound is used, then its raw class. Example: suspend
        // getPurchasedBooks(): Set<Int> gives Continuation<? super Set<Integer>>, then
        // Set<Integer>, then Set, so the result is emptySet unless it is answered.
        val type = if (continuation != null) {
            val arg = (method.genericParameterTypes.last() as ParameterizedType).actualTypeArguments[0]
            ((arg as? WildcardType)?.lowerBounds?.firstOrNull() ?: arg).let { (it as? ParameterizedType)?.rawType ?: it }
        } else {
            // A plain method uses its declared return class.
            method.returnType
        }
        when {
            // Answers are matched by method name alone, so overloads share one answer. The value
            // is returned as given, and for a suspend method that counts as an immediate result.
            answers.any { it.first == method.name } -> answers.first { it.first == method.name }.second
            // equals and hashCode use identity, so a proxy is equal only to itself and can serve
            // as a map key.
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> T::class.java.simpleName
            type == Flow::class.java -> emptyFlow<Any>()
            // Both the boxed and the primitive forms are matched, because a non-suspend method
            // reports the primitive class while a suspend one sees the boxed class.
            type == java.lang.Boolean::class.java || type == java.lang.Boolean.TYPE -> false
            type == java.lang.Integer::class.java || type == Integer.TYPE -> 0
            type == List::class.java -> emptyList<Any>()
            type == Set::class.java -> emptySet<Any>()
            // Response results become an error carrying an UnsupportedOperationException named
            // after the method. Any other type gets Unit.
            type == Response::class.java -> Response.Error<Any>(UnsupportedOperationException(method.name))
            else -> Unit
        }
    }
)

/** Runs the main looper (and its clock) until [done] holds: the view model runs on Main, the controllers on Default. */
fun awaitMain(what: String, done: () -> Boolean) {
    // Up to 300 rounds of 100 ms of main-looper time plus 30 ms of real sleep. That is 30 s on the
    // looper clock and at least 9 s of real time before the wait fails.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // done is checked after each idle, so work queued on Main during that round counts.
        if (done()) return
        // The real sleep gives Default threads time to post their results to Main before the next
        // idle.
        Thread.sleep(30)
    }
    // fail throws an AssertionError that names what was awaited.
    fail("timed out waiting for $what")
}

/** Collects [flow] on Default into a list the test reads. */
fun <T> Flow<T>.record(scope: CoroutineScope): List<T> = java.util.concurrent.CopyOnWriteArrayList<T>().also { list ->
    scope.launch { collect { list += it } }
}
