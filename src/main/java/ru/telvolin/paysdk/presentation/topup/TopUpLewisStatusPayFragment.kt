/*
 * Shows the progress screen for a top-up payment status and reacts to its view model. The view
 * model is also a lifecycle observer of the fragment. It receives onStart on every resume. Its
 * LiveData outputs drive a warning toast and the visibility of the progress bar and description. A
 * close message from it is returned to the calling activity before the activity finishes.
 */
package ru.telvolin.paysdk.presentation.topup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.MTSToast
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleEmpty

internal class TopUpLewisStatusPayFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_topup_lewis_balance) {

  private lateinit var viewModel: TopUpLewisStatusPayFragmentViewModel
  private lateinit var titleView: PaySdkUIKitViewTitle
  private lateinit var progressBar: ProgressBar
  private lateinit var textViewDesc: TextView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The factory builds the Impl class, which the later cast relies on.
    viewModel = ViewModelProvider(
      this,
      TopUpLewisStatusPayViewModelInjection.provideStatusPayViewModelFactory()
    )[TopUpLewisStatusPayFragmentViewModelImpl::class.java]
    // This cast fails if the factory ever supplies a different implementation.
    lifecycle.addObserver(viewModel as TopUpLewisStatusPayFragmentViewModelImpl)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // System back presses are routed to onBackPressed below, the same path as the title's back
    // button.
    registryOnBackPressedCallback()
    titleView = view.findViewById(R.id.paySdkRefillUiTitle)
    progressBar = view.findViewById(R.id.paySdkTopUpBalanceProgressBar)
    textViewDesc = view.findViewById(R.id.paySdkMtsPayTextViewTitle)
    initTitle()
    initObservers()
    initCloseObserver()
  }

  private fun initObservers() {
    // Each error model is shown as a warning toast anchored to this fragment's view.
    viewModel.toastError.observe {
      MTSToast.WarningToastBuilder(requireView())
        .message(it.getErrorMessage())
        .build()
        .show()
    }

    // The progress bar and the description are always shown or hidden together.
    viewModel.inProgressPay.observe {
      progressBar.visibility = if (it) View.VISIBLE else View.GONE
      textViewDesc.visibility = if (it) View.VISIBLE else View.GONE
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including when the fragment returns from the background.
    viewModel.onStart()
  }

  private fun initTitle() {
    titleView.setTitleType(PaySdkUiKitTitleEmpty())
    titleView.onBackPressed = {
      viewModel.onBackPressed()
    }
    // Finishes the activity first and only then notifies the view model.
    titleView.onClosePressed = {
      requireActivity().finish()
      viewModel.onClosePressed()
    }
  }

  override fun onBackPressed() {
    viewModel.onBackPressed()
  }

  private fun initCloseObserver() {
    viewModel.onClosePressed.observe {
      requireActivity().run {
        // Returns result code 399 with the message under the extra key paySdkResultMessage, then
        // finishes the activity.
        setResult(
          399,
          Intent().apply {
            putExtra("paySdkResultMessage", it)
          }
        )
        requireActivity().finish()
      }
    }
  }

  companion object
}
