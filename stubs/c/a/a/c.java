package c.a.a;

/**
 * Stand-in for the engine's ApplicationListener: f() create, a(w, h) resize, d() render,
 * b() pause, c() resume, e() dispose.
 */
public interface c {
    void f();

    void a(int width, int height);

    void d();

    void b();

    void c();

    void e();
}
