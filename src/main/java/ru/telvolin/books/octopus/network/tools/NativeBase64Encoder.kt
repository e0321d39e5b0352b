/*
 * Encodes bytes to Base64 as ASCII bytes, turning each three-byte group into four characters and
 * padding a short final group with '='.
 */
package ru.telvolin.books.octopus.network.tools

internal object NativeBase64Encoder: Base64Encoder {

    /**
     * Reading past the end returns 0, so a short final group is zero-filled.
     */
    private fun getOrZero(bytes: ByteArray, i: Int): Int {
        return if (i >= bytes.size) 0 else bytes[i].toInt() and 0xff
    }

    override fun encode(src: ByteArray): ByteArray {
        val result: MutableList<Byte> = ArrayList(src.size * 4 / 3)
        var i = 0
        while (i < src.size) {
            // Example: with 1 byte left, (3-1)*8/6 gives 2 pads; with 2 bytes left, 8/6 gives 1
            // pad.
            val count =
                if (src.size -i >= 3) 0 else (3 - (src.size - i)) * 8 / 6 //count of add '=' characters
            val bit24 =
                (getOrZero(src, i) shl 0x10) or (getOrZero(src, i + 1) shl 0x08) or (getOrZero(
                    src,
                    i + 2
                ))
            // Emits 6-bit groups from the most significant down and stops before the last count
            // groups, which hold only zero fill.
            for (j in 3 downTo count)
                result.add(toBase64(bit24 shr (6 * j) and 0x3f).toByte())
            for (j in count - 1 downTo 0)
                result.add('='.code.toByte())
            i += 3
        }
        return result.toByteArray()
    }

    private fun toBase64(index: Int): Char =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"[index]

    override fun decode(src: String): String {
        TODO("Not yet implemented")
    }
}
