// Stand-in for SQLCipher for Android (net.sqlcipher, used by greenDAO's encrypted database; no build of it runs
// under Robolectric): only the members greenDAO 3.3.0 calls. Everything is handed on to Android's
// android.database.sqlite; the PASSWORD IS IGNORED, so the database file is NOT encrypted.
package net.sqlcipher;

/**
 * Cursor of a query (an Android cursor).
 */
public interface Cursor extends android.database.Cursor {
}
