package ru.telvolin.books.compose.clew.base

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counter behind every generated [ScreenKey]. It is saved with the navigation tree, so keys made
 * after a restore never repeat the restored ones.
 */
val screenCounterKey: AtomicInteger = AtomicInteger(0)

/**
 * Continues counting from a saved value.
 */
fun restoreScreenCounter(counter: Int) {
    screenCounterKey.set(counter)
}

/**
 * A new key "<screenId>_<n>", unique within the process.
 */
fun generateScreenKey(screenId: String): ScreenKey =
    ScreenKey("${screenId}_${screenCounterKey.incrementAndGet()}")

@JvmName("generateScreenKeyOf")
fun String.generateScreenKey(): ScreenKey = generateScreenKey(this)

fun generateScreenKey(screen: Screen): ScreenKey = generateScreenKey(screen.screenId)

/**
 * The last active leaf screen of [state], or null for an empty state.
 */
fun lastFlattenScreen(state: NavigationState): Screen? = state.lastFlattenScreen()

/**
 * The last child screen of [state].
 */
fun lastScreen(state: NavigationState): Screen? = state.lastScreen()
