/*
 * Static bridge that forwards game-side calls, passed as strings, to the MobclickAgent and
 * UMGameAgent analytics calls after logging them. Numbers arrive as text and are converted here
 * with Integer.parseInt or Double.valueOf, so a non-numeric or null string throws before anything
 * is reported. setActivity has to run before startPage and endPage, which pass the stored
 * activity.
 */
package com.sylerel.sylerel;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lua.AppActivity;

public class Statistics {
    /**
     * Used only by the onResume and onPause calls in startPage and endPage; null until setActivity
     * runs.
     */
    private static AppActivity mAppActivity;
    public static void setActivity(AppActivity _activity)
    {
        System.out.println("Statistics.setActivity");
        mAppActivity = _activity;
    }
    //玩家等级  
    public static void submitLevel(String level){
         // Parsed twice, once for the log and once for the report; "12" gives level 12, while
         // "12.5" or "" throws NumberFormatException.
         Log.e("level",""+Integer.parseInt(level));  
         UMGameAgent.setPlayerLevel(Integer.parseInt(level));  
    }
    
    //开始页面统计           
    public static void startPage(String page){
       Log.e("\ufffd\ufffd\ufffd\ufffdpage",""+page);  
       MobclickAgent.onPageStart(page);
       // endPage makes the matching onPageEnd and onPause calls for the same page name.
       MobclickAgent.onResume(mAppActivity);   
    }
    
    //结束页面统计           
    public static void endPage(String page){
       Log.e("\ufffd\u0631\ufffdpage",""+page);  
       MobclickAgent.onPageEnd(page);
       MobclickAgent.onPause(mAppActivity);   
    }
    
    
    
    
    //设置标记量             
    public static void submitId(String phone){
    	 Log.e("phone",phone);  
    	 UMGameAgent.onProfileSignIn(phone);
    }
    
    //设置标记量     
    public static void onProfileSignIn(String Provider,String phone){
    	 Log.e("Provider",""+Provider);  
    	 Log.e("phone",""+phone);  
    	 UMGameAgent.onProfileSignIn(Provider,phone);
    }
    
   
    
    //   truePrice:item:num:price:source  支付
    public static void realBuy(String money,String item,String number,String price,String source){
    	Log.e("","money:"+money+";  item:"+item+";   number:"+number+";   price:"+price+";   source:"+source);  
    	// money and price accept decimals such as "6.5", while number and source must be
    	// whole-number strings such as "1" and "2".
    	UMGameAgent.pay(Double.valueOf(money),item,Integer.parseInt(number),Double.valueOf(price),Integer.parseInt(source));
    }
    
    //	Price:item:num:price  非支付行为 
    public static void inventedBuy(String item,String number,String price){
    	Log.e("","  item:"+item+";   number:"+number+";   price:"+price);  
    	UMGameAgent.buy(item,Integer.parseInt(number),Double.valueOf(price));
    }
    
    //   coin:source  玩家获得虚拟币 
    public static void Bonus(String coin,String trigger){
    	Log.e("","  coin:"+coin+";   trigger:"+trigger);  
    	UMGameAgent.bonus(Double.valueOf(coin),Integer.parseInt(trigger));
    }
   
    
    //	 Price:item:num:price  消耗物品 
    public static void Use(String item,String number,String price){
    	Log.e("","  item:"+item+";   number:"+number+";   price:"+price);  
    	UMGameAgent.use(item,Integer.parseInt(number),Double.valueOf(price));
    }
    
    
    //用户事件     
 	public static void userDefined(String eventId){
 		Log.e("","  eventId:"+eventId);  
 		// Takes its context from AppActivity.getContext(), not from the stored activity, so it
 		// doesn't depend on setActivity.
 		MobclickAgent.onEvent(AppActivity.getContext(), eventId);
 	}

}
