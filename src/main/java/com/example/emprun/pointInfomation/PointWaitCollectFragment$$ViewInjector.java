/*
 * Binds the four views of PointWaitCollectFragment's layout to its fields and clears them again.
 * ButterKnife.inject on the fragment runs inject, and ButterKnife.reset in onDestroyView runs
 * reset. Every lookup is required, so a missing id or a view of another type fails during inject
 * instead of leaving a null field.
 */
package com.example.emprun.pointInfomation;

import android.view.View;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class PointWaitCollectFragment$$ViewInjector<T extends PointWaitCollectFragment>  implements ButterKnife.Injector<T> {
   @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_waitpoint_search_content, "field 'tvWaitpointSearchContent'");
    target.tvWaitpointSearchContent = finder.castView(view, R.id.tv_waitpoint_search_content, "field 'tvWaitpointSearchContent'");
    view = finder.findRequiredView(source, R.id.ll_waitpoint_search, "field 'llWaitpointSearch'");
    target.llWaitpointSearch = finder.castView(view, R.id.ll_waitpoint_search, "field 'llWaitpointSearch'");
    view = finder.findRequiredView(source, R.id.rv_waitpoint, "field 'rvWaitpoint'");
    target.rvWaitpoint = finder.castView(view, R.id.rv_waitpoint, "field 'rvWaitpoint'");
    view = finder.findRequiredView(source, R.id.sp_waitpoint, "field 'spWaitpoint'");
    target.spWaitpoint = finder.castView(view, R.id.sp_waitpoint, "field 'spWaitpoint'");
  }

  /**
   * Nulling these fields is how the fragment's delayed and network callbacks find spWaitpoint null
   * once its view is gone.
   */
  @Override public void reset(T target) {
    target.tvWaitpointSearchContent = null;
    target.llWaitpointSearch = null;
    target.rvWaitpoint = null;
    target.spWaitpoint = null;
  }
}
