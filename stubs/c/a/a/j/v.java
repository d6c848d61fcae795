package c.a.a.j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** Stand-in for the engine's ObjectMap; its iterators walk a copy, so the map may change meanwhile. */
public class v<K, V> {
    public final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    public V b(K key, V value) {
        return map.put(key, value);
    }

    public V c(K key) {
        return map.get(key);
    }

    public V remove(K key) {
        return map.remove(key);
    }

    /** The key of a value, by identity or by equals. */
    public K a(V value, boolean identity) {
        for (java.util.Map.Entry<K, V> entry : map.entrySet()) {
            if (identity ? entry.getValue() == value : java.util.Objects.equals(entry.getValue(), value)) return entry.getKey();
        }
        return null;
    }

    public e_2<V> e() {
        return new e_2<>(new ArrayList<>(map.values()));
    }

    public c_2<K> d() {
        return new c_2<>(new ArrayList<>(map.keySet()));
    }

    public static class e_2<T> implements Iterator<T> {
        final ArrayList<T> items;
        int index;

        e_2(ArrayList<T> items) {
            this.items = items;
        }

        public e_2<T> iterator_2() {
            return this;
        }

        public boolean hasNext() {
            return index < items.size();
        }

        public T next() {
            return items.get(index++);
        }
    }

    public static class c_2<T> extends e_2<T> {
        c_2(ArrayList<T> items) {
            super(items);
        }
    }
}
