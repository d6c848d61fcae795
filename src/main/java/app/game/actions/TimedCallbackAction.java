/*
 * Passes each progress value from c(percent), widened to double, to the stored TimedCallback along
 * with the actor cached in d(). create passes the duration to b(). The actor stays null until d()
 * sets it from super.a().
 */
package app.game.actions;

import c.a.a.i.a.a.m;
import c.a.a.i.a.b_2;

public class TimedCallbackAction extends m {

  @FunctionalInterface
  public interface TimedCallback {
    void invoke(double percent, b_2 actor);
  }

  public TimedCallback callback;
  public b_2 actor;

  public static TimedCallbackAction create(float duration, TimedCallback callback) {
    TimedCallbackAction action = c.a.a.i.a.a.a_2.a(TimedCallbackAction.class);
    action.b(duration);
    action.callback = callback;
    return action;
  }

  @Override
  public void c(float percent) {
    callback.invoke(percent, actor);
  }

  @Override
  public void d() {
    super.d();
    actor = super.a();
  }

}
