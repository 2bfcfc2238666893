// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served here):
// the app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
