package android.databinding;

/** Supplied here as a Gradle build would generate it: the app declares no binding adapters. */
public interface DataBindingComponent {
}
