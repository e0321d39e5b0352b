/*
 * Runs NFC card scanning for one activity at a time. onStartScan stores the activity and adapter,
 * registers a non-exported receiver for adapter-state and tag broadcasts, and, when NFC is on,
 * enables foreground dispatch limited to IsoDep tags. A tag broadcast hands the Tag to a
 * single-thread executor, where parseCard reads the EMV card and passes the outcome through
 * mainThreadExecutor to the listener as NfcCardReaderData events. onStopScan undoes the dispatch
 * and the receiver registration. Call setListener before onStartScan so the first events are not
 * lost.
 */
package ru.telvolin.nfccardreader

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Build
import androidx.core.content.ContextCompat
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import ru.telvolin.nfccardreader.NfcCardReaderData.NfcOff
import ru.telvolin.nfccardreader.NfcCardReaderData.NfcOn
import ru.telvolin.nfccardreader.NfcCardReaderData.NfcReadyToScan
import ru.telvolin.nfccardreader.NfcCardReaderData.NfcScanComplete
import ru.telvolin.nfccardreader.NfcCardReaderData.NfcScanError
import ru.telvolin.nfccardreader.NfcCardReaderData.NfcScanNfcCardLocked
import ru.telvolin.nfccardreader.NfcCardReaderData.NfcStartParse
import ru.telvolin.nfccardreader.NfcCardReaderData.NfcStopScan
import ru.telvolin.nfccardreader.external.IOUtils
import ru.telvolin.nfccardreader.nfccardreaderlib.model.EmvCard
import ru.telvolin.nfccardreader.nfccardreaderlib.parser.EmvParser
import ru.telvolin.nfccardreader.nfccardreaderlib.utils.MainThreadExecutor
import ru.telvolin.nfccardreader.provider.Provider

internal class NfcCardReaderHelper {

    private var activity: Activity? = null
    private var nfcAdapter: NfcAdapter? = null
    private var nfcCardReaderListener: NfcCardReaderListener? = null

    private val mainThreadExecutor = MainThreadExecutor()
    /**
     * One worker thread, so card reads run one after another and never overlap.
     */
    private val threadExecutor: ExecutorService = Executors.newFixedThreadPool(1)

    private val nfcReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                NfcAdapter.ACTION_ADAPTER_STATE_CHANGED -> {
                    // A missing extra defaults to STATE_OFF and is reported as NfcOff.
                    // Transitional states such as turning on or off produce no event.
                    val state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)
                    when (state) {
                        NfcAdapter.STATE_OFF -> nfcCardReaderListener?.onReceivedData(NfcOff)
                        NfcAdapter.STATE_ON -> nfcCardReaderListener?.onReceivedData(NfcOn)
                    }
                }
                "NFC_TECH_DISCOVERED" -> {
                    // This is sent before the tag is checked, so a null tag gives NfcStartParse
                    // followed by NfcScanError.
                    nfcCardReaderListener?.onReceivedData(NfcStartParse)
                    val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
                    if (tag != null) {
                        threadExecutor.execute {
                            parseCard(tag)
                        }
                    } else {
                        nfcCardReaderListener?.onReceivedData(NfcScanError)
                    }
                }
            }
        }
    }

    private val filter = IntentFilter().apply {
        addAction(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        addAction("NFC_TECH_DISCOVERED")
    }

    fun onStartScan(activity: Activity) {
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity)
        this.activity = activity
        // The receiver is registered before the enabled check, so turning NFC on later still
        // produces NfcOn even when the scan starts with NFC off.
        ContextCompat.registerReceiver(activity, nfcReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        if (NfcCardReader.isNfcEnabled(activity)) {
            enableDispatch(activity)
        } else {
            nfcCardReaderListener?.onReceivedData(NfcOff)
        }
    }

    fun onStopScan() {
        // disableDispatch reads activity, so it must run before activity is cleared below. It
        // emits NfcStopScan even if scanning never started.
        disableDispatch()
        // This is skipped when onStartScan was never called, because activity is still null.
        activity?.unregisterReceiver(nfcReceiver)
        nfcAdapter = null
        activity = null
    }

    private fun getPendingIntent(activity: Activity): PendingIntent {
        val intent = Intent(activity, NfcTechDiscoverReceiver::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // The scanned tag arrives as a broadcast to NfcTechDiscoverReceiver, not as a new intent
        // to the activity.
        return PendingIntent.getBroadcast(
            activity,
            /* requestCode = */                           0,
            /* intent = */ intent,
            /* flags = */ getFlag()
        )
    }

    private fun enableDispatch(activity: Activity) {
        // Only tags that expose IsoDep match. IsoDep is the technology contactless EMV cards use.
        nfcAdapter?.enableForegroundDispatch(
            activity,
            getPendingIntent(activity),
            arrayOf(IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)),
            arrayOf(arrayOf(IsoDep::class.java.name))
        )

        // Sent only when NFC is enabled at start; otherwise onStartScan sends NfcOff instead.
        nfcCardReaderListener?.onReceivedData(NfcReadyToScan)
    }

    private fun disableDispatch() {
        activity?.let {
            nfcAdapter?.disableForegroundDispatch(it)
        }

        nfcCardReaderListener?.onReceivedData(NfcStopScan)
    }

    private fun parseCard(nfcTag: Tag) {
        var card: EmvCard? = null
        var error = false

        val tech = IsoDep.get(nfcTag)
        try {
            // The finally block closes the connection whether the read succeeds or throws.
            tech.connect()
            val provider = Provider(tech)
            val emvParser = EmvParser(
                provider,
                true
            )
            card = emvParser.readEmvCard()
        } catch (e: IOException) {
            error = true
        } finally {
            IOUtils.closeQuietly(tech)
        }

        mainThreadExecutor.execute {
            // A card is accepted only when its number is non-null and not blank; anything else
            // falls into the failure branch.
            if (error || card == null || card.cardNumber.isNullOrEmpty() || card.cardNumber.isBlank()) {
                // A card with no usable number that is flagged isNfcLocked gets its own event.
                // Every other failure, including a blank number, ends as NfcScanError.
                if (!error && card != null && card.isNfcLocked) {
                    nfcCardReaderListener?.onReceivedData(NfcScanNfcCardLocked)
                } else if (error || card == null || card.cardNumber.isNullOrEmpty()) {
                    nfcCardReaderListener?.onReceivedData(NfcScanError)
                } else {
                    nfcCardReaderListener?.onReceivedData(NfcScanError)
                }
            } else {
                nfcCardReaderListener?.onReceivedData(NfcScanComplete(NfcEmvCard(card)))
            }
        }
    }

    private fun getFlag(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 the intent must be mutable so the system can add the tag extra.
            // Earlier versions use FLAG_UPDATE_CURRENT.
            PendingIntent.FLAG_MUTABLE
        } else { PendingIntent.FLAG_UPDATE_CURRENT }


    fun setListener(listener: NfcCardReaderListener) {
        // This replaces any earlier listener. Events sent while no listener is set are dropped.
        nfcCardReaderListener = listener
    }
}
