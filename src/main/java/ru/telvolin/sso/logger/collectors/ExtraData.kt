/*
 * Mutable holder for optional VPN, network type, OS, model and brand values.
 */
package ru.telvolin.sso.logger.collectors

internal data class ExtraData(
    var vpn: Boolean? = null,
    var networkType: String? = null,
    var os: String? = null,
    var model: String? = null,
    var brand: String? = null
)
