package ru.telvolin.books.droid.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowStatFs
import ru.telvolin.books.droid.App
import ru.telvolin.books.droid.R
import ru.telvolin.books.droid.ShadowPdfiumCore
import ru.telvolin.books.droid.StartHost
import ru.telvolin.books.droid.StartHost.click
import ru.telvolin.books.droid.StartHost.screen
import ru.telvolin.books.droid.StartHost.texts
import ru.telvolin.books.droid.screen.MainActivity
import ru.telvolin.books.lib.android.android.pdf.viewer.PDFView
import ru.telvolin.books.pdf.school.SchoolPdfReaderActivity
import ru.telvolin.books.school.R as SchoolR
import ru.telvolin.books.school.SchoolActivity
import stubs.server.sso.SsoStubServer

/**
 * The school's jobs from the program's start (MainActivity against the stand-ins, a school link opening SchoolActivity):
 * a book's card, the catalogue, search, a card's author list, a book's sample in the school PDF reader and a package's cancel.
 */
@RunWith(AccountJobsTest.NewProcess::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port", shadows = [ShadowPdfiumCore::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SchoolJobsTest {

    private val sso = SsoStubServer().start()
    private lateinit var app: App
    private lateinit var activity: MainActivity

    /** The school's container activity, which shows the link's screens. */
    private lateinit var school: SchoolActivity

    /**
     * Starts the app (after [device] has been readied, with WorkManager's test driver in place of its schedulers) and
     * MainActivity as the launcher starts it; a person [signedIn] signs in through the SSO form on the profile, then
     * opens [link], which starts MainActivity with it, and the school activities it starts in turn. The SSO SDK's
     * login host setting names the SSO stand-in, whose certificate the SDK trusts.
     */
    private fun start(link: String, signedIn: Boolean = false, device: (App) -> Unit = {}) {
        StartHost.useSso(sso)
        app = StartHost.startApp()
        StartHost.content.sso = sso
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder(app.workManagerConfiguration).setExecutor(SynchronousExecutor()).build(),
        )
        device(app)
        if (signedIn) {
            launch(Intent(Intent.ACTION_MAIN))
            tap(app.getString(R.string.navigation_tab_profile))
            tap(app.getString(ru.telvolin.books.ui.R.string.enter_btn_text))
            signIn()
            await("the signed-in profile") { activity.screen() == "Profile" && NAME in texts() }
            StartHost.leave(activity)
        }
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val intent = awaitValue("the school to start") { started(activity, SchoolActivity::class.java) }
        // The school's navigator starts the activity of its container screen, which shows the link's screens.
        val host = Robolectric.buildActivity(SchoolActivity::class.java, intent).setup().get()
        school = Robolectric.buildActivity(SchoolActivity::class.java, awaitValue("the school's container activity") { started(host, SchoolActivity::class.java) })
            .setup().get()
    }

    private fun launch(intent: Intent) {
        activity = StartHost.launch(intent)
        await("the splash to end") { activity.screen() != "SplashScreen" }
        if (activity.screen() == "WelcomeScreen") tap(app.getString(ru.telvolin.books.splash.R.string.welcome_login_start_read))
    }

    /** The login form's page is filled in at the SSO stand-in; its redirect comes back to the form's WebView. */
    private fun signIn() {
        val web = awaitValue("the SSO form") { views().filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
        val authorize = Uri.parse(shadowOf(web).lastLoadedUrl)
        val form = FormBody.Builder().add("msisdn", MSISDN).add("password", PASSWORD)
        authorize.queryParameterNames.forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        val request = Request.Builder().url("https://${sso.authority}/amserver/oauth2/authorize").post(form.build()).build()
        val redirect = OkHttpClient.Builder().sslSocketFactory(sso.sslContext.socketFactory, sso.trustManager).followRedirects(false).build()
            .newCall(request).execute().use { it.header("Location")!! }
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect)
    }

    private fun started(from: Activity, type: Class<out Activity>): Intent? =
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }

    private val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    /**
     * Waits as [StartHost.await] does, drawing the windows each time (Compose lays its nodes out when drawn); a failure
     * leaves the school's screen in target/start/school.png.
     */
    private fun await(what: String, done: () -> Boolean) = try {
        StartHost.await(what, 60) { roots().forEach { it.draw(frame) }; done() }
    } catch (e: AssertionError) {
        if (::school.isInitialized) StartHost.screenshot(school, "school")
        throw e
    }

    private fun <T : Any> awaitValue(what: String, value: () -> T?): T {
        var found: T? = null
        await(what) { value().also { found = it } != null }
        return found!!
    }

    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.mapNotNull { wm.getRootView(it) } }

    /** Every window's views (the dialogs' too). */
    private fun views(): List<View> = roots()
        .flatMap { root -> generateSequence(listOf(root)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }.flatten() }

    /** Taps [label] on the screen as last drawn. */
    private fun tap(label: String) {
        await("\"$label\"") { label in texts() }
        click(label)
    }

    /** Taps the view that shows [label] once it shows (the text itself or the clickable it sits in). */
    private fun press(label: String) {
        val shown = awaitValue("\"$label\"") { views().filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == label } }
        generateSequence<View>(shown) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /** Taps the school's view [id] once it shows. */
    private fun press(id: Int) = awaitValue("view $id") { school.findViewById<View>(id)?.takeIf { it.isShown } }.performClick()

    /** The card of the book the link names, loaded from the stand-in. */
    private fun openCard() {
        start("mtsbooks://schoolBook?id=7001")
        await("the school book from the stand-in") { "Mathematics. 5th grade" in texts() }
    }

    /** A subject's count of books on the catalogue. */
    private fun amount(books: Int) = app.resources.getQuantityString(SchoolR.plurals.school_amount_books_plural, books, books)

    /** The school's catalogue, which back from the card shows under it. */
    private fun openCatalogue() {
        openCard()
        school.onBackPressedDispatcher.onBackPressed()
        await("the catalogue's subjects") { amount(3) in texts() }
    }

    @Test
    fun schoolBookLinkOpensItsCardInTheSchool() {
        openCard()
        assertTrue(StartHost.content.hits.containsKey("/api/school/books/7001"))
    }

    @Test
    fun theCataloguesSubjectListsItsBooks() {
        openCatalogue()
        press("Mathematics")
        await("the subject's books") { texts().containsAll(listOf("Mathematics. 1st grade", "Mathematics. Problem book, 5th grade")) }
        assertTrue(StartHost.content.hits.containsKey("/api/school/catalog/books/1"))
    }

    @Test
    fun aSearchFromTheCatalogueShowsTheBookFound() {
        openCatalogue()
        press(SchoolR.id.search_view)
        val field = awaitValue("the search field") { views().filterIsInstance<EditText>().firstOrNull { it.isShown } }
        field.setText("problem")
        await("the stand-in's suggestion") { "Mathematics. Problem book, 5th grade" in texts() }
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await("the book found") { StartHost.content.hits.containsKey("/api/school/books/search") && "Mathematics. Problem book, 5th grade" in texts() }
        assertTrue("Mathematics. 5th grade" !in texts())
    }

    @Test
    fun theCardsAuthorListsTheAuthorsBooks() {
        openCard()
        press(SchoolR.id.content_author)
        // The author's list takes the card's place, whose grade block showed the Russian book as well.
        await("the author's books") {
            texts().containsAll(listOf("Mathematics. 5th grade", "Mathematics. Problem book, 5th grade")) && "Russian language. 5th grade" !in texts()
        }
        assertTrue(StartHost.content.hits.containsKey("/api/school/authors/801"))
    }

    @Test
    fun theSampleOpensInTheSchoolPdfReaderAndItsPositionArrives() {
        // The reader copies the sample to a temporary file where there is room for it.
        start("mtsbooks://schoolBook?id=7001", signedIn = true) { ShadowStatFs.registerStats(it.filesDir, 1 shl 20, 1 shl 19, 1 shl 19) }
        // The button shows before the book has loaded, and a tap then does nothing.
        await("the school book from the stand-in") { "Mathematics. 5th grade" in texts() }
        press(SchoolR.id.content_read_sample)
        Robolectric.buildActivity(SchoolPdfReaderActivity::class.java, awaitValue("the school PDF reader") { started(school, SchoolPdfReaderActivity::class.java) }).setup()
        val pdf = awaitValue("the sample's pages laid out") { views().filterIsInstance<PDFView>().firstOrNull { it.pageCount == 3 } }
        assertTrue(StartHost.content.hits.containsKey("/api/school/books/content/7001"))
        pdf.jumpTo(1)
        await("the position at the stand-in") { StartHost.content.savedPosition("school/preview/7001") != null }
        assertEquals(1, StartHost.content.savedPosition("school/preview/7001")!!.asJsonObject["rootIndex"].asInt)
    }

    @Test
    fun aPaidPackageIsCancelled() {
        start("mtsbooks://school", signedIn = true) { StartHost.content.schoolPaid += 51 }
        await("the package in its trial") { "Textbooks, 5th grade" in texts() }
        press(SchoolR.id.btn_cancel)
        press(app.getString(ru.telvolin.books.ui.R.string.common_yes))
        await("the cancel's notice") { texts().any { "the subscription is cancelled" in it } }
        assertEquals(emptySet<Int>(), StartHost.content.schoolPaid)
    }

    @After
    fun stop() {
        StartHost.stop()
        sso.close()
    }

    private companion object {
        const val MSISDN = "79161234567"
        const val PASSWORD = "1234"
        const val NAME = "Иван Петров"
    }
}
