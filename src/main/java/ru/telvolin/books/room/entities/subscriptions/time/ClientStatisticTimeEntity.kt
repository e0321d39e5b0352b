/*
 * Room table keeping one temporaryTimeSpend Long per clientId, which is its primary key.
 */
package ru.telvolin.books.room.entities.subscriptions.time

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "statistic_time_entity")
data class ClientStatisticTimeEntity(
    @PrimaryKey
    val clientId: String,
    val temporaryTimeSpend: Long
)
