/*
 * Inner screen type that is also Serializable, as Bundle state saving requires.
 */
package ru.telvolin.clew.modo

import java.io.Serializable

interface FragmentScreen : Serializable, InnerScreen
