/*
 * Shows a rounded black panel, sized as a fraction of the screen, that displays one of three
 * server HTML pages under a title, chosen by the integer "type" extra of the launching intent: 1,
 * 2 and 3 each pick a title and a page path under HttpBizBase.Basepath. The whole view tree is
 * built in onCreate, with a back image that finishes the activity. Any other type, including the
 * default 0 when the extra is missing, leaves the title empty and the URL as an empty string.
 */
package com.evmelor.view.payment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmelor.biz.http.HttpBizBase;
import com.evmelor.view.base.NewPayBaseActivity;

public class RGZZPayActivity extends NewPayBaseActivity{
	
	/**
	 * Eight corner values handed to getButtonBg for the panel background; all are 5 here.
	 */
	float[] radius_bg=new float[]{ 5, 5, 5, 5, 5, 5, 5, 5 };
	float[] radius_btn_bg=new float[]{ 0, 0, 0, 0, 5, 5, 5, 5 };
	public int titleTextSize = 18;
	public int contentTextSize = 13;
	@Override

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		Intent i=getIntent();
	
		int type=i.getIntExtra("type", 0);

		RelativeLayout rootLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams layoutParam=new RelativeLayout.LayoutParams(getScreenWidth()*3/5, getScreenHeight()*3/4);
		// Portrait gives 96% of the width and half the height, landscape 3/5 of the width and 3/4
		// of the height; on a 1080x1920 portrait screen that is 1080*96/100 = 1036 by 960, the
		// multiplication coming first so integer division truncates only once.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			layoutParam=new RelativeLayout.LayoutParams(getScreenWidth()*96/100, getScreenHeight()/2);
		} else {
			layoutParam=new RelativeLayout.LayoutParams(getScreenWidth()*3/5,getScreenHeight()*3/4);
		}

		
		// The ids are non-zero, which is all the on/off rules CENTER_IN_PARENT, CENTER_HORIZONTAL
		// and ALIGN_PARENT_LEFT need from their second argument; with an id of 0 those rules would
		// be switched off.
		rootLayout.setId(101);
		rootLayout.setGravity(Gravity.CENTER);
		
		RelativeLayout relativeLayout =new RelativeLayout(this);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		relativeLayout.setId(102);
		relativeLayout.setGravity(Gravity.CENTER); 	
		
		param.addRule(RelativeLayout.CENTER_IN_PARENT, rootLayout.getId());

		LinearLayout titleLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams titleLayoutParam = new RelativeLayout.LayoutParams(dip2px(195), dip2px(48));
		titleLayout.setBackgroundDrawable(getLogoDrawable("head.png"));				
		titleLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL,relativeLayout.getId());				
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleLayout.setGravity(Gravity.CENTER);
		TextView titleText = new TextView(this);
		if(type==1){
			titleText.setText("限额说明");		
		}
		else if(type==2){
			titleText.setText("人工转账");		
		}else if(type==3){
			titleText.setText("用户协议");		
		}
		titleText.setTextColor(Color.parseColor("#e9642f"));
		titleText.setTextSize(titleTextSize);
		LinearLayout.LayoutParams titleTextParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,dip2px(25));
		titleLayout.addView(titleText, titleTextParam);
		
		ImageView backImg = new ImageView(this);
		backImg.setId(103);
		backImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only closes this activity; nothing is reported back to a caller.
				finish();
			
			}
		});
		backImg.setBackgroundDrawable(getLogoDrawable("pay_back.png"));
		
		RelativeLayout.LayoutParams backImgParam=new RelativeLayout.LayoutParams(dip2px(40), dip2px(40));
		backImgParam.topMargin=dip2px(20);
		backImgParam.leftMargin=dip2px(10);	
		backImgParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT,relativeLayout.getId());
		
		RelativeLayout sLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams sParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);				
		sLayout.setBackgroundDrawable(getButtonBg("#000000", true, radius_bg));
		sParam.topMargin=dip2px(20);
		
		LinearLayout noteLayout = new LinearLayout(this);
		noteLayout.setOrientation(LinearLayout.VERTICAL);
		// The title strip is 48 tall against the panel's 20 top margin, so it covers the panel's
		// first 28; the 30 top padding keeps the page below it.
		noteLayout.setPadding(dip2px(10), dip2px(30), dip2px(10), dip2px(5));
		LinearLayout.LayoutParams noteParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		WebView contentWeb = new WebView(this);
		contentWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		// Transparent so the black rounded background of sLayout shows behind the page.
		contentWeb.setBackgroundColor(Color.TRANSPARENT);
		contentWeb.getSettings().setSupportZoom(true);
		contentWeb.getSettings().setSaveFormData(false);
		contentWeb.getSettings().setSavePassword(false);
		contentWeb.getSettings().setUseWideViewPort(false);
		contentWeb.getSettings().setSupportZoom(false);
		contentWeb.clearCache(true);
		contentWeb.getSettings().setJavaScriptEnabled(true);
		contentWeb.getSettings().setBlockNetworkLoads(false);
		contentWeb.getSettings().setLoadWithOverviewMode(true);
		contentWeb.getSettings().setDatabaseEnabled(true);
		contentWeb.getSettings().setDomStorageEnabled(true);
		
		String url="";
		if(type==1){
			url="http://"+HttpBizBase.Basepath+"/xesm.html";		
		}
		else if(type==2){
			url="http://"+HttpBizBase.Basepath+"/Rghk.html";
		}
		else if(type==3){
			url="http://"+HttpBizBase.Basepath+"/yhxy.html";
		}
		
		contentWeb.loadUrl(url);
		noteLayout.addView(contentWeb);
		
		sLayout.addView(noteLayout, noteParam);
		relativeLayout.addView(sLayout, sParam);
		
		// The back image and title are added after sLayout, so they are drawn over the panel's top
		// edge.
		relativeLayout.addView(backImg, backImgParam);
		relativeLayout.addView(titleLayout, titleLayoutParam);
		rootLayout.addView(relativeLayout, param);

		// Passing layoutParam sizes the content to the orientation-dependent width and height
		// computed above instead of the full window.
		setContentView(rootLayout, layoutParam);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}	
	

}
