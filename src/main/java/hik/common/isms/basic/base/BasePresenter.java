package hik.common.isms.basic.base;

/**
 * MVP 中 Presenter 的基接口
 */
public interface BasePresenter {
}
