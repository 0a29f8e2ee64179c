/*
 * Keeps only the name, row items and columns; null lists become empty ones.
 */
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SmartTable's data (see com.bin.david.form.core.SmartTable): the table's name, its
 * rows' items and its columns.
 */
public class TableData<T> {

    private final String tableName;
    private final List<T> rows;
    private final List<Column> columns;

    public TableData(String tableName, List<T> rows, List<Column> columns) {
        this.tableName = tableName;
        this.rows = rows == null ? new ArrayList<T>() : rows;
        this.columns = columns == null ? new ArrayList<Column>() : columns;
    }

    public String getTableName() {
        return tableName;
    }

    public List<T> getRows() {
        return rows;
    }

    public List<Column> getColumns() {
        return columns;
    }
}
