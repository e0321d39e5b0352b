/*
 * Supplies the profile, poll and login features with the dependencies ProfileTestApp builds.
 * Network calls go to one ContentServer through an Octopus client held by Reader, while settings
 * and sign-in state live in Reader fields that tests both set and read. ProfileTestApp serves
 * every feature's provider with a single Dependencies object, and members the tests do not use
 * come from noop proxies. withTestActivity registers AppCompatActivity and resets the shared
 * ViewModel factory before the compose rule runs; open then initialises the clew on that activity
 * and sets content under a bottom-sheet host.
 */
package ru.telvolin.books.profile

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.LocalNavigator
import ru.telvolin.books.compose.clew.base.ComposeScreen
import ru.telvolin.books.compose.clew.init
import ru.telvolin.books.compose.clew.root.RootScreen
import ru.telvolin.books.compose.clew.stack.StackScreen
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.ScrimColors
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.profile.Avatar
import ru.telvolin.books.interactors.ProfileInteractor
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.OctopusBuilder
import ru.telvolin.books.octopus.OctopusNetworkConfig
import ru.telvolin.books.octopus.entity.response.login.LoginKmm
import ru.telvolin.books.login.IdentityTokenRepository
import ru.telvolin.books.login.di.LoginDependencies
import ru.telvolin.books.login.di.LoginDependenciesProvider
import ru.telvolin.books.login.di.api.LoginInputApi
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.source.octopus.mappers.auth.toAppData
import ru.telvolin.clew.modo.Clew
import ru.telvolin.books.poll.PollDependencies
import ru.telvolin.books.poll.PollDependenciesProvider
import ru.telvolin.certificates.CertificateManager
import ru.telvolin.books.profile.di.ProfileDependenciesProvider
import ru.telvolin.books.profile.di.api.InputProfileApi
import ru.telvolin.books.profile.di.api.ProfileDependencies
import ru.telvolin.books.profile.screens.main.MediaSize
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapImpl
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapImpl
import stubs.server.content.ContentServer

/** The content stand-in behind the app's octopus client and the data part's profile interactor, for a signed-in reader. */
object Reader {
    /**
     * Started when Reader is first touched and never closed here.
     */
    val server: ContentServer = ContentServer().start()

    val logger = object : RemoteLogger {
        override fun log(message: String, exceptionGroupFactory: (String) -> NonFatalException) = Unit
        override fun logWhenHaveInternet(message: String, exceptionGroupFactory: (String) -> NonFatalException) = Unit
    }

    /**
     * Built lazily. Right after building, a login record is migrated into its auth repository,
     * blocking the caller, so requests go out as the signed-in reader.
     */
    val octopus: Octopus by lazy {
        OctopusBuilder(ApplicationProvider.getApplicationContext()).apply {
            data.hostProcessor = { server.baseUrl }
            data.networkConfig = OctopusNetworkConfig(
                OkHttpClient.Builder().sslSocketFactory(server.sslContext.socketFactory, server.trustManager).build()
            )
        }.build().apply {
            runBlocking { authRepository.migrateExistingData(LoginKmm(79990000000, "token-profile", "", "1", "", true, false, null, "", null, null, null, null, false)) }
        }
    }

    /**
     * Created on first use, over the same client.
     */
    val profiles by lazy { ProfileInteractor(octopus, logger) }

    /** The app's settings the profile writes: night mode, adult content, sign-in. */
    var nightMode = AppCompatDelegate.MODE_NIGHT_NO
    /**
     * Written by the profile screens through ProfileTestApp's input API and read by tests;
     * signedIn starts true.
     */
    val adult = MutableStateFlow(false)
    val signedIn = MutableStateFlow(true)
}

/** The profile's dependencies as the app gives them, the network parts on the stand-in. */
class ProfileTestApp : Application(), ProfileDependenciesProvider, PollDependenciesProvider, LoginDependenciesProvider,
    ru.telvolin.books.core.manager.image.GlideProvider, androidx.work.Configuration.Provider {
    // As the app's Application: WorkManager (the SSO SDK's workers) takes its configuration from here.
    override val workManagerConfiguration = androidx.work.Configuration.Builder().build()
    override fun getGlide(context: android.content.Context): com.bumptech.glide.RequestManager = com.bumptech.glide.Glide.with(context)

    /**
     * Default dispatcher with a SupervisorJob, so one failing child does not cancel the others; it
     * backs logoutUser and appScope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * One clew instance, shared by the dependencies and PayRoadmap.
     */
    private val composeClew = ComposeClew(emptyList())

    /**
     * The avatar and app version get fixed answers; every unlisted member falls to the noop
     * defaults.
     */
    private val input = object : InputProfileApi by noop<InputProfileApi>(
        "observeProfileAvatarPath" to MutableStateFlow(Avatar("")), "getAppVersionAndCode" to ("1.0" to 1),
    ) {
        override suspend fun getProfile() = toResult { Reader.profiles.getProfile() }
        // Cold flows: each collection fetches the profile again and emits once when data is
        // present, or completes without a value.
        override fun observeProfile() = flow { Reader.profiles.getProfile().data?.let { emit(it) } }
        override fun observePhone(): Flow<Long> = flow { Reader.profiles.getProfile().data?.let { emit(it.msisdn) } }
        override suspend fun isUserLoggedIn() = Reader.signedIn.value
        override fun observeAuthStatus(): Flow<Boolean> = Reader.signedIn
        // Returns at once; signedIn turns false only after logoutByUser completes on the scope.
        override fun logoutUser() {
            scope.launch {
                Reader.octopus.authRepository.logoutByUser()
                Reader.signedIn.value = false
            }
        }
        // Only books take space, 3_145_728 bytes, which ProfileTest expects to see formatted.
        override suspend fun getMediaSize() = MediaSize(books = 3_145_728, audio = 0, summaries = 0, press = 0, school = 0, own = 0, comics = 0)
        override suspend fun isHaveMedia() = true
        override suspend fun getClientSubscriptions() = Response.Success(ServerData(emptyList<ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem>()))
        override fun observeSubscriptions() = flowOf(emptyList<ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem>())
        // Dark mode reads and writes Reader.nightMode, and writing also sets AppCompatDelegate's
        // default mode.
        override fun getNightModeState() = Reader.nightMode
        override fun changeDarkMode(mode: Int) {
            Reader.nightMode = mode
            AppCompatDelegate.setDefaultNightMode(mode)
        }
        override fun adultState(): Flow<Boolean> = Reader.adult
        override suspend fun setAdultContent(isAdult: Boolean) { Reader.adult.value = isAdult }
        override suspend fun sendNotification(notification: Notification) = Unit
    }

    /** As the app's one AppDependencies object serves every feature's provider. */
    interface Dependencies : ProfileDependencies, PollDependencies, LoginDependencies

    override val dependencies: Dependencies = object : Dependencies {
        // Created only when first asked for.
        override val certificateManager by lazy { CertificateManager(this@ProfileTestApp) }
        override val appScope = AppCoroutineScope(scope)
        override val context: android.content.Context get() = this@ProfileTestApp
        // The internet flow is a state flow holding true, so the app sees itself online.
        override val networkChecker = noop<ru.telvolin.books.core.utils.NetworkChecker>("getInternetFlow" to MutableStateFlow(true))
        override val payRoadMap = PayRoadmap(appScope, this@ProfileTestApp.composeClew, noop(), noop())
        override val promoCodeRoadmapFactory = PromoCodeRoadmapImpl(noop(), noop(), noop())
        override val subscriptionRoadMapFactory = SubscriptionRoadMapImpl(noop(), noop())
        override val analyticProfileApi = noop<ru.telvolin.books.profile.di.api.AnalyticProfileApi>()
        override val inputProfileApi = input
        override val outputProfileApi = noop<ru.telvolin.books.profile.di.api.OutputProfileApi>()
        override val composeClew = this@ProfileTestApp.composeClew
        override val clew = Clew({ _, state -> state }, {})
        override val remoteLogger = Reader.logger
        // Lazy, so it is only built when read, as LoginTest does before setting the custom auth
        // URL.
        override val identityTokenRepository by lazy { IdentityTokenRepository(this@ProfileTestApp, Reader.logger) }
        override val outputLoginApi = noop<ru.telvolin.books.login.di.api.LoginOutputApi>()
        override val inputLoginApi = object : LoginInputApi {
            override val clientId = "books-android"
            override val redirectUrl = "https://books.example/sso/callback"
            override val scopes = listOf("openid")
            override val isDebugPremium = false
            // Exchanges the SSO token and state through Reader.octopus, mapping the result inside
            // toResult.
            override suspend fun login(token: String, state: String) = toResult { Reader.octopus.authRepository.login(token, state).toAppData() }
            override fun cancelLogin() = Unit
            // Called after a successful login; LoginTest waits on this flag.
            override fun onSuccessLogin() { Reader.signedIn.value = true }
        }
    }
}

/** A plain AppCompatActivity (in the app's theme) hosts the screens; the app's manifest does not declare it. */
fun withTestActivity(rule: TestRule): RuleChain = RuleChain.outerRule { base, _ ->
    val context = RuntimeEnvironment.getApplication()
    // Registers AppCompatActivity with the app's theme in the shadow package manager, so the
    // compose rule can launch it.
    shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
        name = AppCompatActivity::class.java.name
        packageName = context.packageName
        theme = R.style.MtsBooksTheme
    })
    // The shared AndroidViewModelFactory keeps the first test's Application; each test has its own.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    // The setup runs when JUnit applies the chain, before the inner compose rule's statement runs;
    // base is returned unchanged.
    base
}.around(rule)

/** Opens [first] as MainActivity does: [clew] initialised on the activity, its root screen shown under the sheet host. */
fun AndroidComposeTestRule<*, AppCompatActivity>.open(clew: ComposeClew, first: ComposeScreen) {
    // Set inside runOnUiThread, which returns after the block has run, so root is ready when
    // setContent composes.
    lateinit var root: RootScreen
    // Initialised on the UI thread with a StackScreen holding first as its root.
    runOnUiThread { root = clew.init(activity, null, { null }, { StackScreen(screen = first) }) }
    setContent {
        // providesDefault supplies clew as LocalNavigator unless an outer provider has already set
        // one.
        CompositionLocalProvider(LocalNavigator providesDefault clew) {
            // Always the light theme, whatever night mode Reader holds.
            LibraryTheme(darkTheme = false) {
                // The sheet host of the app's containers (BaseContainer), so the screens' sheets show.
                BottomSheetNavigator(ScrimColors(Color.Black), RectangleShape, Color.White, Color.Black) { root.Content() }
            }
        }
    }
}

/** Waits until [done] holds, moving the main looper's clock about as fast as real time (the screens delay on it, the requests time out on it). */
fun AndroidComposeTestRule<*, *>.awaitThat(done: () -> Boolean) = try {
    // Waits up to 20 s, and every check first advances the main looper's clock by 20 ms and runs
    // what is due. On failure the server's hits and the whole unmerged semantics tree are printed,
    // then the error is rethrown.
    waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }
} catch (e: Throwable) { println("DEBUG ${Reader.server.hits}\n" + onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE)); throw e }

/** Waits until a node shows [text]. */
fun AndroidComposeTestRule<*, *>.awaitText(text: String) =
    awaitThat { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

/** An implementation of [T] whose members do nothing (empty flows, false, zero, errors) but those [answers] names. */
inline fun <reified T> noop(vararg answers: Pair<String, Any>): T = T::class.java.cast(
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val continuation = args?.lastOrNull() as? Continuation<*>
        // A suspend member's result type comes from its Continuation parameter. For example, a
        // suspend function returning Response<Foo> takes Continuation<? super Response<Foo>>,
        // whose lower bound has raw type Response, so it gets Response.Error. Other members use
        // their return type.
        val type = if (continuation != null) {
            val arg = (method.genericParameterTypes.last() as ParameterizedType).actualTypeArguments[0]
            ((arg as? WildcardType)?.lowerBounds?.firstOrNull() ?: arg).let { (it as? ParameterizedType)?.rawType ?: it }
        } else {
            method.returnType
        }
        when {
            // Named answers come first, before the identity-based equals and hashCode.
            answers.any { it.first == method.name } -> answers.first { it.first == method.name }.second
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> T::class.java.simpleName
            type == Flow::class.java -> emptyFlow<Any>()
            // Both boxed and primitive forms match, so suspend and nullable members also get false
            // or 0.
            type == java.lang.Boolean::class.java || type == java.lang.Boolean.TYPE -> false
            type == java.lang.Integer::class.java || type == Integer.TYPE -> 0
            type == List::class.java -> emptyList<Any>()
            // Response results become an error naming the method.
            type == Response::class.java -> Response.Error<Any>(UnsupportedOperationException(method.name))
            else -> Unit
        }
    }
)
