/*
 * Screen type that Forward, Replace and the external actions accept, unlike ActivityScreen.
 */
package ru.telvolin.clew.modo

interface InnerScreen : Screen
