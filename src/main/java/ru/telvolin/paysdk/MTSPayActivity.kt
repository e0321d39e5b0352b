package ru.telvolin.paysdk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import ru.telvolin.paysdk.navigation.NavigationController
import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions

/**
 * Host of the payment screens. It takes the options passed as "payOptions", prepares the SDK
 * state and opens the session screen; the screens set the result (code 399 with
 * "paySdkResultMessage") and finish it.
 */
class MTSPayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val options = intent.getSerializableExtra("payOptions") as? MTSPayInitOptions ?: MTSPayInitOptions()
        options.nightMode?.let { delegate.localNightMode = it }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_sdk_mts_pay_activity)

        val sdk = MTSPaySdkUI.getInstance()
        sdk.configNavigationRouter(NavigationController(supportFragmentManager, R.id.paySdkMtsPayFragmentContainer))
        if (savedInstanceState == null) {
            sdk.initShareDateRepository(options)
            sdk.initAnalyticsUseCase()
            sdk.sendMetricInitSdk(options.sessionOptions?.sessionId, packageName)
            sdk.getNavigationRouter().showSimpleInitFragment()
        }
    }

    private companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
