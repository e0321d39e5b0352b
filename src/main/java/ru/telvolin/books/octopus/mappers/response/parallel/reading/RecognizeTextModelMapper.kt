/*
 * Converts a text-recognition response into the shared model, where an error status and a word
 * list never appear together.
 */
package ru.telvolin.books.octopus.mappers.response.parallel.reading

import ru.telvolin.books.octopus.entity.response.parallel.reading.RecognizeTextErrorStatusKmm
import ru.telvolin.books.octopus.entity.response.parallel.reading.RecognizeTextModelKmm
import ru.telvolin.books.octopus.network.entity.response.parallel.reading.RecognizeTextErrorStatusNet
import ru.telvolin.books.octopus.network.entity.response.parallel.reading.RecognizeTextModelNet

@Suppress("ComplexMethod")
fun RecognizeTextModelNet.toKmm(): RecognizeTextModelKmm {
    // Words are dropped whenever an error status is set. If every word lacks text or confidence,
    // the filtered list is empty and becomes null.
    return RecognizeTextModelKmm(
        words = if (this.errorStatus != null) null else this.words?.toKmm()?.takeIf { it.isNotEmpty() },
        errorStatus = this.errorStatus?.toKmm()
    )
}

fun RecognizeTextErrorStatusNet.toKmm(): RecognizeTextErrorStatusKmm {
    // The when has no else, so a new network status fails to compile until it gets a mapping here.
    return when (this) {
        RecognizeTextErrorStatusNet.SCAN_ERROR -> RecognizeTextErrorStatusKmm.SCAN_ERROR
    }
}
