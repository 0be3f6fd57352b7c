package com.facebook.inject;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The scope of one context (an activity): a context scoped object is made once per context and
 * kept in the context's property bag, built with that context's injector.
 */
public class ContextScope {
  /**
   * A bit of ScopeSet's flags, apart from SingletonScope.FLAG (1), so both scopes can be set at
   * once.
   */
  static final byte FLAG = 8;

  /**
   * Weak keys: a bag lives only while its context is reachable. The map is static, so every
   * ContextScope shares it.
   */
  private static final Map<Context, PropertyBag> propertyBags = new WeakHashMap<>();

  private final FbInjector applicationInjector;

  ContextScope(FbInjector applicationInjector) {
    this.applicationInjector = applicationInjector;
  }

  /** Enters the scope of the context on this thread; pass the stack to exitScope when done. */
  public void enterScope(Context context, InjectorThreadStack stack) {
    // Unlike SingletonScope.enterScope, this returns no previous flags. exitScope only pops the
    // injector, so the caller must save and restore the flags itself.
    ScopeSet.get().push(FLAG);
    stack.push(applicationInjector.forContext(context));
  }

  public static void exitScope(InjectorThreadStack stack) {
    stack.pop();
  }

  /** The property bag of the context, made on first use and dropped with the context. */
  public static PropertyBag getPropertyBag(Context context) {
    // The check and the put form one step under the lock, because a WeakHashMap is not thread
    // safe.
    synchronized (propertyBags) {
      PropertyBag bag = propertyBags.get(context);
      if (bag == null) {
        bag = new PropertyBag();
        propertyBags.put(context, bag);
      }
      return bag;
    }
  }
}
