/*
 * Request marker holding two lists, items and extras, stored exactly as passed in without copying.
 */
package ru.telvolin.support_chat;

import java.util.ArrayList;
import java.util.List;

public final class ListPair implements ChatRequestMarker {
    public final List items;
    public final List extras;

    public ListPair(ArrayList arrayList, ArrayList arrayList2) {
        this.items = arrayList;
        this.extras = arrayList2;
    }
}
