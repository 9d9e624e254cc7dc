/*
 * Binds every view field of EquipmentChangeReasonActivity to the view with the matching layout id,
 * and routes taps on the clickable ones to the activity's single onClick method. inject walks the
 * ids in a fixed order. For each id it finds the view in the given source, casts it to the field's
 * declared type and, for thirteen of them, installs a debouncing click listener. reset sets back
 * to null each of the thirty-six fields that inject assigns. inject must run only after the layout
 * holding all these ids is in place, because a lookup that finds nothing stops the binding with an
 * error.
 */
package com.example.emprun.property.change.complete_add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.emprun.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * ButterKnife looks up this injector for the activity type and calls it when the activity calls
 * ButterKnife.inject. The T bound lets the same injector serve subclasses of the activity, since
 * they inherit these package-visible fields.
 */
public class EquipmentChangeReasonActivity$$ViewInjector<T extends EquipmentChangeReasonActivity> implements ButterKnife.Injector<T> {
    /**
     * Each id is resolved with findRequiredView and then castView. A missing id or a view of the
     * wrong type fails right there. The quoted description names the field and, where present, the
     * click method, so that failure says which binding broke.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It holds the view just found, so that the listener
        // installed after a cast attaches to that same view.
        View view;
        // The description mentions both the field and onClick because this view is stored on the
        // activity and also wired for clicks.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView checks the view against the declared ImageView field type. It is the cast that
        // ties the layout's view class to the field, so changing either one alone breaks
        // injection.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener from ButterKnife ignores a tap that arrives while an earlier
        // debounced tap is still being handled. A quick double tap on the back arrow or the next
        // button therefore reaches onClick once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // The clicked view is passed through unchanged. The activity's onClick
                        // switches on its id, so this handler and the other twelve can share one
                        // method.
                        target.onClick(p0);
                    }
                });
        // The title text view is bound for the activity to write into, with no listener attached.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // This row opens the main-cabinet selection, so it is bound as a field and also wired to
        // onClick.
        view = finder.findRequiredView(source, R.id.rl_app_addmaincabinet, "field 'rlAppAddmaincabinet' and method 'onClick'");
        target.rlAppAddmaincabinet = finder.castView(view, R.id.rl_app_addmaincabinet, "field 'rlAppAddmaincabinet'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_addmaincabinet, "field 'tvAddmaincabinet'");
        target.tvAddmaincabinet = finder.castView(view, R.id.tv_addmaincabinet, "field 'tvAddmaincabinet'");
        view = finder.findRequiredView(source, R.id.rl_app_adddeputycabinet, "field 'rlAppAdddeputycabinet' and method 'onClick'");
        target.rlAppAdddeputycabinet = finder.castView(view, R.id.rl_app_adddeputycabinet, "field 'rlAppAdddeputycabinet'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_adddeputycabinet, "field 'tvAdddeputycabinet'");
        target.tvAdddeputycabinet = finder.castView(view, R.id.tv_adddeputycabinet, "field 'tvAdddeputycabinet'");
        // The reason row opens the reason dialog in onClick. tvChangeReason below holds the label
        // the user picked.
        view = finder.findRequiredView(source, R.id.rl_app_change_reason, "field 'rlAppChangeReason' and method 'onClick'");
        target.rlAppChangeReason = finder.castView(view, R.id.rl_app_change_reason, "field 'rlAppChangeReason'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_change_reason, "field 'tvChangeReason'");
        target.tvChangeReason = finder.castView(view, R.id.tv_change_reason, "field 'tvChangeReason'");
        // The start-time and end-time rows each open a date dialog. The text views after them show
        // the chosen dates.
        view = finder.findRequiredView(source, R.id.rl_app_reason_starttime, "field 'rlAppReasonStarttime' and method 'onClick'");
        target.rlAppReasonStarttime = finder.castView(view, R.id.rl_app_reason_starttime, "field 'rlAppReasonStarttime'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The field keeps its spelling tvReasionStartTime. The quoted description must match it,
        // because it is the name reported if binding fails.
        view = finder.findRequiredView(source, R.id.tv_reason_starttime, "field 'tvReasionStartTime'");
        target.tvReasionStartTime = finder.castView(view, R.id.tv_reason_starttime, "field 'tvReasionStartTime'");
        view = finder.findRequiredView(source, R.id.rl_app_reason_endtime, "field 'rlAppReasonEndtime' and method 'onClick'");
        target.rlAppReasonEndtime = finder.castView(view, R.id.rl_app_reason_endtime, "field 'rlAppReasonEndtime'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_reason_endtime, "field 'tvReasionEndTime'");
        target.tvReasionEndTime = finder.castView(view, R.id.tv_reason_endtime, "field 'tvReasionEndTime'");
        // The money rows and their edit texts get no listener. The activity only shows or hides
        // the rows and reads nothing here on click.
        view = finder.findRequiredView(source, R.id.rl_app_reason_original_money, "field 'rlAppReasonOriginalMoney'");
        target.rlAppReasonOriginalMoney = finder.castView(view, R.id.rl_app_reason_original_money, "field 'rlAppReasonOriginalMoney'");
        view = finder.findRequiredView(source, R.id.et_app_reason_original_money, "field 'etAppReasonOriginalMoney'");
        target.etAppReasonOriginalMoney = finder.castView(view, R.id.et_app_reason_original_money, "field 'etAppReasonOriginalMoney'");
        view = finder.findRequiredView(source, R.id.rl_app_reason_now_money, "field 'rlAppReasonNowMoney'");
        target.rlAppReasonNowMoney = finder.castView(view, R.id.rl_app_reason_now_money, "field 'rlAppReasonNowMoney'");
        view = finder.findRequiredView(source, R.id.et_app_reason_now_money, "field 'etAppReasonNowMoney'");
        target.etAppReasonNowMoney = finder.castView(view, R.id.et_app_reason_now_money, "field 'etAppReasonNowMoney'");
        // The six tab rows are bound only so the activity can toggle their visibility by change
        // reason. Taps are handled on sd_1 to sd_6, not on these rows.
        view = finder.findRequiredView(source, R.id.rl_tab1, "field 'rlTab1'");
        target.rlTab1 = finder.castView(view, R.id.rl_tab1, "field 'rlTab1'");
        view = finder.findRequiredView(source, R.id.rl_tab2, "field 'rlTab2'");
        target.rlTab2 = finder.castView(view, R.id.rl_tab2, "field 'rlTab2'");
        view = finder.findRequiredView(source, R.id.rl_tab3, "field 'rlTab3'");
        target.rlTab3 = finder.castView(view, R.id.rl_tab3, "field 'rlTab3'");
        view = finder.findRequiredView(source, R.id.rl_tab4, "field 'rlTab4'");
        target.rlTab4 = finder.castView(view, R.id.rl_tab4, "field 'rlTab4'");
        view = finder.findRequiredView(source, R.id.rl_tab5, "field 'rlTab5'");
        target.rlTab5 = finder.castView(view, R.id.rl_tab5, "field 'rlTab5'");
        view = finder.findRequiredView(source, R.id.rl_tab6, "field 'rlTab6'");
        target.rlTab6 = finder.castView(view, R.id.rl_tab6, "field 'rlTab6'");
        // Each of the six image views sd_1 to sd_6 is clickable. onClick uses the id to pick the
        // photo slot, numbered 1 to 6.
        view = finder.findRequiredView(source, R.id.sd_1, "field 'sd_1' and method 'onClick'");
        target.sd_1 = finder.castView(view, R.id.sd_1, "field 'sd_1'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.sd_2, "field 'sd_2' and method 'onClick'");
        target.sd_2 = finder.castView(view, R.id.sd_2, "field 'sd_2'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.sd_3, "field 'sd_3' and method 'onClick'");
        target.sd_3 = finder.castView(view, R.id.sd_3, "field 'sd_3'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.sd_4, "field 'sd_4' and method 'onClick'");
        target.sd_4 = finder.castView(view, R.id.sd_4, "field 'sd_4'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.sd_5, "field 'sd_5' and method 'onClick'");
        target.sd_5 = finder.castView(view, R.id.sd_5, "field 'sd_5'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.sd_6, "field 'sd_6' and method 'onClick'");
        target.sd_6 = finder.castView(view, R.id.sd_6, "field 'sd_6'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The supplement container and its edit text are bound plainly. The activity reads the
        // edit text's content when checking the form.
        view = finder.findRequiredView(source, R.id.ll_app_reason_supplement, "field 'llAppReasonSupplement'");
        target.llAppReasonSupplement = finder.castView(view, R.id.ll_app_reason_supplement, "field 'llAppReasonSupplement'");
        view = finder.findRequiredView(source, R.id.et_app_reason_supplement, "field 'etAppReasonSupplement'");
        target.etAppReasonSupplement = finder.castView(view, R.id.et_app_reason_supplement, "field 'etAppReasonSupplement'");
        // The next button is the last clickable view. Its tap runs the form check before moving
        // on.
        view = finder.findRequiredView(source, R.id.tv_app_reason_next, "field 'tvAppReasonNext' and method 'onClick'");
        target.tvAppReasonNext = finder.castView(view, R.id.tv_app_reason_next, "field 'tvAppReasonNext'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // These last five views, including the title bar container, are bound without listeners
        // and are not otherwise used by the activity's shown code.
        view = finder.findRequiredView(source, R.id.tv_scannum, "field 'tvScannum'");
        target.tvScannum = finder.castView(view, R.id.tv_scannum, "field 'tvScannum'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
        target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    /**
     * Clears exactly the fields inject assigns, in the same order. After this the activity holds
     * no references to these views. Any later access to them fails with a null reference until
     * inject runs again.
     */
    @Override
    public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.rlAppAddmaincabinet = null;
        target.tvAddmaincabinet = null;
        target.rlAppAdddeputycabinet = null;
        target.tvAdddeputycabinet = null;
        target.rlAppChangeReason = null;
        target.tvChangeReason = null;
        target.rlAppReasonStarttime = null;
        target.tvReasionStartTime = null;
        target.rlAppReasonEndtime = null;
        target.tvReasionEndTime = null;
        target.rlAppReasonOriginalMoney = null;
        target.etAppReasonOriginalMoney = null;
        target.rlAppReasonNowMoney = null;
        target.etAppReasonNowMoney = null;
        target.rlTab1 = null;
        target.rlTab2 = null;
        target.rlTab3 = null;
        target.rlTab4 = null;
        target.rlTab5 = null;
        target.rlTab6 = null;
        target.sd_1 = null;
        target.sd_2 = null;
        target.sd_3 = null;
        target.sd_4 = null;
        target.sd_5 = null;
        target.sd_6 = null;
        target.llAppReasonSupplement = null;
        target.etAppReasonSupplement = null;
        target.tvAppReasonNext = null;
        target.tvScannum = null;
        target.tvRight = null;
        target.llRight = null;
        target.tvTotalNum = null;
        target.title = null;
    }
}
