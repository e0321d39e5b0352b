/*
 * Opens an encrypted book for the Pdfium viewer by turning it into a temporary PDF protected with
 * a one-time password. createDocument empties and recreates app_temp under filesDir and checks
 * free space. encrypt decrypts the book through EncryptedBook, then encryptPdf loads the plain PDF
 * with PDFBox, applies 128-bit protection and saves it to the temp file. Pdfium opens that file
 * read-only with the same random password, and removeTempFile deletes the folder afterwards.
 */
package ru.telvolin.books.pdf.utils

import android.content.Context
import android.os.ParcelFileDescriptor
import android.os.StatFs
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.telvolin.books.core.utils.FileUtils
import ru.telvolin.books.lib.android.android.pdf.viewer.source.DocumentSource

class EncryptedStreamSource(
    private val encryptedFile: File,
    private val password: String
) : DocumentSource {

    override fun createDocument(
        context: Context?,
        core: PdfiumCore,
        password: String?
    ): PdfDocument {
        val tempFilesDirPath = "${context?.filesDir}/app_temp"
        val tempFilesDir = File(tempFilesDirPath)
        val tempFile: File

        // Clearing the folder first drops any temp file left by an earlier open, so only one copy
        // exists.
        runBlocking { FileUtils.deleteFile(tempFilesDir.toString()) }
        tempFilesDir.mkdirs()
        tempFile = File(tempFilesDir, TEMP_FILE_NAME)

        // The encrypted file's size is the space estimate; with 50 MB free and a 60 MB book it
        // throws NoSuchMemoryException.
        checkFreeSpace(
            tempFile = tempFile,
            requiredSpace = encryptedFile.length()
        )

        return encrypt(core, tempFile)
    }

    private fun encrypt(core: PdfiumCore, outputFile: File): PdfDocument {
        // A fresh password per open; the same value protects the temp PDF and unlocks it in
        // Pdfium.
        val password: String = GeneratePassword.randomString()
        // this.password is the constructor's decryption key, not the random local one above.
        val builder = EncryptedBook.Builder(encryptedFile, this.password)
        val encryptedBook = builder.build()
        try {
            val fd = core.newDocument(
                ParcelFileDescriptor.open(
                    encryptPdf(
                        input = encryptedBook.decryptToStream(),
                        password = password,
                        tempFile = outputFile,
                        fileSize = encryptedFile.length()
                    ),
                    ParcelFileDescriptor.MODE_READ_ONLY
                ),
                password
            )
            return fd
        } catch (e: FileNotFoundException) {
            // Removes the temp file before rethrowing.
            outputFile.delete()
            throw e
        }
    }

    @Throws(IOException::class)
    private fun encryptPdf(
        input: InputStream,
        password: String,
        tempFile: File,
        fileSize: Long
    ) : File {
        val document = input.use {
            PDDocument.load(
                it,
                MemoryUsageSetting
                    .setupMixed(10_000_000)
                    .setTempDir(tempFile.parentFile)
            )
        }
        val permission = AccessPermission()
        val policy = StandardProtectionPolicy(
            password,
            password,
            permission
        ).apply {
            this.setEncryptionKeyLength(128)
            this.permissions = permission
        }
        try {
            document.protect(policy)
            FileOutputStream(tempFile).use { outStream ->
                document.save(outStream)
                outStream.flush()
            }
        } finally {
            // Closing in finally releases PDFBox's buffers even when protect or save fails.
            document.close()
        }

        return tempFile
    }

    private fun checkFreeSpace(
        tempFile: File,
        requiredSpace: Long
    ) {
        // StatFs reports free bytes on the volume holding app_temp.
        val availableBytes = StatFs(tempFile.parentFile?.absolutePath).availableBytes
        if (availableBytes < requiredSpace) {
            tempFile.delete()
            throw NoSuchMemoryException(
                requireSpace = requiredSpace,
                freeSpace = availableBytes
            )
        }
    }

    companion object {
        internal const val TEMP_FILE_NAME = "temp.sc2tmp"

        suspend fun removeTempFile(context: Context) {
            withContext(Dispatchers.IO) {
                val tempFilesDirPath = "${context.filesDir}/app_temp"
                FileUtils.deleteFile(File(tempFilesDirPath).toString())
            }
        }
    }

    object GeneratePassword {
        /**
         * Each character is drawn independently from the alphabet with SecureRandom; default
         * length is 16.
         */
        fun randomString(len: Int = 16): String {
            val AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz|!\$%&/=@#"
            val random = SecureRandom()
            val sb = StringBuilder(len)
            for (i in 0 until len) sb.append(AB[random.nextInt(AB.length)])
            return sb.toString()
        }
    }
}
