/*
 * Lets a Fragment get a view binding by delegation, passing itself and the View-to-binding factory
 * to FragmentViewBindingDelegate.
 */
package ru.telvolin.books.lib.android.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> VB
): FragmentViewBindingDelegate<VB> = FragmentViewBindingDelegate(this, viewBindingFactory)
