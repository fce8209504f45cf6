/*
 * Caches the PES service address and a client token for the whole process in one singleton, and
 * hands both back through a one-method listener. asyncGetPes and asyncGetToken answer at once when
 * a value is cached. Otherwise they start a ServiceTask or TokenTask, whose onPostExecute stores
 * the result through setPes or setToken on the main thread. getPesRetrofit chains the two lookups,
 * service first and then token, and builds a Retrofit client from the first service address, the
 * account's user index code and the token. clear drops both cached values, so the next async call
 * queries again.
 */
package hik.business.bbg.pephone;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.gxlog.GLog;

import hik.business.bbg.pephone.commonlib.http.RetrofitFactory;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.hi.core.server.client.main.entity.HiService;
import hik.common.hi.core.server.client.main.entity.HiServiceAddress;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class HiServiceManager {

    /**
     * Component id for getPesRetrofit; only CID_PES leads to a Retrofit there.
     */
    public static final String CID_LOGSERVICE = "logservice";
    /**
     * Also sent as the first query argument when asyncGetPes starts a ServiceTask.
     */
    public static final String CID_PES = "pes";

    /**
     * Callback used by every async getter here; the value it receives may be null when a lookup
     * fails.
     */
    public interface HiServiceResultListener<T> {
        void onResult(T r);
    }

    /** The Retrofit lookup's listener under the name the problem centre's presenters use. */
    public interface OnRetrofitCallBack extends HiServiceResultListener<Retrofit> {
        void onRetrofit(Retrofit retrofit);

        @Override
        default void onResult(Retrofit retrofit) {
            onRetrofit(retrofit);
        }
    }

    /**
     * Runs queryServiceV2 off the main thread with two string params. Back on the main thread it
     * narrows the returned address list to one matching entry and caches the service.
     */
    static class ServiceTask extends AsyncTask<String, Void, HiService> {

        private HiServiceResultListener<HiService> listener;
        private HiService mHiService;
        ServiceTask(HiServiceResultListener<HiService> listener) {
            this.listener = listener;
        }

        @Override
        protected HiService doInBackground(String... params) {
            // With fewer than two params the listener receives a null service.
            if (params == null || params.length < 2) {
                return null;
            }
            GLog.i("ServiceTask", "queryServiceV2 start: " + System.currentTimeMillis() + ",thread=" + this);
            // Kept in a field so onCancelled can still report what was fetched; this is null if
            // cancellation came before the query returned.
            mHiService = HiCoreServerClient.getInstance().queryServiceV2(params[0], params[1]);
            return mHiService;
        }

        @Override
        protected void onPostExecute(HiService result) {
            super.onPostExecute(result);

            if (listener != null) {
                // Narrowing runs only when the list is non-empty and an account is logged in;
                // otherwise the raw result goes to the listener and nothing is cached.
                if (result != null && result.getServiceAddresses() != null &&
                        !result.getServiceAddresses().isEmpty() &&
                        HiCoreServerClient.getInstance().getAccountInfo() != null) {
                    HiServiceAddress targetServiceAddr = findTargetServiceAddress(result.getServiceAddresses());
                    if (targetServiceAddr != null) {
                        // The list is edited in place, so the listener and the cache both see a
                        // single address, which syncGetPesUrl and getPesRetrofit read as index 0.
                        // When no address matches, the full list is passed on and pes stays unset,
                        // so the next asyncGetPes queries again.
                        result.getServiceAddresses().clear();
                        result.getServiceAddresses().add(targetServiceAddr);
                        HiServiceManager.getInstance().setPes(result);
                    }
                }
                GLog.i("ServiceTask", "queryServiceV2 end: " + System.currentTimeMillis() + ",thread=" + this);
                listener.onResult(result);
            }
        }

        private HiServiceAddress findTargetServiceAddress(List<HiServiceAddress> hiServiceAddressList) {
            if (hiServiceAddressList == null || hiServiceAddressList.isEmpty()) {
                return null;
            }

            HiAccount hiAccount = HiCoreServerClient.getInstance().getAccountInfo();
            if (hiAccount == null) {
                return null;
            }

            String multiRouteId = hiAccount.getMultiRouteId();
            String platformProtocol = null;
            try {
                // A malformed address makes URI.create throw, and a relative one has no scheme;
                // either way platformProtocol stays null and the method returns null.
                platformProtocol = URI.create(hiAccount.getPlatformAddress()).getScheme();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(multiRouteId) && !TextUtils.isEmpty(platformProtocol)) {
                List<HiServiceAddress> multiRouteIdPePsList = new ArrayList<>();
                for (HiServiceAddress hiServiceAddress: hiServiceAddressList) {
                    // The domain id is turned into text so it can be compared with the string
                    // multiRouteId.
                    if (TextUtils.equals(String.valueOf(hiServiceAddress.getDomainId()), multiRouteId) &&
                            TextUtils.equals("webPort", hiServiceAddress.getKey())) {
                        multiRouteIdPePsList.add(hiServiceAddress);
                    }
                }
                if (multiRouteIdPePsList.isEmpty()) {
                    return null;
                } else if (multiRouteIdPePsList.size() == 1) {
                    return multiRouteIdPePsList.get(0);
                } else {
                    for (HiServiceAddress hiServiceAddress: multiRouteIdPePsList) {
                        if (TextUtils.equals(hiServiceAddress.getNetProtocol(), platformProtocol)) {
                            return hiServiceAddress;
                        }
                    }
                }
            }

            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            if (listener != null) {
                listener.onResult(mHiService);
            }
            listener = null;
        }
    }

    /**
     * Requests a client token in the background, then caches it on the main thread before calling
     * the listener.
     */
    static class TokenTask extends AsyncTask<Void, Void, String> {

        private HiServiceResultListener<String> listener;

        public TokenTask(HiServiceResultListener<String> listener) {
            this.listener = listener;
        }

        @Override
        protected String doInBackground(Void... voids) {
            GLog.i("TokenTask", "requestClientToken start: " + System.currentTimeMillis() + ",thread=" + this);
            return HiCoreServerClient.getInstance().requestClientToken(false, false);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Stored even when null or empty; asyncGetToken treats either as missing and fetches
            // again.
            HiServiceManager.getInstance().setToken(result);
            GLog.i("TokenTask", "requestClientToken end: " + System.currentTimeMillis() + ",thread=" + this);
            if (listener != null) {
                listener.onResult(result);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Unlike ServiceTask, a cancelled token request never calls its listener.
            listener = null;
        }
    }

    private String token;
    private HiService pes;

    /**
     * Each call that misses the cache overwrites these with its new task; earlier tasks keep
     * running and answer their own listeners.
     */
    private ServiceTask serviceTask = null;
    private TokenTask tokenTask = null;

    public static HiServiceManager getInstance() {
        return HiServiceManager.SingletonHolder.INSTANCE;
    }

    void setPes(HiService pes) {
        this.pes = pes;
    }

    void setToken(String token) {
        this.token = token;
    }


    public void clear() {
        pes = null;
        token = null;
    }

    public HiService syncGetPes() {
        return pes;
    }

    /**
     * Does nothing for a null listener. Each call made while pes is null starts its own query.
     */
    public void asyncGetPes(HiServiceResultListener<HiService> listener) {
        if (listener == null) {
            return;
        }

        if (pes == null) {
            serviceTask = new HiServiceManager.ServiceTask(listener);
            // Runs on the thread pool, so it can overlap other AsyncTasks; TokenTask uses the
            // default serial execute.
            serviceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, CID_PES, "pesweb");
        } else {
            listener.onResult(pes);
        }
    }

    public String syncGetToken() {
        return token;
    }

    public void asyncGetToken(HiServiceResultListener<String> listener) {
        if (listener == null) {
            return;
        }

        // A null token and an empty token both trigger a fresh request.
        if (token == null || token.length() == 0) {
            tokenTask = new TokenTask(listener);
            tokenTask.execute();
        } else {
            listener.onResult(token);
        }
    }

    public String syncGetPesUrl() {
        if (pes != null) {
            HiServiceAddress address = pes.getServiceAddresses().get(0);
            return address.getNetProtocol() + "://" + address.getIP() + ":" + address.getPort() + "/";
        }
        return null;
    }

    /**
     * Wraps the picture url in the PES redirect path and sends the cached token as a header. It
     * reads only the caches, so call it after asyncGetPes and asyncGetToken have completed.
     */
    public GlideUrl getGlideUrl(String url) {
        return new GlideUrl(syncGetPesUrl() + "pes/api/v1/asw/redirect/url?picUrl=" + Uri.encode(url),
                new LazyHeaders.Builder().addHeader("token", token).build());
    }

    /**
     * INSTANCE is built when getInstance first loads this holder, and class initialization
     * guarantees a single instance.
     */
    private static class SingletonHolder {
        private static final HiServiceManager INSTANCE = new HiServiceManager();
    }


    /**
     * Hands the listener a Retrofit for the component id. It gets null for an empty id, no
     * logged-in account, an unknown id, or a service without addresses.
     */
    public void getPesRetrofit(String cid, final HiServiceManager.HiServiceResultListener<Retrofit> listenner) {
        if(listenner == null){
            return;
        }

        if(TextUtils.isEmpty(cid)){
            listenner.onResult(null);
            return;
        }
        final HiAccount user = HiCoreServerClient.getInstance().getAccountInfo();
        if (user == null) {
            listenner.onResult(null);
            return;
        }


        switch (cid) {
            case "pes": {
                // The token is requested only after the service has resolved, so both steps finish
                // on the main thread in that order.
                asyncGetPes(new HiServiceManager.HiServiceResultListener<HiService>() {
                    @Override
                    public void onResult(HiService service) {
                        if (service != null && service.getServiceAddresses() != null && !service.getServiceAddresses().isEmpty()) {
                            asyncGetToken(new HiServiceManager.HiServiceResultListener<String>() {
                                @Override
                                public void onResult(String token) {
                                    HiServiceAddress address = service.getServiceAddresses().get(0);
                                    // The base url is the first address plus /pes. The token here
                                    // is whatever TokenTask returned, null included.
                                    Retrofit retrofit = RetrofitFactory.getRetrofit(address.getNetProtocol() + "://" + address.getIP() + ":" + address.getPort() + "/pes", user.getUserIndexCode(), token);
                                    listenner.onResult(retrofit);
                                }
                            });
                        } else {
                            listenner.onResult(null);
                        }
                    }
                });
                break;
            }
            case CID_LOGSERVICE:
                // not handled: the listener gets null, as for an unknown id
            default:
                listenner.onResult(null);
        }
    }

    /** A call that failed on the way: no connection, an unknown host, a timeout. */
    public boolean isNetworkError(Throwable t) {
        return t instanceof java.io.IOException;
    }

    /** A call the server answered with an error status. */
    public boolean isServerError(Throwable t) {
        return t instanceof retrofit2.HttpException;
    }

    /** The message of any other failed call. */
    public String getNetworkErrorMsg() {
        return "网络请求失败";
    }
}
