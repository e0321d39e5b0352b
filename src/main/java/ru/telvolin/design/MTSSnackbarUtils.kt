package ru.telvolin.design

import android.content.res.Resources

/**
 * Extension для Int, который переводит значение из dp в пиксели
 */
internal val Int.toDp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
