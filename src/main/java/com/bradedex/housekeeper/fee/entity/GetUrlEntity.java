/*
 * The authorization page's address for a housekeeper not yet bound; empty once bound.
 */
package com.bradedex.housekeeper.fee.entity;

public class GetUrlEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
