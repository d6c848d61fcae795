/*
 * The action's per-frame a(delta) result is whatever the stored UpdateCallback returns, given the
 * delta and the inherited field a. create obtains the instance through a_2.a(Class) and sets the
 * callback.
 */
package app.game.actions;

import c.a.a.i.a.b_2;

public class CustomAction extends c.a.a.i.a.a_2 {

  @FunctionalInterface
  public interface UpdateCallback {
    boolean evaluate(float delta, b_2 actor);
  }

  public UpdateCallback callback;

  public static CustomAction create(UpdateCallback callback) {
    CustomAction action = c.a.a.i.a.a.a_2.a(CustomAction.class);
    action.callback = callback;
    return action;
  }

  @Override
  public boolean a(float delta) {
    return callback.evaluate(delta, a);
  }
}
