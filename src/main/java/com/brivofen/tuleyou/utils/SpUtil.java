/*
 * Reads and writes values in a private shared-preferences file named app_config, looked up again
 * through the library's context on every call. Strings and ints are stored directly. Any other
 * object is serialized with Java object streams and kept as Base64 text, and reading reverses
 * that. Writes use apply, so the in-memory value changes at once and the disk write is queued.
 */
package com.brivofen.tuleyou.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import me.goldze.mvvmhabit.utils.Utils;

/** The app's settings and cache, in its shared preferences. */
public class SpUtil {
    private static SharedPreferences preferences() {
        return Utils.getContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static String readString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void writeString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static int readInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void writeInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /** The Serializable stored under key, or null when nothing (or defValue, the stored text assumed then) is there. */
    public static Object readObject(String key, String defValue) {
        String text = preferences().getString(key, defValue);
        // Empty text, whether from an empty default or an empty stored value, gives null without
        // any decoding.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // A corrupt stream or an unknown class gives null, but text that Base64 cannot decode
        // raises IllegalArgumentException, since only IOException and ClassNotFoundException are
        // caught.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /** Stores a Serializable under key; null removes it. */
    public static void writeObject(String key, Object value) {
        // Removing the key makes a later readObject return defValue's result, which is null for an
        // empty default.
        if (value == null) {
            preferences().edit().remove(key).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes and flushes the stream before toByteArray is read below, so
        // the buffered tail of the object is included.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // A value that is not Serializable fails here, before anything is written, and the
            // exception names the key.
            throw new IllegalArgumentException("Not serializable: " + key, e);
        }
        preferences().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }
}
