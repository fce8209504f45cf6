/* Stand-in for JsBridge (com.apkfuns.jsbridge): a small working replacement written from the project's calls. */
package com.apkfuns.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins a WebView's scripts to native {@link JsModule}s. injectJs defines, for each module name,
 * window.&lt;name&gt;.&lt;method&gt;(args, callback) functions that send the call through
 * prompt() as "jsbridge://" + JSON {module, method, args, callbackId}; the page's
 * WebChromeClient.onJsPrompt hands the message to callJsPrompt, which runs the module's method
 * and answers the prompt with its return value. A JBCallback runs the script's callback.
 */
public final class JsBridge {
    private static final String PREFIX = "jsbridge://";

    private final Map<String, List<JsModule>> modules = new LinkedHashMap<>();
    private WebView webView;

    private JsBridge() {
    }

    @SafeVarargs
    public static JsBridge loadModule(Class<? extends JsModule>... moduleClasses) {
        JsBridge bridge = new JsBridge();
        if (moduleClasses != null) {
            for (Class<? extends JsModule> c : moduleClasses) {
                try {
                    bridge.add(c.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("cannot create module " + c.getName(), e);
                }
            }
        }
        return bridge;
    }

    private void add(JsModule module) {
        String name = module.getModuleName();
        List<JsModule> list = modules.get(name);
        if (list == null) {
            list = new ArrayList<>();
            modules.put(name, list);
        }
        list.add(module);
    }

    /** Defines the module objects in the page (call it when the page has loaded). */
    public void injectJs(WebView view) {
        this.webView = view;
        StringBuilder js = new StringBuilder();
        js.append("(function(){var cbs=window.__jsbridge_cbs=window.__jsbridge_cbs||{};")
                .append("var seq=window.__jsbridge_seq||0;")
                .append("function call(m,f,a,cb){var id='';if(typeof cb==='function'){id='cb'+(++seq);")
                .append("window.__jsbridge_seq=seq;cbs[id]=cb;}")
                .append("var s=(a===undefined||a===null)?'':(typeof a==='string'?a:JSON.stringify(a));")
                .append("var r=prompt('").append(PREFIX)
                .append("'+JSON.stringify({module:m,method:f,args:s,callbackId:id}));")
                .append("return r==='true'?true:(r==='false'?false:r);}");
        for (Map.Entry<String, List<JsModule>> e : modules.entrySet()) {
            String name = JSONObject.quote(e.getKey());
            js.append("var o=window[").append(name).append("]=window[").append(name).append("]||{};");
            for (JsModule module : e.getValue()) {
                for (Method m : module.getClass().getMethods()) {
                    if (m.isAnnotationPresent(JSBridgeMethod.class)) {
                        String method = JSONObject.quote(m.getName());
                        js.append("o[").append(method).append("]=function(a,cb){return call(")
                                .append(name).append(',').append(method).append(",a,cb);};");
                    }
                }
            }
        }
        js.append("})();");
        view.evaluateJavascript(js.toString(), null);
    }

    /** Runs a bridge call sent through prompt(); false when the message is not one (the page's own prompt). */
    public boolean callJsPrompt(String message, JsPromptResult result) {
        if (message == null || !message.startsWith(PREFIX)) {
            return false;
        }
        String answer;
        try {
            JSONObject call = new JSONObject(message.substring(PREFIX.length()));
            answer = invoke(call.optString("module"), call.optString("method"), call.optString("args"),
                    call.optString("callbackId"));
        } catch (JSONException e) {
            answer = null;
        }
        if (result != null) {
            if (answer == null) {
                result.cancel();
            } else {
                result.confirm(answer);
            }
        }
        return true;
    }

    private String invoke(String moduleName, String methodName, String args, String callbackId) {
        List<JsModule> list = modules.get(moduleName);
        if (list == null) {
            return null;
        }
        for (JsModule module : list) {
            for (Method m : module.getClass().getMethods()) {
                if (!m.getName().equals(methodName) || !m.isAnnotationPresent(JSBridgeMethod.class)) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    if (types[i] == String.class) {
                        values[i] = args;
                    } else if (types[i] == JBCallback.class) {
                        values[i] = callback(callbackId);
                    }
                }
                try {
                    Object r = m.invoke(module, values);
                    return String.valueOf(r);
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private JBCallback callback(final String id) {
        return args -> {
            final WebView view = webView;
            if (view == null || id == null || id.isEmpty()) {
                return;
            }
            JSONArray values = new JSONArray();
            if (args != null) {
                for (Object a : args) {
                    values.put(a == null ? JSONObject.NULL : a);
                }
            }
            final String js = "(function(){var f=window.__jsbridge_cbs&&window.__jsbridge_cbs['" + id
                    + "'];if(f){f.apply(null," + values + ");}})();";
            new Handler(Looper.getMainLooper()).post(() -> view.evaluateJavascript(js, null));
        };
    }

    /** Drops the modules and the page. */
    public void release() {
        modules.clear();
        webView = null;
    }
}
