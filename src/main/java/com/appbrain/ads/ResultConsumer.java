/*
 * Bridges a result callback to ActivityChecker.handleResult: the value is cast to AdResult, so
 * another type throws ClassCastException, and the top bar's created state is read at delivery, not
 * at construction.
 */
package com.appbrain.ads;

import app.core2.ResultCallback;

final class ResultConsumer implements ResultCallback
{

  ResultConsumer(ActivityChecker activitychecker, DialogViews aicallback, TopBarHolder topBar)
  {
	owner = activitychecker;
	first = aicallback;
	second = topBar;
  }

  public final void accept(Object value) {
    AdResult result = (AdResult) value;
    boolean topBarCreated = second.isCreated();
    ActivityChecker.handleResult(owner, result, first, topBarCreated);
  }
  final ActivityChecker owner;
  final DialogViews first;
  final TopBarHolder second;
}
