/*
 * Maps BeanMarketProfitGrade entities to the BEAN_MARKET_PROFIT_GRADE table through greenDAO's
 * AbstractDao. Every one of the fourteen columns is TEXT, and the thirteen besides the key are
 * nullable. The same column order repeats in the Properties ordinals, the CREATE TABLE statement,
 * the 1-based bind positions and the cursor offsets, so adding or moving a column means editing
 * all four together. The key is the entity's String id supplied by the caller, and the NOT NULL
 * primary key refuses a row whose id is null.
 */
package com.selvinex.app.main.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.selvinex.app.main.bean.BeanMarketProfitGrade;

// Written in the form greenDAO 3.3.0 generates for this entity.
/** 
 * DAO for table "BEAN_MARKET_PROFIT_GRADE".
*/
public class BeanMarketProfitGradeDao extends AbstractDao<BeanMarketProfitGrade, String> {

    /**
     * Table name for raw SQL; it must equal the quoted name used by createTable and dropTable.
     */
    public static final String TABLENAME = "BEAN_MARKET_PROFIT_GRADE";

    /**
     * Properties of entity BeanMarketProfitGrade.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, primary-key flag true, column ID; each ordinal also equals the cursor offset
         * readEntity uses for that field.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BrandId = new Property(1, String.class, "brandId", false, "BRAND_ID");
        public final static Property Grade = new Property(2, String.class, "grade", false, "GRADE");
        public final static Property GradeDesc = new Property(3, String.class, "gradeDesc", false, "GRADE_DESC");
        /**
         * transLower and transUpper are TEXT, so a query comparing them compares strings, where
         * '9' orders after '10'.
         */
        public final static Property TransLower = new Property(4, String.class, "transLower", false, "TRANS_LOWER");
        public final static Property TransUpper = new Property(5, String.class, "transUpper", false, "TRANS_UPPER");
        public final static Property TransType = new Property(6, String.class, "transType", false, "TRANS_TYPE");
        public final static Property TransTypeDesc = new Property(7, String.class, "transTypeDesc", false, "TRANS_TYPE_DESC");
        /**
         * profitRatio is kept as text as well; nothing in this class parses it into a number.
         */
        public final static Property ProfitRatio = new Property(8, String.class, "profitRatio", false, "PROFIT_RATIO");
        public final static Property ModelType = new Property(9, String.class, "modelType", false, "MODEL_TYPE");
        public final static Property ModelTypeDesc = new Property(10, String.class, "modelTypeDesc", false, "MODEL_TYPE_DESC");
        public final static Property Remark = new Property(11, String.class, "remark", false, "REMARK");
        /**
         * createTime and updateTime are plain text columns with no default, so they hold a value
         * only when the entity carries one.
         */
        public final static Property CreateTime = new Property(12, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(13, String.class, "updateTime", false, "UPDATE_TIME");
    }


    public BeanMarketProfitGradeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Overload that hands the DaoSession to AbstractDao; the constructor above omits it.
     */
    public BeanMarketProfitGradeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets schema creation run again on an existing database without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order written here fixes the cursor offsets readEntity reads back, 0 for ID
        // through 13 for UPDATE_TIME.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_MARKET_PROFIT_GRADE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BRAND_ID\" TEXT," + // 1: brandId
                "\"GRADE\" TEXT," + // 2: grade
                "\"GRADE_DESC\" TEXT," + // 3: gradeDesc
                "\"TRANS_LOWER\" TEXT," + // 4: transLower
                "\"TRANS_UPPER\" TEXT," + // 5: transUpper
                "\"TRANS_TYPE\" TEXT," + // 6: transType
                "\"TRANS_TYPE_DESC\" TEXT," + // 7: transTypeDesc
                "\"PROFIT_RATIO\" TEXT," + // 8: profitRatio
                "\"MODEL_TYPE\" TEXT," + // 9: modelType
                "\"MODEL_TYPE_DESC\" TEXT," + // 10: modelTypeDesc
                "\"REMARK\" TEXT," + // 11: remark
                "\"CREATE_TIME\" TEXT," + // 12: createTime
                "\"UPDATE_TIME\" TEXT);"); // 13: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Quotes the name as createTable does; without IF EXISTS, dropping an absent table makes
        // execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_MARKET_PROFIT_GRADE\"";
        db.execSQL(sql);
    }

    /**
     * Fills the 14 statement parameters from the entity in column order, parameter n holding
     * ordinal n-1: remark, ordinal 11, goes to parameter 12.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanMarketProfitGrade entity) {
        // Wipes the previous entity's values so that each null field below, whose bind is skipped,
        // is written as NULL rather than a leftover value.
        stmt.clearBindings();
 
        // A null id is left unbound and so NULL, which the NOT NULL primary key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(2, brandId);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }
 
        String gradeDesc = entity.getGradeDesc();
        if (gradeDesc != null) {
            stmt.bindString(4, gradeDesc);
        }
 
        // Bounds are bound as the entity's text unchanged, with no numeric check or conversion.
        String transLower = entity.getTransLower();
        if (transLower != null) {
            stmt.bindString(5, transLower);
        }
 
        String transUpper = entity.getTransUpper();
        if (transUpper != null) {
            stmt.bindString(6, transUpper);
        }
 
        String transType = entity.getTransType();
        if (transType != null) {
            stmt.bindString(7, transType);
        }
 
        String transTypeDesc = entity.getTransTypeDesc();
        if (transTypeDesc != null) {
            stmt.bindString(8, transTypeDesc);
        }
 
        String profitRatio = entity.getProfitRatio();
        if (profitRatio != null) {
            stmt.bindString(9, profitRatio);
        }
 
        String modelType = entity.getModelType();
        if (modelType != null) {
            stmt.bindString(10, modelType);
        }
 
        String modelTypeDesc = entity.getModelTypeDesc();
        if (modelTypeDesc != null) {
            stmt.bindString(11, modelTypeDesc);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        // Last column; every field here is a String, so each bind carries the same null guard and
        // none is unconditional.
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(14, updateTime);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; a change to one overload must be copied to
     * the other or the two paths will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanMarketProfitGrade entity) {
        // Needed for the same reason as in the other overload: skipped slots must end up NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(2, brandId);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }
 
        String gradeDesc = entity.getGradeDesc();
        if (gradeDesc != null) {
            stmt.bindString(4, gradeDesc);
        }
 
        String transLower = entity.getTransLower();
        if (transLower != null) {
            stmt.bindString(5, transLower);
        }
 
        String transUpper = entity.getTransUpper();
        if (transUpper != null) {
            stmt.bindString(6, transUpper);
        }
 
        String transType = entity.getTransType();
        if (transType != null) {
            stmt.bindString(7, transType);
        }
 
        String transTypeDesc = entity.getTransTypeDesc();
        if (transTypeDesc != null) {
            stmt.bindString(8, transTypeDesc);
        }
 
        String profitRatio = entity.getProfitRatio();
        if (profitRatio != null) {
            stmt.bindString(9, profitRatio);
        }
 
        String modelType = entity.getModelType();
        if (modelType != null) {
            stmt.bindString(10, modelType);
        }
 
        String modelTypeDesc = entity.getModelTypeDesc();
        if (modelTypeDesc != null) {
            stmt.bindString(11, modelTypeDesc);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(14, updateTime);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor, so the String key is read at
     * offset+0.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BeanMarketProfitGrade readEntity(Cursor cursor, int offset) {
        // Builds an entity with the fourteen-argument constructor, turning each SQL NULL into Java
        // null; offset 0 reads columns 0 to 13, offset 2 reads 2 to 15.
        BeanMarketProfitGrade entity = new BeanMarketProfitGrade( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // grade
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gradeDesc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // transLower
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // transUpper
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // transType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // transTypeDesc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // profitRatio
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // modelType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // modelTypeDesc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BeanMarketProfitGrade entity, int offset) {
        // Overwrites every field of an existing entity, setting absent values back to null so
        // stale data does not survive a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBrandId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrade(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGradeDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTransLower(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTransUpper(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTransType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTransTypeDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProfitRatio(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModelType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setModelTypeDesc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BeanMarketProfitGrade entity, long rowId) {
        // The key comes from the entity, not SQLite, so the row id is ignored and the existing id
        // returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(BeanMarketProfitGrade entity) {
        // Accepts a null entity and answers null, so callers need not check first.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanMarketProfitGrade entity) {
        // Reports whether an id is present; the entity must be non-null here, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update and refresh calls on entities of this type.
        return true;
    }
    
}
