/*
 * Marker type for navigation actions aimed at a split layout.
 */
package ru.telvolin.clew.modo

interface SplitAction : NavigationAction
