@file:JvmName("LoginKmmKt")

package ru.telvolin.books.octopus.entity.response.login

/**
 * Получает признак валидности объекта,
 * только в случае если в нем непустые accessToken и ненулевой номер телефона.
 */
val LoginKmm.isValid: Boolean
    get() = accessToken.isNotEmpty() && msisdn > 0

/**
 * Получает признак залогиненности пользователя -
 * непустой access token в объекте.
 */
val LoginKmm?.isUserLoggedIn: Boolean
    get() {
        // A null receiver means logged out. This uses isBlank while isValid uses isNotEmpty, so a
        // whitespace-only token counts as logged out here yet still passes isValid.
        return this != null && !accessToken.isBlank()
    }

/**
 * Получает признак премиума пользователя - ненулевое значение свойства [premium].
 */
val LoginKmm?.isUserPremium: Boolean
    get() = this?.premium != null

/**
 * Получает номер телефона залогиненного пользователя, или `null`.
 */
fun LoginKmm.getMsisdn(): String? = if (isUserLoggedIn) msisdn.toString() else null

/**
 * Получает признак владельца номера телефона - иностранного гражданина.
 */
val LoginKmm?.isForeign: Boolean
    get() = this != null && isForeigner
