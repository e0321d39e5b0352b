/*
 * Converts login data between three forms: the network response, the shared model and the stored
 * auth entity. Network data gets defaults for missing fields, a stored entity is read back into
 * the shared model, and the shared model is written out as an entity for storage.
 */
package ru.telvolin.books.octopus.mappers.response.login

import ru.telvolin.books.octopus.entity.response.login.LoginKmm
import ru.telvolin.books.octopus.network.entity.response.login.LoginNet
import ru.telvolin.books.octopus.storage.entity.auth.AuthEntity

/**
 * Missing network values become 0L, empty strings or false, while numberType, the SSO fields and
 * idToken pass through as they are.
 */
fun LoginNet.toKmm(): LoginKmm {
    return LoginKmm(
        msisdn = msisdn ?: 0L,
        accessToken = accessToken ?: "",
        infoMessage = infoMessage ?: "",
        id = id ?: "",
        appsFlayerId = appsFlayerId ?: "",
        isMtsClient = isMtsClient ?: false,
        isPremium = isPremium ?: false,
        premium = premium?.toKmm(),
        operatorId = operatorId ?: "",
        numberType = numberType,
        ssoToken = ssoToken,
        ssoExpiresAt = ssoExpiresAt,
        idToken = idToken,
        isForeigner = isForeigner ?: false,
    )
}

/**
 * toEntity passes no isPremium, so here it is derived from whether a premium entity was stored. A
 * login saved with isPremium false but a premium object reads back as true.
 */
fun AuthEntity.toKmm(): LoginKmm {
    return LoginKmm(
        msisdn = msisdn,
        accessToken = accessToken,
        infoMessage = infoMessage,
        id = id,
        appsFlayerId = appsFlayerId,
        isMtsClient = isMtsClient,
        isPremium = premium != null,
        premium = premium?.toKmm(),
        operatorId = operatorId,
        numberType = numberType,
        ssoToken = ssoToken,
        ssoExpiresAt = ssoExpiresAt,
        idToken = idToken,
        isForeigner = isForeign,
    )
}

/**
 * A null numberType is written to storage as an empty string.
 */
fun LoginKmm.toEntity(): AuthEntity {
    return AuthEntity(
        msisdn = msisdn,
        accessToken = accessToken,
        infoMessage = infoMessage,
        id = id,
        appsFlayerId = appsFlayerId,
        isMtsClient = isMtsClient,
        premium = premium?.toEntity(),
        operatorId = operatorId,
        numberType = numberType.orEmpty(),
        ssoToken = ssoToken,
        ssoExpiresAt = ssoExpiresAt,
        idToken = idToken,
        isForeign = isForeigner,
    )
}
