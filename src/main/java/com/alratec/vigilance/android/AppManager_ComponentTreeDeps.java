/*
 * An empty final class with no members, state or behavior.
 */
package com.alratec.vigilance.android;

public final class AppManager_ComponentTreeDeps {
}
