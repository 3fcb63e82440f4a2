/*
 * Command-line entry point that runs the experiment garbage-collection macro for the project key
 * in the first argument and prints its output decoded as UTF-8.
 */
package com.daltetra.dip.server;

import com.daltetra.dip.security.AuthCtx;
import com.daltetra.dss.plugins.builtinmacros.GarbageCollectExperiments;

public class Main {
    public static void main(String[] args) throws Exception {
        GarbageCollectExperiments macro = new GarbageCollectExperiments();
        macro.init(args[0], null, null, null, AuthCtx::new);
        System.out.println(new String(macro.run(), "UTF-8"));
    }
}
