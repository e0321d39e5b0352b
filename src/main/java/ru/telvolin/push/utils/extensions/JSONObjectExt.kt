/*
 * Lenient JSONObject readers that fall back to a default when a key is missing or holds the wrong
 * type.
 */
package ru.telvolin.push.utils.extensions

import org.json.JSONObject

fun JSONObject.getOrEmpty(key: String) = opt(key) as? String ?: ""

fun JSONObject.getOrDefault(key: String, default: String) = opt(key) as? String ?: default

/**
 * A numeric 42 reads as 42L, while "abc" or a missing key gives the default.
 */
fun JSONObject.getOrDefault(key: String, default: Long) = runCatching {
    getString(key).toLong()
}.getOrDefault(default)

fun JSONObject.getOrFalse(key: String) = this.opt(key) as? Boolean ?: false
