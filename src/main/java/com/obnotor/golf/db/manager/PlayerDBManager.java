/*
 * Singleton greenDAO wrapper for PlayerBean rows. Null-guarded insert, update and delete go
 * through the shared session. Lookups select players by the Wuyongid property, by owning user id,
 * or by where conditions the caller builds.
 */
package com.obnotor.golf.db.manager;

import android.content.Context;
import android.util.Log;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.mine.bean.PlayerBean;
import com.obnotor.golf.mine.bean.PlayerBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class PlayerDBManager extends BaseDBManager<PlayerBean> {

    private static PlayerDBManager mInstance;

    /**
     * The constructor is private, so this lazily created instance is the only way to obtain the
     * manager.
     */
    public static PlayerDBManager getManagerInstance(Context context) {
        if (mInstance == null) {
            synchronized (PlayerDBManager.class) {
                if (mInstance == null) {
                    mInstance = new PlayerDBManager(context);
                }
            }
        }
        return mInstance;
    }

    private PlayerDBManager(Context context) {
        super(context);
    }

    @Override
    public Long insertData(PlayerBean playerBean) {
        if (playerBean == null) {
            return -1l;
        }
        return writeDaoSession.getPlayerBeanDao().insert(playerBean);
    }

    @Override
    public void deleteData(PlayerBean playerBean) {
        if (playerBean == null) {
            return;
        }
        writeDaoSession.getPlayerBeanDao().delete(playerBean);

    }

    @Override
    public void updateData(PlayerBean playerBean) {
        if (playerBean == null) {
            return;
        }
        writeDaoSession.getPlayerBeanDao().update(playerBean);

    }

    @Override
    public void deleteDataList(List<PlayerBean> players) {

    }

    @Override
    public PlayerBean findById(Long aLong) {
        if (aLong == null) {
            return null;
        }
        // The id is matched against the Wuyongid property; unique() gives null when nothing
        // matches.
        return readDaoSession.getPlayerBeanDao().queryBuilder().where(PlayerBeanDao.Properties.Wuyongid.eq(aLong)).unique();
    }


    public  List<PlayerBean> findByUser(String id) {

        if (StringUtil.isEmpty(id)) {
            return null;
        }
        // Clearing the identity scope makes the query rebuild entities from the database instead
        // of returning cached instances; because the session is shared, this drops the cache for
        // every manager.
        readDaoSession.clear();
        Log.e("Asdasdasd",id+"");
        return readDaoSession.getPlayerBeanDao().queryBuilder().where(PlayerBeanDao.Properties.UserId.eq(id)).list();
    }

    public   List<PlayerBean>
     findByCondition(WhereCondition cond, WhereCondition... condMore) {
        // A missing first condition yields null; any further conditions are ANDed with it.
        if (cond == null) {
            return null;
        }
        return readDaoSession.getPlayerBeanDao().queryBuilder().where(cond,condMore).list();
    }
}
