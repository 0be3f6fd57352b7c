package com.facebook.springs;

/**
 * The tension (stiffness) and friction (damping) of a {@link Spring}, in physical units: a spring
 * of tension k and friction c accelerates by k * (end - value) - c * velocity.
 */
public class SpringConfig {
  public final double tension;
  public final double friction;

  public SpringConfig(double tension, double friction) {
    this.tension = tension;
    this.friction = friction;
  }

  /**
   * A config from tension and friction on the Origami prototyping tool's scale, where the values
   * in use run from 0 to about 100 and each step is a fixed amount of physical tension or friction.
   */
  public static SpringConfig fromOrigamiTensionAndFriction(double tension, double friction) {
    // Zero stays zero instead of taking the formula's value. Example: 40 and 7 give 230.2 and 22.
    return new SpringConfig(
        tension == 0 ? 0 : (tension - 30.0) * 3.62 + 194.0,
        friction == 0 ? 0 : (friction - 8.0) * 3.0 + 25.0);
  }

  /**
   * A config from how much the spring overshoots and oscillates (bounciness, 0 for none to 20 for
   * most) and how fast it gets to its end value (speed, 0 to 20).
   */
  public static SpringConfig fromBouncinessAndSpeed(double bounciness, double speed) {
    // Inputs are clamped to 0..20. The damping ratio runs from 1 (no overshoot) down to 0.2,
    // angular frequency from 10 to 30; bounciness 10, speed 10 give tension 400, friction 24.
    double b = Math.max(0.0, Math.min(20.0, bounciness));
    double s = Math.max(0.0, Math.min(20.0, speed));
    double dampingRatio = 1.0 - 0.8 * (b / 20.0);
    double angularFrequency = 10.0 + s;
    return new SpringConfig(
        angularFrequency * angularFrequency, 2.0 * dampingRatio * angularFrequency);
  }
}
