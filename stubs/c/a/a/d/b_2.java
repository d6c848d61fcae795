package c.a.a.d;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the engine's FileHandle: an internal file, read from the Activity's assets. */
public class b_2 {
    public final AssetManager assets;
    public final String path;

    public b_2(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    /** Opens the file; a missing file fails as on a device. */
    public InputStream a() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new RuntimeException("File not found: " + path + " (Internal)", e);
        }
    }

    /** A file inside this folder. */
    public b_2 a(String name) {
        return new b_2(assets, path.isEmpty() ? name : path + "/" + name);
    }

    /** The folder holding this file. */
    public b_2 parent() {
        int slash = path.lastIndexOf('/');
        return new b_2(assets, slash < 0 ? "" : path.substring(0, slash));
    }

    public String readString() {
        try (InputStream in = a()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path, e);
        }
    }

    public android.graphics.Bitmap bitmap() {
        try (InputStream in = a()) {
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new RuntimeException("Not an image: " + path);
            return bitmap;
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path, e);
        }
    }

    @Override
    public String toString() {
        return path;
    }
}
