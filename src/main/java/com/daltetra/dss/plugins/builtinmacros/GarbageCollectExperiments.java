/*
 * Deletes garbage experiment-tracking objects for one project and reports how many experiments and
 * runs were removed. The host calls init first, which stores the project key and auth context and
 * injects the tracking service. Then run passes both to the service and turns the returned counts
 * into a two-row result table, serialized as UTF-8 JSON bytes.
 */
package com.daltetra.dss.plugins.builtinmacros;

import com.daltetra.dip.experimenttracking.ExperimentTrackingGarbageCollectionReport;
import com.daltetra.dip.experimenttracking.ExperimentTrackingService;
import com.daltetra.dip.plugin.BackendClient;
import com.daltetra.dip.plugin.CustomRunnable;
import com.daltetra.dip.plugin.ProgressTracker;
import com.daltetra.dip.plugin.ResultTableDTO;
import com.daltetra.dip.security.AuthCtx;
import com.daltetra.dip.server.SpringUtils;
import com.daltetra.dip.sql.queries.ExpressionBuilder;
import com.daltetra.dip.utils.JSON;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class GarbageCollectExperiments implements CustomRunnable {
    private static final ExpressionBuilder.ExpressionBuilderFactory EBF = new ExpressionBuilder.ExpressionBuilderFactory();
    private static Logger logger = Logger.getLogger("dku.macro.garbagecollectexperiments");

    private String projectKey;
    private AuthCtx authCtx;

    /**
     * Set only by the autowire call in init, so run depends on init having been called first.
     */
    @Autowired
    private ExperimentTrackingService experimentTrackingService;

    @Override
    public void init(String projectKey, JsonObject config, JsonObject pluginConfig, ProgressTracker progressTracker,
            BackendClient callbacks) {
        this.projectKey = projectKey;
        // The backend client's auth context is cast to AuthCtx and later passed unchanged to the
        // garbage collection call.
        this.authCtx = (AuthCtx) callbacks.getAuthCtx();
        // Injects experimentTrackingService into this instance; without it run would call a null
        // service.
        SpringUtils.getInstance().autowire(this);
    }

    @Override
    public byte[] run() throws Exception {
        // Run the garbage collection and get its report
        ExperimentTrackingGarbageCollectionReport garbageCollectionReport = this.experimentTrackingService.garbageCollect_NT(authCtx, this.projectKey);

        // Build result table
        List<ResultTableDTO.ResultTableColumnDTO> columns = Arrays.asList(
				new ResultTableDTO.ResultTableColumnDTO("Object type", "STRING"),
				new ResultTableDTO.ResultTableColumnDTO("Number of deleted objects", "STRING")
				);
        // Both columns are declared STRING, so each count goes through String.valueOf; each row is
        // type then count, e.g. Runs, 3.
        List<List<String>> data = Arrays.asList(
        		Arrays.asList("Experiments", String.valueOf(garbageCollectionReport.numberOfDeletedExperiments)),
        		Arrays.asList("Runs", String.valueOf(garbageCollectionReport.numberOfDeletedRuns))
        );

        // Return result JSON
        return JSON.json(new ResultTableDTO("Garbage collect experiments", columns, data)).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Does nothing, so a collection already running in run continues until the service returns.
     */
    @Override
    public void abort() { }
}
