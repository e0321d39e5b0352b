/*
 * Controls a Material bottom sheet, called the curtain, from code outside composition. It owns the
 * scaffold state, which starts collapsed, and launches expand or collapse animations on the
 * supplied scope. Every animation goes through check, which keeps the running job in jb and drops
 * any request made while jb is set, so calls during an animation are ignored rather than queued. A
 * separate boolean state tells the UI whether the curtain should be shown at all.
 */
package ru.telvolin.books.core.utils.curtain

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class CurtainHolder(
    private val scope: CoroutineScope,
    density: Density,
) : CurtainHolderApi {

    /**
     * The scaffold that draws the sheet reads this same state.
     */
    override val bottomSheetScaffoldState: BottomSheetScaffoldState = BottomSheetScaffoldState(
        bottomSheetState = BottomSheetState(BottomSheetValue.Collapsed, density),
        snackbarHostState = SnackbarHostState(),
    )

    /**
     * Job of the animation in flight, or null when idle.
     */
    private var jb: Job? = null

    /**
     * Starts true; disableCurtain and enableCurtain flip its value.
     */
    var curtainVisibleState: MutableState<Boolean> = mutableStateOf(true)
        private set

    fun disableCurtain() {
        curtainVisibleState.value = false
    }

    fun enableCurtain() {
        curtainVisibleState.value = true
    }

    override fun collapseCurtain() {
        scope.launch {
            check {
                bottomSheetScaffoldState.bottomSheetState.collapse()
            }
        }
    }

    fun openCurtain() {
        scope.launch {
            check {
                bottomSheetScaffoldState.bottomSheetState.expand()
            }
        }
    }

    override fun reverseState() {
        // Collapsed opens the sheet; any other state collapses it.
        val collapsed = bottomSheetScaffoldState.bottomSheetState.isCollapsed

        if (collapsed) {
            openCurtain()
        } else if (!collapsed) {
            collapseCurtain()
        }
    }

    // Runs the action only when no previous curtain action is still in progress.
    private suspend fun check(action: suspend () -> Unit) {
        if (jb == null) {
            // coroutineScope suspends until the launched child finishes, so the caller waits for
            // the whole animation.
            coroutineScope {
                val job = launch {
                    action()
                }
                // Clears the slot on normal finish and on cancellation, so a cancelled animation
                // doesn't block later requests.
                job.invokeOnCompletion {
                    jb = null
                }
                jb = job
            }
        }
    }
}
