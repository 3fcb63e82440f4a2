/*
 * Immutable table of named, typed columns with rows of string cells.
 */
package com.daltetra.dip.plugin;

import java.util.List;

public record ResultTableDTO(String name, List<ResultTableColumnDTO> columns, List<List<String>> data) {
    public record ResultTableColumnDTO(String name, String type) { }
}
