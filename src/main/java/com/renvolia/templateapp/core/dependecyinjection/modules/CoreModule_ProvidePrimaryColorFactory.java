/*
 * Gives Dagger a PrimaryColor taken from CoreModule.INSTANCE and reuses one factory instance for
 * every create call.
 */
package com.renvolia.templateapp.core.dependecyinjection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidePrimaryColorFactory implements Factory<PrimaryColor> {
  @Override
  public PrimaryColor get() {
    return providePrimaryColor();
  }

  public static CoreModule_ProvidePrimaryColorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrimaryColor providePrimaryColor() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.providePrimaryColor());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvidePrimaryColorFactory INSTANCE = new CoreModule_ProvidePrimaryColorFactory();
  }
}
