/*
 * Empty builder class with an empty nested factory class; neither holds state.
 */
package com.daltetra.dip.sql.queries;

public class ExpressionBuilder {
    public static class ExpressionBuilderFactory { }
}
