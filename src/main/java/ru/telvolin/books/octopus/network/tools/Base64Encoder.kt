/*
 * Contract: encode turns bytes into bytes, decode turns a string into a string.
 */
package ru.telvolin.books.octopus.network.tools

interface Base64Encoder {
    fun encode(src: ByteArray): ByteArray
    fun decode(src: String): String
}
