/*
 * Persists BeanUserInfo profiles in a 22-column SQLite table keyed by the text UID, working
 * through greenDAO's AbstractDao. Writing runs through the bindValues pair, which puts each field
 * into statement slot ordinal+1. Reading runs through readKey and the two readEntity methods,
 * which take each field from cursor column offset+ordinal. Nineteen fields are nullable strings,
 * while motifyDate and rememberPass are primitives stored in NOT NULL INTEGER columns, with the
 * boolean saved as 1 or 0. Because the caller supplies the UID, inserting never changes the key,
 * and an entity with a null UID cannot be inserted.
 */
package com.selvinex.app.main.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.selvinex.app.core.bean.BeanUserInfo;

// Written in the form greenDAO 3.3.0 generates for this entity.
/** 
 * DAO for table "BEAN_USER_INFO".
*/
public class BeanUserInfoDao extends AbstractDao<BeanUserInfo, String> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BEAN_USER_INFO";

    /**
     * Properties of entity BeanUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uid is the only key property; its ordinal 0 means it is bound to slot 1 and read from
         * column offset+0.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Rank = new Property(1, String.class, "rank", false, "RANK");
        public final static Property Mid = new Property(2, String.class, "mid", false, "MID");
        public final static Property Ctime = new Property(3, String.class, "ctime", false, "CTIME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Nick = new Property(5, String.class, "nick", false, "NICK");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property RiskStatus = new Property(7, String.class, "riskStatus", false, "RISK_STATUS");
        public final static Property Pphone = new Property(8, String.class, "pphone", false, "PPHONE");
        public final static Property Alias = new Property(9, String.class, "alias", false, "ALIAS");
        public final static Property LiveStatus = new Property(10, String.class, "liveStatus", false, "LIVE_STATUS");
        public final static Property Depth = new Property(11, String.class, "depth", false, "DEPTH");
        public final static Property Token = new Property(12, String.class, "token", false, "TOKEN");
        public final static Property RealStatus = new Property(13, String.class, "realStatus", false, "REAL_STATUS");
        public final static Property Pid = new Property(14, String.class, "pid", false, "PID");
        public final static Property Line = new Property(15, String.class, "line", false, "LINE");
        public final static Property JpushTags = new Property(16, String.class, "jpushTags", false, "JPUSH_TAGS");
        public final static Property Name = new Property(17, String.class, "name", false, "NAME");
        /**
         * MotifyDate is a primitive long, so it has no null state and maps to a NOT NULL INTEGER
         * column.
         */
        public final static Property MotifyDate = new Property(18, long.class, "motifyDate", false, "MOTIFY_DATE");
        public final static Property Pass = new Property(19, String.class, "pass", false, "PASS");
        /**
         * RememberPass is a primitive boolean stored in an INTEGER column, since SQLite has no
         * separate boolean type.
         */
        public final static Property RememberPass = new Property(20, boolean.class, "rememberPass", false, "REMEMBER_PASS");
        public final static Property CurrentGradeInfo = new Property(21, String.class, "currentGradeInfo", false, "CURRENT_GRADE_INFO");
    }


    public BeanUserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors pass straight to AbstractDao; this one also supplies the DaoSession.
     */
    public BeanUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from UID, only MOTIFY_DATE and REMEMBER_PASS are NOT NULL, which matches the two
        // primitive fields; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_USER_INFO\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uid
                "\"RANK\" TEXT," + // 1: rank
                "\"MID\" TEXT," + // 2: mid
                "\"CTIME\" TEXT," + // 3: ctime
                "\"PHONE\" TEXT," + // 4: phone
                "\"NICK\" TEXT," + // 5: nick
                "\"TYPE\" TEXT," + // 6: type
                "\"RISK_STATUS\" TEXT," + // 7: riskStatus
                "\"PPHONE\" TEXT," + // 8: pphone
                "\"ALIAS\" TEXT," + // 9: alias
                "\"LIVE_STATUS\" TEXT," + // 10: liveStatus
                "\"DEPTH\" TEXT," + // 11: depth
                "\"TOKEN\" TEXT," + // 12: token
                "\"REAL_STATUS\" TEXT," + // 13: realStatus
                "\"PID\" TEXT," + // 14: pid
                "\"LINE\" TEXT," + // 15: line
                "\"JPUSH_TAGS\" TEXT," + // 16: jpushTags
                "\"NAME\" TEXT," + // 17: name
                "\"MOTIFY_DATE\" INTEGER NOT NULL ," + // 18: motifyDate
                "\"PASS\" TEXT," + // 19: pass
                "\"REMEMBER_PASS\" INTEGER NOT NULL ," + // 20: rememberPass
                "\"CURRENT_GRADE_INFO\" TEXT);"); // 21: currentGradeInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanUserInfo entity) {
        // Clearing first means a null field leaves its slot NULL rather than keeping a value bound
        // for an earlier entity.
        stmt.clearBindings();
 
        // A null uid leaves slot 1 NULL, which the NOT NULL primary key rejects on insert or
        // replace.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(2, rank);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(3, mid);
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(4, ctime);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(6, nick);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String riskStatus = entity.getRiskStatus();
        if (riskStatus != null) {
            stmt.bindString(8, riskStatus);
        }
 
        String pphone = entity.getPphone();
        if (pphone != null) {
            stmt.bindString(9, pphone);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(10, alias);
        }
 
        String liveStatus = entity.getLiveStatus();
        if (liveStatus != null) {
            stmt.bindString(11, liveStatus);
        }
 
        String depth = entity.getDepth();
        if (depth != null) {
            stmt.bindString(12, depth);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(13, token);
        }
 
        String realStatus = entity.getRealStatus();
        if (realStatus != null) {
            stmt.bindString(14, realStatus);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(15, pid);
        }
 
        String line = entity.getLine();
        if (line != null) {
            stmt.bindString(16, line);
        }
 
        String jpushTags = entity.getJpushTags();
        if (jpushTags != null) {
            stmt.bindString(17, jpushTags);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(18, name);
        }
        // motifyDate is bound without a check because a primitive long cannot be null; slot 19 is
        // its ordinal 18 plus one.
        stmt.bindLong(19, entity.getMotifyDate());
 
        String pass = entity.getPass();
        if (pass != null) {
            stmt.bindString(20, pass);
        }
        // The boolean is written as 1 for true and 0 for false into slot 20's neighbour, slot 21,
        // which is ordinal 20 plus one.
        stmt.bindLong(21, entity.getRememberPass() ? 1L: 0L);
 
        // The last field goes to slot 22, one past its ordinal 21; a new field appended after it
        // would take slot 23.
        String currentGradeInfo = entity.getCurrentGradeInfo();
        if (currentGradeInfo != null) {
            stmt.bindString(22, currentGradeInfo);
        }
    }

    /**
     * Mirrors the overload above for a plain Android statement; both must bind the same 22 slots
     * in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanUserInfo entity) {
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(2, rank);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(3, mid);
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(4, ctime);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(6, nick);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String riskStatus = entity.getRiskStatus();
        if (riskStatus != null) {
            stmt.bindString(8, riskStatus);
        }
 
        String pphone = entity.getPphone();
        if (pphone != null) {
            stmt.bindString(9, pphone);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(10, alias);
        }
 
        String liveStatus = entity.getLiveStatus();
        if (liveStatus != null) {
            stmt.bindString(11, liveStatus);
        }
 
        String depth = entity.getDepth();
        if (depth != null) {
            stmt.bindString(12, depth);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(13, token);
        }
 
        String realStatus = entity.getRealStatus();
        if (realStatus != null) {
            stmt.bindString(14, realStatus);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(15, pid);
        }
 
        String line = entity.getLine();
        if (line != null) {
            stmt.bindString(16, line);
        }
 
        String jpushTags = entity.getJpushTags();
        if (jpushTags != null) {
            stmt.bindString(17, jpushTags);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(18, name);
        }
        stmt.bindLong(19, entity.getMotifyDate());
 
        String pass = entity.getPass();
        if (pass != null) {
            stmt.bindString(20, pass);
        }
        stmt.bindLong(21, entity.getRememberPass() ? 1L: 0L);
 
        String currentGradeInfo = entity.getCurrentGradeInfo();
        if (currentGradeInfo != null) {
            stmt.bindString(22, currentGradeInfo);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null for a NULL UID column, otherwise the text key at the entity's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BeanUserInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+ordinal, so with offset 0 motifyDate comes from column 18 and
        // rememberPass from column 20, and neither is null-checked because both are NOT NULL.
        // rememberPass is true for any non-zero value, not only 1.
        BeanUserInfo entity = new BeanUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rank
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ctime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nick
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // riskStatus
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pphone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // alias
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // liveStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // depth
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // token
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // realStatus
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // line
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // jpushTags
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // name
            cursor.getLong(offset + 18), // motifyDate
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // pass
            cursor.getShort(offset + 20) != 0, // rememberPass
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // currentGradeInfo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BeanUserInfo entity, int offset) {
        // Overwrites all 22 fields of an existing instance from the same columns the constructor
        // path reads, so no field keeps an older value.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRank(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCtime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNick(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRiskStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPphone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAlias(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLiveStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDepth(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setToken(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRealStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLine(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setJpushTags(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMotifyDate(cursor.getLong(offset + 18));
        entity.setPass(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // A stored 0 sets rememberPass to false, and 1 or any other non-zero value sets it to
        // true.
        entity.setRememberPass(cursor.getShort(offset + 20) != 0);
        entity.setCurrentGradeInfo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * The key is the caller-set UID, so the SQLite rowId is ignored and the entity's uid is
     * returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(BeanUserInfo entity, long rowId) {
        return entity.getUid();
    }
    
    @Override
    public String getKey(BeanUserInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanUserInfo entity) {
        // True once a uid is set; an empty string still counts as a key, because only null is
        // tested.
        return entity.getUid() != null;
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
