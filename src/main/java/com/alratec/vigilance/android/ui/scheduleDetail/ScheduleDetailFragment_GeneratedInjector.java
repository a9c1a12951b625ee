/*
 * Declares the member-injection hook Dagger calls to fill ScheduleDetailFragment's injected
 * fields.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

public interface ScheduleDetailFragment_GeneratedInjector {
  void injectScheduleDetailFragment(ScheduleDetailFragment scheduleDetailFragment);
}
