package binding;

/** The enabled flag of one binding's widget. */
public final class EnabledState {
    public final ViewBinding binding;
    /** The flag last set, or null before the first set. */
    public Boolean value;

    public EnabledState(ViewBinding binding) {
        this.binding = binding;
    }

    public void d(Boolean enabled) {
        set(enabled);
    }

    /** Enables the widget for true, disables it for false or null. */
    public void set(Boolean enabled) {
        this.value = enabled;
        binding.setEnabled(Boolean.TRUE.equals(enabled));
    }
}
