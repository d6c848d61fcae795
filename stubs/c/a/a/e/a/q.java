package c.a.a.e.a;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's TextureAtlas, read from libGDX's atlas text file and its pages. */
public class q {
    public final List<a_2> regions = new ArrayList<>();
    public final String name;

    /** An atlas region: a region with its name and index (-1 when it has none). */
    public static class a_2 extends r {
        public final String name;
        public final int index;

        public a_2(Bitmap page, int x, int y, int width, int height, String name, int index) {
            super(page, x, y, width, height);
            this.name = name;
            this.index = index;
        }
    }

    public q(c.a.a.d.b_2 file) {
        name = file.path;
        Bitmap page = null;
        String regionName = null;
        int x = 0, y = 0, w = 0, h = 0, index = -1;
        boolean newPage = true;
        for (String raw : (file.readString() + "\n\n").split("\n", -1)) {
            String line = raw.trim();
            if (line.isEmpty() || !line.contains(":")) {
                if (regionName != null) regions.add(new a_2(page, x, y, w, h, regionName, index));
                regionName = null;
                if (line.isEmpty()) newPage = true;
                else if (newPage) {
                    page = file.parent().a(line).bitmap();
                    newPage = false;
                } else {
                    regionName = line;
                    index = -1;
                }
                continue;
            }
            if (regionName == null) continue;
            String key = line.substring(0, line.indexOf(':')).trim();
            String[] v = line.substring(line.indexOf(':') + 1).split(",");
            if (key.equals("xy")) {
                x = Integer.parseInt(v[0].trim());
                y = Integer.parseInt(v[1].trim());
            } else if (key.equals("size")) {
                w = Integer.parseInt(v[0].trim());
                h = Integer.parseInt(v[1].trim());
            } else if (key.equals("index")) {
                index = Integer.parseInt(v[0].trim());
            }
        }
    }

    /** The first region of that name, or null. */
    public a_2 b(String name) {
        for (a_2 region : regions) if (region.name.equals(name)) return region;
        return null;
    }

    /** The region of that name and index, or null. */
    public a_2 a(String name, int index) {
        for (a_2 region : regions) if (region.name.equals(name) && region.index == index) return region;
        return null;
    }

    /** Dispose: the page bitmaps hold no GL textures here; the garbage collector takes them. */
    public void e() {
    }

    @Override
    public String toString() {
        return name;
    }
}
