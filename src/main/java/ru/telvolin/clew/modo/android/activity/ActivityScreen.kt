package ru.telvolin.clew.modo.android.activity

import android.content.Context
import android.content.Intent
import java.io.Serializable
import ru.telvolin.clew.modo.InnerScreen
import ru.telvolin.clew.modo.NavigationState
import ru.telvolin.clew.modo.Screen

/**
 * A screen shown as its own Activity. Activity screens travel in intents, so they are
 * Serializable.
 */
interface ActivityScreen : Screen, Serializable

/**
 * An activity screen with a nested stack of screens that its activity renders.
 */
interface UiActivityScreen : ActivityScreen {

    /**
     * Screens shown inside the activity.
     */
    val stack: NavigationState

    /**
     * True when the activity has a UI of its own, so it stays open with an empty [stack].
     */
    val hasUi: Boolean

    /**
     * Builds the intent that starts the activity.
     */
    val activity: IntentActivityScreen

    fun copy(stack: NavigationState): UiActivityScreen
}

/**
 * Builds the intent of an activity screen.
 */
abstract class IntentActivityScreen(
    override val id: String,
) : ActivityScreen {

    override val key: String = "${id}_$uniqueScreenKey"

    abstract fun createActivity(context: Context): Intent

    override fun toString(): String = "[$key]"
}

/**
 * An activity ([nextStep]) holding the stack [screen].
 *
 * @param continueResult whether results of the nested screens go on to the screen under the
 * activity once it closes.
 */
data class ContainerActivityScreen(
    override val id: String,
    val screen: NavigationState,
    val continueResult: Boolean,
    val nextStep: IntentActivityScreen,
    val screenKey: String,
    override val hasUi: Boolean = screen.chain.isEmpty(),
) : UiActivityScreen {

    override val key: String
        get() = screenKey

    override val stack: NavigationState
        get() = screen

    override val activity: IntentActivityScreen
        get() = nextStep

    override fun copy(stack: NavigationState): UiActivityScreen = copy(screen = stack)

    override fun toString(): String = "[$key ${screen.chain}]"
}

/**
 * An activity with a UI of its own and no nested screens.
 */
fun ActivityScreen(id: String, activity: IntentActivityScreen): ContainerActivityScreen =
    ContainerActivityScreen(
        id = id,
        screen = NavigationState(),
        continueResult = false,
        nextStep = activity,
        screenKey = "${id}_$uniqueScreenKey",
        hasUi = true,
    )

/**
 * An activity with a UI of its own that opens with [roots] on top of it.
 */
fun ActivityScreen(
    id: String,
    roots: List<InnerScreen>,
    activity: IntentActivityScreen,
): ContainerActivityScreen =
    ContainerActivityScreen(
        id = id,
        screen = NavigationState(roots),
        continueResult = false,
        nextStep = activity,
        screenKey = "${id}_$uniqueScreenKey",
        hasUi = true,
    )
