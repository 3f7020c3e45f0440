/*
 * Reads one text cell of a row. The text is read in pieces, so a cell larger than a cursor window
 * (the big JSON columns that version 4 moves to files) still comes back whole.
 */
package unnamed;

import android.database.Cursor;

public final class Queries {
    private static final int CHUNK = 500_000;

    private Queries() {
    }

    // The cell of the row whose keyColumn equals key.
    public static String selectColumn(Database database, String table, String column, String keyColumn, Object key) {
        String where = " WHERE `" + keyColumn + "` = ?";
        Cursor lengthCursor = database.query("SELECT length(`" + column + "`) FROM `" + table + "`" + where, new Object[]{key});
        int length;
        try {
            if (!lengthCursor.moveToFirst() || lengthCursor.isNull(0)) {
                return null;
            }
            length = lengthCursor.getInt(0);
        } finally {
            lengthCursor.close();
        }
        StringBuilder text = new StringBuilder(length);
        for (int start = 1; start <= length; start += CHUNK) {
            Cursor cursor = database.query("SELECT substr(`" + column + "`, ?, ?) FROM `" + table + "`" + where, new Object[]{start, CHUNK, key});
            try {
                cursor.moveToFirst();
                text.append(cursor.getString(0));
            } finally {
                cursor.close();
            }
        }
        return text.toString();
    }
}
