@file:JvmName("WishStateModificationKt")

package ru.telvolin.books.entity.pojo

/**
 * Work as `when` statement with additional block [onClick] which executed only with [WishState.ADDED] or
 * [WishState.NONE].
 *
 * @param onClick receives false for [WishState.ADDED] and true for [WishState.NONE].
 */
fun WishState.changeWishState(onClick: (Boolean) -> Unit) {
    // onClick receives the opposite of the current ADDED state. IN_PROGRESS skips the call
    // entirely.
    when (this) {
        WishState.ADDED -> onClick.invoke(false)
        WishState.NONE -> onClick.invoke(true)
        else -> Unit
    }
}

/**
 * The inverse mapping: true gives ADDED and false gives NONE.
 */
fun Boolean.asWishState() = if (this) WishState.ADDED else WishState.NONE
