/*
 * Shows a bill-entry screen with a text field for a bill and a list of services, both fed by a
 * view model built in onCreate. The fragment passes user actions (typing, picking a service,
 * retry, back, close) to the view model. It renders the view model's LiveData streams: services
 * into the adapter, progress into list visibility, and errors into the empty view or the field.
 * onViewCreated relies on onCreate having run first, because every callback and observer set up
 * there uses the lateinit viewModel. onResume calls onStart on the view model, then shows the
 * keyboard and focuses the field.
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
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextBillInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkShowKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

internal class ServiceBillFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_simple_bill) {

    private lateinit var viewModel: ServiceBillFragmentViewModel

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var editTextBill: PaySdkUIKitEditTextBillInputView
    private lateinit var emptyView: PaySdkUIKitEmptyView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapterSimpleItem: ServiceItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The use cases are built from the SDK singleton's repositories. ViewModelProvider uses
        // this factory only when no instance already exists for this owner, so a recreated
        // fragment gets the existing view model back.
        val factory = ServiceViewModelInjection.provideSimpleViewModelFactory(
            SimpleServicesUseCaseImpl(
                MTSPaySdkUI.instance.coreApiRepository,
                MTSPaySdkUI.instance.shareDateRepository
            ),
            MTSPaySdkUI.instance.analyticsUseCase,
            ServicesDescriptionInfoUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
            MTSPaySdkUI.instance.metricPushUseCase
        )
        // The view model is requested as the Impl class but held as the interface, and the cast on
        // the next line relies on that concrete type.
        viewModel = ViewModelProvider(this, factory).get(ServiceBillFragmentViewModelImpl::class.java)
        // Registering the view model lets it receive this fragment's lifecycle events, not those
        // of the view.
        lifecycle.addObserver(viewModel as ServiceBillFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()

        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        editTextBill = view.findViewById(R.id.paySdkRefillUiBillEditText)
        emptyView = view.findViewById(R.id.paySdkRefillEmptyView)
        recyclerView = view.findViewById(R.id.paySdkRefillUiSimpleBillRecycler)

        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Each tapped service is passed to the view model's serviceIsChoosed.
        adapterSimpleItem = ServiceItemAdapter { service ->
            viewModel.serviceIsChoosed(service)
        }
        recyclerView.adapter = adapterSimpleItem

        // These inits run only after the views and adapter above are assigned, because their
        // observers and callbacks touch those lateinit fields.
        initServicesObserver()
        initProgress()
        initEditText()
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
        // Visibility and message come from separate streams, so the empty view can become visible
        // before or after its text is set.
        viewModel.isNeedShowErrorView.observe { isVisible ->
            emptyView.extPaySdkViewSetVisible(isVisible)
        }
        viewModel.errorEmptyView.observe { errorEmpty ->
            emptyView.setText(errorEmpty.getErrorMessage())
        }
        // Field-level errors go under the text input rather than to the empty view, and
        // isTextValid sets the field's valid state on its own.
        viewModel.widgetError.observe { error ->
            editTextBill.setError(error.getErrorMessage())
        }
        viewModel.isTextValid.observe { isValid ->
            editTextBill.isBillValid(isValid)
        }
    }

    private fun initServicesObserver() {
        viewModel.initServices.observe { services ->
            showServices(services)
        }
    }

    private fun showServices(services: PaymentSimpleServices) {
        // Each emission hands the whole services list to the adapter.
        adapterSimpleItem.setItems(services.services)
    }

    private fun initEditText() {
        editTextBill.setTopText(getString(R.string.pay_sdk_mts_pay_fragment_bill_description))
        editTextBill.setDefaultBottomText(getString(R.string.pay_sdk_mts_pay_fragment_bill_bottom_text))
        // Edits flow up through onBillChanged while presettedTextBill pushes text down into the
        // field through setBill.
        editTextBill.onBillChanged = { text ->
            viewModel.onTextChanged(text)
        }
        viewModel.presettedTextBill.observe { text ->
            editTextBill.setBill(text)
        }
    }

    private fun initProgress() {
        viewModel.inProgress.observe { inProgress ->
            recyclerView.extPaySdkViewSetVisible(!inProgress)
            editTextBill.changeInProgress(inProgress)
        }
    }

    override fun onResume() {
        super.onResume()
        // onStart runs on every resume, not only the first, so returning to this screen triggers
        // it again.
        viewModel.onStart()
        editTextBill.extPaySdkShowKeyboard()
        editTextBill.requestEditTextFocus()
    }

    private fun initTitle() {
        titleView.setTitleType(PaySdkUiKitTitleTextWithBackArrow(
            R.string.pay_sdk_mts_pay_fragment_bill_title
        ))
        // Close reports to the view model first, then finishes the whole hosting activity.
        titleView.onClosePressed = {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
        // The title's back arrow goes through the same handling as the onBackPressed override
        // below.
        titleView.onBackPressed = {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The field is cleared before the view model handles back, so onBillChanged may fire with
        // an empty string first.
        editTextBill.setBill("")
        viewModel.onBackPressed()
    }

    /**
     * Tells the base fragment that this screen uses the full screen height.
     */
    override fun useFullScreenHeight(): Boolean = true

    companion object
}
