/*
 * Finds where a list of recognized words occurs in an EPUB book's chapter files, and also offers a
 * plain phrase search over chapter content. fileParallelReadingSearch resolves the chapter paths
 * and splits them into groups of ten that are searched concurrently through parallelReadingSearch;
 * the first position posted to a shared flow is the answer, or null once every group has finished.
 * parallelReadingSearch trims the word list, then filters it and turns it into regex fragments
 * with checkWords and toParallelReadingWords. findWords and findInText then scan the chapters one
 * by one, adding words to the regex until a single match remains.
 */
package ru.telvolin.books.epubreader.core.search

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import ru.telvolin.books.favorites.EpubFileUtils
import kotlin.math.min

object SearchUtils {

    private const val SEARCH_TAG = "SEARCH_TAG"
    /**
     * Serves both as the step of the word window in parallelReadingSearch and as the cap on how
     * many extra words findInText may add.
     */
    private const val SEARCH_ITERATIONS = 5
    private const val COUNT_OF_INITIAL_LIST = 8

    /**
     * Confidence threshold shared by checkWords and toParallelReadingWords.
     */
    private const val MIN_LEVEL_OF_ASSURANCE = 0.85f

    private const val LIST_COUNT = 10
    private const val GIANT_LIST_SIZE = 50
    private const val BIG_LIST_SIZE = 20

    // Количество удаленных из начала списка слов. Зависит от количества всех слов в списке
    private const val DROP_PERCENT = 0.2 // 20%
    /**
     * Fixed number of words dropped when the list has 21 to 50 words.
     */
    private const val DROP_LIST_FIRST_COUNT = 10
    private const val DROP_LIST_OFFSET = 5

    suspend fun fileParallelReadingSearch(
        bookPath: String,
        wordsWithLevel: List<SearchWordWithConfidence>
    ): EpubSearchPosition? {
        return coroutineScope {
            withContext(Dispatchers.IO) {
                println("$SEARCH_TAG Start search")
                // The flow has no replay, so a value emitted before first() subscribes would be
                // lost; that is why the job below is lazy and is started from onSubscription.
                val searchPositionState = MutableSharedFlow<EpubSearchPosition?>()
                // Strips the file name to get the package directory prefix, which is prepended to
                // each part path and removed again from the result.
                val contentOpfPath = EpubFileUtils.getContentOpfPath(bookPath).replace("content.opf", "")
                val partsList = EpubFileUtils.getEpubData(bookPath)?.parts ?: return@withContext null

                val partsPath = partsList.map { contentOpfPath + it.partPath }

                val searchProcess = launch(start = CoroutineStart.LAZY) {
                    with(this) {
                        val chunkList = partsPath
                            .chunked(LIST_COUNT)
                        val deferredList = chunkList
                            .map {
                                async {
                                    // Maps each path to a loader, so a file is read only when
                                    // findWords reaches it, and files after a hit in the same
                                    // group are never read.
                                    val pathAndContent = it.associateWith<String, suspend () -> String> { path ->
                                        { EpubFileUtils.getFileContent(path) }
                                    }
                                    val searchResult = parallelReadingSearch(pathAndContent, wordsWithLevel)
                                    if (searchResult != null) searchPositionState.emit(searchResult)
                                }
                            }
                        deferredList.awaitAll()
                        // Null marker emitted after all groups finish, so first() still completes
                        // when no group found anything.
                        searchPositionState.emit(null)
                    }
                }

                // Whichever group emits first wins, which is not necessarily the earliest chapter
                // in book order.
                val fileSearchResult = searchPositionState.onSubscription { searchProcess.start() }.first()

                println("$SEARCH_TAG cancel all")

                // Cancels the groups still running once an answer is in hand.
                searchProcess.cancelChildren()
                searchProcess.cancelAndJoin()

                println("$SEARCH_TAG result $fileSearchResult")

                fileSearchResult?.copy(
                    partPath = fileSearchResult.partPath.replace(contentOpfPath, "")
                )
            }
        }
    }

    /**
     * Ищем слова в главах, на каждом шаге сдвигая список слов на 5 от начала.
     * Если в списке больше 50 слов, отбрасываем первые 20%, если больше 20 - первые 10.
     * */
    suspend fun parallelReadingSearch(
        pathAndContent: Map<String, suspend () -> String>,
        wordsWithLevel: List<SearchWordWithConfidence>
    ): EpubSearchPosition? {
        // For example, 60 words drop the first 12, 30 words drop the first 10, and 20 or fewer
        // stay unchanged.
        val correctList = when {
            wordsWithLevel.size > GIANT_LIST_SIZE -> wordsWithLevel.drop((wordsWithLevel.size * DROP_PERCENT).toInt())
            wordsWithLevel.size > BIG_LIST_SIZE -> wordsWithLevel.drop(DROP_LIST_FIRST_COUNT)
            else -> wordsWithLevel
        }
        // Runs six passes with window offsets 0, 5, 10, 15, 20 and 25. It returns null as soon as
        // the remaining words fail checkWords, so the later passes are skipped.
        for (iteration in 0..SEARCH_ITERATIONS) {
            val wordsList = coroutineScope {
                correctList.drop(iteration * SEARCH_ITERATIONS).checkWords()?.toParallelReadingWords()
            } ?: return null
            println("$SEARCH_TAG wordsList is ${wordsList.joinToString()}")
            // The first regex uses at most eight words, or fewer if the list is shorter.
            val initialListCount = wordsList.size.coerceIn(0, COUNT_OF_INITIAL_LIST)

            val findPosition = findWords(pathAndContent, wordsList, initialListCount)

            if (findPosition != null) {
                return findPosition
            }
        }
        return null
    }

    fun searchText(pathAndContent: Map<String, () -> String>, textToFind: String): List<SearchTextFindInfo> {
        val infoList = getAllEntriesForListOfWords(
            pathAndContent = pathAndContent,
            listOfList = listOf(textToFind.split(Regex("[^A-Za-zа-яА-Я\\d]+"))),
        )
        return infoList
    }

    private fun getAllEntriesForListOfWords(
        pathAndContent: Map<String, () -> String>,
        listOfList: List<List<String>>,
    ): List<SearchTextFindInfo> {
        val indices = arrayListOf<SearchTextFindInfo>()
        pathAndContent.forEach { (partPath, getContent) ->
            listOfList.forEachIndexed { _, list ->
                var _content = getContent.invoke()
                // When "<body>" is missing or at index 0, the search starts at 0. A part with no
                // closing body tag after that point is skipped entirely.
                val fromBody = _content.indexOf("<body>").let { if (it > 0) it else 0 }
                val toBody = _content.indexOf("</body>", fromBody).let { if (it > 0) it else null }
                    ?: return@forEachIndexed
                val body = _content.substring(fromBody..toBody)
                // Removes tags, folds ё into е and strips every non-alphanumeric character, then
                // checks case-insensitively whether the joined words occur. This cheap check
                // decides whether the regex pass over the raw content runs.
                val prepare = body
                    .replace("<(.*?)>".toRegex(), "")
                    .replace("ё", "е")
                    .replace("[^A-Za-zа-яА-Я\\d]".toRegex(), "")
                    .indexOf(list.joinToString(""), ignoreCase = true)
                if (prepare != -1) {
                    // The regex runs on the raw content so the reported offsets point into the
                    // original markup. Between words it allows up to six characters and an
                    // optional tag.
                    val regex = list.joinToString("[\\s\\S]{0,6}(<(.*?)>)?[\\s\\S]{0,6}")
                    indices += Regex(regex, RegexOption.IGNORE_CASE)
                        .findAll(_content)
                        .toList()
                        .map { SearchTextFindInfo(EpubSearchPosition(partPath, it.range.first)) }
                }
            }
        }
        return indices
    }

    private suspend fun findWords(
        pathAndContent: Map<String, suspend () -> String>,
        list: List<String>,
        initialListCount: Int
    ): EpubSearchPosition? {
        pathAndContent.forEach { (partPath, getContent) ->
            println("$SEARCH_TAG start find in $partPath")
            val fileContent = coroutineScope { getContent.invoke() }
            // The lengths counted here are those of the regex fragments from
            // toParallelReadingWords, not of matched text.
            val wordCount = list.sumOf { it.length }
            // Грубая оценка - что текст точно не имеет искомых слов подряд
            if (fileContent.length >= wordCount) {
                val findInText = findInText(partPath, fileContent, list, initialListCount)
                if (findInText != null) {
                    println("$SEARCH_TAG find position: $findInText in $partPath")
                    return findInText
                }
            }
        }
        return null
    }

    /** Начинаем с первых initialListCount слов.
     * Если найдено одно совпадение, возвращаем его.
     * Если несколько, повторяем поиск, добавляя по одному слову, пока позволяет число итераций.
     * Используем для этого рекурсию.*/
    private suspend fun findInText(
        path: String,
        text: String,
        list: List<String>,
        initialListCount: Int,
        iteration: Int = 0
    ): EpubSearchPosition? {
        val regex = buildRegex(list, initialListCount)

        println("$SEARCH_TAG findInText regex - $regex")

        val positionList = coroutineScope {
            regex
                .findAll(text)
                .toList()
                .map {
                    println("$SEARCH_TAG findInText find! text is ${it.value} and index is ${it.range.first}")
                    EpubSearchPosition(path, it.range.first)
                }
        }

        // Worked case with 12 words and an initial count of 8: the count grows 8, 9, 10, 11. Then
        // the condition list.size > count + 1 fails, and the first of several matches is returned.
        return when {
            // Нашли один элемент, вернем он подходит
            positionList.count() == 1 -> positionList.first()
            // Найдено более одного. Тогда начнем поиск с большим размером списка слов
            positionList.count() > 1 && iteration < min(SEARCH_ITERATIONS, list.size / 2) && list.size > initialListCount + 1 ->
                findInText(path, text, list, initialListCount + 1, iteration + 1)
            // Попытки исчерпаны, берем первый
            positionList.count() > 1 -> positionList.firstOrNull()
            else -> null
        }
    }

    /**
     * Собираем регулярное выражение из первых count слов,
     * допуская между ними до 6 любых символов и тег.
     * */
    private fun buildRegex(list: List<String>, count: Int): Regex =
        list.take(count).joinToString("[\\s\\S]{0,6}(<(.*?)>)?[\\s\\S]{0,6}")
            .let { Regex(it, RegexOption.IGNORE_CASE) }

    /**
     * Returns the whole list, low-confidence words included, only when more than four words
     * contain a letter or digit and reach the threshold. It returns null for an empty list or
     * otherwise.
     */
    fun List<SearchWordWithConfidence>.checkWords(): List<SearchWordWithConfidence>? {
        fun String.words() = replace(Regex("[^a-zA-Zа-яА-Я\\d]"), "").length > 0
        if (isEmpty()) return null

        val count = this.count {
            it.text.words() && it.confidence >= MIN_LEVEL_OF_ASSURANCE
        }

        return if (count > 4) this else null
    }

    /**
     * A confident word keeps its text, with each non-alphanumeric character replaced by a wildcard
     * of up to six characters. escapeReplacement keeps the backslashes literal, which the
     * replacement syntax would otherwise consume. A less confident word such as "cat" becomes
     * \S{0,5}, and words without letters or digits are dropped.
     */
    fun List<SearchWordWithConfidence>.toParallelReadingWords() = mapNotNull { searchWord ->
        val wordHasSymbols = searchWord.text.contains("[a-zA-Zа-яА-Я\\d]".toRegex())
        when {
            wordHasSymbols && searchWord.confidence >= MIN_LEVEL_OF_ASSURANCE -> {
                searchWord.text.replace(
                    regex = Regex("[^a-zA-Zа-яА-Я\\d]"),
                    replacement = Regex.escapeReplacement("[\\s\\S]{0,6}")
                )
            }
            wordHasSymbols -> {
                "\\S{0,${searchWord.text.length + 2}}"
            }
            else -> null
        }
    }
}
