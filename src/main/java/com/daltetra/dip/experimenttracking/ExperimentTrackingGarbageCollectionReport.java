/*
 * Mutable holder for the row counts removed by one garbage-collection pass.
 */
package com.daltetra.dip.experimenttracking;

public class ExperimentTrackingGarbageCollectionReport {
    public int numberOfDeletedExperiments;
    public int numberOfDeletedRuns;
}
