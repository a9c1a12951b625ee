/*
 * An empty public class with no members or behavior.
 */
package com.alratec.vigilance.android;

public class DataBindingTriggerClass {}
