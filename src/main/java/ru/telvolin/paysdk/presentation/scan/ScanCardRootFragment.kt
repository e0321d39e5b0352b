/*
 * Builds a tabbed card-scanning screen: configTabBar lists a camera tab if camera scanning is
 * available, then an NFC tab if NFC is, and that list drives the pager adapter and the
 * TabLayoutMediator that labels the tabs. The tab strip shows only with two or more screens. The
 * view model is created in onCreate, before any view handler can call it, and it receives back
 * presses from both the system and the title arrow.
 */
package ru.telvolin.paysdk.presentation.scan

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.telvolin.nfccardreader.NfcCardReader
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.isScanCardCameraAvailable
import ru.telvolin.paysdk.presentation.scan.adapters.ScanCardRootViewPagerAdapter
import ru.telvolin.paysdk.presentation.scan.model.ScanCardScreenType
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkHideKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

internal class ScanCardRootFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_scan_card_root) {

    private lateinit var viewModel: ScanCardRootFragmentViewModel

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var tableLayout: TabLayout
    private lateinit var simpleViewPager: ViewPager2
    private lateinit var simpleAdapter: ScanCardRootViewPagerAdapter
    override fun useFullScreenHeight(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, the view model survives view recreation, and as a lifecycle
        // observer it receives this fragment's lifecycle events.
        viewModel = ViewModelProvider(
            this,
            ScanCardRootFragmentViewModelInjection.provideScanCardRootFragmentViewModelFactory()
        )[ScanCardRootFragmentViewModelImpl::class.java].also { lifecycle.addObserver(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        tableLayout = view.findViewById<TabLayout>(R.id.paySdkMtsPayUiTabSimpleInit)
        simpleViewPager = view.findViewById<ViewPager2>(R.id.paySdkMtsPayUiSimpleViewPager2)
            .apply {
                // ViewPager2's pages live in an internal RecyclerView at child 0, and disabling
                // its overscroll removes the edge glow.
                if (childCount > 0) {
                    (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                }
            }

        val screens = configTabBar()
        // Camera alone gives one screen, so the strip is hidden, while camera plus NFC gives two
        // screens and shows it.
        tableLayout.extPaySdkViewSetVisible(screens.size > 1)

        simpleAdapter = ScanCardRootViewPagerAdapter(this, screens)
        simpleViewPager.adapter = simpleAdapter

        TabLayoutMediator(tableLayout, simpleViewPager) { tab, position ->
            tab.setText(simpleAdapter.getFragmentTitleResId(position))
        }.attach()

        titleView = view.findViewById<PaySdkUIKitViewTitle>(R.id.paySdkRefillUiTitle)
        titleView.onClosePressed = {
            viewModel.onBackPressed()
            requireActivity().finish()
        }
        initTitle()
        // Posted so the selection runs after the pager has been laid out with its adapter.
        simpleViewPager.post {
            // сразу показываем нулевую вкладку
            tableLayout.selectTab(tableLayout.getTabAt(0), true)
            simpleViewPager.setCurrentItem(0, false)
        }
    }

    private fun initTitle() {
        titleView.setTitleType(PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_mts_pay_title_scan_fragment))
        titleView.onBackPressed = { viewModel.onBackPressed() }
        // Replaces the close handler set in onViewCreated, so closing now finishes the activity
        // and then calls onClosePressed rather than onBackPressed.
        titleView.onClosePressed = {
            requireActivity().finish()
            viewModel.onClosePressed()
        }
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * Insertion order is tab order, and with neither capability the list is empty and the pager
     * has no pages.
     */
    private fun configTabBar(): List<ScanCardScreenType> {
        val screens = mutableListOf<ScanCardScreenType>()
        if (requireContext().isScanCardCameraAvailable()) {
            screens.add(ScanCardScreenType.CAMERA)
        }
        if (NfcCardReader.isNfcAvailable(requireContext())) {
            screens.add(ScanCardScreenType.NFC)
        }
        return screens
    }

    override fun onResume() {
        super.onResume()
        // Clears any keyboard left open by the previous screen whenever this one resumes.
        requireView().extPaySdkHideKeyboard()
    }

    companion object

}
