/*
 * Drives the simple init screen. onStart clears the error flag and starts session setup, which
 * reads the init options from the shared repository and acts only when session options are
 * present. In that case the session info is fetched on an IO thread and its result is handled on
 * the main thread. On success, the payment info and its scenario type go into shared data and the
 * router opens the pay screen. On failure, showError either routes fatal errors to the result
 * screen or publishes the error for the empty-error view, and the progress state is switched off.
 * The screen observes the SingleLiveEvent fields to react to each step.
 */
package ru.telvolin.paysdk.presentation.init

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SessionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SharedMetricsUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleInitRefillUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.init.model.InitFragmentProgressType
import ru.telvolin.paysdk.presentation.init.model.InitFragmentState
import ru.telvolin.paysdk.presentation.init.usecase.UserAuthInfoUseCase
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

/**
 * Класс используется для работы с начальным экраном простого показа инициализации сессии
 * */

internal class SimpleInitFragmentViewModelImpl(
    private val simpleInitRefillUseCase: SimpleInitRefillUseCase,
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val sessionInfoUseCase: SessionInfoUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val analyticsUseCase: AnalyticsUseCase,
    private val servicesDescriptionInfoUseCase: ServicesDescriptionInfoUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val sharedMetricsUseCase: SharedMetricsUseCase,
    private val userAuthInfoUseCase: UserAuthInfoUseCase
) : PaySdkBaseViewModel(), SimpleInitFragmentViewModel {

    //state show error
    override val isNeedShowErrorView = SingleLiveEvent<Boolean>()

    /**
     * Holds the non-fatal error that showError posts, always together with isNeedShowErrorView set
     * to true.
     */
    override val errorEmptyView = SingleLiveEvent<ErrorDomainModel>()
    override val errorToast = SingleLiveEvent<ErrorDomainModel>()
    /**
     * Set to loading with LOAD_SESSION when the session request is subscribed. It is set back to
     * false only on failure, because on success the screen hands over to the pay fragment.
     */
    override val inProgress = SingleLiveEvent<InitFragmentState>()
    /**
     * Posted as true just before navigation to the pay screen, once session info has arrived.
     */
    override val checkVPN = SingleLiveEvent<Boolean>()
    private var presettedTypeService: PresettedTypeService? = null

    /**
     * The error flag is cleared before the new request starts, so an error view left from an
     * earlier attempt is hidden first.
     */
    override fun onStart() {
        isNeedShowErrorView.value = false
        presettedTypeService = getPresettedServicesType()
        MTSPaySdkUI.instance.asyncAuthProvider
        initSession()
    }

    /**
     * Sends the open event to analytics and nothing else.
     */
    override fun isFirstOpen() {
        analyticsUseCase.sendOpenEvent()
    }

    private fun getPresettedServicesType(): PresettedTypeService {
        shareDataRepository.getInitOptions().refillOptions
        shareDataRepository.getInitOptions().refillOptions
        shareDataRepository.getInitOptions().lewisOptions
        return PresettedTypeService.UNKNOWN
    }

    /**
     * Records the close as both a pushed metric and an analytics event, then hides any error view.
     */
    override fun onBackPressed() {
        metricPushEvent.pushUserCloseInitScreen()
        analyticsUseCase.onButtonCloseSDKStep1()
        isNeedShowErrorView.setValue(false)
    }

    /**
     * A token passed in takes precedence over ssoTokenId from the init options. For example,
     * initSession("abc") sends "abc", while the call from onStart sends the configured ssoTokenId.
     * If sessionOptions is null, no branch matches, so no request starts and no progress is shown.
     */
    private fun initSession(token: String? = null) {
        val accessToken = token ?: shareDataRepository.getInitOptions().ssoTokenId
        val refillOptions = shareDataRepository.getInitOptions().refillOptions
        val lewisOptions = shareDataRepository.getInitOptions().lewisOptions
        val sessionOptions = shareDataRepository.getInitOptions().sessionOptions

        when {
            sessionOptions != null ->
                initWithSessionOptions(sessionOptions.sessionId, accessToken)
        }
    }

    /**
     * A null sessionId is sent as an empty string through orEmpty. Work runs on Schedulers.io(),
     * and callbacks run on the Android main thread, which LiveData setValue requires.
     */
    private fun initWithSessionOptions(sessionId: String?, webSSOTokenId: String?) {
        ((sessionInfoUseCase
                    .getSessionInfo(sessionId.orEmpty(), webSSOTokenId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { inProgress.setValue(InitFragmentState(true, InitFragmentProgressType.LOAD_SESSION)) }).paySdkSubscribeEx(
                Consumer<PaymentInfo> {
                    // The payment info and its scenario type are stored in shared data before
                    // navigation, so the next screen can read them from there.
                    shareDataRepository.getSharedData().paymentInfo = it
                    shareDataRepository.getSharedData().scenarioType = it.scenarioType
                    shareDataRepository.getSharedData().isPresettedServise = true
                    checkVPN.value = true
                    MTSPaySdkUI.instance.navigationRouter.showPayFragment()
                },
                {
                    // The error is shown first, then the progress indicator is turned off.
                    showError(it)
                    inProgress.setValue(InitFragmentState(false, InitFragmentProgressType.LOAD_SESSION))
                }
            )).untilCleared()
    }

    /**
     * Metrics are sent for every error. Fatal errors leave this screen for the result screen.
     * Non-fatal ones are reported to analytics with their message and shown in the error view.
     */
    private fun showError(paySdkException: PaySdkException) {
        paySdkException.sendMetrics()
        if (paySdkException.payError.errorIsFatal) {
            MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
        } else {
            analyticsUseCase.onErrorStep1(paySdkException.payError.getErrorMessage())
            errorEmptyView.value = paySdkException.payError
            isNeedShowErrorView.setValue(true)
        }
    }

    /**
     * Each entry pairs a service string with a scenario string. PHONE and LEWIS share the "phone"
     * service but differ in scenario.
     */
    enum class PresettedTypeService(val service: String, val scenario: String) {
        PHONE("phone", "refill"),
        BILL("bill", "refill"),
        LEWIS("phone", "refillCard"),
        UNKNOWN("","")
    }
}
