package com.prilavex.clocklivewallpaper.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import repository.CommonRepository;

import hc.f0_2;
import hc.x_2;

import oa.h_2;

import tasks.ChangePositionTask;

/**
 * Exposes state through a read-only alias of the mutable live data it fills.
 */
public final class ChangePositionViewModel extends AndroidViewModel {
    public final CommonRepository repository;

    public final MutableLiveData state;
    public final MutableLiveData mutableState;

    public ChangePositionViewModel(Application application, CommonRepository commonRepository) {
        super(application);

        this.repository = commonRepository;
        mutableState = new MutableLiveData();
        state = mutableState;

        // The task starts in the constructor, so it runs once per view model instance. No job
        // handle is kept.
        h_2.H(x_2.C(this), f0_2.a, new ChangePositionTask(this, null), 2);
    }
}
