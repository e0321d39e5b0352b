/*
 * Declares the contacts screen's view model contract. It has read-only LiveData streams that the
 * view observes for progress, found services and contacts, permission state, input validity and
 * errors. It also has event methods that the view calls for lifecycle, permission results, typed
 * text, selections, contact loading and navigation buttons.
 */
package ru.telvolin.paysdk.presentation.service.contacts

import androidx.lifecycle.LiveData
import ru.telvolin.paysdkcontactpicker.PaySdkContactsPickerData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

internal interface ContactsViewModel {

    val inputInProgress: LiveData<Boolean>
    val inProgress: LiveData<Boolean>
    val foundServices: LiveData<PaymentSimpleServices>
    val foundContacts: LiveData<List<PaySdkContactsPickerData>>
    val isGrantPermission: LiveData<Boolean>
    val isLoadAllContacts: LiveData<Boolean>
    val isNeedShowPermissionBanner: LiveData<Boolean>
    val isTextValid: LiveData<Boolean>
    val isShowPhonePrefix: LiveData<Boolean>
    val isNeedShowErrorSnackbar: LiveData<Boolean>
    val contactsSearchQuery: LiveData<String>
    val presettedTextPhone: LiveData<String>
    val widgetError: LiveData<ErrorDomainModel>

    /**
     * Every method here returns Unit, so these calls report nothing back directly.
     */
    fun onStart()
    fun onGrantPermission(isGranted: Boolean)
    fun onTextChanged(text: String)
    fun onSelectContact(contact: PaySdkContactsPickerData)
    fun onSelectService(servicesParams: SimpleServiceParams)
    fun onCompleteLoad(contacts: List<PaySdkContactsPickerData>)
    fun onLoadStart()
    fun onFailedLoad()
    fun onBackPressed()
    fun onClosePressed()
    fun onReloadButtonClicked()
}
