/*
 * Debug screen for pointing the app at other servers and for toggling two stored flags. findView
 * binds nine URL editors, each with its own save button. It also binds a combined editor that has
 * a URL history, plus two switches. initData hides the URL list when ConstantApi.online is set and
 * wires each switch to a confirmation dialog. onClicked writes URLs into UtilSharePreference under
 * "SP_URL_DEBUG_" plus a letter, while the combined editor's history lives in a separate private
 * SharedPreferences file named "network_url", read by initAutoComplete and extended by
 * saveHistory.
 */
package com.selvinex.app.core.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_core.utils.core.UtilSystem;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.sevenheaven.iosswitch.ShSwitchView;

public class ActDebugSetting extends AbstractAct {

    private ImageView iv_back;
    private AutoCompleteTextView et_url_change_all;
    private Button btn_url_change;

    private AutoCompleteTextView et_url_a;
    private Button btn_url_a;
    private AutoCompleteTextView et_url_b;
    private Button btn_url_b;
    private AutoCompleteTextView et_url_c;
    private Button btn_url_c;
    private AutoCompleteTextView et_url_d;
    private Button btn_url_d;
    private AutoCompleteTextView et_url_e;
    private Button btn_url_e;
    private AutoCompleteTextView et_url_f;
    private Button btn_url_f;
    private AutoCompleteTextView et_url_g;
    private Button btn_url_g;
    private AutoCompleteTextView et_url_y;
    private Button btn_url_y;
    private AutoCompleteTextView et_url_z;
    private Button btn_url_z;

    private LinearLayout url_list_ll;
    /**
     * Preference key for the channel switch; it is public so other code can read the same flag.
     */
    public final static String ACT_DEBUG_SETTING_CHANNEL = "Act_Debug_Setting_Channel";
    /**
     * Preference key for the brand switch; the value read under it is also what the second switch
     * shows when the screen opens.
     */
    public final static String ACT_DEBUG_SETTING_BRAND = "Act_Debug_Setting_Brand";
    private ShSwitchView mSwitchChange;
    private RelativeLayout mLayoutChange;

    /**
     * Key inside the "network_url" file under which the history is kept as one comma-separated
     * string.
     */
    private final static String SETTING_HISTORY_KEY = "SETTING_HISTORY_KEY";


    //在此处设置默认的url,每次添加一组数据后此处需要额外添加,逗号隔开
    private String historyDefauleValue = "http://mpos.sit.company.example,http://base.sit.company.example,http://html.sit.company.example," +
            "http://mpos.uat.company.example,http://base.uat.company.example,http://html.uat.company.example";
    private ShSwitchView mSwitchChange2;
    private RelativeLayout mLayoutChange2;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_debug_setting);
    }

    @Override
    public void initView() {


    }

    /**
     * The views are looked up here, before initData uses them.
     */
    @Override
    public void findView() {
        // Back arrow inside the shared title include; onClicked sends its clicks to onBackPressed.
        iv_back = util_init.initImageView(R.id.icd_title, R.id.iv_titleLeft, R.mipmap.app_arrow_left, 0);
        et_url_change_all = (AutoCompleteTextView) findViewById(R.id.et_url_change_all);
        // The history adapter is attached as soon as the combined editor is found, so the dropdown
        // is ready before any click.
        initAutoComplete(SETTING_HISTORY_KEY, et_url_change_all);
        url_list_ll = ((LinearLayout) this.findViewById(R.id.url_list_ll));
        btn_url_change = (Button) findViewById(R.id.btn_url_change);
        et_url_a = findViewById(R.id.et_url_a);
        btn_url_a = (Button) findViewById(R.id.btn_url_a);
        et_url_b = findViewById(R.id.et_url_b);
        btn_url_b = (Button) findViewById(R.id.btn_url_b);
        et_url_c = findViewById(R.id.et_url_c);
        btn_url_c = (Button) findViewById(R.id.btn_url_c);
        et_url_d = findViewById(R.id.et_url_d);
        btn_url_d = (Button) findViewById(R.id.btn_url_d);
        et_url_e = findViewById(R.id.et_url_e);
        btn_url_e = (Button) findViewById(R.id.btn_url_e);
        et_url_f = findViewById(R.id.et_url_f);
        btn_url_f = (Button) findViewById(R.id.btn_url_f);
        et_url_g = findViewById(R.id.et_url_g);
        btn_url_g = (Button) findViewById(R.id.btn_url_g);
        et_url_z = findViewById(R.id.et_url_z);
        btn_url_z = (Button) findViewById(R.id.btn_url_z);
        et_url_y = findViewById(R.id.et_url_y);
        btn_url_y = (Button) findViewById(R.id.btn_url_y);

        mLayoutChange = ((RelativeLayout) findViewById(R.id.change_relative_layout));
        mSwitchChange = (ShSwitchView) findViewById(R.id.switch_change);

        mLayoutChange2 = ((RelativeLayout) findViewById(R.id.change_relative_layout2));
        mSwitchChange2 = (ShSwitchView) findViewById(R.id.switch_change2);
    }

    @Override
    public void initData() {
        // When online is true the per-service URL editors are hidden, leaving only the combined
        // editor and the two switches visible.
        if (ConstantApi.online) {
            url_list_ll.setVisibility(View.GONE);
        } else {
            url_list_ll.setVisibility(View.VISIBLE);
        }

        //////////////////////////测试方便能添加切换线上线下渠道/////////////////////
        boolean isOpenChannel = UtilSharePreference.getBoolean(ACT_DEBUG_SETTING_CHANNEL, false);
        mLayoutChange.setVisibility(View.VISIBLE);
        mSwitchChange.setOn(isOpenChannel);
        // The listener runs after the switch has already moved, so on is the new state. Cancel
        // moves it back with setOn(!on), and confirm stores on as the channel flag.
        mSwitchChange.setOnSwitchStateChangeListener(on -> {
            AlertDialog logoutDlg = new AlertDialog.Builder(getActivity())
                    .setPositiveButton("确定", (dialog, which) -> {
                                UtilSharePreference.put(ACT_DEBUG_SETTING_CHANNEL, on);
                            }
                    ).setNegativeButton("取消", (dialog, which) -> {
                        mSwitchChange.setOn(!on);
                        dialog.dismiss();
                    }).create();
            if (!on) {
                logoutDlg.setTitle("是否打开所有通道？");
            } else {
                logoutDlg.setTitle("是否关闭所有通道？");
            }
            // Back-press and outside-touch dismissal are both disabled, so the dialog can only
            // close through one of its two buttons.
            logoutDlg.setCancelable(false);
            logoutDlg.setCanceledOnTouchOutside(false);
            logoutDlg.show();
        });

        boolean isRealBadge = UtilSharePreference.getBoolean(ACT_DEBUG_SETTING_BRAND, false);
        mLayoutChange2.setVisibility(View.VISIBLE);
        mSwitchChange2.setOn(isRealBadge);
        mSwitchChange2.setOnSwitchStateChangeListener(on -> {
            AlertDialog logoutDlg = new AlertDialog.Builder(getActivity())
                    .setPositiveButton("确定", (dialog, which) -> {
                                // This stores the inverse of isRealBadge, the value read when the
                                // screen opened, rather than on. For example, a screen opened with
                                // false stores true when confirmed.
                                // UtilSystem.systemToExitAndToast runs right after.
                                UtilSharePreference.put(ACT_DEBUG_SETTING_BRAND, !isRealBadge);
                                UtilSystem.systemToExitAndToast("", 1);
                            }
                    ).setNegativeButton("取消", (dialog, which) -> {
                        // Cancel puts the switch back to its position before the toggle, leaving
                        // the stored brand flag unchanged.
                        mSwitchChange2.setOn(!on);
                        dialog.dismiss();
                    }).create();
            if (on) {
                logoutDlg.setTitle("是否转为测试贴牌？");
            } else {
                logoutDlg.setTitle("是否转为实际贴牌？");
            }
            logoutDlg.setCancelable(false);
            logoutDlg.setCanceledOnTouchOutside(false);
            logoutDlg.show();
        });

    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, iv_back);
        UtilView.viewOnClick(this, btn_url_change);
        UtilView.viewOnClick(this, btn_url_a, btn_url_b, btn_url_c, btn_url_d, btn_url_e,
                btn_url_f, btn_url_g, btn_url_z, btn_url_y);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back navigation, including the title arrow, so a caller that
        // started this screen for a result always receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClicked(View v) {
        // This is not an else-if chain, so after handling back the id is still compared with every
        // other button. Because the ids differ, at most one branch acts.
        if (v.getId() == iv_back.getId()) {
            this.onBackPressed();
        }
        if (v.getId() == btn_url_change.getId()) {
            // The combined text is copied into all nine editors and each one is stored. The key
            // letters match those the single buttons use, so a later single save overwrites the
            // same entry.
            String newA = et_url_change_all.getText().toString();
            et_url_a.setText(newA);
            UtilSharePreference.put("SP_URL_DEBUG_A", et_url_a.getText().toString());

            et_url_b.setText(newA);
            UtilSharePreference.put("SP_URL_DEBUG_B", et_url_b.getText().toString());


            et_url_c.setText(newA);
            UtilSharePreference.put("SP_URL_DEBUG_C", et_url_c.getText().toString());


            et_url_d.setText(newA);
            UtilSharePreference.put("SP_URL_DEBUG_D", et_url_d.getText().toString());


            et_url_e.setText(newA);
            UtilSharePreference.put("SP_URL_DEBUG_E", et_url_e.getText().toString());

            et_url_f.setText(newA);
            UtilSharePreference.put("SP_URL_DEBUG_F", et_url_f.getText().toString());

            et_url_g.setText(newA);
            UtilSharePreference.put("SP_URL_DEBUG_G", et_url_g.getText().toString());

            et_url_z.setText(newA);
            UtilSharePreference.put("SP_URL_DEBUG_Z", et_url_z.getText().toString());

            et_url_y.setText(newA);
            UtilSharePreference.put("SP_URL_DEBUG_Y", et_url_y.getText().toString());


            // Only the combined editor feeds the history; the per-service editors keep none.
            saveHistory(SETTING_HISTORY_KEY, et_url_change_all);
            UtilToast.toast("修改成功");


        }
        // Each URL button stores only its own editor's text, under the key 全部修改 uses for it.
        Button[] buttons = {btn_url_a, btn_url_b, btn_url_c, btn_url_d, btn_url_e, btn_url_f, btn_url_g, btn_url_z, btn_url_y};
        // keys.charAt(i) is paired with the array index. For example, index 7 gives et_url_z and
        // 'Z', and index 8 gives et_url_y and 'Y', so the two arrays and the key string must stay
        // in the same order.
        AutoCompleteTextView[] urls = {et_url_a, et_url_b, et_url_c, et_url_d, et_url_e, et_url_f, et_url_g, et_url_z, et_url_y};
        String keys = "ABCDEFGZY";
        for (int i = 0; i < buttons.length; i++) {
            if (v.getId() == buttons[i].getId()) {
                UtilSharePreference.put("SP_URL_DEBUG_" + keys.charAt(i), urls[i].getText().toString());
                UtilToast.toast("修改成功");
            }
        }
    }

    // 初始化AutoComplete历史记录提示
    private void initAutoComplete(String field, AutoCompleteTextView auto) {
        SharedPreferences sp = getSharedPreferences(
                "network_url", MODE_PRIVATE);
        // If nothing has been stored yet, historyDefauleValue is used, so the first run lists the
        // built-in entries.
        String longhistory = sp.getString(field, historyDefauleValue);
        // The string is split on commas, so an entry that contains a comma shows up as two
        // entries.
        String[] hisArrays = longhistory.split(",");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, hisArrays);
        // 只保留最近的50条的记录
        if (hisArrays.length > 50) {
            String[] newArrays = new String[50];
            System.arraycopy(hisArrays, 0, newArrays, 0, 50);
            adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_dropdown_item_1line, newArrays);
        }
        auto.setAdapter(adapter);
        auto.setDropDownHeight(500);
        // Android raises thresholds below 1 to 1, so it is the click listener below that opens the
        // full list on a tap without typing.
        auto.setThreshold(0);
        auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AutoCompleteTextView) v).showDropDown();
            }
        });
    }

    // 保存输入数据
    private void saveHistory(String field, AutoCompleteTextView auto) {
        // The text is trimmed, so leading or trailing spaces never reach the stored history.
        String text = auto.getText().toString().trim();
        SharedPreferences sp = getSharedPreferences(
                "network_url", MODE_PRIVATE);
        String longhistory = sp.getString(field, historyDefauleValue);
        // This is a substring test on the whole stored string, so empty text, or text that is part
        // of an existing entry, is never added. For example, with "abc" stored, "ab" is skipped.
        if (!longhistory.contains(text)) {
            StringBuilder sb = new StringBuilder(longhistory);
            sb.insert(0,text+",");
            // commit writes synchronously, and the new entry goes to the front, which the 50-entry
            // cut in initAutoComplete depends on.
            sp.edit().putString(field, sb.toString()).commit();
        }
    }


}
