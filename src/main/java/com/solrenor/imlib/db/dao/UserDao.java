/*
 * Gives access to stored IM user records by forwarding save, update and lookup by user id to
 * DBManager.
 */
package com.solrenor.imlib.db.dao;

import android.content.ContentValues;
import android.content.Context;

import com.solrenor.imlib.db.DBManager;
import com.solrenor.imlib.db.bean.IMUserBean;
import com.solrenor.imlib.manager.IMLibHelper;

public class UserDao {
    public static final String PREF_TABLE_NAME = "im_user_table";
    public static String IM_USERID = "im_userId";
    public static String IM_AVATAR = "im_avatar";
    public static String IM_NICKNAME = "im_nickname";

    DBManager manager;
    Context context;


    /**
     * Uses the given context for the manager, so this form works without IMLibHelper being set up.
     */
    public UserDao(Context context) {
        this.context = context;
        manager = DBManager.getInstance(context);
    }

    /**
     * Leaves the context field null and gets the manager from IMLibHelper's context instead.
     */
    public UserDao() {
        manager = DBManager.getInstance(IMLibHelper.getManager().getContext());
    }

    /**
     * 存储单个Person
     *
     * @param person
     */
    public void saveUser(IMUserBean person) {
        manager.saveUser(person);
    }

    /**
     * Callers fill values with the column names declared above, such as IM_NICKNAME.
     */
    public void updateUser(String userId, ContentValues values) {
        manager.updateUserByUid(userId, values);
    }

    public IMUserBean getUserById(String userId) {
        return manager.getUserByUid(userId);
    }

}
