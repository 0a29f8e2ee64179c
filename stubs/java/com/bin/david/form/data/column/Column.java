package com.bin.david.form.data.column;

import java.lang.reflect.Field;

/**
 * Stand-in for SmartTable's column (see com.bin.david.form.core.SmartTable): its title, and the
 * field of each row's item whose value it shows (read by name, from the item's class or a class
 * above it; an empty or missing field shows nothing).
 */
public class Column {

    private final String columnName;
    private final String fieldName;
    private boolean fast;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    /** Fast mode skips SmartTable's per-cell measuring; this stand-in always measures simply. */
    public void setFast(boolean fast) {
        this.fast = fast;
    }

    /** The text this column shows for a row's item. */
    public String format(Object item) {
        if (item == null || fieldName == null || fieldName.isEmpty()) {
            return "";
        }
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(item);
                return value == null ? "" : String.valueOf(value);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                return "";
            }
        }
        return "";
    }
}
