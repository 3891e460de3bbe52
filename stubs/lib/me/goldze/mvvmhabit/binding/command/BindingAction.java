package me.goldze.mvvmhabit.binding.command;

/** Stand-in for the MVVM library's command action. */
public interface BindingAction {
    void call();
}
