/*
 * Handles the server's JSON reply for a command issued from CardPayPage. On failure it first runs
 * the base handling, then may expand the page's pay widget. On success, when a return URL was
 * given, it repackages selected fields into a result and finishes the activity. A help response is
 * passed to CardPayPage.showHelpHint.
 */
package com.zenbevio.secure.cardpay;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.JsonResponseHandler;

final class CallbackResponseHandler extends JsonResponseHandler {
    
    final CardPayPage page;
    /**
     * An empty value turns onSuccess into a no-op.
     */
    private final String returnUrl;

    CallbackResponseHandler(CardPayPage page, Context context, PayContext session
            , String cmdName, String returnUrl) {
        super(context, session, cmdName);
        this.page = page;
        this.returnUrl = returnUrl;
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.task.JsonResponseHandler#onFailure(org.json.JSONObject, java.lang.String, java.lang.String)
     */
    @Override
    public void onFailure(JSONObject response, String errorCode, String errorMsg) {
        super.onFailure(response, errorCode, errorMsg);
        // Only error codes beginning with 7003 expand the widget, and only when it is still
        // collapsed.
        if (errorCode.startsWith("7003") && !page.payWidget.isExpanded()) {
            page.payWidget.expand();
        }
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.task.JsonResponseHandler#onSuccess(org.json.JSONObject)
     */
    @Override
    public void onSuccess(JSONObject response) {
        if (returnUrl.length() > 0) {
            JSONObject data = new JSONObject();
            try {
                // Missing fields become empty strings, and partner_sign_type and partner_sign are
                // renamed to sign_type and sign in the result.
                data.put("ret_code", response.optString("ret_code", ""));
                data.put("ret_msg", response.optString("ret_msg", ""));
                data.put("sign_type", response.optString("partner_sign_type", ""));
                data.put("sign", response.optString("partner_sign", ""));
                data.put("oid_partner", response.optString("oid_partner", ""));
                data.put("user_id", response.optString("user_id", ""));
                data.put("result_sign", response.optString("result_sign", ""));
                data.put("no_agree", response.optString("no_agree", ""));
            } catch (JSONException ex) {
                // A put failure is only logged, and whatever fields were already added still go
                // into the result.
                ex.printStackTrace();
            }
            
            PayResult callback = new PayResult(data.toString());
            activity.finishWithResult(callback);
        }
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.task.JsonResponseHandler#onBinaryHelp(org.json.JSONObject)
     */
    @Override
    public void onBinaryHelp(JSONObject response) {
        CardPayPage.showHelpHint(page, response.optString("binary_help", ""));
    }
    
}
