/*
 * Holds a titled action with an optional drawable, an optional drawable resource id and a
 * callback, and compares items by all four fields. Two items with the same text and icons are
 * equal only if they hold the same callback object.
 */
package ru.telvolin.design.items

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

class ActionItem(
    val title: String,
    val icon: Drawable?,
    @DrawableRes val iconId: Int = -1,
    val action: () -> Unit,
) {

    override fun toString(): String {
        return "ActionItem(title=$title, icon=$icon, iconId=$iconId, action=$action)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionItem) return false

        if (title != other.title) return false
        if (icon != other.icon) return false
        if (iconId != other.iconId) return false
        // Function objects compare by reference, so two separately created lambdas with identical
        // bodies make the items unequal.
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null icon contributes 0, so items without a drawable still hash consistently with
        // equals.
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + iconId.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }
}
