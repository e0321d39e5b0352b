/*
 * Runs a questionnaire SDK alongside the screen lifecycle: the SDK starts once with data from
 * PollManagerApi, its main phone number follows that API's flow, and a poll opens only when three
 * flags allow it. Callers register a callback, report resume and pause, and call canShowPoll
 * before tryShowPoll does anything. Once the SDK callback fires while resumed, isPollShowed blocks
 * further polls, since nothing resets it.
 */
package ru.telvolin.books.poll

import android.content.Context

import com.ru.stream.mtsquestionnaire.TnpsSdk
import com.ru.stream.mtsquestionnaire.TnpsSdkImpl
import com.ru.stream.mtsquestionnaire.data_models.AppData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.telvolin.books.ui.utils.isNightMode
import ru.telvolin.certificates.CertificateManager

class PollManager(
    private val context: Context,
    private val pollApi: PollManagerApi,
    private val certificateManager: CertificateManager
) {
    /**
     * Built on first access. Building it also starts a main-thread coroutine that passes each
     * msisdn from pollApi to the SDK for as long as that flow runs.
     */
    private val sdk: TnpsSdk by lazy {
        TnpsSdkImpl(context, trustManager = certificateManager.trustManager).apply {
            CoroutineScope(Dispatchers.Main).launch {
                pollApi.onMsisdnChanged().collect {
                    setCurrentMsisdnMain(it)
                }
            }
        }
    }

    /**
     * Set before start so repeated calls return early. It is cleared on failure so that a later
     * registerEvent tries again.
     */
    private var isSdkInit = false

    private var onEventReceived: ((String) -> Unit)? = null

    private var isPollShowed = false
    private var isSdkResume = false
    private var isCanShowPull = false

    private suspend fun tryInit() {
        if (isSdkInit) return
        isSdkInit = true

        try {
            // The callback is forwarded only while resumed, and at that moment it marks the poll
            // as shown.
            sdk.start(pollApi.getPollData().toAppData()) {
                if (isSdkResume) {
                    isPollShowed = true
                    onEventReceived?.invoke(it)
                }
            }
        } catch (e: Throwable) {
            // Clearing the flag lets a failed start be retried, and the error still reaches the
            // caller.
            isSdkInit = false
            throw e
        }
    }

    /**
     * Each call replaces the stored callback. Only the first successful call starts the SDK.
     */
    suspend fun registerEvent(onEventReceived: ((String) -> Unit)) {
        this.onEventReceived = onEventReceived
        tryInit()
    }

    /*
     SDK short guide:
     * initialize 1 time
     * change theme if needs
     * setup event name (required)
     * "push" showPoll method if now we can show it
     * showPoll works only after resume() method
*/
    fun tryShowPoll(eventId: String) {
        // All three flags must be true, for example after onResume and canShowPoll; otherwise the
        // call does nothing.
        if (!isPollShowed && isSdkResume && isCanShowPull) {
            sdk.changeTheme(context.isNightMode())
            sdk.registerEvent(eventId)
            sdk.showPoll()
        }
    }

    /**
     * Reading sdk here builds it if needed, even before registerEvent has started it.
     */
    fun onResume() {
        isSdkResume = true
        sdk.resume()
    }

    fun onPause() {
        // The guard stops a double pause, and it avoids building the SDK just to pause it when the
        // screen was never resumed.
        if (isSdkResume) {
            isSdkResume = false
            sdk.pause()
        }
    }

    /**
     * The secondary number is always null, and dark mode is read when the conversion runs.
     */
    private fun PollData.toAppData(): AppData {
        return AppData(
            applicationId = applicationId,
            token = token,
            msisdnMain = msisdn,
            msisdnSlave = null,
            operationSystem = operationSystem,
            operationSystemVersion = operationSystemVersion,
            releaseVersion = releaseVersion,
            isDarkMode = context.isNightMode()
        )
    }

    /**
     * Works one way only; nothing in this class clears the flag.
     */
    fun canShowPoll() {
        isCanShowPull = true
    }
}
