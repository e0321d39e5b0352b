/*
 * Pairs each card-scanning screen kind, NFC or camera, with a string resource for its name.
 */
package ru.telvolin.paysdk.presentation.scan.model

import androidx.annotation.StringRes
import ru.telvolin.paysdk.R

internal enum class ScanCardScreenType(
    @StringRes
    val screenName: Int
) {
    NFC(R.string.pay_sdk_mts_pay_title_scan_fragment_nfc),
    CAMERA(R.string.pay_sdk_mts_pay_title_scan_fragment_camera)
}
