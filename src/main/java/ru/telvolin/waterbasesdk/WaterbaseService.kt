/*
 * Serves config values from a getter and keeps them fresh through an updater run on an IO scope,
 * whose SupervisorJob keeps one failed refresh from cancelling the others. tryGet answers from the
 * cache at once, while get waits for any forced fetch in progress and, on a cache miss, forces an
 * update and reads again.
 */
package ru.telvolin.waterbasesdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.waterbasesdk.storage.IConfigGetter
import ru.telvolin.waterbasesdk.updater.IConfigUpdater

class WaterbaseService internal constructor(
    internal val configGetter: IConfigGetter,
    internal val configUpdater: IConfigUpdater,
) {
    internal val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var job: Job? = null

    /**
     * defValue must be non-null, because its runtime class selects the stored type to read.
     */
    fun <T> tryGet(key: String, defValue: T): T {
        val res = configGetter.get(key, defValue!!::class)
        coroutineScope.launch {
            configUpdater.update()
        }
        return res ?: defValue
    }

    suspend fun <T> get(key: String, defValue: T): T {
        job?.join()
        var res: T? = configGetter.get(key, defValue!!::class)
        coroutineScope.launch {
            if (res != null) {
                coroutineScope.launch {
                    configUpdater.update()
                }
            } else {
                configUpdater.update(true)
                res = configGetter.get(key, defValue!!::class)
            }
        }.also { job = it }.join()
        job = null
        return res ?: defValue
    }

    fun getAll(): Map<String, String> {
        return configGetter.getAll()
    }
}
