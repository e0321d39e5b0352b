/*
 * Orders chat messages by ascending timestamp, with compareValues sorting null timestamps first;
 * non-ChatMessageBase arguments fail the cast.
 */
package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    return ComparisonsKt.compareValues(((ChatMessageBase)first).getTimestamp(), ((ChatMessageBase)second).getTimestamp());
  }
}
