/*
 * Supplies the table and row objects a loader fills, so Table and Record subclasses can be plugged
 * in.
 */
package com.cyvelix.b.table;

public interface RecordFactory {

    Record createRecord(String[] values);

    Table createTable();
}
