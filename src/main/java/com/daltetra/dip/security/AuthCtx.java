/*
 * Empty class; its no-argument constructor backs the AuthCtx::new callbacks.
 */
package com.daltetra.dip.security;

public class AuthCtx { }
