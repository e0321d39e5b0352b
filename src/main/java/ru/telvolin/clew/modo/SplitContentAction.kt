/*
 * Split action that wraps another navigation action. Its equality, hash and string form all derive
 * from that wrapped action alone.
 */
package ru.telvolin.clew.modo

class SplitContentAction : SplitAction {
    private lateinit var _navigationAction: NavigationAction
    val navigationAction: NavigationAction
        get() = _navigationAction

    /**
     * Reading _navigationAction before it is set throws, so comparing, hashing or printing needs
     * it initialized.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SplitContentAction) return false

        if (_navigationAction != other._navigationAction) return false

        return true
    }

    override fun hashCode(): Int {
        return _navigationAction.hashCode()
    }

    override fun toString(): String {
        return "SplitContentAction(navigationAction=$_navigationAction)"
    }
}
