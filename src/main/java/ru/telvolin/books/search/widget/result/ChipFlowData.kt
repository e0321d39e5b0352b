/*
 * Holds a list of chip items and a separate total count.
 */
package ru.telvolin.books.search.widget.result

data class ChipFlowData(
    val list: List<ChipFlowItem>,
    val totalCount: Int,
)
