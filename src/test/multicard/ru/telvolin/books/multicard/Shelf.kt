/*
 * Wires the card module's tests to one test content server started when Shelf is first touched. An
 * octopus client points at that server and signs in with a fixed login. Card and collection
 * interactors sit over the client, and CardTestApp supplies every card dependency: calls go from a
 * view model through inputMultiCardApi into those interactors, then to the server. What the card
 * hands outward is appended to three global lists that are never cleared, so tests read their last
 * entries. noop builds reflective interface stubs, and awaitMain pumps Robolectric's main looper
 * until a condition holds.
 */
package ru.telvolin.books.multicard

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.WildcardType
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.ContentAccessManagerApi
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.buttons.MultiCardButtonsListModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.interactors.CollectionInteractor
import ru.telvolin.books.interactors.mapper.links.toAppData
import ru.telvolin.books.interactors.multicard.MultiCardInteractor
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.multicard.di.MultiCardDependenciesProvider
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.di.api.MultiCardDependencies
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.OctopusBuilder
import ru.telvolin.books.octopus.OctopusNetworkConfig
import ru.telvolin.books.octopus.entity.response.login.LoginKmm
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapImpl
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMapImpl
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapImpl
import stubs.server.content.ContentServer

/**
 * The content stand-in behind the app's octopus client and the data part's card interactor, as the
 * card's input APIs reach the content API.
 */
object Shelf {
    /** Books this user bought (the billing stand-in sells none: only the tests buy them); no subscription is paid. */
    val purchases = setOf(1005)

    /**
     * The purchases are added before start, and apply returns the server itself. It runs for the
     * rest of the JVM and is shared by every card test, so per-test changes such as failPath must
     * be undone.
     */
    val server: ContentServer = ContentServer().apply { purchased += purchases }.start()

    /**
     * Discards every log call, so the interactors can report failures without any logging backend.
     */
    private val logger = object : RemoteLogger {
        override fun log(message: String, exceptionGroupFactory: (String) -> NonFatalException) = Unit
        override fun logWhenHaveInternet(message: String, exceptionGroupFactory: (String) -> NonFatalException) = Unit
    }

    /**
     * Lazy, so the client is built on first use, when Robolectric already provides an application
     * context.
     */
    val octopus: Octopus by lazy {
        OctopusBuilder(ApplicationProvider.getApplicationContext()).apply {
            // Every request resolves its host through this lambda, so all traffic goes to the
            // local server.
            data.hostProcessor = { server.baseUrl }
            // The OkHttp client trusts the server's own certificate through its SSL context and
            // trust manager, so HTTPS to it succeeds.
            data.networkConfig = OctopusNetworkConfig(
                OkHttpClient.Builder().sslSocketFactory(server.sslContext.socketFactory, server.trustManager).build()
            )
        }.build().apply {
            // A signed-in reader: the button and rating requests wait for an access token.
            runBlocking { authRepository.migrateExistingData(LoginKmm(79990000000, "token-1", "", "1", "", true, false, null, "", null, null, null, null, false)) }
        }
    }

    /**
     * Built lazily over the shared client and the silent logger.
     */
    val cards: MultiCardInteractor by lazy { MultiCardInteractor(octopus, logger) }

    val collections: CollectionInteractor by lazy { CollectionInteractor(octopus, logger) }
}

/** What the card handed to the app's screens. */
val opened = mutableListOf<Content>()
/**
 * Titles passed to openCompilationCard, in call order.
 */
val openedCollections = mutableListOf<String>()
/**
 * Each startDownload call as a content id paired with the file ids of its links.
 */
val downloads = mutableListOf<Pair<Int, List<Int>>>()

/** The card's dependencies as the app gives them, with the network parts on the stand-in. */
class CardTestApp : Application(), MultiCardDependenciesProvider, ru.telvolin.books.core.manager.image.GlideProvider {
    override fun getGlide(context: android.content.Context): com.bumptech.glide.RequestManager = com.bumptech.glide.Glide.with(context)

    // One clew instance serves both composeClew and the pay roadmap.
    private val clew = ComposeClew(emptyList())
    // SupervisorJob keeps one failing child from cancelling the others in this scope.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    // The access API stub answers getPurchasedBooks with Shelf.purchases; every other member falls
    // back to noop's defaults.
    private val access = ContentAccessManager(noop<ContentAccessManagerApi>("getPurchasedBooks" to Shelf.purchases))

    override val dependencies = object : MultiCardDependencies {
        // Members overridden below reach Shelf. The rest are delegated to a noop stub: login and
        // adult-content flows are fixed, the storage flow emits an empty list, and other members
        // get noop's defaults.
        override val inputMultiCardApi = object : InputMultiCardApi by noop<InputMultiCardApi>(
            "adultShowState" to flowOf(false), "observeLoginState" to flowOf(true), "isUserLogin" to true,
            "observeStorage" to flowOf(emptyList<Int>()),
        ) {
            // toResult wraps the interactor call into a Response, so a thrown failure becomes an
            // error value instead of escaping.
            override suspend fun getMultiCard(id: Int) = toResult { Shelf.cards.getMultiCard(id) }
            override suspend fun getContentFiles(content: Content) = toResult {
                // As the app does: the full files when the access rules allow them, else the preview.
                Shelf.octopus.contentFilesGateway.getContentFiles(content.id).data!!.toAppData()
                    .getLinkList(access.isFullAvailable(content))
            }
            // Emits a single state change with an empty list and then completes.
            override fun observeFilesDownloading(content: Content, links: List<ru.telvolin.books.entity.pojo.Link>) =
                flowOf(ru.telvolin.books.entity.pojo.download.FilesProgressEvent.StateChangedEvent(emptyList()))
            override suspend fun startDownload(content: Content, links: List<ru.telvolin.books.entity.pojo.Link>) {
                downloads += content.id to links.map { it.fileId }
            }
            // The interactor is called with 200 as its third argument, which is passed through
            // unchanged.
            override suspend fun getCollections(contentId: Int, page: Int) =
                toResult { Shelf.collections.getContentCollection(contentId, 200, page) }
            override suspend fun getSimilarContent(id: Int, count: Int, page: Int, isFilter: Boolean):
                Response<ServerData<SearchNamedOutputModel<BaseBookItemCollection>>> =
                toResult { Shelf.cards.getSimilarContent(id, count, page, isFilter) }
        }
        override val readButtonStateApi = object : ReadButtonStateApi by noop<ReadButtonStateApi>() {
            override suspend fun isFullContentAvailable(content: Content) = access.isFullAvailable(content)
            // The interactor's answer is split in two. The inner toResult rethrows a failure
            // through dataNotNull, so the Response part becomes an error, while info falls back to
            // null.
            override suspend fun getMultiButtons(contentIds: List<Int>): ServerData<out Response<MultiCardButtonsListModel>> {
                val answer = toResult { Shelf.cards.getMultiButtons(contentIds) }
                return ServerData(toResult { answer.dataNotNull().data }, answer.data()?.info)
            }
        }
        override val outputMultiCardApi = object : OutputMultiCardApi by noop<OutputMultiCardApi>() {
            override suspend fun openContent(content: Content) {
                opened += content
            }
            override fun openCompilationCard(id: Int, title: String, contentType: ru.telvolin.books.entity.pojo.book.ContentType?) {
                openedCollections += title
            }
        }
        // The interfaces below that the card needs but the tests never exercise are plain noop
        // stubs. Where a member is named, it supplies an empty map or a live network flow, so the
        // screens have something to collect.
        override val analyticMultiCardApi = noop<ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi>()
        override val collectionWishService = noop<ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService>(
            "observeCollectionsWishState" to flowOf(emptyMap<Int, WishState>()),
        )
        override val bookWishService = noop<ru.telvolin.books.core.manager.controllers.services.state.BookWishService>(
            "observeBooksWishState" to flowOf(emptyMap<Int, WishState>()),
        )
        // The roadmap factories get noop stubs for every constructor argument whose type the
        // compiler infers.
        override val subscriptionRoadMapFactory = SubscriptionRoadMapImpl(noop(), noop())
        override val networkChecker = noop<ru.telvolin.books.core.utils.NetworkChecker>(
            "getInternetFlow" to kotlinx.coroutines.flow.MutableStateFlow(true),
        )
        override val networkExceptionProvider = noop<ru.telvolin.books.core.utils.NetworkExceptionProvider>()
        override val promoCodeRoadmapFactory = PromoCodeRoadmapImpl(noop(), noop(), noop())
        // The pay roadmap runs on the app's Default scope and shares the clew above.
        override val payRoadmap = PayRoadmap(AppCoroutineScope(scope), clew, noop(), noop())
        override val purchaseCoinsRoadMapFactory = PurchaseCoinsRoadMapImpl(noop())
        override val rateStateApi = noop<ru.telvolin.books.multicard.di.api.RateStateApi>()
        override val kionStateApi = noop<ru.telvolin.books.multicard.di.api.KionStateApi>()
        override val actionSheetApi = noop<ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi>()
        override val contentReadService = noop<ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService>(
            "observeContentReadState" to flowOf(emptyMap<Int, ru.telvolin.books.entity.pojo.ReadStatusState>()),
        )
        override val composeClew = clew
        override val clientOfferApi = noop<ru.telvolin.books.multicard.ui.multicard.payment.ClientOfferApi>()
    }
}

/** An implementation of [T] whose members do nothing (empty flows, false, zero, empty lists, errors) but those [answers] names. */
inline fun <reified T> noop(vararg answers: Pair<String, Any>): T = T::class.java.cast(
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val continuation = args?.lastOrNull() as? Continuation<*>
        // A suspend member receives a Continuation as its last argument, and the type argument of
        // that Continuation is the declared result, often as a wildcard with a lower bound. So
        // suspend fun f(): Response<X> arrives as Continuation<? super Response<X>>, and the code
        // takes the bound and then its raw type, Response.
        val type = if (continuation != null) {
            val arg = (method.genericParameterTypes.last() as ParameterizedType).actualTypeArguments[0]
            ((arg as? WildcardType)?.lowerBounds?.firstOrNull() ?: arg).let { (it as? ParameterizedType)?.rawType ?: it }
        } else {
            method.returnType
        }
        when {
            // Named answers are checked before every default, so a name can also replace equals or
            // toString. The first pair with a matching name wins, and it answers every overload of
            // that name.
            answers.any { it.first == method.name } -> answers.first { it.first == method.name }.second
            // equals, hashCode and toString are handled by identity and the type's simple name, so
            // stubs can sit in sets and maps and print readably.
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> T::class.java.simpleName
            type == Flow::class.java -> emptyFlow<Any>()
            // Both the boxed and the primitive forms are matched, because a suspend member reports
            // the boxed type and a plain member reports the primitive one.
            type == java.lang.Boolean::class.java || type == java.lang.Boolean.TYPE -> false
            type == java.lang.Integer::class.java || type == Integer.TYPE -> 0
            type == List::class.java -> emptyList<Any>()
            type == Set::class.java -> emptySet<Any>()
            // An unnamed Response-returning member yields an error carrying the method's name,
            // instead of a value the caller would take as success. Any other type gets Unit, which
            // fits Unit and suspend Unit members.
            type == Response::class.java -> Response.Error<Any>(UnsupportedOperationException(method.name))
            else -> Unit
        }
    }
)

/** Runs the main looper (and its clock) until [done] holds, as the app's view models run on Main. */
fun awaitMain(what: String, done: () -> Boolean) {
    // Up to 300 rounds. Each advances the main looper's clock by 100 ms and runs whatever became
    // due, then sleeps 10 ms of real time so background threads can deliver. That gives about 30 s
    // of looper time, and at least 3 s of real time, before the test fails.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}
