/*
 * Holds the panel's items. Item carries either a literal name or a string resource id, plus an
 * icon, and can be written to a Parcel and rebuilt. The rebuilt item keeps which of the two kinds
 * of name it used.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The items of the chat's "more" panel (album, camera, and those the app adds).
 */
public class AppPanelControl {

    /** One item: its name (text or string resource) and its icon. */
    public static class Item implements Parcelable {
        /**
         * 0 when the name is given as text.
         */
        private final int nameRes;
        /**
         * null when the name is a resource id; createFromParcel relies on this to choose a
         * constructor.
         */
        private final String name;
        private final int icon;

        public Item(int nameRes, int icon) {
            this.nameRes = nameRes;
            this.name = null;
            this.icon = icon;
        }

        public Item(String name, int icon) {
            this.nameRes = 0;
            this.name = name;
            this.icon = icon;
        }

        public int getNameRes() {
            return nameRes;
        }

        public String getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (nameRes, name, icon) must match the read order in
            // createFromParcel.
            dest.writeInt(nameRes);
            dest.writeString(name);
            dest.writeInt(icon);
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                int nameRes = source.readInt();
                String name = source.readString();
                int icon = source.readInt();
                // A non-null name selects the text constructor; otherwise the resource one is
                // used. An Item built with a null String comes back as a resource item with
                // nameRes 0 and name null, the same values it had.
                return name != null ? new Item(name, icon) : new Item(nameRes, icon);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }
}
