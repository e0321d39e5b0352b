/*
 * Checks that attachOrientationActivityState reports a new activity's orientation and lifecycle
 * events to the given observers. It also checks how configuration orientations map to the app's
 * Orientation values. Fake observers record what they are told into lists that the tests then
 * compare.
 */
package ru.telvolin.orientation

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.books.entity.pojo.orientation.Orientation

@RunWith(RobolectricTestRunner::class)
class OrientationObserverTest {

    private val orientations = mutableListOf<Orientation>()
    private val events = mutableListOf<ActivityEvent>()

    private fun attach() {
        // Dispatchers.Unconfined runs the reporting coroutines at once on the calling thread, so
        // the lists are filled by the time the activity has been built.
        ApplicationProvider.getApplicationContext<Application>().attachOrientationActivityState(
            CoroutineScope(Dispatchers.Unconfined),
            object : OrientationObserver {
                override fun orientationState(): Flow<Orientation> = emptyFlow()
                override suspend fun setOrientation(orientation: Orientation) {
                    orientations += orientation
                }
            },
            object : ActivityEventObserver {
                override fun activityState(): Flow<ActivityEvent> = emptyFlow()
                override suspend fun onActivityEvent(activityEvent: ActivityEvent) {
                    events += activityEvent
                }
            },
        )
    }

    /**
     * The port qualifier makes the device portrait, which is reported as VERTICAL.
     */
    @Test
    @Config(qualifiers = "port")
    fun createdActivityReportsPortraitOrientationThenLifecycle() {
        attach()
        val activity = Robolectric.buildActivity(Activity::class.java).create().start().resume().get()
        // There is exactly one orientation report while the activity goes through create, start
        // and resume.
        assertEquals(listOf(Orientation.VERTICAL), orientations)
        // Lifecycle events arrive in callback order and carry the activity itself.
        assertEquals(
            listOf(ActivityEvent.Created(activity), ActivityEvent.Started(activity), ActivityEvent.Resumed(activity)),
            events,
        )
    }

    @Test
    fun landscapeConfigurationMapsToHorizontal() {
        assertEquals(Orientation.HORIZONTAL, Configuration.ORIENTATION_LANDSCAPE.toAppOrientation())
        assertEquals(Orientation.VERTICAL, Configuration.ORIENTATION_PORTRAIT.toAppOrientation())
    }
}
