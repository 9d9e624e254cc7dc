/*
 * Binds the activity's view fields to the views of its inflated layout and sends the clicks of
 * eight of those views to the activity's single onClick method. inject looks up each id through
 * the Finder, which fails with an error when the view is absent. It then casts the view to the
 * field's declared type, stores it on the target, and for each clickable view attaches a
 * debouncing listener that forwards the clicked view. reset clears the same fields, so the target
 * keeps no view references once it is unbound.
 */
package com.example.emprun.pointInfomation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;

/**
 * The binder is generic over T, so the same binder also serves any subclass of the activity. Every
 * write goes through the target parameter, so nothing depends on the concrete class.
 */
public class PointDetailActivity1$$ViewInjector<T extends PointDetailActivity1> implements ButterKnife.Injector<T> {
  /**
   * The third argument of each lookup is only the description used in the error message when the
   * id is missing. It names both the field and, where relevant, the onClick binding, so a layout
   * change that drops an id points straight at what broke.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. This works because each view is stored in its
    // field, and given its listener if it needs one, before the next lookup overwrites the
    // variable.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView casts to the field's declared type. If the layout's view type and the field type
    // disagree, the failure surfaces here with a message naming the field, not later as a
    // ClassCastException inside the activity.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled on the main thread. This stops a double tap from, for example, launching the camera
    // or the next screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // All eight listeners forward to the same onClick, which switches on the view id. Adding
          // a clickable view therefore needs both a listener here and a case in that switch.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
    target.tvScannum = finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
    // This view gets a listener even though the activity's switch has no case for its id, so its
    // clicks reach onClick and are ignored.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum' and method 'onClick'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_pointdetail_communityname, "field 'tvPointdetailCommunityname'");
    target.tvPointdetailCommunityname = finder.castView(view, R.id.tv_pointdetail_communityname, "field 'tvPointdetailCommunityname'");
    view = finder.findRequiredView(source, R.id.tv_pointdetail_communityaddr, "field 'tvPointdetailCommunityaddr'");
    target.tvPointdetailCommunityaddr = finder.castView(view, R.id.tv_pointdetail_communityaddr, "field 'tvPointdetailCommunityaddr'");
    view = finder.findRequiredView(source, R.id.tv_pointdetail_positongrade, "field 'tvPointdetailPositongrade'");
    target.tvPointdetailPositongrade = finder.castView(view, R.id.tv_pointdetail_positongrade, "field 'tvPointdetailPositongrade'");
    view = finder.findRequiredView(source, R.id.tv_pointdetail_communitytype, "field 'tvPointdetailCommunitytype'");
    target.tvPointdetailCommunitytype = finder.castView(view, R.id.tv_pointdetail_communitytype, "field 'tvPointdetailCommunitytype'");
    view = finder.findRequiredView(source, R.id.tv_pointdetail_communityphoto, "field 'tvPointdetailCommunityphoto'");
    target.tvPointdetailCommunityphoto = finder.castView(view, R.id.tv_pointdetail_communityphoto, "field 'tvPointdetailCommunityphoto'");
    // The photo view is clickable; its click leads to the camera permission check and then to the
    // camera.
    view = finder.findRequiredView(source, R.id.iv_pointdetail_photo, "field 'ivPointdetailPhoto' and method 'onClick'");
    target.ivPointdetailPhoto = finder.castView(view, R.id.iv_pointdetail_photo, "field 'ivPointdetailPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pointdetail_business_type, "field 'tvPointdetailBusinessType'");
    target.tvPointdetailBusinessType = finder.castView(view, R.id.tv_pointdetail_business_type, "field 'tvPointdetailBusinessType'");
    view = finder.findRequiredView(source, R.id.tv_pointdetail_number, "field 'tvPointdetailNumber'");
    target.tvPointdetailNumber = finder.castView(view, R.id.tv_pointdetail_number, "field 'tvPointdetailNumber'");
    view = finder.findRequiredView(source, R.id.tv_pointdetail_kptime, "field 'tvPointdetailKptime'");
    target.tvPointdetailKptime = finder.castView(view, R.id.tv_pointdetail_kptime, "field 'tvPointdetailKptime'");
    view = finder.findRequiredView(source, R.id.tv_pointdetail_lpprice, "field 'tvPointdetailLpprice'");
    target.tvPointdetailLpprice = finder.castView(view, R.id.tv_pointdetail_lpprice, "field 'tvPointdetailLpprice'");
    // The four radio buttons and their two groups are bound without listeners here. The activity
    // attaches its own checked-change listeners to the groups in onCreate.
    view = finder.findRequiredView(source, R.id.rb_allowAdvertisment_yes, "field 'rbAllowAdvertismentYes'");
    target.rbAllowAdvertismentYes = finder.castView(view, R.id.rb_allowAdvertisment_yes, "field 'rbAllowAdvertismentYes'");
    view = finder.findRequiredView(source, R.id.rb_allowAdvertisment_no, "field 'rbAllowAdvertismentNo'");
    target.rbAllowAdvertismentNo = finder.castView(view, R.id.rb_allowAdvertisment_no, "field 'rbAllowAdvertismentNo'");
    view = finder.findRequiredView(source, R.id.rg_allowAdvertisment, "field 'rgAllowAdvertisment'");
    target.rgAllowAdvertisment = finder.castView(view, R.id.rg_allowAdvertisment, "field 'rgAllowAdvertisment'");
    view = finder.findRequiredView(source, R.id.rb_lptime_yes, "field 'rbLptimeYes'");
    target.rbLptimeYes = finder.castView(view, R.id.rb_lptime_yes, "field 'rbLptimeYes'");
    view = finder.findRequiredView(source, R.id.rb_lptime_no, "field 'rbLptimeNo'");
    target.rbLptimeNo = finder.castView(view, R.id.rb_lptime_no, "field 'rbLptimeNo'");
    view = finder.findRequiredView(source, R.id.rg_allowAdvertisment1, "field 'rgAllowAdvertisment1'");
    target.rgAllowAdvertisment1 = finder.castView(view, R.id.rg_allowAdvertisment1, "field 'rgAllowAdvertisment1'");
    // These six check boxes are bound without listeners. Their checked state is read only when the
    // activity validates the form and builds its comma-separated value lists.
    view = finder.findRequiredView(source, R.id.lpcb1, "field 'lpcb1'");
    target.lpcb1 = finder.castView(view, R.id.lpcb1, "field 'lpcb1'");
    view = finder.findRequiredView(source, R.id.lpcb2, "field 'lpcb2'");
    target.lpcb2 = finder.castView(view, R.id.lpcb2, "field 'lpcb2'");
    view = finder.findRequiredView(source, R.id.lpcb3, "field 'lpcb3'");
    target.lpcb3 = finder.castView(view, R.id.lpcb3, "field 'lpcb3'");
    view = finder.findRequiredView(source, R.id.xzlxcb1, "field 'xzlxcb1'");
    target.xzlxcb1 = finder.castView(view, R.id.xzlxcb1, "field 'xzlxcb1'");
    view = finder.findRequiredView(source, R.id.xzlxcb2, "field 'xzlxcb2'");
    target.xzlxcb2 = finder.castView(view, R.id.xzlxcb2, "field 'xzlxcb2'");
    view = finder.findRequiredView(source, R.id.xzlxcb3, "field 'xzlxcb3'");
    target.xzlxcb3 = finder.castView(view, R.id.xzlxcb3, "field 'xzlxcb3'");
    // The next button's click runs validation and, if that passes, opens the second page of the
    // form.
    view = finder.findRequiredView(source, R.id.tv_pointdetail1_next, "field 'tvPointdetail1Next' and method 'onClick'");
    target.tvPointdetail1Next = finder.castView(view, R.id.tv_pointdetail1_next, "field 'tvPointdetail1Next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The three row layouts are clickable, not just their text views, so a tap anywhere in a row
    // opens its picker dialog.
    view = finder.findRequiredView(source, R.id.ll_pointdetail_business_type, "field 'llPointdetailBusinessType' and method 'onClick'");
    target.llPointdetailBusinessType = finder.castView(view, R.id.ll_pointdetail_business_type, "field 'llPointdetailBusinessType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_pointdetail_kptime, "field 'llPointdetailKptime' and method 'onClick'");
    target.llPointdetailKptime = finder.castView(view, R.id.ll_pointdetail_kptime, "field 'llPointdetailKptime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_pointdetail_lpprice, "field 'llPointdetailLpprice' and method 'onClick'");
    target.llPointdetailLpprice = finder.castView(view, R.id.ll_pointdetail_lpprice, "field 'llPointdetailLpprice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sv_pointdetail, "field 'sv_pointdetail'");
    target.sv_pointdetail = finder.castView(view, R.id.sv_pointdetail, "field 'sv_pointdetail'");
    view = finder.findRequiredView(source, R.id.tv_houseHolds, "field 'tvHouseHolds'");
    target.tvHouseHolds = finder.castView(view, R.id.tv_houseHolds, "field 'tvHouseHolds'");
    view = finder.findRequiredView(source, R.id.tv_openTimeName, "field 'tvOpenTimeName'");
    target.tvOpenTimeName = finder.castView(view, R.id.tv_openTimeName, "field 'tvOpenTimeName'");
    view = finder.findRequiredView(source, R.id.tv_housePriceName, "field 'tvHousePriceName'");
    target.tvHousePriceName = finder.castView(view, R.id.tv_housePriceName, "field 'tvHousePriceName'");
    view = finder.findRequiredView(source, R.id.ll_layout1, "field 'llLayout1'");
    target.llLayout1 = finder.castView(view, R.id.ll_layout1, "field 'llLayout1'");
    view = finder.findRequiredView(source, R.id.ll_layout2, "field 'llLayout2'");
    target.llLayout2 = finder.castView(view, R.id.ll_layout2, "field 'llLayout2'");
  }

  /**
   * reset nulls exactly the fields that inject assigned, in the same order. It does not remove the
   * click listeners from the views; it only drops the target's references to them.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvScannum = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTotalNum = null;
    target.title = null;
    target.tvPointdetailCommunityname = null;
    target.tvPointdetailCommunityaddr = null;
    target.tvPointdetailPositongrade = null;
    target.tvPointdetailCommunitytype = null;
    target.tvPointdetailCommunityphoto = null;
    target.ivPointdetailPhoto = null;
    target.tvPointdetailBusinessType = null;
    target.tvPointdetailNumber = null;
    target.tvPointdetailKptime = null;
    target.tvPointdetailLpprice = null;
    target.rbAllowAdvertismentYes = null;
    target.rbAllowAdvertismentNo = null;
    target.rgAllowAdvertisment = null;
    target.rbLptimeYes = null;
    target.rbLptimeNo = null;
    target.rgAllowAdvertisment1 = null;
    target.lpcb1 = null;
    target.lpcb2 = null;
    target.lpcb3 = null;
    target.xzlxcb1 = null;
    target.xzlxcb2 = null;
    target.xzlxcb3 = null;
    target.tvPointdetail1Next = null;
    target.llPointdetailBusinessType = null;
    target.llPointdetailKptime = null;
    target.llPointdetailLpprice = null;
    target.sv_pointdetail = null;
    target.tvHouseHolds = null;
    target.tvOpenTimeName = null;
    target.tvHousePriceName = null;
    target.llLayout1 = null;
    target.llLayout2 = null;
  }
}
