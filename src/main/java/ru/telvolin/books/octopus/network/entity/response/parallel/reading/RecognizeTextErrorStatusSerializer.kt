/*
 * Serializer that the @Serializable annotation on RecognizeTextErrorStatusNet points to, built on
 * the shared int-value enum adapter.
 */
package ru.telvolin.books.octopus.network.entity.response.parallel.reading

import ru.telvolin.books.octopus.network.tools.EnumByIntValueOrDefaultAdapter

internal object RecognizeTextErrorStatusSerializer :
    EnumByIntValueOrDefaultAdapter<RecognizeTextErrorStatusNet>(
        RecognizeTextErrorStatusNet.values(),
        RecognizeTextErrorStatusNet.SCAN_ERROR
    )
