package ru.telvolin.clew.modo.android.activity

import ru.telvolin.clew.modo.android.StackAction

/**
 * A change of the activity stack that [ActivityRender] applies with intents.
 */
sealed interface ActivityStackAction : StackAction

/**
 * Starts activities for [screens], in order.
 */
data class PushActivity(val screens: List<ActivityScreen>) : ActivityStackAction

/**
 * Finishes the activity of [screen].
 */
data class PopActivity(val screen: ActivityScreen) : ActivityStackAction

/**
 * Brings the activity of [screen] to the top, finishing those of [clearedScreens] above it.
 */
data class ClearAfterActivity(
    val screen: ActivityScreen,
    val clearedScreens: List<ActivityScreen>,
) : ActivityStackAction
