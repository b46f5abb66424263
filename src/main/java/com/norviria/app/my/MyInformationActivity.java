/*
 * Shows the user's profile as an editable form and sends changes back. On start it posts the
 * cached token to fetch the profile, parses the JSON data into userBean and fills the form through
 * refreshUI. Saving from either the right title text or the finish button runs editUserMsgRequest,
 * which reads the fields back, posts them, broadcasts a user-message update and closes the screen
 * on code 0. Picking an avatar opens an image dialog, sends the path to a crop screen with request
 * code 1000, and onActivityResult uploads the cropped file as its own request. Each request shows
 * the loading dialog in onStart and closes it in onFinish.
 */
package com.norviria.app.my;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.norviria.app.R;
import com.norviria.app.activity.CropActivity;
import com.norviria.app.base.BaseActivity;
import com.norviria.app.bean.UserInfoBean;
import com.norviria.app.common.ACache;
import com.norviria.app.common.CommonUtils;
import com.norviria.app.common.LogUtils;
import com.norviria.app.https.HttpUtils;
import com.norviria.app.utils.BroadcastContants;
import com.norviria.app.utils.BroadcastManager;
import com.norviria.app.utils.PickerSelectUtils;
import com.norviria.app.utils.TypeConvertUtil;
import com.norviria.app.widget.AutoClearEditText;
import com.norviria.app.widget.CircleImageView;
import com.norviria.app.widget.ImageSelectDialog;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料界面
 */
public class MyInformationActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_avater)
    CircleImageView iv_avater;//头像
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;//性别
    @BindView(R.id.cb_sex_man)
    RadioButton cb_sex_man;
    @BindView(R.id.cb_sex_woman)
    RadioButton cb_sex_woman;
    @BindView(R.id.et_one)//昵称
            AutoClearEditText et_one;
    @BindView(R.id.et_two)//真实姓名
            AutoClearEditText et_two;
    @BindView(R.id.et_three)//手机号
            AutoClearEditText et_three;
    @BindView(R.id.et_four)//身高
            AutoClearEditText et_four;
    @BindView(R.id.et_five)//体重
            AutoClearEditText et_five;
    @BindView(R.id.et_six)//微信
            AutoClearEditText et_six;
    @BindView(R.id.et_seven)//签名
            AutoClearEditText et_seven;
    @BindView(R.id.tv_four)//出生年月日
            TextView tv_four;
    @BindView(R.id.tv_address)//所在地区
            TextView tv_address;
    @BindView(R.id.et_address)//详细地址
            AutoClearEditText et_adress;
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    /**
     * Read from the cache under "token" in initData and sent with the fetch and save posts; it is
     * null until initData runs.
     */
    String token;
    private ACache mAcache;
    private int sexStatus = 1;
    /**
     * Set from the crop result just before editUserAvatarRequest reads it, so it is null until the
     * first successful crop.
     */
    private File avaterFile = null;
    /**
     * Built and configured once in initData; tapping tv_address relies on that having run.
     */
    private CityPickerView cityDialog;
    /**
     * Stays null until a fetch returns code 0 with non-empty data; refreshUI does nothing while it
     * is null.
     */
    private UserInfoBean userBean;

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife binds, because binding looks each view up by
        // id in the window's content.
        setContentView(R.layout.ac_my_info2);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mAcache = ACache.get(this);
        token = mAcache.getAsString("token");
        tv_title.setText("我的资料");
        tv_right.setVisibility(View.VISIBLE);
        tv_left.setVisibility(View.VISIBLE);
        tv_right.setTextColor(getResources().getColor(R.color.white));
        // The picker writes its choice into tv_address as province-city-district, the same
        // dash-joined form that editUserMsgRequest later splits into three parts.
        cityDialog = new CityPickerView();
        cityDialog.init(this);
        //配置选择框
        CityConfig config = new CityConfig.Builder().provinceCyclic(false).cityCyclic(false).districtCyclic(false).build();
        cityDialog.setConfig(config);//加载配置
        //地址监听
        cityDialog.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                tv_address.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        // Starts the asynchronous profile fetch; the form stays empty until its success callback
        // runs refreshUI.
        getUserMsg();
    }

    @Override
    protected void initListener() {
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cb_sex_man:
                        cb_sex_man.isChecked();
                        break;

                    case R.id.cb_sex_woman:
                        cb_sex_woman.isChecked();
                        break;
                }
            }
        });
    }


    /**
     * One handler serves every click target; both the right title text and the finish button save,
     * while the back text closes without saving.
     */
    @OnClick({R.id.tv_left, R.id.ll_avater, R.id.tv_right, R.id.tv_four, R.id.tv_address, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                editUserMsgRequest();
                break;
            case R.id.tv_finish:
                editUserMsgRequest();
                break;
            case R.id.ll_avater:
                // Each tap builds a new dialog; a null or empty path from it is ignored, otherwise
                // the path goes to the crop screen under request code 1000, which onActivityResult
                // matches.
                ImageSelectDialog mIsd = new ImageSelectDialog(getComeActivity(), R.style.ActionSheetDialogStyle);
                mIsd.setOnImageSelectDialogListener(new ImageSelectDialog.onImageSelectDialogListener() {
                                                        @Override
                                                        public void onImageSelectResult(String file_path) {
                                                            if (file_path == null || "".equals(file_path)) {
                                                                return;
                                                            }
                                                            Intent intent = new Intent(getComeActivity(), CropActivity.class);

                                                            intent.putExtra("url", file_path);
                                                            startActivityForResult(intent, 1000);
                                                        }
                                                    }
                );
                mIsd.show();
                break;
            case R.id.tv_address://地址选择
                cityDialog.showCityPicker();
                break;
            // tv_four is handed to the time picker, and its text is later read back as the
            // birthday value when saving.
            case R.id.tv_four
                    :
                PickerSelectUtils.getInstence().from(getComeActivity()).TimePicker(tv_four).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop for request 1000 with data counts; the returned url becomes
        // avaterFile, is shown at once and then uploaded, so the preview appears even if the
        // upload later fails.
        if (resultCode == RESULT_OK && requestCode == 1000) {//头像
            if (data != null) {
                avaterFile = new File(data.getStringExtra("url"));
                Glide.with(getComeActivity()).load(data.getStringExtra("url")).into(iv_avater);
                editUserAvatarRequest();
            }
        }
    }

    /**
     * 刷新UI
     */
    public void refreshUI() {
        // Fills the form from userBean; each text value goes through TypeConvertUtil.getString
        // with an empty-string fallback.
        if (userBean != null) {
            if (userBean.user_detail != null) {
                if (!TextUtils.isEmpty(userBean.user_detail.avatar)) {
                    Log.e("BaseActivity", "" + userBean.user_detail.avatar);
                    Glide.with(this)
                            .load(userBean.user_detail.avatar)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.app_icon)
                            .error(R.mipmap.app_icon)
                            .into(iv_avater);
                }
                et_one.setText(TypeConvertUtil.getString(userBean.user_detail.nickname, ""));
                et_two.setText(TypeConvertUtil.getString(userBean.user_detail.truename, ""));
                et_four.setText(TypeConvertUtil.getString(userBean.user_detail.height, ""));
                et_five.setText(TypeConvertUtil.getString(userBean.user_detail.weight, ""));
                et_six.setText(TypeConvertUtil.getString(userBean.user_detail.weixin, ""));
                et_seven.setText(TypeConvertUtil.getString(userBean.user_detail.signature, ""));
                tv_four.setText(TypeConvertUtil.getString(userBean.user_detail.birthday, ""));
                // Sex "2" checks the woman button; any other value, including null or "3", checks
                // the man button, so after a refresh one button is checked.
                if ("2".equals(userBean.user_detail.sex)) {
                    cb_sex_woman.setChecked(true);
                } else {
                    cb_sex_man.setChecked(true);
                }
                et_adress.setText(TypeConvertUtil.getString(userBean.user_detail.detail_address, ""));
                // The region line is built only when a province is stored; a missing city or
                // county still leaves its dash, e.g. province "P" alone gives "P--", which splits
                // back into three parts.
                if (!"".equals(TypeConvertUtil.getString(userBean.user_detail.province, "")))
                    tv_address.setText(TypeConvertUtil.getString(userBean.user_detail.province, "") + "-" + TypeConvertUtil.getString(userBean.user_detail.city, "") + "-" + TypeConvertUtil.getString(userBean.user_detail.county, ""));
            }

            // The phone comes from user_msg rather than user_detail, and editUserMsgRequest never
            // sends it back.
            if (userBean.user_msg != null) {
                et_three.setText(TypeConvertUtil.getString(userBean.user_msg.phone, ""));
            }
        }
    }

    /**
     * 获取用户信息 post -- 个人资料
     */

    private void getUserMsg() {
        // Without a network it only shows a toast and returns, leaving the form empty and userBean
        // null.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("token", token);

        // Posts only the token; the reply is read as JSON with code, msg and data members.
        HttpUtils.post("https://api.app.example/app.php?c=User&a=getUserMsg", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject result = null;
                try {
                    result = new JSONObject(responseString);
                    // optInt returns 0 when code is absent or not a number, so such a reply is
                    // treated as success.
                    int code = result.optInt("code");
                    String msg = result.optString("msg");
                    String data = result.optString("data");
                    // refreshUI runs even when data is empty, in which case it shows whatever
                    // userBean already held.
                    if (code == 0) {
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            userBean = gson.fromJson(data.trim(), UserInfoBean.class);
                        }
                        refreshUI();
                        LogUtils.e("BaseActivity", "onSuccess()--" + responseString);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtils.e("BaseActivity", "onFailure()--" + responseString);
                // A blank form saved would empty the profile, so the screen closes.
                showToast("资料加载失败");
                finish();
            }
        });
    }

    /**
     * 修改头像  post
     */
    private void editUserAvatarRequest() {
        // Sends only the cropped file under user_avatar through the upload helper; the outer catch
        // covers put, which throws FileNotFoundException when the file does not exist.
        try {
            RequestParams params = new RequestParams();
            params.put("user_avatar", avaterFile);
            HttpUtils.postUpload("https://api.app.example/app.php?c=User&a=editUserAvatar", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    closeLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    JSONObject result = null;
                    try {
                        result = new JSONObject(responseString);
                        int code = result.optInt("code");
                        String msg = result.optString("msg");
                        // On code 0 it shows msg and broadcasts sendUserMessage; unlike the
                        // profile save it leaves this screen open.
                        if (code == 0) {
                            showToast(msg);
                            BroadcastManager.getInstance(getComeActivity()).sendBroadcast(BroadcastContants.sendUserMessage);
                        } else {
                            showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    showToast("头像修改失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null for null input; otherwise decodes the bytes with the platform default charset.
     */
    public static String byteArrayToStr(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }
        return new String(byteArray);
    }

    /**
     * 修改个人信息  post
     */
    private void editUserMsgRequest() {
        // The nickname is the only required field; when it is empty a toast is shown and nothing
        // is sent.
        if (TextUtils.isEmpty(getTextEditValue(et_one))) {
            showToast("请填写用户昵称");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("nickname", getTextEditValue(et_one));
        params.put("truename", getTextEditValue(et_two));
        params.put("height", getTextEditValue(et_four));
        params.put("weight", getTextEditValue(et_five));
        params.put("birthday", getTextEditValue(tv_four));
        params.put("weixin", getTextEditValue(et_six));
        // The region is sent only when tv_address has text; its three dash-separated parts map to
        // province, city and county, e.g. "A-B-C" sends A, B and C.
        if (!"".equals(tv_address.getText().toString())) {
            // keep empty trailing parts so city and county always exist
            params.put("province", tv_address.getText().toString().split("-", -1)[0]);
            params.put("city", tv_address.getText().toString().split("-", -1)[1]);
            params.put("county", tv_address.getText().toString().split("-", -1)[2]);
        }
        // detail_address is read straight from the field's text, not through getTextEditValue like
        // the other fields.
        params.put("detail_address", et_adress.getText().toString());
        params.put("signature", getTextEditValue(et_seven));
        // Sex is sent as "1" for the man button, "2" for the woman button and "3" when neither is
        // checked.
        if (cb_sex_man.isChecked()) {
            params.put("sex", "1");
        } else if (cb_sex_woman.isChecked()) {
            params.put("sex", "2");
        } else {
            params.put("sex", "3");
        }
        HttpUtils.post("https://api.app.example/app.php?c=User&a=editUserMsg", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject result = null;
                try {
                    result = new JSONObject(responseString);
                    int code = result.optInt("code");
                    String msg = result.optString("msg");
                    // Success shows msg, broadcasts sendUserMessage and closes the screen; any
                    // other code only shows msg and keeps the edits on screen.
                    if (code == 0) {
                        showToast(msg);
                        BroadcastManager.getInstance(getComeActivity()).sendBroadcast(BroadcastContants.sendUserMessage);
                        finish();
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The raw response body becomes the toast text, and the form stays open so the
                // user can try again.
                showToast(responseString);
                LogUtils.e("BaseActivity", "--" + responseString);
            }
        });
    }

}
