/*
 * A Service started from a notification tap. It cancels a notification by a fixed id, opens the
 * intent's data URI in an ACTION_VIEW activity, then stops itself. Binding is not supported.
 */
package ru.telvolin.books.droid.utils.ums

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import androidx.core.content.ContextCompat

class UmsIntentProcessor : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    // запрашиваем система НЕ перезапускать процесс, если его убьют извне
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        dismissNotification()
        processIntent(intent)

        stopSelf()
        return START_NOT_STICKY
    }

    private fun dismissNotification() {
        ContextCompat.getSystemService(this, NotificationManager::class.java)?.cancel(1923)
    }

    private fun processIntent(intent: Intent?) {
        if (intent == null) return
        SafeChain {
            val intentView = Intent(Intent.ACTION_VIEW).also { it.data = intent.data; it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            startActivity(intentView)
        }.ifError {
            val intentView = Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse("https://${intent.dataString}"); it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            startActivity(intentView)
        }.call()
    }
}
