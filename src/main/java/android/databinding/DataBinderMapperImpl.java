/*
 * Each mapper added in the constructor joins the merged lookup; only the app package's mapper is
 * added here.
 */
package android.databinding;

/** Supplied here as a Gradle build would generate it: DataBindingUtil creates it and finds the app's mapper through it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalnetor.edu.gardener.DataBinderMapperImpl());
    }
}
