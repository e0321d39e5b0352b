package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Sorts by timestamp, oldest first; compareValues puts null timestamps before non-null
        // ones.
        return ComparisonsKt.compareValues(((ChatMessageBase) obj).getTimestamp(), ((ChatMessageBase) obj2).getTimestamp());
    }
}
