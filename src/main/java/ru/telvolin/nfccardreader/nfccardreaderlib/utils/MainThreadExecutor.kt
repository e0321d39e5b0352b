/*
 * Queues each task on the main looper, so tasks run later on the UI thread in posting order.
 */
package ru.telvolin.nfccardreader.nfccardreaderlib.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Runs tasks on the main thread.
 */
class MainThreadExecutor : Executor {

    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
