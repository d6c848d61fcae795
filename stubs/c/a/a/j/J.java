package c.a.a.j;

import java.util.Comparator;
import java.util.List;

/** Stand-in for the engine's Sort: a stable sort in place. */
public class J {
    static final J instance = new J();

    public static J a() {
        return instance;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a(List list, Comparator comparator) {
        list.sort(comparator);
    }
}
