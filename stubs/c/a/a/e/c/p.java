package c.a.a.e.c;

/** Stand-in for the engine's ShaderProgram: drawing goes to a Canvas, so it only checks its sources. */
public class p {
    final String vertex, fragment;

    public p(String vertex, String fragment) {
        this.vertex = vertex;
        this.fragment = fragment;
    }

    public boolean r() {
        return vertex.contains("main") && fragment.contains("main");
    }

    public String p() {
        return r() ? "" : "shader source has no main";
    }
}
