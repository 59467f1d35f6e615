package binding;

/** The shown flag of one binding's widget; d(flag) shows it for true, hides it for false or null. */
public final class VisibilityState {
    public final ViewBinding binding;
    /** The flag last set, or null before the first set. */
    public Boolean value;

    public VisibilityState(ViewBinding binding) {
        this.binding = binding;
    }

    public void d(Boolean visible) {
        this.value = visible;
        binding.setVisible(Boolean.TRUE.equals(visible));
    }

    /** The same as d. */
    public void set(Boolean visible) {
        d(visible);
    }
}
