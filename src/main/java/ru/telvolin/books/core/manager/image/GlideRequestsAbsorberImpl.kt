/*
 * Records detached Glide targets while absorbing is on and drops them as they finish or fail.
 * startAbsorb must run first, or addTarget ignores targets. stopAbsorb cancels all but the newest
 * requestsLimit targets, and onDispose cancels all of them. Both then resume the shared
 * RequestManager.
 */
package ru.telvolin.books.core.manager.image

import android.content.Context
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget

/**
 * Перехватчик запросов Glide
 */
class GlideRequestsAbsorberImpl(
    context: Context,
    /**
     * Сколько последних запросов остаётся после остановки перехвата.
     * Более ранние запросы будут удалены.
     */
    private val requestsLimit: Int,
    /**
     * Ориентация поглотителя
     */
    private val absorberOrientation: AbsorberOrientation,
    logger: GlideAbsorberLogger? = null
) : GlideRequestsAbsorber {

    private val glide: RequestManager = context.getGlide()
    private val targetsList = mutableListOf<CustomTarget<*>>()
    private var isReadyForAbsorb: Boolean = false

    /**
     * The list is emptied before recording starts, so targets left from an earlier session are
     * forgotten without being cancelled.
     */
    override fun startAbsorb() {
        targetsList.clear()
        ifNotPausedPauseRequests(glide)
        isReadyForAbsorb = true
    }

    override fun stopAbsorb() {
        isReadyForAbsorb = false
        clearAbsorbedRequests()
        ifPausedContinueRequests(glide)
    }

    /**
     * Targets arriving while not absorbing are never tracked.
     */
    override fun addTarget(target: CustomTarget<*>) {
        if (isReadyForAbsorb) {
            targetsList.add(target)
        }
    }

    /**
     * Removes only the first equal entry; an unknown target is ignored.
     */
    override fun onRequestsFailed(target: CustomTarget<*>) {
        val index = targetsList.indexOf(target)
        if (index != INVALID_INDEX) {
            targetsList.removeAt(index)
        }
    }

    override fun onRequestIsDone(target: CustomTarget<*>) {
        val index = targetsList.indexOf(target)
        if (index != INVALID_INDEX) {
            targetsList.removeAt(index)
        }
    }

    override val isAbsorb: Boolean
        get() = isReadyForAbsorb

    override val orientation: AbsorberOrientation
        get() = absorberOrientation

    override fun onDispose() {
        clearAllRequests()
        ifPausedContinueRequests(glide)
        isReadyForAbsorb = false
    }

    /**
     * Entries are oldest first. With 5 targets and a limit of 2, the amount is 3, so the three
     * oldest are cancelled and the newest two keep running. With fewer targets than the limit,
     * nothing is cancelled, and the list is emptied either way.
     */
    fun clearAbsorbedRequests() {
        val amountOfAbsorbedTargets: Int = targetsList.size - requestsLimit
        if (amountOfAbsorbedTargets >= 0) {
            targetsList.take(amountOfAbsorbedTargets).forEach { glide.clear(it) }
        }
        targetsList.clear()
    }

    /**
     * Unlike clearAbsorbedRequests, this ignores requestsLimit and cancels every recorded target.
     */
    private fun clearAllRequests() {
        targetsList.forEach { glide.clear(it) }
        targetsList.clear()
    }

    companion object {
        private const val INVALID_INDEX = -1
    }
}
