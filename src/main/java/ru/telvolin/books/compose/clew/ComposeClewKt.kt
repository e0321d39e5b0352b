/*
 * Provides typed extensions that fill in the last flattened screen of the current state as the
 * default sender or host for results.
 */
package ru.telvolin.books.compose.clew

import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.compose.clew.result.ResultListenerHandler

/**
 * The default screen is evaluated at call time. A null screen gives a null key, so the result is
 * dropped.
 */
fun ComposeClew.setResult(result: Any, screen: Screen? = lastFlattenScreen(state)) {
    setResult(result, screen?.screenKey?.value)
}

inline fun <reified T : Any> ComposeClew.setOnResult(
    targetScreen: Screen,
    hostScreen: Screen? = lastFlattenScreen(state),
    noinline onResult: (result: T) -> Unit,
): ResultListenerHandler {
    // With no host screen, the host part of the key is an empty string.
    val key = ResultKey(
        hostScreen?.screenKey?.value ?: "",
        targetScreen.screenKey.value,
    )

    // The type is checked when the result is delivered. A mismatch throws IllegalStateException
    // naming the key, the expected type and the actual type.
    return setOnResult(key) { result ->
        if (result is T) {
            onResult(result)
        } else {
            error("Result value for $key illegal type. Expect type ${T::class.simpleName}. Actual type ${result::class.simpleName}")
        }
    }
}
