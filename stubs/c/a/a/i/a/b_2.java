package c.a.a.i.a;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's scene-graph Actor: position, size, origin, scale, rotation, colour,
 * visibility, name, touchable flag, listeners and actions. Drawn onto an Android Canvas.
 */
public class b_2 {
    public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    public c.a.a.e.b_2 color = new c.a.a.e.b_2(1, 1, 1, 1);
    public boolean visible = true;
    public j touchable = j.enabled;
    public String name;
    public e_2 parent;
    public final List<a_2> actions = new ArrayList<>();
    public final List<h> listeners = new ArrayList<>();

    public void a(a_2 action) {
        action.b(this);
        actions.add(action);
    }

    public boolean b(h listener) {
        if (listeners.contains(listener)) return false;
        listeners.add(listener);
        return true;
    }

    /** Acts every action; a finished one is removed from the actor. */
    public void b(float delta) {
        for (int i = 0; i < actions.size(); i++) {
            a_2 action = actions.get(i);
            if (action.a(delta) && i < actions.size()) {
                int index = actions.get(i) == action ? i : actions.indexOf(action);
                if (index != -1) {
                    actions.remove(index);
                    action.b(null);
                    i--;
                }
            }
        }
    }

    /** Draws the actor; the plain actor draws nothing. */
    public void a(c.a.a.e.a.c_2 batch, float parentAlpha) {
    }

    /** Clears actions and listeners. */
    public void t() {
        u();
        v();
    }

    /** Clears actions. */
    public void u() {
        for (a_2 action : actions) action.b(null);
        actions.clear();
    }

    /** Clears listeners. */
    public void v() {
        listeners.clear();
    }

    public boolean N() {
        return parent != null && parent.c(this);
    }

    public void h(float x) {
        this.x = x;
    }

    public void i(float y) {
        this.y = y;
    }

    public float J() {
        return x;
    }

    public float K() {
        return y;
    }

    public float I() {
        return width;
    }

    public float y() {
        return height;
    }

    public void c(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Moves the actor by an amount. */
    public void a(float amountX, float amountY) {
        c(x + amountX, y + amountY);
    }

    /** Positions the actor by an alignment (1 centre; 2 top, 4 bottom, 8 left, 16 right). */
    public void a(float x, float y, int align) {
        if ((align & 16) != 0) x -= width;
        else if ((align & 8) == 0) x -= width / 2;
        if ((align & 2) != 0) y -= height;
        else if ((align & 4) == 0) y -= height / 2;
        c(x, y);
    }

    /** Sets the origin by an alignment. */
    public void c(int align) {
        originX = (align & 8) != 0 ? 0 : (align & 16) != 0 ? width : width / 2;
        originY = (align & 4) != 0 ? 0 : (align & 2) != 0 ? height : height / 2;
    }

    public void b(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** Moves the actor to that place among its parent's children; past the end it goes on top. */
    public void d(int index) {
        if (parent == null) return;
        List<b_2> children = parent.children;
        children.remove(this);
        children.add(Math.min(Math.max(index, 0), children.size()), this);
    }

    public void f(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public void d(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void e(float rotation) {
        this.rotation = rotation;
    }

    public void c(boolean visible) {
        this.visible = visible;
    }

    public void a(j touchable) {
        this.touchable = touchable;
    }

    public void a(c.a.a.e.b_2 color) {
        this.color = new c.a.a.e.b_2(color.J, color.K, color.L, color.M);
    }

    public void a(String name) {
        this.name = name;
    }

    public String z() {
        return name;
    }

    /** The top-most visible, touchable actor under a point in this actor's parent's coordinates. */
    public b_2 hit(float px, float py) {
        if (!visible || touchable == j.disabled) return null;
        float[] p = toLocal(px, py);
        return p[0] >= 0 && p[0] < width && p[1] >= 0 && p[1] < height ? this : null;
    }

    /** Converts a point from the parent's coordinates into this actor's own. */
    public float[] toLocal(float px, float py) {
        float lx = px - x - originX, ly = py - y - originY;
        double r = Math.toRadians(-rotation);
        float rx = (float) (lx * Math.cos(r) - ly * Math.sin(r));
        float ry = (float) (lx * Math.sin(r) + ly * Math.cos(r));
        // A zero scale gives an infinite or NaN point, which no actor contains: such an actor takes no touch.
        return new float[]{rx / scaleX + originX, ry / scaleY + originY};
    }

    /** Draws on the frame's canvas with this actor's transform applied; nothing when no frame is drawn. */
    public void drawTransformed(java.util.function.Consumer<Canvas> draw) {
        Canvas canvas = c.a.a.e.a.c_2.canvas;
        if (canvas == null) return;
        canvas.save();
        applyTransform(canvas);
        draw.accept(canvas);
        canvas.restore();
    }

    /** Applies this actor's position, origin, rotation and scale to the canvas. */
    public void applyTransform(Canvas canvas) {
        canvas.translate(x + originX, y + originY);
        canvas.rotate(rotation);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-originX, -originY);
    }
}
