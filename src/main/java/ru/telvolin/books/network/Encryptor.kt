/*
 * Signs a request URL by normalising it, appending a suffix decoded from a stored string, and
 * returning the MD5 digest as lowercase hex.
 */
package ru.telvolin.books.network

import android.util.Base64
import okhttp3.HttpUrl
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object Encryptor {

    @Suppress("TooGenericExceptionCaught", "SwallowedException", "TooGenericExceptionCaught")
    fun getSignature(url: HttpUrl): String {
        // Forcing http on its default port drops the port from the text, so a URL signs alike over
        // http or https; percent escapes such as %20 then become their characters.
        val cloneUrl = URLDecoder.decode(
            url
                .newBuilder()
                .scheme("http")
                .port(HttpUrl.defaultPort("http"))
                .build()
                .toString(),
            "UTF-8"
        )
        return salt(cloneUrl)
    }

    /**
     * Посолить строку
     */
    private fun salt(initialString: String): String {
        var result = ""

        // Only the two listed exceptions are caught, leaving the empty string as the result.
        try {
            val key = initialString + decode("MTA5LCAxMDEsIDEwMywgNjQsIDM2LCAxMDQsIDMzLCAxMTY=")
            val digest = MessageDigest.getInstance("MD5")
            val byteData = digest.digest(key.toByteArray())
            result = byteData.toHexString().lowercase(Locale.ROOT)
        } catch (e: UnsupportedEncodingException) {
            // skip
        } catch (e: NoSuchAlgorithmException) {
            // skip
        }
        return result
    }

    /**
     * Конвертировать массив байтов в hex-строку
     */
    private fun ByteArray.toHexString(): String {
        // Each byte gives two hex digits, negatives taken as unsigned: -1 becomes ff, 10 becomes
        // 0a.
        return joinToString("") { b -> "%02x".format(b) }
    }

    /**
     * Декодировать строку в base64 и отфильтровать все коды, которые не входят в диапазон ascii
     */
    private fun decode(input: String): String {
        // The decoded text is split on comma-space; tokens that don't parse as a signed byte are
        // dropped before the rest are joined as UTF-8.
        val inputBuffer = Base64.decode(input, Base64.DEFAULT)
        return String(inputBuffer)
            .split(", ")
            .mapNotNull { it.toByteOrNull() }
            .toByteArray()
            .toString(Charsets.UTF_8)
    }
}
