/*
 * Wraps the frame array that GirlAnimations stores under name in an animation object, then draws
 * the frame chosen for stateTime, the sum of every delta passed to b.
 */
package game.actors;

import c.a.a.e.a.r;
import c.a.a.i.a.e_2;

public class AnimatedActor extends c.a.a.i.a.b_2 {
	public c.a.a.e.a.b_2<r> animation;
	public float stateTime;

	public AnimatedActor(e_2 parent, String name, float x, float y) {
		// GirlAnimations.loadAnimations must have run first. Otherwise HashMap.get returns null
		// for the name.
		animation = new c.a.a.e.a.b_2<r>(0.1F, GirlAnimations.animations.get(name));
		h(x);
		i(y);
		parent.b(this);
	}

	@Override
	public void a(c.a.a.e.a.c_2 batch, float parentAlpha) {
		super.a(batch, parentAlpha);
		c(1);
		batch.a(animation.a(stateTime, true), J(), K());
	}

	@Override
	public void b(float delta) {
		super.b(delta);
		stateTime+=delta;
	}
}
