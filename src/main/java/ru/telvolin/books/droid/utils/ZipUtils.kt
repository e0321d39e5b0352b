/*
 * Extracts an archive's file entries into a directory on the IO dispatcher and deletes the archive
 * whether or not extraction succeeds. unzip walks the entries, and unzipEntry checks each
 * destination, creates parent folders and copies the bytes, XOR-masking names that contain .js
 * when xorJsFiles is set.
 */
package ru.telvolin.books.droid.utils

import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ZipUtils {

    /**
     * Any IOException, including the path check in unzipEntry, returns false and leaves files
     * already written on disk.
     */
    suspend fun unzip(where: String, zip: File, xorJsFiles: Boolean = true): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            ZipFile(zip).use { zipfile ->
                zipfile.entries().iterator().forEach { entry ->
                    entry?.let {
                        unzipEntry(zipfile, it, where, xorJsFiles)
                    }
                }
            }
            true
        } catch (e: IOException) {
            false
        } finally {
            zip.delete()
        }
    }

    @Suppress("SameParameterValue")
    private fun unzipEntry(zipfile: ZipFile, entry: ZipEntry, outputDir: String, xorJsFiles: Boolean) {
        val isJsFile = entry.name.contains(".js")
        // Directory entries write nothing, and folders appear only through mkdirs for the files
        // inside them.
        if (entry.isDirectory) {
            return
        }
        val file = File(outputDir, entry.name)
        // Элемент архива не должен выходить за пределы каталога распаковки
        val outputRoot = File(outputDir).canonicalPath + File.separator
        // Canonical paths resolve .. segments, and the appended separator keeps a sibling such as
        // out2 from passing a prefix check against out.
        if (!file.canonicalPath.startsWith(outputRoot)) {
            throw IOException("Zip entry is outside of the target dir: ${entry.name}")
        }
        file.parentFile?.mkdirs()
        val bis = BufferedInputStream(zipfile.getInputStream(entry))

        val bos = if (isJsFile && xorJsFiles) {
            XorOutputStream(BufferedOutputStream(FileOutputStream(file)), 0xAC.toByte())
        } else {
            BufferedOutputStream(FileOutputStream(file))
        }

        try {
            bis.copyTo(bos)
        } finally {
            bos.close()
            bis.close()
        }
        Log.v("ZipUtils", "unzipFile end")
    }

    /**
     * Применяет XOR с [pattern] к каждому записываемому байту.
     */
    private class XorOutputStream(out: OutputStream, private val pattern: Byte) : FilterOutputStream(out) {

        override fun write(b: Int) {
            // FilterOutputStream passes bulk writes here byte by byte, so every byte is masked:
            // for example, 0x41 xor 0xAC gives 0xED. The and 0xFF drops the sign bits that
            // pattern.toInt() carries.
            out.write((b xor pattern.toInt()) and 0xFF)
        }
    }
}
