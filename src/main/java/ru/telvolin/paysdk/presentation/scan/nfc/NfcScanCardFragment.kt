/*
 * Runs the NFC card-scanning screen on the shared NfcCardReader singleton. It attaches the reader
 * to the host activity and a listener, then switches the icon, texts and settings button between a
 * ready-to-scan state and a turn-NFC-on state as reader events arrive. Scanning runs only while
 * the fragment is resumed and the reader is released with the view. A finished scan shows a
 * success toast and hands the card to the view model, while errors and locked cards show a warning
 * toast.
 */
package ru.telvolin.paysdk.presentation.scan.nfc

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.Button
import ru.telvolin.design.MTSToast
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.nfccardreader.NfcCardReader
import ru.telvolin.nfccardreader.NfcCardReaderData
import ru.telvolin.nfccardreader.NfcCardReaderListener
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

internal class NfcScanCardFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_scan_nfc) {

    companion object {

        @JvmStatic
        fun newInstance(): Fragment = NfcScanCardFragment()
    }

    private lateinit var viewModel: NfcScanCardFragmentViewModel

    private lateinit var imageViewScan: ImageView
    private lateinit var textViewTitle: TextView
    private lateinit var textViewSubTitle: TextView
    private lateinit var buttonOpenNfcSettings: Button
    private lateinit var buttonBack: Button

    /**
     * Reacts to reader events. It calls setStateView and requireView, so it relies on the views
     * bound in onViewCreated, and it is registered only in initNfc.
     */
    private val nfcListener = object : NfcCardReaderListener {
        override fun onReceivedData(data: NfcCardReaderData) {
            when (data) {
                is NfcCardReaderData.NfcStartParse -> {
                    // do nothing
                }
                is NfcCardReaderData.NfcReadyToScan -> {
                    setStateView(true)
                }
                is NfcCardReaderData.NfcOn -> {
                    // Turning NFC on restarts scanning at once rather than waiting for the next
                    // onResume. The view itself changes only on NfcReadyToScan.
                    NfcCardReader.getInstance().onStartScan()
                }
                is NfcCardReaderData.NfcOff -> {
                    setStateView(false)
                }
                is NfcCardReaderData.NfcScanError, NfcCardReaderData.NfcScanNfcCardLocked -> showError()
                is NfcCardReaderData.NfcStopScan -> {
                    // do nothing
                }
                is NfcCardReaderData.NfcScanComplete -> {
                    MTSToast.SuccessToastBuilder(requireView())
                        .message(getString(R.string.pay_sdk_mts_pay_fragment_scan_nfc_scan_complete))
                        .build()
                        .show()
                    viewModel.onCardScanned(data.card)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            NfcScanCardFragmentViewModelInjection.provideNfcScanCardFragmentViewModelFactory()
        )[NfcScanCardFragmentViewModelImpl::class.java]
        // The cast makes the view model observe this fragment's lifecycle. It holds because the
        // factory always builds NfcScanCardFragmentViewModelImpl.
        lifecycle.addObserver(viewModel as NfcScanCardFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageViewScan = view.findViewById(R.id.paySdkMtsPayImageViewScanNfc)
        textViewTitle = view.findViewById(R.id.paySdkMtsPayTextViewTitle)
        textViewSubTitle = view.findViewById(R.id.paySdkMtsPayTextViewSubTitle)
        buttonOpenNfcSettings = view.findViewById(R.id.paySdkMtsPayButtonOpenNfcSettings)
        buttonBack = view.findViewById(R.id.paySdkMtsPayButtonBottom)
        // initNfc runs after all views are bound because it calls setStateView, which touches the
        // image, both texts and the settings button.
        initNfc()
        initButtons()
    }

    private fun initButtons() {
        buttonOpenNfcSettings.setOnSingleClickListener {
            NfcCardReader.openNfcSettings(requireContext())
        }
        buttonBack.setOnSingleClickListener {
            viewModel.onBackPressed()
        }
    }

    private fun initNfc() {
        // The activity and listener are set on the singleton here, before onResume starts
        // scanning.
        NfcCardReader.getInstance().setActivity(requireActivity())
        NfcCardReader.getInstance().setNfcCardReaderListener(nfcListener)
        setStateView(NfcCardReader.isNfcEnabled(requireContext()))
    }

    override fun onResume() {
        super.onResume()
        NfcCardReader.getInstance().onStartScan()
    }

    override fun onPause() {
        super.onPause()
        NfcCardReader.getInstance().onStopScan()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here pairs with the setup in initNfc, which runs again for every new view.
        NfcCardReader.release()
    }

    private fun setStateView(isReadyToScan: Boolean) {
        if (isReadyToScan) {
            imageViewScan.setImageResource(R.drawable.pay_sdk_mts_pay_ic_nfc_scan)
            textViewTitle.setText(R.string.pay_sdk_mts_pay_fragment_scan_nfc_ready)
            textViewSubTitle.setText(R.string.pay_sdk_mts_pay_fragment_scan_nfc_ready_desc)
        } else {
            imageViewScan.setImageResource(R.drawable.pay_sdk_mts_pay_ic_warning_big)
            textViewTitle.setText(R.string.pay_sdk_mts_pay_fragment_scan_nfc_turn_on)
            textViewSubTitle.setText(R.string.pay_sdk_mts_pay_fragment_scan_nfc_turn_on_desc)
        }
        // The settings button shows only in the NFC-off state. For example, isReadyToScan = false
        // shows it alongside the warning icon.
        buttonOpenNfcSettings.extPaySdkViewSetVisible(!isReadyToScan)
    }

    private fun showError() {

        MTSToast.WarningToastBuilder(requireView())
            .message(getString(R.string.pay_sdk_mts_pay_fragment_scan_nfc_error))
            .build()
            .show()
    }

    override fun useFullScreenHeight() = true
}
