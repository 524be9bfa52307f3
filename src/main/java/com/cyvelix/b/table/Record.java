/*
 * Holds one table row as strings and reads cells as float, int or long, returning a caller-given
 * default, or -1 in the OrDefault variants, and printing a message when a cell does not parse.
 * isEmpty lets a loader drop rows whose cells are all null or empty.
 */
package com.cyvelix.b.table;

import java.util.Arrays;

public class Record {

    private String[] values;

    /**
     * A null cell also ends in the catch block, because Float.parseFloat throws
     * NullPointerException for null, so "abc" or null with dft 0.5 both return 0.5.
     */
    public float getFloat(int column, float dft) {
        try {
            return Float.parseFloat(getString(column));
        } catch (Exception e) {
            System.out.println("this column is not a float(" + getString(column) + ")!column=" + column
                            + ",return default value " + dft + " instead!");
            return dft;
        }
    }

    public int getInt(int column, int dft) {
        try {
            return Integer.parseInt(getString(column));
        } catch (Exception e) {
            System.out.println("this column is not an integer(" + getString(column) + ")! column=" + column
                            + ",return default value " + dft + " instead!");
            return dft;
        }
    }

    public long getLong(int column, long dft) {
        try {
            return Long.parseLong(getString(column));
        } catch (Exception e) {
            System.out.println("this column is not a long(" + getString(column) + ")!column=" + column + ",return default value "
                            + dft + " instead!");
            return dft;
        }
    }

    /**
     * Indexes the array directly, so setValues must have run first, and a column outside
     * 0..length-1 throws ArrayIndexOutOfBoundsException.
     */
    public String getString(int column) {
        return values[column];
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    /**
     * True when every cell is null or "", and also for a zero-length array; a single cell such as
     * " " makes it false.
     */
    public boolean isEmpty() {
        for (String value : values) {
            if (value != null && !"".equalsIgnoreCase(value)) {
                return false;
            }
        }
        return true;
    }

    public int getIntOrDefault(int column) {
        return getInt(column, -1);
    }

    /**
     * Unlike getInt, lets NumberFormatException propagate instead of returning a default.
     */
    public int getIntStrict(int column) {
        return Integer.parseInt(getString(column));
    }

    public long getLongOrDefault(int column) {
        return getLong(column, -1);
    }

    public float getFloatOrDefault(int column) {
        return getFloat(column, -1);
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
