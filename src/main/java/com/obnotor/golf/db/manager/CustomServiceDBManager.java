/*
 * Keeps customer-service entries keyed by type through the shared greenDAO session. The singleton
 * from getManagerInstance wraps insert, update, delete and id lookup. updateCustomBean syncs a
 * received list into the table by matching each entry against the stored row of the same type:
 * unmatched entries are inserted, differing ones overwrite the stored row, and equal ones are
 * skipped.
 */
package com.obnotor.golf.db.manager;

import android.content.Context;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.mine.bean.CustomServiceBean;
import com.obnotor.golf.mine.bean.CustomServiceBeanDao;

import java.util.List;

public class CustomServiceDBManager extends BaseDBManager<CustomServiceBean> {

    private static CustomServiceDBManager mInstance;
    private Context context;

    /**
     * Lazily created single instance; the context from the first call is the one passed to the
     * base constructor.
     */
    public static CustomServiceDBManager getManagerInstance(Context context) {
        if (mInstance == null) {
            synchronized (CustomServiceDBManager.class) {
                if (mInstance == null) {
                    mInstance = new CustomServiceDBManager(context);
                }
            }
        }
        return mInstance;
    }

    public CustomServiceDBManager(Context context) {
        super(context);
    }

    @Override
    public Long insertData(CustomServiceBean customServiceBean) {
        // A null bean is not inserted, and -1 is returned in place of a row id.
        if (customServiceBean == null) {
            return -1l;
        }
        return writeDaoSession.getCustomServiceBeanDao().insert(customServiceBean);
    }

    @Override
    public void deleteData(CustomServiceBean customServiceBean) {
        if (customServiceBean == null) {
            return;
        }
        writeDaoSession.getCustomServiceBeanDao().delete(customServiceBean);

    }

    @Override
    public void updateData(CustomServiceBean customServiceBean) {
        if (customServiceBean == null) {
            return;
        }
        writeDaoSession.getCustomServiceBeanDao().update(customServiceBean);
    }

    @Override
    public void deleteDataList(List<CustomServiceBean> list) {

    }

    @Override
    public CustomServiceBean findById(Long aLong) {
        if (aLong == null) {
            return null;
        }
        // unique() returns null when no row has this id.
        return readDaoSession.getCustomServiceBeanDao().queryBuilder().where(CustomServiceBeanDao.Properties.Id.eq(aLong)).unique();
    }

    public CustomServiceBean findByType(int type) {
        // Type 0 is treated as no type, so it is never looked up or matched.
        if (type == 0) {
            return null;
        }
        List<CustomServiceBean> list = getDaoSession(context).getCustomServiceBeanDao().queryBuilder().where(CustomServiceBeanDao.Properties.Type.eq(type)).list();
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        // When several rows share a type, only the first returned row is used.
        return list.get(0);
    }

    /**
     * 查询是否重复 重复不插入替换 如果消息内容也重复那么久不修改
     * 不重复则现在插入
     *
     * @param customServiceBeans
     */
    public void updateCustomBean(List<CustomServiceBean> customServiceBeans) {
        if (CollectionUtil.isEmpty(customServiceBeans)) {
            return;
        }
        for (CustomServiceBean customServiceBean : customServiceBeans) {
            // Each incoming bean is compared with the first stored row of its type; for example, a
            // type 3 bean with no stored type 3 row is inserted as a new row.
            CustomServiceBean local = findByType(customServiceBean.getType());
            if (local == null) {
                writeDaoSession.getCustomServiceBeanDao().insert(customServiceBean);
            } else {
                // Whether the content counts is decided by CustomServiceBean.equals. update writes
                // using local's primary key, which is copied onto the incoming bean.
                if (!local.equals(customServiceBean)) {
                    customServiceBean.setId(local.getId());
                    writeDaoSession.getCustomServiceBeanDao().update(customServiceBean);
                }
            }
        }
    }
}
