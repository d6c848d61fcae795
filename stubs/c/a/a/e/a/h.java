package c.a.a.e.a;

/**
 * Stand-in for the engine's ParticleEffect: reads the .p file's duration, continuous flag and image
 * name, loads that image from the images folder, and draws it at its position while it runs,
 * fading out over the duration.
 */
public class h {
    public r image;
    public float duration = 1, elapsed;
    public boolean continuous, running;
    public float x, y;

    public h() {
    }

    public h(h template) {
        image = template.image;
        duration = template.duration;
        continuous = template.continuous;
    }

    public void a(c.a.a.d.b_2 effectFile, c.a.a.d.b_2 imagesDir) {
        String[] lines = effectFile.readString().split("\n");
        String imageName = null;
        for (int i = 0; i < lines.length - 1; i++) {
            String line = lines[i].trim();
            if (line.startsWith("- Duration")) {
                for (int k = i + 1; k < lines.length && !lines[k].startsWith("-"); k++) {
                    if (lines[k].startsWith("lowMin:")) duration = Float.parseFloat(lines[k].substring(7).trim()) / 1000f;
                }
            } else if (line.startsWith("continuous:")) {
                continuous = Boolean.parseBoolean(line.substring(11).trim());
            } else if (line.startsWith("- Image Path")) {
                imageName = lines[i + 1].trim();
            }
        }
        if (imageName == null) throw new RuntimeException("No image in particle file: " + effectFile);
        android.graphics.Bitmap bitmap = imagesDir.a(imageName).bitmap();
        image = new r(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Start. */
    public void n() {
        elapsed = 0;
        running = true;
    }

    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Update by delta seconds. */
    public void c(float delta) {
        elapsed += delta;
        if (!continuous && elapsed >= duration) running = false;
    }

    /** Advance by delta seconds. */
    public void b(float delta) {
        c(delta);
    }

    public void a(c_2 batch) {
        if (!running || image == null) return;
        float alpha = continuous ? 1 : 1 - elapsed / duration;
        batch.draw(image, x - image.width() / 2f, y - image.height() / 2f, image.width(), image.height(), c.a.a.e.b_2.a, alpha);
    }
}
