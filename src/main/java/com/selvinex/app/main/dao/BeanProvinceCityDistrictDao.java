/*
 * Stores BeanProvinceCityDistrict entries in an SQLite table keyed by an auto-assigned _id,
 * working through greenDAO's AbstractDao; each entry holds an area code, a name, a parent area
 * code and a longitude/latitude pair. bindValues writes an entity into statement slots 1 to 6, and
 * readEntity reads it back from cursor columns offset to offset+5. updateKeyAfterInsert copies the
 * row id SQLite chose back into the entity. The Properties ordinals, bind slots (ordinal plus one)
 * and cursor columns (offset plus ordinal) follow one column order, so adding or moving a field
 * means changing all of them together.
 */
package com.selvinex.app.main.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.selvinex.app.main.bean.BeanProvinceCityDistrict;

// Written in the form greenDAO 3.3.0 generates for this entity.
/** 
 * DAO for table "BEAN_PROVINCE_CITY_DISTRICT".
*/
public class BeanProvinceCityDistrictDao extends AbstractDao<BeanProvinceCityDistrict, Long> {

    public static final String TABLENAME = "BEAN_PROVINCE_CITY_DISTRICT";

    /**
     * Properties of entity BeanProvinceCityDistrict.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key property and maps to the lower-case _id column; Lng and Lat use
         * primitive double, matching their NOT NULL columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AreaCode = new Property(1, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AreaName = new Property(2, String.class, "areaName", false, "AREA_NAME");
        public final static Property PreAreaCode = new Property(3, String.class, "preAreaCode", false, "PRE_AREA_CODE");
        public final static Property Lng = new Property(4, double.class, "lng", false, "LNG");
        public final static Property Lat = new Property(5, double.class, "lat", false, "LAT");
    }


    public BeanProvinceCityDistrictDao(DaoConfig config) {
        super(config);
    }
    
    public BeanProvinceCityDistrictDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a row inserted with
        // a NULL id gets the next free rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_PROVINCE_CITY_DISTRICT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AREA_CODE\" TEXT," + // 1: areaCode
                "\"AREA_NAME\" TEXT," + // 2: areaName
                "\"PRE_AREA_CODE\" TEXT," + // 3: preAreaCode
                "\"LNG\" REAL NOT NULL ," + // 4: lng
                "\"LAT\" REAL NOT NULL);"); // 5: lat
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_PROVINCE_CITY_DISTRICT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanProvinceCityDistrict entity) {
        // Clearing first means a null field leaves its slot NULL rather than keeping a value bound
        // for an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL so SQLite assigns the key; a set id is written as it is and
        // must not clash with an existing row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(2, areaCode);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(3, areaName);
        }
 
        String preAreaCode = entity.getPreAreaCode();
        if (preAreaCode != null) {
            stmt.bindString(4, preAreaCode);
        }
        // The coordinates are primitives and are bound without a null check, matching the NOT NULL
        // REAL columns.
        stmt.bindDouble(5, entity.getLng());
        stmt.bindDouble(6, entity.getLat());
    }

    /**
     * Mirrors the overload above for a plain Android statement; both must bind the same slots in
     * the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanProvinceCityDistrict entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(2, areaCode);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(3, areaName);
        }
 
        String preAreaCode = entity.getPreAreaCode();
        if (preAreaCode != null) {
            stmt.bindString(4, preAreaCode);
        }
        stmt.bindDouble(5, entity.getLng());
        stmt.bindDouble(6, entity.getLat());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id column, otherwise the long key at the entity's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BeanProvinceCityDistrict readEntity(Cursor cursor, int offset) {
        // The string columns are null-checked, but lng and lat at offset+4 and offset+5 are read
        // directly because their columns are NOT NULL; with offset 0, for example, the latitude
        // comes from column 5.
        BeanProvinceCityDistrict entity = new BeanProvinceCityDistrict( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // areaName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // preAreaCode
            cursor.getDouble(offset + 4), // lng
            cursor.getDouble(offset + 5) // lat
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BeanProvinceCityDistrict entity, int offset) {
        // Overwrites every field of an existing instance from the same columns the constructor
        // path uses, so a refreshed object matches the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPreAreaCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLng(cursor.getDouble(offset + 4));
        entity.setLat(cursor.getDouble(offset + 5));
     }
    
    /**
     * For example, inserting an entity with a null id when SQLite picks rowid 42 sets the entity's
     * id to 42 and returns 42 as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(BeanProvinceCityDistrict entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BeanProvinceCityDistrict entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanProvinceCityDistrict entity) {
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
