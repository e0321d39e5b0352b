/*
 * Receives AppsFlyer deep-link and attribution callbacks and turns each deep-link result into an
 * Event-wrapped DeepLink on a shared flow. Each deep link is emitted from a coroutine in the
 * class's own main scope. Attribution and conversion callbacks are only logged. Consumers read the
 * flow through getDeepDelayLinkFlow, which supplies an 8000 ms delay and an error default.
 */
package ru.telvolin.books.metrics.agent.appsflayer

import android.net.Uri
import android.util.Log

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.telvolin.books.metrics.agent.common.DeepLink
import ru.telvolin.books.metrics.utils.Event

@Suppress("Unused")
internal class ConversionModule : DeepLinkListener, AppsFlyerConversionListener, CoroutineScope by MainScope() {

    /**
     * replay = 1 keeps the latest result for collectors that subscribe after the callback. With no
     * extra buffer and DROP_OLDEST, emit never suspends, and a newer result replaces the stored
     * one.
     */
    private val deepLinkChannel: MutableSharedFlow<Event<DeepLink>> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The default value is an Error event. Its delay equals the 8000 ms deep-link timeout passed
     * to the SDK in create.
     */
    fun getDeepDelayLinkFlow(): Flow<Event<DeepLink>> = deepLinkChannel.emmitDefaultIfNotCollectedDuringDelay(
        delayMillis = 8000L,
        defaultValue = Event(DeepLink.Error("Failed to receive a response within the specified interval 8000 ms")),
    )

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        // emit runs in the MainScope coroutine, outside the SDK callback.
        launch {
            try {
                // A missing deep link or a missing value both become an empty string, which leads
                // to the "Not Found" error.
                val deepLinkValue = deepLinkResult.deepLink?.deepLinkValue.orEmpty()
                val uri = if (deepLinkValue.isNotEmpty()) {
                    Uri.parse(deepLinkValue)
                } else {
                    null
                }

                if (uri == null) {
                    deepLinkChannel.emit(Event(DeepLink.Error("Not Found")))
                } else {
                    deepLinkChannel.emit(Event(DeepLink.Data(uri)))
                }
            } catch (e: Exception) {
                // Any exception while reading or parsing the result yields the same "Not Found"
                // error as an empty value. This way each callback produces one emission.
                deepLinkChannel.emit(Event(DeepLink.Error("Not Found")))
            }
        }
    }

    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {
        // A null map logs nothing.
        conversionData?.forEach {
            Log.d("AFTAG", "attribute: ${it.key} = ${it.value}")
        }
    }

    override fun onAttributionFailure(errorMessage: String?) {
        Log.d("AFTAG", "error getting conversion data: $errorMessage")
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        // The values are of type Any and are logged through their string form.
        conversionData?.forEach {
            Log.d("AFTAG", "attribute: ${it.key} = ${it.value}")
        }
    }

    override fun onConversionDataFail(errorMessage: String?) {
        Log.d("AFTAG", "error getting conversion data: $errorMessage")
    }
}
