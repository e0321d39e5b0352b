/*
 * Shows a list of banks for an SBP payment and leaves bank choice, progress and launching to
 * SBPPayFragmentViewModel. The view model is created in onCreate and observed once the view
 * exists. Its LiveData streams drive the progress bar, the bank list, whether rows are enabled,
 * error toasts and the start of an external bank app or browser. The fragment reports which way
 * each launch went back through setSBPFlow, and calls onStart on every resume.
 */
package ru.telvolin.paysdk.presentation.sbp.pay

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.MTSToast
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.configBrowserIntent
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.getSBPActionIntent
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdk.presentation.sbp.pay.adapters.SBPBanksItemAdapter
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

@SuppressWarnings("TooManyFunctions")
internal class SBPPayFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_sbp_pay) {

    /**
     * Set in onCreate, before onViewCreated, so every view setup step that follows can use it.
     */
    private lateinit var viewModel: SBPPayFragmentViewModel

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var itemAdapter: SBPBanksItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed to this fragment, so the same view model instance survives configuration changes;
        // the factory supplies its dependencies.
        viewModel = ViewModelProvider(
            this,
            SBPPayViewModelInjection.provideViewModelFactory()
        )[SBPPayFragmentViewModelImpl::class.java]

        // The cast holds because the provider was asked for the Impl class; registering it lets
        // the view model follow this fragment's lifecycle events.
        lifecycle.addObserver(viewModel as SBPPayFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        progressBar = view.findViewById(R.id.paySdkProgressBarSbpPay)
        recyclerView = view.findViewById(R.id.paySdkMtsPayRecyclerBanks)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        initTitle()
        initObservers()
        initBankList()
    }

    /**
     * Toggles only rows currently attached to the RecyclerView, so rows bound later are not
     * changed here; on release the adapter refreshes its own item state. Needs configBanksList to
     * have set itemAdapter before a false value arrives.
     */
    private fun blockUi(inProgress: Boolean) {
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)
            child.isEnabled = !inProgress
        }
        if (!inProgress) {
            itemAdapter.updateState()
        }
    }

    private fun initBankList() {
        viewModel.knownBanks.observe {
            configBanksList(it)
        }
    }

    private fun configBanksList(banks: List<SBPBankInfo>) {
        // A new adapter is built on every emission of knownBanks and replaces the previous one; a
        // row click goes straight to bankClicked.
        itemAdapter = SBPBanksItemAdapter { viewModel.bankClicked(it) }
        recyclerView.adapter = itemAdapter
        itemAdapter.setItems(banks)
    }

    private fun initObservers() {
        viewModel.inProgress.observe {
            progressBar.extPaySdkViewSetVisible(it)
        }

        viewModel.bankStartAction.observe {
            tryStartActionActivity(it)
        }

        // Both invoice progress streams feed blockUi, so whichever emitted last decides whether
        // rows are enabled.
        viewModel.inProgressInvoiceCreateList.observe {
            blockUi(it)
        }

        viewModel.inProgressInvoiceCreate.observe {
            blockUi(it)
        }

        viewModel.toastError.observe {
            // The warning toast is anchored to the fragment view, and its bottom margin comes from
            // a dimension resource truncated to whole pixels by toInt.
            MTSToast.WarningToastBuilder(requireView())
                .marginBottom(
                    requireContext()
                        .resources
                        .getDimension(R.dimen.pay_sdk_toast_bottom_margin_result)
                        .toInt()
                )
                .message(it.getErrorMessage())
                .build()
                .show()
        }
    }

    /**
     * First tries the intent built for the bank action. If no activity can handle it, opens
     * action.url in a browser instead. In both cases it tells the view model which path was used.
     */
    private fun tryStartActionActivity(action: BankStartAction) {
        try {
            // Stays CANCELED unless the intent builder calls back with another state before
            // startActivity returns.
            var sbpFlow = SbpStateFlow.CANCELED

            requireActivity().startActivity(
                action.getSBPActionIntent {
                    sbpFlow = this
                }
            )

            viewModel.setSBPFlow(sbpFlow)
        } catch (_: ActivityNotFoundException) {
            requireActivity().startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(action.url)
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    // The selector limits which app resolves the view intent to what
                    // configBrowserIntent describes, while the data and category stay on the outer
                    // intent.
                    selector = Intent().configBrowserIntent()
                }
            )

            viewModel.setSBPFlow(SbpStateFlow.OPEN_DEFAULT)
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun onResume() {
        super.onResume()
        val packageName = requireContext().packageName
        // Runs on every resume, including the return from the bank app or browser, and passes this
        // app's package name.
        viewModel.onStart(packageName)
    }

    private fun initTitle() {
        titleView.setTitleType(
            PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_mts_pay_spb_pay_fragment_title)
        )
        titleView.onBackPressed = {
            viewModel.onBackPressed()
        }
        // Tells the view model first, then ends the whole host activity rather than only this
        // screen.
        titleView.onClosePressed = {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
    }

    /**
     * System back goes through the same view model call as the title's back arrow.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    companion object {
    }
}
