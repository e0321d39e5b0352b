/*
 * Signs a URL: it is normalized, percent-decoded, joined with text decoded from SALT, MD5-hashed
 * and rendered as lowercase hex.
 */
package ru.telvolin.books.octopus.network.tools

import com.soywiz.krypto.md5
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.clone
import io.ktor.http.decodeURLPart
import io.ktor.util.decodeBase64Bytes

private const val SALT = "MTA5LCAxMDEsIDEwMywgNjQsIDM2LCAxMDQsIDMzLCAxMTY="

private const val RADIX = 16

private const val PAD_CHAR = '0'

private const val PAD_LENGTH = 2

public fun String.toSignature(): String = URLBuilder(this).toSignature()

public fun URLBuilder.toSignature(): String {
    // Works on a clone, and the fixed scheme and port keep the input's scheme and port out of the
    // digest.
    val url = clone().apply {
        protocol = URLProtocol.HTTP
        port = 0
    }.buildString().decodeURLPart()

    return (url + base64decode(SALT))
        .encodeToByteArray()
        .md5()
        .bytes
        .toHexString()
        .lowercase()
}

/**
 * Decodes Base64 to text, splits it on ", ", keeps the pieces that parse as signed bytes and
 * decodes those bytes as UTF-8.
 */
private fun base64decode(input: String): String =
    input
        .decodeBase64Bytes()
        .decodeToString()
        .split(", ")
        .mapNotNull { it.toByteOrNull() }
        .toByteArray()
        .decodeToString()

private fun ByteArray.toHexString(): String {
    // -1 becomes 255, which gives "ff"; 10 gives "a", padded to "0a", so each byte yields two
    // characters.
    return joinToString("") { it.toUByte().toString(RADIX).padStart(PAD_LENGTH, PAD_CHAR) }
}
