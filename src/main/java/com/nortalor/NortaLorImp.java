/*
 * Builds analytics payloads and sends them through NortaLorWebApi, using a single shared instance
 * that holds the activity, the account, channel-user and role ids, and the super and user
 * properties set through its setters. Events are assembled by getEventProperties. It layers device
 * fields from getPreSetProperties, then super properties, ids and timestamps, then the caller's
 * event properties, and the result is posted with type reportEvent. User properties are merged
 * over a copy of the super properties and posted as reportUser. initImp must run first, since
 * every other call reads the activity it stores, and each public setter and sender returns early
 * when HyAppApis gives no app id.
 */
package com.nortalor;

import android.app.Activity;
import android.util.Log;

import com.nortalor.interfaces.NortaLorWebResult;
import com.nortalor.tools.HyAppApis;
import com.nortalor.tools.NortaLorUtils;
import com.nortalor.tools.NortaLorWebApi;
import com.nortalor.tools.HyDeviceApis;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class NortaLorImp {

    /**
     * Created lazily on the first instance() call and then kept; the field is public, so it can
     * also be replaced directly.
     */
    public static NortaLorImp imp=null;
    public static NortaLorImp instance(){
        if(imp==null){
            imp=new NortaLorImp();
        }
        return imp;
    }

    private Activity activity;
    private String accountId;
    private String channelUserId;
    private String roleId;

    private JSONObject superProperty;
    private JSONObject userProperty;

    public String debugMode;

    /**
     * The activity is stored before anything else so later calls have a context. Building the
     * preset properties here makes a failure in gathering device fields surface at init as an
     * unchecked RuntimeException.
     */
    public void initImp(Activity activity_,String debugMode) {
        this.activity = activity_;
        this.debugMode = debugMode;
        String appId = HyAppApis.getAppId(activity);
        if(appId==null){
            return;
        }
        try {
            getPreSetProperties();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void setAccountIdImp(String accountId){
        String appId = HyAppApis.getAppId(activity);
        if(appId==null){
            return;
        }

        // Any second call, even with the same id, drops the super properties and the role id. Only
        // the very first call keeps them.
        if(this.accountId==null){
            this.accountId=accountId;
        }else {
            this.accountId=accountId;
            this.superProperty =null;
            this.roleId=null;
        }
    }
    public void setChannelUserIdImp(String channelUserId){
        String appId = HyAppApis.getAppId(activity);
        if(appId==null){
            return;
        }

        this.channelUserId = channelUserId;
    }

    public void setRoleIdImp(String roleId){
        String appId = HyAppApis.getAppId(activity);
        if(appId==null){
            return;
        }

        // Super properties are cleared only when the role actually changes: "r1" then "r1" keeps
        // them, while "r1" then "r2" drops them. Passing null after a role is set also counts as a
        // change and leaves roleId null.
        if(this.roleId==null){
            this.roleId=roleId;
        }else {
            if(!this.roleId.equals(roleId))
                this.superProperty=null;
            this.roleId=roleId;
        }
    }

    public void eventImp(String event_name, JSONObject event_property) {

        Log.d("NortaLor", "event_name = " + event_name +", event_property = "+ event_property);

        String appId = HyAppApis.getAppId(activity);
        if(appId==null){
            return;
        }

        try {
            JSONObject jsonObject= getEventProperties(event_name,event_property);
            // The result callback is empty, so nothing here reacts to whether the send succeeds or
            // fails.
            NortaLorWebApi.instance().doPostAction(activity, jsonObject, new NortaLorWebResult() {
                @Override
                public void result(String value) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void setUserPropertyImp(JSONObject userProperty_){
        String appId = HyAppApis.getAppId(activity);
        if(appId==null){
            return;
        }

        try {
            JSONObject output = new JSONObject();
            output.put("type", "reportUser");
            output.put("eventName", "用户属性");

            JSONObject dataOutput = new JSONObject();
            dataOutput.put("#action_type", "userSet");
            dataOutput.put("zl_distinct_id", HyDeviceApis.getDistinctId(activity));
            long nowTime = System.currentTimeMillis();
            dataOutput.put("zl_update_time", NortaLorUtils.getTimeFormate(nowTime,null));
            dataOutput.put("zl_client_time", NortaLorUtils.getTimeFormate(nowTime,null));


            // When super properties exist, this works on a copy, so the account, channel and role
            // puts below leave the stored superProperty as it is.
            JSONObject propertiesJson = null;

            if(this.superProperty !=null) {
                propertiesJson = new JSONObject(superProperty.toString());
            }else {
                propertiesJson = new JSONObject();
            }

            // A null account or channel id leaves its key out, because org.json's put with a null
            // value removes the key.
            propertiesJson.put("account_id", accountId);
            propertiesJson.put("channel_userid", channelUserId);

            if(roleId!=null){
                propertiesJson.put("role_id", roleId);
            }

            JSONObject out= new JSONObject();

            Iterator<String> iterator= propertiesJson.keys();
            Iterator<String> iterator2= userProperty_.keys();

            // Base properties are copied first and the caller's user properties second, so a
            // caller key such as account_id overrides the one set above.
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = propertiesJson.get(key);
                out.put(key, value);
            }

            while (iterator2.hasNext()) {
                String key = iterator2.next();
                Object value = userProperty_.get(key);
                out.put(key, value);
            }
            // The merged object is kept, so getUserPropertyApi returns the last sent properties
            // rather than the raw argument.
            this.userProperty =out;

            dataOutput.put("properties",out);
            output.put("data",dataOutput);
            Log.d("NortaLor", "UserProperties = " + output.toString());

            NortaLorWebApi.instance().doPostAction(activity, output, new NortaLorWebResult() {
                @Override
                public void result(String value) {

                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void setSuperPropertyApi(JSONObject properties) {
        Log.d("NortaLor", "setSuperPropertyApi, , befroe set = " + this.superProperty);
        Log.d("NortaLor", "setSuperPropertyApi, , superProperty = " + properties);

        String appId = HyAppApis.getAppId(activity);
        if(appId==null){
            return;
        }

        // Later calls merge key by key and overwrite existing keys; a key whose value fails to
        // read is logged and skipped.
        if (this.superProperty != null) {
            Iterator<String> iterator = properties.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = null;
                try {
                    value = properties.get(key);
                    this.superProperty.put(key,value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else {
            // The first call, or the first after an account or role change cleared the field,
            // keeps the caller's object itself. Later edits the caller makes to that object
            // therefore show up in events.
            this.superProperty =properties;
        }
        Log.d("NortaLor", "setSuperPropertyApi, , after set = " + this.superProperty);
    }

    /**
     * The order of puts sets precedence: device fields, then super properties, then distinct id,
     * timestamps, role, account and channel ids, and event properties last. A super property named
     * account_id is overwritten by the stored id, while any event property key wins over all of
     * them. event_property must be non-null because its keys are iterated.
     */
    private JSONObject getEventProperties(String event_name,JSONObject event_property) throws JSONException {
        JSONObject output = new JSONObject();
        output.put("type", "reportEvent");
        output.put("eventName", event_name);

        JSONObject dataOutput = getPreSetProperties();

        if(this.superProperty !=null) {
            Iterator<String> iterator = this.superProperty.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = superProperty.get(key);
                dataOutput.put(key, value);
            }
        }
        dataOutput.put("zl_distinct_id", HyDeviceApis.getDistinctId(activity));
        long nowTime = System.currentTimeMillis();
        dataOutput.put("zl_update_time", NortaLorUtils.getTimeFormate(nowTime,null));
        dataOutput.put("zl_client_time", NortaLorUtils.getTimeFormate(nowTime,null));

        if(roleId!=null){
            dataOutput.put("role_id", roleId);
        }

        dataOutput.put("account_id", accountId);

        dataOutput.put("channel_userid", channelUserId);


        Iterator<String> iterator2= event_property.keys();
        while (iterator2.hasNext()) {
            String key = iterator2.next();
            Object value = event_property.get(key);
            dataOutput.put(key, value);
        }

        output.put("data",dataOutput);
        Log.d("NortaLor", "EventProperties = " + output.toString());
        return output;
    }

    /**
     * The only instance state read is the activity, so this relies on initImp having stored it.
     * zl_lib_version is a fixed string, not read from the package.
     */
    public JSONObject getPreSetProperties() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("zl_os_version", HyDeviceApis.getSystemVersion());
        object.put("zl_manufacturer", HyDeviceApis.getDeviceBrand());
        object.put("zl_os", HyDeviceApis.getOsType());
        object.put("zl_device_id",HyDeviceApis.getAndroidID(activity));
        object.put("zl_screen_height", HyDeviceApis.getScreenHeight(activity));
        object.put("zl_screen_width", HyDeviceApis.getScreenWidth(activity));
        object.put("zl_device_model", HyDeviceApis.getDeviceModel());

        object.put("zl_device_type", HyDeviceApis.getDeviceType(activity));
        object.put("zl_app_version", HyAppApis.getAppVersionName(activity));
        object.put("zl_bundle_id", HyAppApis.getBundleId(activity));

        object.put("zl_lib", "Android");
        object.put("zl_lib_version", "1.0.2");
        object.put("zl_network_type", HyDeviceApis.getNetworkType(activity));
        object.put("zl_carrier", HyDeviceApis.getCarrier(activity));
        object.put("zl_zone_offset", HyDeviceApis.getZoneOffset());
        object.put("zl_install_time", HyAppApis.getAppInstallTime(activity));
        object.put("zl_simulator", HyDeviceApis.getIsEmulator(activity));
        object.put("zl_system_language", HyDeviceApis.getSystemLanguageType(activity));
        return object;
    }

    /**
     * Returns the live object, not a copy, so edits by the caller change what later events send.
     */
    public JSONObject getSuperPropertyApi(){
        return this.superProperty;
    }

    public JSONObject getUserPropertyApi(){
        return this.userProperty;
    }
}
