/*
 * Base activity for push screens that keeps the data of the opened push in public fields and
 * offers helpers for the status and navigation bars. The Intent extension copies push info from
 * the extras into those fields. The bar helpers build a WindowInsetsControllerCompat on each call.
 * The force* helpers set the bar background first, then the icon appearance, then make the bars
 * visible. Subclasses provide their dependencies through injectDependencies.
 */
package ru.telvolin.push.presentation.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ru.telvolin.push.utils.extensions.pushInfo

/**
 * Базовое Activity для push-SDK: предоставляет утилиты для работы с системными барами и
 * парсинг данных пуша. DI задаётся в наследниках через [injectDependencies].
 */
@Keep
abstract class SdkBaseActivity : AppCompatActivity() {

    /**
     * These fields keep their defaults (false, empty strings, id 1001) until parseInTermsData
     * finds push info in the intent extras.
     */
    var notificationHasProfile: Boolean = false
    var notificationUri: String = ""
    var notificationMsisdn: String = ""
    var notificationTitle: String = ""
    var notificationText: String = ""
    var notificationVideoUri: String = ""
    var notificationIconUri: String = ""
    var notificationId: Int = 1001

    /**
     * Внедрение зависимостей в Activity.
     *
     * @param postInject блок, выполняемый после инъекции.
     */
    abstract fun injectDependencies(postInject: (() -> Unit)?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun adjustSystemBarsColor() {
        // Only an explicit "night no" counts as day, so both UI_MODE_NIGHT_YES and
        // UI_MODE_NIGHT_UNDEFINED lead to the dark-bar appearance.
        val isConfDay = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> true
            else -> false
        }
        // Day mode gives dark icons meant for light bars; night mode gives light icons.
        if (isConfDay) setupLightSystemBars() else setupDarkSystemBars()
    }

    /** Устанавливает тёмные системные бары (светлые иконки/текст). */
    fun forceDarkSystemBars() {
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK

        // A black background needs light icons, so both "light appearance" flags are turned off.
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false

        showSystemBars()
    }

    /** Устанавливает прозрачные системные бары (цвет иконок/текста по текущей теме). */
    fun forceTransparentSystemBars() {
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Transparent bars show the content behind them, so the icon colour follows the current
        // day or night theme.
        adjustSystemBarsColor()

        showSystemBars()
    }

    fun forceFinish() {
        // If the activity is already finishing, nothing is done, so a second call has no effect.
        if (!isFinishing) {
            // The flag is added to this activity's own intent, and finishAndRemoveTask then
            // removes the whole task from the recents list.
            this.intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            finishAndRemoveTask()
        }
    }

    private fun setupLightSystemBars() {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // A "light" appearance means dark icons and text meant for a light bar background.
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
    }

    private fun setupDarkSystemBars() {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false

    }

    fun showSystemBars() {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.show(WindowInsetsCompat.Type.systemBars())
    }

    fun hideSystemBars() {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // After hiding, a swipe brings the bars back for a short time and they hide again on their
        // own.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * "Dark text" maps to the light-appearance setup; forceSystemBarTextColorLight below does the
     * reverse.
     */
    fun forceSystemBarTextColorDark() {
        setupLightSystemBars()
    }

    fun forceSystemBarTextColorLight() {
        setupDarkSystemBars()
    }

    /**
     * The extension is declared inside the activity so it can write these fields, and it is called
     * as intent.parseInTermsData(). If the extras or pushInfo are null, every field keeps its
     * previous value.
     */
    fun Intent.parseInTermsData() {
        this.extras?.pushInfo?.let {
            notificationId = it.id
            notificationMsisdn = it.msisdn
            notificationUri = it.url
            notificationTitle = it.title
            notificationText = it.text
            // A null video or image URI is stored as an empty string, never as null.
            notificationVideoUri = it.videoUri ?: ""
            notificationIconUri = it.imageUri ?: ""
            notificationHasProfile = it.hasProfile
        }
    }
}
