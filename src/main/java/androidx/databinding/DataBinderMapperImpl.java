package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil looks up by this name. The app module's mapper
 * collects every module mapper; the module mappers with layouts are also named here, as the
 * runtime's feature mappers (loaded by name, skipped while absent), so that bindings whose classes
 * are built already work before all of the app module's mapper can be.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("fr.beltetia.sweetfm.DataBinderMapperImpl");
    addMapper("com.renvolia.apptemplate.DataBinderMapperImpl");
    addMapper("com.renvolia.framework.androidauto.DataBinderMapperImpl");
    addMapper("com.renvolia.framework.debug.DataBinderMapperImpl");
    addMapper("com.renvolia.framework.firebaseauth.DataBinderMapperImpl");
    addMapper("com.renvolia.framework.mvvvm.DataBinderMapperImpl");
  }
}
