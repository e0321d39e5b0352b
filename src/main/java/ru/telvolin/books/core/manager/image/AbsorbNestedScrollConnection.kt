/*
 * Turns nested scroll events into start and stop calls on a GlideAbsorbController. A fast fling in
 * onPreFling starts absorbing. Each post-scroll offset goes through a StateFlow whose collector,
 * launched in init, stops absorbing once scrolling slows, and every finished fling stops it
 * outright. All checks read the controller's orientation and isAbsorb at the moment they run.
 */
package ru.telvolin.books.core.manager.image

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

internal class AbsorbNestedScrollConnection(
    internal val requestsAbsorbController: GlideAbsorbController,
    private val scope: CoroutineScope
) : NestedScrollConnection {

    /**
     * Holds the latest consumed offset; as a StateFlow it drops an emission equal to the current
     * value, so an identical repeat does not rerun the check.
     */
    private val stopAbsorbFlow = MutableStateFlow(Offset.Zero)

    /**
     * True while absorbing and the offset is under 100 on the active axis; for MIXED the larger
     * axis counts, so (30, 120) gives false.
     */
    internal val conditionForDragStop = {
            availableOffset: Offset, isAbsorbing: Boolean ->
        checkOrientation(
            verticalCondition = { isAbsorbing && abs(availableOffset.y) < 100 },
            horisontalCondition = { isAbsorbing && abs(availableOffset.x) < 100 },
            mixedCondition = { isAbsorbing && max(abs(availableOffset.x), abs(availableOffset.y)) < 100 }
        )
    }

    /**
     * True only when not absorbing and the velocity passes 7000 on the active axis; MIXED accepts
     * either axis, so (0, -8000) qualifies.
     */
    private val conditionForFlingStart = { availableVelocity: Velocity, isAbsorbing: Boolean ->
        checkOrientation(
            verticalCondition = { !isAbsorbing && abs(availableVelocity.y) > 7000 },
            horisontalCondition = { !isAbsorbing && abs(availableVelocity.x) > 7000 },
            mixedCondition = {
                !isAbsorbing && (abs(availableVelocity.x) > 7000 || abs(availableVelocity.y) > 7000)
            }
        )
    }

    /** True for a small scroll offset, after which the drag stop check is delayed. */
    internal val conditionForDelay = { availableOffset: Offset ->
        checkOrientation(
            verticalCondition = { abs(availableOffset.y) < 3 },
            horisontalCondition = { abs(availableOffset.x) < 3 },
            mixedCondition = { max(abs(availableOffset.y), abs(availableOffset.x)) < 3 }
        )
    }

    init {
        scope.launch {
            stopAbsorbFlow.collectLatest {
                // collectLatest cancels this block when a newer offset arrives, so a small y of 2
                // stops absorbing only if nothing follows within 100 ms; y = 50 stops at once and
                // y = 150 never does.
                if (conditionForDelay(it)) delay(100)
                if (conditionForDragStop(it, requestsAbsorbController.isAbsorb)) {
                    requestsAbsorbController.stopAbsorb()
                }
            }
        }
    }

    /**
     * Only the lambda for the controller's current orientation is evaluated.
     */
    private fun checkOrientation(
        verticalCondition: () -> Boolean,
        horisontalCondition: () -> Boolean,
        mixedCondition: () -> Boolean
    ): Boolean {
        return when (requestsAbsorbController.orientation) {
            AbsorberOrientation.VERTICAL -> verticalCondition()
            AbsorberOrientation.HORIZONTAL -> horisontalCondition()
            AbsorberOrientation.MIXED -> mixedCondition()
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (conditionForFlingStart(available, requestsAbsorbController.isAbsorb)) {
            requestsAbsorbController.startAbsorb()
        }
        return super.onPreFling(available)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Launched because onPostScroll cannot suspend; the consumed offset, not the available
        // one, feeds the stop check.
        scope.launch { stopAbsorbFlow.emit(consumed) }
        return super.onPostScroll(consumed, available, source)
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        // Every finished fling stops absorbing, whatever its velocity.
        requestsAbsorbController.stopAbsorb()
        return super.onPostFling(consumed, available)
    }
}
