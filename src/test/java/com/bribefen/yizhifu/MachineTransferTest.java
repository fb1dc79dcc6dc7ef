/*
 * Robolectric tests of the agent machine management screens, each driven from the tab through the
 * stock overview, a policy's models and one model. model() supplies the single stock row that all
 * paths share, and toModel, toPeople and toTransfer walk ever deeper into that same chain. follow
 * builds whichever screen the app started last, so it must be called in the order the app opens
 * screens. range fills in a serial range and submits it. Depending on the target the flow ends in
 * an allocate, skipAllocate or deviceReturn request, and each test asserts which of these was sent
 * and what its body contained.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AgentManagerTest.SONS;
import static com.bribefen.yizhifu.AgentManagerTest.agent;
import static com.bribefen.yizhifu.AgentManagerTest.agentTool;
import static com.bribefen.yizhifu.AgentManagerTest.tap;
import static com.bribefen.yizhifu.AgentManagerTest.tapRow;
import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.startedNow;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.main.activity.machine.ActMachineBuyByMySelfPeopleSearch;
import com.selvinex.app.main.activity.machine.ActMachineDetailList;
import com.selvinex.app.main.activity.machine.ActMachineMain;
import com.selvinex.app.main.activity.machine.ActMachineMainItemSelect;
import com.selvinex.app.main.activity.machine.ActMachineMainParent;
import com.selvinex.app.main.activity.machine.ActMachineTransfer;
import com.selvinex.app.main.activity.machine.ActMachineTransferFormAlias;
import com.selvinex.app.main.activity.machine.ActMachineTransferOrderDetail;
import com.selvinex.app.main.activity.machine.ActMachineTransferPeopleSelect;
import com.selvinex.app.main.activity.machine.ActMachineTransferPolicySelect;
import com.selvinex.app.main.activity.machine.ActMachineTransferRunningWater;
import com.selvinex.app.main.activity.machine.ActMachineTransferedPeopleSelect;
import com.selvinex.app.main.activity.machine.ActMachineTransferRunningWaterDetail;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tab 代理 → 机具管理: stock by mall policy, one model, transfer to a sub-agent by ID range with a policy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1800dp")
public class MachineTransferTest {
    /**
     * Stock statistics endpoint, answered with model() by every path that starts at the tab.
     */
    static final String STATS = "/device/StatsByToken/getList/app";
    /**
     * Endpoint for a normal transfer to a downline agent; the alias and headquarters tests assert
     * it stays unused.
     */
    static final String ALLOCATE = "/device/allocate/app";

    @Before
    public void setUp() {
        // Runs before every test, so each test registers its own endpoint replies.
        StubServer.reset();
    }

    static JSONObject model() {
        // new JSONObject(true) keeps fastjson's keys in insertion order; buyCount 10 is what the
        // overview shows and stockCount 8 is what the model screen shows.
        return new JSONObject(true).fluentPut("mallPolicy", "P1").fluentPut("mallPolicyTag", "商城政策A").fluentPut("modelId", "M1")
                .fluentPut("modelTag", "MPOS-X").fluentPut("modelType", "1").fluentPut("freezeId", "F1").fluentPut("freezePolicy", "冻结99")
                .fluentPut("awardPolicyId", "A1").fluentPut("awardPolicyTag", "激活返现").fluentPut("buyCount", 10).fluentPut("stockCount", 8)
                .fluentPut("bindCount", 1).fluentPut("allocCount", 1);
    }

    static JSONObject machine(String deviceNo) {
        // bindStatus and activateStatus of "1" make the list show the machine as activated.
        return new JSONObject().fluentPut("deviceNo", deviceNo).fluentPut("bindStatus", "1").fluentPut("activateStatus", "1")
                .fluentPut("pickTime", "2020-08-01 10:00:00");
    }

    /** The machine's own policy A1 and the lower one R1 it can be passed on with. */
    static JSONArray policies() {
        // The tests pick R1 by its description and expect its id in the transfer body, as opposed
        // to the machine's own A1.
        return new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "A1").fluentPut("rewardDesc", "激活返现").fluentPut("activationCash", 100))
                .fluentAdd(new JSONObject().fluentPut("id", "R1").fluentPut("rewardDesc", "返现88").fluentPut("activationCash", 88));
    }

    static <T extends Activity> T follow(Class<T> screen) {
        // Takes the intent the app used to start that class and runs the screen through setup, so
        // it resumes from exactly what the app sent.
        return Robolectric.buildActivity(screen, nextStarted(screen.getName())).setup().get();
    }

    /** From the tab to the transfer targets: stock overview, the policy's models, the model, 本人库存. */
    static ActMachineTransferPeopleSelect toPeople() {
        // Every reply on this path is registered before the first screen is built, because each
        // screen asks for its data as soon as it opens.
        StubServer.ok(STATS, new JSONArray().fluentAdd(model()));
        StubServer.ok(SONS, new JSONArray().fluentAdd(agent("U2001", "李四", "13900000002", "2020-02-01 10:00:00")));
        // An empty stock page keeps the own-stock list empty, so the target screen only lists
        // headquarters and the sub-agents.
        StubServer.ok("/device/atStock/getPage/app", new JSONObject().fluentPut("content", new JSONArray()));
        Activity parent = Robolectric.buildActivity(ActMachineMainParent.class, agentTool("机具管理", ActMachineMainParent.class)).setup().get();
        // "10" is model()'s buyCount; seeing it means the statistics have loaded.
        assertTrue(waitFor(() -> find(content(parent), "10") != null, 100));
        parent.findViewById(R.id.vrb_check).performClick();
        ActMachineMain models = follow(ActMachineMain.class);
        assertTrue(waitFor(() -> find(content(models), "展开") != null, 100));
        tap(content(models), "展开");
        // The model row is found by its award policy tag and clicked on its rl_bg background.
        tapRow(content(models), "激活返现", R.id.rl_bg);
        ActMachineMainItemSelect model = follow(ActMachineMainItemSelect.class);
        // The own-stock count on the model screen leads to the list of transfer targets.
        tap(content(model), "本人库存(台）");
        return follow(ActMachineTransferPeopleSelect.class);
    }

    /** From the tab to one model's counts: stock overview, the policy's models, the model. */
    static ActMachineMainItemSelect toModel() {
        StubServer.ok(STATS, new JSONArray().fluentAdd(model()));
        Activity parent = Robolectric.buildActivity(ActMachineMainParent.class, agentTool("机具管理", ActMachineMainParent.class)).setup().get();
        assertTrue(waitFor(() -> find(content(parent), "10") != null, 100));
        parent.findViewById(R.id.vrb_check).performClick();
        ActMachineMain models = follow(ActMachineMain.class);
        tap(content(models), "展开");
        tapRow(content(models), "激活返现", R.id.rl_bg);
        return follow(ActMachineMainItemSelect.class);
    }

    /** ... then the sub-agent: the transfer screen. */
    static ActMachineTransfer toTransfer() {
        ActMachineTransferPeopleSelect people = toPeople();
        // Headquarters appears once the target list has loaded, which is what makes the agent row
        // safe to tap next.
        assertTrue(waitFor(() -> find(content(people), "总部") != null, 100));
        // The agent row from SONS; its id U2001 is later sent as sonId.
        tapRow(content(people), "代理  李四", R.id.v_bg);
        return follow(ActMachineTransfer.class);
    }

    /**
     * Both fields must be filled in before tv_confirm is clicked, because confirming checks the
     * range typed in.
     */
    static void range(Activity transfer, String start, String end) {
        ((EditText) transfer.findViewById(R.id.et_number_start)).setText(start);
        ((EditText) transfer.findViewById(R.id.et_number_end)).setText(end);
        transfer.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void transferByRangeSendsMachinesTargetAndPolicy() {
        StubServer.ok("/market/getSuitRewardPolicy/app", policies());
        // The reply's message shows in the dialog with the "[R:0]" prefix asserted below.
        StubServer.reply(ALLOCATE, "OK", "000.000.000", "划拨成功", null);
        ActMachineTransfer transfer = toTransfer();
        // Serials 1 to 10 inclusive make 10 machines, which is the "10台" the order detail shows.
        range(transfer, "SN00000001", "SN00000010");
        ActMachineTransferPolicySelect policy = follow(ActMachineTransferPolicySelect.class);
        tapRow(content(policy), "返现88", R.id.v_bg);
        ActMachineTransferOrderDetail order = follow(ActMachineTransferOrderDetail.class);
        assertNotNull(find(content(order), "10台"));
        order.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(dialogWith("[R:0]划拨成功"));
        // The body is form-encoded, so each field is checked as a key=value substring; modelId M1
        // comes from model() and R1 from the policy tapped.
        String body = StubServer.requests(ALLOCATE).getJSONObject(0).getString("body");
        assertTrue(body, body.contains("sonId=U2001") && body.contains("start=SN00000001") && body.contains("end=SN00000010")
                && body.contains("sonAwardPolicyId=R1") && body.contains("modelId=M1"));
    }

    @Test
    public void rangeTooLargeIsRefused() {
        ActMachineTransfer transfer = toTransfer();
        // Serials 1 to 100001 inclusive make 100001 machines, more than the app allows; it refuses
        // before the policy screen opens.
        range(transfer, "SN00000001", "SN00100001");
        assertNotNull(dialogWith("区间划拨超过最大机具划拨数量"));
        assertFalse(startedNow(ActMachineTransferPolicySelect.class.getName()));
    }

    @Test
    public void transferLogTellsWhoGotWhatAndTheDetailCopiesTheSerial() {
        StubServer.ok(STATS, new JSONArray().fluentAdd(model()));
        // The first entry has U1001 as operator and names its recipient by name and alias; the
        // second has U1001 as recipient and shows as a transfer from headquarters to the user.
        StubServer.ok("/device/allocateDoc/getPageAll/app", new JSONObject().fluentPut("content", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("allocateDoc", "AD20200801").fluentPut("operId", "U1001").fluentPut("agentId", "U2001")
                        .fluentPut("agentName", "李四").fluentPut("agentAlias", "13900000002").fluentPut("quantity", "10").fluentPut("createTime", "2020-08-01 10:00:00")
                        .fluentPut("startIndex", "0").fluentPut("endIndex", "0"))
                .fluentAdd(new JSONObject().fluentPut("allocateDoc", "AD20200701").fluentPut("operId", "U1000").fluentPut("agentId", "U1001")
                        .fluentPut("quantity", "5").fluentPut("createTime", "2020-07-01 10:00:00"))));
        StubServer.ok("/device/allocateDetail/getPage/app", new JSONObject().fluentPut("content", new JSONArray()));
        Activity parent = Robolectric.buildActivity(ActMachineMainParent.class, agentTool("机具管理", ActMachineMainParent.class)).setup().get();
        tap(content(parent), "划拨流水");
        ActMachineTransferRunningWater log = follow(ActMachineTransferRunningWater.class);
        // The entry's text joins the quantity with the agent's name and alias.
        assertTrue(waitFor(() -> find(content(log), "划拨10台设备给李四13900000002") != null, 100));
        assertNotNull(find(content(log), "总部划拨5台设备给您"));
        tapRow(content(log), "划拨10台设备给李四13900000002", R.id.v_bg);
        ActMachineTransferRunningWaterDetail detail = follow(ActMachineTransferRunningWaterDetail.class);
        // Tapping the document number's copy link puts exactly that number on the clipboard.
        tap(content(detail), "AD20200801  复制");
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AD20200801", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Opening the detail also requests the page of transferred machines.
        assertTrue(waitFor(() -> !StubServer.requests("/device/allocateDetail/getPage/app").isEmpty(), 100));
    }

    @Test
    public void transferToAnAgentOutsideTheLineChecksTheAliasAndSkipsGenerations() {
        // The alias check must return OK, or the transfer screen would not open.
        StubServer.ok("/device/check/allocate/app", "OK");
        StubServer.ok("/market/getSuitRewardPolicy/app", policies());
        StubServer.reply("/device/skipAllocate/app", "OK", "000.000.000", "划拨成功", null);
        ActMachineTransferPeopleSelect people = toPeople();
        // The designated-transfer entry is for targets outside the sub-agent list; they are given
        // by name and phone.
        tap(content(people), "指定划拨");
        ActMachineTransferFormAlias alias = follow(ActMachineTransferFormAlias.class);
        ((EditText) alias.findViewById(R.id.et_name)).setText("王五");
        ((EditText) alias.findViewById(R.id.et_card_no)).setText("13900000009");
        alias.findViewById(R.id.tv_confirm).performClick();
        ActMachineTransfer transfer = follow(ActMachineTransfer.class);
        // The phone number typed in is sent in the check request's URL.
        String check = StubServer.requests("/device/check/allocate/app").getJSONObject(0).getString("url");
        assertTrue(check, check.contains("13900000009"));
        range(transfer, "SN00000001", "SN00000003");
        tapRow(content(follow(ActMachineTransferPolicySelect.class)), "返现88", R.id.v_bg);
        ActMachineTransferOrderDetail order = follow(ActMachineTransferOrderDetail.class);
        order.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(dialogWith("[R:0]划拨成功"));
        // This path sends skipAllocate with the phone, the start serial and the policy, and never
        // calls ALLOCATE.
        String body = StubServer.requests("/device/skipAllocate/app").getJSONObject(0).getString("body");
        assertTrue(body, body.contains("13900000009") && body.contains("SN00000001") && body.contains("R1"));
        assertTrue(StubServer.requests(ALLOCATE).isEmpty());
    }

    @Test
    public void openedAndTransferredMachinesAreListedPerAgent() {
        // Opened machines, transfer statistics per agent and one agent's machines each come from
        // their own endpoint.
        StubServer.ok("/device/Binded/getPage/app", new JSONObject().fluentPut("content", new JSONArray().fluentAdd(machine("SN00000005"))));
        StubServer.ok("/device/allocatedStats/getPage/app", new JSONObject().fluentPut("content", new JSONArray().fluentAdd(new JSONObject()
                .fluentPut("agentId", "U2001").fluentPut("agentName", "李四").fluentPut("agentPhone", "13900000002").fluentPut("prePolicyAllocCount", 3))));
        StubServer.ok("/device/allocated/getPage/app", new JSONObject().fluentPut("content", new JSONArray().fluentAdd(machine("SN00000007"))));
        ActMachineMainItemSelect model = toModel();
        // "8" is model()'s stockCount, shown on the model screen.
        assertNotNull(find(content(model), "8"));
        tap(content(model), "已开通机具台数(台）");
        Activity opened = follow(ActMachineDetailList.class);
        assertTrue(waitFor(() -> find(content(opened), "机具号:SN00000005") != null, 100));
        assertNotNull(find(content(opened), "激活成功"));
        String url = StubServer.requests("/device/Binded/getPage/app").getJSONObject(0).getString("url");
        // The opened machine list is filtered by the model id M1.
        assertTrue(url, url.contains("M1"));

        tap(content(model), "已划拨机具台数(台）");
        Activity agents = follow(ActMachineTransferedPeopleSelect.class);
        tapRow(content(agents), "代理   李四", R.id.v_bg);
        Activity theirs = follow(ActMachineDetailList.class);
        assertTrue(waitFor(() -> find(content(theirs), "机具号:SN00000007") != null, 100));
        JSONObject asked = StubServer.requests("/device/allocated/getPage/app").getJSONObject(0);
        // The agent id may travel in the URL or in the body; the test accepts either.
        assertTrue(asked.toJSONString(), (asked.getString("url") + asked.getString("body")).contains("U2001"));
    }

    @Test
    public void subAgentsOwnPurchasesAreListedWithTheirMachines() {
        StubServer.ok(STATS, new JSONArray().fluentAdd(model()));
        // Purchase statistics per sub-agent for this mall policy; the agent row links to that
        // agent's machine list.
        StubServer.ok("/device/deviceStats/getSubBuy/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("agentId", "U2001")
                .fluentPut("agentName", "李四").fluentPut("agentPhone", "13900000002").fluentPut("buyTotal", 6).fluentPut("subBuyTotal", 2)));
        StubServer.ok("/device/subLineBuy/getPage/app", new JSONObject().fluentPut("content", new JSONArray().fluentAdd(machine("SN00000009"))));
        Activity parent = Robolectric.buildActivity(ActMachineMainParent.class, agentTool("机具管理", ActMachineMainParent.class)).setup().get();
        assertTrue(waitFor(() -> find(content(parent), "10") != null, 100));
        parent.findViewById(R.id.vrb_check).performClick();
        ActMachineMain models = follow(ActMachineMain.class);
        // The second vrb_check, this time on the model screen, opens the sub-agent buyer search.
        models.findViewById(R.id.vrb_check).performClick();
        Activity buyers = follow(ActMachineBuyByMySelfPeopleSearch.class);
        assertTrue(waitFor(() -> find(content(buyers), "8") != null, 100));
        // The statistics request carries the mall policy P1 from model().
        assertTrue(StubServer.requests("/device/deviceStats/getSubBuy/app").getJSONObject(0).getString("url").contains("P1"));
        tapRow(content(buyers), "代理   李四", R.id.v_bg);
        Activity theirs = follow(ActMachineDetailList.class);
        assertTrue(waitFor(() -> find(content(theirs), "机具号:SN00000009") != null, 100));
        JSONObject asked = StubServer.requests("/device/subLineBuy/getPage/app").getJSONObject(0);
        assertTrue(asked.toJSONString(), (asked.getString("url") + asked.getString("body")).contains("U2001"));
    }

    @Test
    public void returnToHeadquartersSkipsThePolicyAndSendsAReturn() {
        StubServer.reply("/device/deviceReturn/app", "OK", "000.000.000", "撤回成功", null);
        ActMachineTransferPeopleSelect people = toPeople();
        // Headquarters is chosen as the target instead of a sub-agent.
        tapRow(content(people), "总部", R.id.v_bg);
        ActMachineTransfer transfer = follow(ActMachineTransfer.class);
        range(transfer, "SN00000001", "SN00000002");
        // For headquarters the range goes straight to the order detail, with no policy screen in
        // between.
        ActMachineTransferOrderDetail order = follow(ActMachineTransferOrderDetail.class);
        assertNotNull("no policy for HQ", find(content(order), "划拨数量"));
        order.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(dialogWith("[R:0]撤回成功"));
        String body = StubServer.requests("/device/deviceReturn/app").getJSONObject(0).getString("body");
        // The return request carries both ends of the range and the model id, and no ALLOCATE is
        // sent.
        assertTrue(body, body.contains("SN00000001") && body.contains("SN00000002") && body.contains("M1"));
        assertTrue(StubServer.requests(ALLOCATE).isEmpty());
    }
}
