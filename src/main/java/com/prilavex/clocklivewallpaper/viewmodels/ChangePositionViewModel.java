/*
 * Starts a coroutine on the default dispatcher as soon as it is built, running
 * TickNotifierKt.notifyTicks with this view model; state and mutableState refer to one LiveData
 * object.
 */
package com.prilavex.clocklivewallpaper.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import repository.CommonRepository;

import app.viewmodel.TickNotifierKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ChangePositionViewModel extends AndroidViewModel {
    public final CommonRepository repository;

    public final MutableLiveData state;
    public final MutableLiveData mutableState;

    public ChangePositionViewModel(Application application, CommonRepository commonRepository) {
        super(application);

        this.repository = commonRepository;
        mutableState = new MutableLiveData();
        state = mutableState;

        // The launch is tied to viewModelScope, so the coroutine is cancelled when the view model
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, cont) -> TickNotifierKt.notifyTicks(scope, this, cont));
    }
}
