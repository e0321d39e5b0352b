/*
 * Drives a phone-number entry screen: text changes are validated, a valid number starts a
 * background request for the services available to it, and the chosen service is stored before
 * moving to the pay screen. Results reach the view through SingleLiveEvent fields for the service
 * list, loading flag, validity and two kinds of error. The isPhoneTextChanged flag links onStart
 * to navigation. The first onStart after the flag is false pushes the preset phone, and choosing a
 * service, going back or a fatal error set it false again. Failed requests are split into fatal
 * ones, which leave for the result screen, and ones shown on this screen.
 */
package ru.telvolin.paysdk.presentation.service

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.isValidPhone
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.ErrorType
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.extPaySdkNotifyObserver
import ru.telvolin.paysdkuikit.ext.extPaySdkSetImageByServiceName
import ru.telvolin.paysdkuikit.ext.formatPhone

internal class ServicePhoneFragmentViewModelImpl(
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val servicesDescriptionInfoUseCase: ServicesDescriptionInfoUseCase,
    private val metricPushEvent: MetricPushEvent
) : PaySdkBaseViewModel(), ServicePhoneFragmentViewModel {
    /**
     * Last text seen by onTextChanged; starting empty means the first non-empty input always
     * counts as a change.
     */
    private var phoneText: String = ""

    fun isPhoneTextChanged(): SingleLiveEvent<Boolean> = isPhoneTextChanged

    override val initServices = SingleLiveEvent<PaymentSimpleServices>()
    override val inProgress = SingleLiveEvent<Boolean>()
    override val errorEmptyView = SingleLiveEvent<ErrorDomainModel>()
    override val widgetError = SingleLiveEvent<ErrorDomainModel>()
    override val isNeedShowErrorView = SingleLiveEvent<Boolean>()
    override val presettedTextPhone = SingleLiveEvent<String>()
    private val isPhoneTextChanged = SingleLiveEvent<Boolean>()
    override val isTextValid = SingleLiveEvent<Boolean>()

    // Коллбэк изменения текста в поле
    override fun onTextChanged(text: String) {
        // An unchanged value is ignored, so repeating the same text never starts another request.
        if (phoneText != text) {
            phoneText = text
            // The list is emptied first so that getPhoneServices finds no services and requests
            // them for the new number instead of keeping the old list.
            initServices.value = PaymentSimpleServices(listOf())
            getPhoneServices()
            isTextValid.value = phoneText.isValidPhone()
        }
    }

    //Получение услуг
    private fun getPhoneServices() {
        // Runs before untilCleared registers the new request, and the error view is hidden at the
        // start of each attempt.
        onCleared()
        isNeedShowErrorView.value = false
        if (!phoneText.isValidPhone()) {
            initServices.value = PaymentSimpleServices(listOf())
        } else if (initServices.value?.services.isNullOrEmpty())  {
            analyticsUseCase.onInputCompletedServicePhone()
            // The typed digits are sent after a leading 7, so input 9001112233 becomes
            // 79001112233.
            val params = mapOf("phone" to "7$phoneText")
            (simpleServicesUseCase.getSimpleServices(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { inProgress.value = true }
                    .doFinally { inProgress.value = false }
                    .paySdkSubscribeEx<PaymentSimpleServices>({
                        // On success the list is published and a positive input metric is pushed;
                        // any failure goes to showError.
                        initServices.value = it
                        metricPushEvent.pushServiceInput(true)
                    }, {
                        showError(it)
                    })).untilCleared()
        }
    }

    override fun serviceIsChoosed(servicesParams: SimpleServiceParams) {
        // The summary shown on the pay screen uses the formatted phone, an image picked by service
        // name and the balance amount if one is present.
        val serviceDescriptionInfo = RefillServiceDescriptionInfo(
            servicesParams.name,
            formatPhone(phoneText),
            imageUrlResId = extPaySdkSetImageByServiceName(servicesParams.name),
            balance = servicesParams.balance?.amount
        )
        simpleServicesUseCase.setChoosedPhoneService(servicesParams, phoneText, serviceDescriptionInfo, true)
        metricPushEvent.pushServiceSelectItem(servicesParams.id)
        analyticsUseCase.onTapSlavePhoneSelectedService(servicesParams.name)
        // Clearing the flag makes the next onStart push the preset phone again.
        isPhoneTextChanged.value = false
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }

    override fun onStart() {
        // A non-null, non-empty list is re-sent to observers and the progress flag cleared;
        // otherwise the list is taken from simpleServicesUseCase.getServices.
        if (initServices.value?.services?.isEmpty() == false) {
            initServices.extPaySdkNotifyObserver()
            inProgress.value = false
        } else
            initServices.value = simpleServicesUseCase.getServices()
        // On the first start since the flag was cleared, the flag is set and the preset phone
        // pushed; later starts only refresh validity for the kept text.
        if (isPhoneTextChanged().value != true) {
            isPhoneTextChanged().value = true
            presettedTextPhone.value = simpleServicesUseCase.getPresettedPhone()
        } else {
            isTextValid.value = phoneText.isValidPhone()
        }
    }

    override fun onEmptyButtonClicked() {
        // Retry from the empty-state button, under the same rules as a text change but without
        // emptying the list.
        getPhoneServices()
    }

    override fun onBackPressed() {
        isPhoneTextChanged().value = false
        MTSPaySdkUI.instance.navigationRouter.showServiceRootFragment()
    }

    override fun onClosePressed() {
        metricPushEvent.pushUserCloseServiceSelectionScreen()
    }

    private fun showError(paySdkException: PaySdkException) {
        paySdkException.sendMetrics()
        // Every error is reported through sendMetrics before it is split by errorIsFatal.
        if (paySdkException.payError.errorIsFatal) {
            // ошибка сервиса
            showFatalError()
        } else {
            //ошибка с отображением на экране
            metricPushEvent.pushServiceInput(false)
            analyticsUseCase.onErrorStep1(paySdkException.payError.getErrorMessage())
            // REFILL_IS_NOT_POSSIBLE goes to widgetError; any other type fills errorEmptyView and
            // shows the error view, which the next getPhoneServices hides again.
            when (paySdkException.payError.errorType) {
                ErrorType.REFILL_IS_NOT_POSSIBLE -> {
                    widgetError.value = paySdkException.payError
                }
                else -> {
                    errorEmptyView.value = paySdkException.payError
                    isNeedShowErrorView.value = true
                }
            }
        }
    }

    private fun showFatalError() {
        // Clears the flag like the other exits before leaving for the result screen.
        isPhoneTextChanged().value = false
        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
    }
}
