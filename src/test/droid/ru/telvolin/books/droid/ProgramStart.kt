/*
 * Runs the app's start in one test against the servers started by StartHost. It waits out the
 * splash, taps through the welcome screen if one appears, waits for the feed's content, then taps
 * each bottom tab in turn. Each screen is photographed under a running number and its distinct
 * texts are printed, and the run must end on the feed tab with /api/feed requested.
 */
package ru.telvolin.books.droid

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.GraphicsMode
import ru.telvolin.books.droid.StartHost.await
import ru.telvolin.books.droid.StartHost.click
import ru.telvolin.books.droid.StartHost.screen
import ru.telvolin.books.droid.StartHost.texts
import ru.telvolin.books.droid.screen.MainActivity

/**
 * The start (`bash build/start.sh`): App.onCreate, then MainActivity from the splash to the main tabs against the
 * stand-ins; prints each screen's texts, writes its picture to target/start/, and goes through the four tabs.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    /**
     * Incremented before use, so screenshot names start at 1 and sort in the order the screens
     * were shown.
     */
    private var shown = 0

    private fun show(activity: MainActivity, what: String) {
        val file = StartHost.screenshot(activity, "${++shown}-$what")
        println("== screen $shown: $what (${activity.screen()}) -> ${file.path}")
        texts().distinct().forEach { println("   $it") }
    }

    @Test
    fun start() {
        val app = StartHost.startApp()
        println("== App created: ${app.javaClass.name}; server ${app.appComponent.settingsRepository.serverHost.url}")
        val activity = StartHost.launch()
        StartHost.settle(1)
        // The splash may be gone after one second of settling, so it is photographed only while it
        // is still on top.
        if (activity.screen() == "SplashScreen") show(activity, "splash")
        await("the splash to end") { activity.screen() != "SplashScreen" }
        // The welcome screen shows only on some starts; its button is found by the app's own
        // string, so the label follows the resources.
        if (activity.screen() == "WelcomeScreen") {
            val startReading = app.getString(ru.telvolin.books.splash.R.string.welcome_login_start_read)
            await("the welcome screen") { startReading in texts() }
            StartHost.settle(2) // the system splash fades out over a second
            show(activity, "welcome")
            click(startReading)
        }
        // The first section of the stand-in's feed (stubs/content/catalog.json): the collection "Sea stories".
        val feed = "Sea stories"
        await("the feed's content from the stand-in") { feed in texts() }
        show(activity, "feed")
        // Pairs of tab label resource and the screen class name expected on top after tapping it.
        // The feed tab comes last, so the loop ends where the assertions below expect.
        val tabs = listOf(
            R.string.navigation_tab_search to "Search",
            R.string.navigation_tab_favorites to "FavoriteScreen",
            R.string.navigation_tab_profile to "Profile",
            R.string.navigation_tab_feed to "FeedScreen",
        )
        for ((label, screen) in tabs) {
            click(app.getString(label))
            await("the $screen tab") { activity.screen() == screen }
            StartHost.settle()
            show(activity, screen)
        }
        assertEquals("FeedScreen", activity.screen())
        assertTrue(feed in texts() && StartHost.content.hits.containsKey("/api/feed"))
    }

    @After
    fun stop() = StartHost.stop()
}
