/*
 * Registers the app's binding mapper so its layouts map to bindings.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new fr.zalsarel.app.DataBinderMapperImpl());
  }
}
