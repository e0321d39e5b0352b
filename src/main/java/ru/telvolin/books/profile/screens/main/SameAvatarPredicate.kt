/*
 * Decides whether two avatars count as the same by plain equality, using Avatar's equals.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.entity.pojo.profile.Avatar

internal object SameAvatarPredicate : (Avatar, Avatar) -> Boolean {
    override fun invoke(
        oldAvatar: Avatar,
        newAvatar: Avatar,
    ): Boolean {
        return oldAvatar == newAvatar
    }
}
