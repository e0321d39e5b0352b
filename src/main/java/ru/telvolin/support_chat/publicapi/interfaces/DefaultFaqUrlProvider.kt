/*
 * Builds a FAQ URL from a product id by matching it against ProductType ids and appending a
 * per-product path segment to a fixed base.
 */
package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.publicapi.id.ProductType

object DefaultFaqUrlProvider : FaqUrlProvider {
    override fun url(productId: String): String {
        // find returns the first entry whose id equals productId; an id matching no entry yields
        // null.
        val faq = when (ProductType.entries.find { it.id == productId }) {
            ProductType.TEST -> "mymts"
            ProductType.KION -> "kion"
            ProductType.MTS_CASHBACK -> "mts_cashback"
            ProductType.MTS_MUSIC -> "mts_mts_muzyka"
            ProductType.MTS_STROKI -> "stroki"
            ProductType.DEMO_SUPPORT -> "mymts"
            ProductType.MY_MTS -> "mymts"
            ProductType.MY_MTS_CORP -> "mymts"
            ProductType.MTS_MOBILNAYA_SVYAZ -> "mymts"
            // Unknown ids get an empty segment, so the result is the base address ending in a
            // slash.
            null -> ""
        }
        return "https://m.support.example/$faq"
    }
}
