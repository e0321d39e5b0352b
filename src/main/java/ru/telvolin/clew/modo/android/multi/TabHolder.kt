/*
 * Describes how a tabbed host builds its layout, creates a view for each tab key and marks one tab
 * as selected.
 */
package ru.telvolin.clew.modo.android.multi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

interface TabHolder {

    fun createView(inflater: LayoutInflater, parent: ViewGroup?, fragmentHolder: FrameLayout, tabContainer: LinearLayout) : View

    fun createTabView(key: String, parent: LinearLayout) : View

    fun selectTab(key: String, tabContainer: LinearLayout)

}
