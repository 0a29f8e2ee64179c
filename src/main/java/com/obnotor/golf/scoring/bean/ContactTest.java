/*
 * Reads the device's phone-number entries through the contacts content provider, sorted by
 * sort_key, and turns each usable row into a Contact holding the name, the number with dashes and
 * spaces removed, and an index letter taken from the pinyin of the name's first character via
 * getSortKey.
 */
package com.obnotor.golf.scoring.bean;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;

public class ContactTest {
    Context context;

    public ContactTest (Context c){
        context = c;
    }
    /**
     * * 得到手机通讯录联系人信息 **
     */
    public List<Contact> getAllContact() {
        List<Contact> list = new ArrayList<>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};

        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // The projection order fixes the column indexes used below: 0 is the display name, 1 is
        // the number.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, "sort_key");
        try {
            if (cursor.moveToFirst()) {
                do {
                    Contact contact = new Contact ();
                    String name = cursor.getString(0);
                    // Inside do-while, continue jumps to the moveToNext check, so skipped rows
                    // still advance the cursor.
                    if (name == null || name.isEmpty())
                        continue;
                    String phone = cursor.getString(1);
                    if (phone == null)
                        continue;
                    // For example, "010-1234 5678" becomes "01012345678".
                    phone = phone.replace ("-", "").replace (" ", "");
                    String pinyin = Pinyin.toPinyin (name.charAt (0));
                    String sortString = getSortKey (pinyin);
                    contact.setName (name);
                    contact.setIndex (sortString);//首字母
                    contact.setPhone (phone);
                    if (name != null)
                        list.add (contact);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any exception ends the loop; contacts read so far are still returned.
            e.printStackTrace ();
        } finally {
            cursor.close ();//关闭
        }
        return list;

    }

    /**
     * 获取拼音首字母
     */
    private static String getSortKey(String sortKeyString) {
        // Input must be non-empty or substring throws. "zhang" gives "Z"; a digit or symbol such
        // as "8" falls through to "#".
        String key = sortKeyString.substring (0, 1).toUpperCase ();
        if (key.matches ("[A-Z]")) {
            return key;
        }
        return "#";
    }
}
