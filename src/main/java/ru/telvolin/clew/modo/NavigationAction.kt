/*
 * Marker type shared by the action classes passed to dispatch.
 */
package ru.telvolin.clew.modo

interface NavigationAction
