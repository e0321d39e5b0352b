package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders AppealDto2 items by close date, and compareValues sorts a null (still open) one first.
 * Any other element type throws ClassCastException.
 */
public final class SortByFieldComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((AppealDto2) a).getCloseDate(), ((AppealDto2) b).getCloseDate());
    }
}
