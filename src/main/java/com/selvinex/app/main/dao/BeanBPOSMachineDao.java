/*
 * Maps BeanBPOSMachine entities to the BEAN_BPOSMACHINE table for greenDAO. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind positions and the cursor offsets all
 * follow one six-column order, so a column change must update each place together. The key is the
 * entity's own String id rather than a SQLite row id, and a row whose id is null cannot satisfy
 * the NOT NULL primary key.
 */
package com.selvinex.app.main.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.selvinex.app.main.bean.bpos.BeanBPOSMachine;

// Written in the form greenDAO 3.3.0 generates for this entity.
/** 
 * DAO for table "BEAN_BPOSMACHINE".
*/
public class BeanBPOSMachineDao extends AbstractDao<BeanBPOSMachine, String> {

    /**
     * Table name for raw SQL; it must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "BEAN_BPOSMACHINE";

    /**
     * Properties of entity BeanBPOSMachine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag on column ID; each ordinal equals the cursor offset
         * readEntity uses.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property DicCode = new Property(1, String.class, "dicCode", false, "DIC_CODE");
        public final static Property DicPcode = new Property(2, String.class, "dicPcode", false, "DIC_PCODE");
        public final static Property DicName = new Property(3, String.class, "dicName", false, "DIC_NAME");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        /**
         * Primitive int, so the column is declared NOT NULL and bindValues binds it without a null
         * check.
         */
        public final static Property Index = new Property(5, int.class, "index", false, "INDEX");
    }


    public BeanBPOSMachineDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Overload that hands the DaoSession to AbstractDao; the one above omits it.
     */
    public BeanBPOSMachineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets schema creation run against an existing table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_BPOSMACHINE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DIC_CODE\" TEXT," + // 1: dicCode
                "\"DIC_PCODE\" TEXT," + // 2: dicPcode
                "\"DIC_NAME\" TEXT," + // 3: dicName
                "\"NAME\" TEXT," + // 4: name
                "\"INDEX\" INTEGER NOT NULL);"); // 5: index
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_BPOSMACHINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanBPOSMachine entity) {
        // Clears the previous entity's values so each null field below, whose bind is skipped, is
        // written as NULL.
        stmt.clearBindings();
 
        // Parameter n holds Properties ordinal n-1: id goes to 1, name to 5.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String dicCode = entity.getDicCode();
        if (dicCode != null) {
            stmt.bindString(2, dicCode);
        }
 
        String dicPcode = entity.getDicPcode();
        if (dicPcode != null) {
            stmt.bindString(3, dicPcode);
        }
 
        String dicName = entity.getDicName();
        if (dicName != null) {
            stmt.bindString(4, dicName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        // index is primitive, so it is bound unconditionally, widened to long, at position 6.
        stmt.bindLong(6, entity.getIndex());
    }

    /**
     * Same binding for the platform SQLiteStatement; both overloads must bind the same positions
     * or the two paths store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanBPOSMachine entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String dicCode = entity.getDicCode();
        if (dicCode != null) {
            stmt.bindString(2, dicCode);
        }
 
        String dicPcode = entity.getDicPcode();
        if (dicPcode != null) {
            stmt.bindString(3, dicPcode);
        }
 
        String dicName = entity.getDicName();
        if (dicName != null) {
            stmt.bindString(4, dicName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getIndex());
    }

    /**
     * offset is where this entity's columns start in the cursor, so the key sits at offset+0.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BeanBPOSMachine readEntity(Cursor cursor, int offset) {
        // SQL NULL becomes Java null for each String column; with offset 3, dicName is read from
        // column 6.
        BeanBPOSMachine entity = new BeanBPOSMachine( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dicCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dicPcode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dicName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getInt(offset + 5) // index
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BeanBPOSMachine entity, int offset) {
        // Refills an existing entity using the same offsets as the constructor form, setting
        // absent values back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDicCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDicPcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDicName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIndex(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BeanBPOSMachine entity, long rowId) {
        // The key is supplied by the caller, so the SQLite row id is ignored and the existing id
        // returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(BeanBPOSMachine entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanBPOSMachine entity) {
        // The entity must be non-null here, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO run update and refresh on stored rows of this entity.
        return true;
    }
    
}
