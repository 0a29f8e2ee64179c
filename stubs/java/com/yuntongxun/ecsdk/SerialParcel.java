package com.yuntongxun.ecsdk;

import android.os.Parcel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM cloud SDK (no network): carries the SDK's objects through a Parcel (an
 * Intent extra): their class, then each of their fields in turn, so that a subclass comes back as
 * itself.
 */
public final class SerialParcel {
    private SerialParcel() {
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    public static void write(Parcel dest, Object value) {
        dest.writeString(value.getClass().getName());
        try {
            for (Field f : fields(value.getClass())) {
                dest.writeValue(f.get(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T read(Parcel source) {
        try {
            Class<?> type = Class.forName(source.readString());
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object value = constructor.newInstance();
            for (Field f : fields(type)) {
                f.set(value, source.readValue(type.getClassLoader()));
            }
            return (T) value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
