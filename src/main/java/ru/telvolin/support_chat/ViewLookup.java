package ru.telvolin.support_chat;

/**
 * Empty interface that StickyHeaderHelper casts to StickyHeaderViewCache before use.
 */
public interface ViewLookup {
}
