/*
 * Reports a game role's data to an SDK from a JSON string passed in arg, doing the work on the UI
 * thread. The JSON's type field picks a report on entering the game or a report on levelling up;
 * any other type is parsed but sends nothing. handle returns an empty string at once.
 */
package org.cocos2dx.lua;

import android.util.Log;

import com.evmelor.callback.HttpDataCallBack;
import com.evmelor.core.SDKInstace;

import org.json.JSONException;
import org.json.JSONObject;

class SendUserInfo implements IHandler {
    @Override
    public String handle(final AppInterface app, final String fun, final String arg, final String lua_fun) throws Exception
    {
        // Posting to the UI thread means handle returns before parsing or reporting runs, so
        // errors never reach the caller.
        app._activity.runOnUiThread(new Runnable() 
        {
            @Override
            public void run() 
            {
                try
                {
                	JSONObject json_obj = new JSONObject(arg);
                	Log.e("json_obj_SendUserInfo=", json_obj.toString());
                	
                	String role_name= json_obj.getString("role_name");//角色名称
                    String zone_id= json_obj.getString("zone_id");//区ID
                    String role_id= json_obj.getString("role_id");//游戏角色id
                    // role_level arrives as a string, e.g. "12" or "12.0", and is read as the int 12;
                    // an empty or non-numeric level throws JSONException.
                    int role_level = json_obj.getInt("role_level");//角色等级
                    String server_name = json_obj.getString("server_name");//服名
                    String type = json_obj.getString("type");
                    if(type.equals("SubmitRoleData"))//进入游戏上报
                    {
                        Log.e("SendUserInfo==", "进入游戏上报");
                        // zone_id is passed as both the first and third argument, and both
                        // callbacks ignore the result.
                        SDKInstace.InGame(zone_id,server_name, zone_id, role_id, role_name, new HttpDataCallBack() {
    						@Override
    						public void HttpSuccess(String data) {
    						}
    						@Override
    						public void HttpFail(int resultCode) {
    						}
    					});   
                    }
                    else if(type.equals("ReportOnRoleLevUp"))//上传等级
                    {
                        Log.e("SendUserInfo==", "升级上报");
                    	SDKInstace.MemberLevelUp(zone_id,role_name,role_level, new HttpDataCallBack() {
    						@Override
    						public void HttpSuccess(String data) {
    						}
    						@Override
    						public void HttpFail(int resultCode) {
    						}
    					});
                    }

                }
                catch(JSONException e)
                {
                    // Malformed JSON or a missing key ends here, so nothing is reported.
                    e.printStackTrace();
                } 
            }
        });
        
        return "";
    }
}
