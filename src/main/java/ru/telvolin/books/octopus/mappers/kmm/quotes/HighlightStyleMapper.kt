/*
 * Translates highlight styles among the network, storage and KMM enums, which all share the same
 * five constants. The KMM enum sits in the middle: there is no direct network-to-storage
 * conversion, so such a change goes through KMM. Each when is an exhaustive expression with no
 * else, so adding a constant to any of these enums stops compilation until every matching branch
 * is written.
 */
package ru.telvolin.books.octopus.mappers.kmm.quotes

import ru.telvolin.books.octopus.entity.kmm.quotes.HighlightStyleKmm
import ru.telvolin.books.octopus.network.entity.request.enum_.HighlightStyleNet
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity

/**
 * Reading from the network side: every network style has a KMM counterpart one to one.
 */
fun HighlightStyleNet.toKmm(): HighlightStyleKmm {
    return when (this) {
        HighlightStyleNet.GREEN -> HighlightStyleKmm.GREEN
        HighlightStyleNet.ORANGE -> HighlightStyleKmm.ORANGE
        HighlightStyleNet.BLUE -> HighlightStyleKmm.BLUE
        HighlightStyleNet.RED -> HighlightStyleKmm.RED
        HighlightStyleNet.UNDERLINED -> HighlightStyleKmm.UNDERLINED
    }
}

/**
 * Reading from storage: every stored style maps one to one onto the KMM style.
 */
fun HighlightStyleEntity.toKmm(): HighlightStyleKmm {
    return when (this) {
        HighlightStyleEntity.GREEN -> HighlightStyleKmm.GREEN
        HighlightStyleEntity.ORANGE -> HighlightStyleKmm.ORANGE
        HighlightStyleEntity.BLUE -> HighlightStyleKmm.BLUE
        HighlightStyleEntity.RED -> HighlightStyleKmm.RED
        HighlightStyleEntity.UNDERLINED -> HighlightStyleKmm.UNDERLINED
    }
}

/**
 * Writing back for network requests; this is the exact inverse of the network-to-KMM mapping
 * above.
 */
fun HighlightStyleKmm.toNet(): HighlightStyleNet {
    return when (this) {
        HighlightStyleKmm.GREEN -> HighlightStyleNet.GREEN
        HighlightStyleKmm.ORANGE -> HighlightStyleNet.ORANGE
        HighlightStyleKmm.BLUE -> HighlightStyleNet.BLUE
        HighlightStyleKmm.RED -> HighlightStyleNet.RED
        HighlightStyleKmm.UNDERLINED -> HighlightStyleNet.UNDERLINED
    }
}

/**
 * Writing to storage; this is the exact inverse of the storage-to-KMM mapping above.
 */
fun HighlightStyleKmm.toEntity(): HighlightStyleEntity {
    return when (this) {
        HighlightStyleKmm.GREEN -> HighlightStyleEntity.GREEN
        HighlightStyleKmm.ORANGE -> HighlightStyleEntity.ORANGE
        HighlightStyleKmm.BLUE -> HighlightStyleEntity.BLUE
        HighlightStyleKmm.RED -> HighlightStyleEntity.RED
        HighlightStyleKmm.UNDERLINED -> HighlightStyleEntity.UNDERLINED
    }
}
