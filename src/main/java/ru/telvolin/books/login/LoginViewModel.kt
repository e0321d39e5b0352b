/*
 * Drives a login screen. With no code it starts SSO authorization by emitting an Authorize event
 * carrying the client id, redirect url, scopes and a state string; with a code it exchanges that
 * code through loginInputApi.login. The screen state moves between Auth, Progress and Error. A
 * successful login may pass through a premium screen before a true result is posted and the screen
 * closes. Navigation uses clew when the host flag is set and composeClew otherwise.
 */
package ru.telvolin.books.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.isDebugVersion
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.Auth
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.login.di.api.LoginInputApi
import ru.telvolin.books.login.di.api.LoginOutputApi
import ru.telvolin.books.response.Response
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back

internal class LoginViewModel @AssistedInject constructor(
    @Assisted("isDefaultProduct") private val isHostActivity: Boolean,
    @Assisted("loginState") state: String?,
    @Assisted("mssisdn") private val mssisdn: String?,
    @Assisted("code") private val code: String?,
    private val identityTokenRepository: IdentityTokenRepository,
    private val loginInputApi: LoginInputApi,
    private val loginOutputApi: LoginOutputApi,
    private val networkChecker: NetworkChecker,
    private val remoteLogger: RemoteLogger,
    private val composeClew: ComposeClew,
    private val clew: Clew,
) : ViewModel() {
    /**
     * Stays empty until loginByCode stores a code; onClickRepeat uses this to choose between
     * restarting authorization and resending the code.
     */
    private var resultCode: String = ""
    /**
     * Becomes false only after a successful login response and is read in onCleared.
     */
    private var notLogin = true

    private val privateLoginScreenState =
        MutableStateFlow<LoginScreenState>(LoginScreenState.Auth)
    val loginScreenState = privateLoginScreenState.asStateFlow()

    private val uiEvent = flow<LoginUiEvent>(FlowType.REPLAY)
    val uiEventFlow = uiEvent.observe()

    /**
     * A null state gets a fresh random UUID, so the authorize event and the later login call carry
     * the same value.
     */
    private val loginState = state ?: UUID.randomUUID().toString()

    /**
     * A code passed at creation skips authorization and goes straight to the login request, with
     * progress shown meanwhile.
     */
    init {
        if (code != null) {
            privateLoginScreenState.value = LoginScreenState.Progress
            loginByCode(code)
        } else {
            startAuthorize()
        }
    }

    // Какие данные для авторизации.
    val ssoInitialData = MutableStateFlow(
        SSOInitialData(
            SSOData(
                clientId = loginInputApi.clientId,
                redirectUrl = loginInputApi.redirectUrl,
                scopes = loginInputApi.scopes,
                state = loginState
            ),
            tokenRepository = identityTokenRepository.tokenRepository
        )
    )

    /** Стартуем авторизацию. */
    private fun startAuthorize() = viewModelScope.launch {
        privateLoginScreenState.value = LoginScreenState.Auth

        uiEvent.emit(
            LoginUiEvent.Authorize(
                ssoData = SSOData(
                    clientId = loginInputApi.clientId,
                    redirectUrl = loginInputApi.redirectUrl,
                    scopes = loginInputApi.scopes,
                    state = loginState
                ),
                mssisdn = mssisdn,
                tokenRepository = identityTokenRepository.tokenRepository
            )
        )
    }

    private fun sendLoginRequest(code: String) = viewModelScope.launch {
        // The state string goes along with the code, so the login call carries the same value used
        // to start authorization.
        when (val response = loginInputApi.login(code, loginState)) {
            is Response.Error -> with(response.error) {
                onError(toErrorType())

                // Failures are logged remotely only while the internet flow reports a connection,
                // so offline errors only change the screen state.
                if (networkChecker.internetFlow.value) {
                    remoteLogger.log("backend-login-error-event") {
                        LoginException("Get SSO Error state is $loginState | $it", response.error)
                    }
                }
            }
            is Response.Success -> {
                // Cleared before the callbacks run, so onCleared does not cancel the login if the
                // screen closes during the premium detour.
                notLogin = false

                loginInputApi.onSuccessLogin()
                loginAndSyncDone(response.data)
            }
        }
    }

    private fun loginAndSyncDone(auth: Auth) {
        // The premium screen is shown when a debug build has the debug premium flag, or when the
        // response asks for the premium banner; successLogin runs as its callback.
        if ((isDebugVersion() && loginInputApi.isDebugPremium) || auth.premium?.isShowPremiumBanner == true) {
            if (isHostActivity) {
                loginOutputApi.goToHostPremium { successLogin() }
            } else {
                loginOutputApi.goToPremium { successLogin() }
            }
        } else {
            successLogin()
        }
    }

    fun loginByCode(code: String) {
        resultCode = code
        sendLoginRequest(code)
    }

    private fun successLogin() {
        if (isHostActivity) {
            // The true result is stored under the auth screen key before going back, so the caller
            // can read that login succeeded.
            clew.setResult(true, Login.authFragmentScreenKey.value)
            clew.back()
        } else {
            composeClew.setResult(true, Login.authFragmentScreenKey.value)
            composeClew.back()
        }
    }

    fun onBackPress() {
        if (isHostActivity) {
            // Uses the same key as successLogin but with false, telling the caller that the user
            // left without logging in.
            clew.setResult(false, Login.authFragmentScreenKey.value)
            clew.back()
        } else {
            composeClew.setResult(false, Login.authFragmentScreenKey.value)
            composeClew.back()
        }
    }

    fun onClickRepeat() {
        viewModelScope.launch {
            // For example, after a failed exchange of code "abc" resultCode is "abc", so the
            // request is resent; if no code ever arrived, authorization starts again.
            if (resultCode.isEmpty()) {
                startAuthorize()
            } else {
                sendLoginRequest(resultCode)
            }
        }
    }

    fun logSsoError(state: String, e: Exception) {
        identityTokenRepository.logSsoError(state, e)
    }

    /**
     * Cancels the login whenever the screen goes away without a successful response, such as after
     * a back press or an error.
     */
    override fun onCleared() {
        if (notLogin) {
            loginInputApi.cancelLogin()
        }
        super.onCleared()
    }

    /**
     * Replaces the current state, so the error stays shown until startAuthorize sets Auth or the
     * screen closes.
     */
    fun onError(errorType: NetworkErrorType) {
        privateLoginScreenState.value = LoginScreenState.Error(errorType)
    }

    /**
     * The keys in the Assisted annotations must match the constructor's, since they bind each
     * argument to its parameter.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            @Assisted("isDefaultProduct") isHost: Boolean,
            @Assisted("loginState") loginState: String?,
            @Assisted("mssisdn") mssisdn: String?,
            @Assisted("code") code: String?,
        ): LoginViewModel
    }
}
