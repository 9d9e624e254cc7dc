/*
 * Follows one device through EquipmentListActivity and EquipmentDetailsActivity, opened from home
 * item 7. The test searches by code in the first tab and opens the single result. It tries to
 * disable the device without a reason, which is refused and leaves the dialog open, then disables
 * it with a reason, enables it again and reads the two newest log entries. Each server-backed
 * change is awaited through idleUntil on the text the screen shows.
 */
package com.example.emprun.equipment;

import static com.example.emprun.AppTestSupport.click;
import static com.example.emprun.AppTestSupport.idleUntil;
import static com.example.emprun.AppTestSupport.text;
import static com.example.emprun.AppTestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.emprun.AppTestSupport;
import com.example.emprun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My equipment, from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class MyEquipmentTest {

    @Test
    public void deviceIsFoundDisabledWithAReasonEnabledAndItsLogRead() throws Exception {
        EquipmentListActivity list = AppTestSupport.openFromHome(7, EquipmentListActivity.class);
        // Tab 1 lists the devices with open faults; its count comes from the server.
        idleUntil(() -> "(4)".equals(text(list, R.id.tv_deal_not_num)));
        // The first fragment is the first tab's page; its search field and button drive the query.
        View page = list.getSupportFragmentManager().getFragments().get(0).getView();
        ((TextView) page.findViewById(R.id.et_equimentCode)).setText("SD100104");
        page.findViewById(R.id.iv_search).performClick();
        RecyclerView recycler = (RecyclerView) page.findViewById(R.id.recycler);
        idleUntil(() -> recycler.getAdapter().getItemCount() == 1);
        // A manual measure and layout creates the row views, so
        // findViewHolderForAdapterPosition(0) returns a holder to click.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();

        EquipmentDetailsActivity details = AppTestSupport.next(list, EquipmentDetailsActivity.class);
        idleUntil(() -> "启用".equals(text(details, R.id.tv_operateStatus)));
        assertEquals("在线", text(details, R.id.tv_onLine));
        // The screen loads the first log page at start, behind the details tab.
        RecyclerView log = (RecyclerView) details.findViewById(R.id.recycler);
        // Ten rows make one full first page of the log.
        idleUntil(() -> log.getAdapter() != null && log.getAdapter().getItemCount() == 10);

        click(details, R.id.tv_disable);
        Dialog forbid = ShadowDialog.getLatestDialog();
        forbid.findViewById(R.id.tv_commit).performClick();
        waitToast("禁用原因为空");
        assertTrue(forbid.isShowing());
        ((TextView) forbid.findViewById(R.id.et_forbidReason)).setText("柜门无法关闭");
        forbid.findViewById(R.id.tv_commit).performClick();
        idleUntil(() -> "禁用".equals(text(details, R.id.tv_operateStatus)));
        // tv_disable toggles its label: after disabling it shows the enable word, so the next
        // click opens the enable confirm dialog.
        assertEquals("启用", text(details, R.id.tv_disable));

        click(details, R.id.tv_disable);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> "启用".equals(text(details, R.id.tv_operateStatus)));

        // The log tab shows page 1 again, newest first: the enabling, then the disabling.
        click(details, R.id.tv_equipment_log);
        // The taller 4000-pixel box lays out the reloaded rows, so positions 0 and 1 both have
        // holders.
        log.measure(0, 0);
        log.layout(0, 0, 1000, 4000);
        idleUntil(() -> "启用".equals(((TextView) log.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_description_right)).getText().toString()));
        // The disabling entry shows its reason after the status in the left column, while the
        // enabling entry is checked in the right column.
        assertEquals("禁用：柜门无法关闭", ((TextView) log.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_description_left)).getText().toString());
    }
}
