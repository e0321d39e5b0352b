package ru.telvolin.books.metrics.utils

import ru.telvolin.sso.utils.AppSignatureUtils

/**
 * The SHA-256 digest of [value] as hex, the same digest the login SDK computes.
 */
fun sha256(value: String): String = AppSignatureUtils.computeSignature(value)
