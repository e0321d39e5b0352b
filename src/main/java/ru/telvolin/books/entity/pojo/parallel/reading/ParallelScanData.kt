/*
 * Scan outcome: a Success carrying its words, or an Error carrying a ParallelReadingErrorType.
 */
package ru.telvolin.books.entity.pojo.parallel.reading

sealed class ParallelScanData {
    data class Success(val words: List<ParallelReadingWord>) : ParallelScanData()
    data class Error(val errorType: ParallelReadingErrorType) : ParallelScanData()
}
