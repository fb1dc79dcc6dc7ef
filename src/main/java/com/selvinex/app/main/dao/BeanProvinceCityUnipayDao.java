/*
 * Maps BeanProvinceCityUnipay records, each holding a province, a city and a code string, to an
 * SQLite table keyed by an auto-assigned _id, working through greenDAO's AbstractDao. On write,
 * the bindValues overloads put the id and the three strings into slots 1 to 4. On read, readKey
 * and readEntity take them from cursor columns offset to offset+3. After an insert,
 * updateKeyAfterInsert stores the chosen row id in the entity. Every field is null-checked both
 * when it is bound and when it is read.
 */
package com.selvinex.app.main.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.selvinex.app.main.bean.BeanProvinceCityUnipay;

// Written in the form greenDAO 3.3.0 generates for this entity.
/** 
 * DAO for table "BEAN_PROVINCE_CITY_UNIPAY".
*/
public class BeanProvinceCityUnipayDao extends AbstractDao<BeanProvinceCityUnipay, Long> {

    public static final String TABLENAME = "BEAN_PROVINCE_CITY_UNIPAY";

    /**
     * Properties of entity BeanProvinceCityUnipay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal plus offset gives the cursor column readEntity uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Province = new Property(1, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(2, String.class, "city", false, "CITY");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
    }


    public BeanProvinceCityUnipayDao(DaoConfig config) {
        super(config);
    }
    
    public BeanProvinceCityUnipayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PROVINCE, CITY and CODE have no constraints, so NULLs and duplicate values are accepted;
        // only _id must be unique.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_PROVINCE_CITY_UNIPAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROVINCE\" TEXT," + // 1: province
                "\"CITY\" TEXT," + // 2: city
                "\"CODE\" TEXT);"); // 3: code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_PROVINCE_CITY_UNIPAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanProvinceCityUnipay entity) {
        // Clearing first means a null field leaves its slot NULL rather than keeping a value bound
        // for an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, and because _id is an INTEGER PRIMARY KEY, SQLite then
        // assigns the next rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(2, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
    }

    /**
     * Mirrors the overload above for a plain Android statement; both must bind the same slots in
     * the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanProvinceCityUnipay entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(2, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id column, otherwise the long key at the entity's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BeanProvinceCityUnipay readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column, so with offset 2 the id comes from
        // column 2 and the code from column 5.
        BeanProvinceCityUnipay entity = new BeanProvinceCityUnipay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // province
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // city
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // code
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BeanProvinceCityUnipay entity, int offset) {
        // Overwrites all four fields of an existing instance from the same columns the constructor
        // path reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProvince(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * For example, inserting an entity with a null id when SQLite picks rowid 7 sets the entity's
     * id to 7 and returns 7 as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(BeanProvinceCityUnipay entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BeanProvinceCityUnipay entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanProvinceCityUnipay entity) {
        // Reports false until an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao that these entities can be changed in place; every field here has a
     * setter, which the three-argument readEntity uses.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
