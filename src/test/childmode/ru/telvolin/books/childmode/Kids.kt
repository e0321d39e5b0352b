/*
 * Connects the child-mode, divination and school features to an in-process ContentServer for
 * Robolectric and Compose tests. The Kids object starts the server and builds a signed-in Octopus
 * client aimed at it. It also holds a settings map and lists that KidsTestApp's dependency
 * implementations write to and that tests read. KidsTestApp, set as the test Application, gives
 * every feature provider one Dependencies object. Its input APIs call real interactors over that
 * client, and its output APIs only record what was asked. withTestActivity registers the host
 * activity before the wrapped rule launches it, open shows a screen in it, awaitThat and awaitText
 * drive the main looper until a condition holds, and noop supplies default answers for every
 * member not overridden.
 */
package ru.telvolin.books.childmode

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.unit.dp
import ru.telvolin.books.compose.clew.LocalNavigator
import ru.telvolin.books.compose.clew.base.ComposeScreen
import ru.telvolin.books.compose.clew.init
import ru.telvolin.books.compose.clew.root.RootScreen
import ru.telvolin.books.compose.clew.stack.StackScreen
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetData
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.ScrimColors
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.WildcardType
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.childmode.di.ChildDependencies
import ru.telvolin.books.childmode.di.ChildDependenciesProvider
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.divination.di.DivinationDependencies
import ru.telvolin.books.divination.di.DivinationDependenciesProvider
import ru.telvolin.books.divination.di.api.InputDivinationApi
import ru.telvolin.books.divination.di.api.OutputDivinationApi
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel
import ru.telvolin.books.entity.pojo.kids.KidsMode
import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.interactors.KidsInteractor
import ru.telvolin.books.interactors.school.SchoolInteractor
import ru.telvolin.books.school.di.SchoolDependencies
import ru.telvolin.books.school.di.api.InputSchoolApi
import ru.telvolin.books.interactors.divination.DivinationInteractor
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.OctopusBuilder
import ru.telvolin.books.octopus.OctopusNetworkConfig
import ru.telvolin.books.octopus.entity.response.login.LoginKmm
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.clew.modo.Clew
import stubs.server.content.ContentServer

/** The content stand-in behind the app's octopus client and the data part's interactors, signed in. */
object Kids {
    /**
     * Started when Kids is first initialised, so the first access to any member of Kids starts it.
     * Tests read its hits counts and change its schoolPaid set, which is why SchoolTest clears
     * schoolPaid after each test.
     */
    val server: ContentServer = ContentServer().start()

    /**
     * Both methods discard the message and never call the exception factory, so problems the
     * interactors report here leave no trace and show only through their results.
     */
    val logger = object : RemoteLogger {
        override fun log(message: String, exceptionGroupFactory: (String) -> NonFatalException) = Unit
        override fun logWhenHaveInternet(message: String, exceptionGroupFactory: (String) -> NonFatalException) = Unit
    }

    /**
     * Lazy, so the client is built on first use, when Robolectric's application context is
     * available.
     */
    val octopus: Octopus by lazy {
        OctopusBuilder(ApplicationProvider.getApplicationContext()).apply {
            // Every request's host resolves to the local server's base URL.
            data.hostProcessor = { server.baseUrl }
            // The OkHttp client uses the server's own SSL socket factory and trust manager, so
            // HTTPS calls to the local server pass certificate checks.
            data.networkConfig = OctopusNetworkConfig(
                OkHttpClient.Builder().sslSocketFactory(server.sslContext.socketFactory, server.trustManager).build()
            )
        }.build().apply {
            // migrateExistingData is a suspend call and the lazy initialiser is not, hence
            // runBlocking. It stores a login before the client is handed out, so every later
            // request goes out signed in.
            runBlocking { authRepository.migrateExistingData(LoginKmm(79990000000, "token-kids", "", "1", "", true, false, null, "", null, null, null, null, false)) }
        }
    }

    /**
     * Forcing this also forces octopus, so the first kids call builds and signs in the client.
     */
    val kids by lazy { KidsInteractor(octopus, logger) }

    /** The app's child-mode settings store (age, PIN). */
    val settings = MutableStateFlow(mapOf<ChildModeSettingsKey, String>())

    /**
     * Plain mutable lists filled by KidsTestApp's output APIs and read by tests. Nothing in this
     * file clears them, so entries stay between tests that share this object.
     */
    val opened = mutableListOf<Content>()
    val notifications = mutableListOf<Notification>()
    /**
     * Receives "child mode", "left child mode" and "card <id>" strings from the output APIs.
     * awaitThat prints it when a wait fails.
     */
    val events = mutableListOf<String>()
}

/** The child-mode and divination dependencies as the app gives them, the network parts on the stand-in. */
class KidsTestApp : Application(), ChildDependenciesProvider, DivinationDependenciesProvider, ru.telvolin.books.school.di.SchoolDependenciesProvider,
    ru.telvolin.books.core.manager.image.GlideProvider {
    /**
     * Returns Glide's RequestManager for the given context.
     */
    override fun getGlide(context: android.content.Context): com.bumptech.glide.RequestManager = com.bumptech.glide.Glide.with(context)


    /**
     * Every member not overridden below comes from noop. The three named flows answer as a
     * signed-in user whose login state does not change, and the rest answer empty or false values.
     */
    private val input = object : ChildInputApi by noop<ChildInputApi>(
        "observeLogin" to flowOf(true), "observePhone" to flowOf(79990000000L), "observeAuthChanging" to flowOf(false),
    ) {
        // runCatching turns any failure of the interactor call into null rather than an exception.
        // The cast is unchecked, so a payload of another type would fail only where it is used.
        @Suppress("UNCHECKED_CAST")
        override suspend fun getKidsMode(): ServerData<KidsMode>? = runCatching { Kids.kids.isKidsMode() }.getOrNull() as ServerData<KidsMode>?
        override suspend fun setKidsMode(enabled: Boolean) = toResult { Kids.kids.setKidsMode(enabled) }
        // The constants 7 and 20 are passed as given on every call; only page varies.
        override suspend fun getFeed(page: Int) = toResult { Kids.kids.getFeed(7, 20, page) }
        override suspend fun getMultiCard(contentId: Int): Response<ServerData<KidsMultiCardModel>> =
            toResult { Kids.kids.getMultiCard(contentId, 7).mapData { list -> checkNotNull(list?.find { it.id == contentId }) } }
        @Suppress("UNCHECKED_CAST")
        override suspend fun getGenres() = Kids.kids.getGenres(7) as ServerData<List<KidsGenreModel>>
        override suspend fun getCollectionList(id: Int, page: Int) = toResult { Kids.kids.getCollections(id, 7, page, 20) }
        // A key that was never set reads as an empty string.
        override suspend fun getSettingByKey(key: ChildModeSettingsKey) = Kids.settings.value[key].orEmpty()
        // += builds a new map with the pair added (a repeated key overwrites its value) and
        // assigns it. The StateFlow therefore emits, and observers of every key are notified.
        override suspend fun updateSetting(key: ChildModeSettingsKey, value: String) { Kids.settings.value += key to value }
        override suspend fun deleteSetting(key: ChildModeSettingsKey) { Kids.settings.value -= key }
        // Emits null for an absent key. There is no distinctUntilChanged, so a change to any other
        // key re-emits this key's current value.
        override fun observeSettingByKey(key: ChildModeSettingsKey): Flow<String?> = Kids.settings.map { it[key] }
        override suspend fun sendNotification(notification: Notification) { Kids.notifications += notification }
    }

    /**
     * Only the three navigation calls below are recorded. Every other output member is answered by
     * noop.
     */
    private val output = object : ChildOutputApi by noop<ChildOutputApi>() {
        override fun openContent(content: Content) { Kids.opened += content }
        override fun navigateToChildMode() { Kids.events += "child mode" }
        override fun goOutFromChildMode() { Kids.events += "left child mode" }
    }

    /**
     * Both interactors share the signed-in client and the silent logger, and are built on first
     * use.
     */
    private val divination by lazy { DivinationInteractor(Kids.octopus, Kids.logger) }
    private val school by lazy { SchoolInteractor(Kids.octopus, Kids.logger) }

    /**
     * The same object is assigned to all six school input properties of dependencies.
     * observeLoginStatus answers true, and each suspend method below forwards to SchoolInteractor
     * through toResult.
     */
    private val schoolInput = object : InputSchoolApi by noop<InputSchoolApi>("observeLoginStatus" to flowOf(true)) {
        override val paymentSubscriptionSuccessKey = "school-payment"
        override val loadImage = noop<ru.telvolin.books.ui.utils.LoadBookImage>()
        override val host = ""
        override suspend fun getSchoolGrades() = toResult { school.getSchoolGrades() }
        override suspend fun getSchoolPackageGrade() = toResult { school.getSchoolPackageGrade() }
        override suspend fun getSchoolPackage(packageId: Int) = toResult { school.getSchoolPackage(packageId) }
        override suspend fun getSchoolClientPackages() = toResult { school.getSchoolClientPackages() }
        override suspend fun schoolPackageBuy(packageId: Int, billingId: Int) = toResult { school.schoolPackageBuy(packageId, billingId) }
        override suspend fun getSchoolBookContent(schoolBookId: Int) = toResult { school.getSchoolBook(schoolBookId) }
        override suspend fun isSchoolBookAvailable(bookId: Int) = toResult { school.isSchoolBookAvailable(bookId) }
    }

    /** As the app's one AppDependencies object serves every feature's provider. */
    interface Dependencies : ChildDependencies, DivinationDependencies, SchoolDependencies

    /**
     * One object serves the child-mode, divination and school providers. Robolectric creates a new
     * Application for each test, so each test gets fresh instances of everything built here.
     */
    override val dependencies: Dependencies = object : Dependencies {
        // A Clew whose function returns the state it receives unchanged, with an empty callback.
        override val clew = Clew({ _, state -> state }, {})
        // Starts with an empty list. open() initialises it on the test activity and takes its root
        // screen from it.
        override val composeClew = ComposeClew(emptyList())
        override val childAnalyticsApi = noop<ru.telvolin.books.childmode.di.api.ChildAnalyticsApi>()
        override val childInputApi = input
        override val childOutputApi = output
        override val childSchoolApi = noop<ru.telvolin.books.childmode.di.api.ChildSchoolApi>()
        override val networkExceptionProvider = noop<ru.telvolin.books.core.utils.NetworkExceptionProvider>()
        override val actionSheetApi = noop<ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi>()
        // A noop flow would be emptyFlow, which completes without emitting, so observers would
        // never get a value. flowOf an empty map gives them one value in which no book has a read
        // state.
        override val contentReadService = noop<ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService>(
            "observeContentReadState" to flowOf(emptyMap<Int, ru.telvolin.books.entity.pojo.ReadStatusState>()),
        )
        // Same reason as contentReadService: a single empty map, so no book has a wish state.
        override val bookWishService = noop<ru.telvolin.books.core.manager.controllers.services.state.BookWishService>(
            "observeBooksWishState" to flowOf(emptyMap<Int, ru.telvolin.books.entity.pojo.WishState>()),
        )
        override val loadBookImage = noop<ru.telvolin.books.ui.utils.LoadBookImage>()
        override val analyticsDivinationApi = noop<ru.telvolin.books.divination.di.api.AnalyticsDivinationApi>()
        // Records "card <id>" so tests can see which multi-card a divination result asked to open.
        override val outputDivinationApi = object : OutputDivinationApi {
            override fun goToMultiCard(contentId: Int) { Kids.events += "card $contentId" }
        }
        // Lazy, so the certificate manager is built with this Application only if something asks
        // for it.
        override val certificateManager by lazy { ru.telvolin.certificates.CertificateManager(this@KidsTestApp) }
        override val postalManagerCoroutine = ru.telvolin.books.core.manager.PostalManagerCoroutine()
        override val presenterStore = ru.telvolin.books.core.mvp.PresenterStore()
        override val outputSchoolApi = noop<ru.telvolin.books.school.di.api.OutputSchoolApi>()
        override val inputSchoolApi = schoolInput
        override val inputSchoolGradesApi = schoolInput
        override val inputSchoolPackageGradesApi = schoolInput
        override val analyticSchoolApi = noop<ru.telvolin.books.school.di.api.AnalyticSchoolApi>()
        override val inputPaymentSchoolApi = schoolInput
        override val outputPaymentSchoolApi = noop<ru.telvolin.books.school.di.api.OutputPaymentSchoolApi>()
        override val inputSchoolPurchasedAssetApi = schoolInput
        override val mainSchoolInputApi = schoolInput
        // Forwards each divination request to the lazily built DivinationInteractor, wrapping its
        // result with toResult.
        override val inputDivinationApi = object : InputDivinationApi {
            override suspend fun getDivinationQuotationRandom(bookId: Int) = toResult { divination.getDivinationQuotationRandom(bookId) }
            override suspend fun getDivinationQuotationRandomGlobal() = toResult { divination.getDivinationQuotationRandomGlobal() }
            override suspend fun getDivinationBooks() = toResult { divination.getDivinationBooks() }
        }
    }
}

/** A plain AppCompatActivity (in the app's theme) hosts the screens; the app's manifest does not declare it. */
fun withTestActivity(rule: TestRule, theme: Int = R.style.MtsBooksTheme): RuleChain = RuleChain.outerRule { base, _ ->
    val context = RuntimeEnvironment.getApplication()
    // Adds AppCompatActivity with the requested theme to Robolectric's package manager, so the
    // compose rule and ActivityScenario can launch it. RuleChain applies the inner rule first and
    // this outer one afterwards. The registration and the factory reset therefore run while the
    // chain is applied, before the wrapped statement is evaluated and launches the activity.
    shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
        name = AppCompatActivity::class.java.name
        packageName = context.packageName
        this.theme = theme
    })
    // The shared AndroidViewModelFactory keeps the first test's Application; each test has its own.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    // The statement is returned unchanged; all the setup above has already happened by the time it
    // runs.
    base
}.around(rule)

/** Opens [first] as MainActivity does: the app's ComposeClew initialised on the activity, its root screen shown. */
fun AndroidComposeTestRule<*, AppCompatActivity>.open(first: ComposeScreen) {
    // Taken from the running Application, so the navigator belongs to the current test's
    // dependencies.
    val clew = (activity.application as KidsTestApp).dependencies.composeClew
    // runOnUiThread returns only after its block has run, so root is set before setContent reads
    // it.
    lateinit var root: RootScreen
    // The first screen is wrapped in a StackScreen, giving it a back stack to push onto.
    runOnUiThread { root = clew.init(activity, null, { null }, { StackScreen(screen = first) }) }
    setContent {
        // providesDefault makes the clew the navigator unless a nested provider supplies another.
        CompositionLocalProvider(LocalNavigator providesDefault clew) {
            LibraryTheme(darkTheme = false) {
                // The app's host gives screens a bottom sheet navigator (the book menu opens in it).
                val sheet = BottomSheetNavigator(BottomSheetData(true, ScrimColors(Color.Black), RectangleShape, 0.dp, Color.White, Color.Black))
                // The root screen is composed inside both the theme and the sheet navigator, so
                // every screen it shows can open the sheet.
                CompositionLocalProvider(LocalBottomSheetNavigator provides sheet) { root.Content() }
            }
        }
    }
}

/** Waits until [done] holds, moving the main looper's clock about as fast as real time (the screens delay on it, the requests time out on it). */
fun AndroidComposeTestRule<*, *>.awaitThat(done: () -> Boolean) = try {
    // Each check idles the paused main looper for 20 ms of its own clock, then tests done().
    // waitUntil repeats this for up to 20 seconds of real time. If the wait fails, the catch
    // prints the server's hit counts, Kids.events and the whole unmerged semantics tree before
    // rethrowing, so the failure shows what was on screen.
    waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }
} catch (e: Throwable) { println("DEBUG ${Kids.server.hits} ${Kids.events}\n" + onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE)); throw e }

/** Waits until a node shows [text]. */
fun AndroidComposeTestRule<*, *>.awaitText(text: String) =
    awaitThat { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

/** An implementation of [T] whose members do nothing (empty flows, false, zero, errors) but those [answers] names. */
inline fun <reified T> noop(vararg answers: Pair<String, Any>): T = T::class.java.cast(
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val continuation = args?.lastOrNull() as? Continuation<*>
        // A suspend method's Java signature ends with a Continuation whose type argument holds the
        // declared result, often as a wildcard. For suspend fun getFeed(page: Int): Response<X>,
        // the last parameter is Continuation<? super Response<X>>. Its lower bound is Response<X>
        // and its raw type is Response, so the call is answered with Response.Error.
        val type = if (continuation != null) {
            val arg = (method.genericParameterTypes.last() as ParameterizedType).actualTypeArguments[0]
            ((arg as? WildcardType)?.lowerBounds?.firstOrNull() ?: arg).let { (it as? ParameterizedType)?.rawType ?: it }
        } else {
            // Plain methods are answered by their erased return type.
            method.returnType
        }
        when {
            // Named answers come first, even over equals, hashCode and toString. When a name is
            // listed twice, the first pair wins. The value is returned as given for both plain and
            // suspend methods.
            answers.any { it.first == method.name } -> answers.first { it.first == method.name }.second
            // Equality and hash code are by identity, so each proxy equals only itself.
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> T::class.java.simpleName
            // Flows complete at once without emitting.
            type == Flow::class.java -> emptyFlow<Any>()
            // Both boxed and primitive Boolean and Integer are covered, because a plain method
            // returns the primitive and a suspend one the boxed type.
            type == java.lang.Boolean::class.java || type == java.lang.Boolean.TYPE -> false
            type == java.lang.Integer::class.java || type == Integer.TYPE -> 0
            type == List::class.java -> emptyList<Any>()
            // The exception carries the method name, so a failure shows which member had no
            // configured answer.
            type == Response::class.java -> Response.Error<Any>(UnsupportedOperationException(method.name))
            else -> Unit
        }
    }
)
