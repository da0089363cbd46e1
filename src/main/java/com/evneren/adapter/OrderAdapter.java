/*
 * Binds a list of order records to list rows and turns each order's status text into the action
 * panel and buttons that row shows. getView resets a recycled row, fills the shared fields, then
 * picks one panel by exact status match. The click listeners then read the button labels set there
 * to decide what a tap does. Taps open another screen with the order id in a Bundle, show a
 * dialog, or post a cancel, confirm or delete request. Each request starts the loading state
 * before it is queued and ends it in its callback, and a reply with status 0 sends message 1 to
 * the handler, which asks the ChangeDataListener to reload.
 */
package com.evneren.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.activity.ActivityOrderCancle;
import com.evneren.activity.ActivityOrderComment;
import com.evneren.activity.Aorder_particulars_item;
import com.evneren.base.BaseAdapter;
import com.evneren.common.UserUntil;
import com.evneren.custom.CustomDialog;
import com.evneren.entity.OrderEntity;
import com.evneren.meixiu.R;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends BaseAdapter {
    /**
     * Keeps the caller's list by reference, so getCount and getView see later changes to it once
     * the list view refreshes. The listener is called after each successful request and must be
     * set by then.
     */
    public OrderAdapter(Context context,List<OrderEntity.DataBean.ListBean> list,ChangeDataListener changeDataListener) {
        super.initBase(context);
        this.list = list;
        this.changeDataListener=changeDataListener;
    }
    private List<OrderEntity.DataBean.ListBean> list;
    public ChangeDataListener changeDataListener;


    @Override
    public int getCount() {
        // The row count follows the list's current size at each call; a null list would throw
        // here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id names a row slot rather than an order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up only when a new row is inflated; a reused row gets its holder back
        // from the view tag, so findViewById runs once per row view.
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=View.inflate(context, R.layout.listview_order_item,null);
            viewHolder.name=(TextView) convertView.findViewById(R.id.name);
            viewHolder.state=(TextView) convertView.findViewById(R.id.state);
            viewHolder.items=(TextView) convertView.findViewById(R.id.service_items);
            viewHolder.service_time=(TextView) convertView.findViewById(R.id.service_time);
            viewHolder.money=(TextView) convertView.findViewById(R.id.service_money);
            viewHolder.imageView=(ImageView) convertView.findViewById(R.id.order_imageview);
            // The whole row. Tapping it opens the order details.
            viewHolder.orderItem=(RelativeLayout) convertView.findViewById(R.id.order_item);
            viewHolder.pay=(Button) convertView.findViewById(R.id.pay);
            viewHolder.cancle_order=(Button) convertView.findViewById(R.id.cancle_order);
            viewHolder.rela1=(RelativeLayout) convertView.findViewById(R.id.rel1);
            viewHolder.rela2=(RelativeLayout) convertView.findViewById(R.id.rel2);
            viewHolder.rela3=(RelativeLayout) convertView.findViewById(R.id.rel3);
            viewHolder.rela4=(RelativeLayout) convertView.findViewById(R.id.rel4);
            viewHolder.rela5=(RelativeLayout) convertView.findViewById(R.id.rel5);
            viewHolder.wait=(Button) convertView.findViewById(R.id.wait);
            viewHolder.lin=(LinearLayout) convertView.findViewById(R.id.lin);
            viewHolder.rebackmoney=(TextView) convertView.findViewById(R.id.rebackmoney);
            viewHolder.rel4rebackmoney=(TextView) convertView.findViewById(R.id.rel4rebackmoney);
            viewHolder.rel5rebackmoney=(TextView) convertView.findViewById(R.id.rel5rebackmoney);
            viewHolder.rel3underrebackmoney=(Button) convertView.findViewById(R.id.rel3underrebackmoney);
            viewHolder.rel4delete=(Button) convertView.findViewById(R.id.rel4delete);
            viewHolder.rel5underrebackmoney=(Button) convertView.findViewById(R.id.rel5underrebackmoney);
            viewHolder.reback=(Button) convertView.findViewById(R.id.reback);
            viewHolder.time=(TextView) convertView.findViewById(R.id.time);
            viewHolder.reason=(TextView) convertView.findViewById(R.id.reason);
            viewHolder.lintv=(TextView) convertView.findViewById(R.id.lin_tv);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder=(ViewHolder) convertView.getTag();
        }
       // Final so the listeners attached below capture the order this row shows now, not one from
       // an earlier bind of the same recycled view.
       final OrderEntity.DataBean.ListBean bean=list.get(position);
       LoadImage(viewHolder.imageView,bean.getCover_img());
        viewHolder.name.setText(bean.getName());
        viewHolder.items.setText(bean.getTitle());
       viewHolder.state.setText(bean.getStatus());
       viewHolder.service_time.setText(bean.getAppointment_time());
       // The price is shown as returned, after the yuan sign, with no formatting or rounding.
       viewHolder.money.setText("¥"+bean.getPay_price());

        // Rows are recycled, so every action panel and the refund notice are hidden first, and the
        // views that some statuses hide or relabel are restored, and the status chain below reveals
        // only the one that fits this order. Without this reset, a reused row would keep the panel
        // of the order it showed before.
        viewHolder.rela1.setVisibility(View.GONE);
        viewHolder.rela2.setVisibility(View.GONE);
        viewHolder.rela3.setVisibility(View.GONE);
        viewHolder.rela4.setVisibility(View.GONE);
        viewHolder.rela5.setVisibility(View.GONE);
        viewHolder.lin.setVisibility(View.GONE);
        viewHolder.cancle_order.setVisibility(View.VISIBLE);
        viewHolder.time.setVisibility(View.VISIBLE);
        viewHolder.rel4rebackmoney.setVisibility(View.VISIBLE);
        viewHolder.wait.setText("等待大师接单中");
        // Clickable customer service number appended to the refund notice
        String kefu="400-000-0000";
        SpannableString kefuSpan = new SpannableString(kefu);
        // One span covers the whole number, and a new span is built on each bind; its click opens
        // the call dialog in ShuoMClickableSpan.
        kefuSpan.setSpan(new ShuoMClickableSpan(kefu,context), 0,  kefu.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The notice wording depends only on whether the status is the refund-failed one.
        // getStatus must not return null, or equals throws here. The notice is seen only for the
        // two statuses that show lin below.
        if (bean.getStatus().equals("退款失败")){
            viewHolder.lintv.setText("由于大师拒绝或者系统原因,您的退款请求失败,请联系客服");
            viewHolder.lintv.append( kefuSpan);
            viewHolder.lintv.append( ",解决相关问题");
        }
        else {
            viewHolder.lintv.setText("系统已原路返还相关退款金额,请注意查处,如未收到退款,请联系客服");
            viewHolder.lintv.append( kefuSpan);
            viewHolder.lintv.append( ",解决相关问题");
        }

        // LinkMovementMethod routes taps inside the TextView to the ClickableSpan; without it the
        // number shows but does nothing.
        viewHolder.lintv.setMovementMethod(LinkMovementMethod.getInstance());
        // All three refund labels show the paid price, and which one is seen depends on the panel
        // the status chain reveals.
        viewHolder.rebackmoney.setText("退款金额:  ¥"+bean.getPay_price());
        viewHolder.rel4rebackmoney.setText("退款金额:  ¥"+bean.getPay_price());
        viewHolder.rel5rebackmoney.setText("退款金额:  ¥"+bean.getPay_price());
        viewHolder.reason.setText("退款原因:  "+bean.getReason());
        // Duration is shown in minutes as given by getTime; the awaiting-payment, in-service and
        // awaiting-review branches hide this line.
        viewHolder.time.setText("服务时长:  "+bean.getTime()+"分钟");
        // Exact string matches pick at most one branch, and a status outside this chain leaves
        // every panel hidden. The labels set here also drive the pay and cancel listeners, which
        // compare their own text. Example: 正在服务 shows rela1 with pay reading 确认服务 and cancel
        // reading 退款, so tapping cancel opens the refund screen.
        if (bean.getStatus().equals("待付款")){
            viewHolder.rela1.setVisibility(View.VISIBLE);
            viewHolder.pay.setText("去付款");
            viewHolder.cancle_order.setText("取消订单");
            viewHolder.time.setVisibility(View.INVISIBLE);
        }
       else if (bean.getStatus().equals("已支付")){
            viewHolder.rela2.setVisibility(View.VISIBLE);
        }else if(bean.getStatus().equals("待服务")){
            viewHolder.rela2.setVisibility(View.VISIBLE);
            viewHolder.wait.setText("大师即将上门");
        }
        else if (bean.getStatus().equals("正在服务")){
            viewHolder.rela1.setVisibility(View.VISIBLE);
            viewHolder.time.setVisibility(View.INVISIBLE);
            viewHolder.pay.setText("确认服务");
            viewHolder.cancle_order.setText("退款");

        }
        else if (bean.getStatus().equals("已结束")){
            // Unlike the in-service branch, the time line stays visible. Tapping 确认服务 in this
            // state sends ConfirmOrder at once instead of showing the wait dialog.
            viewHolder.rela1.setVisibility(View.VISIBLE);
            viewHolder.pay.setText("确认服务");
            viewHolder.cancle_order.setText("退款");

        }
        else if (bean.getStatus().equals("待评价")){
            viewHolder.rela1.setVisibility(View.VISIBLE);
            viewHolder.time.setVisibility(View.INVISIBLE);
            // Only the review button is offered. An invisible view takes no clicks, so whatever
            // label cancel_order still holds cannot fire.
            viewHolder.cancle_order.setVisibility(View.INVISIBLE);
            viewHolder.pay.setText("去评价");
        }
        else if(bean.getStatus().equals("已完成")){
            viewHolder.rela4.setVisibility(View.VISIBLE);
           viewHolder.rel4rebackmoney.setVisibility(View.INVISIBLE);
        }
        else if(bean.getStatus().equals("待退款")){
            // An empty reason picks rela5, any other reason picks rela3; a null reason would throw
            // here.
            if (bean.getReason().equals("")){
                viewHolder.rela5.setVisibility(View.VISIBLE);
            }else {
                viewHolder.rela3.setVisibility(View.VISIBLE);
            }
        }
        else if(bean.getStatus().equals("已退款")){
            // Refunded and refund-failed rows both show rela4 plus the notice in lin, whose
            // wording was chosen above.
            viewHolder.rela4.setVisibility(View.VISIBLE);
            viewHolder.lin.setVisibility(View.VISIBLE);
        }
        else if(bean.getStatus().equals("退款失败")){
            viewHolder.rela4.setVisibility(View.VISIBLE);
            viewHolder.lin.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("已取消")){
            viewHolder.rela4.setVisibility(View.VISIBLE);
            viewHolder.rel4rebackmoney.setVisibility(View.INVISIBLE);
        }
         // viewHolder is assigned in two branches, so it isn't effectively final. This copy lets
         // the anonymous listeners read the row's current labels when tapped.
         final ViewHolder finalViewHolder = viewHolder;
         viewHolder.orderItem.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // getState, not getStatus, gates the details screen: only "1" opens it with the
                 // order id, and any other value shows a toast instead.
                 if (bean.getState().equals("1")){
                     Bundle bundle=new Bundle();
                     bundle.putString("orderid",bean.getOrder_id());
                     StartActivity(Aorder_particulars_item.class,bundle);
                 }else {
                     Toast("该服务已下架或不存在！");
                 }

             }
         });
        viewHolder.cancle_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action follows the label set by the status chain: 取消订单 asks before
                // cancelling and 退款 opens the refund screen with the order id.
                if (finalViewHolder.cancle_order.getText().equals("取消订单")){
                    if (bean.getStatus().equals("待付款")){
                        CustomDialog alertDialog = new CustomDialog.Builder(context)
                                .setMessage("确定取消订单吗？")
                                .setNegativeButton("我再想想~", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确认取消", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The loading state starts before the request. Both
                                        // callbacks of cancelOrder end it.
                                        startLoad();
                                        cancelOrder(bean.getOrder_id());
                                    }
                                }).create();
                        // Tapping outside the dialog dismisses it without cancelling, as the
                        // negative button does.
                        alertDialog.setCanceledOnTouchOutside(true);
                        alertDialog.show();

                    }
                }
                else if (finalViewHolder.cancle_order.getText().equals("退款")){
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid",bean.getOrder_id());
                    StartActivity(ActivityOrderCancle.class,bundle);
                }

            }
        });
        viewHolder.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去付款 opens the details screen with a type entry added next to the order id, 确认服务
                // confirms, and 去评价 opens the comment screen with the order id, name and head
                // image.
                if (finalViewHolder.pay.getText().equals("去付款")){
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid",bean.getOrder_id());
                    bundle.putString("type","立即支付");
                    StartActivity(Aorder_particulars_item.class,bundle);
                }
                else if (finalViewHolder.pay.getText().equals("确认服务")){
                    // While the order is still in service, the dialog only asks the user to
                    // confirm after the service ends, and both of its buttons just dismiss.
                    if (bean.getStatus().equals("正在服务")){
                        CustomDialog alertDialog = new CustomDialog.Builder(context)
                                .setMessage("在大师结束服务后，\n在确认哦")
                                .setNegativeButton("确认", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        alertDialog.setCanceledOnTouchOutside(true);
                        alertDialog.show();

                    }
                    else {
                        // Loading starts before ConfirmOrder, whose callbacks end it.
                        startLoad();
                        ConfirmOrder(bean.getOrder_id());
                    }

                }
                else if (finalViewHolder.pay.getText().equals("去评价")){
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid",bean.getOrder_id());
                    bundle.putString("name",bean.getName());
                    bundle.putString("img",bean.getHead_img());
                    StartActivity(ActivityOrderComment.class,bundle);
                }
            }
        });
        // reback opens the refund screen with the order id and checks no label or status first.
        viewHolder.reback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderid",bean.getOrder_id());
                StartActivity(ActivityOrderCancle.class,bundle);
            }
        });
        viewHolder.rel4delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog alertDialog = new CustomDialog.Builder(context)
                        .setMessage("温馨提示:请确认解决相关问题之后,\n再选择【确认删除】")
                        .setNegativeButton("我再想想", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确认删除", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletion runs only from this positive button, and the loading
                                // state starts before the request is queued.
                                startLoad();
                                deleteOrder(bean.getOrder_id());
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
            }
        });

        // rel3underrebackmoney and rel5underrebackmoney show the same wait message, and both
        // dialog buttons only dismiss; no request is sent.
        viewHolder.rel3underrebackmoney.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomDialog alertDialog = new CustomDialog.Builder(context)
                        .setMessage("客服再以最快的速度帮您处理中,\n请您耐心等候")
                        .setNegativeButton("确认", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
            }
        });
        viewHolder.rel5underrebackmoney.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomDialog alertDialog = new CustomDialog.Builder(context)
                        .setMessage("客服再以最快的速度帮您处理中,\n请您耐心等候")
                        .setNegativeButton("确认", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
            }
        });
        viewHolder.wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wait label is reset on each bind and changed only for 待服务, so it picks which
                // reassurance message appears. Neither message sends a request.
                if (finalViewHolder.wait.getText().equals("等待大师接单中")) {
                    CustomDialog alertDialog = new CustomDialog.Builder(context)
                            .setMessage("大师马上就接单了哦,\n请您耐心等候")
                            .setNegativeButton("确认", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();
                } else if (finalViewHolder.wait.getText().equals("大师即将上门")) {
                    CustomDialog alertDialog = new CustomDialog.Builder(context)
                            .setMessage("大师会按时上门的哦,\n请您耐心等候")
                            .setNegativeButton("确认", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();

                }
            }
        });
        return convertView;
    }

    /**
     * Posts orderid, uid and code as a form to the delete endpoint through getHttpCall, then
     * handles the reply asynchronously through enqueue.
     */
    private void deleteOrder(String orderid){
        String url = "g=api&m=order&a=del_order";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("orderid",orderid);
        builder.add("uid",String.valueOf( UserUntil.getId(context)));
        builder.add("code",UserUntil.getCode(context));
        Call call = getHttpCall(url,builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // On a transport failure the toast shows and loading ends, and the list is not
                // reloaded.
                Toast("请求数据失败");
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // The body is read once into a string. A JSON parse failure goes to the catch,
                    // which ends loading and shows the same failure toast.
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    Log(response.body().toString());
                stopLoad();
                    // optInt returns 0 when status is missing or not numeric, so such a reply also
                    // takes this branch. Success sends message 1 so the handler asks the listener
                    // to reload; otherwise the server's message text is shown.
                    if (jsonObject.optInt("status")==0){
                        Toast("删除成功");
                        handler.sendEmptyMessage(1);
                    }
                    else {
                        Toast(jsonObject.optString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    stopLoad();
                    Toast("请求数据失败");
                }
            }
        });
    }
    /**
     * Same form fields and reply handling as deleteOrder, aimed at the confirm endpoint. It is
     * reached only from the 确认服务 button on an order that isn't in service.
     */
    private void ConfirmOrder(String orderid){
        String url = "g=api&m=order&a=confirm_order";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("orderid",orderid);
        builder.add("uid",String.valueOf( UserUntil.getId(context)));
        builder.add("code",UserUntil.getCode(context));
        Call call = getHttpCall(url,builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("请求数据失败");
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    Log(response.body().toString());
                    stopLoad();
                    if (jsonObject.optInt("status")==0){
                        Toast("确认成功");
                        handler.sendEmptyMessage(1);
                    }
                    else {
                        Toast(jsonObject.optString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    stopLoad();
                    Toast("请求数据失败");
                }
            }
        });
    }

    /**
     * Public, unlike the other two requests, and called from the cancel dialog. The same three
     * fields are sent, with code added first, which only changes their order in the form body.
     */
    public void cancelOrder(String orderid){
        String url = "g=api&m=order&a=cancel_order";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("code", UserUntil.getCode(context));
        builder.add("uid",String.valueOf( UserUntil.getId(context)));
        builder.add("orderid",orderid);
        Call call = getHttpCall(url,builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("请求数据失败");
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Here the body is read and logged before parsing, and stopLoad runs before the
                // try, so loading ends for every reply that arrives. A parse failure is only
                // printed, with no toast and no reload.
                String responseData=response.body().string();
                Log(responseData);
                stopLoad();
                try {
                    JSONObject jsonObject=new JSONObject(responseData);
                    if (jsonObject.optInt("status")==0){
                        Toast("取消成功");
                        handler.sendEmptyMessage(1);
                    }
                    else {
                        Toast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



     /**
      * Holds each row's views so rebinding skips findViewById; one holder lives in the tag of each
      * inflated row.
      */
     class ViewHolder{
         TextView name,state,items,service_time,money,rebackmoney;
         TextView rel4rebackmoney,rel5rebackmoney,time,reason,lintv;
         ImageView imageView;
         Button pay;
         Button cancle_order;
         Button wait;
         Button reback;
         Button rel3underrebackmoney;Button rel4delete;Button rel5underrebackmoney;
         RelativeLayout orderItem;
         RelativeLayout rela1,rela2,rela3,rela4,rela5;
        LinearLayout lin;

    }
    /**
     * Implemented by whoever owns the list. changeData is called through the handler after any
     * successful cancel, confirm or delete.
     */
    public interface ChangeDataListener{
       public void changeData();
    }
    // Message 1 asks the listener to reload the order list after a successful request
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    changeDataListener.changeData();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Shows the customer service number inside the notice text and asks before placing a call when
     * tapped.
     */
    class ShuoMClickableSpan extends ClickableSpan{
        String string;Context context;
        public ShuoMClickableSpan(String content, Context context)
        {
            string = content;
            this.context = context;
        }
        /**
         * The empty body skips ClickableSpan's default styling, so the number keeps the
         * surrounding text's color and gets no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds)
        {
        }
        @Override
        public void onClick(View widget)
        {
            // In this dialog the negative button, labelled 确定, places the call, and the positive
            // one, labelled 取消, only dismisses.
            CustomDialog customDialog = new CustomDialog.Builder(context).setMessage("确定呼叫客服吗？").setNegativeButton("确定",
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // ACTION_CALL dials without showing the dialer first, and Android
                            // allows it only with the CALL_PHONE permission. This URI holds its
                            // own copy of the number, separate from the span's text, so both must
                            // change together.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                    }).setPositiveButton("取消", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            }).create();
            customDialog.setCanceledOnTouchOutside(true);
            customDialog.show();
        }
    }
}
