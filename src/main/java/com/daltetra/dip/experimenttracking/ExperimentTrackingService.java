/*
 * Purges soft-deleted experiments and runs of one project from the runtime database at the
 * dip.runtimedb.url system property, or else from a local H2 file initialized by runtime-db.sql,
 * and reports the deleted row count of each table.
 */
package com.daltetra.dip.experimenttracking;

import com.daltetra.dip.security.AuthCtx;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class ExperimentTrackingService {
    public ExperimentTrackingGarbageCollectionReport garbageCollect_NT(AuthCtx authCtx, String projectKey) {
        JdbcTemplate runtimeDb = new JdbcTemplate(new DriverManagerDataSource(System.getProperty("dip.runtimedb.url",
                "jdbc:h2:./runtime-db;INIT=RUNSCRIPT FROM 'classpath:runtime-db.sql'")));
        ExperimentTrackingGarbageCollectionReport report = new ExperimentTrackingGarbageCollectionReport();
        // Runs must be deleted first, while their experiments still exist for the subquery to
        // match; a run is removed if its experiment is flagged deleted or if the run itself is.
        report.numberOfDeletedRuns = runtimeDb.update(
                "DELETE FROM runs WHERE experiment_id IN (SELECT id FROM experiments WHERE project_key = ? AND (deleted OR runs.deleted))", projectKey);
        report.numberOfDeletedExperiments = runtimeDb.update("DELETE FROM experiments WHERE project_key = ? AND deleted", projectKey);
        return report;
    }
}
