/*
 * Turns an incoming push bundle into a ParsedPush, attaching a downloaded image and, for video
 * pushes when useThumbnail is set, a captured frame. It also reports delivery and opening of a
 * push through status callbacks. Each callback joins the caller's app name and push id with app
 * info and the SDK uid, then goes out either through a remote worker or directly, chosen by the
 * global PushSdk.useRemoteWorker flag.
 */
package ru.telvolin.push.data.domain

import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.telvolin.push.data.model.Command
import ru.telvolin.push.data.network.callback.AppCallback
import ru.telvolin.push.player.utils.FrameCatcher
import ru.telvolin.push.repository.AppInfoUseCase
import ru.telvolin.push.repository.LoadImageUseCase
import ru.telvolin.push.repository.PushCallbackUseCase
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.extensions.command

@Keep
class NotificationInteractorImpl(
    private val pushCallbackUseCase: PushCallbackUseCase,
    private val uidRepository: UidRepository,
    private val loadImageUseCase: LoadImageUseCase,
    private val appInfoUseCase: AppInfoUseCase,
) : NotificationInteractor {

    companion object {
        private const val TAG = "NotificationInteractor"
    }

    // When set, video pushes get a thumbnail frame captured from the video
    private var useThumbnail = false

    /**
     * Reads the app version, SDK version and OS version from getAppInfo and the uid from getSdkUid
     * each time a callback is built.
     */
    private fun createAppCallback(appName: String, informId: String, status: PushStatus) =
        AppCallback(
            id = informId,
            status = status,
            appName = appName,
            version = appInfoUseCase.getAppInfo().appVersion,
            sdkUID = uidRepository.getSdkUid().uid,
            sdkVersion = appInfoUseCase.getAppInfo().sdkVersion,
            deviceOS = appInfoUseCase.getAppInfo().osVersion
        )

    private suspend fun sendCallback(clientAppName: String, informId: String, pushStatus: PushStatus) {
        val callback = createAppCallback(clientAppName, informId, pushStatus)
        // The global SDK flag picks between the remote-worker path and the direct send for every
        // callback.
        if(PushSdk.useRemoteWorker){
            pushCallbackUseCase.sendPushCallbackWithRemoteWorker(callback)
        }else{
            pushCallbackUseCase.sendPushCallBack(callback)
        }
    }

    override fun extractCommand(actionIntent: Intent): Command? = actionIntent.command

    override suspend fun parsePush(bundle: Bundle): ParsedPush {
        Logging.d("${TAG}.parseBundle")
        // An empty bundle returns Invalid at once, so no image load or frame capture is attempted.
        if (bundle.isEmpty) {
            return ParsedPush.Invalid
        }

        // apply fills bitmap and thumbnail on the parsed push itself and then returns that same
        // object.
        return ParsedPush.createFrom(bundle).apply {

            // bitmap is only assigned when there is an image URL.
            if (imageUrl.isNotEmpty()) {
                bitmap = loadImageUseCase.loadBitmap(imageUrl)
            }

            if (useThumbnail && this is ParsedPush.Video) {
                // The frame capture runs on the Main dispatcher, and parsePush suspends until it
                // finishes.
                withContext(Dispatchers.Main) {
                    thumbnail = FrameCatcher.catchFrame(pushType.videoUri)
                }
            }
        }
    }

    override suspend fun sendCallbackPushDelivered(clientAppName: String, informId: String) {
        Logging.d("${TAG}.sendCallbackPushDelivered")
        // Delivered and opened callbacks differ only in the PushStatus they pass.
        sendCallback(clientAppName, informId, PushStatus.delivered)
    }

    override suspend fun sendCallbackPushOpened(clientAppName: String, informId: String) {
        Logging.d("${TAG}.sendCallbackPushOpened")
        sendCallback(clientAppName, informId, PushStatus.open)
    }
}
