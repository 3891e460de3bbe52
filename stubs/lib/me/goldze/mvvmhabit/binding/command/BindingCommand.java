package me.goldze.mvvmhabit.binding.command;

/** Stand-in for the MVVM library's command: runs its action when executed. */
public class BindingCommand {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
