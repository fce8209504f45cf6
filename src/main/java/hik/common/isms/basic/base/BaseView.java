package hik.common.isms.basic.base;

/**
 * MVP 中 View 的基接口：持有其 Presenter
 */
public interface BaseView<T extends BasePresenter> {

    void setPresenter(T presenter);
}
