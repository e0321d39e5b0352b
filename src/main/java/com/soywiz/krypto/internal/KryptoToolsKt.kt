/*
 * Holds small internal helpers for copying byte ranges and rotating 32-bit integers.
 */
@file:JvmName("KryptoToolsKt")

package com.soywiz.krypto.internal

internal fun arraycopy(src: ByteArray, srcPos: Int, dst: ByteArray, dstPos: Int, count: Int): ByteArray {
    return src.copyInto(dst, dstPos, srcPos, count + srcPos)
}

/**
 * Bits shifted out at the top come back in at the low end.
 */
internal fun Int.rotateLeft(bits: Int): Int = (this shl bits) or (this ushr (32 - bits))
