package androidx.databinding;

/**
 * DataBindingUtil builds this mapper in its static initializer. The data binding compiler normally
 * generates it; here it is written by hand and registers the app module's mapper, which brings in
 * the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalveza.blswlm.DataBinderMapperImpl());
    }
}
