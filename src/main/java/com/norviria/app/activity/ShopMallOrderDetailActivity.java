/*
 * Reads the serialised OrderDetailBean from the "order" extra in initData. It fills the bound text
 * views with labelled fields, each passed through TypeConvertUtil.getString. The status wording
 * comes from MyOrderAdapter.statusText, and the same adapter draws the order as a one-row list.
 * Among the click ids, only tv_left does anything.
 */
package com.norviria.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norviria.app.R;
import com.norviria.app.adapter.MyOrderAdapter;
import com.norviria.app.base.BaseActivity;
import com.norviria.app.bean.OrderDetailBean;
import com.norviria.app.utils.TypeConvertUtil;

import java.util.Collections;

/**
 * Shows the OrderDetailBean handed in as "order"; tv_left closes it.
 */
public class ShopMallOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_cancle)
    TextView txtCancle;
    @BindView(R.id.txt_wuliu)
    TextView txtWuLiu;
    @BindView(R.id.txt_apply_cancle)
    TextView txtApplyCancle;
    @BindView(R.id.txt_danhao)
    TextView txtDanhao;
    @BindView(R.id.txt_pay)
    TextView txtPay;
    @BindView(R.id.txt_ok_shouhuo)
    TextView txtOkShouhuo;
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.order_recy)
    RecyclerView orderRecy;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;
    @BindView(R.id.txt_delivery_type)
    TextView txtDeliveryType;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_order_num)
    TextView txtOrderNum;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_reason)
    TextView txtReason;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.txt_use_point)
    TextView txtUsePoint;
    @BindView(R.id.txt_back_point)
    TextView txtBackPoint;

    @Override
    protected void initUI() {
        // All @BindView ids, plus the click ids below, must be in activity_shop_order_detail, or
        // bind throws before any field is set.
        setContentView(R.layout.activity_shop_order_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Without an "order" extra, order is null and the first field read throws, so every caller
        // has to put one.
        OrderDetailBean order = (OrderDetailBean) getIntent().getSerializableExtra("order");
        tvTitle.setText("订单详情");
        txtStatus.setText(MyOrderAdapter.statusText(this, order.status));
        txtOrderNum.setText("订单号：" + TypeConvertUtil.getString(order.order_num, ""));
        txtTime.setText("下单时间：" + TypeConvertUtil.getString(order.create_time, ""));
        txtPayTime.setText("付款时间：" + TypeConvertUtil.getString(order.pay_time, ""));
        txtPrice.setText("商品金额：¥" + TypeConvertUtil.getString(order.price, ""));
        txtUsePoint.setText("使用积分：" + TypeConvertUtil.getString(order.use_point, ""));
        txtBackPoint.setText("返还积分：" + TypeConvertUtil.getString(order.back_point, ""));
        txtTotalPrice.setText("实付金额：¥" + TypeConvertUtil.getString(order.total_price, ""));
        txtDeliveryType.setText("配送方式：" + TypeConvertUtil.getString(order.delivery_type, ""));
        txtWuLiu.setText("物流公司：" + TypeConvertUtil.getString(order.express_company, ""));
        txtDanhao.setText("物流单号：" + TypeConvertUtil.getString(order.express_num, ""));
        txtAddress.setText("收货地址：" + TypeConvertUtil.getString(order.address, ""));
        txtRemark.setText("备注：" + TypeConvertUtil.getString(order.remark, ""));
        txtReason.setText("原因：" + TypeConvertUtil.getString(order.reason, ""));
        orderRecy.setLayoutManager(new LinearLayoutManager(this));
        // Collections.singletonList is immutable, so the adapter holds exactly this one order and
        // cannot add or remove rows.
        orderRecy.setAdapter(new MyOrderAdapter(this, R.layout.item_my_order, Collections.singletonList(order)));
    }

    @Override
    protected void initListener() {
    }

    /**
     * These ids must exist in the layout for the bind to succeed, but only tv_left reaches a
     * branch in the handler.
     */
    @OnClick({R.id.tv_left, R.id.txt_cancle, R.id.txt_apply_cancle, R.id.txt_pay, R.id.txt_ok_shouhuo, R.id.txt_comment})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
        }
    }
}
