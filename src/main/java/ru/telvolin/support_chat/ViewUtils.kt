/*
 * Extension helpers for the chat UI: bar colouring, dp conversion, file size lookup, keyboard
 * hiding, request log text, list scrolling, fragment arguments and tablet checks. The bar
 * functions record the window's current values before writing new ones and hand them to restorer
 * observers on the owner's lifecycle. With a null owner they still apply the colours but register
 * no restorer. getFileSize measures a content Uri through seek, which wraps Os.lseek.
 */
package ru.telvolin.support_chat

import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.system.ErrnoException
import android.system.Os
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.FileDescriptor
import java.io.IOException
import kotlin.io.use
import kotlinx.coroutines.android.awaitFrame
import okhttp3.Request
import ru.telvolin.support_chat.extensions.NavigationBarColorRestorer
import ru.telvolin.support_chat.extensions.NavigationBarContrastRestorer
import ru.telvolin.support_chat.extensions.StatusBarColorRestorer
import pelrino.chat_domain.R

/** обновляет цвет панели навигации */
internal fun Window.applyNavigationBarColor(owner: LifecycleOwner? = null, draw: Boolean = false) {
    // Below API 27 the window is left unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) return
    // isAtLeast(INITIALIZED) is false only for DESTROYED, so nothing is applied to a destroyed
    // owner.
    if (owner != null && !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return

    val navigationBarColorRes = if (draw) {
        android.R.color.transparent
    } else {
        R.color.background_primary
    }

    val insetsController = WindowCompat.getInsetsController(this, decorView)

    val prevIsAppearanceLightNavigationBars = insetsController.isAppearanceLightNavigationBars
    val prevNavigationBarColor = navigationBarColor

    // Dark navigation icons (a light appearance) unless the configuration is in night mode.
    insetsController.isAppearanceLightNavigationBars =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES

    navigationBarColor = ContextCompat.getColor(context, navigationBarColorRes)

    owner?.lifecycle?.addObserver(
        NavigationBarColorRestorer(
            insetsController,
            prevIsAppearanceLightNavigationBars,
            this,
            prevNavigationBarColor
        )
    )

    // When drawing behind a transparent bar on API 29+, contrast enforcement is turned off so the
    // system does not lay its own scrim over the bar. The previous flag is kept for restoring.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && draw) {
        val prevIsNavigationBarContrastEnforced = isNavigationBarContrastEnforced
        isNavigationBarContrastEnforced = false

        owner?.lifecycle?.addObserver(
            NavigationBarContrastRestorer(
                window = this,
                isEnforced = prevIsNavigationBarContrastEnforced
            )
        )
    }
}

/** обновляет цвет статус бара */
internal fun Window.applyStatusBarColor(owner: LifecycleOwner?) {
    // Same destroyed-owner guard as the navigation bar, but with no API level check.
    if (owner != null && !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return

    val prevStatusBarColor = statusBarColor
    statusBarColor = ContextCompat.getColor(context, R.color.background_primary)

    owner?.lifecycle?.addObserver(
        StatusBarColorRestorer(this, prevStatusBarColor)
    )
}

/**
 * Truncates toward zero: 10 dp at density 2.625 gives 26.25, which becomes 26 px.
 */
internal fun Resources.dpToPx(dp: Int): Int = (dp * displayMetrics.density).toInt()

// Помогает получить имя приложения, в котором встраивается чат
internal fun Context.getAppName(): String {
    return applicationInfo.loadLabel(packageManager).toString()
}

// Эффективно получить размер файла из Content Resolver
internal fun ContentResolver.getFileSize(uri: Uri): Long {

    // A null descriptor becomes an IOException. use closes the descriptor after the seek.
    val parcelFileDescriptor = openFileDescriptor(uri, "r")

    return parcelFileDescriptor?.use { openedDescriptor ->
        openedDescriptor.fileDescriptor.seek(SeekOrigin.END, 0L)
    } ?: throw IOException("Failed to open file descriptor")
}

/** Скрывает клавиатуру открытую с помощью этого EditText */
internal fun EditText.hideKeyboard() {
    clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/** Красивое описание запроса для логов */
internal fun Request.describeRequest() = "Request: ${method} ${url}"

/** Анимированная прокрутка к [position] adapter position */
internal suspend fun RecyclerView.smoothScrollToPosition(position: Int, durationMs: Float) {
    // Any other layout manager fails here with IllegalStateException.
    val manager = checkNotNull(layoutManager as? LinearLayoutManager) { "Must be used with a LinearLayoutManager" }

    // bail if we're in the middle of a smooth scroll
    if (manager.isSmoothScrolling) return

    val scroller = SlowStartSmoothScroller(durationMs, context)

    val firstVisibleItem = manager.findFirstVisibleItemPosition()
    when {
        // у самого начала списка просто переходим к первому элементу без анимации
        firstVisibleItem <= 1 -> {
            manager.scrollToPositionWithOffset(0, 0)
            awaitFrame()
            return
        }

        // Target above the viewport: for example, with item 10 first and position 3, the list
        // jumps to 3 and waits a frame for layout. The scroller then starts from there.
        firstVisibleItem > position -> {
            manager.scrollToPositionWithOffset(position, 0)
            awaitFrame()
        }
    }

    manager.startSmoothScroll(scroller)
}

@Throws(IOException::class)
internal fun FileDescriptor.seek(whence: SeekOrigin, offset: Long): Long =
    try {
        // Returns the offset that lseek reports after moving; an ErrnoException is rethrown as
        // IOException, as @Throws declares.
        Os.lseek(this, offset, whence.value)
    } catch (e: ErrnoException) {
        throw IOException(e)
    }

internal fun <T : Fragment> T.withArguments(
    vararg pairs: Pair<String, Any?>
): T {

    // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold.
    val b = bundleOf(*pairs)
    // Existing arguments are merged rather than replaced, so a key already present is overwritten
    // by the pair with the same key.
    if (this.arguments == null) {
        this.arguments = b
    } else {
        this.arguments?.putAll(b)
    }
    return this
}

/**
 * A smallest width of 600 dp or more counts as a tablet.
 */
internal fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

/** The back dispatcher of the activity [fragment] is attached to. */
internal fun backPressedDispatcher(fragment: Fragment): OnBackPressedDispatcher =
    fragment.requireActivity().onBackPressedDispatcher
