// Stand-in for LowDragLib2 (not served here): saves and loads every @Persisted field of an object as NBT.
package com.lowdragmc.lowdraglib2.syncdata;

import com.lowdragmc.lowdraglib2.syncdata.annotation.Persisted;
import java.lang.reflect.Field;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.*;

public interface IPersistedSerializable {
    default CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        for (Field f : persistedFields(getClass())) {
            String key = key(f);
            Object v;
            try { v = f.get(this); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
            if (v == null) continue;
            if (v instanceof UUID u) tag.putUUID(key, u);
            else if (v instanceof String s) tag.putString(key, s);
            else if (v instanceof Integer i) tag.putInt(key, i);
            else if (v instanceof Long l) tag.putLong(key, l);
            else if (v instanceof Double d) tag.putDouble(key, d);
            else if (v instanceof int[] a) tag.putIntArray(key, a);
            else if (v instanceof List<?> list) {
                ListTag out = new ListTag();
                for (Object o : list) out.add(StringTag.valueOf(String.valueOf(o)));
                tag.put(key, out);
            } else throw new IllegalStateException("Unsupported @Persisted field " + f);
        }
        return tag;
    }

    default void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        for (Field f : persistedFields(getClass())) {
            String key = key(f);
            if (!tag.contains(key)) continue;
            Class<?> t = f.getType();
            Object v;
            if (t == UUID.class) v = tag.getUUID(key);
            else if (t == String.class) v = tag.getString(key);
            else if (t == int.class || t == Integer.class) v = tag.getInt(key);
            else if (t == long.class || t == Long.class) v = tag.getLong(key);
            else if (t == double.class || t == Double.class) v = tag.getDouble(key);
            else if (t == int[].class) v = tag.getIntArray(key);
            else if (List.class.isAssignableFrom(t)) {
                ListTag in = tag.getList(key, Tag.TAG_STRING);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < in.size(); i++) list.add(in.getString(i));
                v = list;
            } else throw new IllegalStateException("Unsupported @Persisted field " + f);
            try { f.set(this, v); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        }
    }

    private static List<Field> persistedFields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.isAnnotationPresent(Persisted.class)) {
                    f.setAccessible(true);
                    out.add(f);
                }
        return out;
    }

    private static String key(Field f) {
        String key = f.getAnnotation(Persisted.class).key();
        return key.isEmpty() ? f.getName() : key;
    }
}
