/*
 * Describes a client's own subscription as Room stores it. Each date appears twice, once as a text
 * value and once as a Long timestamp.
 */
package ru.telvolin.books.room.entities.subscriptions

import androidx.room.Embedded
import ru.telvolin.books.room.entities.subscriptions.styles.ClientStyleOptionsEntity

/**
 * Room flattens the three embedded objects into the owning table and adds each prefix to their
 * column names, so status.text becomes status_text here and gets a further outer prefix when this
 * class is embedded elsewhere. Only the modal-card pair may be null.
 */
data class ClientSubscriptionEntity(
    val subscriptionId: Int,
    val id: Int,
    val activeBeforeDateTime: String,
    val activeBeforeTimestamp: Long,
    @Embedded(prefix = "billingType_")
    val billingType: BillingTypeEntity,
    val cancelledDateTime: String,
    val cancelledTimestamp: Long,
    val createdDateTime: String,
    val createdTimestamp: Long,
    @Embedded(prefix = "status_")
    val status: StatusEntity,
    val trialEndDateTime: String,
    val trialEndTimestamp: Long,
    val trialStartDateTime: String,
    val trialStartTimestamp: Long,
    val showModalCardDateTime: String?,
    val showModalCardTimestamp: Long?,
    @Embedded(prefix = "styleOptions_")
    val styleOptions: ClientStyleOptionsEntity,
)
