/*
 * Encodes bytes as lowercase hex, two characters per byte, high nibble first. For example, byte
 * 0xAB becomes "ab".
 */
package com.soywiz.krypto.encoding

object Hex {
    fun encodeCharLower(v: Int): Char {
        return (if (v < 10) ('0' + v) else ('a' + v - 10))
    }

    fun encodeLower(src: ByteArray): String {
        val result = StringBuilder(src.size * 2)
        for (n in src.indices) {
            // Masking with 0xF after ushr drops the sign extension of negative bytes, so the
            // nibble is always in 0..15.
            result.append(encodeCharLower(src[n].toInt().ushr(4) and 0xF))
            result.append(encodeCharLower(src[n].toInt() and 0xF))
        }
        return result.toString()
    }
}
