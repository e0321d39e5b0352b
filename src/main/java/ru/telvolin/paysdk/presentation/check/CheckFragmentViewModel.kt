/*
 * Declares the view model of the receipt delivery screen. Phone and email text arrives as it is
 * typed, and a radio button chooses how the receipt is sent. Validity flags, the current
 * FiscalType and save availability go back out as SingleLiveEvent streams.
 */
package ru.telvolin.paysdk.presentation.check

import android.util.Patterns
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.ext.isValidPhone
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.cleanPhonePrefix
import ru.telvolin.paysdkuikit.ext.extPaySdkNotifyObserver

internal interface CheckFragmentViewModel {

    fun onStart()

    fun onClosePressed()

    fun onPhoneTextChanged(phone: String)

    fun onEmailTextChanged(email: String)

    /**
     * Takes the raw view id of the clicked radio button rather than a FiscalType.
     */
    fun inRadioButtonClicked(viewId: Int)

    fun onButtonSaveClicked()

    fun onButtonCancelClicked()

    fun getFiscalData(): SingleLiveEvent<FiscalData>

    fun getFragmentState(): SingleLiveEvent<FiscalType>

    /**
     * Emits whether the current email text passes validation.
     */
    fun isCorrectEmail(): SingleLiveEvent<Boolean>

    fun isCorrectPhone(): SingleLiveEvent<Boolean>

    fun isSaveAvailable(): SingleLiveEvent<Boolean>
}
