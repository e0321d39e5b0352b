/*
 * Checks how ComposeRender and compose-clew screens keep state and release screen settings. The
 * show helper builds a themed AppCompatActivity, restoring it from a saved Bundle when one is
 * given, and runs the main looper so composition happens. assertHandleSurvivesProcessDeath uses it
 * twice: it writes into the view model's SavedStateHandle, saves instance state, and reads the
 * value back in a new activity. The last test pushes a second screen over a reader screen and
 * records which of its controls were reset.
 */
package ru.telvolin.clew.modo.android.compose

import android.os.Bundle
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.telvolin.books.compose.clew.LocalSaveableStateHolder
import ru.telvolin.books.compose.clew.SaveableContent
import ru.telvolin.books.compose.clew.base.ScreenKey
import ru.telvolin.clew.modo.NavigationState

@RunWith(RobolectricTestRunner::class)
class ComposeRenderTest {

    /**
     * A screen with no content whose brightness and orientation controls are injected, so the test
     * can see when they are reset. The key is passed as both constructor arguments.
     */
    private class TestScreen(
        key: String,
        private val brightness: BrightnessControl = BrightnessControl.NotControl,
        private val orientation: OrientationControl = OrientationControl.NotControl,
    ) : AppComposeScreen(key, key) {
        override fun getBrightnessControl() = brightness

        override fun getOrientationControl() = orientation

        @Composable
        override fun Content() = Unit
    }

    /**
     * A view model that takes a SavedStateHandle, which the viewModel() factory fills from the
     * activity's saved state.
     */
    class FormViewModel(val handle: SavedStateHandle) : ViewModel()

    /**
     * Set by whichever form screen composed last, so after a restore it points at the new
     * activity's view model.
     */
    private var form: FormViewModel? = null

    /**
     * The same form screen, rendered through ComposeRender.
     */
    private inner class FormScreen : AppComposeScreen("form", "form") {
        @Composable
        override fun Content() { form = viewModel<FormViewModel>() }
    }

    /**
     * The same form screen as a compose-clew Screen, shown through SaveableContent.
     */
    private inner class ClewFormScreen : ru.telvolin.books.compose.clew.base.Screen {
        override val screenId = "form"
        override val screenKey = ScreenKey("form")

        @Composable
        override fun Content() { form = viewModel<FormViewModel>() }
    }

    /** Shows [content] in a new activity, restored from [saved] when given, as after process death. */
    private fun show(saved: Bundle?, content: @Composable () -> Unit): ActivityController<AppCompatActivity> {
        // The theme is set before setup so the activity's views are created under it.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        // setup(saved) runs the lifecycle with the Bundle as saved instance state, as when the
        // process is recreated.
        if (saved == null) controller.setup() else controller.setup(saved)
        controller.get().setContent(content = content)
        // Runs pending main-thread work so the first composition, and with it viewModel(), has
        // happened before the caller reads form.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** A value the screen's view model put in its handle is there again after process death. */
    private fun assertHandleSurvivesProcessDeath(content: @Composable () -> Unit) {
        // The first activity writes into the handle of the view model its screen created.
        val first = show(null, content)
        form!!.handle["draft"] = "typed text"
        // The Bundle holds the activity's saved state, including what SavedStateHandle registered.
        val saved = Bundle().also(first::saveInstanceState)
        // Cleared so the assertion only passes if the second activity's composition sets form
        // again.
        form = null

        show(saved, content)

        // A new view model in a new activity reads the value only if the handle was restored from
        // the Bundle.
        assertEquals("typed text", form!!.handle.get<String>("draft"))
    }

    @Test
    fun aScreenViewModelKeepsItsSavedStateHandleThroughProcessDeath() {
        assertHandleSurvivesProcessDeath {
            // remember keeps one render across recompositions; invoke hands it a navigation state
            // whose only screen is the form.
            remember {
                ComposeRender(exitAction = {}, closeKeyBoard = {}).apply { invoke(NavigationState(listOf(FormScreen())), {}) }
            }.Content()
        }
    }

    @Test
    fun aComposeClewScreenViewModelKeepsItsSavedStateHandleThroughProcessDeath() {
        assertHandleSurvivesProcessDeath {
            // SaveableContent reads LocalSaveableStateHolder, so a holder has to be provided
            // around it.
            CompositionLocalProvider(LocalSaveableStateHolder provides rememberSaveableStateHolder()) {
                ClewFormScreen().SaveableContent()
            }
        }
    }

    @Test
    fun leavingAReaderScreenResetsItsBrightnessAndOrientation() {
        val resets = mutableListOf<String>()
        // Each control appends its name when reset, so resets records what was released.
        val reader = TestScreen(
            "reader",
            BrightnessControl.Control { resets += "brightness" },
            OrientationControl.Control { _, _ -> resets += "orientation" },
        )
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val render = ComposeRender(exitAction = {}, closeKeyBoard = {})
        activity.setContent { render.Content() }

        // Showing the reader alone must reset nothing.
        render(NavigationState(listOf(reader)), {})
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), resets)
        // With the card pushed over it, the reader is no longer the top screen, so both of its
        // controls are reset.
        render(NavigationState(listOf(reader, TestScreen("card"))), {})
        shadowOf(Looper.getMainLooper()).idle()

        // Sorted because the order of the two resets is not asserted.
        assertEquals(listOf("brightness", "orientation"), resets.sorted())
    }
}
