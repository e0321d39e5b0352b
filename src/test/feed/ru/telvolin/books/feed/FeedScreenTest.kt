/*
 * Renders feed screens under Robolectric against a ContentServer and checks the texts they show.
 * StandInFeed fetches feed, top-genre and collection pages over HTTPS, maps each answer's data
 * through section and pile into feed models, and wraps the result in answer so failures become
 * Response.Error; it also records each requested feed page in pages. FeedTestApp hands every test
 * the one StandInFeed through a shared FeedDependencies whose other members are noop proxies.
 * FeedScreenTest registers ComponentActivity with the package manager and clears the cached
 * AndroidViewModelFactory before and after each test. It then composes one screen inside
 * LibraryTheme with a bottom sheet navigator and waits for the expected texts.
 */
package ru.telvolin.books.feed

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetData
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.ScrimColors
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.PileImageUrlModel
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.feed.ArticleListModel
import ru.telvolin.books.entity.pojo.feed.ArticlesItemModel
import ru.telvolin.books.entity.pojo.feed.BasePileBookModel
import ru.telvolin.books.entity.pojo.feed.FeedModel
import ru.telvolin.books.entity.pojo.feed.ItemFeedModel
import ru.telvolin.books.entity.pojo.feed.PileBookInfoModel
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.feed.PremiumBannerModel
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.feed.TopGenreFeedItemModel
import ru.telvolin.books.entity.pojo.feed.TopGenreFeedModel
import ru.telvolin.books.entity.pojo.topgenre.TopGenreModel
import ru.telvolin.books.feed.di.FeedDependenciesProvider
import ru.telvolin.books.feed.di.api.FeedDependencies
import ru.telvolin.books.feed.di.api.InputFeedApi
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.feed.ui.collection.CollectionList
import ru.telvolin.books.feed.ui.collections.recomended.CollectionRecomendedList
import ru.telvolin.books.feed.ui.feed.FeedScreen
import ru.telvolin.books.feed.ui.feed.genre.TopGenreFeedScreen
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.CollectionSelectedWidget
import stubs.server.content.ContentServer

/** The host's feed input: api/feed pages of the content stand-in (7 sections a page, as the app asks) as feed models. */
class StandInFeed : InputFeedApi {
    /**
     * Started when StandInFeed is built; FeedTestApp creates a single StandInFeed, so all tests
     * talk to one server.
     */
    val server: ContentServer = ContentServer().start()
    /**
     * Page numbers of getFeedScreenResult calls in call order, appended before the request so a
     * failed request is recorded too; the list is never cleared.
     */
    val pages = mutableListOf<Int>()

    /**
     * A plain GET with no Authorization header; any status but 200 throws, and only the data
     * member of the answer is returned.
     */
    private suspend fun call(path: String): JsonElement = withContext(Dispatchers.IO) {
        val connection = URL(server.baseUrl + path).openConnection() as HttpsURLConnection
        // The handshake uses the server's own SSL context.
        connection.sslSocketFactory = server.sslContext.socketFactory
        connection.hostnameVerifier = javax.net.ssl.HostnameVerifier { _, _ -> true }
        if (connection.responseCode != 200) error("${connection.responseCode} for $path")
        connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject["data"] }
    }

    override val isDarkThemeIsOn = false
    override val isKupalaSpecial = false
    override var coinsNextChargeData = ""
    override suspend fun sendNotification(notification: Notification) = Unit
    /**
     * Emits false once and completes, so the reader is signed out for the whole test.
     */
    override fun observeAuthStatus(): Flow<Boolean> = flowOf(false)
    /**
     * Never emits, so no refresh comes from the host.
     */
    override fun observeRefresh(): Flow<Unit> = emptyFlow()
    override fun observeIsNeedFeedSubscriptionOnBoarding(): Flow<Boolean> = flowOf(false)
    override suspend fun onCloseFeedSubscriptionOnBoarding() = Unit

    /**
     * A theme of 1 sets the FeedModel's first flag and any other value clears it; an unknown
     * section kind makes the whole page a Response.Error.
     */
    override suspend fun getFeedScreenResult(screenId: Int, page: Int): Response<ServerData<FeedModel>> = answer {
        pages += page
        val feed = call("/api/feed?screenId=$screenId&page=$page&count=7").asJsonObject
        FeedModel(feed["theme"].asInt == 1, null, feed["items"].asJsonArray.map { section(it.asJsonObject) })
    }

    /**
     * Every section of a genre feed must map to ItemFeedModel.Collection; any other kind fails the
     * cast with ClassCastException, which answer turns into Response.Error for the whole page.
     */
    override suspend fun getTopGenreFeedScreenResult(id: Int, page: Int): Response<ServerData<TopGenreFeedModel>> = answer {
        val genre = call("/api/genres/top/feed?topGenreId=$id&page=$page&count=7").asJsonObject
        TopGenreFeedModel(id, genre["name"].asString, genre["description"].asString, genre["backgroundColor"].asString, ImageUrlModel(),
            genre["items"].asJsonArray.map { section(it.asJsonObject) }.map { (it as ItemFeedModel.Collection).let { TopGenreFeedItemModel.Collection(it.pileModel) } })
    }

    /** A collection's page (the app asks 20 books a page); [isFilter] (only accessible books) is not asked here. */
    override suspend fun getCollectionPile(screenType: Int, page: Int, isFilter: Boolean) =
        answer { pile(call("/api/collections/$screenType?page=$page&count=20").asJsonObject) }

    /**
     * isFilter is not sent here either; screenType goes out as the screenId of the recommended
     * path.
     */
    override suspend fun getCollectionRecommendedPile(screenType: Int, page: Int, isFilter: Boolean) =
        answer { pile(call("/api/collections/recommended?screenId=$screenType&page=$page&count=20").asJsonObject) }

    /**
     * Needs no dispatcher switch of its own, since call already runs on Dispatchers.IO; the
     * block's value is wrapped in ServerData, and any Throwable, whether HTTP or parsing, becomes
     * Response.Error.
     */
    private suspend fun <T> answer(block: suspend () -> T): Response<ServerData<T>> =
        runCatching { ServerData(block()) }.fold({ Response.Success(it) }, { Response.Error(it) })

    /**
     * Id 9 gives ContentType.COMICS() directly; other ids take the first matching value, and an
     * unmatched id throws.
     */
    private fun type(id: Int) = if (id == 9) ContentType.COMICS() else ContentType.values().first { it.id == id }

    /**
     * Every book must carry authors, catalogId, contentTypeId, fileTypeId, id, stars, title and
     * canSell, and one missing field throws and fails the whole answer. Book info, images and
     * access get empty defaults.
     */
    private fun pile(json: JsonObject) = PileModel(
        json["id"].asInt, json["name"].asString, json["description"].asString, type(json["contentTypeId"].asInt),
        json["books"].asJsonArray.map { it.asJsonObject }.map { book ->
            BasePileBookModel(
                book["authors"].asJsonArray.map { BasePersonModel(it.asJsonObject["id"].asInt) }, emptyList(), book["catalogId"].asInt,
                type(book["contentTypeId"].asInt), FileType.entries.first { it.id == book["fileTypeId"].asInt }, book["id"].asInt,
                PileBookInfoModel("", "", "", null, null), emptyList(), book["stars"].asFloat, book["title"].asString,
                ImageUrlModel(), ContentAccessModel(), null, book["canSell"].asBoolean,
            )
        },
        PileImageUrlModel(),
    )

    /**
     * Each section object names its kind by its first key, so an object keyed "banner" becomes a
     * PremiumBanner. A value that is not an object makes data null, and data!! then throws.
     */
    private fun section(json: JsonObject): ItemFeedModel {
        val (key, value) = json.entrySet().first()
        val data = value as? JsonObject
        return when (key) {
            "collection" -> ItemFeedModel.Collection(pile(data!!))
            "recommendedCollection" -> ItemFeedModel.CollectionRecommended(pile(data!!))
            "importantBook" -> ItemFeedModel.ImportantBook(pile(data!!))
            "banner" -> ItemFeedModel.PremiumBanner(PremiumBannerModel(data!!["text"].asString, "", "", "", "", null))
            "collections" -> ItemFeedModel.Compilation(data!!["name"].asString, data["items"].asJsonArray.map { it.asJsonObject }.map {
                // Collection tiles take count, type, id, name and short description; images are
                // left default.
                SimplePileModel(it["booksTotalCount"].asInt, type(it["contentTypeId"].asInt), it["id"].asInt, it["name"].asString,
                    it["shortDescription"].asString, PileImageUrlModel())
            })
            "topGenres" -> ItemFeedModel.Top4Genres(data!!["title"].asString, "", data["items"].asJsonArray.map { it.asJsonObject }.map {
                // Genre tiles take id, background colour and name; the colour string is passed on
                // unparsed.
                TopGenreModel(it["id"].asInt, it["backgroundColor"].asString, it["name"].asString, ImageUrlModel())
            })
            "articles" -> ItemFeedModel.Articles(ArticleListModel(data!!["name"].asString, data["description"].asString,
                data["items"].asJsonArray.map { it.asJsonObject }.map { ArticlesItemModel(it["id"].asInt, it["name"].asString, null, "") }))
            else -> error("unknown feed section $key")
        }
    }
}

/** The application as it hands the feed its dependencies. */
class FeedTestApp : Application(), FeedDependenciesProvider, ru.telvolin.books.core.manager.image.GlideProvider {
    override fun getGlide(context: android.content.Context): com.bumptech.glide.RequestManager = com.bumptech.glide.Glide.with(context)

    /**
     * A getter on the companion object, so every FeedTestApp instance Robolectric creates hands
     * out the same dependencies.
     */
    override val dependencies: FeedDependencies get() = shared

    companion object {
        /** One for all tests: the view model factory keeps the first test's application. */
        val input = StandInFeed()

        /**
         * Built once per JVM, together with input.
         */
        private val shared = object : FeedDependencies {
            override val inputFeedApi = input
            override val outputFeedApi = noop<ru.telvolin.books.feed.di.api.OutputFeedApi>()
            override val analyticsFeedApi = noop<ru.telvolin.books.feed.di.api.AnalyticsFeedApi>()
            // Delegates to a noop proxy but overrides the wish-state flow to emit one empty map,
            // where the proxy's flow would complete without emitting; the collection service does
            // the same.
            override val bookWishService = object : BookWishService by noop() {
                override fun observeBooksWishState(): Flow<Map<Int, WishState>> = flowOf(emptyMap())
            }
            override val collectionWishService = object : CollectionWishService by noop() {
                override fun observeCollectionsWishState(): Flow<Map<Int, WishState>> = flowOf(emptyMap())
            }
            override val feedPollApi = noop<ru.telvolin.books.feed.di.api.FeedPollApi>()
            override val composeClew = ComposeClew(emptyList())
            // Connectivity is reported as on and never changes.
            override val networkChecker = object : NetworkChecker {
                override val internetFlow = MutableStateFlow(true)
            }
            override val networkExceptionProvider = noop<ru.telvolin.books.core.utils.NetworkExceptionProvider>()
            override val actionSheetApi = noop<ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi>()
        }
    }
}

/** An implementation of [T] whose members do nothing (empty flows, false, Unit, null). */
inline fun <reified T> noop(): T = T::class.java.cast(
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when {
            // Identity equality and identity hash, as the proxy has no state.
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            // Only an exact Flow return type gets an empty flow; other flow subtypes fall to the
            // else branch.
            method.returnType == Flow::class.java -> emptyFlow<Any>()
            method.returnType == java.lang.Boolean.TYPE -> false
            // Void methods get null, which is ignored; suspend methods, recognised by a trailing
            // Continuation argument, complete at once with Unit.
            method.returnType == Void.TYPE -> null
            else -> if (args?.lastOrNull() is kotlin.coroutines.Continuation<*>) Unit else null
        }
    }
)

/**
 * Each test gets a FeedTestApp as its application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FeedTestApp::class)
class FeedScreenTest {

    // Not a rule on its own: the chain below applies it inside the activity registration.
    private val compose = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = RuntimeEnvironment.getApplication()
        // Runs when the chain applies the rules, before the compose rule's statement starts its
        // activity.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // The statement is returned unchanged; the outer rule only registers the activity.
        base
    }.around(compose)

    // Polls for up to 20 seconds for any node whose text contains the given text; on timeout
    // waitUntil throws and the test fails.
    private fun awaitText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** The shared AndroidViewModel factory keeps the first application it saw, and other test apps run in this JVM. */
    @Before
    @After
    fun forgetApplication() {
        // Sets the private static _instance field to null by reflection, so the next factory is
        // created for the current application; a renamed field makes this throw
        // NoSuchFieldException.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    // setContent may be called only once per test, so each test shows a single screen.
    private fun show(screen: ThemeComposeScreen) = compose.setContent {
        LibraryTheme(darkTheme = false) {
            // The app's host gives screens a bottom sheet navigator (the book menu opens in it).
            val sheet = BottomSheetNavigator(BottomSheetData(true, ScrimColors(Color.Black), RectangleShape, 0.dp, Color.White, Color.Black))
            // The screen's content runs with the sheet provided through LocalBottomSheetNavigator.
            CompositionLocalProvider(LocalBottomSheetNavigator provides sheet) { screen.ThemeContent() }
        }
    }

    @Test
    fun feedShowsItsBlocksAndTheSecondPageWhenScrolledToTheEnd() {
        show(FeedScreen())
        // Sea stories is expected from the first block, which sits at index 0 of the list.
        awaitText("Sea stories")
        // The feed list must carry the test tag FeedLazyColumn, and only one node may carry it.
        val list = compose.onNodeWithTag("FeedLazyColumn")
        // Each block is composed as the list is scrolled to it: banner, collections, recommended, top genres.
        listOf("Premium: all books without limits", "Collections", "Recommended for you", "Top genres", "Listen tonight").forEachIndexed { i, text ->
            list.performScrollToIndex(i + 1)
            // Block i sits at list index i + 1: i = 0 scrolls to index 1 and expects the premium
            // banner, while i = 4 scrolls to index 5 and expects Listen tonight.
            awaitText(text)
        }
        // Reaching the end of the first page asks for the next one.
        repeat(6) { list.performTouchInput { swipeUp() } }
        // Short reads is expected only from the second page. pages is shared and never cleared, so
        // take(3) checks this test's first requests only if no earlier test asked for feed pages.
        awaitText("Short reads")
        // A signed-out reader's feed reloads its first page once (the auth status refresh), then pages on.
        assertEquals(listOf(0, 0, 1), FeedTestApp.input.pages.take(3))
    }

    @Test
    fun topGenreFeedShowsTheGenresCollections() {
        // Genre 1 is asked for; its description and one of its collection titles are expected.
        show(TopGenreFeedScreen(1))
        awaitText("Novels and stories.")
        awaitText("Sea stories")
    }

    @Test
    fun recommendedCollectionListsItsBooks() {
        // Recommended collection 1 is asked for, and two of its book titles are expected.
        show(CollectionRecomendedList(1))
        awaitText("Salt and Stone")
        awaitText("The Quiet Harbour")
    }

    @Test
    fun collectionOpenedFromTheFeedListsItsBooks() {
        // Opened with id 12, the title Listen tonight and AUDIO type; two of its book titles are
        // expected.
        show(CollectionList(12, "Listen tonight", ContentType.AUDIO))
        awaitText("Winter Letters")
        awaitText("Reading Aloud")
        // A phone lists the collection in one column.
        val list = compose.onNodeWithTag("CatalogVertical").fetchSemanticsNode().config[SemanticsProperties.CollectionInfo]
        // Reads the CollectionInfo semantics of the single CatalogVertical node; config[] throws
        // if the list sets none.
        assertEquals(1, list.columnCount)
    }

    @Test
    fun selectedCollectionWithNoEntriesShowsItsTitle() {
        // Set directly, without show, since the widget is not a ThemeComposeScreen and is given no
        // sheet navigator.
        compose.setContent {
            LibraryTheme(darkTheme = false) {
                // loadPainter throws if called, so the test fails should an empty selection try to
                // load any cover.
                CollectionSelectedWidget(title = "Editors' picks", items = emptyList(), loadPainter = { error("no covers to load") })
            }
        }
        // The title must show even with no items.
        awaitText("Editors' picks")
    }
}
