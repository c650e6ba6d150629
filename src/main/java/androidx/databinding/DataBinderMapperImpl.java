package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil instantiates by this name. It hands every layout
 * to the app's own mapper, and through that mapper's collectDependencies to the mappers of the
 * library modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenmelor.calmevik.DataBinderMapperImpl());
  }
}
