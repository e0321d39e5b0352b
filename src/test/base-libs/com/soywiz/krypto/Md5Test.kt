/*
 * Checks MD5 hashing against fixed expected hex digests for a short input, an empty input and a
 * 1000-byte run, and checks that an MD5 instance reused after digest starts over.
 */
package com.soywiz.krypto

import org.junit.Assert.assertEquals
import org.junit.Test

class Md5Test {
    @Test
    fun hashesKnownInputs() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".encodeToByteArray().md5().hexLower)
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", ByteArray(0).md5().hexLower)
        // 1000 bytes span several 64-byte chunks and a padding chunk of its own.
        assertEquals("cbecbdb0fdd5cec1e242493b6008cc79", ByteArray(1000) { it.toByte() }.md5().hexLower)
    }

    @Test
    fun hasherIsReusableAfterDigest() {
        val hasher = MD5()
        val first = hasher.update("The quick brown fox jumps over the lazy dog".encodeToByteArray()).digest()
        // This matches the one-shot digest of the same input only if digest reset the hasher after
        // the fox input.
        val second = hasher.update("abc".encodeToByteArray()).digest()
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", first.hexLower)
        assertEquals(MD5.digest("abc".encodeToByteArray()), second)
    }
}
