/*
 * Ranks both arguments by whether the shared static regex in PatternStore matches the whole
 * string, then compares the two ranks.
 */
package ru.telvolin.sso.data.deviceid.collectors;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.Regex;

/**
 * Orders strings that match the store pattern before the rest.
 */
public final class MatchingFirstComparator<T> implements Comparator {
    public final PatternStore store;

    public MatchingFirstComparator(PatternStore store) {
        this.store = store;
    }

    @Override
    public final int compare(Object v1, Object v2) {
        Regex pattern = PatternStore.pattern;
        // A match ranks -1 and a miss ranks 1, so a matching v1 against a non-matching v2 gives
        // compareValues(-1, 1) below zero, while two matches tie.
        Integer cmp1 = pattern.matches((String) v1) ? -1 : 1;
        Integer cmp2 = pattern.matches((String) v2) ? -1 : 1;
        return ComparisonsKt.compareValues(cmp1, cmp2);
    }
}
