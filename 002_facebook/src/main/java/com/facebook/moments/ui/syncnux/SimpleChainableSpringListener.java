package com.facebook.moments.ui.syncnux;

import com.facebook.springs.SimpleSpringListener;

public class SimpleChainableSpringListener extends SimpleSpringListener {

  /**
   * Callback set on a chainable spring listener so that a following animation can be triggered.
   */
  public interface ChainableSpringAnimationCallback {
    public void onChainTriggered();
  }

  /**
   * Null until setCallback is called; subclasses decide when to invoke onChainTriggered, so they
   * must tolerate a missing callback.
   */
  protected ChainableSpringAnimationCallback callback;

  public final void setCallback(ChainableSpringAnimationCallback callback) {
    this.callback = callback;
  }
}
