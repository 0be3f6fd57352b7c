/*
 * Builds the set of OpenSSL environment checks to run, getting each of the five check instances
 * from an injector. get() returns the same set through the javax Provider interface, using the
 * stored injector field.
 */
package com.facebook.ssl.openssl.check;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$OpenSSLEnvironmentCheck implements Provider {

private InjectorLike injector;

@Override
public Object get() {return getChecks();}

private Set<OpenSSLEnvironmentCheck> getChecks() {
    return createChecks(injector);
  }

  public static Set<OpenSSLEnvironmentCheck> createChecks(InjectorLike injector) {
    // The capacity argument matches the five checks added below.
    MultiBinderSet<OpenSSLEnvironmentCheck> multibinder = new MultiBinderSet<OpenSSLEnvironmentCheck>(5);
    multibinder.add(CheckFakeSocketImpl.getInstance(injector));
    multibinder.add(CheckSSLSessionTimeoutSetter.getInstance(injector));
    multibinder.add(CheckOpenSSLImplHasRequiredMethods.getInstance(injector));
    multibinder.add(CheckSSLParametersGetter.getInstance(injector));
    multibinder.add(CheckSocketImplSetter.getInstance(injector));
    return multibinder;
  }
}
