/*
 * Single-method interface, so AuthCtx::new can serve as an implementation.
 */
package com.daltetra.dip.plugin;

public interface BackendClient {
    Object getAuthCtx();
}
