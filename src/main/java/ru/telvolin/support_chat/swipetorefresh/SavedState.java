/*
 * Saved view state that adds the layout's refreshing flag after the state kept by
 * View.BaseSavedState.
 */
package ru.telvolin.support_chat.swipetorefresh;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState extends View.BaseSavedState {
    public final boolean refreshing;
    public final static Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

    public SavedState(Parcel source) {
        super(source);
        // This must read in the same order writeToParcel writes: superclass state first, then one
        // byte. Any nonzero byte reads as true.
        this.refreshing = source.readByte() != (byte) 0;
    }

    public SavedState(Parcelable superState, boolean refreshing) {
        super(superState);
        this.refreshing = refreshing;
    }

    @Override
    public final void writeToParcel(Parcel destination, int i) {
        super.writeToParcel(destination, i);
        destination.writeByte(this.refreshing ? (byte) 1 : (byte) 0);
    }

}
