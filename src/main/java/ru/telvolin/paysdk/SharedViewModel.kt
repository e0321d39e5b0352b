/*
 * Contract for the view model that SDK screens share: it exposes VPN state and new refill options
 * as LiveData and carries SharedData between steps.
 */
package ru.telvolin.paysdk

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.internal.SharedData

internal interface SharedViewModel {

    val isActiveVPN: LiveData<Boolean>
    val newRefillOptions: LiveData<MTSPayInitOptions?>

    fun addSharedData(sharedData: SharedData)
    fun getSharedData(): SharedData
    fun onNewPayCall()
    fun onRepeatPayCall()
    fun openRefillAfterTopUpLewis()
}
