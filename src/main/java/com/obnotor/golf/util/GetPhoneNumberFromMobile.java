/*
 * Reads every phone row from the device contacts and normalises each number. It then hands the
 * name and number to a callback that builds the caller's bean type. read does the query and the
 * cursor cleanup once. The two public methods differ only in producing a PhoneInfo list or a
 * FunsBean list.
 */
package com.obnotor.golf.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.moments.bean.PhoneInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 读手机通讯录(姓名和号码，号码去掉空格、横线和+86)
 */
public class GetPhoneNumberFromMobile {

    /**
     * The column order here fixes the cursor indexes used in read: 0 is the name and 1 is the
     * number.
     */
    private static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    private interface Row {
        void add(String name, String number);
    }

    private void read(Context context, Row row) {
        // Rows come from phone data, one per number, so a contact with two numbers appears twice.
        // Exceptions thrown by the query reach the caller.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PROJECTION, null, null, null);
        // A null cursor leaves the result list empty.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                // For example, "+86 123-45" becomes "+8612345" and then "12345". Only a leading
                // +86 is removed, and other separators such as brackets stay.
                number = number.replace(" ", "").replace("-", "");
                if (number.startsWith("+86")) {
                    number = number.substring(3);
                }
                row.add(cursor.getString(0), number);
            }
        } finally {
            cursor.close();
        }
    }

    public List<PhoneInfo> getPhoneNumberFromMobile(Context context) {
        final List<PhoneInfo> list = new ArrayList<>();
        read(context, new Row() {
            @Override
            public void add(String name, String number) {
                PhoneInfo info = new PhoneInfo();
                info.setPhoneName(name);
                info.setPhoneNumber(number);
                list.add(info);
            }
        });
        return list;
    }

    public List<FunsBean> getPhoneNumberMobile(Context context) {
        final List<FunsBean> list = new ArrayList<>();
        read(context, new Row() {
            @Override
            public void add(String name, String number) {
                FunsBean bean = new FunsBean();
                bean.setNickName(name);
                bean.setPhone(number);
                list.add(bean);
            }
        });
        return list;
    }
}
