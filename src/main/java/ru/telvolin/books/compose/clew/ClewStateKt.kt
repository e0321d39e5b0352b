/*
 * Connects ComposeClew to an activity. init picks the root screen from a saved bundle, an
 * in-memory provider or a new stack, and wires a listener that finishes the activity or launches
 * external screens. saveState writes the root and the screen counter under the same keys that init
 * reads back.
 */
package ru.telvolin.books.compose.clew

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.telvolin.books.compose.clew.base.restoreScreenCounter
import ru.telvolin.books.compose.clew.base.screenCounterKey
import ru.telvolin.books.compose.clew.root.RootScreen
import ru.telvolin.books.compose.clew.stack.StackScreen

private const val KEY_NAVIGATION_SCREEN_COUNTER = "KEY_NAVIGATION_SCREEN_COUNTER"

const val KEY_NAVIGATION_STATE = "KEY_NAVIGATION_STATE"

/**
 * Init compose clew state with prepared activity, saved state and composable screens
 */
fun ComposeClew.init(
    activity: AppCompatActivity,
    savedState: Bundle?,
    inMemoryScreenProvider: () -> RootScreen?,
    rootScreenProvider: () -> StackScreen
): RootScreen {
    // try to restore navigation tree
    val restored = (savedState?.getSerializable(KEY_NAVIGATION_STATE) as? RootScreen)
        ?.takeIf { it.navigationState?.currentStack != null }
    // A saved tree is used only if it deserializes as RootScreen and has a current stack;
    // otherwise the in-memory screen is tried, then a new RootScreen.
    val root = if (savedState != null && restored != null) {
        val counter = savedState.getInt(KEY_NAVIGATION_SCREEN_COUNTER)

        // Bundle.getInt returns 0 when the counter key is absent.
        restoreScreenCounter(counter)

        restored
    } else {
        inMemoryScreenProvider() ?: RootScreen(rootScreenProvider())
    }

    init(
        { root },
        object : ClewEventListener {
            /**
             * Close activity when stack is empty
             */
            override fun onEmptyStack() {
                activity.finish()
            }

            /**
             * Start a new activity for the external screen
             */
            override fun goToExternalScreen(screen: ExternalScreen) {
                screen.createIntent(activity)
                    .apply {
                        // Every external screen intent gets FLAG_ACTIVITY_NEW_TASK before it is
                        // started.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }.also(activity::startActivity)
            }
        }
    )

    // The caller gets the same instance that the clew's root provider returns.
    return root
}

/**
 * Save navigation state to savedState bundle
 */
fun ComposeClew.saveState(bundle: Bundle) {
    with(bundle) {
        putSerializable(KEY_NAVIGATION_STATE, rootScreen)
        // This saves the current counter value that init later hands to restoreScreenCounter.
        putInt(KEY_NAVIGATION_SCREEN_COUNTER, screenCounterKey.get())
    }
}
