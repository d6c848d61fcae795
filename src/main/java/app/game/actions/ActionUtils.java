/*
 * Builds action chains for actors. Steps are added in argument order to an l group, the optional
 * Runnable is appended as a final a_2.a(callback) step, and the chain is handed to the actor's
 * a(...).
 */
package app.game.actions;

import c.a.a.i.a.a.f;
import c.a.a.i.a.a.l;
import c.a.a.i.a.a_2;
import c.a.a.i.a.b_2;
import c.a.a.i.a.e_2;

public class ActionUtils {

  public static void runSequence(e_2 table, float duration, Runnable runnable) {
    table.a(c.a.a.i.a.a.a_2.a(c.a.a.i.a.a.a_2.a(duration), c.a.a.i.a.a.a_2.a(runnable)));
  }

  public static <T extends b_2> void runAllThen(T actor, Runnable callback, a_2... actions) {
    f sequence = new l();
    for( a_2 action : actions ) {
      sequence.a(action);
    }
    // A null callback adds no trailing step; with no actions and a callback, the group holds only
    // the callback.
    if( callback != null ) {
      sequence.a(c.a.a.i.a.a.a_2.a(callback));
    }
    actor.a(sequence);
  }

  public static <T extends b_2> void runThen(T actor, a_2 action, Runnable callback) {
    f sequence = new l();
    sequence.a(action);
    if( callback != null ) {
      sequence.a(c.a.a.i.a.a.a_2.a(callback));
    }
    actor.a(sequence);
  }

  public static <T extends b_2> void runAllParallelThen(T actor, Runnable callback, a_2... actions) {
    f parallel = new f();
    f sequence = new l();
    for( a_2 action : actions ) {
      parallel.a(action);
    }
    // With a callback, the f group becomes the first step of an l group ahead of the callback;
    // without one, the f group goes to the actor directly.
    if( callback != null ) {
      sequence.a(parallel);
      sequence.a(c.a.a.i.a.a.a_2.a(callback));
      actor.a(sequence);
    } else {
      actor.a(parallel);
    }
  }
}
