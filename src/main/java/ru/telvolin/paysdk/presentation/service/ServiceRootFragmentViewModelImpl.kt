/*
 * Drives the root service-selection screen by exposing the user's accounts and reacting to taps on
 * them. A tap either goes straight to manual phone or bill entry, or looks up the services tied to
 * the tapped account's phone or bill. Lookups run on the IO scheduler and report back on the main
 * thread, with inProgress set around them. The result depends on how many services come back:
 * several lead to an input screen with the list stored in SimpleServicesUseCase, one goes straight
 * to payment, and none posts a generic error. Failures go through showError, which sends fatal
 * errors to the result screen.
 */
package ru.telvolin.paysdk.presentation.service

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCase
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.isContactsAvailable
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.service.model.AccountVHType
import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.cleanPhonePrefix

internal class ServiceRootFragmentViewModelImpl(
    private val serviceAccountUseCase: ServiceAccountUseCase,
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val servicesDescriptionInfoUseCase: ServicesDescriptionInfoUseCase,
    private val metricPushEvent: MetricPushEvent
) : PaySdkBaseViewModel(), ServiceRootFragmentViewModel {

    /**
     * Both lookups write this flag: true on subscribe, and false when the lookup ends by success,
     * error or disposal.
     */
    override val inProgress = SingleLiveEvent<Boolean>()
    /**
     * Receives non-fatal failures from showError and the unknown error posted when a lookup
     * returns no services.
     */
    override val error = SingleLiveEvent<ErrorDomainModel>()
    /**
     * Filled in onStart from serviceAccountUseCase.
     */
    override val accountData = SingleLiveEvent<List<ServiceAccountVHData>>()

    /**
     * Only ACCOUNT, PHONE and BILL items act; any other type is ignored.
     */
    override fun onClickedAccount(item: ServiceAccountVHData) {
        when (item.type) {
            AccountVHType.ACCOUNT -> {
                // Master taps are reported once here whatever identifiers the item carries, while
                // slave events are sent below, once for each identifier that is present.
                if (item.isMaster) {
                    analyticsUseCase.onTapSlaveMasterAccount()
                    metricPushEvent.pushServiceSelectMaster()
                }

                // An account carrying both a phone and a bill starts both lookups, and a slave
                // account then pushes pushServiceSelectSlave twice.
                if (!item.phone.isNullOrEmpty()) {
                    getPhoneService(item.phone)

                    if (!item.isMaster) {
                        metricPushEvent.pushServiceSelectSlave()
                        analyticsUseCase.onTapSlavePhoneAccount()
                    }
                }

                if (!item.bill.isNullOrEmpty()) {
                    getBillService(item.bill)

                    if (!item.isMaster) {
                        metricPushEvent.pushServiceSelectSlave()
                        analyticsUseCase.onTapSlaveBillAccount()
                    }
                }
            }
            AccountVHType.PHONE -> {
                metricPushEvent.pushServiceSelectPhone()
                // Clears stored service parameters before the manual flow, because the lookups
                // below store services and a chosen service through this same use case.
                simpleServicesUseCase.cleanServiceParams()
                analyticsUseCase.onTapSlavePhoneService()

                // The contacts picker is shown when isContactsAvailable() is true, otherwise plain
                // phone input; the same choice is made after a multi-service phone lookup.
                if (isContactsAvailable()) {
                    MTSPaySdkUI.instance.navigationRouter.showContactsFragment()
                } else {
                    MTSPaySdkUI.instance.navigationRouter.showInputPhoneFragment()
                }
            }
            AccountVHType.BILL -> {
                metricPushEvent.pushServiceSelectBill()
                simpleServicesUseCase.cleanServiceParams()
                analyticsUseCase.onTapSlaveBillService()
                MTSPaySdkUI.instance.navigationRouter.showInputBillFragment()
            }
            else -> {
            }
        }
    }

    /**
     * Queries services under the key "phone". With 2 or more results, it stores the list and the
     * prefix-cleaned phone for the next screen. With exactly 1, it selects that service directly,
     * giving the cleaned phone to setChoosedPhoneService but the raw phone to the description
     * lookup, then opens payment. With 0, it posts an unknown error. The subscription is handed to
     * untilCleared.
     */
    private fun getPhoneService(phone: String) {
        (simpleServicesUseCase.getSimpleServices(mapOf("phone" to phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    inProgress.value = true
                }
                .doFinally {
                    inProgress.value = false
                }
                .paySdkSubscribeEx({ services ->
                    when {
                        services.services.size > 1 -> {
                            simpleServicesUseCase.setServices(services)
                            simpleServicesUseCase.setPressedPhone(cleanPhonePrefix(phone))

                            if (isContactsAvailable()) {
                                MTSPaySdkUI.instance.navigationRouter.showContactsFragment()
                            } else {
                                MTSPaySdkUI.instance.navigationRouter.showInputPhoneFragment()
                            }
                        }
                        services.services.size == 1 -> {
                            simpleServicesUseCase.setChoosedPhoneService(
                                services.services[0],
                                cleanPhonePrefix(phone),
                                servicesDescriptionInfoUseCase.getServiceDescriptionInfo(
                                    phone,
                                    services.services[0]
                                ),
                                false
                            )
                            // Records the id of the service that was picked without user choice.
                            metricPushEvent.pushServiceSelectItem(services.services[0].id)
                            MTSPaySdkUI.instance.navigationRouter.showPayFragment()
                        }
                        else -> {
                            // An empty list counts as an error, and no navigation happens, so the
                            // user stays on this screen.
                            error.value = ErrorDomainModel.buildUnknownError()
                        }
                    }
                }, { e ->
                    showError(e)
                })).untilCleared()
    }

    /**
     * Follows the same flow as getPhoneService under the key "bill", except that the bill is
     * stored unchanged, with no prefix cleaning, and several services always lead to bill input,
     * with no contacts check.
     */
    private fun getBillService(bill: String) {
        (simpleServicesUseCase.getSimpleServices(mapOf("bill" to bill))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    inProgress.value = true
                }
                .doFinally {
                    inProgress.value = false
                }
                .paySdkSubscribeEx({ services ->
                    when {
                        services.services.size > 1 -> {
                            simpleServicesUseCase.setServices(services)
                            simpleServicesUseCase.setPressedBill(bill)

                            MTSPaySdkUI.instance.navigationRouter.showInputBillFragment()
                        }
                        services.services.size == 1 -> {
                            simpleServicesUseCase.setChoosedBillService(
                                services.services[0],
                                bill,
                                servicesDescriptionInfoUseCase.getServiceDescriptionInfo(
                                    bill,
                                    services.services[0]
                                ),
                                false
                            )
                            metricPushEvent.pushServiceSelectItem(services.services[0].id)
                            MTSPaySdkUI.instance.navigationRouter.showPayFragment()
                        }
                        else -> {
                            error.value = ErrorDomainModel.buildUnknownError()
                        }
                    }
                }, { e ->
                    showError(e)
                })).untilCleared()
    }

    /**
     * Metrics are sent for every failure before branching. A fatal error leaves for the result
     * screen without touching error; any other error is reported to analytics with its message and
     * then posted to error.
     */
    private fun showError(paySdkException: PaySdkException) {
        paySdkException.sendMetrics()

        when {
            paySdkException.payError.errorIsFatal -> {
                showFatalError()
            }
            else -> {
                analyticsUseCase.onErrorStep1(
                    paySdkException.payError.getErrorMessage()
                )
                error.value = paySdkException.payError
            }
        }
    }

    private fun showFatalError() {
        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
    }

    /**
     * Only records analytics and a metric; it does not navigate.
     */
    override fun onBackPressed() {
        analyticsUseCase.onButtonCloseSDKStep1()
        metricPushEvent.pushUserCloseRequisiteSelectionScreen()
    }

    /**
     * Reloads the accounts synchronously on each start, on the calling thread, without touching
     * inProgress.
     */
    override fun onStart() {
        accountData.value = serviceAccountUseCase.getAccounts()
    }

}
