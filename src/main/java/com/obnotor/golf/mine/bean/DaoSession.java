/*
 * Gives callers one DAO per table, each built from a copy of the master's config with its own
 * identity scope of the requested type. The getters hand out these DAOs, and clear() empties both
 * caches so that later loads read from the database again.
 */
package com.obnotor.golf.mine.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the local tables; each DAO keeps its own identity scope, which clear() empties.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig playerBeanDaoConfig;
    private final DaoConfig customServiceBeanDaoConfig;

    private final PlayerBeanDao playerBeanDao;
    private final CustomServiceBeanDao customServiceBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that the identity scope set up next belongs to this session alone, not to the
        // config the master shares.
        playerBeanDaoConfig = daoConfigMap.get(PlayerBeanDao.class).clone();
        playerBeanDaoConfig.initIdentityScope(type);

        customServiceBeanDaoConfig = daoConfigMap.get(CustomServiceBeanDao.class).clone();
        customServiceBeanDaoConfig.initIdentityScope(type);

        playerBeanDao = new PlayerBeanDao(playerBeanDaoConfig, this);
        customServiceBeanDao = new CustomServiceBeanDao(customServiceBeanDaoConfig, this);

        // Lets the base session's entity-level methods find the right DAO from an object's class.
        registerDao(PlayerBean.class, playerBeanDao);
        registerDao(CustomServiceBean.class, customServiceBeanDao);
    }

    public void clear() {
        playerBeanDaoConfig.clearIdentityScope();
        customServiceBeanDaoConfig.clearIdentityScope();
    }

    public PlayerBeanDao getPlayerBeanDao() {
        return playerBeanDao;
    }

    public CustomServiceBeanDao getCustomServiceBeanDao() {
        return customServiceBeanDao;
    }
}
