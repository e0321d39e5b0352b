/*
 * Drives MainActivity through account tasks end to end under Robolectric, against an SSO stub
 * server made for each test instance and the content stub reached through StartHost. Every test
 * begins with start, which readies the app and activity and gets past the splash and welcome
 * screens. The helpers then find things through StartHost.texts, tap by label, or call actions on
 * Compose semantics nodes gathered from every window's views. All waiting goes through await,
 * which draws each root window before checking, so taps and node lookups see a laid-out screen.
 * Sign-in posts the SSO form over OkHttp and hands the returned Location to the login WebView's
 * client; stop closes StartHost and the SSO server after each test.
 */
package ru.telvolin.books.droid.jobs

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import ru.telvolin.books.childmode.R as ChildR
import ru.telvolin.books.droid.App
import ru.telvolin.books.droid.R
import ru.telvolin.books.droid.StartHost
import ru.telvolin.books.droid.StartHost.click
import ru.telvolin.books.droid.StartHost.screen
import ru.telvolin.books.droid.StartHost.texts
import ru.telvolin.books.droid.screen.MainActivity
import ru.telvolin.books.octopus.storage.dao.OfflineContentDao
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.FileTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity
import ru.telvolin.books.octopus.storage.entity.offline.OfflineContentEntity
import ru.telvolin.books.payment.R as PaymentR
import stubs.server.sso.SsoStubServer

/**
 * The account's jobs from the program's start (MainActivity against the stand-ins): sign-in through the SSO form,
 * the profile, feedback, promo codes, subscriptions, coins and wallet, favourites, child mode, divination and the poll.
 */
@RunWith(AccountJobsTest.NewProcess::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {

    /** Each test in a sandbox of its own, as in a new process: the app's process-wide singletons (the octopus client's Koin) start anew. */
    class NewProcess(test: Class<*>) : RobolectricTestRunner(test) {
        /**
         * Wraps the default class-loader configuration and adds a class named after the test
         * method as not acquired, so each method gets a different configuration. The runner then
         * builds a separate sandbox for each test instead of reusing one.
         */
        override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
            InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquireClass("process.${method.name}").build()
    }

    /**
     * Set by start; await checks whether activity is initialised before naming the screen in a
     * failure, so failures before launch still report.
     */
    private lateinit var app: App
    private lateinit var activity: MainActivity
    /**
     * Started while the instance is built, and JUnit builds one instance per test method, so each
     * test has its own server; it is closed in stop.
     */
    private val sso = SsoStubServer().start()
    /**
     * Trusts the stub's certificate through its socket factory and trust manager, and does not
     * follow redirects, so signIn can read the authorize response's Location header itself.
     */
    private val http = OkHttpClient.Builder().sslSocketFactory(sso.sslContext.socketFactory, sso.trustManager).followRedirects(false).build()

    /**
     * Starts the app (after [device] has been readied) and MainActivity, as the launcher or [link] starts it. The SSO
     * SDK's login host setting names the SSO stand-in, whose certificate the SDK trusts.
     */
    private fun start(link: String? = null, device: (App) -> Unit = {}) {
        // Done before startApp, so the SSO setting is already in place when the app starts.
        StartHost.useSso(sso)
        app = StartHost.startApp()
        StartHost.content.sso = sso
        // The device hook runs after the app starts but before the activity launches, so anything
        // it writes, such as the offline-book test's database row, is there when the first screen
        // loads.
        device(app)
        // With a link, an ACTION_VIEW intent carrying the parsed URI; with none, ACTION_MAIN, as
        // the launcher sends.
        activity = StartHost.launch(link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) } ?: Intent(Intent.ACTION_MAIN))
        await("the splash to end") { activity.screen() != "SplashScreen" }
        // The welcome screen does not show on every start; when it does, its start-reading button
        // is tapped and the wait ends once any other screen is on top.
        if (activity.screen() == "WelcomeScreen") {
            open(string(ru.telvolin.books.splash.R.string.welcome_login_start_read)) { activity.screen() != "WelcomeScreen" }
        }
    }

    private fun string(id: Int) = app.getString(id)

    /**
     * A one-pixel bitmap: drawing into it only has to run the layout and draw passes, and its
     * pixels are never read.
     */
    private val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    /**
     * Waits as [StartHost.await] does, drawing the windows each time (Compose lays its nodes out when drawn); a failure
     * names the screen on top and leaves its picture in target/start/account.png.
     */
    private fun await(what: String, seconds: Int = 60, done: () -> Boolean) = try {
        // On each poll, every root window is drawn first and done is checked after that;
        // StartHost.await decides how often to poll and when to give up.
        StartHost.await(what, seconds) { roots().forEach { it.draw(frame) }; done() }
    } catch (e: AssertionError) {
        // The screenshot is taken only if start got as far as setting activity; an earlier failure
        // just rethrows, with "-" in place of the screen.
        if (::activity.isInitialized) StartHost.screenshot(activity, "account")
        // The new error keeps the original as its cause and adds the name of the top screen and
        // every text on it, so a timeout shows what was showing.
        throw AssertionError("${e.message} (screen ${if (::activity.isInitialized) activity.screen() else "-"}; ${texts()})", e)
    }

    /** Taps [label] on the screen as last drawn (the picture in target/start/account.png; taps find nodes laid out by drawing). */
    private fun tap(label: String) {
        // Waiting on the label also draws the windows, which lays the label's node out so that
        // click can find it.
        await("\"$label\"") { label in texts() }
        // Taken before every tap, so the picture on disk is the screen as the last tap saw it.
        StartHost.screenshot(activity, "account")
        click(label)
    }

    /** Taps [label] once it shows (and the screen has settled) and waits for [screen]. */
    private fun open(label: String, screen: String) = open(label) { activity.screen() == screen }

    /**
     * Tap first and then wait for done, with await's default of 60 seconds.
     */
    private fun open(label: String, done: () -> Boolean) {
        tap(label)
        await("\"$label\" to open its screen", done = done)
    }

    private fun profileTab() = open(string(R.string.navigation_tab_profile), "Profile")

    /** The login form's page is filled in at the SSO stand-in; its redirect comes back to the form's WebView. */
    private fun signIn() {
        // The first WebView that has loaded any URL is the login form; the shadow records its last
        // loaded URL without any network use.
        val web = awaitValue("the SSO form") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
        // The URL the app asked the form to load, whose query parameters the stub expects back
        // with the credentials.
        val authorize = Uri.parse(shadowOf(web).lastLoadedUrl)
        val form = FormBody.Builder().add("msisdn", MSISDN).add("password", PASSWORD)
        // Every query parameter the app sent is copied into the form next to the number and
        // password, so the stub gets back all the app's request carried.
        authorize.queryParameterNames.forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        val request = Request.Builder().url("https://${sso.authority}/amserver/oauth2/authorize").post(form.build()).build()
        // Since redirects are not followed, the Location header is the redirect the stub answers
        // with; !! fails the test if there is none, and use closes the response.
        val redirect = http.newCall(request).execute().use { it.header("Location")!! }
        // The String overload is deprecated but takes a bare URL; the app's client receives the
        // redirect as though the WebView had followed it.
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect)
    }

    private fun signInFromProfile() {
        profileTab()
        tap(string(ru.telvolin.books.ui.R.string.enter_btn_text))
        signIn()
        // Done only when the profile is on top and shows the account's name, proof that the
        // signed-in data has loaded.
        await("the signed-in profile") { activity.screen() == "Profile" && NAME in texts() }
    }

    @Test
    fun loginThroughTheSsoFormShowsTheSignedInProfile() {
        start()
        profileTab()
        // Before sign-in the name must be absent, so the later wait proves that sign-in put it
        // there.
        assertFalse(NAME in texts())
        tap(string(ru.telvolin.books.ui.R.string.enter_btn_text))
        signIn()
        await("the profile with the account's name") { activity.screen() == "Profile" && NAME in texts() }
        // Exactly one call to the mobile login endpoint; a repeated login would make the count 2.
        assertEquals(1, StartHost.content.hits["/api/sso/login/mobile"])
        open(string(R.string.navigation_tab_favorites), "FavoriteScreen")
        // Checks the minutes label and the "15" of the month's reading time from the stub.
        await("the account's reading statistics (1 h 15 min this month)") { string(R.string.favorite_minutes) in texts() && "15" in texts() }
    }

    @Test
    fun profileNameChangeArrivesAtTheStandIn() {
        start()
        signInFromProfile()
        // Tapping the account's name on the profile opens the user details.
        tap(NAME)
        await("the user's details") { activity.screen() == "UserInfo" }
        type(NAME, "Ivan")
        // Leaving the details with back sends the change; the wait then looks for a stored profile
        // whose alias is the new name.
        activity.onBackPressedDispatcher.onBackPressed()
        await("the new name at the stand-in") { StartHost.content.profiles().any { it["alias"]?.asString == "Ivan" } }
    }

    @Test
    fun feedbackArrivesAtTheStandIn() {
        start()
        profileTab()
        open(string(ru.telvolin.books.profile.R.string.profile_write_to_us), "FeedbackScreen")
        // The field is found by its placeholder text, which type matches along with the field's
        // own text.
        type(string(ru.telvolin.books.feedback.R.string.feedback_desc), "The sea is too loud")
        type(string(ru.telvolin.books.feedback.R.string.feedback_email_placeholder), "reader@example.com")
        tap(string(ru.telvolin.books.ui.R.string.common_send))
        await("the message at the stand-in") { StartHost.content.feedbacks.isNotEmpty() }
        // last() is the most recent message the stub received; its comment field is read as a JSON
        // string.
        assertEquals("The sea is too loud", StartHost.content.feedbacks.last()["comment"].asString)
        await("the thanks, back on the profile") { activity.screen() == "Profile" && string(ru.telvolin.books.ui.R.string.feedback_thx) in texts() }
    }

    @Test
    fun promoCodeLinkRedeemsTheCodeAfterSignIn() {
        start("mtsbooks://promocode?code=READ2025")
        await("the code's offer") { "30 days of Premium" in texts() }
        // Confirming the code asks for sign-in first; the redeem call is expected only after
        // signIn.
        tap(string(ru.telvolin.promocode.roadmap.R.string.roadmap_confirm_input))
        signIn()
        await("the code redeemed at the stand-in") { StartHost.content.hits["/api/promocode/redeem"] == 1 }
    }

    @Test
    fun promoCodeLinkWithAnUnknownCodeShowsTheServersRefusal() {
        start("mtsbooks://promocode?code=NOPE42")
        await("the server's refusal") { "Promo code NOPE42 does not exist" in texts() }
        // A missing key means the redeem endpoint was never called for the unknown code.
        assertEquals(null, StartHost.content.hits["/api/promocode/redeem"])
    }

    @Test
    fun divinationLinkAnswersWithAQuotation() {
        start("mtsbooks://divination")
        await("the divination screen") { activity.screen() == "DivinationScreen" }
        // Tapping Divine leaves the same screen name on top, since it opens a dialog over the
        // screen.
        open("Divine", "DivinationScreen")
        type(string(ru.telvolin.books.divination.R.string.divination_your_question), "Will it rain?")
        // The dialog's button (drawn last) has the same text as the screen's.
        val divine = string(ru.telvolin.books.divination.R.string.divine_btn)
        // Semantics nodes from every Compose root, including the dialog's window; last takes the
        // one drawn last whose Text contains the label.
        val button = views().filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .last { divine in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        // The text node may not be clickable itself, so the walk climbs its parents to the first
        // with OnClick and runs that action directly.
        generateSequence(button) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        await("the quotation screen") { activity.screen() == "BookQuote" }
        // The stand-in's quotations (stubs/content/catalog.json), one of them in turn.
        await("a quotation from the stand-in") { texts().any { "The sea keeps what it is given." in it || "Every light is a promise." in it } }
    }

    @Test
    fun subscriptionOffersAreListedAndThePurchaseStaysUnpaid() {
        start()
        signInFromProfile()
        open("Try Premium", "SubscriptionScreen")
        await("the stand-in's offer") { texts().any { "Premium" in it && "299 ₽" in it } }
        // The stub answers this purchase as unpaid, and the test only checks that this answer
        // shows.
        tap(string(ru.telvolin.books.payment.R.string.subscription_button_free))
        tap(string(ru.telvolin.subscription.roadmap.R.string.roadmap_confirm_dialog_confirm_button))
        await("the stand-in's unpaid answer") { texts().any { "was not received" in it } }
    }

    @Test
    fun aPaidSubscriptionIsCancelledFromItsScreen() {
        start()
        signInFromProfile()
        // The stub's paid counter is raised before the purchase, so the purchase that follows
        // comes back paid and the screen shows the next payment.
        StartHost.content.paid += 1
        open("Try Premium", "SubscriptionScreen")
        tap(string(PaymentR.string.subscription_button_free))
        tap(string(ru.telvolin.subscription.roadmap.R.string.roadmap_confirm_dialog_confirm_button))
        await("Premium's next payment date, from the phone account") { texts().any { "from the phone account" in it } }
        tap(string(PaymentR.string.subscription_cancel_subscription))
        tap(string(PaymentR.string.subscription_cancel_dialog_cancel_btn_text))
        // The cancellation counts only once the stub holds no active subscription.
        await("the subscription ended at the stand-in") { StartHost.content.activeSubscriptions().isEmpty() }
        // Back on the offers, the "Active" label is gone and the free-trial button shows again.
        await("Premium offered again, no longer the client's own") {
            "Active" !in texts() && string(PaymentR.string.subscription_button_free) in texts()
        }
    }

    @Test
    fun aPaidSubscriptionsBillingTypeIsSwitched() {
        start()
        signInFromProfile()
        StartHost.content.paid += 2
        open("Try Premium", "SubscriptionScreen")
        await("the stand-in's offers") { texts().any { "Premium Family" in it } }
        // The list settles before its texts are read, so first matches the offer as finally laid
        // out.
        StartHost.settle()
        // The offer's whole text is tapped, because tap needs an exact entry of texts.
        tap(texts().first { "Premium Family" in it })
        // The price button's text is the format string filled with the offer's price.
        tap(app.getString(PaymentR.string.subscription_button_price, "399 ₽"))
        tap("By card")
        await("Premium Family paid by card") { texts().any { "by card" in it } }
        tap(string(PaymentR.string.subscription_button_change_billing_title))
        tap("From the phone account")
        // The stub must hold exactly one active subscription, and its billingTypeId must be 1.
        await("the phone account at the stand-in") { StartHost.content.activeSubscriptions().map { it["billingTypeId"].asInt } == listOf(1) }
        await("the next payment from the phone account") { texts().any { "from the phone account" in it } }
    }

    @Test
    fun coinsShowTheStandInsBalance() {
        start()
        signInFromProfile()
        // The plural caption for 100 is both the button to tap and the balance expected on the
        // coins screen.
        val books = app.resources.getQuantityString(ru.telvolin.books.profile.R.plurals.profile_books_from_catalog, 100, 100)
        open(books, "CoinsScreen")
        await("the balance from the stand-in") { texts().any { "100" in it } }
        assertTrue(StartHost.content.hits.containsKey("/api/clients/coins"))
    }

    @Test
    fun aWishedBookIsListedInFavourites() {
        start()
        signInFromProfile()
        open(string(R.string.navigation_tab_feed), "FeedScreen")
        openFirstBookOf("Sea stories")
        // The wish option is a round button with a separate caption; pressAbove taps the clickable
        // drawn just before the caption.
        pressAbove(string(ru.telvolin.books.content.ui.R.string.content_ui_option_wish))
        await("the wish at the stand-in") { StartHost.content.hits.containsKey("/api/clients/books") }
        open(string(R.string.navigation_tab_favorites), "FavoriteScreen")
        val wishes = string(ru.telvolin.books.favorites2.R.string.favorite_wish)
        // The shelf's count is the text right after its title; it must read "1".
        await("one book on the wish shelf") { texts().let { it.getOrNull(it.indexOf(wishes) + 1) == "1" } }
        openFirstBookOf(wishes)
        await("the wished book's card") { "The Quiet Harbour" in texts() }
    }

    @Test
    fun aBookTheAccountReadIsOnTheDoneShelf() {
        start()
        signInFromProfile()
        open(string(R.string.navigation_tab_favorites), "FavoriteScreen")
        val done = string(ru.telvolin.books.favorites2.R.string.favorite_done)
        // Scrolls the list that holds the wish shelf until the done shelf shows.
        scrollTo(done, from = string(ru.telvolin.books.favorites2.R.string.favorite_wish))
        await("one book on the done shelf") { texts().let { it.getOrNull(it.indexOf(done) + 1) == "1" } }
        pressAbove(done)
        await("the done list with the book the account read") { activity.screen() == "DoneFavorite" && "Salt and Stone" in texts() }
    }

    @Test
    fun anOfflineBookTakesTheTypeTheStandInHolds() {
        // The device keeps The Quiet Harbour offline as an earlier release saved it: an audiobook of catalogue 2.
        start {
            val noCover = ImageUrlModelEntity("", "", "", "", "")
            // Written through Koin's global container into the offline database before the
            // activity launches, as an audiobook with MP3 files; the test passes only if the book
            // later lists under the books filter.
            GlobalContext.get().get<OfflineContentDao>().insertOfflineContent(OfflineContentEntity(
                id = 1001, title = "The Quiet Harbour", contentType = ContentTypeEntity.AUDIO, fileType = FileTypeEntity.MP3, catalogId = 2,
                stars = 0f, annotation = "", authors = ListAuthorsEntity(emptyList()), imageUrl = noCover, updateTime = 0, parentId = null, numberInParent = null,
            ))
        }
        open(string(R.string.navigation_tab_favorites), "FavoriteScreen")
        open(string(R.string.favorite_loaded), "OfflineFavorite")
        // Sorting, choosing the books category and going back applies that filter to the offline
        // list.
        tap(string(ru.telvolin.books.ui.R.string.sort_title))
        tap(string(R.string.core_books))
        activity.onBackPressedDispatcher.onBackPressed()
        val all = string(R.string.core_all_categories)
        // The all-categories label gone and the books label shown mean the filter is applied, and
        // the book still lists under it.
        await("the book among the offline books") {
            activity.screen() == "OfflineFavorite" && all !in texts() && string(R.string.core_books) in texts() && "The Quiet Harbour" in texts()
        }
    }

    @Test
    fun walletCodeBindsTheWalletThenRedeems() {
        start("mtsbooks://promocode?code=WALLET30")
        await("the code's offer") { "30 days of Premium with a wallet" in texts() }
        tap(string(ru.telvolin.promocode.roadmap.R.string.roadmap_confirm_input))
        signIn()
        await("the wallet screen") { activity.screen() == "WalletScreen" }
        // The wallet WebView is the one whose last URL contains /wallet/register; its scheme and
        // host are reused for the bound URL.
        val web = awaitValue("the stand-in's wallet page") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl?.contains("/wallet/register") == true } }
        // The wallet's page ends on the backend's host with the binding it made.
        val bound = Uri.parse(shadowOf(web).lastLoadedUrl).buildUpon().path("wallet/bound").clearQuery()
            .appendQueryParameter("bindingId", "b-1").appendQueryParameter("userId", "u-1").appendQueryParameter("msisdn", MSISDN).build()
        // A request made in place presents the bound URL as a main-frame redirect; assertTrue
        // requires the app's client to take over the URL (return true) rather than let the WebView
        // load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = bound
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        // Both the single redeem call and the wallet screen closing are needed before the test
        // goes on.
        await("the code redeemed at the stand-in") { StartHost.content.hits["/api/promocode/redeem"] == 1 && activity.screen() != "WalletScreen" }
        assertEquals(1, StartHost.content.hits["/api/wallet/save"])
    }

    /** Signed in, sets the child mode's password and enters child mode, on to the child feed. */
    private fun enterChildMode() {
        start()
        signInFromProfile()
        open(string(ru.telvolin.books.profile.R.string.profile_child_mode), "ChildModeEnterScreen")
        open(string(ChildR.string.child_mode_password_text), "ChildPasswordScreen")
        // With null, type picks the first field that can set text, here the password field.
        type(null, "2468")
        open(string(ChildR.string.password_apply_btn), "ChildModeEnterScreen")
        open(string(ChildR.string.go_to_child_mode), "ChildFeedScreen")
    }

    @Test
    fun childModeOpensTheChildFeedBehindAPassword() {
        enterChildMode()
        await("the stand-in's child feed") { "For the little ones" in texts() }
        // Entering child mode must have called the stub's modes endpoint.
        assertTrue(StartHost.content.hits.containsKey("/api/kids/clients/modes"))
    }

    @Test
    fun childModeReadListShowsTheBookTheChildRead() {
        enterChildMode()
        // The single-argument scrollTo brings the label fully inside the window, so the tap by
        // position lands on it.
        scrollTo(string(ChildR.string.child_mode_done))
        open(string(ChildR.string.child_mode_done), "DoneListScreen")
        await("the book the child read") { "The Little Lighthouse" in texts() }
    }

    @Test
    fun childModeFeedsReadRowOpensTheChildsReadingList() {
        enterChildMode()
        // The read row's count, expected to be four books.
        await("the read row's count, four books") { "4" in texts() }
        open(string(ru.telvolin.books.ui.R.string.common_all_button_text), "ReadListScreen")
        await("the books the child is reading") { listOf("The Quiet Harbour", "Salt and Stone", "Harbour Lights", "Reading Aloud").all { it in texts() } }
    }

    @After
    fun stop() {
        // StartHost is stopped before the SSO server is closed.
        StartHost.stop()
        sso.close()
    }

    /**
     * The root view of every window WindowManagerGlobal knows, dialogs included; names with no
     * root view are dropped.
     */
    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.mapNotNull { wm.getRootView(it) } }

    /** Every window's views (the dialogs' too). */
    private fun views(): List<View> = roots()
        .flatMap { root -> generateSequence(listOf(root)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }.flatten() }

    /**
     * WebViews from every window's view tree.
     */
    private fun webViews() = views().filterIsInstance<WebView>()

    /**
     * Depth-first, each parent before its children, so the list follows drawing order;
     * openFirstBookOf and pressAbove rely on this order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /** Types [value] into the text field showing [shown] (its text or placeholder), or the first one. */
    private fun type(shown: String?, value: String) {
        // A node matches if any of its Text entries or its EditableText equals shown; with shown
        // null, the first node with SetText matches.
        fun find() = composeNodes().firstOrNull { node ->
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)))
                .any { it.text == shown } || shown == null && SemanticsActions.SetText in node.config
        }
        await("\"$shown\" on screen") { find() != null }
        // find runs again after the wait; the fail return only covers a node gone in between.
        val node = find() ?: return fail("no \"$shown\" on screen: ${texts()}")
        // The matched node can be a label inside the field, so the walk climbs to the first
        // ancestor that can set text.
        val field = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.SetText in it.config } ?: return fail("\"$shown\" is no text field")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** Scrolls the screen's longest vertical list until [label] lies inside the window, where a finger can tap it. */
    private fun scrollTo(label: String) {
        // At most ten scroll steps.
        repeat(10) {
            await("\"$label\"") { label in texts() }
            // Done once the label's bottom edge, its y in the window plus its height, is within
            // the decor view's height: y 800 with height 40 gives 840, inside a 900-pixel window.
            if (composeNodes().first { it.shows(label) }.let { it.positionInWindow.y + it.size.height } <= activity.window.decorView.height) return
            // Of the nodes that scroll vertically, the tallest is taken as the screen's list and
            // is moved 400 pixels down.
            val list = composeNodes().filter { SemanticsActions.ScrollBy in it.config && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            list.maxBy { it.size.height }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f)
            // last starts as NaN, which equals no number, so the first poll never passes; the wait
            // ends when two polls in a row see the same y, meaning the list has stopped.
            var last = Float.NaN
            await("the list to stop") { composeNodes().first { it.shows(label) }.positionInWindow.y.let { y -> (y == last).also { last = y } } }
        }
    }

    /**
     * Semantics nodes of every Compose root found among all windows' views, in tree order.
     */
    private fun composeNodes() = views().filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Exact match against any Text entry of the node.
     */
    private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /** Opens the book card of the first cover under the heading [section] (covers carry no text). */
    private fun openFirstBookOf(section: String) {
        await("\"$section\"") { section in texts() }
        val shown = composeNodes()
        // The first clickable after the heading whose whole subtree holds no Text is taken as the
        // cover; captioned clickables are skipped.
        val cover = shown.drop(shown.indexOfFirst { it.shows(section) } + 1).first { node ->
            SemanticsActions.OnClick in node.config && nodes(node).none { SemanticsProperties.Text in it.config }
        }
        cover.config[SemanticsActions.OnClick].action!!()
        await("the book card") { activity.screen() == "MultiCardScreen" }
    }

    /** Scrolls the list that shows [from] down, an item at a time, until [label] shows. */
    private fun scrollTo(label: String, from: String) {
        // The nearest ancestor of the from text that can scroll to an index, found by walking up
        // its parents.
        val list = awaitValue("the list of \"$from\"") {
            generateSequence(composeNodes().firstOrNull { it.shows(from) }) { it.parent }.firstOrNull { SemanticsActions.ScrollToIndex in it.config }
        }
        var item = 0
        // Each poll that does not see the label scrolls to the next index (1, 2, 3 and on);
        // false.also keeps that poll failing, so the next poll checks the new position.
        await("\"$label\" scrolled into view") { label in texts() || false.also { list.config[SemanticsActions.ScrollToIndex].action!!(++item) } }
    }

    /** Presses the round button captioned [label] (the clickable drawn just before its caption). */
    private fun pressAbove(label: String) {
        await("\"$label\"") { label in texts() }
        val shown = composeNodes()
        // Among the nodes before the caption in tree order, the last clickable is the round
        // button.
        shown.take(shown.indexOfFirst { it.shows(label) }).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    private fun <T : Any> awaitValue(what: String, value: () -> T?): T {
        var found: T? = null
        // found keeps the value of the poll that passed; await returns only after such a poll, so
        // the !! below cannot fail.
        await(what) { value().also { found = it } != null }
        return found!!
    }

    companion object {
        /**
         * The phone number and password sent in the SSO form.
         */
        private const val MSISDN = "79161234567"
        private const val PASSWORD = "1234"
        /**
         * The account's name the stub returns; sign-in is taken as done once it shows on the
         * profile.
         */
        private const val NAME = "Иван Петров"
    }
}
