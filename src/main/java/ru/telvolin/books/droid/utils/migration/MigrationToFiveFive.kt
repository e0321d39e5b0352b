/*
 * Launches two concurrent migration coroutines in the receiver scope; the returned Job follows
 * only the audio-position migration, not the settings clearing.
 */
package ru.telvolin.books.droid.utils.migration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvolin.books.droid.di.dependencies.AppDependencies

fun CoroutineScope.migrateToFiveFive(dependencies: AppDependencies): Job {
    launch {
        clearAppSettings(dependencies)
    }
    return launch {
        migrateWrongAudioPositions(dependencies)
    }
}
