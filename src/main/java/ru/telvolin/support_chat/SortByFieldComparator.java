package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders AppealDto items by position, and compareValues sorts a null position first. Any other
 * element type throws ClassCastException.
 */
public final class SortByFieldComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((AppealDto) a).position, ((AppealDto) b).position);
    }
}
