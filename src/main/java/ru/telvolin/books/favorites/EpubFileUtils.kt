/*
 * File helpers for an unpacked EPUB directory: they locate the .opf, toc and HTML files by
 * recursive search, keep EpubData as JSON in "infofile", and keep raw text in "parsing.json".
 * Every search and read-write helper switches to Dispatchers.IO. The read and write helpers log
 * failures and return an empty string, null or nothing instead of throwing. The search helpers
 * return "" or an empty list when nothing matches.
 */
package ru.telvolin.books.favorites

import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The methods below write these names as literals, so changing a constant alone does not change
 * the file used.
 */
const val PARSING_FILE = "parsing.json"

const val INFO_FILE = "infofile"

const val TOC_FILE = "toc.ncx"

internal object EpubFileUtils {
    /**
     * A missing or empty "infofile" gives a default EpubData, not null; null means the file could
     * not be read or decoded.
     */
    suspend fun getEpubData(currentDirPath: String): EpubData? = readEpubData(File(currentDirPath, "infofile"))

    suspend fun writeEpubData(currentDirPath: String, epubData: EpubData) {
        writeEpubData(File(currentDirPath, "infofile"), epubData)
    }

    /**
     * Returns "" when no .opf file exists anywhere under the directory.
     */
    suspend fun getContentOpfPath(currentDirPath: String): String = findOpfFile(File(currentDirPath))?.path ?: ""

    suspend fun getContentOpfFolderPath(currentDirPath: String): String = findOpfFile(File(currentDirPath))?.parent
        ?: ""

    suspend fun getContentOpf(currentDirPath: String): String {
        val opfFile = findOpfFile(File(currentDirPath))
        return opfFile?.let { readStringFromFile(it) } ?: ""
    }

    /**
     * Returns the first match found by findFile, or "" if there is none.
     */
    suspend fun findFileByPath(currentDirPath: String, fileName: String): String {
        return findFile(fileName, File(currentDirPath))?.path ?: ""
    }

    suspend fun getTocNcxPath(currentDirPath: String): String {
        return findFile("toc.ncx", File(currentDirPath))?.path ?: ""
    }

    /**
     * Gives the same result as getContentOpfFolderPath.
     */
    suspend fun getEpubFolderPath(currentDirPath: String): String {
        return findOpfFile(File(currentDirPath))?.parent ?: ""
    }

    suspend fun deleteEpubData(currentDirPath: String) {
        withContext(Dispatchers.IO) {
            File(currentDirPath, "infofile").delete()
        }
    }

    /**
     * Depth-first walk that collects absolute paths of .html and .xhtml files in the order
     * listFiles gives; a missing or unreadable directory contributes nothing.
     */
    suspend fun getHtmlFilePath(currentPath: String): List<String> = withContext(Dispatchers.IO) {
        val resultList = mutableListOf<String>()
        val files = File(currentPath).listFiles() ?: emptyArray()
        for (file in files) {
            if (file.isDirectory) {
                resultList.addAll(getHtmlFilePath(file.absolutePath))
            } else if (file.name.endsWith(".html") || file.name.endsWith(".xhtml")) {
                resultList.add(file.absolutePath)
            }
        }
        resultList
    }

    /**
     * Reads zero-based lines from startLineIndex up to endLineIndex, excluding the end. For
     * example, start 2 and end 5 skips two lines and joins the next three. readLine strips line
     * breaks, so the joined lines have no separators.
     */
    suspend fun getFileContent(filePath: String, startLineIndex: Int, endLineIndex: Int): String =
        withContext(Dispatchers.IO) {
            try {
                val file = File(filePath)
                var n = startLineIndex
                if (!file.exists()) {
                    Log.w("FileUtils", "file doesn't exist")
                    ""
                } else {
                    FileInputStream(file).use { fileInputStream ->
                        val reader = BufferedReader(InputStreamReader(fileInputStream))
                        // Skip lines before the requested start
                        while (n > 0) {
                            if (reader.readLine() == null) break
                            n--
                        }
                        // The file had fewer than startLineIndex lines. For example, a 3-line file
                        // with start 5 breaks at n = 2 and returns "".
                        if (n != 0) return@withContext ""

                        // When endLineIndex is not above startLineIndex, nothing is read and "" is
                        // returned.
                        val linesToRead = endLineIndex - startLineIndex
                        var line: String? = null
                        val stringBuilder = StringBuilder()
                        var i = linesToRead
                        while (i > 0 && reader.readLine().also { line = it } != null) {
                            stringBuilder.append(line)
                            i--
                        }
                        stringBuilder.toString()
                    }
                }
            } catch (e: Exception) {
                Log.e("FileUtils", "readStringFromFile", e)
                ""
            }
        }

    /**
     * An empty text from readStringFromFile means the file is missing or empty, which maps to
     * defaults; malformed JSON maps to null.
     */
    private suspend fun readEpubData(file: File): EpubData? {
        try {
            val data = readStringFromFile(file)
            return if (data.isNotEmpty()) {
                try {
                    Json.decodeFromString(EpubData.serializer(), data)
                } catch (e: Exception) {
                    null
                }
            } else {
                EpubData()
            }
        } catch (e: Exception) {
            return null
        }
    }

    suspend fun getFileContent(filePath: String): String = readStringFromFile(File(filePath))

    /**
     * Each level adds directory/filename if it exists, then recurses into every entry. A matching
     * file is therefore reached twice: once as a child of its parent and once as the non-directory
     * case. distinct removes that repeat.
     */
    suspend fun findFilesListPath(filename: String, directory: String): List<String> =
        withContext(Dispatchers.IO) {
            val resultList = mutableListOf<String>()
            File(directory, filename).takeIf { it.exists() }?.let {
                resultList.add(it.absolutePath)
            }
            val file = File(directory)
            if (!file.isDirectory) {
                if (file.name == filename) {
                    resultList.add(directory)
                }
                return@withContext resultList
            }
            val files = file.listFiles() ?: emptyArray()
            for (file1 in files) {
                resultList.addAll(findFilesListPath(filename, file1.absolutePath))
            }
            resultList.distinct()
        }

    /**
     * Checks directory/filename directly first, then searches depth-first in listing order. When
     * directory is itself a file, it matches by its own name. Returns the first hit or null.
     */
    suspend fun findFile(filename: String, directory: File): File? = withContext(Dispatchers.IO) {
        File(directory, filename).takeIf { it.exists() } ?: run {
            if (directory.isDirectory) {
                for (file in directory.listFiles() ?: emptyArray()) {
                    findFile(filename, file)?.let {
                        if (it.exists()) return@withContext it
                    }
                }
            } else if (directory.name == filename) {
                return@withContext directory
            }
            null
        }
    }

    suspend fun findOpfFile(directory: File): File? = withContext(Dispatchers.IO) {
        // The first pass checks only this level, so an .opf beside the caller wins over one nested
        // deeper.
        val files = directory.listFiles() ?: emptyArray()
        for (file in files) {
            if (file.name.endsWith(".opf")) {
                return@withContext file
            }
        }

        var opfFile: File?
        var foundOpf: File? = null
        // Subdirectories are searched in listing order, and the first nested .opf found is
        // returned.
        for (file in files) {
            if (file.isDirectory) {
                opfFile = findOpfFile(file)
                if (opfFile != null) {
                    return@withContext opfFile
                }
            } else if (file.name.endsWith(".opf")) {
                opfFile = file
                foundOpf = opfFile
            }
        }
        foundOpf
    }

    /**
     * The result of createNewFile is ignored and its errors are only logged. Writing proceeds
     * either way, because FileWriter creates or truncates the file itself.
     */
    private suspend fun writeEpubData(file: File, epubData: EpubData) {
        withContext(Dispatchers.IO) {
            try {
                @Suppress("UNUSED_VARIABLE") val isCreated = file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e("EPUB_CORE", "Create EpubData error: ${Unit}")
            } catch (e: SecurityException) {
                e.printStackTrace()
                Log.e("EPUB_CORE", "Write EpubData security error: ${Unit}")
            }
            // The whole file is replaced with the newly encoded JSON.
            val data = Json.encodeToString(EpubData.serializer(), epubData)
            writeStringToFile(file, data)
        }
    }

    /**
     * filePath is a directory, and the data goes to parsing.json inside it, replacing any earlier
     * content.
     */
    suspend fun writeParsingData(filePath: String, data: String) {
        writeStringToFile(File(filePath, "parsing.json"), data)
    }

    suspend fun getParsingData(filePath: String): String = readStringFromFile(File(filePath, "parsing.json"))

    /**
     * Builds the path only and does not check that the file exists.
     */
    suspend fun getParsingFilePath(directoryPath: String): String = File(directoryPath, "parsing.json").path

    /**
     * Missing files and read errors both yield "", so callers cannot tell a missing file from an
     * empty one.
     */
    private suspend fun readStringFromFile(file: File): String = withContext(Dispatchers.IO) {
        var data = ""
        try {
            if (!file.exists()) {
                Log.w("FileUtils", "file doesn't exist")
            } else {
                data = file.readText()
            }
        } catch (e: Exception) {
            Log.e("FileUtils", "readStringFromFile", e)
        }
        data
    }

    /**
     * FileWriter truncates the existing file; use closes it even on failure, and errors are logged
     * and swallowed.
     */
    suspend fun writeStringToFile(file: File, data: String) {
        withContext(Dispatchers.IO) {
            try {
                FileWriter(file).use { fileWriter ->
                    fileWriter.write(data)
                }
            } catch (e: Exception) {
                Log.e("FileUtils", "writeStringToFile", e)
            }
        }
    }
}
