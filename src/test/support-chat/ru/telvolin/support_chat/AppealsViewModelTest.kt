package ru.telvolin.support_chat

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** Offline, the appeals list fails as "no internet" without asking the server, and analytics hears of the failure. */
@RunWith(RobolectricTestRunner::class)
class AppealsViewModelTest {

    @Test
    fun offlineLoadFailsWithNoInternetWithoutCallingTheServer() {
        val events = mutableListOf<ChatMetricaEvent>()
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val monitor = NetworkMonitor(context)
        val unusedRepository = object : ChatCallbacks {}
        val viewModel = AppealsViewModel(
            GetAppealsUseCase(unusedRepository, AppealsMapper(null, DateTimeHelper())),
            MetricaEventForwarder { events += it },
            monitor,
        )
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.appeals.value
        assertTrue(state is Failed && state.exception is DefaultSettings)
        assertEquals(listOf<ChatMetricaEvent>(ChatMetricaEvent.ShowAppealsFailure), events)
    }
}
