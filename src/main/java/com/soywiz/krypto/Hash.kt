/*
 * Wraps digest bytes; equality and hashing compare byte content, and printing gives lowercase hex.
 */
package com.soywiz.krypto

import com.soywiz.krypto.encoding.Hex

class Hash(val bytes: ByteArray) {
    val hexLower: String get() = Hex.encodeLower(bytes)
    override fun equals(other: Any?): Boolean = other is Hash && bytes.contentEquals(other.bytes)
    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = hexLower

    companion object {
    }
}
