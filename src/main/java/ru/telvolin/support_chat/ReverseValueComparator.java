/*
 * Orders ChatMessageBase items by timestamp, with the largest first.
 */
package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ReverseValueComparator implements Comparator {
    public ReverseValueComparator() {
    }

    // Descending order.
    @Override
    public final int compare(Object t1, Object t2) {
        // Swapping the arguments reverses compareValues, which ranks null below any value, so null
        // timestamps sort last.
        return ComparisonsKt.compareValues(((ChatMessageBase) t2).getTimestamp(), ((ChatMessageBase) t1).getTimestamp());
    }
}
