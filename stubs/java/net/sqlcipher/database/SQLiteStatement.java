// Stand-in for SQLCipher for Android (net.sqlcipher, used by greenDAO's encrypted database; no build of it runs
// under Robolectric): only the members greenDAO 3.3.0 calls. Everything is handed on to Android's
// android.database.sqlite; the PASSWORD IS IGNORED, so the database file is NOT encrypted.
package net.sqlcipher.database;

/**
 * A compiled statement, handed on to Android's statement.
 */
public class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void clearBindings() {
        statement.clearBindings();
    }

    public void close() {
        statement.close();
    }

    public void execute() {
        statement.execute();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }
}
