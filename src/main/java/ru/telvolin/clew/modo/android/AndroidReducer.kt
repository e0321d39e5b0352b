package ru.telvolin.clew.modo.android

import android.content.Context
import android.content.Intent
import ru.telvolin.clew.modo.NavigationAction
import ru.telvolin.clew.modo.NavigationState

/**
 * Handles [Launch] by starting the external screen's intent; every other action goes to [origin].
 */
class AndroidReducer(
    private val context: Context,
    private val origin: (NavigationAction, NavigationState) -> NavigationState,
) : (NavigationAction, NavigationState) -> NavigationState {

    override fun invoke(action: NavigationAction, state: NavigationState): NavigationState {
        if (action is Launch) {
            val intent = action.screen.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return state
        }
        return origin(action, state)
    }
}
