/*
 * Turns a text-recognition reply into ParallelScanData by mapping each word and the error status
 * to app types; a reply with neither words nor an error status becomes an UNKNOWN error.
 */
package ru.telvolin.books.interactors.parallel.reading

import ru.telvolin.books.entity.pojo.parallel.reading.ParallelReadingErrorType
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelReadingWord
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelScanData
import ru.telvolin.books.octopus.entity.response.parallel.reading.RecognizeTextErrorStatusKmm
import ru.telvolin.books.octopus.entity.response.parallel.reading.RecognizeTextModelKmm
import ru.telvolin.books.octopus.entity.response.parallel.reading.WordModelKmm

fun RecognizeTextModelKmm.toAppData(): ParallelScanData {
    // These local copies let the null checks below smart-cast the values.
    val errorStatus = errorStatus
    val words = words
    return when {
        // An error status wins even when words are present, so SCAN_ERROR with three words yields
        // Error(SCAN).
        errorStatus != null -> ParallelScanData.Error(errorStatus.toAppData())
        words != null -> ParallelScanData.Success(words.map { it.toAppData() })
        else -> ParallelScanData.Error(ParallelReadingErrorType.UNKNOWN)
    }
}

private fun WordModelKmm.toAppData(): ParallelReadingWord =
    ParallelReadingWord(
        text,
        confidence,
    )

private fun RecognizeTextErrorStatusKmm.toAppData(): ParallelReadingErrorType =
    when (this) {
        RecognizeTextErrorStatusKmm.SCAN_ERROR -> ParallelReadingErrorType.SCAN
    }
