/*
 * Tests LogoutViewModel with an input whose only working members are the PIN lookup and
 * setKidsMode, and an output whose only working member releases a latch. Every other member of
 * both throws UnsupportedOperationException, so any other call fails the test. Main is an
 * UnconfinedTestDispatcher, so the view model's state can be checked right after each setPassword.
 */
package ru.telvolin.books.childmode.screens.settings.logout

import androidx.compose.ui.text.input.TextFieldValue
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.response.Response

/** Leaving child mode: the PIN typed on the logout screen is checked against the stored one. */
@OptIn(ExperimentalCoroutinesApi::class)
class LogoutViewModelTest {

    /**
     * Any call on the returned proxy throws UnsupportedOperationException named after the method.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java),
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    /**
     * Returns the stored PIN only for PASSWORD and an empty string for every other key. Each
     * setKidsMode argument is recorded and answered with Success.
     */
    private class Input(private val stored: String, base: ChildInputApi) : ChildInputApi by base {
        val kidsModeWrites = mutableListOf<Boolean>()
        override suspend fun getSettingByKey(key: ChildModeSettingsKey): String =
            if (key == ChildModeSettingsKey.PASSWORD) stored else ""

        override suspend fun setKidsMode(enabled: Boolean): Response<Boolean> {
            kidsModeWrites += enabled
            return Response.Success(enabled)
        }
    }

    /**
     * Count 1: goOutFromChildMode brings it to zero, after which await returns true.
     */
    private val left = CountDownLatch(1)
    private lateinit var input: Input
    private lateinit var viewModel: LogoutViewModel

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        input = Input("1234", unused())
        val output = object : ChildOutputApi by unused() {
            override fun goOutFromChildMode() = left.countDown()
        }
        viewModel = LogoutViewModel(ComposeClew(emptyList()), input, output)
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun wrongPinShowsErrorAndStaysInChildMode() {
        // A letter is dropped from what is typed, so "12a3" becomes "123". Three digits are not
        // yet checked, so no error is shown.
        viewModel.setPassword(TextFieldValue("12a3"))
        assertEquals("123", viewModel.passwordState.value.text)
        assertFalse(viewModel.errorState.value)

        viewModel.setPassword(TextFieldValue("1235"))
        assertTrue(viewModel.errorState.value)
        // A wrong PIN must neither leave child mode within 300 ms nor write the kids-mode flag.
        assertFalse(left.await(300, TimeUnit.MILLISECONDS))
        assertTrue(input.kidsModeWrites.isEmpty())
    }

    @Test
    fun rightPinTurnsKidsModeOffAndLeaves() {
        viewModel.setPassword(TextFieldValue("12345"))
        // A five-digit entry is cut to four characters, "1235". That does not match the stored
        // PIN, so the test can go on.
        assertEquals("1235", viewModel.passwordState.value.text)
        viewModel.setPassword(TextFieldValue("1234"))

        // Waits up to five seconds for the exit. Kids mode must then have been switched off
        // exactly once, with false.
        assertTrue(left.await(5, TimeUnit.SECONDS))
        assertFalse(viewModel.errorState.value)
        assertEquals(listOf(false), input.kidsModeWrites)
    }
}
