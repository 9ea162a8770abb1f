package androidx.databinding;

/** The app-level mapper DataBindingUtil looks up by this exact name (normally generated). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenletia.pillowlove.DataBinderMapperImpl());
    }
}
