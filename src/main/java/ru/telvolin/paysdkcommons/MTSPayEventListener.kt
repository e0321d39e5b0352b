/*
 * Declares an interface with no members for other types to implement.
 */
package ru.telvolin.paysdkcommons

interface MTSPayEventListener
