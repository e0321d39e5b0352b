/*
 * Drives the SSO SDK through its public entry points against SsoStubServer over TLS. `setUp`
 * starts the server, routes the SDK's TLS through the server's certificate via ServiceLocator,
 * initializes SDKSSOProvider and points its auth URL at the server. One test signs in through the
 * form. It loads the authorize URL with OkHttp, posts the login, and hands the server's redirect
 * to the WebView client. It then refreshes the id token by moving the server clock, logs out, and
 * signs in again seamlessly. The SDK answers asynchronously, so results are awaited by idling the
 * main looper in `awaitMain`.
 */
package ru.telvolin.sso

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.account.SSOAccountConfig
import ru.telvolin.sso.account.SSOCallback
import ru.telvolin.sso.account.SSOCompletable
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.UnauthorizedException
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.tls.TLSProvider
import ru.telvolin.sso.view.SSOAuthForm
import ru.telvolin.sso.view.bottomdialog.AccountsBottomDialog
import ru.telvolin.sso.view.bottomdialog.BaseAccountDialogListener
import stubs.server.sso.SsoStubServer

/**
 * The SDK's login from its public entry (SDKSSOProvider, SSOAuthForm) against the SSO stand-in:
 * the form, the stored account, a fresh id token after the old one expired, and logout.
 */
@RunWith(RobolectricTestRunner::class)
class SsoLoginFlowTest {

    private lateinit var server: SsoStubServer
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Each test gets its own server, which `tearDown` closes.
        server = SsoStubServer().start()
        // `WorkManager.initialize` throws when WorkManager is already set up in the process, so a
        // repeated setup ignores that failure.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        // The SDK's connections trust the server's certificate, and only it counts as trusted.
        ServiceLocator.tlsProvider = object : TLSProvider {
            override fun getSSLSocketFactory(): SSLSocketFactory = server.sslContext.socketFactory
            override fun getTrustManager(): X509TrustManager = server.trustManager
            override fun isCertificateTrusted(certificate: X509Certificate) = certificate == server.certificate
        }
        SDKSSOProvider.initialize(context, emptyArray(), SSOAccountConfig())
        SDKSSOProvider.setCustomAuthUrl(server.authority, "amserver", "oauth2", "authorize")
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun loginThroughFormThenIdTokenRefreshLogoutAndSeamlessLogin() {
        val repository = SDKSSOProvider.getRepository()
        var authResult: AuthResult? = null
        val settings = SSOSettings(CLIENT_ID, REDIRECT_URI, arrayOf("openid"), "state-1")
        val form = SSOAuthForm(context)
        form.initialize(repository, object : AuthFormListener {
            override fun onAuthSuccess(result: AuthResult) {
                authResult = result
            }

            override fun onAuthError(e: Exception) = throw AssertionError("login failed", e)
        }, settings)

        // Robolectric records the URL given to the WebView without loading it, so the test reads
        // it back from the shadow.
        form.authorize(MSISDN)
        val webView = form.findViewById<WebView>(R.id.sdkSsoWebLoginForm)
        val authorizeUrl = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals(server.authority, authorizeUrl.encodedAuthority)
        assertEquals(MSISDN, authorizeUrl.getQueryParameter("login_hint"))

        // The user fills in the server's login page; its redirect comes back to the WebView.
        val page = http.newCall(Request.Builder().url(authorizeUrl.toString()).build()).execute()
        assertTrue(page.body!!.string().contains("<form"))
        // The POST body carries the login fields plus every query parameter of the authorize URL,
        // so the server receives the same request parameters.
        val form200 = FormBody.Builder().add("msisdn", MSISDN).add("password", "1234")
        authorizeUrl.queryParameterNames.forEach { form200.add(it, authorizeUrl.getQueryParameter(it)!!) }
        // `http` does not follow redirects, so the response's Location header is still available
        // here.
        val redirect = http.newCall(
            Request.Builder().url("https://${server.authority}/amserver/oauth2/authorize").post(form200.build()).build()
        ).execute().header("Location")!!
        // The redirect is handed to the client as the WebView would hand it. The assertions right
        // after show the success callback had already run when this call returned.
        val client: WebViewClient = shadowOf(webView).webViewClient
        // The String overload of `shouldOverrideUrlLoading` is deprecated.
        @Suppress("DEPRECATION")
        client.shouldOverrideUrlLoading(webView, redirect)

        assertEquals(Uri.parse(redirect).getQueryParameter("code"), authResult!!.code)
        assertEquals(MSISDN, repository.currentAccount!!.msisdn)
        assertEquals(listOf(MSISDN), repository.accounts.map { it.msisdn })
        assertTrue(SDKSSOProvider.hasAccount(repository, true))

        val first = idToken(repository).getOrThrow()
        // The token is parsed as an account, which exposes the msisdn.
        assertEquals(MSISDN, SSOAccount(first).msisdn)
        // Two hours later the client's id token has expired; the stored SSO token gets a new one.
        server.clockOffsetSeconds = TimeUnit.HOURS.toSeconds(2)
        val refreshed = idToken(repository).getOrThrow()
        // The refreshed token expires later than the first one.
        assertTrue(SSOAccount(refreshed).expiresAt!! > SSOAccount(first).expiresAt!!)

        // Logout clears the current account but keeps it in the stored list, which the seamless
        // login below relies on.
        repository.logout()
        assertNull(repository.currentAccount)
        assertFalse(SDKSSOProvider.hasAccount(repository, true))
        assertEquals(listOf(MSISDN), repository.accounts.map { it.msisdn })

        // The stored account signs in again without the form.
        var seamless: AuthResult? = null
        // Seamless login answers through the main looper, so the test waits for the callback
        // before checking the account.
        SDKSSOProvider.getSeamlessLoginRepository(settings, repository)
            .loginSeamless(repository.accounts.single(), object : AuthFormListener {
                override fun onAuthSuccess(result: AuthResult) {
                    seamless = result
                }

                override fun onAuthError(e: Exception) = throw AssertionError("seamless login failed", e)
            })
        awaitMain { seamless != null }
        assertEquals(MSISDN, repository.currentAccount!!.msisdn)

        // Once the server no longer accepts the SSO token the request is unauthorized.
        server.clockOffsetSeconds = TimeUnit.DAYS.toSeconds(60)
        assertTrue(idToken(repository).exceptionOrNull() is UnauthorizedException)
    }

    @Test
    fun redirectAnsweredByTheValidatorIsNotLoadedByTheWebView() {
        var error: Exception? = null
        val form = SSOAuthForm(context)
        form.initialize(SDKSSOProvider.getRepository(), object : AuthFormListener {
            override fun onAuthSuccess(result: AuthResult) = throw AssertionError("no login expected")

            override fun onAuthError(e: Exception) {
                error = e
            }
        }, SSOSettings(CLIENT_ID, REDIRECT_URI, arrayOf("openid"), "state-1"))
        form.authorize(MSISDN)
        val webView = form.findViewById<WebView>(R.id.sdkSsoWebLoginForm)
        @Suppress("DEPRECATION")
        val consumed = shadowOf(webView).webViewClient
            .shouldOverrideUrlLoading(webView, "$REDIRECT_URI?error_description=denied&state=state-1")
        assertEquals("denied", error?.message)
        assertTrue(consumed)
    }

    @Test
    fun deletingTheSignedInAccountInThePickerSignsOut() {
        val repository = SDKSSOProvider.getRepository()
        // The account is built from a token the server issues directly, without the form.
        repository.addAccount(SSOAccount(server.issueSsoToken(MSISDN)), object : SSOCompletable {
            override fun onComplete() = Unit

            override fun onError(msg: Exception) = throw AssertionError("account not stored", msg)
        })
        var signedIn = false
        val settings = SSOSettings(CLIENT_ID, REDIRECT_URI, arrayOf("openid"), "state-1")
        SDKSSOProvider.getSeamlessLoginRepository(settings, repository)
            .loginSeamless(repository.accounts.single(), object : AuthFormListener {
                override fun onAuthSuccess(result: AuthResult) {
                    signedIn = true
                }

                override fun onAuthError(e: Exception) = throw AssertionError("seamless login failed", e)
            })
        awaitMain { signedIn }
        // The dialogs need a started activity and its fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AccountsBottomDialog(settings)
        dialog.setListener(object : BaseAccountDialogListener(repository) {
            override fun onAuthSuccess(result: AuthResult) = Unit
            override fun onError(error: Throwable) = Unit
            override fun onAddAccount(msisdn: String?) = Unit
        })
        // Fragment transactions run on the main looper, so the dialog is only usable once it is
        // resumed.
        dialog.show(activity.supportFragmentManager)
        awaitMain { dialog.isResumed }

        // `confirmDelete` opens a second fragment tagged "DeleteDialog". Its delete button is
        // clicked once that fragment is resumed, and the signed-in account is then cleared.
        dialog.confirmDelete(repository.currentAccount!!)
        awaitMain { activity.supportFragmentManager.findFragmentByTag("DeleteDialog")?.isResumed == true }
        (activity.supportFragmentManager.findFragmentByTag("DeleteDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.btnSdkSsoDelete).performClick()

        assertNull(repository.currentAccount)
    }

    /**
     * Polls for up to ten seconds, sleeping 20 ms and then running queued main-looper tasks. On
     * timeout it returns without failing, so the caller's next assertion reports the problem.
     */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Built on first use, after `setUp` has started the server. It trusts only the server's
     * certificate.
     */
    private val http by lazy {
        OkHttpClient.Builder()
            .sslSocketFactory(server.sslContext.socketFactory, server.trustManager)
            .followRedirects(false)
            .build()
    }

    /**
     * Turns the callback into a Result. If no answer comes before `awaitMain` gives up, it returns
     * an AssertionError failure.
     */
    private fun idToken(repository: ru.telvolin.sso.account.IdentityTokenRepository): Result<String> {
        var result: Result<String>? = null
        repository.getIdToken(CLIENT_ID, REDIRECT_URI, object : SSOCallback<String> {
            // The parameter `result` shadows the outer variable, so the value is stored through
            // `setResult`.
            override fun onSuccess(result: String) {
                setResult(Result.success(result))
            }

            override fun onError(e: Exception) = setResult(Result.failure(e))

            private fun setResult(value: Result<String>) {
                result = value
            }
        })
        awaitMain { result != null }
        return result ?: Result.failure(AssertionError("no id token answer"))
    }

    private companion object {
        const val CLIENT_ID = "books-android"
        /**
         * The same URI is passed in the settings and used as the redirect in the validator-error
         * test.
         */
        const val REDIRECT_URI = "https://books.example/sso/callback"
        const val MSISDN = "79161234567"
    }
}
