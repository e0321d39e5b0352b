package ru.telvolin.paysdk.ext

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoChips

/**
 * True when the fragment's resources are in the night (dark) theme.
 */
internal fun Fragment.isNightModeActive(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Chip as text for metrics: its style and its text.
 */
internal fun CardPromoChips.toContentString(): String = "${style.name.lowercase()}:$text"
