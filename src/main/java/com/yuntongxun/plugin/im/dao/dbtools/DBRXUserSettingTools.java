package com.yuntongxun.plugin.im.dao.dbtools;

import com.yuntongxun.plugin.im.dao.bean.RXUserSetting;
import com.yuntongxun.plugin.im.dao.bean.RXUserSettingDao;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * The settings of each chat session (RXUSER_SETTING), named by the session id.
 */
public class DBRXUserSettingTools extends DBTools<RXUserSetting> {

    private static DBRXUserSettingTools sInstance;

    public static synchronized DBRXUserSettingTools getInstance() {
        if (sInstance == null) {
            sInstance = new DBRXUserSettingTools();
        }
        return sInstance;
    }

    private DBRXUserSettingTools() {
        super(RXUserSetting.class);
    }

    @SuppressWarnings("unchecked")
    private AbstractDao<RXUserSetting, Long> dao() {
        return (AbstractDao<RXUserSetting, Long>) getDao();
    }

    /** The session's settings; a session never set gets the defaults, with no name, not yet kept. */
    public RXUserSetting getUserSetting(String sessionId) {
        AbstractDao<RXUserSetting, Long> dao = dao();
        if (dao != null && sessionId != null) {
            List<RXUserSetting> list = dao.queryBuilder().where(RXUserSettingDao.Properties.Username.eq(sessionId)).limit(1).list();
            if (!list.isEmpty()) {
                return list.get(0);
            }
        }
        return new RXUserSetting();
    }

    public long insert(RXUserSetting setting) {
        AbstractDao<RXUserSetting, Long> dao = dao();
        if (dao == null) {
            return -1;
        }
        long rowId = dao.insertOrReplace(setting);
        DBRXConversationTools.getInstance().notifyChanged(setting.getUsername());
        return rowId;
    }

    public void update(RXUserSetting setting) {
        AbstractDao<RXUserSetting, Long> dao = dao();
        if (dao != null) {
            if (setting.getId() == null) {
                insert(setting);
                return;
            }
            dao.update(setting);
            DBRXConversationTools.getInstance().notifyChanged(setting.getUsername());
        }
    }
}
