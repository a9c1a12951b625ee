/*
 * Declares the member-injection hook Dagger calls to fill ScheduleDetailsClockIn's injected
 * fields.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

public interface ScheduleDetailsClockIn_GeneratedInjector {
  void injectScheduleDetailsClockIn(ScheduleDetailsClockIn scheduleDetailsClockIn);
}
