/*
 * Hands Dagger the station's Styles.Style by calling CoreModule.INSTANCE each time get or
 * provideStationStyle runs; no style is cached here.
 */
package com.renvolia.templateapp.core.dependecyinjection.modules;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideStationStyleFactory implements Factory<Styles.Style> {
  @Override
  public Styles.Style get() {
    return provideStationStyle();
  }

  public static CoreModule_ProvideStationStyleFactory create() {
    // Returns the same factory on each call; the holder class delays its creation until create is
    // first called.
    return InstanceHolder.INSTANCE;
  }

  public static Styles.Style provideStationStyle() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideStationStyle());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideStationStyleFactory INSTANCE = new CoreModule_ProvideStationStyleFactory();
  }
}
