package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders Appeal items by close date, and compareValues sorts a null (still open) one first.
 * Any other element type throws ClassCastException.
 */
public final class SortByFieldComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Appeal) a).getCloseDate(), ((Appeal) b).getCloseDate());
    }
}
