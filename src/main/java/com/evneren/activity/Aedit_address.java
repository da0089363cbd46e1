/*
 * Form for adding, updating or deleting one user address. Extras from the caller fill the fields;
 * the city comes back from ActivitySelectCity (request 0) and the address text from
 * ActivityBaiduLoc (request 1) through onActivityResult. The save button picks add or update, and
 * delete is its own button. Each call posts the stored user code and uid and closes the screen
 * when the reply status is 0.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evneren.base.BaseActivity;
import com.evneren.common.CommonUntil;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityAeditAddressBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class Aedit_address extends BaseActivity {
	private ActivityAeditAddressBinding binding=null;
	/**
	 * mCityId comes only from the city picker, mCity_id, mUp and mAddressId from the caller's
	 * extras; mJudge is never assigned here, so it stays null.
	 */
	String mCityId, mCity_id, mJudge, mUp, mAddressId;// 接收操作类型

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding=DataBindingUtil.setContentView(this,R.layout.activity_aedit_address);
		initBar();
		initData();
		initClick();
	}

	/**
	 * With no extras every field stays null and the form starts empty.
	 */
	private void initData() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
		    mUp = bundle.getString("mUp");
			mAddressId = bundle.getString("id");
			binding.addressCityTv.setText(bundle.getString("city"));
			binding.addressParticularsEdit.setText(bundle
					.getString("addr_detail"));
			binding.addressAddressEdit.setText(bundle.getString("address"));
			mCity_id = bundle.getString("city_id");
		}
	}

	private void initBar() {
		binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
		binding.toolbar.setNavigationIcon(R.mipmap.app_back);
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Aedit_address.this.finish();
			}
		});

	}

	private void initClick() {

		binding.addressDeR.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			// Deletion is allowed only when the caller passed a city_id that CommonUntil.isEmpty
			// does not report as empty; the request itself sends mAddressId.
			if(CommonUntil.isEmpty(mCity_id)){
					Toast("请返回选择要删除的地址");
				}else{
					deleteAddress();
				}
			}
		});

		binding.addressCityR.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StartActivityForResult(ActivitySelectCity.class,0);
			}
		});

		binding.writes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With mJudge null this reference check holds only when mUp is null, so the add
				// path runs when the caller sent no "mUp" extra and update runs otherwise.
				if (mJudge == mUp) {
					addAddress();
				} else {
					updateAddress();
				}
			}
		});

		binding.addressImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StartActivityForResult(ActivityBaiduLoc.class,1);
			}
		});
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes match the StartActivityForResult calls: 0 for the city picker, 1 for the
		// map.
		switch (requestCode) {

		case 0:
			if(data!=null){
				// Each test uses its own default, so a reply with a "type" hits only the branch
				// for that value; types 1 and 2 also set mCityId, type 3 only sets the shown text.
				if (data.getIntExtra("type", 1)==1) {
		        	String city = data.getStringExtra("city1").toString();
		 			mCityId = data.getStringExtra("id").toString();
		 			binding.addressCityTv.setText(city);
				}
				if (data.getIntExtra("type", 2)==2) {
		        	String city2 = data.getStringExtra("city2").toString();
		        	mCityId = data.getStringExtra("id2").toString();
		 			binding.addressCityTv.setText(city2);
				}

				if (data.getIntExtra("type", 3)==3) {
		        	String city3 = data.getStringExtra("city3").toString();
		        	binding.addressCityTv.setText(city3);
				}
			}
			break;
			case 1:
				if(data!=null){
			    	// Types 1 and 0 both put the "ditu" text into the address field.
			    	if (data.getIntExtra("type", 1)==1) {
						 binding.addressAddressEdit.setText(data.getStringExtra("ditu"));
					}
					if (data.getIntExtra("type", 0)==0) {
						 binding.addressAddressEdit.setText(data.getStringExtra("ditu"));
					}
				}
				break;
		}
	}

	/**
	 * Checks address, then detail, then city text; the first empty one shows a toast and nothing
	 * is sent.
	 */
	private void addAddress() {
		if (CommonUntil.isEmpty(binding.addressAddressEdit.getText().toString()
				.trim())) {
			Toast("请填写地址");
		} else if (CommonUntil.isEmpty(binding.addressParticularsEdit
				.getText().toString().trim())) {
			Toast("请填写详细地址");
		} else if(CommonUntil.isEmpty(binding.addressCityTv.getText().toString()
				.trim())){
			Toast("请选择城市");
		}else {
			startLoad();
			FormEncodingBuilder builder = new FormEncodingBuilder();
			builder.add("code",UserUntil.getCode(context));
			builder.add("uid", String.valueOf(UserUntil.getId(context)));
			builder.add("addr_detail", binding.addressParticularsEdit.getText()
					.toString().trim());
			builder.add("type", "0");
			builder.add("address", binding.addressAddressEdit.getText()
					.toString().trim());
			// The city id sent here is the one from the picker, not the caller's city_id.
			builder.add("user_addr", mCityId);

			Call call = getHttpCall("g=api&m=user&a=add_address", builder);
			call.enqueue(new Callback() {
				@Override
				public void onFailure(Request request, IOException e) {
					Toast("连接失败!");
					stopLoad();
				}

				@Override
				public void onResponse(Response response) throws IOException {
					stopLoad();
					String responseString = response.body().string();
					Log(mCityId + "--" + responseString + "---mCityId");
					try {
						JSONObject jsonObject = new JSONObject(responseString);
						if (jsonObject.optInt("status") == 0) {
							Toast("添加成功！");
							finish();
						} else {
							Toast("添加失败！");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * On a network failure only the loader stops, with no message.
	 */
	private void deleteAddress() {
		startLoad();
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("uid", String.valueOf(UserUntil.getId(context)));
		builder.add("code",UserUntil.getCode(context));
		builder.add("id", mAddressId);

		Call call = getHttpCall("g=api&m=user&a=del_address", builder);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				stopLoad();
			}

			@Override
			public void onResponse(Response response) throws IOException {
				stopLoad();
				String responseString = response.body().string();
				try {
					JSONObject jsonObject = new JSONObject(responseString);
					if (jsonObject.optInt("status") == 0) {
						Toast("删除成功！");
						finish();
					} else {
						Toast("删除失败！");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Unlike addAddress, the city text is not checked here.
	 */
	private void updateAddress() {
		if (CommonUntil.isEmpty(binding.addressAddressEdit.getText().toString()
				.trim())) {
			Toast("请填写地址");
		} else if (CommonUntil.isEmpty(binding.addressParticularsEdit
				.getText().toString().trim())) {
			Toast("请填写详细地址");
		} else {
			startLoad();
			FormEncodingBuilder builder = new FormEncodingBuilder();
			builder.add("code",UserUntil.getCode(context));
			builder.add("uid", String.valueOf(UserUntil.getId(context)));
			builder.add("addr_detail", binding.addressParticularsEdit.getText()
					.toString().trim());
			builder.add("type", "0");
			builder.add("address", binding.addressAddressEdit.getText()
					.toString().trim());
			// Prefers the picker's id: a caller city_id of "7" is sent unless a city was picked
			// this time.
			if (mCityId == null) {
				builder.add("city", mCity_id);
			} else {
				builder.add("city", mCityId);
			}
			builder.add("id", mAddressId);
			Call call = getHttpCall("g=api&m=user&a=up_address", builder);
			call.enqueue(new Callback() {
				@Override
				public void onFailure(Request request, IOException e) {
					Toast("连接失败!");
					stopLoad();
				}

				@Override
				public void onResponse(Response response) throws IOException {
					stopLoad();
					String responseString = response.body().string();
					try {
						JSONObject jsonObject = new JSONObject(responseString);
						if (jsonObject.optInt("status") == 0) {
							Toast("更新成功！");
							finish();
						} else {
							Toast("更新失败！");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Adds nothing to the base onResume.
	 */
	@Override
	protected void onResume() {
		super.onResume();

	}

}
