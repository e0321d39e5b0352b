package ru.telvolin.sso.logger

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

/**
 * Measures named intervals: start(name) marks the start, end(name) gives the milliseconds since.
 */
object Tracer {
    private val starts = ConcurrentHashMap<String, Long>()

    fun start(name: String) {
        starts[name] = SystemClock.elapsedRealtime()
    }

    /**
     * -1 when start was not called for the name; remove drops the mark.
     */
    fun end(name: String, remove: Boolean): Long {
        val start = (if (remove) starts.remove(name) else starts[name]) ?: return -1
        return SystemClock.elapsedRealtime() - start
    }
}
