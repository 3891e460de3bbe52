package androidx.databinding;

/**
 * What the data-binding compiler generates in the app module: DataBindingUtil loads this class and
 * it hands layout lookups to the app's mapper (which lists the library mappers as dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brivofen.tuleyou.DataBinderMapperImpl());
    }
}
