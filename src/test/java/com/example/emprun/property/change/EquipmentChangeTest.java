/*
 * Drives the equipment change screens end to end under Robolectric. Each flow test opens the
 * change list from the home menu, walks one application through its screens and then waits for the
 * new row on the pending tab. Results do not travel between screens on their own here: back()
 * hands a finished picker's result to its opener, and photo() answers the gallery pick intent with
 * a small JPEG from the temporary folder. pick() and dates() drive whichever dialog was shown
 * last. Nearly every step idles the main looper after a click, so posted work has run before the
 * next assertion or wait.
 */
package com.example.emprun.property.change;

import static com.example.emprun.AppTestSupport.click;
import static com.example.emprun.AppTestSupport.idleUntil;
import static com.example.emprun.AppTestSupport.next;
import static com.example.emprun.AppTestSupport.openFromHome;
import static com.example.emprun.AppTestSupport.text;
import static com.example.emprun.AppTestSupport.type;
import static com.example.emprun.AppTestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.emprun.R;
import com.example.emprun.property.change.complete_add.EquipSelectChangeVillageActivity;
import com.example.emprun.property.change.complete_add.EquipSelectDeputyCabinetActivity;
import com.example.emprun.property.change.complete_add.EquipSelectMainCabinetActivity;
import com.example.emprun.property.change.complete_add.EquipmentChangeAddCompleteActivity;
import com.example.emprun.property.change.complete_add.EquipmentChangeChargeActivity;
import com.example.emprun.property.change.complete_add.EquipmentChangeReasonActivity;
import com.example.emprun.property.change.complete_changeposition.ChangePositionChargeActivity;
import com.example.emprun.property.change.complete_changeposition.ChangePositionReasonActivity;
import com.example.emprun.property.change.complete_changeposition.ChangePositionSelectGroupActivity;
import com.example.emprun.property.change.complete_changeposition.EquipmentChangePositionActivity;
import com.example.emprun.property.change.complete_reduce.EquipSelectGroupActivity;
import com.example.emprun.property.change.complete_reduce.EquipmentChangeReduceChargeActivity;
import com.example.emprun.property.change.complete_reduce.EquipmentChangeReduceCompleteActivity;
import com.example.emprun.property.change.complete_reduce.EquipmentChangeReduceReasonActivity;
import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.property.change.parts_add.PartsAddCostActivity;
import com.example.emprun.property.change.parts_add.PartsAddReasonActivity;
import com.example.emprun.property.change.parts_add.PartsAddSelectEquipGroupActivity;
import com.example.emprun.property.change.parts_add.PartsAddSelecteCabinetActivity;
import com.example.emprun.property.change.parts_add.PartsEquipAddActivity;
import com.example.emprun.property.change.parts_reduce.PartsReduceReasonActivity;
import com.example.emprun.property.change.parts_reduce.PartsReduceScanActivity;
import com.example.emprun.property.change.parts_reduce.PartsReduceSelectEquipActivity;
import com.example.emprun.scan.ScanTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.Predicate;

/** Equipment change applications: the five kinds of change application and a resubmission, from the home menu (tile 10). */
@RunWith(RobolectricTestRunner.class)
public class EquipmentChangeTest {

    /**
     * Holds the JPEG files that photo() writes; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void permissions() {
        // Granted before every test so screens that check camera or storage permission find them
        // granted when a photo slot or scanner is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void wholeSetAdd() throws Exception {
        Activity list = openList();
        // The whole-set entry in the "申请+" popup, then the add option in its dialog, opens the add
        // screen.
        Activity add = fromMenu(list, R.id.rl_all_enter, R.id.tv_add, EquipmentChangeAddCompleteActivity.class);
        Activity village = openFor(add, R.id.ll_suitchange_village, EquipSelectChangeVillageActivity.class);
        choose(village, R.id.recycler_sparepart_selectequipgroup, "阳光花园");
        back(add, village, R.id.tv_sparepart_selectequip_summit);
        click(add, R.id.ll_suitchange_sim);
        // Wheel index 1 of the SIM picker is the value the assertion below reads back as "双卡".
        pick(1);
        click(add, R.id.ll_suitchange_field_type);
        pick(0);
        click(add, R.id.ll_suitchange_field_shape);
        pick(2);
        assertEquals("双卡", text(add, R.id.tv_suitchange_sim));
        // Next is pressed before a position is typed, so it is refused with the position toast and
        // the same screen stays open for the typing that follows.
        click(add, R.id.tv_next);
        waitToast("填写摆放位置");
        type(add, R.id.et_suitchange_position, "5号楼北侧");
        Activity reason = openFor(add, R.id.tv_next, EquipmentChangeReasonActivity.class);
        Activity main = openFor(reason, R.id.rl_app_addmaincabinet, EquipSelectMainCabinetActivity.class);
        choose(main, R.id.recycler_sparepart_selectequipgroup, "M2002");
        back(reason, main, R.id.tv_sparepart_selectequip_summit);
        Activity deputies = openFor(reason, R.id.rl_app_adddeputycabinet, EquipSelectDeputyCabinetActivity.class);
        choose(deputies, R.id.recycler, "S2001");
        choose(deputies, R.id.recycler, "S2002");
        // Each choose() on the deputy list adds one selection, so two taps bring the counter to 2.
        assertEquals("已选(2)", text(deputies, R.id.tv_select_addequip_num));
        back(reason, deputies, R.id.tv_select_addequip_summit);
        assertEquals("M2002", text(reason, R.id.tv_addmaincabinet));
        click(reason, R.id.rl_app_change_reason);
        pick(0);
        dates(reason, R.id.rl_app_reason_starttime, R.id.rl_app_reason_endtime);
        photo(reason, R.id.sd_4);
        photo(reason, R.id.sd_5);
        // Only slots 4 and 5 hold photos at this point, so Next is refused until slot 6, the
        // placement sketch, is filled.
        click(reason, R.id.tv_app_reason_next);
        waitToast("拍摄摆放示意图");
        photo(reason, R.id.sd_6);
        Activity charge = openFor(reason, R.id.tv_app_reason_next, EquipmentChangeChargeActivity.class);
        tap(charge, R.id.rb_apply_cost_company);
        assertEquals("60", text(charge, R.id.tv_ManFee)); // (2 side cabinets + the main one) x 20
        click(charge, R.id.apply_cost_next);
        waitToast("选择物业结算方式");
        click(charge, R.id.rl_apply_cost_settlement_mode);
        pick(2); // 无需结算
        // With no settlement chosen, the property amount is forced to 0 and the field is locked.
        assertEquals("0", text(charge, R.id.et_PropertyAccount));
        assertFalse(charge.findViewById(R.id.et_PropertyAccount).isEnabled());
        type(charge, R.id.et_freightCost, "150");
        // The total is 60 labour + 150 freight + 0 property amount = 210.
        assertEquals("210", text(charge, R.id.tv_changecost_totle));
        submit(charge);
        // Waits on the pending tab until a row matching change type, operation and service point
        // is bound.
        View row = row(list, "整套变更", "增加", "阳光花园");
        assertEquals("待审核", ((TextView) row.findViewById(R.id.tv_nowState)).getText().toString());
    }

    @Test
    public void wholeSetReduce() throws Exception {
        Activity list = openList();
        Activity reduce = fromMenu(list, R.id.rl_all_enter, R.id.tv_delete, EquipmentChangeReduceCompleteActivity.class);
        click(reduce, R.id.rl_change_direct);
        // The destination row refuses to open until a device group has been chosen.
        waitToast("请先选择设备");
        Activity groups = openFor(reduce, R.id.rl_sparepart_add_equip, EquipSelectGroupActivity.class);
        choose(groups, R.id.recycler_sparepart_selectequipgroup, "SZ1001");
        back(reduce, groups, R.id.tv_sparepart_selectequip_summit);
        click(reduce, R.id.tv_sparepart_add_next);
        waitToast("选择变更去向");
        click(reduce, R.id.rl_change_direct);
        // pick() reads the wheel of the latest dialog, so this waits until that dialog is the one
        // that holds options1.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        pick(2);
        assertEquals("报废处理", text(reduce, R.id.tv_change_direct));
        // another group picked asks for its destination again
        groups = openFor(reduce, R.id.rl_sparepart_add_equip, EquipSelectGroupActivity.class);
        choose(groups, R.id.recycler_sparepart_selectequipgroup, "SZ1003");
        back(reduce, groups, R.id.tv_sparepart_selectequip_summit);
        // Choosing a different group clears the destination that was picked before, so it must be
        // picked again.
        assertEquals("", text(reduce, R.id.tv_change_direct));
        click(reduce, R.id.rl_change_direct);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        pick(2);
        Activity reason = openFor(reduce, R.id.tv_sparepart_add_next, EquipmentChangeReduceReasonActivity.class);
        click(reason, R.id.rl_app_change_reason);
        pick(0); // 合同到期-续约费用过高: both protocol amounts are required
        dates(reason, R.id.rl_app_reason_starttime, R.id.rl_app_reason_endtime);
        click(reason, R.id.tv_app_reason_next);
        // With this reason, Next is refused until the original and current protocol amounts are
        // typed.
        waitToast("填写原协议金额");
        type(reason, R.id.et_app_reason_original_money, "3000");
        type(reason, R.id.et_app_reason_now_money, "5000");
        Activity charge = openFor(reason, R.id.tv_app_reason_next, EquipmentChangeReduceChargeActivity.class);
        submit(charge);
        row(list, "整套变更", "减少", "科技园写字楼");
    }

    @Test
    public void changePosition() throws Exception {
        Activity list = openList();
        // The whole-set entry with the change-location option opens the position screen.
        Activity position = fromMenu(list, R.id.rl_all_enter, R.id.tv_changeLocation, EquipmentChangePositionActivity.class);
        Activity groups = openFor(position, R.id.rl_sparepart_add_equip, ChangePositionSelectGroupActivity.class);
        choose(groups, R.id.recycler_sparepart_selectequipgroup, "SZ1001");
        back(position, groups, R.id.tv_sparepart_selectequip_summit);
        click(position, R.id.tv_sparepart_add_next);
        // A group is chosen but no new position is typed yet, so Next is refused with that toast.
        waitToast("填写新摆放位置");
        type(position, R.id.et_change_newPosition, "1号楼大堂");
        Activity reason = openFor(position, R.id.tv_sparepart_add_next, ChangePositionReasonActivity.class);
        click(reason, R.id.rl_app_change_reason);
        pick(0); // 差位置到好位置: photos of both places
        click(reason, R.id.tv_app_reason_next);
        // Reason 0 asks for place photos and none were taken, so Next is refused and the reason is
        // changed instead.
        waitToast("拍摄差位置照片");
        click(reason, R.id.rl_app_change_reason);
        pick(1); // 物业要求: the property's certificate
        dates(reason, R.id.rl_app_reason_starttime, R.id.rl_app_reason_endtime);
        click(reason, R.id.tv_app_reason_next);
        // Reason 1 needs the property's certificate photo, which slot 3 then supplies.
        waitToast("拍摄物业证明照");
        photo(reason, R.id.sd_3);
        Activity charge = openFor(reason, R.id.tv_app_reason_next, ChangePositionChargeActivity.class);
        submit(charge);
        row(list, "整套变更", "变位", "阳光花园");
    }

    @Test
    public void partsAdd() throws Exception {
        Activity list = openList();
        // Parts changes use the second menu entry; its add option opens the parts screen.
        Activity parts = fromMenu(list, R.id.rl_san_enter, R.id.tv_dialogequip_change_san_type_add, PartsEquipAddActivity.class);
        click(parts, R.id.tv_sparepart_add_next);
        // Each Next below is pressed before its requirement is met, checking the order of the
        // checks: group, then side cabinet, then reason.
        waitToast("请选择设备组");
        Activity groups = openFor(parts, R.id.rl_sparepart_add_equip, PartsAddSelectEquipGroupActivity.class);
        choose(groups, R.id.recycler_sparepart_selectequipgroup, "SZ1002");
        back(parts, groups, R.id.tv_sparepart_selectequip_summit);
        Activity reason = openFor(parts, R.id.tv_sparepart_add_next, PartsAddReasonActivity.class);
        click(reason, R.id.tv_app_reason_next);
        waitToast("未选择副柜信息");
        Activity cabinets = openFor(reason, R.id.rl_app_reason_equip, PartsAddSelecteCabinetActivity.class);
        choose(cabinets, R.id.recycler, "100202003");
        back(reason, cabinets, R.id.tv_select_addequip_summit);
        click(reason, R.id.tv_app_reason_next);
        waitToast("请选择变更原因");
        click(reason, R.id.rl_app_reason_reason);
        pick(0);
        dates(reason, R.id.rl_app_reason_starttime, R.id.rl_app_reason_endtime);
        Activity cost = openFor(reason, R.id.tv_app_reason_next, PartsAddCostActivity.class);
        submit(cost);
        row(list, "散件变更", "加挂副柜", "翠湖小区");
    }

    @Test
    public void partsReduce() throws Exception {
        // Camera setup from the scan support comes before any screen opens, because this flow
        // reaches a scan screen.
        ScanTestSupport.camera();
        Activity list = openList();
        // The reduce option opens the same parts screen class as the add option.
        Activity parts = fromMenu(list, R.id.rl_san_enter, R.id.tv_dialogequip_change_san_type_reduce, PartsEquipAddActivity.class);
        Activity groups = openFor(parts, R.id.rl_sparepart_add_equip, PartsAddSelectEquipGroupActivity.class);
        choose(groups, R.id.recycler_sparepart_selectequipgroup, "SZ1001");
        back(parts, groups, R.id.tv_sparepart_selectequip_summit);
        click(parts, R.id.tv_sparepart_add_next);
        waitToast("请选择变更去向");
        click(parts, R.id.rl_sparepart_add_to);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        pick(0);
        Activity reason = openFor(parts, R.id.tv_sparepart_add_next, PartsReduceReasonActivity.class);
        PartsReduceScanActivity scan = (PartsReduceScanActivity) openFor(reason, R.id.rl_app_reason_equip, PartsReduceScanActivity.class);
        ScanTestSupport.scan(scan, "S1005"); // of another group
        // A number from another group is refused, and the popup says so.
        idleUntil(() -> popupText().contains("无法识别的编号或与已选设备组不匹配"));
        clickText(popup().getContentView(), "重试");
        // After retry, 1.1 s of simulated time is idled so work the scanner posts with a delay has
        // run before the next scan.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        ScanTestSupport.scan(scan, "S1002");
        idleUntil(() -> popupText().contains("S1002"));
        // A matching number shows in the popup, and finishing the scan moves on to the selection
        // screen.
        clickText(popup().getContentView(), "扫描完成");
        Activity chosen = next(scan, PartsReduceSelectEquipActivity.class);
        idleUntil(() -> text(chosen, R.id.tv_partsreduce_selectequip).startsWith("已选择1个副柜"));
        click(chosen, R.id.tv_sparepart_selectequip_summit);
        // The reason screen counts the one side cabinet confirmed on the selection screen.
        assertEquals("已选择1个设备", text(reason, R.id.tv_equipchange_reason_select_equip_num));
        click(reason, R.id.rl_app_reason_reason);
        pick(1); // 突发事件: a photo is required
        dates(reason, R.id.rl_app_reason_starttime, R.id.rl_app_reason_endtime);
        click(reason, R.id.tv_app_reason_next);
        // Reason 1 needs a photo and none was added, so Next is refused; reason 0 then needs none.
        waitToast("请选择照片");
        click(reason, R.id.rl_app_reason_reason);
        pick(0); // 优化调整-低效网点
        Activity cost = openFor(reason, R.id.tv_app_reason_next, PartsAddCostActivity.class);
        submit(cost);
        row(list, "散件变更", "撤离副柜", "阳光花园");
    }

    @Test
    public void rejectedApplicationIsResubmitted() throws Exception {
        Activity list = openList();
        // A rejected application already sits on the pending tab; its reject label carries no
        // reason text.
        View row = row(list, "整套变更", "减少", "翠湖小区");
        assertEquals("驳回原因:   ", ((TextView) row.findViewById(R.id.tv_return)).getText().toString());
        row.findViewById(R.id.tv_handle).performClick();
        Activity reduce = next(list, EquipmentChangeReduceCompleteActivity.class);
        // The resubmitted screen loads the earlier application's device asynchronously, so the
        // test waits for its number.
        idleUntil(() -> "SZ1002".equals(text(reduce, R.id.tv_deviceNum)));
        Activity reason = openFor(reduce, R.id.tv_sparepart_add_next, EquipmentChangeReduceReasonActivity.class);
        // The earlier reason is restored in the same way, so only the end date is picked again.
        idleUntil(() -> "合同到期-低效网点不续".equals(text(reason, R.id.tv_change_reason)));
        dates(reason, R.id.rl_app_reason_endtime);
        Activity charge = openFor(reason, R.id.tv_app_reason_next, EquipmentChangeReduceChargeActivity.class);
        submit(charge);
        // After resubmission the same service point shows as awaiting review, with its label
        // switched to the destination.
        View again = find(pending(list), r -> "翠湖小区".equals(shown(r, R.id.tv_dotName))
                && "待审核".equals(shown(r, R.id.tv_nowState)));
        assertEquals("变更去向:   ", ((TextView) again.findViewById(R.id.tv_return)).getText().toString());
    }

    /** Labour and total for each settlement type, and the remaining-budget check, on the parts cost screen. */
    @Test
    public void costsAndBudget() throws Exception {
        // The list is opened first; the cost screen is then built straight from an intent, without
        // the screens before it.
        openList();
        EquipChangeReasonEntity entity = new EquipChangeReasonEntity();
        entity.apply = new EquipChangeReasonEntity.Apply();
        // The entity stands in for the reason screen's output; its two side cabinets drive the
        // labour fee.
        entity.apply.changeType = 2;
        entity.apply.opType = 1;
        entity.apply.deviceId = "SZ1003";
        entity.reason = new EquipChangeReasonEntity.Reason();
        entity.reason.reason = "4";
        entity.minorCabinets = new ArrayList<>();
        entity.minorCabinets.add(new EquipChangeReasonEntity.Cabinet());
        entity.minorCabinets.add(new EquipChangeReasonEntity.Cabinet());
        entity.userId = "u001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartsAddCostActivity.class)
                .putExtra("from", "add").putExtra("bean", entity);
        Activity cost = Robolectric.buildActivity(PartsAddCostActivity.class, intent).setup().get();
        // The remaining budget loads asynchronously, so the test waits for its text.
        idleUntil(() -> text(cost, R.id.tv_Surplus).equals("*本年度剩余预算19830元"));
        tap(cost, R.id.rb_apply_cost_company);
        assertEquals("40", text(cost, R.id.tv_ManFee)); // 2 side cabinets x 20
        type(cost, R.id.et_floorFee, "100");
        type(cost, R.id.et_ElectricityFees, "30");
        click(cost, R.id.rl_apply_cost_settlement_mode);
        pick(0); // 我方付款 adds the property amount
        type(cost, R.id.et_PropertyAccount, "50");
        // Paying it ourselves adds the property amount: 40 labour + 100 floor + 30 electricity +
        // 50 = 220.
        assertEquals("220", text(cost, R.id.tv_changecost_totle));
        click(cost, R.id.rl_apply_cost_settlement_mode);
        pick(1); // 物业付款 subtracts it
        type(cost, R.id.et_PropertyAccount, "50");
        // Paid by the property it is subtracted: 40 + 100 + 30 − 50 = 120.
        assertEquals("120", text(cost, R.id.tv_changecost_totle));
        // 40 + 19900 + 30 − 50 = 19920 exceeds the 19830 left, so the submission is refused with
        // the budget toast.
        type(cost, R.id.et_floorFee, "19900");
        click(cost, R.id.apply_cost_next);
        waitToast("变更预算不足，请联系财务调整预算额度");
        // 40 + 19700 + 30 − 50 = 19720 fits within 19830 and is submitted.
        type(cost, R.id.et_floorFee, "19700");
        submit(cost);
        Activity again = Robolectric.buildActivity(PartsAddCostActivity.class, intent).setup().get();
        // A fresh cost screen from the same intent reads the reduced budget: 19830 − 19720 = 110.
        idleUntil(() -> text(again, R.id.tv_Surplus).equals("*本年度剩余预算110元"));
    }

    // ---- steps

    private Activity openList() throws Exception {
        Activity list = openFromHome(10, EquipmentChangeListActivity.class);
        // Waits for both tab counters, which shows the list has loaded; the flows above add their
        // rows to the pending tab.
        idleUntil(() -> text(list, R.id.tv_tab1).equals("待处理(13)") && text(list, R.id.tv_tab2).equals("全部(14)"));
        return list;
    }

    /** "申请+", then the menu entry and the dialog option; answers the screen it opens. */
    private static <T extends Activity> T fromMenu(Activity list, int entry, int option, Class<T> type) throws Exception {
        // tv_total_num opens the popup menu; the idle after the entry tap lets its option dialog
        // appear before that dialog is read.
        click(list, R.id.tv_total_num);
        popup().getContentView().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        return next(list, type);
    }

    /** A tap on a view that has no click listener of its own (a radio button). */
    private static void tap(Activity screen, int id) {
        // performClick is called directly, and the idle runs what the click posted.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view, then returns the activity that click started, checked against the expected
     * class by next().
     */
    private static <T extends Activity> T openFor(Activity from, int id, Class<T> type) throws Exception {
        click(from, id);
        return next(from, type);
    }

    /** Waits for the list row showing this text and taps it. */
    private static void choose(Activity picker, int listId, String shown) throws Exception {
        // find() scrolls until the row is bound; the click goes to the row's ll_layout child.
        View row = find((RecyclerView) picker.findViewById(listId), shown);
        row.findViewById(R.id.ll_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the picker's button and hands what it returns to the screen that opened it. */
    private static void back(Activity opener, Activity picker, int button) throws Exception {
        // The picker must finish itself on its button.
        click(picker, button);
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        // The opener receives the picker's own start intent with the picker's result code and
        // data, as if the picker had returned.
        shadowOf(opener).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the open picker's wheel to this row and confirms it. */
    private static void pick(int index) {
        // Index is the 0-based wheel row; tv_finish confirms whatever row the wheel shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.options1)).setCurrentItem(index);
        dialog.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens each date picker and confirms the date it shows. */
    private static void dates(Activity screen, int... rows) {
        // The varargs allow one row, as in the resubmission; each date dialog is accepted with its
        // preset date.
        for (int id : rows) {
            click(screen, id);
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        }
    }

    /** A photo from the gallery into this slot, waiting for its upload. */
    private void photo(Activity screen, int slot) throws Exception {
        // An 8×8 bitmap saved as a JPEG at quality 80 is enough for the photo to be taken and
        // uploaded.
        File jpeg = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        click(screen, slot);
        // The slot's dialog offers the gallery; the intent it starts must be ACTION_PICK and is
        // answered with the file's URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pickphoto).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // The step ends once the latest dialog stops showing.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Submits the cost screen and waits for the success toast. */
    private static void submit(Activity cost) throws Exception {
        // Success means both the toast and the cost screen finishing.
        click(cost, R.id.apply_cost_next);
        waitToast("变更申请提交成功！");
        assertTrue(cost.isFinishing());
    }

    /** Waits for the pending tab's row with these texts (type, operation, service point). */
    private static View row(Activity list, String changeType, String opType, String dotName) throws Exception {
        // Only the pending tab is searched, and all three texts must match on the same row.
        return find(pending(list), row -> changeType.equals(shown(row, R.id.tv_changeType))
                && opType.equals(shown(row, R.id.tv_opType)) && dotName.equals(shown(row, R.id.tv_dotName)));
    }

    /** The list of the pending tab. */
    private static RecyclerView pending(Activity list) throws Exception {
        // A one-element array lets the lambda hand back the list it found.
        RecyclerView[] pending = new RecyclerView[1];
        idleUntil(() -> {
            for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
                // The fragment must already have a view; until then, polling goes on.
                if (f instanceof WaitChangeFragment && f.getView() != null) {
                    pending[0] = (RecyclerView) f.getView().findViewById(R.id.recycler);
                }
            }
            return pending[0] != null;
        });
        return pending[0];
    }

    private static View find(RecyclerView list, String shown) throws Exception {
        // Matches a row if any text inside it contains the given string.
        return find(list, row -> contains(row, shown));
    }

    /** Waits for a row of the list that passes the test, scrolling through the list. */
    private static View find(RecyclerView list, Predicate<View> test) throws Exception {
        // found and at are arrays so the polling lambda can update them between polls.
        View[] found = new View[1];
        int[] at = {0};
        idleUntil(() -> {
            // Only rows currently bound as children are tested.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (test.test(list.getChildAt(i))) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                // Each failed poll scrolls one position further and wraps with the modulo; with 14
                // items it visits positions 0 to 13, then 0 again, so rows off screen get bound.
                list.scrollToPosition(at[0]++ % list.getAdapter().getItemCount());
            }
            return false;
        });
        return found[0];
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        // The latest popup window the Robolectric application has seen, which may already be
        // dismissed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popupText() {
        PopupWindow popup = popup();
        StringBuilder all = new StringBuilder();
        // Yields an empty string when no popup is showing, so waits keep polling.
        if (popup != null && popup.isShowing()) {
            collect(popup.getContentView(), all);
        }
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        // Depth-first over the view tree, one line per TextView; other leaves add nothing.
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    private static boolean contains(View view, String text) {
        StringBuilder all = new StringBuilder();
        collect(view, all);
        return all.toString().contains(text);
    }

    private static void clickText(View root, String text) {
        // Every TextView whose whole text equals the given text is clicked, and each click is
        // followed by an idle.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
