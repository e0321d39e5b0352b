/*
 * Finds the name of the EPUB chapter that contains a given tag position. It reads a JSON file
 * named infofile from the book's media folder and parses it with Gson. It then flattens the
 * chapter tree depth-first and keeps the last chapter whose start is not after the position,
 * comparing positions with the help of the parsed parts list. It returns an empty string when the
 * data is missing, unreadable or no chapter matches.
 */
package ru.telvolin.books.droid.source.mediastorage

import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.core.utils.FileUtils
import ru.telvolin.books.entity.pojo.CommonEpubData
import ru.telvolin.books.entity.pojo.EpubChapter
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.compareTo

internal object EpubStorageExt {

    suspend fun MediaStorage.getEpubChapterName(
        content: MediaContent,
        tagPosition: EpubTagPosition,
        isFull: Boolean,
    ): String {
        // Folder lookup, file reading and parsing all run on the IO dispatcher, so callers may
        // invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            val mediaFolder = getMediaFolder(bookId = content.id, isFull = isFull)
            val file = File(mediaFolder, "infofile")
            val epubData = getEpubData(file)

            if (epubData == null) {
                ""
            } else {
                // Last chapter that starts at or before the given tag position
                epubData.chapters
                    .map { it.toChapter() }
                    .flatten()
                    .lastOrNull {
                        epubData.parts.compareTo(it.position, tagPosition) <= 0
                    }?.name
                    ?: ""
            }
        }
    }

    /**
     * An empty file gives null, and so does any exception thrown while reading or parsing; the
     * caller turns null into "".
     */
    private suspend fun getEpubData(file: File): CommonEpubData? = try {
        val json = FileUtils.readStringFromFile(file)
        if (json.isNotEmpty()) {
            Gson().fromJson(json, CommonEpubData::class.java)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Flattens the tree in pre-order, parent before its children. For example, A with children B
     * and C, where C has child D, gives A, B, C, D, and lastOrNull picks the latest match in that
     * order.
     */
    private fun EpubChapter.toChapter(): List<Chapter> {
        return buildList {
            add(
                Chapter(
                    name = this@toChapter.name,
                    position = this@toChapter.position
                )
            )
            this@toChapter.children?.let { children ->
                children.forEach { chapter ->
                    addAll(chapter.toChapter())
                }
            }
        }
    }

    private data class Chapter(
        val name: String,
        val position: EpubTagPosition,
    )
}
