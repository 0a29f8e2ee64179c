package com.yuntongxun.plugin.im.dao.helper;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.plugin.greendao3.bean.DaoSession;
import com.yuntongxun.plugin.greendao3.bean.ISession;
import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;
import com.yuntongxun.plugin.im.dao.bean.ECGroupMemberDao;
import com.yuntongxun.plugin.im.dao.bean.ECMessageDao;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNotice;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNoticeDao;
import com.yuntongxun.plugin.im.dao.bean.RXImgInfo;
import com.yuntongxun.plugin.im.dao.bean.RXImgInfoDao;
import com.yuntongxun.plugin.im.dao.bean.RXUserSetting;
import com.yuntongxun.plugin.im.dao.bean.RXUserSettingDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Registers this module's seven entity tables and their DAOs with the shared DaoSession. The DAO
 * fields stay null until DaoSession calls the listener installed by init().
 */
public class IMSession implements ISession {

    private ECGroupDao ecGroupDao;
    private DaoConfig ecGroupDaoConfig;
    private ECGroupMemberDao ecGroupMemberDao;
    private DaoConfig ecGroupMemberDaoConfig;
    private ECMessageDao ecMessageDao;
    private DaoConfig ecMessageDaoConfig;
    private RXConversationDao rxConversationDao;
    private DaoConfig rxConversationDaoConfig;
    private RXGroupNoticeDao rxGroupNoticeDao;
    private DaoConfig rxGroupNoticeDaoConfig;
    private RXImgInfoDao rxImgInfoDao;
    private DaoConfig rxImgInfoDaoConfig;
    private RXUserSettingDao rxUserSettingDao;
    private DaoConfig rxUserSettingConfig;

    @Override
    public List<Class> getEntityClass() {
        // The entities are listed in the same order as the DAOs in getSessionDao(). Keep both
        // lists in step when adding or removing a table.
        List<Class> list = new ArrayList<>();
        list.add(ECGroup.class);
        list.add(ECGroupMember.class);
        list.add(ECMessage.class);
        list.add(RXConversation.class);
        list.add(RXGroupNotice.class);
        list.add(RXImgInfo.class);
        list.add(RXUserSetting.class);
        return list;
    }

    @Override
    public List<AbstractDao> getSessionDao() {
        // Every entry is null until setNDaoSession has run, so calling this earlier returns a list
        // of seven nulls.
        List<AbstractDao> list = new ArrayList<>();
        list.add(ecGroupDao);
        list.add(ecGroupMemberDao);
        list.add(ecMessageDao);
        list.add(rxConversationDao);
        list.add(rxGroupNoticeDao);
        list.add(rxImgInfoDao);
        list.add(rxUserSettingDao);
        return list;
    }

    @Override
    public void init() {
        // Nothing is built here. The DAOs are created only when DaoSession invokes this callback
        // with its config map.
        DaoSession.setDaoSessionListener(new DaoSession.NNDaoSession() {
            @Override
            public void setNDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, DaoSession daoSession) {
                // Each DAO class must be present in daoConfigMap, or initIdentityScope throws a
                // NullPointerException. The identity scope is set up on each config before any DAO
                // is built from it.
                ecGroupDaoConfig = daoConfigMap.get(ECGroupDao.class);
                ecGroupDaoConfig.initIdentityScope(type);
                ecGroupMemberDaoConfig = daoConfigMap.get(ECGroupMemberDao.class);
                ecGroupMemberDaoConfig.initIdentityScope(type);
                ecMessageDaoConfig = daoConfigMap.get(ECMessageDao.class);
                ecMessageDaoConfig.initIdentityScope(type);
                rxConversationDaoConfig = daoConfigMap.get(RXConversationDao.class);
                rxConversationDaoConfig.initIdentityScope(type);
                rxGroupNoticeDaoConfig = daoConfigMap.get(RXGroupNoticeDao.class);
                rxGroupNoticeDaoConfig.initIdentityScope(type);
                rxImgInfoDaoConfig = daoConfigMap.get(RXImgInfoDao.class);
                rxImgInfoDaoConfig.initIdentityScope(type);
                rxUserSettingConfig = daoConfigMap.get(RXUserSettingDao.class);
                rxUserSettingConfig.initIdentityScope(type);
                ecGroupDao = new ECGroupDao(ecGroupDaoConfig, daoSession);
                ecGroupMemberDao = new ECGroupMemberDao(ecGroupMemberDaoConfig, daoSession);
                ecMessageDao = new ECMessageDao(ecMessageDaoConfig, daoSession);
                rxConversationDao = new RXConversationDao(rxConversationDaoConfig, daoSession);
                rxGroupNoticeDao = new RXGroupNoticeDao(rxGroupNoticeDaoConfig, daoSession);
                rxImgInfoDao = new RXImgInfoDao(rxImgInfoDaoConfig, daoSession);
                rxUserSettingDao = new RXUserSettingDao(rxUserSettingConfig, daoSession);
            }

            @Override
            public void setNClear() {
                // This needs setNDaoSession to have run first, otherwise the config fields are
                // null. It empties only the in-memory identity caches, not the stored rows.
                ecGroupDaoConfig.getIdentityScope().clear();
                ecGroupMemberDaoConfig.getIdentityScope().clear();
                ecMessageDaoConfig.getIdentityScope().clear();
                rxConversationDaoConfig.getIdentityScope().clear();
                rxGroupNoticeDaoConfig.getIdentityScope().clear();
                rxImgInfoDaoConfig.getIdentityScope().clear();
                rxUserSettingConfig.getIdentityScope().clear();
            }
        });
    }
}
