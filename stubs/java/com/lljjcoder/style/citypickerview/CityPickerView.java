// Stand-in for the lljjcoder city picker: picks a province, a city and (unless set to two levels) a district from a small built-in list, one list dialog per step.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    /**
     * Area code and name. A province code ends in 0000, a city code in 00; a city shares its
     * province's first two digits and a district its city's first four.
     */
    private static final String[] AREAS = {
            "110000 北京市", "110100 北京市", "110101 东城区", "110102 西城区", "110105 朝阳区",
            "310000 上海市", "310100 上海市", "310101 黄浦区", "310104 徐汇区",
            "330000 浙江省", "330100 杭州市", "330102 上城区", "330106 西湖区",
            "330200 宁波市", "330203 海曙区", "330212 鄞州区",
            "440000 广东省", "440100 广州市", "440103 荔湾区", "440104 越秀区", "440106 天河区",
            "440300 深圳市", "440303 罗湖区", "440304 福田区", "440305 南山区"};
    private static final String[] TITLES = {"选择省份", "选择城市", "选择区县"};

    /** 2 for province and city, 3 with the district. */
    protected int mLevels = 3;
    private Context mContext;
    private OnCityItemClickListener mListener;
    private final String[][] mPicked = new String[3][];

    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(CityConfig config) {
        mLevels = config.getWheelType() == CityConfig.WheelType.PRO_CITY ? 2 : 3;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        showLevel(0);
    }

    /** Lists the areas of one level under the area picked one level up; cancelling ends the pick. */
    private void showLevel(final int level) {
        final List<String[]> areas = new ArrayList<>();
        for (String area : AREAS) {
            String code = area.substring(0, 6);
            boolean inLevel = code.substring(2 * level + 2).matches("0*") && !code.startsWith("00", 2 * level);
            if (inLevel && (level == 0 || code.startsWith(mPicked[level - 1][0].substring(0, 2 * level)))) {
                areas.add(new String[]{code, area.substring(7)});
            }
        }
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i)[1];
        }
        new AlertDialog.Builder(mContext)
                .setTitle(TITLES[level])
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPicked[level] = areas.get(which);
                        if (level + 1 < mLevels) {
                            showLevel(level + 1);
                        } else {
                            mListener.onSelected(new ProvinceBean(mPicked[0][0], mPicked[0][1]),
                                    new CityBean(mPicked[1][0], mPicked[1][1]),
                                    mLevels == 3 ? new DistrictBean(mPicked[2][0], mPicked[2][1]) : null);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mListener.onCancel();
                    }
                })
                .show();
    }
}
