/*
 * Loads a page of nodes on an IO thread through the DataLoader and delivers the result on the main
 * thread to a view that it holds weakly. Each request stores its subscription in one field, which
 * detachView disposes before dropping the view.
 */
package hik.business.bbg.orgtree.main.list;

import android.content.Context;

import hik.business.bbg.orgtree.main.DataLoader;
import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.orgtree.main.bean.NodePageResponse;
import hik.business.bbg.pephone.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NodeListPresenter implements NodeListContract.Presenter {
    
    private WeakReference<NodeListContract.View> viewRef;
    private Disposable disposable;
    private Context context;
    private DataLoader dataLoader;

    public NodeListPresenter(Context context) {
        // Only the application context is kept, so a held presenter does not keep an Activity
        // alive; the context is used only to read an error string.
        this.context = context.getApplicationContext();
    }

    @Override
    public void attachView(NodeListContract.View view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void setDataLoader(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    @Override
    public void detachView() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public boolean isViewAttached() {
        // False after detachView or once the view has been garbage collected; results that arrive
        // then are dropped.
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public NodeListContract.View getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    @Override
    public void getNodeList(Node node, int pageNo, int pageSize) {
        // Each call replaces the stored subscription, so detachView can cancel only the latest
        // request.
        disposable = Single.create(new SingleOnSubscribe<NodePageResponse>() {
            @Override
            public void subscribe(SingleEmitter<NodePageResponse> emitter) throws Exception {
                // A missing loader or a null response becomes an error, which reaches
                // getNodeListFail with its message instead of a success.
                if (dataLoader == null) {
                    emitter.onError(new Exception("数据加载器为空"));
                    return;
                }
                // Runs synchronously on the IO scheduler, so the loader may block.
                NodePageResponse response = dataLoader.getNodeList(node, pageNo, pageSize);
                if (response == null) {
                    emitter.onError(new Exception(context.getString(R.string.bbg_orgtree_response_null)));
                } else {
                    emitter.onSuccess(response);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NodePageResponse>() {
                    @Override
                    public void accept(NodePageResponse response) throws Exception {
                        if (isViewAttached()) {
                            List<Node> nodes = response.getNodes();
                            // A null node list is replaced by a new empty ArrayList, so the view
                            // never receives null; hasMore is passed on unchanged.
                            getView().getNodeListSuccess(nodes == null ? new ArrayList<Node>() : nodes, response.isHasMore());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().getNodeListFail(throwable.getMessage());
                        }
                    }
                });
    }
}
