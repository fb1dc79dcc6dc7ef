/*
 * Maps BeanYearMonthDay objects to rows of the BEAN_YEAR_MONTH_DAY table and back for greenDAO's
 * AbstractDao. One column order runs through the whole file: 0 id, 1 preId, 2 title, 3
 * startTimeStamp, 4 endTimeStamp. The Properties ordinals, the CREATE TABLE columns, the statement
 * bind positions (ordinal + 1) and the cursor offsets all follow that order, so moving or adding a
 * column means changing every one of them together. Only id and title may be null; the three long
 * columns are NOT NULL.
 */
package com.selvinex.app.main.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.selvinex.app.main.bean.BeanYearMonthDay;

// Written in the form greenDAO 3.3.0 generates for this entity.
/** 
 * DAO for table "BEAN_YEAR_MONTH_DAY".
*/
public class BeanYearMonthDayDao extends AbstractDao<BeanYearMonthDay, Long> {

    public static final String TABLENAME = "BEAN_YEAR_MONTH_DAY";

    /**
     * Properties of entity BeanYearMonthDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 plus the primary-key flag make _id the key column; the ordinal is also the
         * cursor offset used by readKey and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long matches the NOT NULL column, so preId can never be null and an unset
         * value is stored as 0.
         */
        public final static Property PreId = new Property(1, long.class, "preId", false, "PRE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property StartTimeStamp = new Property(3, long.class, "startTimeStamp", false, "START_TIME_STAMP");
        public final static Property EndTimeStamp = new Property(4, long.class, "endTimeStamp", false, "END_TIME_STAMP");
    }


    public BeanYearMonthDayDao(DaoConfig config) {
        super(config);
    }
    
    public BeanYearMonthDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running against a database that already has this table does
        // nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, INTEGER PRIMARY KEY makes _id an alias of the rowid, so inserting with a NULL
        // id gets a fresh row id, which updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_YEAR_MONTH_DAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PRE_ID\" INTEGER NOT NULL ," + // 1: preId
                "\"TITLE\" TEXT," + // 2: title
                "\"START_TIME_STAMP\" INTEGER NOT NULL ," + // 3: startTimeStamp
                "\"END_TIME_STAMP\" INTEGER NOT NULL);"); // 4: endTimeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_YEAR_MONTH_DAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanYearMonthDay entity) {
        // Clearing first makes a null id or title go in as NULL instead of keeping a value bound
        // for an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound (NULL), so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind positions are 1-based: property ordinal 1 (preId) binds at 2, title at 3, and so
        // on.
        stmt.bindLong(2, entity.getPreId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getStartTimeStamp());
        stmt.bindLong(5, entity.getEndTimeStamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanYearMonthDay entity) {
        // Mirrors the DatabaseStatement overload line for line; both must change together or the
        // two statement paths will store different columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPreId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getStartTimeStamp());
        stmt.bindLong(5, entity.getEndTimeStamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so the key is read from
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BeanYearMonthDay readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; only the nullable id and title are checked with
        // isNull, while the NOT NULL columns are read with getLong directly.
        BeanYearMonthDay entity = new BeanYearMonthDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // preId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getLong(offset + 3), // startTimeStamp
            cursor.getLong(offset + 4) // endTimeStamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BeanYearMonthDay entity, int offset) {
        // Fills an existing instance with the same column mapping as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPreId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTimeStamp(cursor.getLong(offset + 3));
        entity.setEndTimeStamp(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BeanYearMonthDay entity, long rowId) {
        // Example: inserting an entity whose id is null gets rowId 7, and the entity's id becomes
        // 7 so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BeanYearMonthDay entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanYearMonthDay entity) {
        // Needs a non-null entity; a null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
