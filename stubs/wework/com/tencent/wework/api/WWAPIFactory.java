/*
 * Stand-in for the WeCom (企业微信) SDK (com.tencent.wework): a small working replacement written from the
 * project's calls. There is no WeCom client here, so sendMessage checks the message and keeps it
 * (getSentMessages) instead of handing it over, then answers the handler on the main thread with a
 * WWSimpleRespMessage: 0 for a registered app and a complete message, -1 with the reason otherwise.
 */
package com.tencent.wework.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWSimpleRespMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WWAPIFactory {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static IWWAPI createWWAPI(Context context) {
        return new Api(context == null ? null : context.getPackageName());
    }

    /** The WeCom API object: keeps the schema it was registered with and the messages sent. */
    public static final class Api implements IWWAPI {
        private final String packageName;
        private final List<BaseMessage> sent = new ArrayList<>();
        private String schema;

        Api(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public boolean registerApp(String schema) {
            if (schema == null || schema.length() == 0) {
                return false;
            }
            this.schema = schema;
            return true;
        }

        @Override
        public boolean sendMessage(BaseMessage message, final IWWAPIEventHandler handler) {
            final WWSimpleRespMessage resp = new WWSimpleRespMessage();
            resp.descPkg = packageName;
            resp.schema = schema;
            if (message instanceof WWMediaMiniProgram) {
                resp.appId = ((WWMediaMiniProgram) message).appId;
            }
            if (schema == null) {
                resp.errCode = WWSimpleRespMessage.ERR_FAIL;
                resp.errMsg = "app not registered";
            } else if (message == null || !message.checkArgs()) {
                resp.errCode = WWSimpleRespMessage.ERR_FAIL;
                resp.errMsg = "invalid message";
            } else {
                synchronized (sent) {
                    sent.add(message);
                }
                resp.errCode = WWSimpleRespMessage.ERR_OK;
                resp.errMsg = "ok";
            }
            if (handler != null) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.handleResp(resp);
                    }
                });
            }
            return resp.errCode == WWSimpleRespMessage.ERR_OK;
        }

        public List<BaseMessage> getSentMessages() {
            synchronized (sent) {
                return Collections.unmodifiableList(new ArrayList<>(sent));
            }
        }
    }
}
