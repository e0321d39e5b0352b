/*
 * Shows a phone number field above a list of payment services and passes every user action to a
 * view model built in onCreate from the SDK's shared repositories and use cases. onViewCreated
 * looks up the views and sets up the adapter, then subscribes to the view model's LiveData streams
 * for services, progress, errors, the preset phone and its validity, so the screen only renders
 * what those streams emit. onResume calls viewModel.onStart each time the screen becomes visible
 * again.
 */
package ru.telvolin.paysdk.presentation.service

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCaseImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.service.adapters.ServiceItemAdapter
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextPhoneInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkShowKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

internal class ServicePhoneFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_simple_phone) {

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var editTextPhone: PaySdkUIKitEditTextPhoneInputView
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: PaySdkUIKitEmptyView
    private lateinit var adapterSimpleItem: ServiceItemAdapter
    private lateinit var viewModel: ServicePhoneFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scopes the instance to this fragment, so the factory is only used when
        // no instance exists yet and the same view model survives configuration changes.
        viewModel = ViewModelProvider(
            this,
            ServiceViewModelInjection.provideSimpleViewModelFactory(
                SimpleServicesUseCaseImpl(
                    MTSPaySdkUI.instance.coreApiRepository,
                    MTSPaySdkUI.instance.shareDateRepository
                ),
                MTSPaySdkUI.instance.analyticsUseCase,
                ServicesDescriptionInfoUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
                MTSPaySdkUI.instance.metricPushUseCase
            )
        )[ServicePhoneFragmentViewModelImpl::class.java]
        // The interface does not declare LifecycleObserver, so the concrete class is cast to
        // register it, which ties this fragment to ServicePhoneFragmentViewModelImpl.
        lifecycle.addObserver(viewModel as ServicePhoneFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        editTextPhone = view.findViewById(R.id.paySdkMtsPayPhoneInput)
        recyclerView = view.findViewById(R.id.paySdkRefillUiSimplePhoneRecycler)
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // A tapped row hands its SimpleServiceParams item straight to the view model, which
        // decides what choosing a service does.
        adapterSimpleItem = ServiceItemAdapter { item ->
            viewModel.serviceIsChoosed(item)
        }
        recyclerView.adapter = adapterSimpleItem
        emptyView = view.findViewById(R.id.paySdkRefillEmptyView)
        // These run after every lateinit view field is assigned, because LiveData can deliver a
        // stored value as soon as it is observed, and touching an unassigned field would throw.
        initPhoneEditText()
        initServicesObserver()
        initProgress()
        initErrorObserver()
        initEmptyView()
        initTitle()
    }

    private fun initEmptyView() {
        emptyView.onButtonEmptyViewClicked = {
            viewModel.onEmptyButtonClicked()
        }
        emptyView.setButtonText(getString(R.string.pay_sdk_refill_error_button_retry))
    }

    private fun initErrorObserver() {
        // Visibility and message come from separate streams, so the empty view can appear before
        // errorEmptyView has emitted its text.
        viewModel.isNeedShowErrorView.observe { needShow ->
            emptyView.extPaySdkViewSetVisible(needShow)
        }
        viewModel.errorEmptyView.observe { error ->
            emptyView.setText(error.getErrorMessage())
        }
        // Widget errors appear under the phone field rather than in the full-screen empty view.
        viewModel.widgetError.observe { error ->
            editTextPhone.setError(error.getErrorMessage())
        }
    }

    private fun initServicesObserver() {
        viewModel.initServices.observe { loadedServices ->
            showServices(loadedServices)
        }
    }

    private fun showServices(loadedServices: PaymentSimpleServices) {
        adapterSimpleItem.setItems(loadedServices.services)
    }

    private fun initPhoneEditText() {
        editTextPhone.setTopText(getString(R.string.pay_sdk_mts_pay_fragment_phone_input_description))
        editTextPhone.setDefaultBottomText(getString(R.string.pay_sdk_mts_pay_fragment_phone_bottom_text))
        editTextPhone.onPhoneChanged = {
            viewModel.onTextChanged(it)
        }
        viewModel.presettedTextPhone.observe {
            editTextPhone.setPhone(it)
        }
        viewModel.isTextValid.observe {
            editTextPhone.isPhoneValid(it)
        }
    }

    private fun initProgress() {
        // The services list is hidden while loading is in progress
        viewModel.inProgress.observe { inProgress ->
            recyclerView.extPaySdkViewSetVisible(!inProgress)
            // The phone field is switched into its own progress state at the same time as the list
            // is hidden.
            editTextPhone.changeInProgress(inProgress)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStart()
        // Each resume shows the keyboard and focuses the field, so input is ready whenever the
        // user returns.
        editTextPhone.extPaySdkShowKeyboard()
        editTextPhone.requestEditTextFocus()
    }

    private fun initTitle() {
        titleView.setTitleType(PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_mts_pay_fragment_phone_title))
        // Close finishes the whole hosting activity after notifying the view model, rather than
        // only leaving this screen.
        titleView.onClosePressed = {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
        titleView.onBackPressed = {
            onBackPressed()
        }
    }

    /**
     * Reached from the title's back arrow and as an override of the base fragment, and both paths
     * clear the typed phone before the view model handles navigation.
     */
    override fun onBackPressed() {
        editTextPhone.setPhone("")
        viewModel.onBackPressed()
    }

    override fun useFullScreenHeight() = true

    companion object {}
}
