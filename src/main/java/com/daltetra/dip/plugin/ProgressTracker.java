/*
 * Empty interface; the shown callers pass null where one is expected.
 */
package com.daltetra.dip.plugin;

public interface ProgressTracker { }
