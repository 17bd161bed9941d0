/*
 * Builds the app-wide binding lookup by registering each module's mapper under its package name.
 * MergedDataBinderMapper then asks the registered mappers in turn whenever a layout id or binding
 * class must be resolved.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil looks up by this name. The app module's mapper
 * collects every module mapper; the module mappers with layouts are also named here, as the
 * runtime's feature mappers (named by package, the runtime adds ".DataBinderMapperImpl"; loaded by name,
 * skipped while absent), so that bindings whose classes
 * are built already work before all of the app module's mapper can be.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, but DataBindingUtil lives in this same package and creates the instance, so
   * the registrations run once for each instance.
   */
  DataBinderMapperImpl() {
    addMapper("fr.beltetia.sweetfm");
    addMapper("com.renvolia.apptemplate");
    addMapper("com.renvolia.framework.androidauto");
    addMapper("com.renvolia.framework.debug");
    addMapper("com.renvolia.framework.firebaseauth");
    addMapper("com.renvolia.framework.mvvvm");
  }
}
