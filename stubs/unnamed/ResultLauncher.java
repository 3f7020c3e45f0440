package unnamed;

/** Stand-in for androidx.activity's ActivityResultLauncher returned by the result registry. */
public final class ResultLauncher {
    private final ResultRegistry registry;
    private final String key;
    private final PermissionContract contract;

    public ResultLauncher(ResultRegistry registry, String key, PermissionContract contract, byte kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /**
     * Has only launch(input); the androidx launcher also has unregister and an options overload.
     */
    public void launch(Object input) {
        registry.launch(key, contract, input);
    }
}
