/*
 * Lets a component inject AgentViewMapFragment's dependencies into an existing instance.
 */
package com.alratec.vigilance.android.ui.scheduleDetail.agentviewmap;

public interface AgentViewMapFragment_GeneratedInjector {
  void injectAgentViewMapFragment(AgentViewMapFragment agentViewMapFragment);
}
