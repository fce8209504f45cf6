/*
 * Declares no methods; implementers gain only this type.
 */
package com.bradedex.housekeeper.shop.view;

public interface IWebView {
}
