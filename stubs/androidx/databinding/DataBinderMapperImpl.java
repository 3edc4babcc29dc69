package androidx.databinding;

/** What the data binding compiler generates in the app: lists the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quavidor.voicerecodeing.DataBinderMapperImpl());
  }
}
