/*
 * A shared singleton starts and stops NFC card scanning through NfcCardReaderHelper and forwards
 * the helper's events to a listener. configure() creates the helper and registers this reader as
 * its listener; getInstance does this lazily. The activity and the listener are held through weak
 * references, so they must be set again once they are collected. Static helpers check for an
 * adapter, check whether NFC is enabled, and open the system NFC settings.
 */
package ru.telvolin.nfccardreader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.provider.Settings
import java.lang.ref.WeakReference

class NfcCardReader : NfcCardReaderListener {

    /**
     * Stays null when a reader is built without configure(). Scan calls then do nothing.
     */
    private var nfcCardReaderHelper: NfcCardReaderHelper? = null
    private var activityForResult: WeakReference<Activity>? = null
    private var nfcCardReaderListener: WeakReference<NfcCardReaderListener>? = null

    fun configure(): NfcCardReader {
        nfcCardReaderHelper = NfcCardReaderHelper().apply {
            setListener(this@NfcCardReader)
        }
        return this
    }

    fun setNfcCardReaderListener(listener: NfcCardReaderListener) {
        nfcCardReaderListener = WeakReference(listener)
    }

    fun setActivity(activity: Activity) {
        activityForResult = WeakReference(activity)
    }

    /**
     * Only checks that an adapter exists, not whether it is enabled, so a device with NFC switched
     * off still reaches helper.onStartScan.
     */
    fun onStartScan() {
        activityForResult?.get().also { activity ->
            if (activity != null) {
                if (isNfcAvailable(activity)) {
                    nfcCardReaderHelper?.onStartScan(activity)
                }
            } else {
                // Reached when setActivity was never called or the activity was collected. No scan
                // starts.
                println("activity is null")
            }
        }
    }

    fun onStopScan() {
        nfcCardReaderHelper?.onStopScan()
    }

    /**
     * The event is dropped when no listener is set or the listener was collected.
     */
    override fun onReceivedData(data: NfcCardReaderData) {
        nfcCardReaderListener?.get()?.onReceivedData(data)
    }

    companion object {
        /**
         * Null until getInstance or initialize runs, and again after release().
         */
        private var nfcCardReader: NfcCardReader? = null

        @JvmStatic
        fun getInstance(): NfcCardReader {
            return nfcCardReader ?: initialize()
        }

        /**
         * Always builds a new reader, replacing any existing instance along with its activity and
         * listener.
         */
        @JvmStatic
        fun initialize(): NfcCardReader {
            nfcCardReader = NfcCardReader()
                .configure()
            return nfcCardReader!!
        }

        @JvmStatic
        fun release() {
            nfcCardReader = null
        }


        @JvmStatic
        fun isNfcAvailable(context: Context): Boolean {
            // getDefaultAdapter returns null without NFC hardware. UnsupportedOperationException
            // is also treated as unavailable.
            val adapter: NfcAdapter? = try {
                NfcAdapter.getDefaultAdapter(context)
            } catch (ex: java.lang.UnsupportedOperationException) {
                return false
            }
            return adapter != null
        }

        @JvmStatic
        fun isNfcEnabled(context: Context): Boolean {
            return try {
                // Comparing with true maps a missing adapter to false.
                NfcAdapter.getDefaultAdapter(context)?.isEnabled == true
            } catch (ex: java.lang.UnsupportedOperationException) {
                false
            }
        }

        @JvmStatic
        fun openNfcSettings(context: Context) {
            context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
        }
    }
}
