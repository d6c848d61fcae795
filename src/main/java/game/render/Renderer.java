/*
 * Holds all rendering state in static fields shared across the program, and drives each frame.
 * init builds the shader, batch, stage and camera, then one LayerActor per LayerType. render
 * clears the screen and measures delta. It then re-sorts the layers that have a comparator, runs
 * the named update tasks unless paused, calls the stage, lets an optional RenderCallback draw
 * inside one batch pass, and adds delta to elapsedTime.
 */
package game.render;

import c.a.a.e.a.o;
import c.a.a.e.c.p;
import c.a.a.j.J;
import c.a.a.j.L;
import c.a.a.j.v;

import java.util.Comparator;

public final class Renderer {

    /**
     * Keyed by task name. setUpdateTask adds or removes entries by that name, and updateTasks
     * walks the stored tasks each frame.
     */
    public static c.a.a.j.v<String, UpdateTask> updateTasks = new c.a.a.j.v<String, UpdateTask>();
    /**
     * delta is overwritten by every render with the measured frame time. frameDuration is a fixed
     * value of about 1/30 second that getFrameDuration returns; render does not read it.
     */
    public static float delta, frameDuration = 0.033333335F;
    /**
     * Read again at the start of every render, so a setClearColor call shows on the next frame.
     */
    public static c.a.a.e.b_2 clearColor = c.a.a.e.b_2.e;
    public static c.a.a.i.a.i stage;
    public static o batch;

    // Offsets passed to the render callback
    public static float offsetX, offsetY;
    /**
     * Built first in init and handed to the batch. A compile failure throws before any other field
     * is set.
     */
    public static p shader;

    /**
     * May stay null; render then skips the whole batch drawing block.
     */
    public static RenderCallback callback;

    // Time

    public static double elapsedTime;
    public static long frameCount = 0;
    public static int fpsLimit = 60, targetFps = 60;

    public static L cache = new L();
    /**
     * Gates only the update tasks. The stage, the callback and elapsedTime keep advancing while
     * paused.
     */
    public static boolean paused = false;

    public static void addActor(LayerType layer, c.a.a.i.a.b_2 actor) {
        getLayer(layer).b(actor);
    }

    public static void clearRoot() {
        getRoot().v();
    }

    public interface RenderCallback {
        void drawForeground(c.a.a.e.a.c_2 batch, float offset, float delta);
        void drawBackground(c.a.a.e.a.c_2 batch, float offset, float delta);
    }

    /** Task run every frame while the renderer is not paused */
    public static interface UpdateTask {
        /** @return true to remove this task */
        public boolean update (float deltaTime);
    }

    public static LayerActor getLayer(LayerType layerType) {
        return layerType.getLayer();
    }

    public static c.a.a.e.l getCamera() {
        return (c.a.a.e.l) stage.q();
    }

    public static float getDelta() {
        return delta;
    }

    public static c.a.a.i.a.i getStage() {
        return stage;
    }

    public static c.a.a.i.a.e_2 getRoot() {
        return stage.t();
    }
    
    /**
     * Adds one LayerActor per LayerType to the stage, in enum declaration order.
     */
    public static void createAllLayers() {

        LayerType[] layers = LayerType.values();
        int length = layers.length;

        for (int i = 0; i < length; i++) {
            createLayer(layers[i]);
        }
    }

    public static float getFrameDuration() {
        return frameDuration;
    }

    public static void render() {
        // Clear screen from previous paint
        c.a.a.e.b_2 clearColor = Renderer.clearColor;
        c.a.a.f_2.g.glClearColor(clearColor.J, clearColor.K, clearColor.L, clearColor.M);
        c.a.a.f_2.g.glClear(16384);

        // Calculate the elapsed time between frames
        delta = c.a.a.f_2.b.c();

        // Sorting runs before the stage calls so they see this frame's comparator order.
        prepareLayers();

        // Run the registered update tasks
        updateTasks(delta);

        stage.b(delta);
        stage.n();

        // Both callbacks share one batch.j()/batch.end() pair, with the background called first.
        // Each receives a camera field as its second argument and a stored parallax offset as its
        // third.
        if (callback != null) {
            batch.j();
            callback.drawBackground(batch, getCamera().k, offsetX);
            callback.drawForeground(batch, getCamera().j, offsetY);
            batch.end();
        }
        // Add delta to elapsed time (total time in seconds)
        elapsedTime += delta;
    }


    public static void prepareLayers() {
        LayerType[] layers = LayerType.values();
        int length = layers.length;

        for (int i = 0; i < length; i++) {
            // Layers whose type has no comparator keep their insertion order. The others are
            // re-sorted every frame.
            if (layers[i].getComparator() != null) prepareLayer(layers[i]);
        }
    }
    
    /**  CLEANUP */

    public static void clearAllLayers() {

        LayerType[] layers = LayerType.values();
        int length = layers.length;

        for (int i = 0; i < length; i++) {
            clearLayer(layers[i]);
        }
        System.gc();
    }


    public static void createLayer(LayerType layerType) {
        LayerActor layer = new LayerActor();
        // Stored through setLayer for later getLayer lookups. Each call adds a new LayerActor to
        // the stage, so repeating it for one type leaves two on the stage.
        layerType.setLayer(layer);
        stage.a(layer);
    }


    public static void onInit() {}

    /**
     * The vertex shader scales vertex alpha by 255/254, so an alpha of 254/255 reaches 1.0. The
     * fragment shader multiplies that tinted color by the texture sample.
     */
    public static p createShader() {
        // Vertex and Fragment shaders for the spritebatch
        String vertexShader = "attribute vec4 a_position;\n" +
                "attribute vec4 a_color;\n" +
                "attribute vec2 a_texCoord0;\n" +
                "uniform mat4 u_projTrans;\n" +
                "varying vec4 v_color;\n" +
                "varying vec2 v_texCoords;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "   v_color = a_color;\n" +
                "   v_color.a = v_color.a * (255.0/254.0);\n" +
                "   v_texCoords = a_texCoord0;\n" +
                "   gl_Position =  u_projTrans * a_position;\n" +
                "}\n";


        // Under GL_ES, LOWP becomes lowp and floats default to mediump. Elsewhere LOWP is empty,
        // so one source serves both.
        String fragmentShader = "#ifdef GL_ES\n" +
                "#define LOWP lowp\n" +
                "precision mediump float;\n" +
                "#else\n" +
                "#define LOWP \n" +
                "#endif\n" +
                "varying LOWP vec4 v_color;\n" +
                "varying vec2 v_texCoords;\n" +
                "uniform sampler2D u_texture;\n" +
                "void main()\n" +
                "{\n" +
                "  gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n" +
                "}";

        // Create, compile and verify the shader
        p shader = new p(vertexShader, fragmentShader);
        // A false r() ends init with p()'s text in the exception, so the batch is never built with
        // this shader.
        if (!shader.r())
            throw new IllegalArgumentException("Error compiling shader: " + shader.p());

        return shader;
    }

    public static void prepareLayer(LayerType layerType) {
        LayerActor layer = getLayer(layerType);
        sortActors(layer, layerType.getComparator());
    }

    public static void clearLayer(LayerType layerType) {
        getLayer(layerType).t();
    }

    /**
     * The shader must exist before the batch, and the stage before getCamera. Layers are created
     * last because createLayer adds to the stage.
     */
    public static void init(float screenWidth, float screenHeight, float paralaxX, float paralaxY, RenderCallback callback) {

        // Create batch renderer with max number of sprites and a shader
        shader = createShader();
        Renderer.offsetX = paralaxX;
        Renderer.offsetY = paralaxY;
        Renderer.callback = callback;
        batch = new o(3000, shader);

        // Create the stage with its viewport
        c.a.a.j.c.a_2 viewport = new c.a.a.j.c.a_2(screenWidth, screenHeight);
        stage = new c.a.a.i.a.i(viewport, batch);
        getCamera().a(true, screenWidth, screenHeight);
        getCamera().a(offsetX, offsetY);
        c.a.a.f_2.d.a(stage);
        c.a.a.f_2.d.a(true);

        createAllLayers();

        onInit();

    }

    /**
     * A null task removes the entry named taskName; any other task is stored under that name.
     */
    public static void setUpdateTask(String taskName, UpdateTask updateTask) {
        if (updateTask != null)
            updateTasks.b(taskName,  updateTask);
        else
        	updateTasks.remove(taskName);
    }

    public static void setClearColor(c.a.a.e.b_2 clearColor) {
        Renderer.clearColor = clearColor;
    }

    public static void resize(int screenWidth, int screenHeight) {
        // Update viewport
        stage.u().a(c.a.a.f_2.b.getWidth(), c.a.a.f_2.b.getHeight(), true);
    }

    public static void sortActors(c.a.a.i.a.e_2 group, Comparator comparator) {
        J.a().a(group.U(), comparator);

    }
    
	/**
	 * While paused, no task runs and none is removed. Removal goes through the iterator, so the
	 * map changes without breaking the loop over it.
	 */
	public static void updateTasks(float delta) {
		 if (!paused) {
            // Tasks returning true are removed
            v.e_2 it = updateTasks.e();
			while (it.hasNext()) {
                UpdateTask task = (UpdateTask) it.next();
                if (task.update(delta)) it.remove();
            }
        }
	}

}
