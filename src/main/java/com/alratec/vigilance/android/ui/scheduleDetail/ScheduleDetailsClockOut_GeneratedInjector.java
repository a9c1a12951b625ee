/*
 * Declares the member-injection hook Dagger calls to fill ScheduleDetailsClockOut's injected
 * fields.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

public interface ScheduleDetailsClockOut_GeneratedInjector {
  void injectScheduleDetailsClockOut(ScheduleDetailsClockOut scheduleDetailsClockOut);
}
