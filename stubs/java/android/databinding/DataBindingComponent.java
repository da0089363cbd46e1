// Stand-in for the data-binding runtime's DataBindingComponent (the runtime AAR is not served):
// the app declares no binding adapters, so the component has no members.
package android.databinding;

public interface DataBindingComponent {
}
