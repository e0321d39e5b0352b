package ru.telvolin.paysdkcore.domain.model.profile

import java.io.Serializable

/**
 * Where the receipt goes by default.
 */
class Fiscal(
    val phone: String?,
    val email: String?,
) : Serializable
