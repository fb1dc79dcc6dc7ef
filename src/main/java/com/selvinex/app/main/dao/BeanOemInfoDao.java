/*
 * Maps BeanOemInfo objects to rows of a two-column SQLite table keyed by a text PK, working
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema. On write, the
 * bindValues pair turns an entity into statement parameters; on read, readKey and the readEntity
 * pair turn cursor columns back into an entity. All of these share one column order: the
 * Properties ordinal, the cursor column relative to offset, and the bind slot minus one must
 * agree, so PV is ordinal 1, cursor column offset+1 and bind slot 2.
 */
package com.selvinex.app.main.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.selvinex.app.core.bean.BeanOemInfo;

// Written in the form greenDAO 3.3.0 generates for this entity.
/** 
 * DAO for table "BEAN_OEM_INFO".
*/
public class BeanOemInfoDao extends AbstractDao<BeanOemInfo, String> {

    public static final String TABLENAME = "BEAN_OEM_INFO";

    /**
     * Properties of entity BeanOemInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * Pk is the only property flagged as key.
         */
        public final static Property Pk = new Property(0, String.class, "pk", true, "PK");
        public final static Property Pv = new Property(1, String.class, "pv", false, "PV");
    }


    public BeanOemInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BeanOemInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_OEM_INFO\" (" + //
                "\"PK\" TEXT PRIMARY KEY NOT NULL ," + // 0: pk
                "\"PV\" TEXT);"); // 1: pv
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_OEM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanOemInfo entity) {
        // Clearing first means a null field leaves its slot NULL rather than keeping a value bound
        // for an earlier entity.
        stmt.clearBindings();
 
        String pk = entity.getPk();
        if (pk != null) {
            // A null pk leaves slot 1 NULL, which the NOT NULL primary key rejects on insert.
            stmt.bindString(1, pk);
        }
 
        String pv = entity.getPv();
        if (pv != null) {
            stmt.bindString(2, pv);
        }
    }

    /**
     * Mirrors the overload above for a plain Android statement; both must bind the same slots in
     * the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanOemInfo entity) {
        stmt.clearBindings();
 
        String pk = entity.getPk();
        if (pk != null) {
            stmt.bindString(1, pk);
        }
 
        String pv = entity.getPv();
        if (pv != null) {
            stmt.bindString(2, pv);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BeanOemInfo readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column, so with offset 3 the pk is read from
        // column 3 and pv from column 4.
        BeanOemInfo entity = new BeanOemInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // pv
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BeanOemInfo entity, int offset) {
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPv(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The key is the caller-set text PK, so the SQLite rowId is ignored and the entity's existing
     * pk is returned as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(BeanOemInfo entity, long rowId) {
        return entity.getPk();
    }
    
    @Override
    public String getKey(BeanOemInfo entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanOemInfo entity) {
        return entity.getPk() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
