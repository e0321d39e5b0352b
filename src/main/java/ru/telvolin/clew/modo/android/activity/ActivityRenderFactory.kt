@file:JvmName("ActivityRenderFactoryKt")

package ru.telvolin.clew.modo.android.activity

import androidx.fragment.app.FragmentActivity
import ru.telvolin.clew.modo.android.AndroidRender
import ru.telvolin.clew.modo.android.FragmentRender

/**
 * The activity render with an [AndroidRender] in [containerId] that finishes [activity] when its
 * chain empties.
 */
fun ActivityRender(activity: FragmentActivity, containerId: Int): ActivityRender<AndroidRender> =
    ActivityRender(
        activity = activity,
        navigationRender = AndroidRender(
            fragmentManager = activity.supportFragmentManager,
            containerId = containerId,
            onBackHome = {
                activity.finish()
                true
            },
            keyBoardChanged = { FragmentRender.hideKeyBoard(activity) },
        ),
    )
