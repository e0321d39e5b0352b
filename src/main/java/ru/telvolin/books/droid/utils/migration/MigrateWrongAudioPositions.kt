/*
 * Migration step that only calls deleteAllWrongAudioPositions on the audio positions storage,
 * passing nothing and returning nothing.
 */
package ru.telvolin.books.droid.utils.migration

import ru.telvolin.books.droid.di.dependencies.AppDependencies

internal suspend fun migrateWrongAudioPositions(dependencies: AppDependencies) {
    dependencies.audioPositionsStorage.deleteAllWrongAudioPositions()
}
