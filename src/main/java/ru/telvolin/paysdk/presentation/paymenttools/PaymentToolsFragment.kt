/*
 * Shows the list of payment methods and passes every user action to its view model. The view model
 * is created in onCreate and registered as a lifecycle observer. The views, the adapter and the
 * listeners are wired in onViewCreated. In onResume the view model loads the list, which comes
 * back through the paymentTools observer and goes to the adapter. Tapping a row sends its position
 * to the view model, and the back, close and system back actions are routed to it as well.
 */
package ru.telvolin.paysdk.presentation.paymenttools

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.paymenttools.adapters.PaymentToolsAdapter
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

/**
 * [Фрагмент] списка способов оплаты.
 */
internal class PaymentToolsFragment :
    PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_payment_tools) {

    private lateinit var viewModel: PaymentToolsFragmentViewModel
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapterPaymentTools: PaymentToolsAdapter
    private lateinit var buttonBack: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            PaymentToolsViewModelInjection.provideViewModelFactory(),
        )[PaymentToolsFragmentViewModelImpl::class.java]

        // The cast holds because the provider was asked for PaymentToolsFragmentViewModelImpl.
        lifecycle.addObserver(viewModel as PaymentToolsFragmentViewModelImpl)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()

        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        recyclerView = view.findViewById(R.id.paySdkMtsPayRecyclerPaymentTools)
        buttonBack = view.findViewById(R.id.paySdkMtsPayBack)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The click callback passes the row position, which the view model uses as an index into
        // the list of available tools.
        adapterPaymentTools = PaymentToolsAdapter { position -> viewModel.setCurrentPaymentTool(position) }
        recyclerView.adapter = adapterPaymentTools

        initTitle()
        initObservers()
        initButtons()
    }

    private fun initButtons() {
        buttonBack.setOnSingleClickListener {
            viewModel.onButtonBackPressed()
        }
    }

    private fun initObservers() {
        // Each emitted value replaces the adapter's items with that value's paymentTools list.
        viewModel.paymentTools.observe { simplePaymentMethods ->
            adapterPaymentTools.setItems(simplePaymentMethods.paymentTools)
        }
    }

    private fun initTitle() {
        titleView.setTitleType(PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_mts_pay_fragment_title_payment_tools))
        titleView.onBackPressed = { viewModel.onBackPressed() }
        // Finishes the host activity before it notifies the view model, so the close metric is
        // pushed after finish has been requested.
        titleView.onClosePressed = {
            requireActivity().finish()
            viewModel.onClosePressed()
        }
    }

    // Обработка нажатия нативной кнопки "Назад"
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun onResume() {
        super.onResume()
        // Loading here instead of in onViewCreated refreshes the list each time the screen comes
        // back to the foreground.
        viewModel.onStart()
    }

    companion object
}
