/*
 * Shown callers call init with a project key and callbacks, then run, which returns the output as
 * bytes.
 */
package com.daltetra.dip.plugin;

import com.google.gson.JsonObject;

public interface CustomRunnable {
    void init(String projectKey, JsonObject config, JsonObject pluginConfig, ProgressTracker progressTracker, BackendClient callbacks);

    byte[] run() throws Exception;

    void abort();
}
