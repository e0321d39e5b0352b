/*
 * Wires the podcast feature's dependencies for tests. StandIn starts one ContentServer and lazily
 * builds an Octopus client aimed at it, StandInPodcastsApi maps that client's podcast repository
 * into InputPodcastsApi, and PodcastsTestApp exposes it together with inert collaborators.
 * Collaborators the tests do not exercise come from noop, a dynamic proxy that returns default
 * values unless a method name is given an answer. awaitMain pumps Robolectric's main looper until
 * a condition holds or its attempts run out. Navigation requests land in StandIn.opened, which
 * tests read to check what was opened.
 */
package ru.telvolin.books.podcasts

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.entity.pojo.player.PlayerExternalState
import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.interactors.mapper.search.toAppData
import ru.telvolin.books.interactors.podcast.toAppData
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.OctopusBuilder
import ru.telvolin.books.octopus.OctopusNetworkConfig
import ru.telvolin.books.podcasts.di.PodcastsDependenciesProvider
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.di.api.PodcastsDependencies
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.podcasts.toKmm
import ru.telvolin.books.source.octopus.mappers.toAppData
import stubs.server.content.ContentServer

/** The content stand-in and the app's octopus client pointed at it, shared by the podcast tests. */
object StandIn {
    /**
     * Started once, when StandIn is first touched, and shared by every test that reads it.
     */
    val server: ContentServer = ContentServer().start()

    /**
     * Built on first use, so an application context exists by then. Every request goes to the
     * server's base URL over an OkHttp client that accepts the server's own certificate through
     * its SSL context and trust manager.
     */
    val octopus: Octopus by lazy {
        OctopusBuilder(ApplicationProvider.getApplicationContext()).apply {
            data.hostProcessor = { server.baseUrl }
            data.networkConfig = OctopusNetworkConfig(
                OkHttpClient.Builder().sslSocketFactory(server.sslContext.socketFactory, server.trustManager).build(),
            )
        }.build()
    }

    /** Screens the podcast part asked the app to open, as "kind:id". */
    val opened = mutableListOf<String>()
}

/** The podcast input API as the app builds it: octopus' podcast repository and the app's mappers. */
class StandInPodcastsApi(private val octopus: Octopus) : InputPodcastsApi by noop<InputPodcastsApi>() {
    /**
     * A getter, so the repository is read from octopus on each call and octopus is only built when
     * the first API method runs.
     */
    private val repository get() = octopus.podcastRepository

    /**
     * A null podcast from the repository becomes ServerData holding null rather than an exception.
     */
    override suspend fun getPodcastsCard(id: Int): ServerData<PodcastsModel?> = ServerData(repository.getPodcast(id)?.toAppData())

    override suspend fun getPodcastEpisode(id: Int): ServerData<EpisodePodcastCard?> =
        ServerData(repository.getPodcastEpisode(id)?.toAppData())

    override suspend fun getListPodcastEpisode(
        id: Int, page: Int, isFull: Boolean, sortOrder: PodcastsSort, excludedBookId: Int?, count: Int,
    ) = toResult {
        // The repository takes count before page, plus two extra false flags. A null page hits !!
        // and throws inside the toResult block. Each episode is mapped with isFull.
        repository.getPagingListPodcastEpisode(id, count, page, sortOrder.toKmm(), excludedBookId, false, false)!!
            .toAppData { it.toAppData(isFull) }
    }

    /**
     * When the repository returns null, an empty model with no items and a total of 0 is returned
     * instead.
     */
    override suspend fun getSimilarContent(id: Int, count: Int, page: Int, isFilter: Boolean): SearchNamedOutputModel<BaseBookItemCollection> =
        repository.getPodcastSimilarContent(id, count, page, isFilter)?.toAppData { it.toAppData() }
            ?: SearchNamedOutputModel("", emptyList(), 0)

    /**
     * error throws IllegalStateException, so any search call fails.
     */
    override suspend fun getSearchContent(searchParams: SearchBookInputModel) = error("not asked")

    /**
     * Pages come straight from request; the network exception provider is a noop proxy.
     */
    override fun getPagingService(request: suspend (pageOffset: Int) -> List<PodcastEpisode>) =
        PagingService(noop<NetworkExceptionProvider>(), request)

    /**
     * Fixed answers: adult content off, user logged out, nothing stored, player hidden; each
     * flowOf emits its one value and completes.
     */
    override val adultShowState: Boolean = false
    override fun adultShowState(): Flow<Boolean> = flowOf(false)
    override fun observeLoginState(): Flow<Boolean> = flowOf(false)
    override fun observeStorageEpisodeState(): Flow<List<ru.telvolin.books.entity.pojo.book.MyContent>> = flowOf(emptyList())
    override fun observePlayerState(): Flow<PlayerExternalState> = flowOf(PlayerExternalState.Hidden)
}

class PodcastsTestApp : Application(), PodcastsDependenciesProvider {
    override val dependencies: PodcastsDependencies = object : PodcastsDependencies {
        // Logging calls are discarded.
        override val remoteLogger = object : RemoteLogger {
            override fun log(message: String, exceptionGroupFactory: (String) -> NonFatalException) = Unit
            override fun logWhenHaveInternet(message: String, exceptionGroupFactory: (String) -> NonFatalException) = Unit
        }
        override val composeClew = ComposeClew(emptyList())
        // Lazy, so StandIn.octopus is only created when a component first asks for the input API.
        override val inputPodcastsApi: InputPodcastsApi by lazy { StandInPodcastsApi(StandIn.octopus) }
        // Only goToContent is implemented, recording "content:<id>" in StandIn.opened; every other
        // navigation member falls to the proxy's defaults.
        override val outputPodcastsApi = object : OutputPodcastsApi by noop<OutputPodcastsApi>() {
            override fun goToContent(content: ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors) {
                StandIn.opened += "content:${content.id}"
            }
        }
        // Answers observeContentReadState with a flow of one empty map, so no content is marked
        // read; other members return defaults.
        override val contentReadService = noop<ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService>(
            "observeContentReadState" to flowOf(emptyMap<Int, Any>()),
        )
        // Wish state likewise is one empty map, so no book shows as wished.
        override val bookWishService = noop<ru.telvolin.books.core.manager.controllers.services.state.BookWishService>(
            "observeBooksWishState" to flowOf(emptyMap<Int, Any>()),
        )
        override val networkExceptionProvider = noop<NetworkExceptionProvider>()
        override val actionSheetApi = noop<ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi>()
        override val analyticsPodcastApi = noop<ru.telvolin.books.podcasts.di.api.AnalyticsPodcastApi>()
        override val podcastRateStateApi = noop<ru.telvolin.books.podcasts.di.api.RateStateApi>()
        override val podcastActionSheetApi = noop<ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi>()
    }
}

/** An implementation of [T] whose members do nothing (empty flows, false, zero, empty lists, Unit, null) but those [answers] names. */
inline fun <reified T> noop(vararg answers: Pair<String, Any>): T = T::class.java.cast(
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val suspending = args?.lastOrNull() is kotlin.coroutines.Continuation<*>
        // Checks run in this order, so a named answer overrides even equals, hashCode and
        // toString.
        when {
            answers.any { it.first == method.name } -> answers.first { it.first == method.name }.second
            // equals is identity and hashCode the identity hash, which keeps the two consistent.
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> T::class.java.simpleName
            // Every unanswered suspend member returns false when its name starts with "is" and
            // Unit otherwise, whatever it declares. Its JVM return type is Object, so the type
            // checks below would not match it.
            suspending -> if (method.name.startsWith("is")) false else Unit
            // Other members get an empty flow, false, 0 or an empty list by exact return type. Any
            // other type, including boxed or nullable values, gets null.
            method.returnType == Flow::class.java -> emptyFlow<Any>()
            method.returnType == java.lang.Boolean.TYPE -> false
            method.returnType == Integer.TYPE -> 0
            method.returnType == List::class.java -> emptyList<Any>()
            else -> null
        }
    },
)

/** Runs the main looper until [done] holds, as the view models run on Main and the controllers on Default. */
fun awaitMain(what: String, done: () -> Boolean) {
    // Up to 300 rounds: each advances the main looper's clock by 100 ms and runs what is due,
    // checks done, then sleeps 20 ms so work on Default threads can proceed. That allows at most
    // 30 s of looper time and about 6 s of sleep before fail.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/**
 * Runs a suspend block to completion on the calling thread and returns its result.
 */
fun <T> blocking(block: suspend () -> T): T = runBlocking { block() }
