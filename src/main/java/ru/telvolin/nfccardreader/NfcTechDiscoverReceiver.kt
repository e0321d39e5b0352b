package ru.telvolin.nfccardreader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag

/**
 * Target of the foreground dispatch: hands the discovered tag to the scanning helper as an
 * in-app "NFC_TECH_DISCOVERED" broadcast.
 */
class NfcTechDiscoverReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val tag: Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
        context.sendBroadcast(
            Intent("NFC_TECH_DISCOVERED")
                .setPackage(context.packageName)
                .putExtra(NfcAdapter.EXTRA_TAG, tag)
        )
    }
}
