/*
 * Drives the SBP bank-selection screen. onStart builds the return deep link, then either goes
 * straight to the status screen or loads the bank list into knownBanks. A bank tap creates an
 * invoice through one of two InvoiceCreateUseCase instances, chosen by session status, and reuses
 * a cached invoice URL when one exists. The resulting BankStartAction is published for the view
 * and saved in PaymentScenarioUseCase. Back navigation clears both cached URLs and the
 * show-analytics flag, and Rx work runs on the io scheduler, delivers on the main thread and is
 * disposed through untilCleared.
 */
package ru.telvolin.paysdk.presentation.sbp.pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.SBPPayAvailableBanksUseCase
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.StatusSessionType
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdk.presentation.sbp.pay.usecase.InvoiceCreateUseCase
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeObsEx
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

internal class SBPPayFragmentViewModelImpl(
    private val sbpPayAvailableBanksUseCase: SBPPayAvailableBanksUseCase,
    private val invoiceCreateUseCase: InvoiceCreateUseCase,
    private val topUpLewisInvoiceCreateUseCase: InvoiceCreateUseCase,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val sessionScenarioUseCase: SessionScenarioUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val analyticsUseCase: AnalyticsUseCase
) : PaySdkBaseViewModel(), SBPPayFragmentViewModel {

    /**
     * Spinner flag for getSBPBanks; it is true from subscription until the stream ends, on success
     * or error.
     */
    override val inProgress = SingleLiveEvent<Boolean>()
    /**
     * startInvoiceCreate sets this flag when no bank is given and the flag below when one is, so
     * each control can show its own spinner.
     */
    override val inProgressInvoiceCreate = SingleLiveEvent<Boolean>()
    override val inProgressInvoiceCreateList = SingleLiveEvent<Boolean>()
    override val knownBanks = SingleLiveEvent<List<SBPBankInfo>>()
    private val repeatCallAction = SingleLiveEvent<String>()
    override val bankStartAction = SingleLiveEvent<BankStartAction>()
    override val toastError = SingleLiveEvent<ErrorDomainModel>()

    /**
     * Set by onStart before any invoice request. Until then it stays null and is passed to
     * startInvoiceCreate as it is.
     */
    private var redirectUrl: String? = null

    /**
     * Guards sendShowAnalytics so the show events fire once per visit. Only onBackPressed resets
     * it.
     */
    private var isSentAnalyticsShowScreen: Boolean = false

    override fun onBackPressed() {
        isSentAnalyticsShowScreen = false
        // Both cached URLs are cleared, not only the active one, so a later visit in either
        // session mode requests a fresh invoice instead of reusing a stale one.
        invoiceCreateUseCase.clearInvoiceUrl()
        topUpLewisInvoiceCreateUseCase.clearInvoiceUrl()
        analyticsUseCase.sdkLewisOnTapBackSelectBankScreen()
        // The refill screen is the target only in the REFILL_LEWIS scenario. Every other scenario
        // returns to the general pay screen.
        if (paymentScenarioUseCase.getScenarioType() == PaymentScenarioType.REFILL_LEWIS) {
            MTSPaySdkUI.getInstance().navigationRouter.showLewisRefillFragment()
        } else {
            MTSPaySdkUI.getInstance().navigationRouter.showPayFragment()
        }
    }

    override fun onClosePressed() {
        metricPushEvent.pushUserCloseSbpScreen()
        analyticsUseCase.sdkLewisOnTapCloseSelectBankScreen()
    }

    private fun startInvoiceCreate(sbpBankInfo: SBPBankInfo?) {
        val inProgressState =
            if (sbpBankInfo == null) {
                inProgressInvoiceCreate
            } else {
                inProgressInvoiceCreateList
            }
        // The top-up use case is used only when the session status is INSIDE_TOP_UP_LEWIS; any
        // other status uses the regular one.
        val invoiceUseCase = if (sessionScenarioUseCase.getStatusScenarioType() == StatusSessionType.INSIDE_TOP_UP_LEWIS)
            topUpLewisInvoiceCreateUseCase else invoiceCreateUseCase
        val preUrl = invoiceUseCase.getInvoiceUrl()
        // A cached URL skips the network call, so repeated taps reuse one invoice and only the
        // bank inside the emitted action changes.
        if (preUrl != null) {
            configBankAction(preUrl, sbpBankInfo)
        } else {
            invoiceUseCase.startInvoiceCreate(redirectUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgressState.value = true }
                .doFinally { inProgressState.value = false }
                .paySdkSubscribeObsEx(
                    {
                        configBankAction(it.paymentPageUrl, sbpBankInfo)
                    },
                    {
                        it.sendMetrics()
                        // Fatal errors leave this screen for the result screen. Non-fatal ones
                        // keep the user here and surface as a toast.
                        if (it.payError.errorIsFatal) {
                            showFatalError()
                        } else {
                            toastError.value = it.payError
                        }
                    }
                )
                .untilCleared()
        }
    }

    /**
     * The third argument is always true here. The same action object is both emitted to the view
     * and stored in PaymentScenarioUseCase.
     */
    private fun configBankAction(url: String, sbpBankInfo: SBPBankInfo?) {
        val action = BankStartAction(url, sbpBankInfo, true)
        bankStartAction.value = action
        paymentScenarioUseCase.saveLastSbpAction(action)
    }

    override fun onStart(redirectUrl: String) {
        this.redirectUrl = "${redirectUrl}.paysdksbpreturn://open"
        // When the scenario requires the status screen, control goes there directly, and neither
        // the show analytics nor the bank request runs.
        if (paymentScenarioUseCase.isNeedShowSBPScreen()) {
            showSBPPayStatusScreen()
        } else {
            sendShowAnalytics()
            getSBPBanks()
        }
    }

    private fun getSBPBanks() {
        // The C2B bank list is requested for the current session id.
        sbpPayAvailableBanksUseCase.getSBPC2BBanks(sessionScenarioUseCase.getSessionId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inProgress.value = true }
            .doFinally { inProgress.value = false }
            .paySdkSubscribeEx(
                {
                    knownBanks.value = it
                },
                {
                    it.sendMetrics()
                    // The error is reported through sendMetrics, but knownBanks still receives the
                    // fixed list, so the screen never stays empty after a failed load.
                    knownBanks.value = getMockBanks()
                }
            )
            .untilCleared()
    }

    // Fallback list shown when the banks request fails
    private fun getMockBanks() = listOf(
        SBPBankInfo(
            "Сбербанк",
            "bank100000000111",
            "https://pay.example/assets/images/bank/Sberbank/"
        ),
        SBPBankInfo(
            "ВТБ",
            "bank100000000005",
            "https://pay.example/assets/images/bank/VTB/"
        ),
        SBPBankInfo(
            "Тинькофф",
            "bank100000000004",
            "https://pay.example/assets/images/bank/Tinkoff/"
        ),
        SBPBankInfo(
            "Альфа-банк",
            "bank100000000008",
            "https://pay.example/assets/images/bank/Alfabank/"
        ),
        SBPBankInfo(
            "МТС Банк",
            "bank100000000017",
            "https://pay.example/assets/images/bank/MTS%20Bank/"
        )
    )

    private fun showFatalError() {
        MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
    }

    /**
     * Invoice creation starts before the tap is tracked. An entry whose schema is "allBanks" is
     * reported as a show-all-banks tap instead of a named bank.
     */
    override fun bankClicked(sbpBankInfo: SBPBankInfo) {
        startInvoiceCreate(sbpBankInfo)
        if (!isAllBanks(sbpBankInfo)) {
            metricPushEvent.pushOnTapBank(sbpBankInfo.name)
            analyticsUseCase.sdkLewisOnSelectBank(sbpBankInfo.name)
        } else {
            metricPushEvent.pushOnTapShowAllBanks()
            analyticsUseCase.sdkLewisOnTapShowAllBanks()
        }
    }

    override fun setSBPFlow(sbpStateFlow: SbpStateFlow) {
        paymentScenarioUseCase.setSbpFlow(sbpStateFlow)
    }

    private fun showSBPPayStatusScreen() {
        MTSPaySdkUI.getInstance().navigationRouter.showSBPPayStatusFragment()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // On ON_PAUSE, the flow switches to OPEN_APP only if the default SBP flow had
                // already started; other lifecycle events only reach the base class.
                if (paymentScenarioUseCase.isSbpDefaultStarted()) {
                    paymentScenarioUseCase.setSbpFlow(SbpStateFlow.OPEN_APP)
                }
            }
            else -> {}
        }
    }

    private fun sendShowAnalytics() {
        if (!isSentAnalyticsShowScreen) {
            analyticsUseCase.sdkLewisOnShowBanksScreen()
            metricPushEvent.pushShowSBPScreen()
            isSentAnalyticsShowScreen = true
        }
    }

    /**
     * An exact, case-sensitive comparison of the schema.
     */
    private fun isAllBanks(sbpBankInfo: SBPBankInfo) = sbpBankInfo.schema == "allBanks"
}
