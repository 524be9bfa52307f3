/*
 * Writes a small table in the layout the test expects TableReader to read: a row count, a column
 * count, then each cell with writeUTF. It then checks that the all-empty row is dropped, that
 * lookups by the first column work, and that a non-numeric cell reads as the int default.
 */
package com.cyvelix.b.table;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

public class TableReaderTest {

    private static final RecordFactory FACTORY = new RecordFactory() {
        public Record createRecord(String[] values) {
            Record record = new Record();
            record.setValues(values);
            return record;
        }

        public Table createTable() {
            return new Table();
        }
    };

    @Test
    public void readsRowsDropsEmptyOnesAndDefaultsBadInts() throws IOException {
        // The middle row is entirely empty, and the first row's third cell is not a number.
        String[][] rows = { { "1", "Luffy", "x" }, { "", "", "" }, { "2", "Zoro", "35" } };
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(rows.length);
        out.writeInt(3);
        for (String[] row : rows) {
            for (String cell : row) {
                out.writeUTF(cell);
            }
        }

        Table table = TableReader.read(new ByteArrayInputStream(bytes.toByteArray()), FACTORY);

        assertEquals(2, table.getRecords().size());
        Record zoro = table.findFirst(0, "2");
        assertEquals("Zoro", zoro.getString(1));
        assertEquals(35, zoro.getIntOrDefault(2));
        // The cell "x" in the first row gives -1 from getIntOrDefault.
        assertEquals(-1, table.findFirst(0, "1").getIntOrDefault(2));
    }
}
