/*
 * Shows the details of one task order named by the "orderId" intent extra, lets the user upload a
 * screenshot for audit, and routes the appeal button. onCreate looks up the views, attaches the
 * click handlers and starts getSelectParticulars. That method's callback fills the text views,
 * rebuilds the step list in data (shown through killAdapter) and stores taskGiftModel, which the
 * appeal handler reads. An upload runs pickPhoto, then onActivityResult, then handleAlbumPic
 * (Luban compression), then getPostUploadFile (multipart upload), then updateAuditImg, which
 * attaches the returned image reference to the order. Each of the three network methods builds its
 * own OkHttpClient and Retrofit instance and adds the MLMPAPPTOKEN header to every request.
 */
package com.norviria.app.liwushuo.gift;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.gson.Gson;
import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;
import com.norviria.app.liwushuo.dialog.AppealMsgDialog;
import com.norviria.app.liwushuo.http.ApiService;
import com.norviria.app.liwushuo.model.CreateOrderModel;
import com.norviria.app.liwushuo.model.TaskGiftModel;
import com.norviria.app.liwushuo.question.AppealQuestionActivity;
import com.norviria.app.liwushuo.question.AppealQuestionListActivity;
import com.norviria.app.liwushuo.user.UsersInviteActivity;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.GlideUtils;
import com.norviria.app.liwushuo.utils.RealPathFromUriUtils;
import com.norviria.app.liwushuo.utils.ToastTools;
import com.norviria.app.liwushuo.utils.TypeStringUtils;
import com.norviria.app.liwushuo.utils.XClickUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GiftOrderOtherActivity extends BaseLwsActivity {
    /**
     * Maps the server's order type codes to status labels; filled in initView and read when
     * details arrive. An unknown code yields null, which string concatenation prints as "null"
     * after the status prefix.
     */
    Map<String, String> mapOrderType = new HashMap<>();

    /**
     * Request code for the gallery pick; it must differ from REQUEST_APPEAL so onActivityResult
     * can tell the two results apart.
     */
    private final int SELECT_PIC_BY_PICK_PHOTO = 0;
    private final int REQUEST_APPEAL = 1001;
    private String photo_path;
    /**
     * Absolute path of the most recent compressed image, set in the compression success callback
     * and then passed to the upload.
     */
    String filePath;
    KillStepOtherAdapter killAdapter;
    RecyclerView recyclerView;
    ImageView iv_upload;
    TextView tv_appeal;
    /**
     * The list instance handed to killAdapter; getSelectParticulars clears and refills it in
     * place, then notifies the adapter so the RecyclerView redraws.
     */
    ArrayList data = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_order_other);
        setTitle("任务详情");
        navigationBar.rightTV.setText("推广福利");
        // initView must run before initClick, because initClick attaches listeners to iv_upload
        // and tv_appeal, and those fields are only assigned in initView; reversing the order would
        // dereference null.
        initView();
        initClick();
        // getSelectParticulars only enqueues the request, so this catch sees exceptions thrown
        // while building the call, not errors in the asynchronous response.
        try {
            getSelectParticulars();
        } catch (Exception e) {
            ToastTools.showLong(this, "数据异常，请稍后重试");
        }
    }

    private void initClick() {
        findViewById(R.id.rl_kf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the customer-service screen and passes the user's phone number from
                // AppUtils.
                AppUtils.startMqActivity(GiftOrderOtherActivity.this, AppUtils.getuUserPhone(GiftOrderOtherActivity.this));
            }
        });
        iv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickPhoto();
            }
        });
        tv_appeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A 2000 ms guard, so a quick double tap cannot open two dialogs or start two
                // screens.
                if (!XClickUtil.isFastDoubleClick(view, 2000)) {
                    // taskGiftModel stays null until the details request succeeds, and an empty
                    // appeal type gives no branch to take, so the user is told to re-enter the
                    // screen.
                    if (taskGiftModel == null || TextUtils.isEmpty(taskGiftModel.getAppealType())) {
                        ToastTools.showLong(GiftOrderOtherActivity.this, "暂无数据，请重新进入");
                    } else {

                        // Appeal type "1" shows a confirmation dialog and then starts a new appeal
                        // for this orderId. Type "2" opens the appeal list for a result. Type "3"
                        // opens the same list with isShow set to true, using startActivity, so
                        // returning from it triggers no reload. Any other value does nothing.
                        if (taskGiftModel.getAppealType().equals("1")) {
                            final AppealMsgDialog appealMsgDialog = new AppealMsgDialog(GiftOrderOtherActivity.this);
                            appealMsgDialog.setOnCloseListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    appealMsgDialog.dismiss();
                                }
                            });
                            appealMsgDialog.setOnSubmitListtener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!XClickUtil.isFastDoubleClick(v, 2000)) {
                                        Intent intent = new Intent(GiftOrderOtherActivity.this, AppealQuestionActivity.class);
                                        intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                                        // Using REQUEST_APPEAL means a RESULT_OK return reloads
                                        // the details, which refreshes taskGiftModel and the
                                        // appeal button text.
                                        startActivityForResult(intent, REQUEST_APPEAL);
                                        appealMsgDialog.dismiss();
                                    }
                                }
                            });
                            appealMsgDialog.show();
                        } else if (taskGiftModel.getAppealType().equals("2")) {
                            Intent intent = new Intent(GiftOrderOtherActivity.this, AppealQuestionListActivity.class);
                            intent.putExtra("appealId", taskGiftModel.getAppealId());
                            startActivityForResult(intent, REQUEST_APPEAL);
                        } else if (taskGiftModel.getAppealType().equals("3")) {
                            Intent intent = new Intent(GiftOrderOtherActivity.this, AppealQuestionListActivity.class);
                            intent.putExtra("appealId", taskGiftModel.getAppealId());
                            intent.putExtra("isShow", true);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        navigationBar.rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A longer 3000 ms guard before opening the invite screen.
                if (!XClickUtil.isFastDoubleClick(v, 3000)) {
                    Intent intent = new Intent(GiftOrderOtherActivity.this, UsersInviteActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 从相册中选取
     */
    private void pickPhoto() {
        // 激活系统图库，选择一张图片
        Intent intent;
        // Below KitKat the picker uses ACTION_GET_CONTENT; from KitKat on it uses ACTION_PICK.
        // Both share the same request code, so onActivityResult handles them identically.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path;
        // Cancelled or failed results of either request are ignored; only RESULT_OK is handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PIC_BY_PICK_PHOTO) {
                if (data != null) {
                    // Converts the returned content Uri into a file path, because Luban loads its
                    // input from a path.
                    path = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                    handleAlbumPic(path);
                } else {
                    Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == REQUEST_APPEAL) {
                try {
                    // Reload after an appeal so the screen shows the updated appeal state.
                    getSelectParticulars();
                } catch (Exception e) {
                    ToastTools.showLong(this, "数据异常，请稍后重试");
                }
            }
        }
        // super is called for every result, after this class has handled its own request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 外部储存下的图片目录
     *
     * @return：/data/image/
     */
    private String getPath() {
        boolean success;
        // mkdirs returns false both when the directory already exists and when it cannot be
        // created. Both branches return the same path, so Luban always receives it.
        String path = Environment.getExternalStorageDirectory() + "/data/image/";
        File file = new File(path);
        success = file.mkdirs();
        if (success) {
            return path;
        } else {
            return path;
        }
    }

    /**
     * 处理相册图片
     *
     * @param imagePath
     */
    private void handleAlbumPic(String imagePath) {
        showProgressMum();
        // ignoreBy(100) leaves files of 100 KB or less uncompressed. Paths for which the filter
        // returns false are not compressed. Output goes to the directory from getPath.
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Rejects empty paths and GIFs, case-insensitively; for example "A.GIF"
                        // becomes "a.gif", which ends with ".gif", so the method returns false.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The progress indicator is hidden here, the preview is shown, and
                        // getPostUploadFile then shows the indicator again for the network phase.
                        filePath = file.getAbsolutePath();
                        hideProgressMum();
                        Glide.with(GiftOrderOtherActivity.this)
                                .load(filePath)
                                .error(R.mipmap.img_default_contract)
                                .placeholder(R.mipmap.img_default_contract)
                                .dontAnimate()
                                .into(new GlideDrawableImageViewTarget(iv_upload));
                        getPostUploadFile(filePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a compression error the indicator is hidden, and no upload and no
                        // message follow.
                        hideProgressMum();
                    }
                }).launch();
    }

    private void initView() {
        // Several codes share one label: 2, 4 and 7 all read as awaiting shipment, 5, 6, 10 and 11
        // as shipped, and 3 and 8 as invalid.
        mapOrderType.put("0", "待操作");
        mapOrderType.put("1", "待审核");
        mapOrderType.put("2", "待发货");
        mapOrderType.put("4", "待发货");
        mapOrderType.put("7", "待发货");
        mapOrderType.put("5", "已发货");
        mapOrderType.put("6", "已发货");
        mapOrderType.put("10", "已发货");
        mapOrderType.put("11", "已发货");
        mapOrderType.put("3", "已失效");
        mapOrderType.put("8", "已失效");
        mapOrderType.put("9", "已完成");
        tv_appeal = findViewById(R.id.tv_appeal);
        recyclerView = findViewById(R.id.recyclerView);
        iv_upload = findViewById(R.id.iv_upload);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        killAdapter = new KillStepOtherAdapter(data);
        recyclerView.setAdapter(killAdapter);
        // Disabling nested scrolling stops the RecyclerView from taking part in nested scroll
        // handling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
    }


    private void getPostUploadFile(String filePath) {
        // This indicator stays up across both requests; it is hidden by a failure here or by
        // either callback of updateAuditImg.
        showProgressMum();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        // The interceptor rebuilds each outgoing request with the user token
                        // header, so every call through this client is authenticated the same way.
                        Request request = originalRequest.newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(GiftOrderOtherActivity.this))
                                .build();
                        Log.e(">>>>GiftDetail", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        File file = new File(filePath);
        // The image is sent as a multipart part named "file", using the file's own name and type
        // image/jpg, together with a text part whose value is "img".
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), "img");
        retrofit2.Call<CreateOrderModel> call = retrofit.create(ApiService.upload.class)
                .get(description, body);
        call.enqueue(new retrofit2.Callback<CreateOrderModel>() {
            @Override
            public void onResponse(retrofit2.Call<CreateOrderModel> call, retrofit2.Response<CreateOrderModel> response) {
                if (response.body() != null) {
                    // The server's data field holds the uploaded image reference, which the second
                    // request links to this order.
                    updateAuditImg(response.body().getData());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CreateOrderModel> call, Throwable t) {
                t.printStackTrace();
                hideProgressMum();
                ToastTools.showShort(GiftOrderOtherActivity.this, "上传失败，稍后重试");
            }
        });
    }

    private void updateAuditImg(String auditImg) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Request request = originalRequest.newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(GiftOrderOtherActivity.this))
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        retrofit2.Call<CreateOrderModel> call = retrofit.create(ApiService.updateAuditImg.class)
                .get(getIntent().getStringExtra("orderId"), auditImg);
        call.enqueue(new retrofit2.Callback<CreateOrderModel>() {
            @Override
            public void onResponse(retrofit2.Call<CreateOrderModel> call, retrofit2.Response<CreateOrderModel> response) {
                hideProgressMum();
                try {
                    if (response.body() != null) {
                        // The server message is shown for any non-null body, but only code 10000
                        // closes the screen.
                        ToastTools.showLong(GiftOrderOtherActivity.this, response.body().getMessage());
                        if (response.body().getCode() == 10000) {
                            finish();
                        }

                    }
                } catch (Exception e) {
                    // Covers exceptions raised while reading the body's fields.
                    ToastTools.showLong(GiftOrderOtherActivity.this, "数据异常，请稍后重试");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CreateOrderModel> call, Throwable t) {
                t.printStackTrace();
                hideProgressMum();
                ToastTools.showShort(GiftOrderOtherActivity.this, "请求失败，稍后重试");
            }
        });
    }


    /**
     * The last details payload. It is null before the first successful response and is read by the
     * appeal click handler.
     */
    TaskGiftModel.DataBean taskGiftModel;

    private void getSelectParticulars() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Request request = originalRequest.newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(GiftOrderOtherActivity.this))
                                .build();
                        Log.e(">>>>GiftDetail", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        retrofit2.Call<TaskGiftModel> call = retrofit.create(ApiService.selectParticulars.class)
                .get(getIntent().getStringExtra("orderId"));

        call.enqueue(new retrofit2.Callback<TaskGiftModel>() {
            @Override
            public void onResponse(retrofit2.Call<TaskGiftModel> call, retrofit2.Response<TaskGiftModel> response) {
                // A null body ends the callback with no message and leaves the fields unchanged.
                if (response.body() == null) {
                    return;
                }
                // Assigned before the data null check, so a response without data resets it to
                // null, and the appeal handler then shows its no-data message.
                taskGiftModel = response.body().getData();
                Log.e(">>>>selectParticulars", response.body().toString());
                Log.e(">>>>selectTaskGift", new Gson().toJson(response.body()));
                if (response.body() != null && response.body().getData() != null) {
                    // Share-picture type "2" shows the commission row, formatted by
                    // getStringAfterTwo with a yuan suffix; any other value hides the row.
                    if(response.body().getData().getSharePictureType().equals("2")){
                        findViewById(R.id.ll_st).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_st)).setText(AppUtils.getStringAfterTwo(response.body().getData().getSharePictureCommission()) + "元");
                    }else{
                        findViewById(R.id.ll_st).setVisibility(View.GONE);
                    }
                    ((TextView) findViewById(R.id.tv_id)).setText("任务工单号:" + taskGiftModel.getTaskNo());
                    TaskGiftModel.DataBean model = response.body().getData();
                    ((TextView) findViewById(R.id.tv_tbShopName)).setText("店铺名：" + model.getTbShopName());
                    ((TextView) findViewById(R.id.tv_dealWithMoney)).setText("实拍价：" + model.getDealWithMoney() + "元");
                    ((TextView) findViewById(R.id.tv_everySingleOneOrder)).setText(taskGiftModel.getEverySingleOneOrder() + "件");
                    ((TextView) findViewById(R.id.tv_fanlijia)).setText(AppUtils.getStringAfterTwo(model.getIncomeMoney()));
                    if (!TextUtils.isEmpty(model.getContent())) {
                        ((TextView) findViewById(R.id.tv_content)).setText(model.getContent());
                    } else {
                        ((TextView) findViewById(R.id.tv_content)).setText("核对好信息，按流程操作");
                    }
                    // The order amount and the order number are written only when a Taobao order
                    // number exists; otherwise these views keep their layout text.
                    if (!TextUtils.isEmpty(model.getTbOrderSn())) {
                        ((TextView) findViewById(R.id.tv_pay_price)).setText("订单金额：" + model.getOutPocketMoney() + "元");
                    }
                    if (!TextUtils.isEmpty(model.getTbOrderSn())) {
                        ((TextView) findViewById(R.id.tv_tb_id)).setText("订单号：" + model.getTbOrderSn());
                    }
                    ((TextView) findViewById(R.id.tv_state)).setText("任务状态：" + mapOrderType.get(model.getOrderType()));
                    // The price range row is made visible here when a range exists but is not
                    // hidden in the opposite case.
                    if (!TextUtils.isEmpty(model.getTbPriceExtent())) {
                        findViewById(R.id.ll_pr).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_price_range)).setText(model.getTbPriceExtent() + "");
                    }
                    tv_appeal.setText(TypeStringUtils.setAppealType(model.getAppealType()));
                    // Clearing first keeps a reload after an appeal from appending a second copy
                    // of the steps.
                    data.clear();
                    // Place type 1 uses keyword search, 2 uses a share code and 3 or 4 uses the
                    // open button. Only the first step differs between them.
                    if (model.getPlaceType() == 1) {
                        data.add("1、复制关键词打开淘宝搜索，随意点击浏览两个搜索商品，完成货比");
                        data.add("2、找到与目标商品，主图，店铺名，价格一致的商品完成下单");
                        data.add("3、下单完成后复制淘宝该订单编号，返回进行回填提交");
                        data.add("4、上传确认收货截图，立即返款");
                        data.add("5、完成");
                        killAdapter.notifyDataSetChanged();
                    } else if (model.getPlaceType() == 2) {
                        data.add("1、复制淘口令打开淘宝首页，根据淘口令弹框提示找到对应商品，完成货比");
                        data.add("2、找到与目标商品，主图，店铺名，价格一致的商品完成下单");
                        data.add("3、下单完成后复制淘宝该订单编号，返回进行回填提交");
                        data.add("4、上传确认收货截图，立即返款");
                        data.add("5、完成");
                        killAdapter.notifyDataSetChanged();
                    } else if (model.getPlaceType() == 3 || model.getPlaceType() == 4) {
                        data.add("1、点击“打开淘宝立即下单”按钮进入淘宝商品页，完成货比");
                        data.add("2、找到与目标商品，主图，店铺名，价格一致的商品完成下单");
                        data.add("3、下单完成后复制淘宝该订单编号，返回进行回填提交");
                        data.add("4、上传确认收货截图，立即返款");
                        data.add("5、完成");
                        killAdapter.notifyDataSetChanged();
                    }
                    // Loading the saved audit image into the upload slot shows a screenshot that
                    // was uploaded earlier.
                    GlideUtils.load(GiftOrderOtherActivity.this, model.getGiftImg(), findViewById(R.id.iv_img));
                    GlideUtils.load(GiftOrderOtherActivity.this, model.getAuditImg(), iv_upload);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<TaskGiftModel> call, Throwable t) {
                t.printStackTrace();
                // This request shows no progress indicator, so a failure only shows a message.
                ToastTools.showShort(GiftOrderOtherActivity.this, "请求失败，稍后重试");
            }
        });
    }


    @Override
    public void onStop() {
        // Delegates to the superclass and adds nothing of its own.
        super.onStop();
    }

}
