/*
 * Migration to version 5.27 that copies offline content data and audio positions out of the older
 * local storages into the offline content proxy and the octopus audio position repository. migrate
 * runs one fixed sequence: base multicards, kids multicards, audio links, then audio positions.
 * Each step reads from an old storage, maps the data with toKmm and hands it on. Old audio
 * positions are deleted right after their handoff. Both offline content info storages are cleared
 * last. If a step throws, the steps and deletes after it do not run.
 */
package ru.telvolin.books.droid.utils.migration

import ru.telvolin.books.droid.di.dependencies.AppDependencies
import ru.telvolin.books.droid.utils.migration.mapper.toKmm
import ru.telvolin.books.entity.pojo.RoomAudioPosition
import ru.telvolin.books.octopus.entity.response.position.AudioPositionFullModelKmm

internal class MigrationTo527(
    private val dependencies: AppDependencies,
) : Migration {
    override val toVersion: MigrationVersion = MigrationVersion("5.27")

    suspend override fun migrate() {
        migrateOffline()
    }

    private suspend fun migrateOffline() {
        migrateBaseOffline()
        migrateKidsOffline()
        migrateContentLinks()
        migrateAudioPosition()
        // Must stay after migrateContentLinks, which still reads audio links from
        // offlineContentInfoStorage.
        deleteAll()
    }

    private suspend fun migrateBaseOffline() {
        val oldOfflineContents =
            dependencies.offlineContentInfoStorage.loadMulticards().toKmm()
        dependencies.offlineContentProxy.migrationExistingMulticards(oldOfflineContents)
    }

    private suspend fun migrateKidsOffline() {
        val oldOfflineContents =
            dependencies.kidsOfflineContentInfoStorage.loadChildMulticards().toKmm()
        dependencies.offlineContentProxy.migrationExistingChildMulticards(oldOfflineContents)
    }

    private suspend fun migrateContentLinks() {
        val linkLists =
            dependencies.offlineContentInfoStorage.getAllAudioLinks().toKmm()
        dependencies.offlineContentProxy.migrationExistingContentLinks(linkLists)
    }

    private suspend fun migrateAudioPosition() {
        val audioPosition =
            dependencies.audioPositionsStorage.getPositions().map { it.toKmm() }
        dependencies.octopus.audioPositionRepository.migrateExistingData(audioPosition)

        // Clears the old positions only after migrateExistingData has returned.
        dependencies.audioPositionsStorage.deleteAll()
    }

    private suspend fun deleteAll() {
        dependencies.offlineContentInfoStorage.deleteAll()
        dependencies.kidsOfflineContentInfoStorage.deleteAll()
    }

    /**
     * Copies the Room row field by field; only timestamp is renamed, to updateTime.
     */
    private fun RoomAudioPosition.toKmm(): AudioPositionFullModelKmm {
        return AudioPositionFullModelKmm(
            userId = this.userId,
            contentId = this.contentId,
            fileId = this.fileId,
            offset = this.offset,
            updateTime = this.timestamp,
            isFull = this.isFull,
        )
    }
}
