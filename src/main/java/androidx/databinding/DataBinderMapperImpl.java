package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this exact name. It holds the app's mapper,
 * whose collectDependencies brings in the mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velviren.zlb.shop.DataBinderMapperImpl());
  }
}
