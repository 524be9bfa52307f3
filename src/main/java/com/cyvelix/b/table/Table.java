/*
 * Keeps rows in insertion order and finds them by exact string equality on one or more columns.
 * Callers add rows one at a time and read them through a read-only live view.
 */
package com.cyvelix.b.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Table {

    protected final List records;

    /**
     * Wraps records once, so it shows later add calls but rejects changes made through getRecords.
     */
    protected final List recordsView;

    public Table() {
        records = new ArrayList();
        recordsView = Collections.unmodifiableList(records);
    }

    /**
     * Column i is compared with values[i], so both arrays must be the same length and the compared
     * cells non-null; an empty columns array matches every row.
     */
    private boolean matches(Record record, int[] columns, String[] values) {
        for (int i = 0; i < columns.length; i++) {
            if (!record.getString(columns[i]).equals(values[i]))
                return false;
        }
        return true;
    }

    /**
     * Returns the earliest-added match, or null when there is none.
     */
    public Record findFirst(int col, String val) {
        Record[] records = findAll(col, val);
        return records.length > 0 ? records[0] : null;
    }

    public List getRecords() {
        return recordsView;
    }

    public void add(Record r) {
        records.add(r);
    }

    public Record[] findAll(int[] cols, String[] vals) {
        List ret = new ArrayList();
        for (Iterator i = records.iterator(); i.hasNext();) {
            Record r = (Record) i.next();
            if (matches(r, cols, vals))
                ret.add(r);
        }

        return (Record[]) ret.toArray(new Record[ret.size()]);
    }

    public Record findFirst(int[] cols, String[] vals) {
        Record[] records = findAll(cols, vals);
        return records.length > 0 ? records[0] : null;
    }

    public Record[] findAll(int col, String val) {
        return findAll(new int[] { col }, new String[] { val });
    }
}
