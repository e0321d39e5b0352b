/*
 * Hosts the app's single Compose UI and its launch splash. onCreate decides whether the splash is
 * needed, sets the theme, initialises the ComposeClew navigator with a SplashScreen stack, and
 * renders the root screen inside LibraryTheme, which is driven by isDarkState. Coroutines on
 * lifecycleScope watch the offline-content list and emit info notifications when items are added
 * or removed; another reports horizontal orientation on tablets. The needShowSplashScreen flag,
 * cleared by hideSplash, holds back the first frame. Key presses go through an optional callback
 * whose KeyDownResult decides whether super.onKeyDown runs.
 */
package ru.telvolin.books.droid.screen

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.LocalNavigator
import ru.telvolin.books.compose.clew.init
import ru.telvolin.books.compose.clew.root.RootScreen
import ru.telvolin.books.compose.clew.saveState
import ru.telvolin.books.compose.clew.stack.StackScreen
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.navigation.KeyDownControllerApi
import ru.telvolin.books.core.navigation.KeyDownResult
import ru.telvolin.books.core.navigation.NightModeController
import ru.telvolin.books.core.utils.mapByPredicate
import ru.telvolin.books.droid.di.dependencies.getAppDependencies
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.orientation.Orientation
import ru.telvolin.books.metrics.events.common.category.orientation.OrientationAnalyticEvents
import ru.telvolin.books.splash.R
import ru.telvolin.books.splash.ui.SplashHolder
import ru.telvolin.books.splash.ui.splash.SplashScreen
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.books.ui.utils.isNightMode
import ru.telvolin.orientation.OrientationObserver

class MainActivity : AppCompatActivity(), SplashHolder, NightModeController, KeyDownControllerApi {
    var rootScreen: RootScreen? = null

    /**
     * Seeded from isNightMode(), then overwritten once by the composition's isSystemInDarkTheme
     * and afterwards only by setNightMode. Both the theme and the navigation-bar scrim detection
     * read it.
     */
    internal val isDarkState by lazy {
        MutableStateFlow(isNightMode())
    }

    val clew: ComposeClew by lazy {
        applicationContext.getAppDependencies().composeClew
    }

    internal val orientationObserver: OrientationObserver by lazy {
        applicationContext.getAppDependencies().orientationObserver
    }

    internal val orientationAnalyticsApi: OrientationAnalyticEvents by lazy {
        applicationContext.getAppDependencies().orientationAnalyticEvents
    }

    private val offlineContentProxy: OfflineContentProxy by lazy {
        applicationContext.getAppDependencies().offlineContentProxy
    }

    internal val notificationRepository: NotificationRepository by lazy {
        applicationContext.getAppDependencies().notificationRepository
    }

    /**
     * While this is true, the pre-draw listener installed by initSplashIcon blocks every frame, so
     * the system splash stays up until hideSplash clears it.
     */
    private var needShowSplashScreen = true
    /**
     * Null means key events get default handling.
     */
    private var keyDownCallBack: ((keyCode: Int, event: KeyEvent) -> KeyDownResult?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash is skipped only when state is restored, the bundle holds KEY_NAVIGATION_STATE
        // and the intent carries no URI. For example, a rotation without a deep link gives false,
        // while a restored activity opened with a URI still shows it.
        val shouldShowSplashScreen = savedInstanceState == null ||
            savedInstanceState.keySet()?.contains(KEY_NAVIGATION_STATE) != true ||
            intent.data != null

        // The starting theme and installSplashScreen must come before super.onCreate for the
        // splash screen library to take effect. Below API 31 this branch is skipped entirely.
        if (shouldShowSplashScreen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setTheme(R.style.Theme_App_Starting)
            installSplashScreen()
            initSplashIcon()
        }

        // With no splash, the main theme is applied directly. Before API 31 the window background
        // still uses the splash drawable.
        if (!shouldShowSplashScreen) {
            setTheme(ru.telvolin.books.ui.R.style.MtsBooksTheme)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                window.setBackgroundDrawableResource(R.drawable.splash_screen_background)
            }
        }

        setDecorFitsSystemWindows()

        // super.onCreate runs only after the theme and window flags are set, so the first
        // inflation uses them.
        super.onCreate(savedInstanceState)

        val isFullPlayerScreen: Boolean =
            intent.getExtras()?.getBoolean(IS_FULL_PLAYER_SCREEN_EXTRA) ?: false

        // The third lambda reads the rootScreen property when it is invoked, not when init is
        // called. The last lambda builds the initial stack, passing SplashScreen the ACTION_VIEW
        // check, the full-player extra and the intent URI as a string, or null without data.
        rootScreen = clew.init(
            this,
            savedInstanceState,
            { rootScreen },
            {
                StackScreen(
                    screen = SplashScreen(
                        intent.action == Intent.ACTION_VIEW,
                        isFullPlayerScreen,
                        intent.data?.toString()
                    )
                )
            }
        )

        setContent {
            CompositionLocalProvider(
                LocalNavigator providesDefault clew
            ) {
                val nightMode = isSystemInDarkTheme()

                // Keyed on Unit, this runs once when the composition starts. Later recompositions
                // therefore do not overwrite a value set through setNightMode.
                LaunchedEffect(key1 = Unit) {
                    isDarkState.value = nightMode
                }

                LibraryTheme(
                    isDarkState.collectAsState().value
                ) {
                    rootScreen?.let { rootScreen ->
                        rootScreen.Content()
                    }
                }
            }
        }
        setConfiguration()
        lifecycleScope.launch {
            // An addition passes when there is a previous list and the new one is longer. For
            // example, 2 items becoming 3 passes, while the first emission, with old null, is
            // ignored. The notification text then depends on the added item's content type.
            observeDownloadEvent(
                equals = { old, new -> (old != null && old.size < new.size) },
                sendNotification = { pair ->
                    val content = pair.getLastOfflineAddedElement()
                    val textId = when (content.contentType) {
                        is ContentType.BOOK,
                        is ContentType.PRESS,
                        is ContentType.SUMMARY,
                        is ContentType.COMICS -> {
                            // Book, press, summary and comics share one message; audio and the two
                            // podcast types each get their own.
                            ru.telvolin.books.core.R.string.notification_collection_loading
                        }
                        is ContentType.AUDIO -> {
                            ru.telvolin.books.core.R.string.notification_collection_player_loading
                        }
                        is ContentType.PODCAST,
                        is ContentType.PODCAST_EPISODE -> {
                            ru.telvolin.books.core.R.string.notification_collection_podcast_episode_player_loading
                        }
                    }
                    notificationRepository.emitNotification(
                        Notification.Info(
                            UiText.empty,
                            UiText.ResourceText(textId)
                        )
                    )
                }
            )
        }
        lifecycleScope.launch {
            // A removal is reported when the list shrinks, for example from 3 to 2 items, with one
            // fixed message whatever was removed.
            observeDownloadEvent(
                equals = { old, new -> (old != null && old.size > new.size) },
                sendNotification = {
                    notificationRepository.emitNotification(
                        Notification.Info(
                            UiText.empty,
                            UiText.ResourceText(
                                ru.telvolin.books.core.R.string.notification_collection_delete_from_loading
                            )
                        )
                    )
                }
            )
        }
    }

    private suspend fun observeDownloadEvent(
        equals: (List<MyContent>?, List<MyContent>) -> Boolean,
        sendNotification: suspend (Pair<List<MyContent>?, List<MyContent>>) -> Unit
    ) {
        // Each emission is paired with the one before it and filtered by the caller's predicate.
        // collect suspends until lifecycleScope is cancelled when the activity is destroyed.
        offlineContentProxy.observe()
            .mapByPredicate { old, new -> Pair(old, new) }
            .filter { (old, new) -> equals(old, new) }
            .collect { sendNotification(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Navigation state is written into outState before the superclass saves its own state.
        clew.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    private fun setDecorFitsSystemWindows() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Black scrim on API 29 and above, transparent below.
        val color = Color.BLACK.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q }
            ?: Color.TRANSPARENT
        applyEdgeToEdge(color = color)
    }

    private fun applyEdgeToEdge(color: Int) {
        // detectDarkMode reads isDarkState each time it is invoked, so the bar style follows the
        // app's own dark flag.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = color,
                darkScrim = color,
                detectDarkMode = { isDarkState.value }
            )
        )
        // The same colour is also assigned directly to the window's navigation bar.
        window.navigationBarColor = color
    }

    // Returns the item of the new list whose id did not exist in the old list.
    internal fun Pair<List<MyContent>?, List<MyContent>>.getLastOfflineAddedElement(): MyContent {
        val oldList = first ?: emptyList()
        val newList = second
        // Ids present in the new list but missing from the old one, in the new list's order. For
        // example, old ids [1, 2] and new ids [1, 2, 3] give [3], and the item with id 3 is
        // returned. If no new id exists, first() throws NoSuchElementException.
        val oldContentId =
            newList.map { it.id } - oldList.map { it.id }.toSet()
        val addedId = oldContentId.first()
        val content = newList.first { it.id == addedId }
        return content
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun initSplashIcon() {
        // The pre-draw listener is attached to the content root's view tree.
        val content: View = findViewById(android.R.id.content)

        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // Returning false cancels the pending draw. Once the flag is cleared the listener
                // removes itself and lets drawing continue, so setting the flag again later blocks
                // nothing.
                override fun onPreDraw(): Boolean {
                    if (needShowSplashScreen) {
                        return false
                    } else {
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                }
            }
        )
        // On exit, the splash view fades from alpha 1 to 0 over 1000 ms with accelerating speed.
        // When the fade ends, the view is removed and the main theme is set.
        splashScreen.setOnExitAnimationListener { splashScreenView ->
            val fadeOut = ObjectAnimator.ofFloat(
                splashScreenView,
                View.ALPHA,
                1f,
                0f
            )
            fadeOut.interpolator = AccelerateInterpolator()
            fadeOut.duration = 1000L

            fadeOut.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    splashScreenView.remove()
                    setTheme(ru.telvolin.books.ui.R.style.MtsBooksTheme)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })

            fadeOut.start()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setConfiguration() {
        // Phones are locked to portrait, and tablets follow the sensor.
        requestedOrientation = if (isTablet) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        lifecycleScope.launch {
            // isTablet is read on the main thread before the collection moves to
            // Dispatchers.Default.
            val isTablet = this@MainActivity.isTablet
            withContext(Dispatchers.Default) {
                // This collection never ends on its own and runs until lifecycleScope is
                // cancelled. Analytics fire only for horizontal orientation on a tablet.
                orientationObserver.orientationState().collect { orientation ->
                    if (orientation == Orientation.HORIZONTAL && isTablet) {
                        orientationAnalyticsApi.onOrientationHorizontalChange()
                    }
                }
            }
        }
    }

    override fun hideSplash() {
        // Clearing the flag lets the pending pre-draw pass succeed. The theme is switched to the
        // main theme, and before API 31 the window background is reset to the splash drawable.
        needShowSplashScreen = false
        setTheme(ru.telvolin.books.ui.R.style.MtsBooksTheme)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            window.setBackgroundDrawableResource(R.drawable.splash_screen_background)
        }
    }

    override fun showSplash() {
        needShowSplashScreen = true
    }

    override fun setNightMode(isDark: Boolean) {
        isDarkState.value = isDark
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // OnlyResult returns its value without calling super. WithSuperCall defers to super.
        // OverrideResult calls super but returns its own value. Null, meaning no callback or a
        // callback returning null, also defers to super.
        return when (val e = keyDownCallBack?.invoke(keyCode, event)) {
            is KeyDownResult.OnlyResult -> e.result
            KeyDownResult.WithSuperCall -> super.onKeyDown(keyCode, event)
            is KeyDownResult.OverrideResult -> {
                super.onKeyDown(keyCode, event)
                e.result
            }
            null -> super.onKeyDown(keyCode, event)
        }
    }

    override fun setKeyDownCallback(block: (keyCode: Int, event: KeyEvent) -> KeyDownResult) {
        // Only one callback is held, and each call replaces the previous one.
        keyDownCallBack = block
    }

    override fun clearKeyDownCallback() {
        keyDownCallBack = null
    }

    companion object {
        /**
         * Key whose presence in the saved bundle lets onCreate skip the splash.
         */
        private const val KEY_NAVIGATION_STATE = "KEY_NAVIGATION_STATE"
        /**
         * Boolean extra read in onCreate, defaulting to false when absent.
         */
        private const val IS_FULL_PLAYER_SCREEN_EXTRA = "IS_FULL_PLAYER_SCREEN_EXTRA"
    }
}
