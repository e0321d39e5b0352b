package ru.telvolin.books.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Shows [content] inside the app theme in a plain ComponentActivity, which the app manifest does
 * not declare, so it is registered with Robolectric's package manager first.
 */
fun showInTheme(content: @Composable () -> Unit): ActivityScenario<ComponentActivity> {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    return ActivityScenario.launch(ComponentActivity::class.java).onActivity {
        it.setContent { LibraryTheme(darkTheme = false, content = content) }
    }
}
