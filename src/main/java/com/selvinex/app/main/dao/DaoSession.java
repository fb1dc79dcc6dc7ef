/*
 * Builds one greenDAO session over a Database. The constructor copies each of the eight entity
 * configs from the shared map, gives each copy an identity scope of the requested type, wraps it
 * in its DAO, and registers that DAO under its entity class. Registration lets the base session's
 * generic entity operations find the right DAO, and the getters hand out those same DAO instances.
 * clear empties all eight identity scopes.
 */
package com.selvinex.app.main.dao;

import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.core.bean.BeanUserInfo;
import com.selvinex.app.main.bean.BeanImageParams;
import com.selvinex.app.main.bean.BeanMarketProfitGrade;
import com.selvinex.app.main.bean.BeanProvinceCityDistrict;
import com.selvinex.app.main.bean.BeanProvinceCityUnipay;
import com.selvinex.app.main.bean.BeanYearMonthDay;
import com.selvinex.app.main.bean.bpos.BeanBPOSMachine;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; each holds this session's own identity scope, so entities
     * cached here are not shared with other sessions.
     */
    private final DaoConfig beanOemInfoDaoConfig;
    private final DaoConfig beanUserInfoDaoConfig;
    private final DaoConfig beanImageParamsDaoConfig;
    private final DaoConfig beanMarketProfitGradeDaoConfig;
    private final DaoConfig beanProvinceCityDistrictDaoConfig;
    private final DaoConfig beanProvinceCityUnipayDaoConfig;
    private final DaoConfig beanYearMonthDayDaoConfig;
    private final DaoConfig beanBPOSMachineDaoConfig;

    /**
     * Created once in the constructor and returned by the getters, so every caller of a given
     * getter on this session gets the same DAO object.
     */
    private final BeanOemInfoDao beanOemInfoDao;
    private final BeanUserInfoDao beanUserInfoDao;
    private final BeanImageParamsDao beanImageParamsDao;
    private final BeanMarketProfitGradeDao beanMarketProfitGradeDao;
    private final BeanProvinceCityDistrictDao beanProvinceCityDistrictDao;
    private final BeanProvinceCityUnipayDao beanProvinceCityUnipayDao;
    private final BeanYearMonthDayDao beanYearMonthDayDao;
    private final BeanBPOSMachineDao beanBPOSMachineDao;

    /**
     * daoConfigMap must hold an entry for each of the eight DAO classes; a missing one makes get
     * return null, and the clone call then throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the shared map's config untouched, so the scope set up here does not leak
        // into other sessions built from the same map.
        beanOemInfoDaoConfig = daoConfigMap.get(BeanOemInfoDao.class).clone();
        // The scope type decides whether loaded entities are cached per key in this session; with
        // caching, loading the same key twice can return the same object.
        beanOemInfoDaoConfig.initIdentityScope(type);

        beanUserInfoDaoConfig = daoConfigMap.get(BeanUserInfoDao.class).clone();
        beanUserInfoDaoConfig.initIdentityScope(type);

        beanImageParamsDaoConfig = daoConfigMap.get(BeanImageParamsDao.class).clone();
        beanImageParamsDaoConfig.initIdentityScope(type);

        beanMarketProfitGradeDaoConfig = daoConfigMap.get(BeanMarketProfitGradeDao.class).clone();
        beanMarketProfitGradeDaoConfig.initIdentityScope(type);

        beanProvinceCityDistrictDaoConfig = daoConfigMap.get(BeanProvinceCityDistrictDao.class).clone();
        beanProvinceCityDistrictDaoConfig.initIdentityScope(type);

        beanProvinceCityUnipayDaoConfig = daoConfigMap.get(BeanProvinceCityUnipayDao.class).clone();
        beanProvinceCityUnipayDaoConfig.initIdentityScope(type);

        beanYearMonthDayDaoConfig = daoConfigMap.get(BeanYearMonthDayDao.class).clone();
        beanYearMonthDayDaoConfig.initIdentityScope(type);

        beanBPOSMachineDaoConfig = daoConfigMap.get(BeanBPOSMachineDao.class).clone();
        beanBPOSMachineDaoConfig.initIdentityScope(type);

        // The DAOs are built after all configs exist because each one takes its config plus this
        // session.
        beanOemInfoDao = new BeanOemInfoDao(beanOemInfoDaoConfig, this);
        beanUserInfoDao = new BeanUserInfoDao(beanUserInfoDaoConfig, this);
        beanImageParamsDao = new BeanImageParamsDao(beanImageParamsDaoConfig, this);
        beanMarketProfitGradeDao = new BeanMarketProfitGradeDao(beanMarketProfitGradeDaoConfig, this);
        beanProvinceCityDistrictDao = new BeanProvinceCityDistrictDao(beanProvinceCityDistrictDaoConfig, this);
        beanProvinceCityUnipayDao = new BeanProvinceCityUnipayDao(beanProvinceCityUnipayDaoConfig, this);
        beanYearMonthDayDao = new BeanYearMonthDayDao(beanYearMonthDayDaoConfig, this);
        beanBPOSMachineDao = new BeanBPOSMachineDao(beanBPOSMachineDaoConfig, this);

        // Maps each entity class to its DAO so base-class methods such as insert, or load with an
        // entity class, can route to it.
        registerDao(BeanOemInfo.class, beanOemInfoDao);
        registerDao(BeanUserInfo.class, beanUserInfoDao);
        registerDao(BeanImageParams.class, beanImageParamsDao);
        registerDao(BeanMarketProfitGrade.class, beanMarketProfitGradeDao);
        registerDao(BeanProvinceCityDistrict.class, beanProvinceCityDistrictDao);
        registerDao(BeanProvinceCityUnipay.class, beanProvinceCityUnipayDao);
        registerDao(BeanYearMonthDay.class, beanYearMonthDayDao);
        registerDao(BeanBPOSMachine.class, beanBPOSMachineDao);
    }

    /**
     * Drops cached entities from all eight identity scopes, so later loads read rows from the
     * database again; the DAOs themselves stay usable.
     */
    public void clear() {
        beanOemInfoDaoConfig.clearIdentityScope();
        beanUserInfoDaoConfig.clearIdentityScope();
        beanImageParamsDaoConfig.clearIdentityScope();
        beanMarketProfitGradeDaoConfig.clearIdentityScope();
        beanProvinceCityDistrictDaoConfig.clearIdentityScope();
        beanProvinceCityUnipayDaoConfig.clearIdentityScope();
        beanYearMonthDayDaoConfig.clearIdentityScope();
        beanBPOSMachineDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor; none creates a new one.
     */
    public BeanOemInfoDao getBeanOemInfoDao() {
        return beanOemInfoDao;
    }

    public BeanUserInfoDao getBeanUserInfoDao() {
        return beanUserInfoDao;
    }

    public BeanImageParamsDao getBeanImageParamsDao() {
        return beanImageParamsDao;
    }

    public BeanMarketProfitGradeDao getBeanMarketProfitGradeDao() {
        return beanMarketProfitGradeDao;
    }

    public BeanProvinceCityDistrictDao getBeanProvinceCityDistrictDao() {
        return beanProvinceCityDistrictDao;
    }

    public BeanProvinceCityUnipayDao getBeanProvinceCityUnipayDao() {
        return beanProvinceCityUnipayDao;
    }

    public BeanYearMonthDayDao getBeanYearMonthDayDao() {
        return beanYearMonthDayDao;
    }

    public BeanBPOSMachineDao getBeanBPOSMachineDao() {
        return beanBPOSMachineDao;
    }

}
