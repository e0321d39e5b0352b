/*
 * Runs the whole sign-in path under Robolectric. The profile opens signed out, and the login
 * screen loads the SSO authorize page into a WebView. The test posts the login form to
 * SsoStubServer itself and hands the redirect back to the WebView's client. Before any screen
 * opens, the SSO SDK is pointed at that server through its service locator's TLS hook and a custom
 * auth URL. Sign-in completes when ProfileTestApp's LoginInputApi exchanges the code through
 * Reader.octopus and sets Reader.signedIn, after which the test signs out from the user info
 * screen and waits for the signed-out profile.
 */
package ru.telvolin.books.login

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.books.profile.ProfileTestApp
import ru.telvolin.books.profile.Reader
import ru.telvolin.books.profile.awaitText
import ru.telvolin.books.profile.awaitThat
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.profile.R as ProfileR
import ru.telvolin.books.profile.screens.main.Profile
import ru.telvolin.books.profile.screens.userinfo.UserInfo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ru.telvolin.books.profile.open
import ru.telvolin.books.profile.withTestActivity
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.network.tls.TLSProvider
import stubs.server.sso.SsoStubServer

/** Signing in as the app does: the login screen's SSO form on the SSO stand-in, its code exchanged at the content stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileTestApp::class)
class LoginTest {

    /**
     * Not a rule on its own: withTestActivity wraps it so the activity is registered before the
     * rule launches it.
     */
    private val compose = createAndroidComposeRule<AppCompatActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    /**
     * A fresh SSO server per test instance, closed in tearDown.
     */
    private val sso = SsoStubServer().start()

    @After
    fun tearDown() = sso.close()

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Walks the view tree level by level from the decor view. Each step replaces a level with all
     * children of its view groups until a level is empty. Returns the first WebView found, or
     * null.
     */
    private fun webView(): WebView? = generateSequence(listOf<View>(compose.activity.window.decorView)) { views ->
        views.flatMap { view -> (view as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) }.orEmpty() }
            .takeIf { it.isNotEmpty() }
    }.flatten().filterIsInstance<WebView>().firstOrNull()

    @Test
    fun theSsoFormSignsTheReaderIn() {
        val app = RuntimeEnvironment.getApplication() as ProfileTestApp
        // The SDK trusts the stand-in's self-signed certificate through its TLS hook, as the SDK's own tests do.
        val locator = Class.forName("ru.telvolin.sso.account.ServiceLocator")
        // The locator is reached by reflection on its INSTANCE field; the provider accepts only a
        // certificate equal to the SSO server's.
        locator.getMethod("setTlsProvider", TLSProvider::class.java).invoke(locator.getField("INSTANCE").get(null), object : TLSProvider {
            override fun getSSLSocketFactory(): SSLSocketFactory = sso.sslContext.socketFactory
            override fun getTrustManager(): X509TrustManager = sso.trustManager
            override fun isCertificateTrusted(certificate: X509Certificate) = certificate == sso.certificate
        })
        // The app's token repository sets the SDK up; the authorize page is the stand-in's.
        app.dependencies.identityTokenRepository.tokenRepository
        SDKSSOProvider.setCustomAuthUrl(sso.authority, "amserver", "oauth2", "authorize")
        // Reader's shared flag; false makes the profile show its not-authorized title.
        Reader.signedIn.value = false

        val clew = app.dependencies.composeClew
        compose.open(clew, Profile())
        compose.awaitText(text(ProfileR.string.profile_no_authorize_title))
        // Navigation runs on the UI thread; the login screen gets MSISDN, which comes back as the
        // login hint checked below.
        compose.runOnUiThread { clew.forward(LoginScreen(loginState = "state-1", mssisdn = MSISDN, code = null)) }
        // The WebView exists and has been asked to load a URL once lastLoadedUrl is non-null.
        compose.awaitThat { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val form = webView()!!
        val authorize = Uri.parse(shadowOf(form).lastLoadedUrl)
        assertEquals(MSISDN, authorize.getQueryParameter("login_hint"))

        // The reader fills in the stand-in's login page; its redirect comes back to the form.
        val fields = FormBody.Builder().add("msisdn", MSISDN).add("password", "1234")
        // Every query parameter of the authorize URL is copied into the form, alongside msisdn and
        // password.
        authorize.queryParameterNames.forEach { fields.add(it, authorize.getQueryParameter(it)!!) }
        // Redirects are not followed, so the server's Location header can be read; !! fails the
        // test if there is none.
        val http = OkHttpClient.Builder().sslSocketFactory(sso.sslContext.socketFactory, sso.trustManager).followRedirects(false).build()
        val redirect = http.newCall(Request.Builder().url("https://${sso.authority}/amserver/oauth2/authorize").post(fields.build()).build())
            .execute().header("Location")!!
        // The redirect goes to the WebView's client through its String overload on the UI thread,
        // as a navigation inside the page would.
        compose.runOnUiThread {
            @Suppress("DEPRECATION")
            shadowOf(form).webViewClient.shouldOverrideUrlLoading(form, redirect)
        }

        // onSuccessLogin in ProfileTestApp sets signedIn once the exchange succeeds.
        compose.awaitThat { Reader.signedIn.value }
        val auth = runBlocking { Reader.octopus.authRepository.getAuth() }
        // The stored access token is "sso-" followed by the code from the redirect; a code abc
        // gives "sso-abc".
        assertEquals("sso-" + Uri.parse(redirect).getQueryParameter("code"), auth?.accessToken)
        // Back on the profile, signed in; then out again from the user info screen.
        compose.awaitText("+7(999)000-00-00")
        // Exit then agree ends in logoutUser, which clears signedIn only after the logout request
        // finishes, so the test waits for it.
        compose.runOnUiThread { clew.forward(UserInfo()) }
        compose.onNodeWithText(text(ProfileR.string.profile_exit)).performClick()
        compose.onNodeWithText(text(ProfileR.string.logout_agree_text)).performClick()
        compose.awaitThat { !Reader.signedIn.value }
        compose.awaitText(text(ProfileR.string.profile_no_authorize_title))
    }

    private companion object {
        const val MSISDN = "79161234567"
    }
}
