/*
 * Converts login data between the shared-module response types and the app's Auth and Premium
 * models, in both directions. Each direction passes the nested premium object through its own
 * converter, and a null premium stays null.
 */
package ru.telvolin.books.source.octopus.mappers.auth

import ru.telvolin.books.entity.pojo.Auth
import ru.telvolin.books.entity.pojo.Premium
import ru.telvolin.books.octopus.entity.response.login.LoginKmm
import ru.telvolin.books.octopus.entity.response.login.PremiumKmm

/**
 * A null numberType becomes an empty string.
 */
fun LoginKmm.toAppData() = Auth(
    msisdn = msisdn,
    accessToken = accessToken,
    infoMessage = infoMessage,
    id = id,
    appsFlayerId = appsFlayerId,
    isMtsClient = isMtsClient,
    premium = this.premium?.toAppData(),
    operatorId = operatorId,
    numberType = this.numberType ?: "",
    ssoToken = this.ssoToken,
    ssoExpiresAt = this.ssoExpiresAt,
    idToken = idToken,
    isForeign = isForeigner,
)

fun PremiumKmm.toAppData() = Premium(
    link = link,
    isShowPremiumBanner = isShowPremiumBanner,
)

/**
 * Auth stores no isPremium flag, so it is derived from whether a premium object is present.
 */
fun Auth.toKmm() = LoginKmm(
    msisdn = msisdn,
    accessToken = accessToken,
    infoMessage = infoMessage,
    id = id,
    appsFlayerId = appsFlayerId,
    isMtsClient = isMtsClient,
    isPremium = this.premium != null,
    premium = this.premium?.toKmm(),
    operatorId = operatorId,
    numberType = numberType,
    ssoToken = ssoToken,
    ssoExpiresAt = ssoExpiresAt,
    idToken = idToken,
    isForeigner = isForeign,
)

/**
 * The app model has no type, so it is always sent as an empty string; a null link becomes "" and a
 * null banner flag becomes false.
 */
fun Premium.toKmm() = PremiumKmm(
    type = "",
    link = link ?: "",
    isShowPremiumBanner = isShowPremiumBanner ?: false,
)
