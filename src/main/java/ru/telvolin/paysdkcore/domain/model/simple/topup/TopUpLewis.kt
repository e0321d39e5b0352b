package ru.telvolin.paysdkcore.domain.model.simple.topup

/**
 * Top-up configuration; configs is null when top-up is not offered.
 */
class TopUpLewis(
    val configs: TopUpLewisConfig?
)
