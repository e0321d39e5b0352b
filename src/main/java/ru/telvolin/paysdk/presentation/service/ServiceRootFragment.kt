/*
 * Shows a vertical list of accounts and connects it to a view model, built through a factory from
 * use cases and repositories taken from the shared MTSPaySdkUI instance. In onCreate the view
 * model is created and added as a lifecycle observer; once the view exists, three LiveData streams
 * drive the UI: account rows go to the adapter, errors show a warning toast, and the progress flag
 * enables or disables the rows. Row taps, each resume, the back key and the title's close button
 * are reported to the view model. Back and close then finish the hosting activity.
 */
package ru.telvolin.paysdk.presentation.service

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.MTSToast
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCaseImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.service.adapters.ServiceRootAccountAdapter
import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleText

internal class ServiceRootFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_service_root) {

    companion object

    private lateinit var titleView: PaySdkUIKitViewTitle

    private lateinit var accountsRecyclerView: RecyclerView
    private lateinit var accountAdapter: ServiceRootAccountAdapter

    private lateinit var viewModel: ServiceRootFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel()
        // The cast only holds because provideViewModel asks the provider for
        // ServiceRootFragmentViewModelImpl; any other implementation would throw
        // ClassCastException here.
        lifecycle.addObserver(viewModel as ServiceRootFragmentViewModelImpl)
    }

    private fun provideViewModel(): ServiceRootFragmentViewModel {
        val provider = ViewModelProvider(
            this,
            ServiceRootViewModelInjection.provideServiceRootViewModelFactory(
                ServiceAccountUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
                SimpleServicesUseCaseImpl(
                    MTSPaySdkUI.instance.coreApiRepository,
                    MTSPaySdkUI.instance.shareDateRepository,
                ),
                MTSPaySdkUI.instance.analyticsUseCase,
                ServicesDescriptionInfoUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
                MTSPaySdkUI.instance.metricPushUseCase
            )
        )

        // The provider is scoped to this fragment, so a recreated fragment gets the existing
        // instance and the factory arguments are used only on first creation.
        return provider.get(ServiceRootFragmentViewModelImpl::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()

        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        titleView.onClosePressed = {
            viewModel.onBackPressed()
            requireActivity().finish()
        }

        accountsRecyclerView = view.findViewById(R.id.paySdkMtsPayAccountsRecycler)
        accountsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Each tap passes the row's ServiceAccountVHData straight to the view model; the fragment
        // does no selection handling itself.
        accountAdapter = ServiceRootAccountAdapter { account ->
            viewModel.onClickedAccount(account)
        }

        accountsRecyclerView.adapter = accountAdapter

        setStartTitle()
        initButtons()
        initObservers()
    }

    private fun updateViewState(inProgress: Boolean) {
        accountsRecyclerView.isEnabled = !inProgress
        // Disabling the RecyclerView does not disable its rows, so each currently attached child
        // is toggled too; rows bound later are not reached by this loop.
        for (i in 0 until accountsRecyclerView.childCount) {
            accountsRecyclerView.getChildAt(i).isEnabled = !inProgress
        }

        if (!inProgress) {
            accountAdapter.updateState()
        }
    }

    private fun initButtons() {

    }

    /**
     * Called at the end of onViewCreated, after the adapter and recycler are assigned, so the
     * lateinit fields are set before any value can arrive.
     */
    private fun initObservers() {
        viewModel.accountData.observe { accounts ->
            accountAdapter.setItems(accounts)
        }
        viewModel.error.observe { error ->
            MTSToast.WarningToastBuilder(requireView())
                .message(error.getErrorMessage())
                .build()
                .show()
        }
        viewModel.inProgress.observe { inProgress ->
            updateViewState(inProgress)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only the first display.
        viewModel.onStart()
    }

    private fun setStartTitle() {
        titleView.setTitleType(PaySdkUiKitTitleText(R.string.pay_sdk_refill_title_init))
    }

    override fun onBackPressed() {
        // Same two steps as the title's close button: notify the view model first, then finish the
        // activity.
        viewModel.onBackPressed()
        requireActivity().finish()
    }
}
