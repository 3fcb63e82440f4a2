/*
 * Checks against an in-memory H2 runtime database that the macro removes only project P1's deleted
 * rows and reports how many it removed.
 */
package com.daltetra.dss.plugins.builtinmacros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltetra.dip.security.AuthCtx;

import java.util.List;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

public class GarbageCollectExperimentsTest {
    @Test
    public void deletesOnlyTheProjectsObjectsMarkedDeleted() throws Exception {
        String url = "jdbc:h2:mem:gc;INIT=RUNSCRIPT FROM 'classpath:runtime-db.sql'";
        // Setting this property points the service's own data source at the same in-memory
        // database.
        System.setProperty("dip.runtimedb.url", url);
        // Because this connection stays open and suppresses close, the named in-memory database
        // and its rows outlive the service's separate connections.
        JdbcTemplate runtimeDb = new JdbcTemplate(new SingleConnectionDataSource(url, true));
        runtimeDb.execute("INSERT INTO experiments VALUES (1,'P1',TRUE),(2,'P1',FALSE),(3,'P2',TRUE);"
                + "INSERT INTO runs VALUES (10,1,FALSE),(20,2,TRUE),(21,2,FALSE),(30,3,TRUE)");

        GarbageCollectExperiments macro = new GarbageCollectExperiments();
        macro.init("P1", null, null, null, AuthCtx::new);
        // For P1, run 10 goes because experiment 1 is deleted and run 20 goes because it is
        // flagged itself, followed by experiment 1, giving the counts 1 and 2.
        assertTrue(new String(macro.run(), "UTF-8").endsWith("[[\"Experiments\",\"1\"],[\"Runs\",\"2\"]]}"));
        // Experiment 3 and run 30 belong to P2, so they survive even though they are flagged, as
        // do experiment 2 and run 21.
        assertEquals(List.of(2, 3, 21, 30), runtimeDb.queryForList(
                "SELECT id FROM experiments UNION ALL SELECT id FROM runs ORDER BY id", Integer.class));
    }
}
