/*
 * Buffers input into full chunks for the subclass's coreUpdate, then on digestOut pushes the
 * subclass's padding through the same buffer, writes the result and resets, so one instance can
 * hash message after message.
 */
package com.soywiz.krypto

import com.soywiz.krypto.internal.arraycopy

/**
 * Block hasher: buffers input into [chunkSize]-byte chunks, feeds each full chunk to the core and
 * pads the tail on [digest].
 */
abstract class Hasher(val chunkSize: Int, val digestSize: Int, val name: String) {
    private val chunk = ByteArray(chunkSize)
    private var writtenInChunk = 0
    /**
     * Bytes passed to update since the last reset; corePadding sizes the tail from it.
     */
    private var totalWritten = 0L

    fun reset(): Hasher {
        coreReset()
        writtenInChunk = 0
        totalWritten = 0L
        return this
    }

    fun update(data: ByteArray, offset: Int, count: Int): Hasher {
        var curr = offset
        var left = count
        while (left > 0) {
            val remainingInChunk = chunkSize - writtenInChunk
            val toRead = minOf(remainingInChunk, left)
            arraycopy(data, curr, chunk, writtenInChunk, toRead)
            left -= toRead
            curr += toRead
            writtenInChunk += toRead
            if (writtenInChunk >= chunkSize) {
                // Always lands on zero, as toRead never runs past the chunk's end.
                writtenInChunk -= chunkSize
                coreUpdate(chunk)
            }
        }
        totalWritten += count
        return this
    }

    fun update(data: ByteArray): Hasher = update(data, 0, data.size)

    fun digestOut(out: ByteArray) {
        val pad = corePadding(totalWritten)
        var padPos = 0
        // Each pass fills the chunk from writtenInChunk to its end, so the padding must end on a
        // chunk boundary: with 56 bytes pending and 72 padding bytes, the first pass takes 8 and
        // the second 64.
        while (padPos < pad.size) {
            val padSize = chunkSize - writtenInChunk
            arraycopy(pad, padPos, chunk, writtenInChunk, padSize)
            coreUpdate(chunk)
            writtenInChunk = 0
            padPos += padSize
        }
        coreDigest(out)
        reset()
    }

    fun digest(): Hash = Hash(ByteArray(digestSize).also { digestOut(it) })

    protected abstract fun coreReset()
    protected abstract fun corePadding(totalWritten: Long): ByteArray
    protected abstract fun coreUpdate(chunk: ByteArray)
    protected abstract fun coreDigest(out: ByteArray)
}

fun ByteArray.hash(algo: HasherFactory): Hash = algo.digest(this)
