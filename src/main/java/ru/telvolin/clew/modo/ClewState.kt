/*
 * Saves and restores navigation across activity recreation: saveState writes the state and screen
 * counter under two Bundle keys, and init reads those same keys back or else starts a fresh stack.
 */
package ru.telvolin.clew.modo

import android.app.Activity
import android.os.Bundle
import ru.telvolin.clew.modo.android.activity.ActivityScreen
import ru.telvolin.clew.modo.android.activity.getId
import ru.telvolin.clew.modo.android.activity.restoreScreenCounter
import ru.telvolin.clew.modo.android.activity.screenCounterKey
import ru.telvolin.clew.modo.android.restore

fun Clew.init(
	savedState: Bundle?,
	initScreen: (() -> List<ActivityScreen>?)?,
	restoreScreen: (() -> Unit)?
) {
	// This is never null for a non-null bundle, because a missing key yields an empty
	// NavigationState, so any bundle takes the restore path.
	val navigationState = savedState?.restoreNavigationState()
	if (navigationState != null) {
		restoreScreenCounter(savedState!!.getInt("KEY_NAVIGATION_SCREEN_COUNTER"))
		// An empty chain, as from a missing key, skips restore.
		if (navigationState.chain.isNotEmpty()) restore(navigationState)
		restoreScreen?.invoke()
	} else {
		initScreen?.invoke()?.let { screens ->
			newStack(*screens.toTypedArray())
		}
	}
}

private fun Bundle.restoreNavigationState(): NavigationState = getSerializable("KEY_NAVIGATION_STATE") as? NavigationState
	?: NavigationState()

/**
 * Saving the navigation state to Bundle
 */
fun Clew.saveState(bundle: Bundle, activity: Activity) {
	ClewLogger.log("Activity ${activity.getId()} saveState")
	bundle.putSerializable("KEY_NAVIGATION_STATE", state)
	bundle.putInt("KEY_NAVIGATION_SCREEN_COUNTER", screenCounterKey.get())
}
