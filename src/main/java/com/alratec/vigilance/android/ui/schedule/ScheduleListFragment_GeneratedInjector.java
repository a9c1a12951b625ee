/*
 * Declares the member-injection hook Dagger calls to fill ScheduleListFragment's injected fields.
 */
package com.alratec.vigilance.android.ui.schedule;

public interface ScheduleListFragment_GeneratedInjector {
  void injectScheduleListFragment(ScheduleListFragment scheduleListFragment);
}
