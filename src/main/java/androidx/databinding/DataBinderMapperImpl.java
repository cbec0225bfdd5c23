package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It starts from the app module's mapper, and
 * MergedDataBinderMapper adds the mappers that one lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valrarel.xiaotuan.DataBinderMapperImpl());
  }
}
