/*
 * Filters a banner for display. It passes when its alias contains LewisOpenCard or when it has a
 * non-empty external system URL; otherwise, or when the banner is null, the result is null.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdkcore.domain.model.banner.Banner

class BannerUseCaseImpl : BannerUseCase {

    override fun isLewisBanner(banner: Banner): Boolean = banner.alias.contains("LewisOpenCard")

    override fun getBanner(banner: Banner?): Banner? {
        return if (
            banner != null && (
                isLewisBanner(banner)
                    || banner.extSystemUrl.isNullOrEmpty().not()
            )
        ) {
            banner
        } else {
            null
        }
    }

}
