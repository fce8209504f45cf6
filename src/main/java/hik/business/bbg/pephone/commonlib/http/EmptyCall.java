/*
 * BaseCall for requests whose reply carries no data (submits, collects): code "0" alone is success.
 */
package hik.business.bbg.pephone.commonlib.http;

public abstract class EmptyCall<T> extends BaseCall<T> {

    @Override
    boolean acceptsEmptyData() {
        return true;
    }
}
