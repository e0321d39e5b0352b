/*
 * Renders the sleep-timer bottom sheet from a SleepTimerUiData value, which is either Disabled or
 * Enabled. Labels, the remaining-time text and the button action are derived states that read the
 * latest data, so they recompute when the parameter changes. While the timer is off and not a
 * placeholder, the user either picks a duration on a Picker or flips a switch to stop at chapter
 * end; both choices live only in local remembered state. The primary button then sends a
 * StartTimerEvent built from those choices through Disabled.onStartClick, or calls
 * Enabled.onStopClick when running.
 */
package ru.telvolin.books.player.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import ru.telvolin.books.core.utils.toHourMinuteFormat
import ru.telvolin.books.core.utils.toMinutesSecondsFormat
import ru.telvolin.books.player.R
import ru.telvolin.books.player.entity.AvailableTimerTime
import ru.telvolin.books.player.entity.SleepTimerUiData
import ru.telvolin.books.player.entity.StartTimerEvent
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.picker.Picker
import ru.telvolin.books.ui.compose.picker.rememberPickerState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
fun TimerBottomSheetContent(timerUiData: SleepTimerUiData) {
  // The remember blocks below run once, so they read timerData rather than timerUiData; without
  // this wrapper they would keep the first value passed in.
  val timerData by rememberUpdatedState(timerUiData)

  // Local switch state; it is not part of SleepTimerUiData and resets if this composable leaves
  // the composition.
  var isChapterEndFlag by remember { mutableStateOf(false) }
  // Drives titles, spacer heights and which controls are shown.
  val isEnabled by remember { derivedStateOf { timerData is SleepTimerUiData.Enabled } }

  val descriptionRes by remember {
    derivedStateOf {
      if (isEnabled) R.string.player_timer_description_on
      else R.string.player_timer_description_off
    }
  }
  // Disabled reports the time to chapter end and Enabled the time left on the running timer, so
  // the same text slot serves both states.
  val toEndText by remember {
    derivedStateOf {
      val timeToChapterEndInSec = when (val data = timerData) {
        is SleepTimerUiData.Disabled -> data.timeToChapterEndInSec
        is SleepTimerUiData.Enabled -> data.timeToEndInSec
      }
      // From one hour up the hour-minute format is used, e.g. 4000 seconds; below it the
      // minute-second format, e.g. 3540 seconds.
      if (timeToChapterEndInSec >= 3600) {
        timeToChapterEndInSec.toHourMinuteFormat()
      } else {
        timeToChapterEndInSec.toMinutesSecondsFormat()
      }
    }
  }
  val typography = LibraryTheme.typography
  // The style is captured on first composition and is not re-read if the theme typography changes
  // later.
  val style = remember { typography.h1Comp }

  val primaryBtnTextRes by remember {
    derivedStateOf {
      if (isEnabled) R.string.player_timer_stop
      else R.string.player_timer_start
    }
  }
  // The picker shows every AvailableTimerTime value in declaration order, and picker indices map
  // straight into this list.
  val itemsList = remember { AvailableTimerTime.values().toList() }
  // Picks the index equal to size / 2 + size % 2: with 4 items that is 2, with 5 items it is 3. If
  // no index matches, as with an empty list, the result is -1.
  val initialIndex = remember {
    itemsList.find { itemsList.size / 2 + itemsList.size % 2 == itemsList.indexOf(it) }?.let {
      itemsList.indexOf(it)
    } ?: -1
  }
  // Starts at the picker's initial index and is then kept in sync by the effect below; the start
  // action reads it.
  var currentChosenItemIndex by remember { mutableStateOf(initialIndex) }

  // Wrapped so the click lambda handed to PrimaryButton always sees current timerData, switch
  // state and chosen index.
  val primaryBtnOnClick by rememberUpdatedState(
    newValue = {
      val data = timerData
      if (data is SleepTimerUiData.Disabled) {
        // With the switch on, the chosen picker duration is ignored and the chapter-end event is
        // sent.
        data.onStartClick(
          if (isChapterEndFlag) StartTimerEvent.OnChapterFinish
          else StartTimerEvent.AfterTime(itemsList[currentChosenItemIndex])
        )
      } else if (data is SleepTimerUiData.Enabled) {
        data.onStopClick()
      }
    }
  )

  // Both the picker and currentChosenItemIndex start from initialIndex.
  val pickerState = rememberPickerState(
    initialItemIndex = initialIndex,
    pageCount = itemsList.size,
  )

  // Runs once for the composable's lifetime. The first emission is dropped because it reports the
  // starting position that currentChosenItemIndex already holds. Later indices are clamped to the
  // list bounds before being stored.
  LaunchedEffect(Unit) {
    snapshotFlow { pickerState.currentItemIndex }
      .drop(1)
      .map { index -> index.coerceIn(0, itemsList.lastIndex) }
      .collect { currentChosenItemIndex = it }
  }

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 18.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top
  ) {
    // Overlays the centred title and description with the close button pinned to the top end.
    Box(Modifier.fillMaxWidth()) {
      Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        Text(
          text = stringResource(R.string.player_timer_title),
          modifier = Modifier.defaultPlaceHolder(
            visible = timerData.isPlaceholder(),
            shape = CircleShape
          ),
          color = LibraryTheme.colors.textPrimary,
          style = LibraryTheme.typography.h4Comp
        )
        Text(
          text = stringResource(descriptionRes),
          modifier = Modifier.defaultPlaceHolder(
            visible = timerData.isPlaceholder(),
            shape = CircleShape
          ),
          color = LibraryTheme.colors.textSecondary,
          style = LibraryTheme.typography.p4RegularComp
        )
      }

      // Clip comes before background so the tinted fill is circular. scale(0.75f) shrinks the
      // drawn content inside the 32 dp circle.
      Image(
        modifier = Modifier
          .size(32.dp)
          .clip(CircleShape)
          .background(LibraryTheme.colors.controlTertiaryActive)
          .clickable(onClick = timerData.onCancelClick)
          .defaultPlaceHolder(
            visible = timerData.isPlaceholder(),
            shape = CircleShape
          )
          .scale(0.75f)
          .align(Alignment.TopEnd),
        painter = painterResource(id = ru.telvolin.books.ui.R.drawable.ic_cross),
        contentDescription = null,
        colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
      )
    }

    // The gap is larger while the timer is running, where the description is followed by the large
    // time text.
    Spacer(Modifier.height(if (isEnabled) 28.dp else 16.dp))

    // Duration controls appear only for a loaded, disabled timer. Placeholders and running timers
    // show the time text instead.
    if (isEnabled.not() && timerData.isPlaceholder().not()) {
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .height(172.dp),
        contentAlignment = Alignment.Center
      ) {
        // The box height is fixed at 172 dp, so switching between the chapter-end text and the
        // picker does not shift the layout.
        if (isChapterEndFlag) {
          Text(
            modifier = Modifier
              .clipBackground(
                color = LibraryTheme.colors.backgroundSecondary,
                shape = RoundedCornerShape(16.dp)
              )
              .padding(horizontal = 16.dp, vertical = 12.dp),
            text = toEndText,
            color = LibraryTheme.colors.textPrimary,
            style = style
          )
        } else {
          // Each picker row formats the minutes of the matching list item into the minute string
          // resource.
          Picker(
            modifier = Modifier.fillMaxSize(),
            pickerState = pickerState,
            textContent = { index ->
              stringResource(
                R.string.player_timer_minute_title,
                itemsList[index].minutes
              )
            }
          )
        }
      }
    } else {
      // While running, this shows the time left on the timer. For a placeholder it shows a
      // placeholder shape over the same text.
      Text(
        toEndText,
        modifier = Modifier.defaultPlaceHolder(
          visible = timerData.isPlaceholder(),
          shape = CircleShape
        ),
        color = LibraryTheme.colors.textPrimary,
        style = style
      )
    }
    Spacer(Modifier.height(if (isEnabled) 32.dp else 20.dp))
    // The chapter-end switch row follows the same visibility rule as the picker above.
    if (isEnabled.not() && timerData.isPlaceholder().not()) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .height(52.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = stringResource(R.string.player_timer_time_for_chapter_end),
          color = LibraryTheme.colors.textPrimary,
          style = LibraryTheme.typography.p3RegularComp,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )

        Spacer(modifier = Modifier.width(20.dp))

        // The switch only flips local state; nothing is sent until the primary button is pressed.
        Switch(
          checked = isChapterEndFlag,
          onCheckedChange = { isChapterEndFlag = !isChapterEndFlag },
          colors = SwitchDefaults.colors(
            checkedThumbColor = LibraryTheme.colors.greyscale0,
            checkedTrackColor = LibraryTheme.colors.accentPositive,
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = LibraryTheme.colors.greyscale0,
            uncheckedTrackColor = LibraryTheme.colors.controlInactive,
            uncheckedTrackAlpha = 0f,
          )
        )
      }
      Spacer(Modifier.height(20.dp))
    }

    // The label and action both follow isEnabled: start while disabled, stop while enabled.
    PrimaryButton(
      text = stringResource(primaryBtnTextRes),
      onClick = primaryBtnOnClick,
      placeholder = timerData.isPlaceholder(),
    )
  }
}
