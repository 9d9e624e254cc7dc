/*
 * Binds the five views of one selection-list row to SelectEquipGroupAdapter.ViewHolder's fields
 * when the holder's constructor calls ButterKnife.inject. Each id must exist in the row layout and
 * match its field's type, or inject throws. No listeners are set here; the adapter attaches the
 * row click itself in onBindViewHolder. reset nulls the same five fields.
 */
package com.example.emprun.property.change.complete_changeposition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.emprun.R;

public class SelectEquipGroupAdapter$ViewHolder$$ViewInjector<T extends SelectEquipGroupAdapter.ViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.ivSelectOk = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_select_ok, "field 'ivSelectOk'"), R.id.iv_select_ok, "field 'ivSelectOk'"));
    target.tvDeviceNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_device_num, "field 'tvDeviceNum'"), R.id.tv_device_num, "field 'tvDeviceNum'"));
    target.tvDotName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dot_name, "field 'tvDotName'"), R.id.tv_dot_name, "field 'tvDotName'"));
    target.tvDotAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dot_address, "field 'tvDotAddress'"), R.id.tv_dot_address, "field 'tvDotAddress'"));
    target.llLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'"), R.id.ll_layout, "field 'llLayout'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.ivSelectOk = null;
    target.tvDeviceNum = null;
    target.tvDotName = null;
    target.tvDotAddress = null;
    target.llLayout = null;
  }
}
