/*
 * Shows or hides the amount and description views of a payment layout according to the scenario in
 * a PayFragmentConfig. The views are looked up once, when the state object is built. Each
 * setScenarioStateType call then hides the four views it toggles and turns on only the ones its
 * scenario needs.
 */
package ru.telvolin.paysdk.presentation.pay

import android.view.View
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

internal class PayFragmentViewState(view: View) {

    /**
     * Looked up once in the constructor, so the view passed in must already contain these ids.
     */
    private val editAmountView = view.findViewById<View>(R.id.paySdkRefillUiAmountView)
    private val textViewAmount = view.findViewById<View>(R.id.paySdkAmountTextView)
    private val textViewAmountDescription = view.findViewById<View>(R.id.paySdkAmountTextViewDescription)
    private val preparedAmounts = view.findViewById<View>(R.id.paySdkRefillUiPreparedAmountRecyclerView)
    private val textViewCreateTokenDescription = view.findViewById<View>(R.id.paySdkCreateTokenDescription)

    fun setScenarioStateType(config: PayFragmentConfig) {
        // Resetting first keeps nothing from an earlier config. For example, going from Refill to
        // Session hides editAmountView and leaves only textViewAmount visible.
        hideScenarioView()
        when (config) {
            is PayFragmentConfig.Refill -> {
                showRefillView()
            }
            is PayFragmentConfig.RefillLewis -> {
                // для этого сценария ничего не показываем
            }
            is PayFragmentConfig.Session -> {
                showSessionView()
            }
            is PayFragmentConfig.SubscriptionCreate -> {
                showSubscribeView()
            }
            is PayFragmentConfig.SubscriptionRecovery -> {
                showSubscribeView()
            }
            is PayFragmentConfig.SubscriptionToolUpdate -> {
                showToolUpdateSubscribeView()
            }
            is PayFragmentConfig.CreateToken -> {
                // With isVerifyPayment true, only the token description shows. With false, it
                // falls back to the same single amount text as Session.
                if (config.isVerifyPayment) {
                    showCreateTokenDescription()
                } else {
                    showSessionView()
                }
            }
            else -> {
                // nothing
            }
        }
    }

    /**
     * Shows the same view as a verifying CreateToken.
     */
    private fun showToolUpdateSubscribeView() {
        textViewCreateTokenDescription.extPaySdkViewSetVisible(true)
    }

    /**
     * Subscription create and recovery both use this pair, and the amount description appears in
     * no other scenario.
     */
    private fun showSubscribeView() {
        textViewAmount.extPaySdkViewSetVisible(true)
        textViewAmountDescription.extPaySdkViewSetVisible(true)
    }

    private fun showCreateTokenDescription() {
        textViewCreateTokenDescription.extPaySdkViewSetVisible(true)
    }

    private fun showRefillView() {
        editAmountView.extPaySdkViewSetVisible(true)
    }

    private fun showSessionView() {
        textViewAmount.extPaySdkViewSetVisible(true)
    }

    private fun hideScenarioView() {
        editAmountView.extPaySdkViewSetVisible(false)
        textViewAmount.extPaySdkViewSetVisible(false)
        textViewCreateTokenDescription.extPaySdkViewSetVisible(false)
        textViewAmountDescription.extPaySdkViewSetVisible(false)
    }
}
