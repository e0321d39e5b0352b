/*
 * Pairs each child-mode section with a drawable id and a string id as a closed set of singletons,
 * so a when over the sealed type can cover every case. Placeholder passes 0 for both ids.
 */
package ru.telvolin.books.childmode.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.telvolin.books.childmode.R

internal sealed class SectionsUiData(@DrawableRes val drawableRes: Int, @StringRes val stringRes: Int) {
    object WishSection : SectionsUiData(R.drawable.ic_child_wish, R.string.child_mode_wish)
    object OfflineSection : SectionsUiData(R.drawable.ic_child_offline, R.string.child_mode_offline)
    object DoneSection : SectionsUiData(R.drawable.ic_child_done, R.string.child_mode_done)
    object Placeholder : SectionsUiData(0, 0)
}
