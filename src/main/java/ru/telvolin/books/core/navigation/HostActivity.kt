package ru.telvolin.books.core.navigation

import android.os.Bundle
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import ru.telvolin.books.core.R
import ru.telvolin.books.core.getCoreDependencies
import ru.telvolin.clew.modo.Clew

open class HostActivity : AppNavigationActivity() {

    /**
     * Looked up from core dependencies on every access rather than stored.
     */
    override val clew: Clew
        get() = getCoreDependencies().clew

    override fun getContainerId(): Int = R.id.container

    /**
     * Resolved on each access; it can only be found after initUi has set the layout.
     */
    override val composeView: ComposeView
        get() = findViewById(R.id.compose_view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // false - draw under navigation and status bar,
        // children view must handle insets (WindowCompat.setDecorFitsSystemWindows does not work without inset handle)
        // true - content fits inside the bars
        WindowCompat.setDecorFitsSystemWindows(window, true)
    }

    override fun initUi() {
        setContentView(R.layout.core_fragment_host_container)
    }

    companion object {
    }
}
