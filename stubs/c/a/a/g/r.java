package c.a.a.g;

/** Stand-in for the engine's Interpolation: a(alpha) maps time share 0..1 to progress. */
public abstract class r {
    /** linear */
    public static final r a = new r() {
        public float a(float t) {
            return t;
        }
    };
    /** smooth ease in and out */
    public static final r h = new r() {
        public float a(float t) {
            return t * t * (3 - 2 * t);
        }
    };
    /** sine ease in and out */
    public static final r j = new r() {
        public float a(float t) {
            return (1 - (float) Math.cos(t * Math.PI)) / 2;
        }
    };
    /** ease in */
    public static final r N = new r() {
        public float a(float t) {
            return t * t;
        }
    };
    /** ease out */
    public static final r O = new r() {
        public float a(float t) {
            return 1 - (1 - t) * (1 - t);
        }
    };

    public abstract float a(float alpha);
}
