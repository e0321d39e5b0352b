/*
 * Contract between the init screen and its view model: LiveData for progress, error toasts,
 * full-screen error content and its visibility, plus calls for start, back press and first open.
 */
package ru.telvolin.paysdk.presentation.init

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.init.model.InitFragmentState
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

internal interface SimpleInitFragmentViewModel {

    val inProgress: LiveData<InitFragmentState>

    val errorToast: LiveData<ErrorDomainModel>
    val errorEmptyView: LiveData<ErrorDomainModel>
    val isNeedShowErrorView: LiveData<Boolean>

    val checkVPN: LiveData<Boolean>

    fun onStart()

    fun onBackPressed()

    fun isFirstOpen()
}
