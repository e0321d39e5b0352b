/*
 * Carries a search view's cancel-button text and hint through view state saving, wrapped around
 * the parent's saved state. writeToParcel appends both strings after the superclass data, and the
 * parcel constructor reads them back in the same order.
 */
package ru.telvolin.design

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.RequiresApi

public class SearchViewSavedState : View.BaseSavedState {
    var cancelButtonText: String = ""
    var hint: String = ""

    @RequiresApi(Build.VERSION_CODES.N)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // Reads in the same order writeToParcel writes; a null string comes back as empty.
        cancelButtonText = source.readString() ?: ""
        hint = source.readString() ?: ""
    }

    /**
     * Used when saving; both strings stay empty until assigned.
     */
    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(cancelButtonText)
        out.writeString(hint)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, where the Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<SearchViewSavedState> = object : Parcelable.ClassLoaderCreator<SearchViewSavedState> {

            override fun createFromParcel(source: Parcel, loader: ClassLoader): SearchViewSavedState {
                return SearchViewSavedState(source, loader)
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun createFromParcel(source: Parcel): SearchViewSavedState {
                // Without a loader argument, the superclass state is read with a null class
                // loader.
                return SearchViewSavedState(source, null)
            }

            override fun newArray(size: Int): Array<SearchViewSavedState?> = arrayOfNulls(size)
        }
    }
}
