/*
 * Gives DataBindingUtil one merged lookup for binding classes, with the app's own mapper as its
 * only direct entry.
 */
package androidx.databinding;

/**
 * The per-app mapper that androidx.databinding.DataBindingUtil creates by this exact name
 * ({@code new DataBinderMapperImpl()} in its static initializer, so the constructor only has to be
 * visible inside this package). The data-binding compiler normally generates it; it merges the
 * app's own mapper, which in turn adds its dependencies through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Added during construction, so no lookup can come before it.
    addMapper(new com.alratec.vigilance.android.DataBinderMapperImpl());
  }
}
