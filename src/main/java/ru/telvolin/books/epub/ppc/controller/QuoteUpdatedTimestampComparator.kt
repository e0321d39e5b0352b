/*
 * Orders quotes newest first by their update timestamp.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.entity.pojo.quotes.Quote

private class QuoteUpdatedTimestampComparator : Comparator<Quote> {
    override fun compare(o1: Quote, o2: Quote): Int {
        // The arguments are swapped to sort in descending order; with timestamps 9 and 5, the
        // quote at 9 comes first.
        return compareValues(o2.updatedTimestamp, o1.updatedTimestamp)
    }
}
