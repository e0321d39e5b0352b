/*
 * Holds the color resource that Avatar falls back to for its background.
 */
@file:JvmName("AvatarKt")

package ru.telvolin.design

import androidx.annotation.ColorRes
import ru.telvolin.design.avatar.R

@ColorRes
internal val AVATAR_DEFAULT_COLOR = R.color.icon_tertiary
