/*
 * Builds the view models the screens request, giving each the application and the repository; only
 * MineActViewModle and TopupCenterViewModel are known.
 */
package com.brivofen.tuleyou.app.base;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.brivofen.tuleyou.data.AppRepository;
import com.brivofen.tuleyou.function.details.model.TopupCenterViewModel;
import com.brivofen.tuleyou.function.maintable.model.MineActViewModle;

/** Builds the app's view models with the application context and the repository. */
public class AppViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    private AppViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * A new factory per call, keeping only the activity's application, not the activity.
     */
    public static AppViewModelFactory getInstance(Activity activity) {
        return new AppViewModelFactory(activity.getApplication());
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Looked up on every create; the same repository comes back unless useServer replaced it.
        AppRepository repository = AppRepository.getInstance(application);
        if (modelClass == MineActViewModle.class) {
            return (T) new MineActViewModle(application, repository);
        }
        if (modelClass == TopupCenterViewModel.class) {
            return (T) new TopupCenterViewModel(application, repository);
        }
        // Classes are compared exactly, so a subclass of either model also ends here.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
