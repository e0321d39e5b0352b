/*
 * Contract between the top-up status fragment and its view model. The view model exposes errors,
 * progress and close results as LiveData and receives user and lifecycle events.
 */
package ru.telvolin.paysdk.presentation.topup

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

/**
 * Being sealed, it can only be implemented within this package and module.
 */
internal sealed interface TopUpLewisStatusPayFragmentViewModel {
  val toastError: LiveData<ErrorDomainModel>
  val inProgressPay: LiveData<Boolean>
  val onClosePressed: LiveData<MTSPayResultMessage>

  fun onClosePressed()
  fun onBackPressed()
  fun onStart()
}
