package game.actors;

import c.a.a.e.a.h;
import c.a.a.e.a.i;
import c.a.a.i.a.e_2;

public class PopupActor extends c.a.a.i.a.b_2 {

	public e_2 layer;
	public i effect;
	public h display;
	public i.a_2 pendingTask;

	public PopupActor(e_2 parent, i effect, h popup) {
		layer = parent;
		this.effect = effect;
		display = popup;
	}

	@Override
	public boolean N() {
		// The task from the most recent show is passed to o() once.
		if (pendingTask != null) pendingTask.o();
		pendingTask = null;
		return super.N();
	}

	@Override
	public void a(c.a.a.e.a.c_2 batch, float parentAlpha) {
		super.a(batch, parentAlpha);
		display.a(batch);
	}

	@Override
	public void b(float delta) {
		super.b(delta);
		display.a(J(), K());
		display.c(delta);
	}
	
	/**
	 * Each call re-adds the actor to layer and replaces pendingTask. An earlier task goes back to
	 * the pool first.
	 */
	public void show(float x, float y) {
		display.n();
		if (pendingTask != null) pendingTask.o();
		pendingTask = effect.n();
		h(x);
		i(y);
		d(1000);
		layer.b(this);

	}

	public void advance(float delta) {
		display.b(delta);
	}
	

}
