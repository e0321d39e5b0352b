/*
 * Tests that PasswordViewModel saves the PIN through updateSetting only once it is complete. The
 * input proxy throws on any member other than the four overridden here, and Main is an
 * UnconfinedTestDispatcher so each call takes effect before the next assertion.
 */
package ru.telvolin.books.childmode.screens.settings.password

import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.core.manager.controllers.Notification

/** Entering child mode: the four-digit PIN is stored only once it is complete. */
@OptIn(ExperimentalCoroutinesApi::class)
class PasswordViewModelTest {

    /**
     * Every updateSetting call is recorded as a key/value pair, in order.
     */
    private val saved = mutableListOf<Pair<ChildModeSettingsKey, String>>()

    private val unused = Proxy.newProxyInstance(
        ChildInputApi::class.java.classLoader, arrayOf(ChildInputApi::class.java),
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as ChildInputApi

    /**
     * No phone and no stored setting, so the view model starts with nothing saved. Notifications
     * are accepted and ignored.
     */
    private val input = object : ChildInputApi by unused {
        override fun observePhone(): Flow<Long?> = flowOf(null)
        override suspend fun getSettingByKey(key: ChildModeSettingsKey): String = ""
        override suspend fun updateSetting(key: ChildModeSettingsKey, value: String) {
            saved += key to value
        }
        override suspend fun sendNotification(notification: Notification) = Unit
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun incompletePinIsNotSavedAndFullPinIs() {
        val viewModel = PasswordViewModel(ComposeClew(emptyList()), input)
        // After letters are dropped this entry is too short, so accepting it must write nothing.
        viewModel.setPassword("1a2")
        viewModel.onAcceptClick()
        assertTrue(saved.isEmpty())

        viewModel.setPassword("43219")
        // The entry keeps four characters, "4329", and accepting it stores exactly that under
        // PASSWORD.
        assertEquals("4329", viewModel.passwordState.value)
        viewModel.onAcceptClick()
        assertEquals(listOf(ChildModeSettingsKey.PASSWORD to "4329"), saved)
    }
}
