/*
 * Declares an abstract contract that pairs a transition with typed accessors (config, options,
 * listeners, timings, requests, events, frames, spec, and start and end states). It also declares
 * an array of transition property names and setters for a name and a set of excluded targets.
 * createAnimator takes the scene root, the source transition and the start and end
 * TransitionValues, and returns a long. The static create factory chooses one of two concrete
 * subclasses based on the running VM's name.
 */
package app.transition;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import com.google.android.gms.internal.ads.er0;
import com.google.android.gms.internal.ads.es0;
import com.google.android.gms.internal.ads.jh1;
import com.google.android.gms.internal.ads.jt;
import com.google.android.gms.internal.ads.ph1;
import com.google.android.gms.internal.ads.sr0;
import com.google.android.gms.internal.ads.um2;
import com.google.android.gms.internal.ads.ux1;
import com.google.android.gms.internal.ads.vm2;
import com.google.android.gms.internal.ads.yr0;
import com.google.android.gms.internal.ads.zv0;

import java.util.Set;

abstract public class TransitionPropertiesProvider {

  abstract public long createAnimator(
      ViewGroup sceneRoot,
      Transition sourceTransition,
      TransitionValues startValues,
      TransitionValues endValues);

  abstract public ph1 getConfig();

  abstract public jh1 getOptions();

  abstract public zv0 getListeners();

  abstract public es0 getTimings();

  abstract public yr0 getRequests();

  abstract public ux1 getEvents();

  abstract public sr0 getFrames();

  abstract public er0 getSpec();

  abstract public jt getStartState();

  abstract public jt getEndState();

  abstract public String[] getTransitionProperties();

  abstract public void setName(String name);

  abstract public void setExcludedTargets(Set excludedTargets);

  public static TransitionPropertiesProvider create(Class<?> transitionClass) {
    // Dalvik VMs get a different implementation than other VMs
    if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
      // Both branches receive only getSimpleName(), so transition classes that share a simple name
      // in different packages get identical arguments.
      return new um2(transitionClass.getSimpleName());
    } else {
      return new vm2(transitionClass.getSimpleName());
    }
  }
}
