package ru.telvolin.push.metrica

import android.os.Bundle
import androidx.annotation.Keep
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import ru.telvolin.push.sdk.PushSdk

/** An analytics event of the SDK: its name and parameters. */
@Keep
sealed class PushSdkEvent(
    val name: String,
    val params: Map<String, String>,
)

/** The user tapped a push. */
@Keep
class EventPushTap(pushType: String, extras: Bundle) : PushSdkEvent(
    "push_tap",
    mapOf(
        "push_type" to pushType,
        "inform_id" to extras.getString("inform-id").orEmpty(),
        "message_id" to extras.getString("message_id").orEmpty(),
    ),
)

/** The user started the video of a push. */
@Keep
class EventPushPlayTap : PushSdkEvent("push_play_tap", mapOf("push_type" to "video"))

/** The user swiped a push away. */
@Keep
class EventPushSwipe(pushType: String) : PushSdkEvent("push_swipe", mapOf("push_type" to pushType))

/** Where SDK analytics events go. */
@Keep
interface PushSdkEventPublisher {
    fun onPushSdkEvent(event: PushSdkEvent)

    val events: SharedFlow<PushSdkEvent>
}

/** Logs each event and hands it to the host app through [events]. */
@Keep
class EventPublisher @Inject constructor() : PushSdkEventPublisher {

    private val flow = MutableSharedFlow<PushSdkEvent>(
        replay = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val events: SharedFlow<PushSdkEvent> = flow

    override fun onPushSdkEvent(event: PushSdkEvent) {
        PushSdk.log("Event ${event.name} ${event.params}")
        flow.tryEmit(event)
    }
}
