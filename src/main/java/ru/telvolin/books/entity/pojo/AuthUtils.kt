/*
 * Null-safe Auth checks: a null Auth or a blank token counts as logged out; getMsisdn returns null
 * unless logged in.
 */
@file:JvmName("AuthKt")

package ru.telvolin.books.entity.pojo

fun Auth?.isUserLoggedIn(): Boolean = this?.accessToken?.isNotBlank() ?: false

fun Auth?.isUserPremium(): Boolean = this?.premium != null

fun Auth.getMsisdn(): String? = if (isUserLoggedIn()) msisdn.toString() else null

fun Auth?.isForeign(): Boolean = this?.isForeign ?: false
