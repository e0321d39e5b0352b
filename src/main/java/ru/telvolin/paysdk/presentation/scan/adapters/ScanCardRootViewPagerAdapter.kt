/*
 * Supplies ViewPager2 with one page per screen type in the list, building the NFC or camera scan
 * fragment for each and giving the type's screenName as that page's title resource id.
 */
package ru.telvolin.paysdk.presentation.scan.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.telvolin.paysdk.presentation.scan.camera.CameraScanCardFragment
import ru.telvolin.paysdk.presentation.scan.model.ScanCardScreenType
import ru.telvolin.paysdk.presentation.scan.nfc.NfcScanCardFragment

internal class ScanCardRootViewPagerAdapter(
    fragment: Fragment,
    private val screens: List<ScanCardScreenType>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = screens.size

    /**
     * Without an else branch, any new screen type needs its own branch here.
     */
    override fun createFragment(position: Int): Fragment = when (screens[position]) {
        ScanCardScreenType.NFC -> NfcScanCardFragment.newInstance()
        ScanCardScreenType.CAMERA -> CameraScanCardFragment.newInstance()
    }

    fun getFragmentTitleResId(position: Int): Int = screens[position].screenName
}
