/*
 * Contract for picking a displayable banner and detecting the Lewis kind.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdkcore.domain.model.banner.Banner

interface BannerUseCase {
    fun getBanner(banner: Banner?): Banner?

    fun isLewisBanner(banner: Banner): Boolean
}
