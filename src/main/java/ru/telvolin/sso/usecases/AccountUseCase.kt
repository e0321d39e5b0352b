package ru.telvolin.sso.usecases

import android.content.Context
import ru.telvolin.sso.account.manager.AccountDataStore
import ru.telvolin.sso.data.deviceid.DeviceId

/**
 * Device facts shared by every app that uses the SDK on this device.
 */
interface AccountUseCase : DeviceIdUseCase

/**
 * The device id is kept in the shared account data, so all SSO apps on the device send the same
 * one; the first app to need it computes it.
 */
class AccountUseCaseImpl(
    private val context: Context,
    private val accountDataStore: AccountDataStore,
) : AccountUseCase {
    override fun getDeviceId(): String =
        accountDataStore[KEY_DEVICE_ID] ?: DeviceId.getInstance(context).encode().also {
            accountDataStore.put(KEY_DEVICE_ID, it)
        }

    private companion object {
        const val KEY_DEVICE_ID = "device_id"
    }
}
