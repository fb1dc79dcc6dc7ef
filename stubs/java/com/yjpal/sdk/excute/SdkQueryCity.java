// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.ShowUtils;
import com.yjpal.sdk.bean.City;
import com.yjpal.sdk.excute.respose.Key;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities of a province, answered at once: data.list = [{id, name}]. A failed call gives an empty list.
 */
public class SdkQueryCity extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.QueryCity;
    }

    public List<City> excute(String provinceId) {
        mRequest.a("province", provinceId);
        List<City> list = new ArrayList<>();
        try {
            ApiRespose respose = SdkServer.postSync(getTag().name(), params());
            if (!respose.isSuccess()) {
                ShowUtils.showToast(respose.getMsg());
                return list;
            }
            JSONArray array = respose.getData().optJSONArray("list");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                City c = new City();
                c.setId(o.optString("id"));
                c.setName(o.optString("name"));
                list.add(c);
            }
        } catch (Exception e) {
            ShowUtils.showToast("城市查询失败");
        }
        return list;
    }
}
