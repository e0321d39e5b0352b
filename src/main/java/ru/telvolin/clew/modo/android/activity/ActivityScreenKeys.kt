package ru.telvolin.clew.modo.android.activity

import android.app.Activity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counter behind screen keys; saved with the navigation state and restored with it.
 */
val screenCounterKey: AtomicInteger = AtomicInteger(0)

fun restoreScreenCounter(counter: Int) {
    screenCounterKey.set(counter)
}

/**
 * A new number on every read.
 */
val uniqueScreenKey: Int
    @JvmName("nextUniqueScreenKey") get() = screenCounterKey.incrementAndGet()

fun getUniqueScreenKey(): Int = uniqueScreenKey

/**
 * The clew id the activity was started with, or its class name when it was started otherwise.
 */
fun Activity.getId(): String =
    intent?.getStringExtra(EXTRA_ACTIVITY_ID) ?: javaClass.simpleName

internal const val EXTRA_ACTIVITY_ID = "CLEW_ACTIVITY_ID"
