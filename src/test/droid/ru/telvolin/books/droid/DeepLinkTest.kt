package ru.telvolin.books.droid

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.telvolin.books.droid.StartHost.await
import ru.telvolin.books.droid.StartHost.screen
import ru.telvolin.books.droid.StartHost.texts

/**
 * Links the system hands to MainActivity (one app process, as on a device) open their screens after the splash,
 * with the stand-in's content.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
class DeepLinkTest {

    private fun open(link: String, screen: String, shows: () -> Boolean) {
        val activity = StartHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        await("$link to open $screen") { activity.screen() == screen }
        await("$screen to show the stand-in's content") { shows() }
        activity.finish()
        StartHost.settle(1)
    }

    @Test
    fun linksOpenTheBookCardTheAuthorCardAndSearch() {
        StartHost.startApp()
        // The card loads the book from the stand-in; its body stays a placeholder for a signed-out user yet.
        open("mtsbooks://book?id=1001&contentType=1", "MultiCardScreen") { StartHost.content.hits.containsKey("/api/books/multi/1001") }
        open("mtsbooks://author?id=101&name=Anna_Pavlova", "AuthorCardScreen") { "Anna Pavlova" in texts() }
        open("mtsbooks://search", "Search") { "Fiction" in texts() }
        assertTrue(StartHost.content.hits.containsKey("/api/persons/101"))
    }

    @After
    fun stop() = StartHost.stop()
}
