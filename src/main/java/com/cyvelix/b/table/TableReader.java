/*
 * Builds a table from a binary stream. Two big-endian ints give the row count and the column
 * count, then the rows follow as modified-UTF-8 strings, row by row. Each row goes through the
 * factory and is kept unless all its cells are empty.
 */
package com.cyvelix.b.table;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TableReader {

    public static Table read(InputStream is, RecordFactory factory) throws IOException {
        DataInputStream dis = new DataInputStream(is);
        Table table = factory.createTable();
        int recordCount = dis.readInt();
        int columnCount = dis.readInt();

        for (int i = 0; i < recordCount; i++) {
            Record record = factory.createRecord(readStrings(dis, columnCount));
            // Skipped rows are still fully read, so the stream stays aligned on the next row.
            if (!record.isEmpty()) {
                table.add(record);
            } else {
                System.out.println("ignore empty record!");
            }
        }

        return table;
    }

    private static String[] readStrings(DataInputStream dis, int recordSize) throws IOException {
        String[] records = new String[recordSize];
        for (int i = 0; i < recordSize; i++) {
            records[i] = dis.readUTF();
        }
        return records;
    }
}
