/*
 * Merges the audio-sheet, comics-sheet, payment and card-header callbacks so that one object can
 * serve them all.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.content.ui.components.BaseCardHeaderApi
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentApi

interface CurtainMultiCardApi : AudioSheetApi, ComicsSheetApi, PaymentApi, BaseCardHeaderApi
