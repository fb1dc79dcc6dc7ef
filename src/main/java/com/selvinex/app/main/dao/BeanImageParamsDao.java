/*
 * Maps BeanImageParams entities to the BEAN_IMAGE_PARAMS table for greenDAO, keeping nine columns
 * in one order across Properties, CREATE TABLE, bind positions and cursor offsets. The key is a
 * nullable Long on column _id declared INTEGER PRIMARY KEY, which makes it SQLite's row id:
 * inserting with a null id lets SQLite choose one, and updateKeyAfterInsert writes that value back
 * into the entity so later updates and deletes can find the row.
 */
package com.selvinex.app.main.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.selvinex.app.main.bean.BeanImageParams;

// Written in the form greenDAO 3.3.0 generates for this entity.
/** 
 * DAO for table "BEAN_IMAGE_PARAMS".
*/
public class BeanImageParamsDao extends AbstractDao<BeanImageParams, Long> {

    /**
     * Table name for raw SQL; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "BEAN_IMAGE_PARAMS";

    /**
     * Properties of entity BeanImageParams.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column _id with a boxed Long key; ordinal 0 is also the cursor offset of the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Position = new Property(1, String.class, "position", false, "POSITION");
        public final static Property ImgUrl = new Property(2, String.class, "imgUrl", false, "IMG_URL");
        public final static Property LinkUrl = new Property(3, String.class, "linkUrl", false, "LINK_URL");
        public final static Property AudioUrl = new Property(4, String.class, "audioUrl", false, "AUDIO_URL");
        public final static Property Duration = new Property(5, String.class, "duration", false, "DURATION");
        /**
         * scale is a primitive double, so its REAL column is NOT NULL and always bound.
         */
        public final static Property Scale = new Property(6, double.class, "scale", false, "SCALE");
        public final static Property ImgWidth = new Property(7, int.class, "imgWidth", false, "IMG_WIDTH");
        /**
         * imgWidth and imgHeight are primitive ints, so both columns are NOT NULL and a never-set
         * value is stored as 0.
         */
        public final static Property ImgHeight = new Property(8, int.class, "imgHeight", false, "IMG_HEIGHT");
    }


    public BeanImageParamsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Overload that passes the DaoSession to AbstractDao; the constructor above omits it.
     */
    public BeanImageParamsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets schema creation repeat on an existing database without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_IMAGE_PARAMS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"POSITION\" TEXT," + // 1: position
                "\"IMG_URL\" TEXT," + // 2: imgUrl
                "\"LINK_URL\" TEXT," + // 3: linkUrl
                "\"AUDIO_URL\" TEXT," + // 4: audioUrl
                "\"DURATION\" TEXT," + // 5: duration
                "\"SCALE\" REAL NOT NULL ," + // 6: scale
                "\"IMG_WIDTH\" INTEGER NOT NULL ," + // 7: imgWidth
                "\"IMG_HEIGHT\" INTEGER NOT NULL);"); // 8: imgHeight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_IMAGE_PARAMS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanImageParams entity) {
        // Clears earlier bindings so skipped null fields are written as NULL; a NULL _id on insert
        // lets SQLite assign the row id.
        stmt.clearBindings();
 
        // The boxed id is bound only when set, unboxed by bindLong into parameter 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // String fields bind to parameters 2 to 6 in column order, each only when non-null.
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(2, position);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(4, linkUrl);
        }
 
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(5, audioUrl);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(6, duration);
        }
        // Primitives bind without null checks: scale as a double, the two ints widened to long, so
        // imgWidth 750 binds as 750L at parameter 8.
        stmt.bindDouble(7, entity.getScale());
        stmt.bindLong(8, entity.getImgWidth());
        stmt.bindLong(9, entity.getImgHeight());
    }

    /**
     * Same binding for the platform SQLiteStatement; both overloads must bind identical positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanImageParams entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(2, position);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(4, linkUrl);
        }
 
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(5, audioUrl);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(6, duration);
        }
        stmt.bindDouble(7, entity.getScale());
        stmt.bindLong(8, entity.getImgWidth());
        stmt.bindLong(9, entity.getImgHeight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the row's _id is NULL, otherwise the long value boxed.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BeanImageParams readEntity(Cursor cursor, int offset) {
        // SQL NULL becomes Java null for the key and String columns; offsets 6 to 8 read the NOT
        // NULL numbers directly with getDouble and getInt.
        BeanImageParams entity = new BeanImageParams( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // position
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // linkUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // audioUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // duration
            cursor.getDouble(offset + 6), // scale
            cursor.getInt(offset + 7), // imgWidth
            cursor.getInt(offset + 8) // imgHeight
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BeanImageParams entity, int offset) {
        // Refills an existing entity with the same offsets as the constructor form, setting absent
        // Strings back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPosition(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLinkUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAudioUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDuration(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScale(cursor.getDouble(offset + 6));
        entity.setImgWidth(cursor.getInt(offset + 7));
        entity.setImgHeight(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BeanImageParams entity, long rowId) {
        // Copies the row id SQLite assigned into the entity and returns it; if the largest _id is
        // 5, the new one is usually 6.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BeanImageParams entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanImageParams entity) {
        // Needs a non-null entity; false means the row id has not been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh stored rows of this entity.
        return true;
    }
    
}
