/*
 * Decrypts an AES/CBC encrypted book file into a readable stream. Builder hashes the password
 * string with MD5 into a 16-byte key, and decryptToStream pairs that key with an IV. The IV sits
 * in the last 16 bytes of the book until the first decryption, which copies it into a sidecar file
 * named after the book path plus a postfix and then truncates the book; later decryptions read the
 * sidecar.
 */
package ru.telvolin.books.pdf.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.RandomAccessFile
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class EncryptedBook private constructor(
    private val file: File,
    private val key: ByteArray
) {
    /**
     * Opens the file and wraps it in a cipher stream; the caller owns the returned stream, and
     * closing it also closes the file.
     */
    fun decryptToStream(): InputStream {
        val fis = FileInputStream(file)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(
            Cipher.DECRYPT_MODE,
            keySpec,
            IvParameterSpec(ivFromFile)
        )
        return CipherInputStream(fis, cipher)
    }

    private val keySpec: SecretKeySpec
        get() = SecretKeySpec(key, "AES/CBC/PKCS5PADDING")

    private val generatedFileName: String
        get() = "${file}$GENERATED_FILE_POSTFIX"

    // iv берется из отдельного файла; если его нет, iv читается из конца оригинального файла,
    // сохраняется в отдельный файл и удаляется из оригинального
    private val ivFromFile: ByteArray
        get() {
            var iv = getIvFromGeneratedFile()

            if (iv.isEmpty()) {
                iv = getIvFromOriginalFile()

                // Saving the IV before truncation keeps it recoverable; swapping these steps would
                // lose the last 16 bytes for good.
                saveIvToGeneratedFile(iv)

                removeIvFromOriginalFile()
            }

            return iv
        }

    private fun saveIvToGeneratedFile(iv: ByteArray) {
        val generatedFile = File(generatedFileName)
        val fos = FileOutputStream(generatedFile)
        fos.write(iv)
        fos.flush()
        fos.close()
    }

    // удаление iv из конца оригинального файла
    private fun removeIvFromOriginalFile() {
        val raf = RandomAccessFile(file, "rwd")
        val length = raf.length()
        // Cuts exactly the 16 IV bytes, e.g. a 1,040-byte file becomes 1,024 bytes of ciphertext.
        raf.setLength(length - 16)
        raf.close()
    }

    // пытаемся получить iv из сгенерированного файла
    private fun getIvFromGeneratedFile(): ByteArray {
        val generatedFile = File(generatedFileName)
        // An empty array tells ivFromFile that no sidecar exists, so it falls back to the original
        // file.
        if(!generatedFile.exists()) return byteArrayOf()

        val iv = ByteArray(16)
        try {
            val raf = RandomAccessFile(generatedFile, "rwd")
            raf.read(iv, 0, 16)
            raf.close()
        } catch (e: Exception) {
            throw e
        }
        return iv
    }

    // чтение iv из последних 16 байт оригинального файла
    private fun getIvFromOriginalFile(): ByteArray {
        val iv = ByteArray(16)
        val raf = RandomAccessFile(file, "rwd")
        val length = file.length()
        raf.seek(length - 16)
        raf.read(iv, 0, 16)
        raf.close()
        return iv
    }

    data class Builder(private val file: File, private val key: String) {

        fun build(): EncryptedBook = EncryptedBook(file, getKey(key))

        /**
         * MD5 always yields 16 bytes, so any password string gives an AES-128 key.
         */
        private fun getKey(key: String): ByteArray {
            val messageDigest = MessageDigest.getInstance("MD5").apply {
                update(key.toByteArray())
            }
            return messageDigest.digest()
        }
    }

    companion object {
        private const val GENERATED_FILE_POSTFIX = "_generated"
    }
}
