package ru.telvolin.paysdkcore.domain.model.banner

import java.io.Serializable

/**
 * Button of a banner; the text may be absent.
 */
class BannerButton(
    val text: String?,
) : Serializable
