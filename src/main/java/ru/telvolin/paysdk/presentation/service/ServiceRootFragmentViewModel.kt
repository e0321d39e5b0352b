/*
 * Contract the fragment talks to: three LiveData streams for account rows, errors and loading
 * state, plus entry points for resume, row tap and back.
 */
package ru.telvolin.paysdk.presentation.service

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

internal interface ServiceRootFragmentViewModel {

    val accountData: LiveData<List<ServiceAccountVHData>>
    val error: LiveData<ErrorDomainModel>
    val inProgress: LiveData<Boolean>

    fun onStart()
    fun onClickedAccount(item: ServiceAccountVHData)
    fun onBackPressed()
}
