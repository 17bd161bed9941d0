/*
 * Supplies the app's Languages.Language.Strings through Dagger by delegating to
 * CoreModule.INSTANCE, using one shared factory instance and a null check on the result.
 */
package com.renvolia.templateapp.core.dependecyinjection.modules;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideAppStringsFactory implements Factory<Languages.Language.Strings> {
  @Override
  public Languages.Language.Strings get() {
    return provideAppStrings();
  }

  public static CoreModule_ProvideAppStringsFactory create() {
    // InstanceHolder is initialized on first access, so the single factory is built lazily and
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static Languages.Language.Strings provideAppStrings() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideAppStrings());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideAppStringsFactory INSTANCE = new CoreModule_ProvideAppStringsFactory();
  }
}
