/*
 * Tests the coins view model and the wallet link view model against a test content server reached
 * through PaymentBackend. JUnit creates a new instance for each test, so each test gets a fresh
 * server, which tearDown closes. The coins test reads a balance of 100, buys 1003, is refused
 * 1006, and then expects a reload to show 40. The wallet tests load the register link, check that
 * only the wallet host's redirect is intercepted to save a binding, and check that a failing image
 * keeps the page in the loaded state.
 */
package ru.telvolin.books.payment

import android.net.Uri
import android.webkit.WebResourceRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import ru.telvolin.books.payment.Awaiting.awaitThat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.telvolin.certificates.CertificateManager
import ru.telvolin.books.coins.di.InputCoinsApi
import ru.telvolin.books.coins.di.OutputCoinsApi
import ru.telvolin.books.coins.ui.start.AuthState
import ru.telvolin.books.coins.ui.start.CoinsUiState
import ru.telvolin.books.coins.ui.start.CoinsViewModel
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.entity.pojo.coins.CoinsModel
import ru.telvolin.books.response.Response
import ru.telvolin.books.wallet.di.api.InputWalletApi
import ru.telvolin.books.wallet.di.api.OutputWalletApi
import ru.telvolin.books.wallet.screens.WalletUiState
import ru.telvolin.books.wallet.screens.WalletViewModel
import ru.telvolin.books.wallet.screens.WebClient
import stubs.server.content.ContentServer

/** The coins screen and the wallet link screen against the content stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoinsAndWalletTest {

    /**
     * A field initialiser, so every test method starts its own server with its own balance and hit
     * counters.
     */
    private val server = ContentServer().start()
    private val backend = PaymentBackend(server)
    private val clew = ComposeClew(emptyList())

    @After
    fun tearDown() = server.close()

    private val coinsApi = object : InputCoinsApi {
        // backend.call sends the method and path to the server and maps the JSON body with the
        // given block into a Response.
        override suspend fun getCoins() = backend.call("GET", "api/clients/coins") {
            CoinsModel(it.asJsonObject["totalCoins"].asInt, it.asJsonObject["isFrozen"].asBoolean, null, null)
        }
        override suspend fun isUserLoginIn() = true
    }

    /**
     * Null until the state is Data with an authorised user, which is the condition the first wait
     * polls for.
     */
    private fun CoinsViewModel.total(): Int? =
        ((coinsState.value as? CoinsUiState.Data)?.authState as? AuthState.Authorized)?.content?.total

    @Test
    fun balanceIsShownAndFallsAfterACoinPurchase() {
        val viewModel = CoinsViewModel(clew, coinsApi, object : OutputCoinsApi {
            override fun goToOfflineList() = Unit
            override fun goToHelp() = Unit
        })
        awaitThat { viewModel.total() != null }
        assertEquals(100, viewModel.total())

        // The balance goes from 100 to the 40 that the refusal reports, so buying 1003 costs 60
        // coins; 1006, at 90, is then refused.
        assertTrue(backend.call("POST", "api/clients/purchases/coins/1003") {} is Response.Success)
        val refused = backend.call("POST", "api/clients/purchases/coins/1006") {}
        // The server's refusal text is expected to come back unchanged as the ServerError's
        // serverText.
        assertEquals("Not enough coins: 90 needed, 40 left", ((refused as Response.Error).error as ru.telvolin.books.entity.pojo.ServerError).serverText)

        // The view model does not learn of the purchase by itself; a repeat click reloads the
        // balance, which should become 40.
        viewModel.onRepeatClick()
        awaitThat { viewModel.total() == 40 }
    }

    @Test
    fun walletLinkIsLoadedAndTheBindingSaved() {
        val walletApi = object : InputWalletApi {
            // The view model compares redirect URLs against this host. Only the wallet.example URL
            // below is intercepted.
            override val host = "wallet.example"
            override fun observeLogin() = flowOf(true)
            // The backend wraps the mapped value once more, so the link is unwrapped into the
            // plain Response<String?> the view model expects.
            override suspend fun getRegisterWalletLink(isDark: Boolean): Response<String?> =
                when (val answer = backend.call("GET", "api/wallet/registerlink?theme=${if (isDark) "dark" else "light"}") { it.asJsonObject["Link"].asString }) {
                    is Response.Success -> Response.Success(answer.data.data)
                    is Response.Error -> Response.Error(answer.error)
                }
            override suspend fun saveWallet(bindingId: String, userId: String, msisdn: String): Response<Boolean> {
                // The three values come from the intercepted redirect's query parameters and are
                // forwarded to the server's save path.
                return when (val answer = backend.call("GET", "api/wallet/save?bindingId=$bindingId&userId=$userId&msisdn=$msisdn") { it.asBoolean }) {
                    is Response.Success -> Response.Success(answer.data.data)
                    is Response.Error -> Response.Error(answer.error)
                }
            }
        }
        val network = object : NetworkChecker {
            override val internetFlow = MutableStateFlow(true)
        }
        // The third argument is true here, and the link read from the server is expected to carry
        // theme=dark.
        val viewModel = WalletViewModel(network, null, true, clew, walletApi, object : OutputWalletApi {
            // Reports a failed login straight away, so no login screen is involved.
            override fun goToLogin(onResult: (Boolean) -> Unit) = onResult(false)
            override fun goToPdf(url: Uri) = Unit
        })
        awaitThat { viewModel.walletLinkState.value.isNotEmpty() }
        assertEquals("${server.baseUrl}/wallet/register?theme=dark", viewModel.walletLinkState.value)

        // Returning true means the view model takes over this redirect. It then saves the binding
        // in the background, so the test waits until the server counts one save request.
        assertTrue(viewModel.shouldOverrideUrlLoading(Uri.parse("https://wallet.example/done?bindingId=b-1&userId=u-1&msisdn=79990001122")))
        awaitThat { server.hits["/api/wallet/save"] == 1 }
        assertTrue(!viewModel.shouldOverrideUrlLoading(Uri.parse("https://other.example/page")))
    }

    @Test
    fun anImageThatFailsOnTheWalletPageKeepsThePageShown() {
        val walletApi = object : InputWalletApi {
            override val host = "wallet.example"
            override fun observeLogin() = flowOf(true)
            override suspend fun getRegisterWalletLink(isDark: Boolean): Response<String?> =
                when (val answer = backend.call("GET", "api/wallet/registerlink?theme=light") { it.asJsonObject["Link"].asString }) {
                    is Response.Success -> Response.Success(answer.data.data)
                    is Response.Error -> Response.Error(answer.error)
                }
            // Throws if ever called; the test never sends a binding redirect.
            override suspend fun saveWallet(bindingId: String, userId: String, msisdn: String): Response<Boolean> =
                error("nothing is bound here")
        }
        val network = object : NetworkChecker {
            override val internetFlow = MutableStateFlow(true)
        }
        val viewModel = WalletViewModel(network, null, false, clew, walletApi, object : OutputWalletApi {
            override fun goToLogin(onResult: (Boolean) -> Unit) = onResult(false)
            override fun goToPdf(url: Uri) = Unit
        })
        awaitThat { viewModel.walletLinkState.value.isNotEmpty() }
        // The web client receives the view model's URL and error callbacks, as the screen would
        // wire them.
        val client = WebClient(CertificateManager(RuntimeEnvironment.getApplication()), viewModel::shouldOverrideUrlLoading, viewModel::onReceivedError)
        // A request that is not for the main frame, as for an image on the page.
        val image = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("${server.baseUrl}/wallet/logo.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        // An error on a sub-resource, arriving between partial and full progress, should still
        // leave the state Loaded once progress reaches 100.
        viewModel.onProgressChanged(60)
        client.onReceivedError(null, image, null)
        viewModel.onProgressChanged(100)
        assertEquals(WalletUiState.Loaded, viewModel.uiState.value)
    }
}
