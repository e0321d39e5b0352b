/*
 * Drives the first loading screen of the payment flow by turning the view model's LiveData streams
 * into changes to the screen. It gets its own view model and a second one scoped to the activity,
 * then binds the layout views. Progress state shows or hides the spinner, logo and subtitle. An
 * error either shows a warning toast or fills a full-screen error view, whose retry button calls
 * viewModel.onStart again. Both the back key and the title close button tell the view model first
 * and then finish the activity. The view models must be created in onAttach, before onViewCreated
 * reads them.
 */
package ru.telvolin.paysdk.presentation.init

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.MTSToast
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.SharedViewModel
import ru.telvolin.paysdk.SharedViewModelImpl
import ru.telvolin.paysdk.SharedViewModelInjection
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.init.model.InitFragmentProgressType
import ru.telvolin.paysdkuikit.PaySdkUIKitErrorView
import ru.telvolin.paysdkuikit.PaySdkUIKitErrorViewConfig
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleEmpty

internal class SimpleInitFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_simple_init) {

    companion object

    private lateinit var viewModel: SimpleInitFragmentViewModel
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var textViewProgressSubTitle: TextView
    private lateinit var viewProgress: ProgressBar
    private lateinit var imageViewLogo: ImageView
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var errorView: PaySdkUIKitErrorView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(
            this,
            SimpleInitViewModelInjection.provideSimpleInitViewModelFactory(),
        )[SimpleInitFragmentViewModelImpl::class.java]
        // This one is scoped to the activity, not to this fragment, so other fragments of the same
        // activity that ask for it get the same instance.
        sharedViewModel = ViewModelProvider(
            requireActivity(),
            SharedViewModelInjection.provideSharedViewModelFactory(),
        )[SharedViewModelImpl::class.java]
        // The cast cannot fail, because the provider was asked for
        // SimpleInitFragmentViewModelImpl. After this the view model receives this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel as SimpleInitFragmentViewModelImpl)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()

        // savedInstanceState is null only when the fragment is created fresh, so isFirstOpen is
        // not called again when it is recreated from a saved state.
        savedInstanceState ?: run {
            // при первом открытии данного фрагмента
            viewModel.isFirstOpen()
        }

        viewProgress = view.findViewById(R.id.paySdkRefillProgressBar)
        imageViewLogo = view.findViewById(R.id.paySdkImageViewLogo)
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        textViewProgressSubTitle = view.findViewById(R.id.paySdkMtsPayTextViewSubTitle)
        errorView = view.findViewById(R.id.paySdkRefillFullScreenErrorView)

        // This is the same order as onBackPressed: the view model is told first, and then the
        // whole activity is closed.
        titleView.onClosePressed = {
            viewModel.onBackPressed()
            requireActivity().finish()
        }

        initProgress()
        initRefillObserver()
        initEmptyView()
        initVPNObserver()

        setStartTitle()
    }

    private fun initEmptyView() {
        errorView.onButtonTopClicked = {
            viewModel.onStart()
        }
    }

    private fun setStartTitle() {
        titleView.setTitleType(PaySdkUiKitTitleEmpty())
    }

    private fun initProgress() {
        // LOAD_SESSION with inProgress true shows the subtitle, spinner and logo. AUTH with
        // inProgress true shows the spinner and logo but hides the subtitle. Any other type leaves
        // the subtitle as it was and only toggles the spinner and logo.
        viewModel.inProgress.observe { progress ->
            when (progress.progressType) {
                InitFragmentProgressType.AUTH -> {
                    textViewProgressSubTitle.extPaySdkViewSetVisible(false)
                }
                InitFragmentProgressType.LOAD_SESSION -> {
                    textViewProgressSubTitle.extPaySdkViewSetVisible(progress.inProgress)
                }
                else -> {
                }
            }
            viewProgress.extPaySdkViewSetVisible(progress.inProgress)
            imageViewLogo.extPaySdkViewSetVisible(progress.inProgress)
        }
    }

    private fun initRefillObserver() {
        viewModel.errorToast.observe { error ->
            MTSToast.WarningToastBuilder(requireView())
                .message(error.getErrorMessage())
                .build()
                .show()
        }
        viewModel.isNeedShowErrorView.observe { isNeedShow ->
            errorView.extPaySdkViewSetVisible(isNeedShow)
        }
        // This only fills in the text. The view appears only when isNeedShowErrorView emits true,
        // and the description is the error message, then ". ", then a fixed explanation.
        viewModel.errorEmptyView.observe { error ->
            errorView.configErrorView(
                config = PaySdkUIKitErrorViewConfig(
                    textTitle = getString(R.string.pay_sdk_refill_error_title),
                    textDescription = error.getErrorMessage() + ". " +
                            requireContext().getString(R.string.pay_sdk_refill_pay_error_description),
                    buttonTextTop = getString(R.string.pay_sdk_refill_error_button_retry),
                )
            )
        }
    }

    private fun initVPNObserver() {
        viewModel.checkVPN.observe { }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the background, not only on the first
        // display.
        viewModel.onStart()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
        requireActivity().finish()
    }
}
