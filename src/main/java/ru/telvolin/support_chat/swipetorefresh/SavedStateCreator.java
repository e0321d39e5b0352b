/*
 * Parcelable creator that rebuilds SavedState from a parcel. newArray returns an array of nulls of
 * the requested size.
 */
package ru.telvolin.support_chat.swipetorefresh;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final SavedState createFromParcel(Parcel source) {
        return new SavedState(source);
    }

    @Override
    public final SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
