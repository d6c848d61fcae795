package c.a.a.j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Stand-in for the engine's ObjectMap; its iterators walk a copy, so the map may change meanwhile,
 * and remove() takes the entry last returned out of the map.
 */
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

    /**
     * A fresh iterator over an insertion-ordered snapshot each call, whereas the engine's map is
     * unordered and hands back reused iterators that cannot be nested.
     */
    public e_2<V> e() {
        return new e_2<>(new ArrayList<>(map.values()), new ArrayList<>(map.keySet()), map);
    }

    public c_2<K> d() {
        ArrayList<K> keys = new ArrayList<>(map.keySet());
        return new c_2<>(keys, keys, map);
    }

    public static class e_2<T> implements Iterator<T> {
        final ArrayList<T> items;
        final ArrayList<?> keys;
        final java.util.Map<?, ?> map;
        int index;

        e_2(ArrayList<T> items, ArrayList<?> keys, java.util.Map<?, ?> map) {
            this.items = items;
            this.keys = keys;
            this.map = map;
        }

        public boolean hasNext() {
            return index < items.size();
        }

        public T next() {
            return items.get(index++);
        }

        public void remove() {
            map.remove(keys.get(index - 1));
        }
    }

    public static class c_2<T> extends e_2<T> {
        c_2(ArrayList<T> items, ArrayList<?> keys, java.util.Map<?, ?> map) {
            super(items, keys, map);
        }
    }
}
