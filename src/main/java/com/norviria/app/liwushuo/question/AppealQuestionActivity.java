/*
 * Builds an appeal from three inputs and sends it. On start it fetches the reasons and turns each
 * into a radio button tagged with its id. Picking a picture uploads it at once and keeps the
 * returned url in contentImg. Submit checks that a reason and text exist, then posts the user id,
 * the orderId extra, the chosen tag, the text and contentImg. All calls share one Retrofit whose
 * client adds the token header, and each reply arrives in an enqueue callback.
 */
package com.norviria.app.liwushuo.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.AppealTypeInfo;
import com.norviria.app.liwushuo.model.BaseResponse;
import com.norviria.app.liwushuo.model.CreateOrderModel;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.GlideUtils;
import com.norviria.app.liwushuo.utils.RealPathFromUriUtils;
import com.norviria.app.liwushuo.utils.ToastTools;
import com.norviria.app.liwushuo.utils.XClickUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Opens an appeal on the order named by the "orderId" extra: a reason from the server's list, a
 * description and an optional picture. On success the screen closes with RESULT_OK.
 */
public class AppealQuestionActivity extends BaseLwsActivity {
    /**
     * This request code ties the picker's result back to onActivityResult.
     */
    private final int SELECT_PIC_BY_PICK_PHOTO = 0;
    RadioGroup rg_reason;
    EditText et_content;
    ImageView iv_img;
    /**
     * Starts empty, so an appeal without a picture sends an empty string. A successful upload
     * replaces it with the url, and each later upload replaces it again.
     */
    String contentImg = "";
    /**
     * Built once in onCreate before any request is made. Every call below depends on it being set.
     */
    Retrofit retrofit;

    /**
     * Retrofit on the gift server whose requests carry the user's token.
     */
    static Retrofit tokenRetrofit(final Context context) {
        // The interceptor runs for each request, so the token is read when a request is sent, not
        // when the client is built. A changed token therefore applies from the next call.
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .addHeader("MLMPAPPTOKEN", AppUtils.getToken(context))
                        .build();
                return chain.proceed(request);
            }
        }).build();
        // Gson turns each JSON answer into the model class named in the call's type.
        return new Retrofit.Builder()
                .baseUrl(ApiService.baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_question);
        setTitle("发起申诉");
        // This must come before getAppealTypes at the end of onCreate, which uses this field.
        retrofit = tokenRetrofit(this);
        rg_reason = (RadioGroup) findViewById(R.id.rg_reason);
        et_content = findViewById(R.id.et_content);
        iv_img = findViewById(R.id.iv_img);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK with an image type lets a gallery app return a content uri, which
                // onActivityResult handles under this request code.
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), SELECT_PIC_BY_PICK_PHOTO);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_ID comes back when no button is checked, including while the reason list has
                // not loaded yet.
                if (rg_reason.getCheckedRadioButtonId() == View.NO_ID) {
                    ToastTools.showLong(AppealQuestionActivity.this, "请选择申诉原因");
                    return;
                }
                // Only emptiness is checked, so text made only of spaces passes.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    ToastTools.showLong(AppealQuestionActivity.this, "请输入申诉描述");
                    return;
                }
                // Sends only when the tap is not judged a fast repeat within the 2000 window, so a
                // quick second tap does not post a second appeal.
                if (!XClickUtil.isFastDoubleClick(v, 2000)) {
                    // The checked button's tag is the reason id set in getAppealTypes, so the cast
                    // to String holds for the buttons built there.
                    addAppeal((String) findViewById(rg_reason.getCheckedRadioButtonId()).getTag());
                }
            }
        });
        // Requested last, after the views exist, because its callback fills rg_reason.
        getAppealTypes();
    }

    private void getAppealTypes() {
        retrofit.create(ApiService.appealTypeInfoList.class).get().enqueue(new Callback<AppealTypeInfo>() {
            @Override
            public void onResponse(Call<AppealTypeInfo> call, retrofit2.Response<AppealTypeInfo> response) {
                // A missing body or list leaves the group as it was.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                // Clearing first keeps a repeated load from doubling the buttons.
                rg_reason.removeAllViews();
                for (AppealTypeInfo.DataBean reason : response.body().getData()) {
                    RadioButton radioButton = new RadioButton(AppealQuestionActivity.this);
                    // Each button gets its own id because the group and the submit handler
                    // identify the checked button by id.
                    radioButton.setId(View.generateViewId());
                    // The server's reason id travels on the tag and is sent back as appealType on
                    // submit.
                    radioButton.setTag(reason.getId());
                    radioButton.setText(reason.getName());
                    rg_reason.addView(radioButton);
                }
            }

            @Override
            public void onFailure(Call<AppealTypeInfo> call, Throwable t) {
                t.printStackTrace();
                ToastTools.showShort(AppealQuestionActivity.this, "请求失败，稍后重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or a missing intent are ignored, and contentImg
        // keeps its value.
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            // The content uri is turned into a file path because the upload below reads a File.
            uploadPicture(RealPathFromUriUtils.getRealPathFromUri(this, data.getData()));
        }
    }

    private void uploadPicture(String path) {
        // This progress indicator is hidden again in both the success and failure callbacks.
        showProgressMum();
        File file = new File(path);
        // Sent as form field "file" with the file's own name, typed image/jpg whatever the
        // picture's real format.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), file));
        // A second part carrying the text "img" is sent with the file.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "img");
        retrofit.create(ApiService.upload.class).get(description, body).enqueue(new Callback<CreateOrderModel>() {
            @Override
            public void onResponse(Call<CreateOrderModel> call, retrofit2.Response<CreateOrderModel> response) {
                hideProgressMum();
                // Only a non-empty url counts as success. The url is stored for submit and loaded
                // into the picker's image.
                if (response.body() != null && !TextUtils.isEmpty(response.body().getData())) {
                    contentImg = response.body().getData();
                    GlideUtils.load(AppealQuestionActivity.this, contentImg, iv_img);
                } else {
                    ToastTools.showShort(AppealQuestionActivity.this, "上传失败，稍后重试");
                }
            }

            @Override
            public void onFailure(Call<CreateOrderModel> call, Throwable t) {
                t.printStackTrace();
                hideProgressMum();
                ToastTools.showShort(AppealQuestionActivity.this, "上传失败，稍后重试");
            }
        });
    }

    private void addAppeal(String appealType) {
        showProgressMum();
        // contentImg is sent as it stands, which is empty when no picture was uploaded.
        retrofit.create(ApiService.addAppeal.class)
                .get(AppUtils.getuUserId(this), getIntent().getStringExtra("orderId"), appealType, et_content.getText().toString(), contentImg)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                        hideProgressMum();
                        if (response.body() != null) {
                            ToastTools.showLong(AppealQuestionActivity.this, response.body().getMessage());
                            // Only code 10000 closes the screen with RESULT_OK. For any other code
                            // the server's message is shown and the form stays open for another
                            // try.
                            if (response.body().getCode() == 10000) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        t.printStackTrace();
                        hideProgressMum();
                        ToastTools.showShort(AppealQuestionActivity.this, "请求失败，稍后重试");
                    }
                });
    }
}
