/*
 * Internal action that holds a phone navigation action and a split action. Its equality, hash and
 * text are built from both.
 */
package ru.telvolin.clew.modo

internal class TabletAction : NavigationAction {
    private lateinit var _phoneAction: NavigationAction
    val phoneAction: NavigationAction
        get() = _phoneAction

    private lateinit var _tabletAction: SplitAction
    val tabletAction: SplitAction
        get() = _tabletAction

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TabletAction) return false

        // Both lateinit fields must be set before comparing, or reading them throws.
        if (_phoneAction != other._phoneAction) return false
        if (_tabletAction != other._tabletAction) return false

        return true
    }

    override fun hashCode(): Int {
        var i = _phoneAction.hashCode()
        // The hash folds the two parts as 31 * phone + tablet, so hashes 2 and 5 give 67.
        i = 31 * i + _tabletAction.hashCode()
        return i
    }

    override fun toString(): String {
        return "TabletAction(phoneAction=$_phoneAction, tabletAction=$_tabletAction)"
    }
}
