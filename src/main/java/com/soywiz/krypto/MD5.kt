/*
 * Computes MD5 on top of the Hasher buffering: each 64-byte chunk is read as sixteen little-endian
 * words and mixed into four 32-bit registers over 64 steps, and the digest writes those registers
 * out low byte first.
 */
package com.soywiz.krypto

import com.soywiz.krypto.internal.rotateLeft

/**
 * MD5 (RFC 1321) on 64-byte chunks.
 */
class MD5 : Hasher(chunkSize = 64, digestSize = 16, name = "MD5") {
    companion object : HasherFactory("MD5", { MD5() }) {
        private val S = intArrayOf(7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21)
        // Entry i is the integer part of 2^32 times |sin(i + 1)|, kept to its low 32 bits.
        private val T = IntArray(64) { ((1L shl 32) * kotlin.math.abs(kotlin.math.sin(1.0 + it))).toLong().toInt() }
    }

    private val r = IntArray(4)
    private val o = IntArray(4)
    private val b = IntArray(16)

    init {
        coreReset()
    }

    override fun coreReset() {
        r[0] = 0x67452301
        r[1] = 0xEFCDAB89.toInt()
        r[2] = 0x98BADCFE.toInt()
        r[3] = 0x10325476
    }

    override fun coreUpdate(chunk: ByteArray) {
        // Shifting each new byte in at the top builds little-endian words: bytes 01 02 03 04 end
        // up as 0x04030201 after the fourth step.
        for (j in 0 until 64) b[j ushr 2] = (chunk[j].toInt() shl 24) or (b[j ushr 2] ushr 8)
        for (j in 0 until 4) o[j] = r[j]
        for (j in 0 until 64) {
            // Each group of 16 steps has its own mixing function, word order and set of four
            // rotation amounts.
            val d16 = j / 16
            val f = when (d16) {
                0 -> (r[1] and r[2]) or (r[1].inv() and r[3])
                1 -> (r[1] and r[3]) or (r[2] and r[3].inv())
                2 -> r[1] xor r[2] xor r[3]
                else -> r[2] xor (r[1] or r[3].inv())
            }
            val bi = when (d16) {
                0 -> j
                1 -> (j * 5 + 1) and 0x0F
                2 -> (j * 3 + 5) and 0x0F
                else -> (j * 7) and 0x0F
            }
            val temp = r[1] + (r[0] + f + b[bi] + T[j]).rotateLeft(S[(d16 shl 2) or (j and 3)])
            r[0] = r[3]
            r[3] = r[2]
            r[2] = r[1]
            r[1] = temp
        }
        for (j in 0 until 4) r[j] += o[j]
    }

    override fun corePadding(totalWritten: Long): ByteArray {
        // The tail needs at least 9 bytes, a 0x80 marker plus the 8-byte bit length: 3 bytes
        // written gives 61 padding bytes, 55 gives 9, and 56 spills into a second block for 72.
        val numberOfBlocks = ((totalWritten + 8) / chunkSize) + 1
        val totalWrittenBits = totalWritten * 8
        val padding = ByteArray(((numberOfBlocks * chunkSize) - totalWritten).toInt())
        padding[0] = 0x80.toByte()
        for (j in 0 until 8) padding[padding.size - 8 + j] = (totalWrittenBits ushr (8 * j)).toByte()
        return padding
    }

    override fun coreDigest(out: ByteArray) {
        for (it in 0 until 16) out[it] = (r[it / 4] ushr ((it % 4) * 8)).toByte()
    }
}

fun ByteArray.md5(): Hash = hash(MD5)
