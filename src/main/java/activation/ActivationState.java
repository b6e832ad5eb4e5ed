package activation;

/** Whether the input statistics were started in this process. */
public final class ActivationState {
    public boolean activated;
}
