// Stand-in for a Mobile Ads internal (not served): the TransitionPropertiesProvider made off Dalvik; it has no properties and makes no animator.
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import app.transition.TransitionPropertiesProvider;

import java.util.Set;

/**
 * Keeps only its name; the other getters give null, getTransitionProperties an empty array and
 * createAnimator 0, and setExcludedTargets ignores its argument.
 */
public class vm2 extends TransitionPropertiesProvider {
    private String name;

    public vm2(String name) {
        this.name = name;
    }

    @Override
    public long createAnimator(ViewGroup sceneRoot, Transition sourceTransition, TransitionValues startValues, TransitionValues endValues) {
        return 0L;
    }

    @Override
    public ph1 getConfig() {
        return null;
    }

    @Override
    public jh1 getOptions() {
        return null;
    }

    @Override
    public zv0 getListeners() {
        return null;
    }

    @Override
    public es0 getTimings() {
        return null;
    }

    @Override
    public yr0 getRequests() {
        return null;
    }

    @Override
    public ux1 getEvents() {
        return null;
    }

    @Override
    public sr0 getFrames() {
        return null;
    }

    @Override
    public er0 getSpec() {
        return null;
    }

    @Override
    public jt getStartState() {
        return null;
    }

    @Override
    public jt getEndState() {
        return null;
    }

    @Override
    public String[] getTransitionProperties() {
        return new String[0];
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setExcludedTargets(Set excludedTargets) {}
}
