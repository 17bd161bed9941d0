package androidx.databinding;

import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's merged mapper, which DataBindingUtil looks up by this name. The app module's mapper
 * collects every module mapper; the module mappers with layouts are also named here, as the
 * runtime's feature mappers (named by package, the runtime adds ".DataBinderMapperImpl"; loaded by name,
 * skipped while absent), so that bindings whose classes
 * are built already work before all of the app module's mapper can be.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("fr.beltetia.sweetfm");
    addMapper("com.renvolia.apptemplate");
    addMapper("com.renvolia.framework.androidauto");
    addMapper("com.renvolia.framework.debug");
    addMapper("com.renvolia.framework.firebaseauth");
    addMapper("com.renvolia.framework.mvvvm");
  }

  private static final Pattern LAYOUT_TAG = Pattern.compile("layout(-[a-z0-9-]+)?/(\\w+)_0");

  /**
   * Until the app template's module mapper compiles, its layouts bind through the binding class
   * that the root's layout tag names (activity_atintro -> ActivityAtintroBindingImpl).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    ViewDataBinding binding = super.getDataBinder(component, view, layoutId);
    Matcher tag = view.getTag() instanceof String ? LAYOUT_TAG.matcher((String) view.getTag()) : null;
    if (binding != null || tag == null || !tag.matches()) return binding;
    String variant = tag.group(1) == null ? "" : camel(tag.group(1).substring(1).replace('-', '_'));
    try {
      return (ViewDataBinding) Class.forName("com.renvolia.apptemplate.databinding." + camel(tag.group(2)) + "Binding" + variant + "Impl")
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  private static String camel(String name) {
    StringBuilder out = new StringBuilder();
    for (String part : name.split("_")) out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    return out.toString();
  }
}
