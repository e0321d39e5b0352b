/*
 * Turns a NavigationState into Android activity operations. Each call compares the activity
 * screens of the new state with the last rendered ones kept in SharedActivityState, and the
 * companion's diffActivity turns that comparison into PushActivity, ClearAfterActivity and
 * PopActivity steps. apply then finishes the host activity for pops and starts all collected
 * intents with one startActivities call. A stack with no activity change only re-renders the
 * nested stack of its top UiActivityScreen through navigationRender, and states with no
 * ActivityScreen go straight to navigationRender.
 */
package ru.telvolin.clew.modo.android.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import ru.telvolin.clew.modo.NavigationState
import ru.telvolin.clew.modo.Screen

/**
 * Рендер, отвечающий за стэк [ActivityScreen]
 */
class ActivityRender<T : (NavigationState, (screen: Screen) -> Unit) -> Unit>(
    private val activity: FragmentActivity,
    val navigationRender: T
) : (NavigationState, (Screen) -> Unit) -> Unit {

    /**
     * Same object as navigationRender, held as the plain function type; used only for states that
     * contain no ActivityScreen.
     */
    private val render: (NavigationState, (Screen) -> Unit) -> Unit = navigationRender

    /**
     * Reads and writes SharedActivityState.currentActivityState through property delegation, so
     * the last rendered activity stack lives outside this instance and is the baseline for the
     * next diff.
     */
    private var currentActivityState by SharedActivityState::currentActivityState

    override fun invoke(
        state: NavigationState,
        onDestroyScreen: (Screen) -> Unit
    ): Unit {
        val activityScreens = state.chain.filterIsInstance<ActivityScreen>()
        if (activityScreens.isNotEmpty()) {
            // Captured before the stored state is overwritten, because finish must destroy the
            // screen that was on top before this call.
            val oldLastScreen = currentActivityState.chain.lastOrNull()
            val newState = NavigationState(activityScreens)
            // The diff is taken before the assignment below; swapping them would compare the new
            // stack with itself and always yield an empty diff.
            val diffChain = diffActivity(currentActivityState, newState)
            currentActivityState =
                NavigationState(activityScreens)
            if (state.closeApp) {
                // On close the stored stack is reset to empty, so a later call diffs against
                // nothing and pushes its whole chain.
                currentActivityState = NavigationState()
                finish(oldLastScreen, onDestroyScreen)
            } else if (diffChain.isEmpty()) {
                // An empty diff means every activity id matches in the same order, so only the
                // nested stack of the top screen may have changed.
                applyRender(activityScreens, onDestroyScreen)
            } else if (currentActivityState.chain.isEmpty()) {
                finish(oldLastScreen, onDestroyScreen)
            } else {
                apply(diffChain, onDestroyScreen)
            }
        } else {
            val otherScreens = state.chain.filterNot { it is ActivityScreen }
            render(NavigationState(otherScreens), onDestroyScreen)
        }
    }

    /**
     * Запускает activity для каждого [ActivityStackAction]
     */
    private fun apply(actions: List<ActivityStackAction>, onDestroyScreen: (Screen) -> Unit) {
        // Intents from all actions are started together at the end, so their list order becomes
        // the order of the new activities, the last one on top.
        val intents = mutableListOf<Intent>()
        actions.forEach { action ->
            when (action) {
                is PushActivity -> pushActivity(intents, action.screens)
                is ClearAfterActivity -> {
                    // Screens removed by the clear are reported to onDestroyScreen before the
                    // clear-top intent is queued.
                    action.clearedScreens.forEach { screen ->
                        onDestroyScreen(screen)
                    }
                    clearAfterActivity(intents, action.screen)
                }
                is PopActivity -> {
                    onDestroyScreen(action.screen)
                    // Finishes the host activity inside the loop, before any collected intent is
                    // started.
                    activity.finish()
                }
            }
        }

        if (intents.isNotEmpty()) {
            activity.startActivities(intents.toTypedArray())
        }
    }

    /**
     * Рендерит последнюю [UiActivityScreen] в [screens]
     */
    private fun applyRender(screens: List<ActivityScreen>, onDestroyScreen: (Screen) -> Unit) {
        // invoke only reaches this with a non-empty list, so last() does not throw; a top screen
        // that is not a UiActivityScreen renders nothing.
        val screen = screens.last()
        when (screen) {
            is UiActivityScreen -> navigationRender(screen.stack, onDestroyScreen)
            else -> { /*Nothing*/ }
        }
    }

    private fun finish(oldLastScreen: Screen?, onDestroyScreen: (Screen) -> Unit) {
        // A null oldLastScreen skips the destroy callback but the activity is still finished.
        oldLastScreen?.let { screen ->
            onDestroyScreen(screen)
        }
        activity.finish()
    }

    /**
     * Добавляет новый интент для запуска activity из [screen],удалив все предыдущие
     */
    private fun clearAfterActivity(intents: MutableList<Intent>, screen: ActivityScreen) {
        when (screen) {
            is UiActivityScreen -> {
                val intent = screen.activity.createActivity(activity)
                // The assignment replaces any flags set by createActivity; FLAG_ACTIVITY_CLEAR_TOP
                // makes Android close the activities above an existing instance of this activity
                // in the task.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // The same three extras as in pushActivity, so the started activity can identify
                // its screen either way.
                intent.putExtra("CLEW_ACTIVITY_ID", screen.id)
                intent.putExtra("CLEW_ACTIVITY_SCREEN_KEY", screen.key)
                intent.putExtra("CLEW_ACTIVITY_HAS_UI", screen.hasUi)
                intents.add(intent)
            }
            else -> { /*Nothing*/ }
        }
    }

    /**
     * Добавляет новый интент для запуска [Activity] из [ActivityScreen]
     */
    private fun pushActivity(intents: MutableList<Intent>, screens: List<ActivityScreen>) {
        // Only UiActivityScreen entries get an intent; other ActivityScreen kinds are skipped.
        val activityScreens = screens.filterIsInstance<UiActivityScreen>()
        for (screen in activityScreens) {
            val intent = screen.activity.createActivity(activity)
            intent.putExtra("CLEW_ACTIVITY_ID", screen.id)
            intent.putExtra("CLEW_ACTIVITY_SCREEN_KEY", screen.key)
            intent.putExtra("CLEW_ACTIVITY_HAS_UI", screen.hasUi)
            intents.add(intent)
        }
    }

    companion object {

        /**
         * Example: prev [A,B,C], next [A,C]. isNeedPopScreen fails because B is not last, the loop
         * stops at i=1 (B vs C), and the elements before i match, so the result is Pop(C),
         * ClearAfter(A, cleared [B]), Push([C]).
         */
        fun diffActivity(prev: NavigationState, next: NavigationState): List<ActivityStackAction> {
            val prevChain = prev.chain.filterIsInstance<ActivityScreen>()
            val nextChain = next.chain.filterIsInstance<ActivityScreen>()
            if (prevChain.isEmpty() && nextChain.isEmpty()) return emptyList()
            // Nothing rendered yet, so the whole next chain is pushed.
            if (prevChain.isEmpty()) return listOf(PushActivity(nextChain))
            if (nextChain.isEmpty()) return emptyList()
            // Shortcut for removing exactly the top screen with nothing added: prev [A,B], next
            // [A] gives just Pop(B).
            if (isNeedPopScreen(prevChain, nextChain)) return listOf(PopActivity(prevChain.last()))

            val maxSize = maxOf(prevChain.size, nextChain.size)

            for (i in 0 until maxSize) {
                val prevScreen = prevChain.getOrNull(i)
                val nextScreen = nextChain.getOrNull(i)

                // Positions are matched by id only; the walk stops at the first index where the
                // ids differ or one chain has run out.
                if (prevScreen?.id == nextScreen?.id) continue

                // Example for the final branch: prev [A], next [B] gives Pop(A) and ClearAfter(B,
                // []), the push being dropped because nothing follows B.
                return when {
                    prevScreen == null -> listOf(PushActivity(nextChain.subList(i, nextChain.size)))
                    // next is a shorter prefix of prev: pop the top and clear back to the screen
                    // before i; the top is left out of the cleared list because PopActivity
                    // already reports it.
                    nextScreen == null -> listOfNotNull(
                        PopActivity(prevChain.last()),
                        clearAfterActivity(
                            previous(prevChain, i),
                            subListAllFromIndex(prevChain, i).minus(setOf(prevChain.last()))
                        )
                    )
                    nextElementEquals(nextChain, prevChain, i) -> {
                        listOfNotNull(
                            PopActivity(prevChain.last()),
                            clearAfterActivity(
                                nextChain.getOrNull(i),
                                subListAllFromIndex(prevChain, i).minus(setOf(prevChain.last()))
                            ),
                            PushActivity(subListAllFromIndex(nextChain, i + 1))
                        )
                    }
                    previousElementEquals(nextChain, prevChain, i) -> {
                        listOfNotNull(
                            PopActivity(prevChain.last()),
                            clearAfterActivity(
                                previous(nextChain, i),
                                subListAllFromIndex(prevChain, i).minus(setOf(prevChain.last()))
                            ),
                            PushActivity(subListAllFromIndex(nextChain, i))
                        )
                    }
                    // The differing screen already exists somewhere in prev, so only the screens
                    // after it are pushed; if none follow, the result is empty.
                    prevChain.any { it.id == nextScreen?.id } -> {
                        listOfNotNull(pushActivity(subListAllFromIndex(nextChain, i + 1)))
                    }
                    else -> listOfNotNull(
                        PopActivity(prevChain.last()),
                        clearAfterActivity(
                            nextChain.getOrNull(i),
                            subListAllFromIndex(prevChain, i).minus(setOf(prevChain.last()))
                        ),
                        pushActivity(subListAllFromIndex(nextChain, i + 1))
                    )
                }
            }
            // Reached when both chains have the same ids in the same order, which invoke treats as
            // an unchanged stack.
            return emptyList()
        }

        private fun <T : Screen> isNeedPopScreen(prevChain: List<T>, nextChain: List<T>): Boolean {
            // Unlike the loop, this compares whole screens by equality rather than by id.
            val removeScreens = prevChain.minus(nextChain.toSet())
            val addedScreens = nextChain.minus(prevChain.toSet())
            return removeScreens.hasOnlyOneItem() && addedScreens.isEmpty() &&
                prevChain.indexOf(removeScreens.first()) == prevChain.lastIndex
        }

        private fun <T> List<T>.hasOnlyOneItem() = size == 1

        private fun clearAfterActivity(
            screen: ActivityScreen?,
            clearedScreens: List<ActivityScreen>
        ): ClearAfterActivity? {
            // A null target, such as previous(prevChain, 0), gives null, and listOfNotNull drops
            // the step.
            return screen?.let { ClearAfterActivity(it, clearedScreens) }
        }

        private fun pushActivity(screens: List<ActivityScreen>): PushActivity? {
            // An empty list becomes null so listOfNotNull leaves out an empty push.
            return if (screens.isNotEmpty()) PushActivity(screens) else null
        }

        private fun <T> nextElementEquals(chain: List<T>, otherChain: List<T>, i: Int): Boolean {
            // A missing element at i+1 gives null, and the check then fails.
            return next(chain, i) != null && next(chain, i) == next(otherChain, i)
        }

        private fun <T> previousElementEquals(chain: List<T>, otherChain: List<T>, i: Int): Boolean {
            return previous(chain, i) != null && previous(chain, i) == previous(otherChain, i)
        }

        private fun <T> next(chain: List<T>, i: Int): T? {
            return chain.getOrNull(i + 1)
        }

        private fun <T> previous(chain: List<T>, i: Int): T? {
            // For i = 0 this asks for index -1, which getOrNull answers with null.
            return chain.getOrNull(i - 1)
        }

        private fun <T> subListAllFromIndex(chain: List<T>, i: Int): List<T> {
            // An index outside the list gives an empty list instead of throwing.
            return if (i >= 0 && i < chain.size) {
                return chain.subList(i, chain.size)
            } else emptyList()
        }
    }
}
