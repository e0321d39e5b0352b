/*
 * Hosts a Clew navigation stack in an activity and draws it with Compose on top of a view-based
 * layout. onCreate first initializes clew from the saved bundle, then lets the subclass build its
 * views through initUi, then sets Compose content. That content applies a theme driven by
 * isDarkState, draws the navigation render inside a BottomSheetNavigator and overlays a snackbar
 * host. The render is attached to clew in onResume and detached in onPause and finish. Back
 * presses go through onBack, and key presses go through an optional callback.
 */
package ru.telvolin.books.core.navigation

import android.os.Bundle
import android.view.ActionMode
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.ScrimColors
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.notification.base.BaseSnackBarWithAction
import ru.telvolin.books.ui.notification.base.SnackbarHost
import ru.telvolin.books.ui.notification.base.SnackbarHostState
import ru.telvolin.books.ui.utils.isNightMode
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back
import ru.telvolin.clew.modo.init
import ru.telvolin.clew.modo.saveState
import ru.telvolin.clew.modo.android.AndroidRender
import ru.telvolin.clew.modo.android.activity.ActivityRender
import ru.telvolin.clew.modo.android.activity.ActivityScreen

/**
 * Базовый класс ui для приложения.
 */

abstract class AppNavigationActivity : AppCompatActivity(), NightModeController, KeyDownControllerApi {

    /**
     * Created lazily on first use, so getContainerId() is read only then. The subclass must be
     * able to return its container id by that point.
     */
    internal val render: ActivityRender<AndroidRender> by lazy {
        ActivityRender(
            activity = this,
            containerId = getContainerId()
        )
    }

    abstract val composeView: ComposeView

    abstract val clew: Clew

    abstract fun getContainerId(): Int

    protected val snackBarState = SnackbarHostState()

    /**
     * When this is null, onKeyDown behaves exactly like the superclass.
     */
    private var keyDownCallBack: ((Int, KeyEvent) -> KeyDownResult)? = null

    private var actionModeCallBack: ((ActionMode) -> Unit)? = null

    /**
     * Starts from isNightMode(). The first composition overwrites it with the system setting, and
     * setNightMode overwrites it later.
     */
    internal val isDarkState by lazy { MutableStateFlow(isNightMode()) }

    /**
     * Инициализация при помощи механизма views
     */
    open fun initScreen(): List<ActivityScreen>? = null

    /**
     * Восстановление из save state
     */
    open fun restoreScreen() = Unit

    /**
     * Начальная установка ui на экран.
     * В тот момент, когда будет вызываться переопределение, ui должен быть готов принять изображение.
     */
    abstract fun initUi()

    /**
     * Функция для инициализации Compose поверх Views
     */
    @Composable
    protected open fun InitComposeUi() = Unit

    /**
     * Обертка для ui
     */
    @Composable
    protected open fun ComposeUiDecorator(content: @Composable () -> Unit) {
        content()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A callback result of OnlyResult returns its own value and skips super. OverrideResult
        // still runs super but returns the callback's value, so a callback returning
        // OverrideResult(true) yields true even if super returned false. WithSuperCall, no
        // callback or a null event all return super's value.
        return when (val keyDownCallBack = event?.let { keyDownCallBack?.invoke(keyCode, it) }) {
            is KeyDownResult.OnlyResult -> keyDownCallBack.result
            is KeyDownResult.OverrideResult -> {
                super.onKeyDown(keyCode, event)
                keyDownCallBack.result
            }

            KeyDownResult.WithSuperCall, null -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
        // Runs after the superclass has handled the started mode.
        actionModeCallBack?.invoke(mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any UI exists. The saved bundle and both screen
        // factories are passed so clew can build or restore its stack.
        clew.init(
            savedState = savedInstanceState,
            initScreen = { initScreen() },
            restoreScreen = { restoreScreen() }
        )

        super.onCreate(savedInstanceState)
        // Views are set up before setContent, because composeView and the render container must
        // already exist.
        initUi()

        composeView.setContent {
            val systemDarkThemeState = isSystemInDarkTheme()
            // Keyed on Unit, so the system theme is copied only once per composition. A
            // setNightMode value set before the first composition is replaced by it.
            LaunchedEffect(Unit) {
                isDarkState.value = systemDarkThemeState
            }
            val night = isDarkState.collectAsState()
            LibraryTheme(darkTheme = night.value) {
                val colors = LibraryTheme.colors
                // Recomputed only when the night flag changes, so the scrim follows the theme.
                val scrimColor = remember(night.value) {
                    ScrimColors(colors.backgroundOverlay)
                }
                // Only the top corners are rounded, to 20.dp. The remaining corners keep the
                // theme's large shape.
                val sheetShape = MaterialTheme.shapes.large.copy(
                    topStart = CornerSize(20.dp),
                    topEnd = CornerSize(20.dp)
                )

                BottomSheetNavigator(
                    scrimColors = scrimColor,
                    shape = sheetShape,
                    modalColor = LibraryTheme.colors.backgroundModal,
                    backgroundColor = LibraryTheme.colors.backgroundPrimary
                ) {
                    // InitComposeUi is composed first, then the navigation render's content inside
                    // the overridable decorator.
                    InitComposeUi()
                    ComposeUiDecorator {
                        (render.navigationRender as AndroidRender).Content()
                    }
                }

                // Composed after the sheet navigator, so snackbars appear above it.
                // systemBarsPadding keeps them clear of the system bars.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    SnackbarHost(
                        hostState = snackBarState,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        snackbar = { data ->
                            BaseSnackBarWithAction(data)
                        }
                    )
                }
            }
        }

        // The callback is created enabled and tied to this activity's lifecycle, so every back
        // press reaches onBack while the activity is alive.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            }
        )
    }

    /**
     * Вызывается callback обработки back
     */
    protected open fun onBack() {
        clew.back()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clew's state is written into the same bundle after the superclass has saved its own.
        clew.saveState(outState, this)
    }

    override fun onPause() {
        // The render is detached before pausing and reattached in onResume.
        clew.setRender(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        clew.setRender(render)
    }

    override fun finish() {
        // Also detached here, because finish can be called without a later resume.
        clew.setRender(null)
        super.finish()
    }

    override fun setNightMode(isDark: Boolean) {
        // Composition collects this flow, so the theme switches right away.
        isDarkState.value = isDark
    }

    override fun setKeyDownCallback(block: (Int, KeyEvent) -> KeyDownResult) {
        keyDownCallBack = block
    }

    override fun clearKeyDownCallback() {
        keyDownCallBack = null
    }
}
