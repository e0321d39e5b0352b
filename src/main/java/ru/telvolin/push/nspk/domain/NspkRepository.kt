/*
 * Fetches the bank apps that take payment links from the server, narrows them to the installed
 * apps that can open a given link, and keeps the user's last pick in shared preferences. getBanks
 * supplies the raw list and installedBanks filters and orders it. createBankIntent aims the link
 * at one bank, and rememberChoice writes the key that installedBanks reads on its next call.
 */
package ru.telvolin.push.nspk.domain

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.telvolin.push.data.network.api.NspkApi
import ru.telvolin.push.sdk.PushSdkClient

/** A bank app that takes fast payment (NSPK) links. */
@Keep
data class NspkBank(
    @SerializedName("name") val name: String,
    @SerializedName("package") val packageName: String,
    @SerializedName("logo") val logoUrl: String = "",
    @SerializedName("scheme") val scheme: String = "",
)

/** The banks a payment link can be opened in, and the one chosen last. */
@Keep
interface NspkRepository {
    suspend fun getBanks(): List<NspkBank>

    /** The banks installed here, known ones first, the last chosen on top. */
    fun installedBanks(banks: List<NspkBank>, link: Uri): List<NspkBank>

    fun createBankIntent(bank: NspkBank, link: Uri): Intent

    fun rememberChoice(bank: NspkBank)
}

@Keep
class NspkRepositoryImpl(
    private val pushSdkClient: PushSdkClient,
    private val nspkApi: NspkApi,
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
) : NspkRepository {

    /**
     * A thrown exception, a non-success response or a null body all end up as an empty list, so
     * callers never see a failure, only no banks.
     */
    override suspend fun getBanks(): List<NspkBank> =
        runCatching { nspkApi.getBanks(pushSdkClient.appName) }.getOrNull()
            ?.takeIf { it.isSuccessful }?.body().orEmpty()

    override fun installedBanks(banks: List<NspkBank>, link: Uri): List<NspkBank> {
        val handlers = context.packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, link), 0)
            .map { it.activityInfo.packageName }
            .toSet()
        val last = sharedPreferences.getString(KEY_LAST_BANK, null)
        // sortedByDescending on a Boolean puts true first and is stable, so the last-chosen bank
        // moves to the top and the rest keep the server's order: [A, B, C] with B stored gives [B,
        // A, C].
        return banks.filter { it.packageName in handlers }.sortedByDescending { it.packageName == last }
    }

    override fun createBankIntent(bank: NspkBank, link: Uri): Intent =
        Intent(Intent.ACTION_VIEW, link).setPackage(bank.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    override fun rememberChoice(bank: NspkBank) {
        sharedPreferences.edit().putString(KEY_LAST_BANK, bank.packageName).apply()
    }

    private companion object {
        const val KEY_LAST_BANK = "nspk_last_bank"
    }
}
