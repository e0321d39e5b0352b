/*
 * Runs a screen where the user types a phone number or a contact search query and then picks a
 * payment service for that number. onTextChanged sends the text either to contact search through
 * contactsSearchQuery or to searchServices. searchServices asks SimpleServicesUseCase for services
 * on an io thread and posts the result to foundServices on the main thread. Mutable flags together
 * with inputText choose the branch, and onStart must run first to load the preset phone and
 * re-emit cached results. onSelectService passes the chosen service on and opens the pay screen,
 * while clearData resets the state on back or on a fatal error.
 */
package ru.telvolin.paysdk.presentation.service.contacts

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.isValidPhone
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdkcontactpicker.PaySdkContactsPickerData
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
import ru.telvolin.paysdkuikit.ext.isDigits
import ru.telvolin.paysdkuikit.utils.PaySdkCountDownTimer

/**
 * Keeps screen state in plain private fields and exposes it to the view as SingleLiveEvent
 * streams, with several methods reading and rewriting the same flags.
 */
internal class ContactsViewModelImpl(
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent
) : PaySdkBaseViewModel(), ContactsViewModel{

    /**
     * When true, and the contacts permission is granted, typed text goes to contact search instead
     * of service search.
     */
    private var isSearchContacts = true
    private var isGrantedContactsPermission = false
    private var isSelectContact = false
    /**
     * Makes onStart load the preset phone only once; onSelectService and clearData reset it, so
     * the next start loads the preset again.
     */
    private var isPresetPhoneUse: Boolean = false
    private var isPhoneInput: Boolean = false
    /**
     * Set to true only while presettedTextPhone is being assigned, so onTextChanged drops empty
     * text that arrives within that window.
     */
    private var isSetPhone: Boolean = false
    private var selectedContact: PaySdkContactsPickerData? = null
    private var inputText: String = ""
    private var timer: PaySdkCountDownTimer? = null
    /**
     * searchServices turns on exactly one of these two progress flags, depending on whether a
     * contact was selected.
     */
    override val inputInProgress: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val inProgress: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val foundContacts: SingleLiveEvent<List<PaySdkContactsPickerData>> =
        SingleLiveEvent()
    override val foundServices: SingleLiveEvent<PaymentSimpleServices> = SingleLiveEvent()
    override val isLoadAllContacts: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val contactsSearchQuery: SingleLiveEvent<String> = SingleLiveEvent()
    override val isShowPhonePrefix: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val isGrantPermission: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val isNeedShowPermissionBanner: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val isNeedShowErrorSnackbar: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val isTextValid: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val widgetError: SingleLiveEvent<ErrorDomainModel> = SingleLiveEvent()
    override val presettedTextPhone: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * The state is cleared before navigating, so coming back starts fresh and loads the preset
     * phone again.
     */
    override fun onBackPressed() {
        clearData()
        MTSPaySdkUI.instance.navigationRouter.showServiceRootFragment()
    }


    override fun onClosePressed() {
        metricPushEvent.pushUserCloseServiceSelectionScreen()
    }

    override fun onGrantPermission(isGranted: Boolean) {
        isGrantedContactsPermission = isGranted
        isGrantPermission.value = isGranted
        // The phone prefix is shown only when contacts cannot be used.
        isShowPhonePrefix.value = !isGranted
    }

    override fun onStart() {
        // Sets both progress flags to false in one block.
        with(false) {
            inProgress.value = this
            inputInProgress.value = this
        }
        isPhoneInput = isPhone(inputText)
        isShowPhonePrefix.value = isPhoneInput
        // On the first start the preset number replaces the input and is routed to service search.
        // Later starts only re-check whether the kept text is a valid phone.
        if (!isPresetPhoneUse) {
            isPhoneInput = true
            isPresetPhoneUse = true
            isSearchContacts = false
            inputText = simpleServicesUseCase.getPresettedPhone()
            setPhone(inputText)
        } else if (inputText.isNotEmpty()) {
            isTextValid.value = inputText.isValidPhone()
        }
        // With permission, cached contacts or services are re-emitted. Without it, the screen
        // switches to services only.
        if (isGrantedContactsPermission) {
            onStartContacts()
        } else {
            onStartServices()
        }
    }

    override fun onTextChanged(text: String) {
        // Ignores repeated text, such as the echo of a value the view model pushed itself.
        if (inputText == text) return
        if (text.isEmpty() && isSetPhone) return

        inputText = text

        isPhoneInput = isPhone(text)

        // Clearing the field returns routing to contact search whenever the permission allows it.
        if (text.isEmpty()) isSearchContacts = isGrantedContactsPermission

        if (isSearchContacts && isGrantedContactsPermission) {
            onTextChangedContacts(text)
        } else {
            onTextChangedServices()
        }
    }

    override fun onSelectContact(contact: PaySdkContactsPickerData) {
        // Strips the country prefix. For example, "+79161234567" becomes "9161234567". If the
        // phone has no "+7", Kotlin returns the whole string.
        val onlyPhoneNumber = contact.phone.substringAfter("+7")
        inputText = onlyPhoneNumber
        selectedContact = contact
        isSelectContact = true
        isPhoneInput = true
        setPhone(inputText)
        // Cleared so that searchServices does not stop early on services found for the previous
        // number.
        foundServices.value = null
        searchServices()
    }

    override fun onSelectService(servicesParams: SimpleServiceParams) {
        // The raw digits are stored with the service, and the formatted form is used only as the
        // subtitle.
        inputText.also {
            formatPhone(inputText).also { phoneToShow ->
                simpleServicesUseCase.setChoosedPhoneService(
                    servicesParams = servicesParams,
                    phone = inputText,
                    refillServiceDescriptionInfo = RefillServiceDescriptionInfo(
                        title = (selectedContact?.name ?: servicesParams.name),
                        subTitle = phoneToShow,
                        imageUrl = selectedContact?.imageUri,
                        imageUrlResId = if (selectedContact != null) {
                            R.drawable.pay_sdk_mts_pay_avatar
                        } else {
                            extPaySdkSetImageByServiceName(servicesParams.name)
                        },
                        balance = servicesParams.balance?.amount
                    ), backToInputFragment = true
                )
            }
        }
        metricPushEvent.pushServiceSelectItem(servicesParams.id)
        analyticsUseCase.onTapSlavePhoneSelectedService(serviceName = servicesParams.name)
        // Resets the selection and preset flags so the next visit starts with the preset phone
        // again.
        selectedContact = null
        isSelectContact = false
        isPresetPhoneUse = false
        isSetPhone = false
        foundContacts.value = null
        foundServices.value = null
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }

    override fun onLoadStart() {
        // Restarting the timer means inputInProgress becomes true only if loading outlasts the
        // timer.
        stopTimer()
        startTimer()
    }

    override fun onCompleteLoad(contacts: List<PaySdkContactsPickerData>) {
        stopTimer()
        foundContacts.value = contacts
    }

    /**
     * If the input looks like a phone number, a failed contact load falls back to service search.
     * Otherwise an empty contact list is shown.
     */
    override fun onFailedLoad() {
        stopTimer()
        if (isPhoneInput) {
            isSearchContacts = false
            foundContacts.value = null
            foundServices.value = PaymentSimpleServices(emptyList())
            searchServices()
        } else {
            foundContacts.value = emptyList()
        }
    }

    override fun onReloadButtonClicked() {
        searchServices()
    }

    /**
     * Re-emits cached results when the screen starts. Services win over contacts only when
     * services are cached and the input is a valid phone. With no cached contacts, services are
     * fetched from the use case and contact search stays on only if none come back.
     */
    private fun onStartContacts() {
        isNeedShowPermissionBanner.value = false
        if (!foundContacts.value.isNullOrEmpty()) {
            if (!foundServices.value?.services.isNullOrEmpty() && isPhoneInput && inputText.isValidPhone()) {
                foundServices.extPaySdkNotifyObserver()
            } else {
                foundContacts.extPaySdkNotifyObserver()
            }
        } else {
            when {
                !foundServices.value?.services.isNullOrEmpty() -> {
                    foundServices.extPaySdkNotifyObserver()
                    isSearchContacts = false
                }
                else -> {
                    if (inputText.isNotEmpty()) {
                        foundServices.value = simpleServicesUseCase.getServices()
                        isSearchContacts = foundServices.value?.services.isNullOrEmpty()
                    }
                }
            }

            // The full contact list is requested only when there are no services to show.
            isLoadAllContacts.value = foundServices.value?.services.isNullOrEmpty()
        }
    }

    /**
     * Without permission, any contact state is dropped and only services are shown. The permission
     * banner appears when no services are available.
     */
    private fun onStartServices() {
        isSearchContacts = false
        isSelectContact = false
        selectedContact = null
        foundContacts.value = null
        isLoadAllContacts.value = false
        contactsSearchQuery.value = null
        isShowPhonePrefix.value = true

        if (inputText.isNotEmpty()) {
            when {
                !foundServices.value?.services.isNullOrEmpty() -> {
                    foundServices.extPaySdkNotifyObserver()
                }
                else -> {
                    foundServices.value = simpleServicesUseCase.getServices()
                }
            }
        }

        isNeedShowPermissionBanner.value = foundServices.value?.services.isNullOrEmpty()
    }

    private fun onTextChangedContacts(text: String) {
        contactsSearchQuery.value = text
    }

    private fun onTextChangedServices() {
        // Empties foundServices first so that searchServices does not return early on the previous
        // results.
        foundServices.value = PaymentSimpleServices(emptyList())
        searchServices()
        isTextValid.value = inputText.isValidPhone()
    }

    /**
     * A network request is made only for a valid all-digit phone with no services already found.
     * Invalid or non-phone text resets the services and, when permitted, hands the text back to
     * contact search.
     */
    private fun searchServices() {
        onCleared()
        isNeedShowErrorSnackbar.value = false
        isTextValid.value = inputText.isValidPhone() && isPhoneInput
        if (inputText.isValidPhone() && isPhoneInput) {
            // Если уже нашли услуги по номеру - ничего не делаем, кроме как сообщаем, что номер валиден
            if (!foundServices.value?.services.isNullOrEmpty()) {
                return
            }
            analyticsUseCase.onInputCompletedServicePhone()

            // inputText holds the number without the country code, so "9161234567" is sent as
            // "79161234567".
            val input = simpleServicesUseCase.getSimpleServices(mapOf("phone" to "7$inputText")).let { single ->
                single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }

            input.let { single ->
                single.doOnSubscribe {
                    // After a contact pick, isSelectContact is true, so inputInProgress is false
                    // and inProgress is true. Typed input gives the reverse.
                    with(!isSelectContact) {
                        inputInProgress.value = this
                        inProgress.value = !this
                    }
                }.doFinally {
                    with(false) {
                        inputInProgress.value = this
                        inProgress.value = this
                    }
                }
            }.let { single ->
                single.paySdkSubscribeEx(onSuccess = { services ->
                    metricPushEvent.pushServiceInput(true)

                    simpleServicesUseCase.setServices(services)

                    if (services.services.size == 1 && isSelectContact) {
                        // When a picked contact's number has exactly one service, that service is
                        // chosen at once without showing a list.
                        onSelectService(services.services.first())
                    } else {
                        foundServices.value = services
                        selectedContact = null
                        isSelectContact = false
                    }

                    isNeedShowPermissionBanner.value = services.services.isEmpty()
                }, onError = {
                    showError(it)
                })
            }.let {
                // Ties the subscription to the view model's lifetime.
                it.untilCleared()
            }
        } else {
            // For invalid or non-phone input, routing returns to contacts if the permission
            // allows. The banner is shown only without permission.
            isSearchContacts = isGrantedContactsPermission
            foundServices.value = PaymentSimpleServices(emptyList())
            isNeedShowPermissionBanner.value = !isGrantedContactsPermission
            if (isSearchContacts) {
                contactsSearchQuery.value = inputText
            }
        }
    }

    /**
     * Fatal errors leave the screen. Other errors are reported, and REFILL_IS_NOT_POSSIBLE is
     * shown as a widget error while every other error type gets a snackbar.
     */
    private fun showError(paySdkException: PaySdkException) {
        paySdkException.sendMetrics()
        with(paySdkException.payError) {
            if (errorIsFatal) {
                showFatalError()
            } else {
                metricPushEvent.pushServiceInput(false)
                analyticsUseCase.onErrorStep1(getErrorMessage())
                when (this.errorType) {
                    ErrorType.REFILL_IS_NOT_POSSIBLE -> {
                        widgetError.value = this
                    }
                    else -> isNeedShowErrorSnackbar.value = true
                }
            }
        }
    }

    private fun showFatalError() {
        clearData()
        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
    }

    private fun startTimer() {
        // When the timer finishes before stopTimer runs, the slow contact load is shown as input
        // progress.
        timer = PaySdkCountDownTimer(1000).apply {
            countDownTimerFinished = {
                inputInProgress.value = true
            }
        }
        timer?.start()
    }

    private fun stopTimer() {
        inputInProgress.value = false
        // Cancels without notifying, so the finish callback cannot turn inputInProgress back on
        // after a stop.
        timer?.cancelWithOutNotify()
        timer = null
    }

    /**
     * Pushes the text to the view while the flag is on, letting onTextChanged ignore an empty echo
     * from that update.
     */
    private fun setPhone(text: String) {
        isSetPhone = true
        presettedTextPhone.value = text
        isSetPhone = false
    }

    /**
     * Only all-digit text counts as a phone number, so "+7916" is not a phone but "7916" is.
     */
    private fun isPhone(text: String): Boolean = text.isDigits()

    /**
     * Also stops the timer and posts null to the result and progress streams, so observers receive
     * an explicit reset instead of stale values.
     */
    private fun clearData() {
        stopTimer()
        selectedContact = null
        isPhoneInput = false
        isPresetPhoneUse = false
        isSelectContact = false
        isSetPhone = false
        inputText = ""
        inputInProgress.value = null
        inProgress.value = null
        isGrantPermission.value = null
        foundContacts.value = null
        foundServices.value = null
        presettedTextPhone.value = null
    }

    companion object

}
