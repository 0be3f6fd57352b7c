package com.facebook.inject;

import android.content.Context;

import com.facebook.config.application.FbAppType;
import com.facebook.config.application.Product;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

/**
 * The injector. The application creates one at start (createApplicationInjector); every context
 * then gets an injector of its own from get(context), which provides with that context inside its
 * context scope and with the application injector for everything else.
 */
public class FbInjector implements InjectorLike {
  /**
   * Volatile, so get on any thread sees the injector as soon as createApplicationInjector has set
   * it.
   */
  private static volatile FbInjector applicationInjector;
  private static final FbAppType APP_TYPE = new FbAppType(Product.MOMENTS);

  private final Context context;
  @Nullable private final FbInjector parent;
  private final SingletonScope singletonScope;
  private final ContextScope contextScope;
  private final ThreadLocal<InjectorThreadStack> threadStacks;
  /**
   * Weak keys, so a context's injector goes away with its context. Only the root's map is filled,
   * because children hand forContext to their parent.
   */
  private final Map<Context, FbInjector> contextInjectors = new WeakHashMap<>();

  private FbInjector(Context applicationContext) {
    this.context = applicationContext;
    this.parent = null;
    this.singletonScope = new SingletonScope(this);
    this.contextScope = new ContextScope(this);
    this.threadStacks = new ThreadLocal<InjectorThreadStack>() {
      @Override
      protected InjectorThreadStack initialValue() {
        return new InjectorThreadStack(FbInjector.this);
      }
    };
  }

  /**
   * A context's injector shares the root's scopes and thread stacks, so a scope entered through
   * either injector is seen by both.
   */
  private FbInjector(FbInjector parent, Context context) {
    this.context = context;
    this.parent = parent;
    this.singletonScope = parent.singletonScope;
    this.contextScope = parent.contextScope;
    this.threadStacks = parent.threadStacks;
  }

  /** Creates the application's injector, the one get returns from then on. */
  public static synchronized FbInjector createApplicationInjector(Context context) {
    // Calling this again replaces the injector; injectors handed out before keep referring to the
    // old one.
    applicationInjector = new FbInjector(context.getApplicationContext());
    return applicationInjector;
  }

  /** The injector of the context: the application injector for the application context. */
  public static FbInjector get(Context context) {
    FbInjector app = applicationInjector;
    if (app == null) {
      throw new ProvisioningException("The application has not created its injector");
    }
    // A null context gives the application injector.
    return context == null ? app : app.forContext(context);
  }

  FbInjector forContext(Context context) {
    // Children resolve through the root, so each context has exactly one injector whichever
    // injector is asked.
    if (parent != null) {
      return parent.forContext(context);
    }
    // The application context, and any context that is its own application context, map to the
    // root and are not cached.
    if (context == this.context || context.getApplicationContext() == context) {
      return this;
    }
    // The lock makes the lookup and the put one step, so two threads never make two injectors for
    // one context.
    synchronized (contextInjectors) {
      FbInjector injector = contextInjectors.get(context);
      if (injector == null) {
        injector = new FbInjector(this, context);
        contextInjectors.put(context, injector);
      }
      return injector;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getInstance(Class<T> type) {
    // Only these four types are bound here; any other class throws ProvisioningException.
    if (type == Context.class) {
      // This injector's own context: the activity's for a child, the application's for the root.
      return (T) context;
    }
    if (type == SingletonScope.class) {
      return (T) singletonScope;
    }
    if (type == ContextScope.class) {
      return (T) contextScope;
    }
    if (type == FbAppType.class) {
      return (T) APP_TYPE;
    }
    throw new ProvisioningException("No binding for " + type.getName());
  }

  @Override
  public InjectorLike getApplicationInjector() {
    // A child answers with its root; the root answers with itself.
    return parent != null ? parent : this;
  }

  @Override
  public FbInjector getInjector() {
    return this;
  }

  /**
   * An injector that provides with whichever injector is current on the calling thread when it is
   * asked, so a set built later resolves in the scope of that moment.
   */
  public InjectorLike getScopeAwareInjector() {
    // Looked up anew on each call, so the answer depends on the calling thread's stack at that
    // moment, not on when this object was made.
    return new InjectorLike() {
      @Override
      public <T> T getInstance(Class<T> type) {
        return current().getInstance(type);
      }

      @Override
      public InjectorLike getApplicationInjector() {
        return current().getApplicationInjector();
      }

      @Override
      public FbInjector getInjector() {
        return current().getInjector();
      }

      private InjectorLike current() {
        return getInjectorThreadStack().getCurrentInjector();
      }
    };
  }

  public InjectorLike getProviderInjector() {
    return this;
  }

  /** The calling thread's stack of injectors. */
  public InjectorThreadStack getInjectorThreadStack() {
    // Children share the root's ThreadLocal, so the root and every context injector see one stack
    // per thread.
    return threadStacks.get();
  }

  /** What the current scope's context is read from (getContext). */
  public FbInjector getScopeContext() {
    return this;
  }

  /**
   * The context of the current scope: the context entered last on this thread, else this
   * injector's own context when it belongs to one; null in the application's scope.
   */
  @Nullable
  public Context getContext() {
    // A context's injector on top of the stack wins. Otherwise a context injector answers with its
    // own context, and the root answers with null.
    InjectorLike current = getInjectorThreadStack().getCurrentInjector();
    FbInjector injector = current.getInjector();
    if (injector.parent != null) {
      return injector.context;
    }
    return parent != null ? context : null;
  }
}
