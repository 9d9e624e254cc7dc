/*
 * Binds the views of EquipmentChangePositionActivity's layout to the activity's fields and wires
 * its click handling. ButterKnife.inject(this) in onCreate calls it after setContentView. inject
 * looks up each id in the source, casts the view to the field's declared type and stores it on the
 * target. Three of the views also get a debounced listener that forwards to the target's single
 * onClick(View), which then switches on the view id. reset clears the same fields so the activity
 * no longer holds its views.
 */
package com.example.emprun.property.change.complete_changeposition;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

public class EquipmentChangePositionActivity$$ViewInjector<T extends EquipmentChangePositionActivity>
  implements ButterKnife.Injector<T>
{
  /**
   * findRequiredView throws when the id is absent from the layout, and castView throws when the
   * found view has another type. The quoted description names the field or method in that error,
   * so a layout edit that removes or retypes one of these ids fails here rather than with a later
   * NullPointerException.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    // The local view is reused for each view that needs both a field and a listener, so the
    // instance stored on the target is the same one that gets the listener.
    View view = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = ((ImageView)finder.castView(view, R.id.iv_back, "field 'ivBack'"));
    // DebouncingOnClickListener suppresses rapid repeat clicks across all debounced views, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // All three listeners forward the clicked view itself, so target.onClick tells them apart
        // only by getId().
        target.onClick(v);
      }
    });
    // Views that need no listener are found and cast in a single expression.
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    view = (View)finder.findRequiredView(source, R.id.rl_sparepart_add_equip, "field 'rlSparepartAddEquip' and method 'onClick'");
    target.rlSparepartAddEquip = ((RelativeLayout)finder.castView(view, R.id.rl_sparepart_add_equip, "field 'rlSparepartAddEquip'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.tvEquipGroup = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_equipGroup, "field 'tvEquipGroup'"), R.id.tv_equipGroup, "field 'tvEquipGroup'"));
    target.tvDeviceNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_deviceNum, "field 'tvDeviceNum'"), R.id.tv_deviceNum, "field 'tvDeviceNum'"));
    target.llLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'"), R.id.ll_layout, "field 'llLayout'"));
    target.tvSparepartAddVillagename = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sparepart_add_villagename, "field 'tvSparepartAddVillagename'"), R.id.tv_sparepart_add_villagename, "field 'tvSparepartAddVillagename'"));
    target.tvSparepartAddPosition = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sparepart_add_position, "field 'tvSparepartAddPosition'"), R.id.tv_sparepart_add_position, "field 'tvSparepartAddPosition'"));
    target.tvSparepartAddEquipStandard = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sparepart_add_equip_standard, "field 'tvSparepartAddEquipStandard'"), R.id.tv_sparepart_add_equip_standard, "field 'tvSparepartAddEquipStandard'"));
    target.tvSparepartAddIsCabinet = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sparepart_add_is_cabinet, "field 'tvSparepartAddIsCabinet'"), R.id.tv_sparepart_add_is_cabinet, "field 'tvSparepartAddIsCabinet'"));
    target.tvSparepartAddIsCanopy = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sparepart_add_is_canopy, "field 'tvSparepartAddIsCanopy'"), R.id.tv_sparepart_add_is_canopy, "field 'tvSparepartAddIsCanopy'"));
    // rlSparepartAddTo and rlChangeDirect are only bound and get no listener; the activity hides
    // rlChangeDirect in onCreate.
    target.rlSparepartAddTo = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_sparepart_add_to, "field 'rlSparepartAddTo'"), R.id.rl_sparepart_add_to, "field 'rlSparepartAddTo'"));
    target.rlChangeDirect = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_change_direct, "field 'rlChangeDirect'"), R.id.rl_change_direct, "field 'rlChangeDirect'"));
    target.tvChangeDirect = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_change_direct, "field 'tvChangeDirect'"), R.id.tv_change_direct, "field 'tvChangeDirect'"));
    target.llChangePutPosition = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_change_putPosition, "field 'llChangePutPosition'"), R.id.ll_change_putPosition, "field 'llChangePutPosition'"));
    target.etChangeNewPosition = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_change_newPosition, "field 'etChangeNewPosition'"), R.id.et_change_newPosition, "field 'etChangeNewPosition'"));
    // The next button follows the same find, cast, store and listen sequence as the back button.
    view = (View)finder.findRequiredView(source, R.id.tv_sparepart_add_next, "field 'tvSparepartAddNext' and method 'onClick'");
    target.tvSparepartAddNext = ((TextView)finder.castView(view, R.id.tv_sparepart_add_next, "field 'tvSparepartAddNext'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }
  
  /**
   * Nulls all 17 fields that inject set. Listeners set in inject are not removed from the views.
   */
  @Override
  public void reset(T target)
  {
    target.ivBack = null;
    target.tvTitle = null;
    target.rlSparepartAddEquip = null;
    target.tvEquipGroup = null;
    target.tvDeviceNum = null;
    target.llLayout = null;
    target.tvSparepartAddVillagename = null;
    target.tvSparepartAddPosition = null;
    target.tvSparepartAddEquipStandard = null;
    target.tvSparepartAddIsCabinet = null;
    target.tvSparepartAddIsCanopy = null;
    target.rlSparepartAddTo = null;
    target.rlChangeDirect = null;
    target.tvChangeDirect = null;
    target.llChangePutPosition = null;
    target.etChangeNewPosition = null;
    target.tvSparepartAddNext = null;
  }
}
