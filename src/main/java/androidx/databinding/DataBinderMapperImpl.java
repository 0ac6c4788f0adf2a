package androidx.databinding;

/**
 * The app's root data-binding mapper, as the data-binding compiler generates it: the app module's
 * mapper and, through it, the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app module's mapper; library mappers are reached through it.
    addMapper(new com.dp.contact_manager.DataBinderMapperImpl());
  }
}
